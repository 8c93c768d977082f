// Stand-in for Coil's DecodeUtils.computeSizeMultiplier (invented name decoding.DecodeMath): the scale that makes a source size fill (scale 0) or fit (scale 1) a target size.
package decoding;

public final class DecodeMath {
    private DecodeMath() {
    }

    public static double sizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        return scale == 0 ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
