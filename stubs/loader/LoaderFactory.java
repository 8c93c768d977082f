// Stand-in for Glide's ModelLoaderFactory as app.async.ServiceBridge names it (invented name loader.LoaderFactory).
package loader;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
