// Stand-in for an SDK dependency-injection provider interface (invented name supply.ValueSupplier): hands out the instance it holds.
package supply;

public interface ValueSupplier {
    Object get();
}
