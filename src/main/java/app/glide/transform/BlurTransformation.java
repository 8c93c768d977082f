/*
 * Glide bitmap transformation that shrinks the source by the sampling factor and blurs it with
 * radius 25. transform draws the source scaled down into a pooled ARGB_8888 bitmap and blurs that
 * bitmap through RenderScript. If RenderScript throws RSRuntimeException, it runs a two-pass
 * software stack blur, rows then columns, over the same bitmap. The blurred bitmap is returned
 * wrapped as a pooled resource. equals, hashCode and the disk cache key depend only on sampling,
 * so Glide treats instances with equal sampling as the same transformation.
 */
package app.glide.transform;

import jp.wasabeef.glide.transformations.internal.RSBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;

import java.lang.reflect.Array;
import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public final class BlurTransformation implements Transformation<Bitmap> {
    /**
     * Divisor for the output size: width and height are each integer-divided by it, so 0 makes the
     * division at bitmap allocation throw ArithmeticException.
     */
    public final int sampling;

    public BlurTransformation(int sampling) {
        this.sampling = sampling;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The fixed prefix is combined with sampling so that cached results for different sampling
        // values never share a key; the radius is constant, so it is not part of the key.
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.125" + this.sampling).getBytes(Key.CHARSET));
    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> bmp, int outWidth, int outHeight) {
        // Glide accepts a positive size or Target.SIZE_ORIGINAL here; anything else is rejected
        // before the pool is touched.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = bmp.get();
        if (outWidth == Integer.MIN_VALUE) {
            bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            bitmap.getHeight();
        }
        Context applicationContext = context.getApplicationContext();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int sampling = this.sampling;
        // For example, a 400x300 source with sampling 4 gives a 100x75 target; integer division
        // drops remainders, so 402x301 gives the same size.
        Bitmap blurred = bitmapPool.get(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);
        blurred.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(blurred);
        float scale = 1.0f / sampling;
        // Scaling the canvas by 1/sampling lets the whole source, drawn at the origin, exactly
        // cover the smaller bitmap.
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, so the downscale is filtered instead of picking
        // nearest pixels.
        paint.setFlags(2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            // The return value is ignored; the code keeps using blurred afterwards, so the blur is
            // expected to land in that bitmap.
            RSBlur.blur(applicationContext, blurred, 25);
        } catch (RSRuntimeException e) {
            // RenderScript failed: fall back to a software stack blur with radius 25
            int w = blurred.getWidth();
            int h = blurred.getHeight();
            int pixelCount = w * h;
            int[] pixels = new int[pixelCount];
            blurred.getPixels(pixels, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            int[] vmin = new int[Math.max(w, h)];
            // The weights 26 - |offset| for offsets -25..25 add up to 676, so dv[sum] turns a
            // weighted sum into a weighted average. The size 173056 is 256 * 676, which covers the
            // largest possible sum of 255 * 676.
            int[] dv = new int[173056];
            for (int k = 0; k < 173056; k++) {
                dv[k] = k / 676;
            }
            int[] dims = new int[2];
            dims[1] = 3;
            dims[0] = 51;
            // A ring of 51 slots, one per window offset from -25 to 25, each holding the red,
            // green and blue of one pixel.
            int[][] stack = (int[][]) Array.newInstance(int.class, dims);
            int yi = 0;
            int yw = 0;
            // The horizontal pass writes its averages into reds, greens and blues and leaves
            // pixels unchanged, so the vertical pass reads only row results.
            for (int y = 0; y < h; y++) {
                int gsum = 0;
                int bsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;
                int rsum = 0;
                // The window for x = 0 is primed with edge clamping: offsets -25..0 all read the
                // row's first pixel. The centre gets weight 26. The out sums cover offsets up to 0
                // (26 slots) and the in sums cover offsets 1..25.
                for (int offset = -25; offset <= 25; offset++) {
                    int pixel = pixels[Math.min(wm, Math.max(offset, 0)) + yi];
                    int[] sir = stack[offset + 25];
                    sir[0] = (pixel & 0xff0000) >> 16;
                    sir[1] = (pixel & 0xff00) >> 8;
                    sir[2] = pixel & 0xff;
                    int rbs = 26 - Math.abs(offset);
                    int red = sir[0];
                    rsum = red * rbs + rsum;
                    int green = sir[1];
                    gsum = green * rbs + gsum;
                    int blue = sir[2];
                    bsum = rbs * blue + bsum;
                    if (offset > 0) {
                        rinsum += red;
                        ginsum += green;
                        binsum += blue;
                    } else {
                        routsum += red;
                        goutsum += green;
                        boutsum += blue;
                    }
                }
                int stackPointer = 25;
                for (int x = 0; x < w; x++) {
                    // For example, a row of uniform red 100 gives rsum = 100 * 676 = 67600, and dv
                    // maps that back to 100.
                    reds[yi] = dv[rsum];
                    greens[yi] = dv[gsum];
                    blues[yi] = dv[bsum];
                    int rsumOut = rsum - routsum;
                    int gsumOut = gsum - goutsum;
                    int bsumOut = bsum - boutsum;
                    // Slot (stackPointer + 26) % 51 holds the leftmost pixel in the window; it is
                    // removed from the out sums and then overwritten by the pixel entering on the
                    // right.
                    int[] sir = stack[(stackPointer + 26) % 51];
                    int routNext = routsum - sir[0];
                    int goutNext = goutsum - sir[1];
                    int boutNext = boutsum - sir[2];
                    if (y == 0) {
                        // The entering column depends only on x and is clamped to the last column,
                        // so it is computed on row 0 and reused for every later row.
                        vmin[x] = Math.min(x + 26, wm);
                    }
                    int pixel = pixels[yw + vmin[x]];
                    int red = sir[0] = (pixel & 0xff0000) >> 16;
                    int green = sir[1] = (pixel & 0xff00) >> 8;
                    int blue = sir[2] = pixel & 0xff;
                    int rinNext = rinsum + red;
                    int ginNext = ginsum + green;
                    int binNext = binsum + blue;
                    // Subtracting the out sum lowers each left-half weight by one, and adding the
                    // in sum plus the new pixel raises each right-half weight by one, which slides
                    // the triangle one step.
                    rsum = rsumOut + rinNext;
                    gsum = gsumOut + ginNext;
                    bsum = bsumOut + binNext;
                    stackPointer++;
                    stackPointer %= 51;
                    // The slot that becomes the new centre moves from the in sums into the out
                    // sums.
                    int[] next = stack[stackPointer % 51];
                    int nextRed = next[0];
                    routsum = routNext + nextRed;
                    int nextGreen = next[1];
                    goutsum = goutNext + nextGreen;
                    int nextBlue = next[2];
                    boutsum = boutNext + nextBlue;
                    rinsum = rinNext - nextRed;
                    ginsum = ginNext - nextGreen;
                    binsum = binNext - nextBlue;
                    yi++;
                }
                yw += w;
            }
            for (int x = 0; x < w; x++) {
                // yp starts 25 rows above the top; Math.max(0, yp) clamps those offsets to row 0.
                int yp = -25 * w;
                int bsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;
                int rsum = 0;
                int gsum = 0;
                for (int offset = -25; offset <= 25; offset++) {
                    int index = Math.max(0, yp) + x;
                    int[] sir = stack[offset + 25];
                    sir[0] = reds[index];
                    sir[1] = greens[index];
                    sir[2] = blues[index];
                    int rbs = 26 - Math.abs(offset);
                    rsum = reds[index] * rbs + rsum;
                    gsum = greens[index] * rbs + gsum;
                    bsum = blues[index] * rbs + bsum;
                    if (offset > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                    // yp stops advancing once offset reaches hm, so on short bitmaps the rest of
                    // the window repeats the last row. For example, with h = 3 the offsets from 2
                    // onward all read row 2.
                    if (offset < hm) {
                        yp += w;
                    }
                }
                int stackPointer = 25;
                int position = x;
                for (int y = 0; y < h; y++) {
                    // The alpha byte of the original pixel is kept; only the colour bytes are
                    // replaced by the vertical averages.
                    pixels[position] = pixels[position] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                    int rsumOut = rsum - routsum;
                    int gsumOut = gsum - goutsum;
                    int bsumOut = bsum - boutsum;
                    int[] sir = stack[(stackPointer + 26) % 51];
                    int routNext = routsum - sir[0];
                    int goutNext = goutsum - sir[1];
                    int boutNext = boutsum - sir[2];
                    if (x == 0) {
                        // Stores the row start offset of the pixel entering at the bottom; it is
                        // computed while handling column 0 and reused for every column.
                        vmin[y] = Math.min(y + 26, hm) * w;
                    }
                    int index = x + vmin[y];
                    int red = sir[0] = reds[index];
                    int green = sir[1] = greens[index];
                    int blue = sir[2] = blues[index];
                    int rinNext = rinsum + red;
                    int ginNext = ginsum + green;
                    int binNext = binsum + blue;
                    rsum = rsumOut + rinNext;
                    gsum = gsumOut + ginNext;
                    bsum = bsumOut + binNext;
                    stackPointer++;
                    stackPointer %= 51;
                    int[] next = stack[stackPointer];
                    int nextRed = next[0];
                    routsum = routNext + nextRed;
                    int nextGreen = next[1];
                    goutsum = goutNext + nextGreen;
                    int nextBlue = next[2];
                    boutsum = boutNext + nextBlue;
                    rinsum = rinNext - nextRed;
                    ginsum = ginNext - nextGreen;
                    binsum = binNext - nextBlue;
                    position += w;
                }
            }
            blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        }
        // If the pool handed back the source bitmap itself, the original resource is returned.
        // Otherwise blurred is wrapped so that it goes back to the pool when released.
        return bitmap.equals(blurred) ? bmp : BitmapResource.obtain(blurred, bitmapPool);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation other = (BlurTransformation) obj;
        // Equality uses sampling only, matching what updateDiskCacheKey writes.
        return other.sampling == this.sampling;
    }

    @Override
    public final int hashCode() {
        // Derived from sampling alone, so instances that are equal also hash equal, as Glide's
        // cache keys need.
        return (this.sampling * 10) + 737538610;
    }

    @Override
    public final String toString() {
        return "BlurTransformation(radius=25, sampling=" + this.sampling + ")";
    }
}
