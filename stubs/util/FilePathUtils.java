// Stand-in for ExoPlayer's BitmapFactory image decode helper (library internal of app.media.bundle.MediaHandler.decodeBitmap).
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.media3.common.ParserException;

import java.io.IOException;

public final class FilePathUtils {
    private FilePathUtils() {
    }

    public static Bitmap decodeBitmap(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw ParserException.createForMalformedContainer("Could not decode image data", new IllegalStateException());
        }
        return bitmap;
    }

    /** Whether a Compose focus node is still attached to the focus tree (app.async.AppUtils' focus search). */
    public static boolean isAttached(focus.FocusNode node) {
        return node.isAttached;
    }

    /** Copies up to limit bytes from src to dst (ktor-io's copyTo) and returns how many were copied. */
    public static long copyTo(io.ktor.utils.io.r_2 src, io.ktor.utils.io.n_2 dst, long limit) {
        byte[] buffer = new byte[8192];
        long copied = 0;
        while (copied < limit) {
            int n = src.read(buffer, 0, (int) Math.min(buffer.length, limit - copied));
            if (n < 0) break;
            dst.write(buffer, 0, n);
            copied += n;
        }
        return copied;
    }
}
