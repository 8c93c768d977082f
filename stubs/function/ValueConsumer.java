// Stand-in for an R8-merged library consumer type (invented name function.ValueConsumer): takes one value.
package function;

public interface ValueConsumer {
    void accept(Object value);
}
