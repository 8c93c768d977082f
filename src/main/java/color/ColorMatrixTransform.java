/*
 * Passes source, destination and intent unchanged to its superclass and overrides v with an empty
 * body.
 */
package color;

public final class ColorMatrixTransform extends com.facebook.applinks.a_2 {
    public ColorMatrixTransform(AdListener2 source, AdListener2 destination, int intent) {
        super(source, destination, intent);
    }

    // Leaves the values unchanged.
    @Override
    public final void v(float[] values) {
    }
}
