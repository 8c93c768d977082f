// Stand-in for a dependency-injection instance factory (Dagger's InstanceFactory-style holder of one instance).
package di;

public class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
