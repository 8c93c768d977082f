// Stand-in for Firebase's constant component factory (invented name components.ConstantFactory): always gives the same instance.
package components;

public final class ConstantFactory implements ComponentSpec.Factory {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(Object container) {
        return value;
    }
}
