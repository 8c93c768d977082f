// Stand-in for Google data transport's Transformer (shrunk name f2.e_2): turns an event into its payload.
package f2;

public interface e_2 {
    Object apply(Object value);
}
