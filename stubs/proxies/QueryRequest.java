// Stand-in for a Facebook in-app purchase query (invented name proxies.QueryRequest): the product type it asks for.
package proxies;

public class QueryRequest {
    public final String argument;

    public QueryRequest(String argument) {
        this.argument = argument;
    }
}
