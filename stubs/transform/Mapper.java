// Stand-in for a one-argument library function interface (Mapper) that the R8 group app.media.bundle.MediaHandler implements.
package transform;

public interface Mapper {
    Object apply(Object input);
}
