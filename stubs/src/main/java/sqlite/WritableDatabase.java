// Stand-in for the SQLite wrapper type that app.database names; nothing calls it.
package sqlite;

public interface WritableDatabase {
}
