/*
 * Loads album cover bitmaps from the Android media store, scaled down before decoding to limit
 * memory. getArtwork is the entry point: with a valid album id it reads the album-art stream, and
 * otherwise or on failure it falls back to getArtworkFromFile, then to getDefaultArtwork when
 * allowDefault is set. Both decoding paths first do a bounds-only pass and pass the measured size
 * to calculateInSampleSize before the real decode. getAlbumArtPath separately looks up the stored
 * art path of one album.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import music.tzh.zzyy.weezer.R;

public abstract class AlbumArtUtils {
    /**
     * Base content URI for album art; callers append the album id with ContentUris.withAppendedId,
     * so album 5 gives .../albumart/5.
     */
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * Chooses the BitmapFactory subsample factor for a target edge of i pixels from bounds already
     * measured into options. It starts from the larger of width/i and height/i in integer
     * division, and a result of zero (both sides smaller than i) becomes 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int i) {
        int width = options.outWidth;
        int height = options.outHeight;
        int max = Math.max(width / i, height / i);
        if (max == 0) {
            return 1;
        }
        // Each side then lowers the factor by one when that side exceeds i but would fall below i
        // after division; the height check sees the already lowered value. Example with i=600,
        // width 700 and height 1900: max starts at 3, 700/3=233 is below 600 so it becomes 2, then
        // 1900/2=950 is not below 600, so 2 is returned.
        if (max > 1 && width > i && width / max < i) {
            max--;
        }
        return (max > 1 && height > i && height / max < i) ? max - 1 : max;
    }

    /**
     * Reads the album_art column of the first row for the given album id from the media store
     * albums table. An empty cursor, a null column value or any exception, a null cursor included,
     * gives null.
     */
    public static String getAlbumArtPath(Context context, String album_id) {
        try {
            Cursor query = context.getContentResolver().query(Uri.parse("content://media/external/audio/albums/" + album_id), new String[]{"album_art"}, null, null, null);
            String str = null;
            if (query.getCount() > 0 && query.getColumnCount() > 0) {
                query.moveToNext();
                str = query.getString(0);
            }
            query.close();
            if (str != null) {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap getArtwork(Context context, long songId, long albumId, boolean allowDefault, boolean small) {
        InputStream inputStream = null;
        // A negative album id has no album row, so only the per-song art of a non-negative songId
        // is tried before the optional default.
        if (albumId < 0) {
            if (songId >= 0) {
                Bitmap artworkFromFile = getArtworkFromFile(context, songId, -1L);
                if (artworkFromFile != null) {
                    return artworkFromFile;
                }
            }
            if (allowDefault) {
                return getDefaultArtwork(context, small);
            }
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Uri withAppendedId = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
        if (withAppendedId != null) {
            try {
                // The inner try turns decode failures into the file-based fallback; the outer
                // catch only closes the stream and rethrows whatever escapes, such as errors
                // raised inside those fallbacks.
                try {
                    inputStream = contentResolver.openInputStream(withAppendedId);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // This first decode only measures the image into outWidth and outHeight; small
                    // requests target 40 pixels and all others 600.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(inputStream, null, options);
                    if (small) {
                        options.inSampleSize = calculateInSampleSize(options, 40);
                    } else {
                        options.inSampleSize = calculateInSampleSize(options, 600);
                    }
                    options.inJustDecodeBounds = false;
                    options.inDither = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // The stream is closed and reopened because the bounds pass has already read
                    // it, and the second decode needs to start from the beginning.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    InputStream openInputStream = contentResolver.openInputStream(withAppendedId);
                    inputStream = openInputStream;
                    Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
                    if (openInputStream != null) {
                        try {
                            openInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return decodeStream;
                } catch (FileNotFoundException unused) {
                    Bitmap artworkFromFile3 = getArtworkFromFile(context, songId, albumId);
                    if (artworkFromFile3 != null) {
                        if (artworkFromFile3.getConfig() == null) {
                            artworkFromFile3 = artworkFromFile3.copy(Bitmap.Config.RGB_565, false);
                            if (artworkFromFile3 == null && allowDefault) {
                                artworkFromFile3 = getDefaultArtwork(context, small);
                            }
                        }
                    } else if (allowDefault) {
                        artworkFromFile3 = getDefaultArtwork(context, small);
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    return artworkFromFile3;
                } catch (Exception unused2) {
                    Bitmap artworkFromFile2 = getArtworkFromFile(context, songId, albumId);
                    if (artworkFromFile2 != null) {
                        if (artworkFromFile2.getConfig() == null) {
                            artworkFromFile2 = artworkFromFile2.copy(Bitmap.Config.RGB_565, false);
                            if (artworkFromFile2 == null && allowDefault) {
                                artworkFromFile2 = getDefaultArtwork(context, small);
                            }
                        }
                    } else if (allowDefault) {
                        artworkFromFile2 = getDefaultArtwork(context, small);
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    return artworkFromFile2;
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return null;
    }

    /**
     * Decodes art through a file descriptor: a negative albumId reads the song's own albumart
     * entry, otherwise the album art URI. It targets 600 pixels whatever size the caller wants;
     * any exception, a missing album entry included, is printed and yields null, and the finally
     * block closes the descriptor on every path.
     */
    public static Bitmap getArtworkFromFile(Context context, long songId, long albumId) {
        Bitmap bitmap = null;
        ParcelFileDescriptor descriptor = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            FileDescriptor fileDescriptor = null;
            if (albumId < 0) {
                ParcelFileDescriptor openFileDescriptor = null;
                Uri parse = Uri.parse("content://media/external/audio/media/" + songId + "/albumart");
                try {
                    openFileDescriptor = context.getContentResolver().openFileDescriptor(parse, "r");
                } catch (FileNotFoundException e) {
                    // A missing per-song entry is only printed here, leaving the descriptor null
                    // for the decodes below.
                    e.printStackTrace();
                }
                descriptor = openFileDescriptor;
                if (openFileDescriptor != null) {
                    fileDescriptor = openFileDescriptor.getFileDescriptor();
                }
            } else {
                Uri withAppendedId = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
                ParcelFileDescriptor openFileDescriptor2 = context.getContentResolver().openFileDescriptor(withAppendedId, "r");
                descriptor = openFileDescriptor2;
                if (openFileDescriptor2 != null) {
                    fileDescriptor = openFileDescriptor2.getFileDescriptor();
                }
            }
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            options.inSampleSize = calculateInSampleSize(options, 600);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Decodes the bundled default album drawable; both values of z select the same resource.
     */
    public static Bitmap getDefaultArtwork(Context context, boolean z) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return z ? BitmapFactory.decodeResource(context.getResources(), R.drawable.image_default_album) : BitmapFactory.decodeResource(context.getResources(), R.drawable.image_default_album);
    }
}
