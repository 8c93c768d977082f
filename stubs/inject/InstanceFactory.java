// Stand-in for a Moloco SDK (ACM) factory interface (invented name inject.InstanceFactory): makes the component it provides.
package inject;

public interface InstanceFactory {
    Object create();
}
