// Stand-in for the system media store's audio tables (the MediaProvider behind authority "media"), which Robolectric does not have: register it with Robolectric.buildContentProvider(AudioMediaProvider.class).create("media").
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * The external volume's audio files, albums and artists, read from the WAV files under external storage. Each query
 * first scans the folder (new and changed files are read, removed ones dropped; an unchanged file keeps its _id), then
 * runs the caller's projection, selection, arguments and sort order on the table. Tags come from the WAV's LIST/INFO
 * chunk (INAM title, IART artist, IPRD album); as the media scanner does, a missing title is the file name, a missing
 * artist is "&lt;unknown&gt;" and a missing album is the folder's name. Read-only.
 */
public class AudioMediaProvider extends ContentProvider {
    /**
     * Serves audio, album and artist rows from an in-memory SQLite database that is brought up to
     * date on each query. query() matches the URI, then scan() walks every folder under the
     * storage root in one transaction: an unchanged file is skipped, a new or changed readable WAV
     * is updated or inserted by its _data path, and rows whose files are gone are deleted. The
     * album and artist tables are grouped subqueries joined to audio, so an album or artist with
     * no tracks left gives no row. Unlike the system media store, which indexes other audio
     * formats too, only .wav files are ever listed.
     */
    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ALBUM_ID = 4, ARTISTS = 5, ARTIST_ID = 6;
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI(MediaStore.AUTHORITY, "external/audio/media", MEDIA);
        URIS.addURI(MediaStore.AUTHORITY, "external/audio/media/#", MEDIA_ID);
        URIS.addURI(MediaStore.AUTHORITY, "external/audio/albums", ALBUMS);
        URIS.addURI(MediaStore.AUTHORITY, "external/audio/albums/#", ALBUM_ID);
        URIS.addURI(MediaStore.AUTHORITY, "external/audio/artists", ARTISTS);
        URIS.addURI(MediaStore.AUTHORITY, "external/audio/artists/#", ARTIST_ID);
    }

    private static final String ALBUMS_TABLE = "(SELECT a._id AS _id, a.album AS album, lower(a.album) AS album_key,"
            + " min(m.artist) AS artist, count(m._id) AS numsongs, NULL AS album_art"
            + " FROM albums a JOIN audio m ON m.album_id = a._id GROUP BY a._id)";
    private static final String ARTISTS_TABLE = "(SELECT r._id AS _id, r.artist AS artist, lower(r.artist) AS artist_key,"
            + " count(DISTINCT m.album_id) AS number_of_albums, count(m._id) AS number_of_tracks"
            + " FROM artists r JOIN audio m ON m.artist_id = r._id GROUP BY r._id)";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so the rows live only as long as this provider
        // instance, whereas the system media store keeps its tables in a database file.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " title TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER, duration INTEGER,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, relative_path TEXT, mime_type TEXT,"
                + " is_music INTEGER)");
        db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT UNIQUE)");
        db.execSQL("CREATE TABLE artists (_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT UNIQUE)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = URIS.match(uri);
        String table;
        switch (match) {
            case MEDIA:
            case MEDIA_ID:
                table = "audio";
                break;
            case ALBUMS:
            case ALBUM_ID:
                table = ALBUMS_TABLE;
                break;
            case ARTISTS:
            case ARTIST_ID:
                table = ARTISTS_TABLE;
                break;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
        scan();
        if (match == MEDIA_ID || match == ALBUM_ID || match == ARTIST_ID) {
            selection = DatabaseUtils.concatenateWhere("_id=?", selection);
            selectionArgs = DatabaseUtils.appendSelectionArgs(new String[]{uri.getLastPathSegment()},
                    selectionArgs == null ? new String[0] : selectionArgs);
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table);
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (URIS.match(uri)) {
            case MEDIA:
                return "vnd.android.cursor.dir/audio";
            case MEDIA_ID:
                try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                    return c.moveToFirst() ? c.getString(0) : null;
                }
            case ALBUMS:
                return "vnd.android.cursor.dir/albums";
            case ALBUM_ID:
                return "vnd.android.cursor.item/album";
            case ARTISTS:
                return "vnd.android.cursor.dir/artists";
            case ARTIST_ID:
                return "vnd.android.cursor.item/artist";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The system media store lets apps insert audio rows, but this stub throws for insert,
        // delete and update alike.
        throw new UnsupportedOperationException("read-only: the rows come from the files under external storage");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only: the rows come from the files under external storage");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only: the rows come from the files under external storage");
    }

    /** Brings the tables in line with the WAV files under external storage. */
    private void scan() {
        // The folder that holds Music/, Download/ ... (on a device the external storage directory; Robolectric puts the
        // public folders elsewhere).
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getParentFile();
        Set<String> seen = new HashSet<>();
        db.beginTransaction();
        try {
            walk(root, root, seen);
            try (Cursor c = db.rawQuery("SELECT _id, _data FROM audio", null)) {
                while (c.moveToNext()) {
                    if (!seen.contains(c.getString(1))) {
                        db.delete("audio", "_id=?", new String[]{c.getString(0)});
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void walk(File root, File dir, Set<String> seen) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(root, file, seen);
            } else if (file.getName().toLowerCase().endsWith(".wav")) {
                String path = file.getAbsolutePath();
                long modified = file.lastModified() / 1000;
                try (Cursor c = db.rawQuery("SELECT _id FROM audio WHERE _data=? AND date_modified=? AND _size=?",
                        new String[]{path, String.valueOf(modified), String.valueOf(file.length())})) {
                    if (c.moveToFirst()) {
                        seen.add(path);
                        continue;
                    }
                }
                ContentValues row = readWav(file);
                if (row == null) {
                    continue; // not a PCM WAV the scanner can read
                }
                seen.add(path);
                String folder = file.getParentFile().getName();
                String rel = root.toURI().relativize(file.getParentFile().toURI()).getPath();
                String name = file.getName();
                if (!row.containsKey("title")) {
                    row.put("title", name.substring(0, name.lastIndexOf('.')));
                }
                if (!row.containsKey("artist")) {
                    row.put("artist", MediaStore.UNKNOWN_STRING);
                }
                if (!row.containsKey("album")) {
                    row.put("album", folder);
                }
                row.put("album_id", idOf("albums", "album", row.getAsString("album")));
                row.put("artist_id", idOf("artists", "artist", row.getAsString("artist")));
                row.put("_data", path);
                row.put("_display_name", name);
                row.put("_size", file.length());
                row.put("date_modified", modified);
                row.put("relative_path", rel.endsWith("/") ? rel : rel + "/");
                row.put("mime_type", "audio/x-wav");
                row.put("is_music", 1);
                int updated = db.update("audio", row, "_data=?", new String[]{path});
                if (updated == 0) {
                    row.put("date_added", System.currentTimeMillis() / 1000);
                    db.insertOrThrow("audio", null, row);
                }
            }
        }
    }

    private long idOf(String table, String column, String name) {
        try (Cursor c = db.query(table, new String[]{"_id"}, column + "=?", new String[]{name}, null, null, null)) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(column, name);
        return db.insertOrThrow(table, null, values);
    }

    /** Duration and INFO tags of a RIFF/WAVE file, or null when it is not one. */
    private static ContentValues readWav(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!"RIFF".equals(ascii(head, 0, 4)) || !"WAVE".equals(ascii(head, 8, 4))) {
                return null;
            }
            ContentValues row = new ContentValues();
            long byteRate = 0;
            long dataSize = -1;
            byte[] chunk = new byte[8];
            while (in.getFilePointer() + 8 <= in.length()) {
                in.readFully(chunk);
                String id = ascii(chunk, 0, 4);
                long size = le(chunk, 4, 4);
                long next = in.getFilePointer() + size + (size & 1);
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[16];
                    in.readFully(fmt);
                    byteRate = le(fmt, 8, 4);
                } else if ("data".equals(id)) {
                    dataSize = Math.min(size, in.length() - in.getFilePointer());
                } else if ("LIST".equals(id) && size >= 4) {
                    byte[] list = new byte[(int) size];
                    in.readFully(list);
                    if ("INFO".equals(ascii(list, 0, 4))) {
                        for (int p = 4; p + 8 <= list.length; ) {
                            String tag = ascii(list, p, 4);
                            int len = (int) le(list, p + 4, 4);
                            int end = Math.min(p + 8 + len, list.length);
                            int stop = p + 8;
                            while (stop < end && list[stop] != 0) {
                                stop++;
                            }
                            String value = new String(list, p + 8, stop - p - 8, StandardCharsets.UTF_8);
                            String column = "INAM".equals(tag) ? "title" : "IART".equals(tag) ? "artist" : "IPRD".equals(tag) ? "album" : null;
                            if (column != null && !value.isEmpty()) {
                                row.put(column, value);
                            }
                            p = end + (len & 1);
                        }
                    }
                }
                in.seek(next);
            }
            if (byteRate <= 0 || dataSize < 0) {
                return null;
            }
            row.put("duration", dataSize * 1000 / byteRate);
            return row;
        } catch (IOException e) {
            return null;
        }
    }

    private static String ascii(byte[] b, int off, int len) {
        return new String(b, off, len, StandardCharsets.US_ASCII);
    }

    private static long le(byte[] b, int off, int len) {
        long v = 0;
        for (int i = len - 1; i >= 0; i--) {
            v = (v << 8) | (b[off + i] & 0xff);
        }
        return v;
    }
}
