// Stand-in for a Moloco SDK (ACM) internal interface (invented name factory.InstanceFactory): builds a snapshot of its current state.
package factory;

public interface InstanceFactory {
    Object createSnapshot();
}
