// Stand-in for Firebase's com.google.firebase.components.Component (invented name components.ComponentSpec): what a component provides, its kind, dependencies and factory.
package components;

import java.util.ArrayList;
import java.util.List;

public final class ComponentSpec<T> {
    public final Class<T> provided;
    public final int type;
    public final List<DependencySpec> dependencies;
    public final Factory factory;

    private ComponentSpec(Builder<T> builder) {
        this.provided = builder.provided;
        this.type = builder.type;
        this.dependencies = new ArrayList<>(builder.dependencies);
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> provided) {
        return new Builder<>(provided);
    }

    /** Makes the component's instance from the container it lives in. */
    public interface Factory {
        Object create(Object container);
    }

    public static final class Builder<T> {
        public final Class<T> provided;
        public int type;
        public Factory factory;
        public final List<DependencySpec> dependencies = new ArrayList<>();

        Builder(Class<T> provided) {
            this.provided = provided;
        }

        public Builder<T> add(DependencySpec dependency) {
            // Nothing is checked here, unlike Firebase's Component.Builder.add, which throws
            // IllegalArgumentException for a dependency on the class the component provides.
            dependencies.add(dependency);
            return this;
        }

        public ComponentSpec<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new ComponentSpec<>(this);
        }
    }
}
