// Stand-in for Room's EntityInsertionAdapter (invented name app.async.InsertAdapter, kind-numbered by R8): holds its database.
package app.async;

public class InsertAdapter {
    public final Object database;
    public final int kind;

    public InsertAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
