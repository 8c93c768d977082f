/*
 * Paints palette colours into an int bitmap from a run-length coded bit stream, covering every
 * second line of a rectangle. Each run code is one to four nibbles, whose low two bits pick one of
 * the four palette entries and whose other bits give the run length. Decoding ends at the bottom
 * of the rectangle or when fewer than four bits remain.
 */
package app.layout;

import androidx.media3.common.util.ParsableBitArray;

import android.graphics.Rect;

import java.util.Arrays;

public final class RegionDecoder {
    public Rect bounds;
    public boolean hasFill;
    public boolean hasBorder;
    public final int[] palette = new int[4];
    public int lastRow = -1;
    public int lastColumn = -1;
    public int lineHeight;
    public int lineWidth;
    public int[] codes;

    /**
     * Falls back to entry 0 for any out-of-range index, so an empty array throws instead of
     * returning a value.
     */
    public static int valueAt(int index, int[] values) {
        if (index >= 0 && index < values.length) {
            return values[index];
        }
        return values[0];
    }

    /**
     * Scales a four-bit alpha to a full byte, for example 15 * 17 = 255 becomes 0xFF, and places
     * it above the low 24 colour bits.
     */
    public static int pack(int color, int alpha) {
        return (alpha * 17) << 24 | (color & 0xFFFFFF);
    }

    // Run-length decodes every second line, starting at line 0 or line 1, into the bitmap.
    public final void decode(ParsableBitArray reader, boolean interlaced, Rect bounds, int[] bitmap) {
        int width = bounds.width();
        int height = bounds.height();
        int row = !interlaced ? 1 : 0;
        int pixelIndex = row * width;

        while (true) {
            int column = 0;
            while (true) {
                int value = 0;
                int colorIndex;
                int sampleCount;

                // Read nibbles until the code reaches the next length threshold.
                for (int remaining = 1; ; remaining <<= 2) {
                    // Stops once the code reaches the next threshold. For example, nibbles 0, 1,
                    // 2, 3 build 0x123, which gives colour 3 and a run of 72 pixels, while a
                    // 16-bit code below 4 fills the rest of the line.
                    if (value >= remaining || remaining > 0x40) {
                        colorIndex = value & 3;
                        sampleCount = value < 4 ? width : value >> 2;
                        break;
                    }
                    if (reader.bitsLeft() < 4) {
                        colorIndex = -1;
                        sampleCount = 0;
                        break;
                    }
                    value = (value << 4) | reader.readBits(4);
                }
                if (colorIndex == -1) {
                    // Out of data: no further run can be read.
                    return;
                }
                sampleCount = Math.min(sampleCount, width - column);
                if (sampleCount > 0) {
                    int end = pixelIndex + sampleCount;
                    Arrays.fill(bitmap, pixelIndex, end, palette[colorIndex]);
                    column += sampleCount;
                    pixelIndex = end;
                }
                if (column >= width) {
                    row += 2;
                    if (row >= height) {
                        return;
                    }
                    pixelIndex = row * width;
                    // Each new line's codes start on a byte boundary.
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
