/*
 * Reads audio entries from the MediaStore external audio table and turns them into MusicData
 * objects of the local audio type. queryLocalMusic scans every row that matches a caller's
 * selection. It drops small, short, artistless or locally deleted tracks and applies any name
 * stored in the app database. refreshMusicData reloads the id and album id of one existing item.
 */
package app.music.player;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import app.util2.StringUtils;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;

public abstract class LocalMusicQuery {

    /**
     * The where string is passed as the raw selection with no arguments, so it must be complete
     * SQL, and null selects all audio. Rows come with the highest ID first. A null cursor or any
     * exception while reading returns the list built so far, which may be empty.
     */
    public static ArrayList<MusicData> queryLocalMusic(Context context, String where) {
        ArrayList<MusicData> musics = new ArrayList<>();
        String sortOrder = MediaStore.Audio.Media._ID + " desc";
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, where, null, sortOrder);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // A continue inside this do-while jumps to the moveToNext test, so skipped
                    // rows still advance the cursor.
                    do {
                        MusicData info = new MusicData();
                        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                        if (StringUtils.isNullOrEmpty(artist == null ? null : artist.trim())) {
                            continue;
                        }
                        // Skip files up to 100 KB and tracks up to one minute long.
                        long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                        // The limit is 102,400 bytes: a file of exactly 102,400 bytes is skipped
                        // and one of 102,401 bytes passes.
                        if (fileSize <= 1024 * 100) {
                            continue;
                        }
                        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        // Duration is in milliseconds, so a track of 60,000 ms is skipped and one
                        // of 60,001 ms is kept.
                        if (duration <= 60000) {
                            continue;
                        }
                        String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                        info.setId(id);
                        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        info.setTitle(name);
                        // Each row that gets this far costs one lookup in the local database by
                        // MediaStore id. A stored record renames the track, and if the record is
                        // flagged deleted the row is dropped.
                        LocalAudioInfo localAudioInfo = DbController.getInstance().localAudioInfoDao.queryBuilder().where(LocalAudioInfoDao.Properties.Id.eq(id)).unique();
                        if (localAudioInfo != null) {
                            info.setTitle(localAudioInfo.name);
                            if (localAudioInfo.isDelete) {
                                continue;
                            }
                        }
                        info.setAlbumId(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
                        String playUri = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        // The relative path column may be missing from the cursor. A failure here
                        // is only printed, and the row is still added without that path.
                        try {
                            info.setRelativePath(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        info.setPlayUri(playUri);
                        info.setSize(fileSize);
                        info.setDurationTime(String.valueOf(duration));
                        // The file path serves as both the play URI and the thumbnail source.
                        info.setThumbnail(playUri);
                        info.setDescription(artist);
                        info.setType(MusicData.MsicDataType.local_audio);
                        musics.add(info);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
            } finally {
                cursor.close();
            }
        }
        return musics;
    }

    /**
     * Finds the row whose _ID equals the item's id and copies its id and album id back into the
     * same object. If no row matches, the cursor is null or reading fails, info is left unchanged.
     */
    public static void refreshMusicData(Context context, MusicData info) {
        String where = MediaStore.Audio.Media._ID + "=?";
        String[] whereArgs = {String.valueOf(info.getId())};
        String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED;
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, where, whereArgs, sortOrder);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    info.setId(id);
                    info.setAlbumId(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
                }
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
            } finally {
                cursor.close();
            }
        }
    }
}
