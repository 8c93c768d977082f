// Stand-in for a one-argument library function interface (Converter) that the R8 group app.media.bundle.MediaHandler implements.
package convert;

public interface Converter {
    Object apply(Object input);
}
