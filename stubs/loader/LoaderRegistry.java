// Stand-in for Glide's MultiModelLoaderFactory as app.async.ServiceBridge names it (invented name loader.LoaderRegistry): builds the loader registered for a model and data class.
package loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
    private final Map<String, LoaderFactory> factories = new HashMap<>();

    public void register(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        factories.put(modelClass.getName() + "->" + dataClass.getName(), factory);
    }

    public Loader build(Class<?> modelClass, Class<?> dataClass) {
        LoaderFactory factory = factories.get(modelClass.getName() + "->" + dataClass.getName());
        if (factory == null) {
            throw new IllegalStateException("No loader for " + modelClass.getName() + " -> " + dataClass.getName());
        }
        return factory.build(this);
    }
}
