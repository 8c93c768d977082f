// Stand-in for a javax.inject-style Provider as TaskDispatcher implements it (untyped get()).
package inject;

public interface InstanceProvider {
    Object get();
}
