/*
 * Exposes the app's database tables and downloaded files to other apps through the Android
 * content-provider interface. onCreate makes sure one DbController exists in the process and keeps
 * it in daoSession. query then matches the incoming URI against the static uriMatcher and runs a
 * fixed raw SQL statement on the matching DAO's database. openFile serves a downloaded file by
 * name, read-only, after checking that the name is a single path component. In query, getType and
 * openFile, a URI the matcher does not recognise ends in an exception rather than an empty result.
 */
package music.tzh.zzyy.weezer.db;

import app.db.DbController;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

import music.tzh.zzyy.weezer.download.FileUtils;

public class MyContentProvider extends ContentProvider {
    /**
     * Points at the process-wide DbController.instance once onCreate has run; query reaches every
     * table through its DAO fields, so this field is null before onCreate.
     */
    public DbController daoSession;

    /**
     * The integer codes returned by match drive the switches in query, getType and openFile: 1 to
     * 6 select whole tables, 7 a downloaded file, and 8 a download count. A URI that matches
     * nothing yields NO_MATCH and falls to each switch's default.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // All eight paths share one authority, so a URI with any other authority yields NO_MATCH.
        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "download", 1);
        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "faveritemusic", 2);
        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "mianPlaylist", 3);
        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "mylikeinfo", 4);
        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "playlistinfo", 5);
        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "playlistsonginfo", 6);

        // The * wildcard matches exactly one path segment of any text, so file/song.mp3 yields
        // code 7 while file/a/b matches nothing.
        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "file/*", 7);

        uriMatcher.addURI("musica.musicfree.snaptube.weezer.mp3app.provider", "downloadCount", 8);
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // lazily create the shared database controller
        if (DbController.instance == null) {
            synchronized (DbController.class) {
                // The second null check, made while holding the class lock, stops two threads that
                // both saw null from each building a controller.
                if (DbController.instance == null) {
                    DbController.instance = new DbController(context);
                }
            }
        }
        daoSession = DbController.instance;
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Each code runs one fixed SQL statement and ignores projection, selection, selectionArgs
        // and sortOrder; the caller owns the returned cursor and has to close it.
        switch (uriMatcher.match(uri)) {
            case 1:
                Log.i("weezer_music", "MyContentProvider query downloadInfo");
                // Only rows with STATUS 2 are listed, newest ADD_TIME first; these column and
                // table names must stay in step with DownloadInfoDao.Properties.
                return daoSession.downloadInfoDao
                        .getDatabase()
                        .rawQuery("select * from DOWNLOAD_INFO " +
                                "where STATUS=2 " +
                                "order by ADD_TIME desc", null);

            case 2:
                Log.i("weezer_music", "MyContentProvider query fraverite music");
                return daoSession.favoriteMusicInfoDao
                        .getDatabase()
                        .rawQuery("select * from FAVERITE_MUSIC_INFO", null);

            case 3:
                Log.i("weezer_music", "MyContentProvider query mainplaylist");
                return daoSession.mainPlaylistInfoDao
                        .getDatabase()
                        .rawQuery("select * from MAIN_PLAYLIST_INFO", null);

            case 4:
                Log.i("weezer_music", "MyContentProvider query mylikeinfo");
                return daoSession.myLikeInfoDao
                        .getDatabase()
                        .rawQuery("select * from MY_LIKE_INFO", null);

            case 5:
                Log.i("weezer_music", "MyContentProvider query playlistinfo");
                return daoSession.playlistInfoDao
                        .getDatabase()
                        .rawQuery("select * from PLAYLIST_INFO", null);

            case 6:
                Log.i("weezer_music", "MyContentProvider query playlistsonginfo");
                return daoSession.playlistSongInfoDao
                        .getDatabase()
                        .rawQuery("select * from PLAYLIST_SONG_INFO", null);

            // Returns a one-row, one-column cursor counting the same rows that case 1 lists; with
            // three such rows, column 0 reads 3.
            case 8:
                Log.i("weezer_music", "MyContentProvider query downloadCount");
                return daoSession.downloadInfoDao
                        .getDatabase()
                        .rawQuery("select count(*) from DOWNLOAD_INFO " +
                                "where STATUS=2", null);

            // Code 7 also lands here, because file URIs are served only through openFile.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);


        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        // Only codes 1 and 7 have a MIME type; table codes 2 to 6 and count code 8 throw here even
        // though query accepts them.
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.com.example.myapp.data";

            case 7:
                return "vnd.android.cursor.item/vnd.com.example.myapp.file";

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        switch (uriMatcher.match(uri)) {
            case 7:
                // getLastPathSegment returns the decoded segment, so an encoded slash such as
                // file/..%2Fx arrives as ../x and is refused by the check below.
                String filename = uri.getLastPathSegment();
                if (!isPlainFileName(filename)) {
                    throw new FileNotFoundException("Unsupported URI: " + uri);
                }
                String path = FileUtils.getDownloadFilePath(filename);
                // The mode argument is not consulted: the file is always opened read-only, and a
                // name with no such file makes open throw FileNotFoundException.
                return ParcelFileDescriptor.open(
                        new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            default:
                throw new FileNotFoundException("Unsupported URI: " + uri);
        }
    }

    /**
     * Returns false for null, empty, . and .., and for any name containing a forward slash,
     * backslash or NUL character, so only a plain single name such as song.mp3 reaches
     * FileUtils.getDownloadFilePath.
     */
    private static boolean isPlainFileName(String name) {
        return name != null
                && !name.isEmpty()
                && !name.equals(".")
                && !name.equals("..")
                && name.indexOf('/') < 0
                && name.indexOf('\\') < 0
                && name.indexOf('\0') < 0;
    }

}
