// Stand-in for Facebook's purchase listener proxy handler (invented name proxies.QueryHandler): runs the callback when the billing listener is called.
package proxies;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class QueryHandler implements InvocationHandler {
    public final Object invoker;
    public final QueryRequest request;
    public final Runnable callback;

    public QueryHandler(Object invoker, QueryRequest request, Runnable callback) {
        this.invoker = invoker;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        callback.run();
        return null;
    }
}
