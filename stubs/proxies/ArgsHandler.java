// Stand-in for Facebook's purchase listener proxy handler with captured arguments (invented name proxies.ArgsHandler): runs the captured callback.
package proxies;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ArgsHandler implements InvocationHandler {
    public final Object invoker;
    public final Object[] args;
    public final int kind;

    public ArgsHandler(Object invoker, Object[] args, int kind) {
        this.invoker = invoker;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] callArgs) {
        if (args.length > kind && args[kind] instanceof Runnable) {
            ((Runnable) args[kind]).run();
        }
        return null;
    }
}
