// Stand-in for a one-argument library function interface (Transformer) that the R8 group app.media.bundle.MediaHandler implements.
package function;

public interface Transformer {
    Object apply(Object input);
}
