// Stand-in for Room's SimpleSQLiteQuery (invented name query.VNode): a query's SQL text.
package query;

public class VNode {
    public final String sql;

    public VNode(String sql) {
        this.sql = sql;
    }
}
