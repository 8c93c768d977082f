// Stand-in for Coil's RealInterceptorChain (invented name intercept.InterceptorChain): whether the placeholder came from the memory cache.
package intercept;

public class InterceptorChain {
    public boolean isPlaceholderCached;
}
