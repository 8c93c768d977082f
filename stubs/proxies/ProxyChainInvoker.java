// Stand-in for Facebook's newer in-app purchase billing client wrapper (invented name proxies.ProxyChainInvoker): reflected billing classes, client and params builder methods.
package proxies;

import java.lang.reflect.Method;

public class ProxyChainInvoker {
    public Class<?> listenerClass;
    public Class<?> clientClass;
    public Method queryMethod;
    public Object client;
    public Class<?> paramsClass;
    public Method newBuilderMethod;
    public Class<?> builderClass;
    public Method setTypeMethod;
    public Method buildMethod;
}
