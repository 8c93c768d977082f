/*
 * Runs one of several blocking jobs, picked by the integer kind given to the constructor, and
 * returns an untyped result that the caller must cast to whatever its kind produces. Kinds 1, 2, 4
 * and 6 read the local database and turn rows into MusicData or PlaylistData lists, and kind 3
 * seeds the main playlist table when it is empty. Kinds 0, 5 and 7 do Play services or network
 * work, and kind 8 returns a cache directory. Any other kind falls through the when: it restores
 * the cached Facebook access token and profile from shared preferences, starts SDK event logging,
 * and returns null.
 */
package app.music

import music.tzh.zzyy.weezer.R
import adapter.HttpCall
import adapter.AdsAdapter
import adapter.HttpRequest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import app.db.DbController
import music.tzh.zzyy.weezer.db.LocalAudioInfo
import app.db.MainPlaylist
import app.db.MyLikeInfo
import music.tzh.zzyy.weezer.db.PlaylistSongInfo
import app.music.parser.MusicDetailParser
import app.util2.AppHelpers
import app.util2.StringUtils
import app.async.MultiBinding
import app.billing.PurchaseParams
import com.facebook.A_2
import com.facebook.AccessToken
import com.facebook.C_2
import com.facebook.Profile
import com.facebook.internal.H_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import music.tzh.zzyy.weezer.download.FileUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.Callable
import com.grack.nanojson.JsonArray
import com.grack.nanojson.JsonObject
import com.grack.nanojson.JsonParser
import jsonpath.JsonPathUtils
import serializer.JsonSerializer
import music.tzh.zzyy.weezer.MainApplication
import music.tzh.zzyy.weezer.bean.PlaylistData
import music.tzh.zzyy.weezer.bean.YoutubeMusicData
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData
import music.tzh.zzyy.weezer.bean.keep.MusicData
import media.MusicType
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao
import music.tzh.zzyy.weezer.db.genarate.DownloadInfoDao
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao
import music.tzh.zzyy.weezer.db.genarate.MyLikeInfoDao
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao
import music.tzh.zzyy.weezer.db.genarate.PlaylistSongInfoDao
import org.json.JSONException
import org.json.JSONObject

/**
 * kind picks the branch in call. Values 0 to 8 each return from their own branch, and every other
 * value runs the code after the when.
 */
class BackgroundTask(val kind: Int) : Callable<Any?> {
    /**
     * Exceptions from database, Play services or HTTP calls are not caught here, except where a
     * branch catches them itself, so they leave call unchanged.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        when (kind) {
            // getAdvertisingIdInfo blocks and throws when called on the main thread, so this kind,
            // like kind 5, must run on a worker thread.
            0 -> return AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.instance.applicationContext).id

            1 -> {
                val musicList = ArrayList<MusicData>()
                // Likes are read newest first, by descending Id, and the returned list keeps that
                // order.
                val myLikeInfos = DbController.getInstance().myLikeInfoDao.queryBuilder().orderDesc(
                    MyLikeInfoDao.Properties.Id).list()

                // Each like row becomes one MusicData unless it points at a local audio row
                // flagged as deleted.
                for (likeInfo in myLikeInfos) {
                    val musicData = MusicData(likeInfo.pId,
                        likeInfo.title,
                        likeInfo.description,
                        likeInfo.thumbnailUrl,
                        likeInfo.playUri)

                    // 1:like-list 0:local-audio
                    if (likeInfo.type == 0) {
                        // A like of type 0 refers to a local file, so its pId is looked up as a
                        // LocalAudioInfo Id.
                        musicData.type = MusicData.MsicDataType.local_audio

                        // unique() expects at most one matching row. When there is none, first is
                        // null and the like is kept with the title copied from the like row.
                        val first = DbController.getInstance().localAudioInfoDao.queryBuilder().where(
                            LocalAudioInfoDao.Properties.Id.eq(musicData.id)).unique() as LocalAudioInfo?

                        if (first != null) {
                            // The local row's name replaces the like's title, so the list shows
                            // the name currently stored for the file.
                            musicData.title = first.name
                            // continue skips the duration and add steps. For example, 3 likes
                            // where one points at a deleted local file return 2 items.
                            if (first.isDelete) continue
                        }
                    } else {
                        musicData.type = MusicData.MsicDataType.likelist
                    }

                    // The duration always comes from the like row, even when a local audio row was
                    // found.
                    musicData.durationTime = likeInfo.duration
                    musicList.add(musicData)
                }

                return musicList
            }

            2 -> {
                val list = ArrayList<MusicData>()
                // Only download rows whose Status equals 2 are listed, newest first. Kind 3 counts
                // the same rows for its downloads entry.
                val data = DbController.getInstance().downloadInfoDao.queryBuilder()
                    .where(DownloadInfoDao.Properties.Status.eq(2))
                    .orderDesc(DownloadInfoDao.Properties.Id).list()

                for (music in data) {
                    val musicData = MusicData(music.pId, music.title,
                        music.description,
                        music.thumbnailUrl,
                        music.playUri)

                    musicData.durationTime = music.duration
                    // artistName is filled from the description column, so both fields hold the
                    // same text.
                    musicData.artistName = music.description
                    // Downloads are typed local_cache, the same as kind 4's cache entries, but
                    // only these are marked isDownloaded.
                    musicData.type = MusicData.MsicDataType.local_cache
                    musicData.size = music.size
                    musicData.isDownloaded = true
                    list.add(musicData)
                }

                return list
            }

            3 -> {
                // Seeding runs only while the main playlist table has no rows. Once it holds
                // anything, later calls save nothing and still return true.
                if (DbController.getInstance().mainPlaylistInfoDao.queryBuilder().list().size == 0) {
                    // User playlists are saved first, newest first, before the liked and downloads
                    // entries.
                    val playlistInfos = DbController.getInstance().playlistInfoDao.queryBuilder().orderDesc(
                        PlaylistInfoDao.Properties.Id).list()

                    for (playInfo in playlistInfos) {

                        // The songs of each playlist are fetched only to count them. The count is
                        // stored on the new row and is not kept in step with later changes.
                        val playlistSongs = DbController.getInstance().playlistSongInfoDao.queryBuilder().where(
                            PlaylistSongInfoDao.Properties.PlaylistId.eq(playInfo.id)).list()

                        // A playlist of type 0 gets MainPlaylist type 2. Any other type gets 4,
                        // and every other argument is the same.
                        val mainPlaylist = if (playInfo.type == 0) {
                            MainPlaylist(null,
                                playInfo.id,
                                playInfo.thumbnailUrl,
                                playInfo.name,
                                playInfo.playlistId,
                                2,
                                playlistSongs.size,
                                System.currentTimeMillis())
                        } else {
                            MainPlaylist(null,
                                playInfo.id,
                                playInfo.thumbnailUrl,
                                playInfo.name,
                                playInfo.playlistId,
                                4,
                                playlistSongs.size,
                                System.currentTimeMillis())
                        }

                        // For example, 3 user playlists lead to 5 saved rows: the three playlists,
                        // then the liked entry, then the downloads entry.
                        DbController.getInstance().mainPlaylistInfoDao.save(mainPlaylist)
                    }

                    // Like List
                    val likes: List<MyLikeInfo> = DbController.getInstance().myLikeInfoDao.queryBuilder().list()
                    // The liked entry uses 0L and empty strings for the playlist fields and type
                    // 1. Its title comes from a string resource, and its count covers every like
                    // row, including likes of deleted local files that kind 1 leaves out.
                    val mainLike = MainPlaylist(null,
                        0L,
                        "",
                        MainApplication.instance.applicationContext.getString(R.string.pages_liked_title),
                        "",
                        1,
                        likes.size,
                        System.currentTimeMillis())
                    DbController.getInstance().mainPlaylistInfoDao.save(mainLike)

                    // Downloads
                    val downloads = DbController.getInstance().downloadInfoDao.queryBuilder().where(
                        DownloadInfoDao.Properties.Status.eq(2)).list()
                    // The downloads entry has type 0, and its count is the number of Status 2
                    // download rows, the same rows kind 2 lists.
                    val downloadsMain = MainPlaylist(null,
                        0L,
                        "",
                        MainApplication.instance.applicationContext.getString(R.string.pages_downloads_title),
                        "",
                        0,
                        downloads.size,
                        System.currentTimeMillis())
                    DbController.getInstance().mainPlaylistInfoDao.save(downloadsMain)
                }

                // true is returned whether or not any row was saved.
                return true
            }

            4 -> {
                val musicList = ArrayList<MusicData>()

                // Both queries run once before the loop. Cache rows must have Status 2 and come
                // newest first.
                val cacheInfos = DbController.getInstance().cacheFileInfoDao.queryBuilder()
                    .where(CacheFileInfoDao.Properties.Status.eq(2))
                    .orderDesc(CacheFileInfoDao.Properties.Id).list()

                val downloadInfos = DbController.getInstance().downloadInfoDao.queryBuilder()
                    .where(DownloadInfoDao.Properties.Status.eq(2))
                    .orderDesc(DownloadInfoDao.Properties.Id).list()

                for (cache in cacheInfos) {
                    // Cache rows with a null or empty pId are dropped without any file check.
                    if (!StringUtils.isNullOrEmpty(cache.pId)) {
                        // The cache file path is derived from the MD5 of pId. Only entries whose
                        // file still exists on disk are listed.
                        val md5 = StringUtils.md5(cache.pId)
                        val file = File(FileUtils.getCacheFilePath(md5))
                        if (file.exists()) {
                            var isInDownloads = false

                            // The download list is scanned in full for every cache entry, so the
                            // cost grows with the cache size times the download count.
                            for (download in downloadInfos) {
                                if (download.pId == cache.pId) {
                                    isInDownloads = true
                                    break
                                }
                            }

                            // A track that also has a finished download is left out here, because
                            // it already appears in the kind 2 list.
                            if (isInDownloads) {
                                continue
                            }

                        } else {
                            continue
                        }

                        val info = MusicData(cache.pId,
                            cache.title,
                            cache.description,
                            cache.thumbnailUrl,
                            cache.playUri)
                        info.durationTime = cache.duration
                        // Cache entries are typed local_cache like downloads, but isDownloaded is
                        // left at its default.
                        info.type = MusicData.MsicDataType.local_cache
                        info.size = cache.size
                        musicList.add(info)
                    }
                }

                return musicList
            }

            5 -> {
                // start and end bracket only the gathering of the query values, and the success
                // log reports that span.
                val start = System.currentTimeMillis()
                // Each value goes through Uri.encode before it is appended, because the query
                // string is built by hand and a raw '&', '=' or space in a value would break it.
                val encodedAssam = Uri.encode(MusicDetailParser.getRequestToken())
                val encodedNarbonne = Uri.encode(com.smaato.sdk.core.remoteconfig.publisher.b_2.l().v as String?)
                val time = System.currentTimeMillis()
                val encodedIndo = Uri.encode(time.toString())
                val encodedUtmost = Uri.encode(Build.MODEL)
                val encodedAccord = Uri.encode("musica.musicfree.snaptube.weezer.mp3app")
                val encodedFreakish = Uri.encode(Build.VERSION.RELEASE)
                // This is a second blocking advertising ID lookup, so this kind must also run off
                // the main thread.
                val encodedWoodcock = Uri.encode(AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.instance.applicationContext).id)
                val encodedVintage = Uri.encode(com.bumptech.glide.d_2.deviceId())
                val encodedFain: String = Uri.encode("jeannie")
                val encodedWilson: String = Uri.encode("3.7.2")
                // A new random UUID is made on every call, so no two requests carry the same
                // value.
                val encodedSuicide = Uri.encode(UUID.randomUUID().toString())
                val encodedPompeii = Uri.encode(Build.MANUFACTURER)
                val end: Long = System.currentTimeMillis()

                val builder = StringBuilder()
                // The parameters are appended in a fixed order, each already encoded, with '?'
                // before the first and '&' before the rest.
                builder
                    .append("https://api.service.example/asphalt/flunk/proof")
                    .append("?assam=").append(encodedAssam)
                    .append("&narbonne=").append(encodedNarbonne)
                    .append("&indo=").append(encodedIndo)
                    .append("&utmost=").append(encodedUtmost)
                    .append("&accord=").append(encodedAccord)
                    .append("&freakish=").append(encodedFreakish)
                    .append("&woodcock=").append(encodedWoodcock)
                    .append("&vintage=").append(encodedVintage)
                    .append("&fain=").append(encodedFain)
                    .append("&wilson=").append(encodedWilson)
                    .append("&suicide=").append(encodedSuicide)
                    .append("&pompeii=").append(encodedPompeii)

                val url = builder.toString()
                val client = AdsAdapter.getHttpClient()
                val request = HttpRequest()
                request.method = "GET"
                request.url = url
                // The request is sent with an empty header map.
                request.setHeaders(ArrayMap<String, String>())
                // As used below, count holds the HTTP status and label holds the response body.
                val httpResponse: PurchaseParams = client.executeRequest(HttpCall(request))
                // Only status 200 counts as success, and the body is returned as it is, which may
                // be null.
                if (httpResponse.count == 200) {
                    // The log reports two durations. For example, start 1000, end 1040 and a
                    // response at 1300 log 40 and 260.
                    Log.i("weezer_music", "clock参数时间 = " + (end - start) + " 请求时间 = " + (System.currentTimeMillis() - end))
                    val res: String? = httpResponse.label
                    Log.e("weezer_music", res ?: "")
                    return res
                }

                Log.e("weezer_music", "reponse code = " + httpResponse.count)
                // Any other status returns an empty string rather than null, so a null result can
                // only come from a 200 with no body.
                return ""
            }
            6 -> {
                // Playlists are read newest first, and each one becomes one PlaylistData in that
                // order.
                val list = DbController.getInstance().playlistInfoDao.queryBuilder()
                    .orderDesc(PlaylistInfoDao.Properties.Id).list()
                val playlists = ArrayList<PlaylistData>()

                for (playlist in list) {

                    // Each PlaylistData starts with an empty second field and 4 as its last
                    // argument. The type switch below then sets sortOrder.
                    val playlistData = PlaylistData(playlist.id, "", playlist.name, playlist.playlistId, 4)
                    // Type 0 gets sortOrder 4. Type 1 gets 6 and has its name replaced by the
                    // thumbnailUrl column. Other types keep the values set by the constructor.
                    when (playlist.type) {
                        0 -> playlistData.sortOrder = 4
                        1 -> {
                            playlistData.sortOrder = 6
                            playlistData.name = playlist.thumbnailUrl
                        }
                    }

                    val songs = DbController.getInstance().getPlaylistSongs(playlist.id)

                    // finalSize starts at the full song count and drops once for each song that
                    // refers to a local row flagged deleted. For example, 5 songs, two of them
                    // local and one of those deleted, give 4.
                    var finalSize: Int = songs.size
                    for (i : Int in songs.indices) {
                        val findSong = songs[i] as PlaylistSongInfo
                        // Only type 0 songs are checked against local audio. A type 0 song whose
                        // local row is missing still counts.
                        if (findSong.type == 0) {
                            val realSong = DbController.getInstance().localAudioInfoDao.queryBuilder().where(
                                LocalAudioInfoDao.Properties.Id.eq(findSong.pId)).unique() as LocalAudioInfo?

                            if (realSong != null && realSong.isDelete) {
                                finalSize--
                            }
                        }
                    }

                    // syncState is set only when at least one song remains, so a playlist of 0
                    // keeps its default.
                    if (finalSize > 0) {
                        playlistData.syncState = finalSize
                    }

                    playlists.add(playlistData)
                }

                return playlists
            }
            7 -> {
                Log.i("weezer_music","getYoutubeMusicChannel start... ")

                val data = YoutubeMusicHomeData()
                val client: AdsAdapter = AdsAdapter.getHttpClient()
                // The shared default headers and the web client context form the request. The
                // string literal is stored in that body under the browseId key.
                val headers = MusicApiHelper.defaultHeaders()
                val requestBody: MultiBinding = YoutubeApi.buildWebContext()
                requestBody.putJsonValue("UC-9-kyTW8ZkZNDHQJ6FgpwQ", "browseId")

                val api = "https://www.youtube.com/youtubei/v1/browse?key=YOUR_API_KEY"
                // The JsonObject held in requestBody.secondary is serialized, and Kotlin's
                // toByteArray encodes it as UTF-8 for the POST body.
                val response: PurchaseParams = client.postRequest(api, headers,
                    JsonSerializer.toJson(requestBody.secondary as JsonObject).toByteArray())

                // On any other status, data is returned with no items set.
                if (response.count == 200) {
                    val rootJson: JsonObject = JsonParser.`object`().from(response.label) as JsonObject

                    /*
                     contents.twoColumnBrowseResultsRenderer.tabs
                      .[].tabRenderer.content.richGridRenderer.contents
                     */
                    val allItems = (JsonPathUtils.getByPath(rootJson, "contents.twoColumnBrowseResultsRenderer.tabs", JsonArray::class.java) as JsonArray).getObject(0)
                    val contentsArray = JsonPathUtils.getByPath(allItems, "tabRenderer.content.richGridRenderer.contents", JsonArray::class.java) as JsonArray

                    val sections = ArrayList<YoutubeMusicData>()

                    // Only items holding richSectionRenderer are considered, and each one can
                    // become a single section.
                    for (item in contentsArray) {
                        val itemObject = item as JsonObject
                        if (itemObject.containsKey("richSectionRenderer")) {
                            val ytData = YoutubeMusicData()

                            // shelfRenderer
                            val richJson: JsonObject? = itemObject.getObject("richSectionRenderer").getObject("content")
                                .getObject("richShelfRenderer")
                            // A shelf without richShelfRenderer adds no section.
                            if (richJson != null) {
                                var textTitle: String? = ""

                                // When the title path throws, textTitle stays an empty string.
                                // When only the final text key is missing, getString returns null
                                // instead.
                                try {
                                    textTitle = richJson.getObject("title").getArray("runs").getObject(0).getString("text", null)
                                } catch (error1: Exception) {
                                    Log.e("weezer_music", error1.message, error1)
                                }

                                // The shelf title is stored in artistName.
                                ytData.artistName = textTitle

                                val trackList = richJson.getArray("contents")
                                val songs = ArrayList<MusicData>()

                                // The three renderer shapes are checked one after another rather
                                // than as alternatives, so an item holding more than one of them
                                // adds more than one entry.
                                for (trackItem in trackList) {
                                    val current = trackItem as JsonObject
                                    if (current.containsKey("richItemRenderer")) {
                                        val content = current.getObject("richItemRenderer").getObject("content")
                                        if (content.containsKey("lockupViewModel")) {
                                            val lockupViewModel = content.getObject("lockupViewModel")
                                            val musicData = MusicData()

                                            // Each field is read in its own try block, so one
                                            // missing field is logged and left as "" while the
                                            // rest are still read.
                                            var textContentId: String? = ""
                                            try {
                                                textContentId = lockupViewModel.getObject("metadata").getObject("lockupMetadataViewModel").getObject("title").getString("content", null)
                                            } catch (exc8: Exception) { Log.e("weezer_music", exc8.message, exc8) }
                                            musicData.title = textContentId

                                            var description: String? = ""
                                            try {
                                                description = lockupViewModel.getObject("metadata").getObject("lockupMetadataViewModel").getObject("metadata").getObject("contentMetadataViewModel").getArray("metadataRows").getObject(0).getArray("metadataParts").getObject(0).getObject("text").getString("content", null)
                                            } catch (exc9: Exception) { Log.e("weezer_music", exc9.message, exc9) }

                                            musicData.description = description

                                            var thumbnail: String? = ""
                                            try {
                                                val thumbnails = lockupViewModel.getObject("contentImage").getObject("collectionThumbnailViewModel").getObject("primaryThumbnail").getObject("thumbnailViewModel").getObject("image").getArray("sources").getObject(0)
                                                thumbnail = thumbnails.getString("url", null)
                                            } catch (exc10: Exception) { Log.e("weezer_music", exc10.message, exc10) }
                                            musicData.thumbnail = thumbnail

                                            var contentId: String? = ""
                                            try {
                                                if (lockupViewModel.containsKey("contentId")) {
                                                    contentId = lockupViewModel.getString("contentId", null)
                                                }
                                            } catch (exc11: Exception) { Log.e("weezer_music", exc11.message, exc11) }
                                            // serverPlaylistId and id below are both filled from
                                            // the same contentId key and end up with the same
                                            // value.
                                            musicData.serverPlaylistId = contentId

                                            var id: String? = ""
                                            try {
                                                if (lockupViewModel.containsKey("contentId")) {
                                                    id = lockupViewModel.getString("contentId", null)
                                                }
                                            } catch (exc12: Exception) { Log.e("weezer_music", exc12.message, exc12) }
                                            musicData.id = id

                                            var viewsCount: String? = ""
                                            try {
                                                viewsCount = lockupViewModel.getObject("videoCountText").getArray("runs").getObject(0).getString("text", null)
                                            } catch (exc13: Exception) { Log.e("weezer_music", exc13.message, exc13) }
                                            musicData.viewsCount = viewsCount

                                            var watchEndpointParams: String? = ""
                                            try {
                                                if (lockupViewModel.containsKey("navigationEndpoint")) {
                                                    watchEndpointParams = lockupViewModel.getObject("navigationEndpoint").getObject("watchEndpoint").getString("params", null)
                                                }
                                            } catch (exc14: Exception) { Log.e("weezer_music", exc14.message, exc14) }
                                            musicData.params = watchEndpointParams

                                            // Lockup entries are marked youtube_playlist. The two
                                            // video shapes below are marked video.
                                            musicData.musicType = MusicType.youtube_playlist
                                            songs.add(musicData)
                                        }

                                        if (content.containsKey("videoRenderer")) {
                                            val videoRenderer = content.getObject("videoRenderer")
                                            // break ends the loop over this whole shelf, not just
                                            // this item. Tracks added before it are kept, and
                                            // later tracks in the shelf are skipped.
                                            if (videoRenderer.containsKey("upcomingEventData")) {
                                                break
                                            }

                                            val song = MusicData()
                                            var videoId: String? = ""
                                            try {
                                                if (videoRenderer.containsKey("videoId")) {
                                                    videoId = videoRenderer.getString("videoId", null)
                                                }
                                            } catch (exc15: Exception) { Log.e("weezer_music", exc15.message, exc15) }

                                            song.id = videoId
                                            // Title, uploader, thumbnail and view count come from
                                            // AppHelpers, which read them from the renderer
                                            // object.
                                            song.title = AppHelpers.getTitle(videoRenderer)
                                            song.description = AppHelpers.getUploaderName(videoRenderer)
                                            song.thumbnail = AppHelpers.getThumbnailUrl(videoRenderer)
                                            song.viewsCount = AppHelpers.getViewCountText(videoRenderer)
                                            song.musicType = MusicType.video
                                            songs.add(song)
                                        }

                                        if (content.containsKey("gridVideoRenderer")) {
                                            val gridVideoRenderer = content.getObject("gridVideoRenderer")
                                            // An upcoming grid video also ends the whole shelf,
                                            // the same way as the videoRenderer case.
                                            if (gridVideoRenderer.containsKey("upcomingEventData")) {
                                                break
                                            }

                                            val gridSong = MusicData()

                                            var videoId: String? = ""
                                            try {
                                                if (gridVideoRenderer.containsKey("videoId")) {
                                                    videoId = gridVideoRenderer.getString("videoId", null)
                                                }
                                            } catch (exc18: Exception) { Log.e("weezer_music", exc18.message, exc18) }
                                            gridSong.id = videoId

                                            gridSong.title = AppHelpers.getTitle(gridVideoRenderer)
                                            gridSong.description = AppHelpers.getUploaderName(gridVideoRenderer)

                                            // Grid videos also take an artist name from the first
                                            // run of longBylineText. If that path fails, it stays
                                            // "".
                                            var artistName: String? = ""
                                            try {
                                                artistName = gridVideoRenderer.getObject("longBylineText").getArray("runs").getObject(0).getString("text", null)
                                            } catch (exc19: Exception) { Log.e("weezer_music", exc19.message, exc19) }
                                            gridSong.artistName = artistName

                                            gridSong.thumbnail = AppHelpers.getThumbnailUrl(gridVideoRenderer)
                                            gridSong.viewsCount = AppHelpers.getViewCountText(gridVideoRenderer)
                                            gridSong.musicType = MusicType.video
                                            songs.add(gridSong)
                                        }
                                    }
                                }

                                // section end.

                                var count = songs.size
                                var section: YoutubeMusicData? = null

                                // A shelf becomes a section only when it produced at least one
                                // track, so empty shelves are dropped.
                                if (count > 0) {
                                    ytData.tracks = songs
                                    section = ytData
                                }

                                section?.let {
                                    sections.add(section)
                                }
                            }

                            // items is given the same growing list every time, so after the loop
                            // it holds every non-empty section in page order.
                            if (sections.size > 0) {
                                data.items = sections
                            }
                        }
                    }
                }

                // data is returned even when no section was found or the request failed.
                return data
            }

            // Kind 8 returns the cacheDir field of com.facebook.o_2.h without doing any work.
            8 -> return com.facebook.o_2.h.cacheDir
        }

        // This code runs for any kind outside 0 to 8. It first restores a cached access token from
        // the preferences held by tokenManager.
        val tokenManager = com.facebook.g_2.f.x()
        val preferences: SharedPreferences = tokenManager.b.a
        var token: AccessToken? = null
        if (preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
            val cachedToken = preferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
            if (cachedToken != null) {
                try {
                    // Malformed cached JSON leaves token null, so nothing is restored and call
                    // goes on.
                    token = AccessToken.createFromJSONObject(JSONObject(cachedToken))
                } catch (e: JSONException) {
                    token = null
                }
            }
        }
        if (token != null) {
            // Only a token that parsed is passed to tokenManager.c.
            tokenManager.c(token, false)
        }

        val profiles = A_2.d
        val profileManager = profiles.y()
        // The cached profile is read from a separate preference key. A missing key or bad JSON
        // leaves profile null.
        val cachedProfile = (profileManager.b.u as SharedPreferences)
            .getString("com.facebook.ProfileManager.CachedProfile", null)
        var profile: Profile? = null
        if (cachedProfile != null) {
            try {
                profile = Profile(JSONObject(cachedProfile))
            } catch (e: JSONException) {
                profile = null
            }
        }
        if (profile != null) {
            profileManager.a(profile, false)
        }

        // This runs only when a current token is active and profiles.y().c is null. With a current
        // token present, its x field is passed to H_2.q.
        if (AccessToken.isCurrentAccessTokenActive() && profiles.y().c == null) {
            val currentToken = AccessToken.getCurrentAccessToken()
            if (currentToken != null) {
                if (!AccessToken.isCurrentAccessTokenActive()) {
                    profiles.y().a(null, true)
                } else {
                    H_2.q(com.facebook.e_2(2), currentToken.x)
                }
            }
        }

        val app = com.facebook.o_2.a()
        val appId = com.facebook.o_2.d

        // C_2.c() gates the creation of the event logger task. If k_2.b() yields no executor,
        // IllegalStateException is thrown out of call.
        if (C_2.c()) {
            val logger = com.facebook.appevents.k_2(app, appId)
            val executor = com.facebook.appevents.k_2.b()
                ?: throw IllegalStateException("Required value was null.")
            executor.execute(com.applovin.adview.a_2(9, app, logger))
        }

        // If CrashShield has flagged C_2 as crashing, the auto app link step is skipped.
        // Throwables from it are handed to CrashShield instead of escaping call.
        if (!CrashShield.isObjectCrashing(C_2::class.java)) {
            try {
                val context = com.facebook.o_2.a()
                // 128 = PackageManager.GET_META_DATA
                val ai =
                    context.packageManager.getApplicationInfo(context.packageName, 128)
                val bundle = ai.metaData
                // The step only runs when the app's manifest metadata sets
                // com.facebook.sdk.AutoAppLinkEnabled to true. The default is false.
                if (bundle != null && bundle.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                    val logger = com.facebook.appevents.k_2(context, null as String?)
                    val parameters = Bundle()
                    // If H_2.y() is false, the warning is put into the event parameters and also
                    // logged.
                    if (!H_2.y()) {
                        parameters.putString(
                            "SchemeWarning",
                            "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                        )
                        Log.w(
                            "com.facebook.C",
                            "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                        )
                    }

                    if (C_2.c()) {
                        // The event is logged only when C_2.c() holds, and it carries the warning
                        // parameter only if one was added above.
                        logger.d(parameters, "fb_auto_applink")
                    }
                }
            } catch (pnfe: PackageManager.NameNotFoundException) {
                // own package not found: nothing to log
            } catch (t: Throwable) {
                // handleThrowable takes over any failure other than a missing own package, so one
                // bad step does not stop the rest of call.
                CrashShield.handleThrowable(t, C_2::class.java)
            }
        }

        val context = com.facebook.o_2.a().applicationContext
        val logger2 = com.facebook.appevents.k_2(context, null as String?)

        // This uses the same CrashShield guard, keyed on the new logger2 object, around
        // com.facebook.appevents.i.c(1).
        if (!CrashShield.isObjectCrashing(logger2)) {
            try {
                com.facebook.appevents.i.c(1)
            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, logger2)
            }
        }

        // Every kind outside 0 to 8 returns null once the Facebook setup finishes.
        return null
    }
}
