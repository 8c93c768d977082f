// Stand-in for BidMachine's repackaged media3 DataSourceBitmapLoader (its static load helpers that ApiTask kinds 6 and 7 call).
package io.bidmachine.media3.datasource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DataSourceBitmapLoader {
    public static Bitmap b(DataSourceBitmapLoader loader, Uri uri) throws IOException {
        // Neither method uses the loader argument. b opens the URI itself with java.net.URL,
        // unlike media3, which reads through the loader's DataSource.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return decode(BitmapFactory.decodeStream(in));
        }
    }

    public static Bitmap c(DataSourceBitmapLoader loader, byte[] data) throws IOException {
        return decode(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    private static Bitmap decode(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("Could not decode image data");
        }
        return bitmap;
    }
}
