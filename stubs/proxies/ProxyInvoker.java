// Stand-in for Facebook's in-app purchase billing client wrapper (invented name proxies.ProxyInvoker): the reflected billing classes and client.
package proxies;

import java.lang.reflect.Method;

public class ProxyInvoker {
    public Class<?> listenerClass;
    public Class<?> clientClass;
    public Method queryMethod;
    public Object client;
}
