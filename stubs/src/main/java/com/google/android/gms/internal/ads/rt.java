// Stand-in for the ads SDK database configuration type that app.database names; nothing calls it.
package com.google.android.gms.internal.ads;

public final class rt {
}
