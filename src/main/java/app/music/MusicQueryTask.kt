/*
 * Reads local audio from MediaStore and returns it as a flat song list or as LocalMusicSet groups,
 * picked by the type given at construction. Type 1 returns the whole library from LocalMusicQuery.
 * Types 2 and 3 walk an album or artist cursor and run one more song query per row, keeping only
 * rows that have songs. Type 4 makes one full-library query and groups the songs by relative path
 * in memory. The result is typed as List<Any?>, so callers cast the elements for the type they
 * asked for.
 */
package app.music

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.ArrayMap
import android.util.Log
import app.music.player.LocalMusicQuery
import music.tzh.zzyy.weezer.MainApplication
import music.tzh.zzyy.weezer.R
import music.tzh.zzyy.weezer.bean.LocalMusicSet
import music.tzh.zzyy.weezer.bean.keep.MusicData
import java.util.concurrent.Callable

class MusicQueryTask(type: Int, source: Context) :
    Callable<List<Any?>?> {
    private val type: Int // 查询类型：1 全部音乐，2 专辑，3 歌手，4 文件夹
    private val source: Context// 来源上下文

    /**
     * [MusicQueryTask]的构造方法
     *
     * @param type 查询类型
     * @param source 上下文
     */
    init {
        this.type = type
        this.source = source
    }

    /**
     * 按查询类型读取本地音乐
     *
     * @return 查询结果，未知类型时返回 null
     */
    override fun call(): List<Any?>? {
        when (type) {
            // A null selection returns every song as one flat list, without wrapping it in a
            // LocalMusicSet.
            1 -> return LocalMusicQuery.queryLocalMusic(source, null)
            2 -> {
                val albumList: MutableList<Any?> = ArrayList()
                var cursor: Cursor? =
                    source.contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Albums.ALBUM_KEY)
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                val album = LocalMusicSet()
                                // Rows whose album title is null, empty or only whitespace are
                                // skipped without a query.
                                if (!(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))).isNullOrBlank()) {
                                    val albumId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                                    // The set stores the row's _ID in name and the title in path,
                                    // and the song query below filters ALBUM_ID on that same ID.
                                    album.name = (albumId)
                                    album.path = (cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)))

                                    //查询当前专辑对应的音乐列表
                                    val songs = LocalMusicQuery.queryLocalMusic(source,
                                        MediaStore.Audio.Media.ALBUM_ID + "=" + albumId)
                                    // In a do-while, continue jumps to the moveToNext() check, so
                                    // an album with zero songs is dropped and the walk goes on
                                    // rather than stopping.
                                    if (songs.size == 0) continue
                                    album.songs = (songs)
                                    // coverPath holds the album_music_count string formatted with
                                    // the song count, for example with 3 for a three-song album.
                                    // MainApplication.instance must be set, or the !! throws into
                                    // the catch below.
                                    album.coverPath = (MainApplication.instance!!.applicationContext.getString(R.string.album_music_count, songs.size))
                                    albumList.add(album)
                                }
                            } while (cursor.moveToNext())
                        }
                    } catch (e: Exception) {
                        // An exception stops the walk but is only logged, and the albums added
                        // before it are still returned.
                        Log.e("weezer_music", e.message, e)
                    } finally {
                        // Closing in finally releases the cursor on both the normal path and the
                        // exception path.
                        cursor.close()
                    }
                }
                return albumList
            }
            3 -> {
                val artistList: MutableList<Any?> = ArrayList()
                var cursor: Cursor? =
                    source.contentResolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Artists.ARTIST_KEY)
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                val album = LocalMusicSet()
                                val name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                                if (!(name).isNullOrBlank()) {
                                    // The artist row's _ID becomes the ARTIST_ID filter for the
                                    // song query, and its ARTIST value becomes path.
                                    val albumId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                                    album.name = (albumId)
                                    album.path = (name)

                                    //查询当前歌手对应的音乐列表
                                    val songs = LocalMusicQuery.queryLocalMusic(source,
                                        MediaStore.Audio.Media.ARTIST_ID + "=" + albumId)
                                    if (songs.size == 0) continue
                                    album.songs = (songs)
                                    album.coverPath = (MainApplication.instance!!.applicationContext.getString(R.string.album_music_count, songs.size))
                                    artistList.add(album)
                                }
                            } while (cursor.moveToNext())
                        }
                    } catch (e: Exception) {
                        Log.e("weezer_music", e.message, e)
                    } finally {
                        cursor.close()
                    }
                }
                return artistList
            }
            4 -> {
                val fileList: MutableList<Any?> = ArrayList()
                val fileMap: ArrayMap<String?, ArrayList<MusicData?>?> =
                    ArrayMap<String?, ArrayList<MusicData?>?>()
                // This branch has no try/catch, and data1!! throws if the song list holds a null
                // entry.
                for (data1 in LocalMusicQuery.queryLocalMusic(source, null)) {
                    // Songs that share a relativePath go into one list. ArrayMap accepts a null
                    // key, so songs without a path are grouped under null.
                    if (fileMap.containsKey(data1!!.relativePath)) {
                        (if ((fileMap[data1.relativePath] != null)) fileMap[data1.relativePath] else null)!!.add(
                            data1
                        )
                    } else {
                        val musicData: ArrayList<MusicData?> = ArrayList<MusicData?>()
                        musicData.add(data1)
                        fileMap.put(data1.relativePath, musicData)
                    }
                }
                // Each entry becomes one set, in ArrayMap's own iteration order rather than read
                // order. For example, three songs in one folder and one in another give two sets
                // with counts 3 and 1.
                for ((key, value) in fileMap.entries) {
                    val file = LocalMusicSet()
                    file.path = (key)
                    // The 0 fallback covers a null list, but every list put into the map above
                    // starts with one song.
                    file.coverPath = (
                        (MainApplication.instance!!.applicationContext.getString(
                            R.string.album_music_count,
                            value?.size ?: 0
                        ))
                    )
                    file.songs = (value)
                    fileList.add(file)
                }
                return fileList
            }
            else -> return null
        }
    }
}
