/*
 * Creates a Database from the given rt value through open.
 */
package app.database;

import com.google.android.gms.internal.ads.rt;

public interface DatabaseFactory {
    Database open(rt config);
}
