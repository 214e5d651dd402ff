/*
 * Closeable statement that binds null, double, long, blob or text parameters by index; bindText
 * takes the value first.
 */
package app.database;

import java.io.Closeable;

public interface Statement extends Closeable {

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindText(String value, int index);
}
