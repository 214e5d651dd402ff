/*
 * Closeable database handle that yields a WritableDatabase and switches write-ahead logging on or
 * off.
 */
package app.database;

import java.io.Closeable;

import sqlite.WritableDatabase;

public interface Database extends Closeable {

    WritableDatabase prepare();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
