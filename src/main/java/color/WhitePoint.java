/*
 * Holds a chromaticity pair (x, y), with value-based equality and a conversion to an XYZ triple
 * normalized to Y equal to 1.
 */
package color;

import text.TextHelper;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    /**
     * Example: x 0.3127 and y 0.329 give about [0.9505, 1, 1.0891]. A y of zero makes the first
     * and last entries infinite or NaN.
     */
    public final float[] toXyzArray() {
        float f = this.x;
        float f2 = this.y;
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps this consistent with Float.hashCode.
        return Float.valueOf(this.x).equals(whitePoint.x) && Float.valueOf(this.y).equals(whitePoint.y);
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WhitePoint(x=");
        sb.append(this.x);
        sb.append(", y=");
        return TextHelper.appendAndBuild(sb, this.y, ')');
    }
}
