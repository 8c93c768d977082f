/*
 * Rebuilds many unrelated parcelable types from a Parcel through a single Parcelable.Creator, with
 * the constructor's kind number choosing the type in both methods. For each kind, createFromParcel
 * either hands the parcel to that type's own parcel constructor or CREATOR, or makes an empty
 * object and fills its fields by reading the parcel in a fixed order that must match the writer's
 * order exactly. newArray uses the same kind-to-type mapping to allocate typed arrays. Any kind
 * outside 0 to 28 falls through to GetTokenLoginMethodHandler in both methods. Results are cast to
 * T without a runtime check, so a kind that does not match T fails only where the caller uses the
 * value.
 */
package app.parcel

import media.MusicType
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.navigation.NavBackStackEntryState
import coil.memory.MemoryCache
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.DeviceAuthMethodHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.share.internal.ShareFeedContent
import androidx.media3.common.DrmInitData
import com.google.android.material.badge.BadgeState
import music.tzh.zzyy.weezer.bean.AlbumData
import music.tzh.zzyy.weezer.bean.DownloadingInfo
import music.tzh.zzyy.weezer.bean.LocalMusicSet
import music.tzh.zzyy.weezer.bean.MusicArtistData
import music.tzh.zzyy.weezer.bean.PlaylistData
import music.tzh.zzyy.weezer.bean.YoutubeMusicAlbumData
import music.tzh.zzyy.weezer.bean.YoutubeMusicData
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData
import music.tzh.zzyy.weezer.bean.YoutubeMusicRadioPlaylistData
import music.tzh.zzyy.weezer.bean.YoutubeSearchData
import music.tzh.zzyy.weezer.bean.keep.MusicData
import music.tzh.zzyy.weezer.purcharse.model.DynamicFeature
import music.tzh.zzyy.weezer.purcharse.model.DynamicProduct
import enums.ParcelEnumMapper
import java.util.Locale

// One creator shared by several parcelable types; kind selects which type is built.
@Suppress("UNCHECKED_CAST")
class MultiParcelableCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * Reads exactly the fields the chosen kind's writer put there, in the same order; reading one
     * value too many or too few shifts every later read.
     */
    override fun createFromParcel(p0: Parcel): T {
        return (when (kind) {
            0 -> WrappedParcelable(p0)

            1 -> {
                // The key comes first and must not be null, since the not-null assertion throws
                // NullPointerException on a null string.
                val key = p0.readString()!!

                // Entry count follows the key; zero yields an empty map, and a negative count
                // makes the LinkedHashMap constructor throw IllegalArgumentException.
                val length = p0.readInt()
                // LinkedHashMap keeps the pairs in the order they were read, with capacity sized
                // from the count.
                val buffers = LinkedHashMap<String, String>(length)
                repeat(length) {
                    val k = p0.readString()!!
                    val v = p0.readString()!!
                    // If a key appears twice, the later value replaces the earlier one.
                    buffers[k] = v
                }

                MemoryCache.Key(
                    key,
                    buffers,
                )
            }

            2 -> {
                // The AlbumData constructor consumes its own fields first, so the name must be the
                // last value the writer put in.
                val data = AlbumData(p0)
                data.name = p0.readString()
                data
            }

            3 -> {
                // Reads one string, three longs and one int, in that order.
                val info = DownloadingInfo()
                info.name = p0.readString()
                info.downloadedBytes = p0.readLong()
                info.totalBytes = p0.readLong()
                info.startTime = p0.readLong()
                info.status = p0.readInt()
                info
            }

            4 -> {
                val set = LocalMusicSet()
                set.name = p0.readString()
                set.path = p0.readString()
                set.coverPath = p0.readString()

                // The song list is built with MusicData.CREATOR, so each element is decoded by
                // that creator.
                set.songs = p0.createTypedArrayList(MusicData.CREATOR)
                set
            }

            5 -> {
                val data = MusicArtistData()
                data.name = p0.readString()
                data.id = p0.readString()
                data.thumbnail = p0.readString()

                // Unlike the other list kinds, elements here are decoded with
                // YoutubeMusicData.CREATOR.
                data.songs = p0.createTypedArrayList(YoutubeMusicData.CREATOR)
                data
            }

            6 -> {
                val data = PlaylistData()
                // readValue carries its own type tag, so a null id round-trips as null rather than
                // a default number.
                data.id = p0.readValue(Long::class.java.classLoader) as Long?
                data.name = p0.readString()
                data.description = p0.readString()
                data.coverUrl = p0.readString()

                // -1 marks a missing value, stored as 0
                val sortModeIndex = p0.readInt()
                data.sortOrder = if (sortModeIndex == -1) {
                    0
                } else {
                    // A non-negative index picks an entry from ParcelEnumMapper.values(10); for
                    // example 2 selects its third entry, and an index past the end throws.
                    ParcelEnumMapper.values(10)[sortModeIndex]
                }

                // syncState is the last value of this kind.
                data.syncState = p0.readInt()

                data
            }

            7 -> {
                val playlist = YoutubeMusicAlbumData()
                playlist.id = p0.readString()
                playlist.title = p0.readString()
                playlist.artistName = p0.readString()
                playlist.thumbnail = p0.readString()

                playlist.tracks = p0.createTypedArrayList(MusicData.CREATOR)

                val type = p0.readInt()
                // -1 gives a null type; any other value indexes MusicType.values() by declaration
                // order, so 0 is the first constant and reordering the enum changes what old
                // parcels decode to.
                playlist.type = if (type == -1) null else MusicType.values()[type]
                playlist
            }

            8 -> {
                // Field order here is id, title, artist, thumbnail, duration, album, url, tracks,
                // type, sort mode, explicit flag, version.
                val data = YoutubeMusicData(0)
                data.version = 1
                data.id = p0.readString()
                data.title = p0.readString()
                data.artistName = p0.readString()
                data.thumbnail = p0.readString()

                data.duration = p0.readString()
                data.albumName = p0.readString()

                data.url = p0.readString()
                data.tracks = p0.createTypedArrayList(MusicData.CREATOR)
                val type = p0.readInt()
                data.type = if (type == -1) null else MusicType.values()[type]

                val sortModeIndex = p0.readInt()
                // Same -1 convention as the playlist kind, but the index goes into
                // ParcelEnumMapper.values(8).
                data.sortMode = if (sortModeIndex == -1) {
                    0
                } else {
                    ParcelEnumMapper.values(8)[sortModeIndex]
                }

                // Any non-zero byte, not only 1, reads as true.
                data.isExplicit = p0.readByte() != 0.toByte()
                // The version written in the parcel is the value the object ends with.
                data.version = p0.readInt()
                data
            }

            9 -> {
                val value = YoutubeMusicHomeData()

                value.items = ArrayList<YoutubeMusicData>()
                // readList appends into the fresh list, using YoutubeMusicData's class loader to
                // resolve element classes; the items come before the title.
                p0.readList(value.items!!, YoutubeMusicData::class.java.classLoader)

                value.title = p0.readString()
                value
            }

            10 -> {
                val data = YoutubeMusicRadioPlaylistData()
                data.id = p0.readString()
                data.title = p0.readString()
                data.thumbnail = p0.readString()
                // Tracks sit between the thumbnail and the description in this layout.
                data.tracks = p0.createTypedArrayList(MusicData.CREATOR)
                data.description = p0.readString()
                data
            }

            11 -> {
                // Same layout as kind 8, with results in place of tracks and one extra string
                // appended at the end.
                val data = YoutubeSearchData(0)
                data.version = 1

                data.id = p0.readString()
                data.title = p0.readString()
                data.artistName = p0.readString()

                data.thumbnail = p0.readString()
                data.duration = p0.readString()
                data.albumName = p0.readString()


                data.url = p0.readString()
                data.results = p0.createTypedArrayList(MusicData.CREATOR)
                val type = p0.readInt()
                data.type = if (type == -1) null else MusicType.values()[type]


                val sortModeIndex = p0.readInt()
                data.sortMode = if (sortModeIndex == -1) {
                    0
                } else {
                    ParcelEnumMapper.values(8)[sortModeIndex]
                }

                data.isExplicit = p0.readByte() != 0.toByte()
                data.version = p0.readInt()

                // radioInfo is read last, after the version.
                data.radioInfo = p0.readString()
                data
            }

            12 -> {
                NavBackStackEntryState(p0)
            }

            13 -> {
                // Several fields get constants before any read; every field read afterwards takes
                // the parcel's value, and each readSerializable result is cast to Int?, Boolean?
                // or Locale?, so a stored value of another type throws ClassCastException.
                BadgeState.State(0).apply {
                    B = 255
                    D = -2
                    E = -2
                    F = -2
                    M = true

                    n = p0.readInt()

                    u = p0.readSerializable() as Int?
                    v = p0.readSerializable() as Int?
                    w = p0.readSerializable() as Int?
                    x = p0.readSerializable() as Int?
                    y = p0.readSerializable() as Int?
                    z = p0.readSerializable() as Int?
                    A = p0.readSerializable() as Int?

                    B = p0.readInt()

                    C = p0.readString()

                    D = p0.readInt()

                    E = p0.readInt()

                    F = p0.readInt()

                    H = p0.readString()
                    I = p0.readString()

                    J = p0.readInt()

                    L = p0.readSerializable() as Int?

                    N = p0.readSerializable() as Int?
                    O = p0.readSerializable() as Int?

                    P = p0.readSerializable() as Int?

                    Q = p0.readSerializable() as Int?
                    R = p0.readSerializable() as Int?
                    S = p0.readSerializable() as Int?

                    V = p0.readSerializable() as Int?
                    T = p0.readSerializable() as Int?
                    U = p0.readSerializable() as Int?

                    M = p0.readSerializable() as Boolean?

                    G = p0.readSerializable() as Locale?
                    W = p0.readSerializable() as Boolean?
                }
            }

            14 -> {
                // The library's own CREATOR reads its own layout from the current position.
                DownloadRequest.CREATOR.createFromParcel(p0)
            }

            15 -> {
                val flags = p0.readInt()
                // The whole object is rebuilt from a single int of flags.
                Requirements(flags)
            }

            16 -> {
                DrmInitData.CREATOR.createFromParcel(p0)
            }

            17 -> {
                val dynamicFeature = DynamicFeature()
                dynamicFeature.featureName = p0.readString()
                dynamicFeature.minAppVersion = p0.readInt()
                dynamicFeature.maxAppVersion = p0.readInt()
                dynamicFeature.priority = p0.readInt()
                // readArrayList resolves element classes through DynamicProduct's class loader.
                dynamicFeature.products = p0.readArrayList(DynamicProduct::class.java.classLoader)
                // A non-zero byte means owned.
                dynamicFeature.owned = p0.readByte() != 0.toByte()
                dynamicFeature
            }

            18 -> {
                DynamicProduct(p0)
            }

            19 -> {
                ShareFeedContent(p0)
            }

            20 -> {
                AccessToken(p0)
            }

            21 -> {
                AuthenticationToken(p0)
            }

            22 -> {
                AuthenticationTokenClaims(p0)
            }

            23 -> {
                AuthenticationTokenHeader(p0)
            }

            24 -> {
                // Kotlin evaluates arguments left to right, so the three ints and four strings are
                // consumed in argument order; the last three arguments are fixed at null, null and
                // false rather than read.
                FacebookRequestError(
                    p0.readInt(),
                    p0.readInt(),
                    p0.readInt(),
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    null,
                    null,
                    false
                )
            }

            25 -> {
                // The resource type argument is Any, so the payload's static type is not checked
                // here.
                GraphRequest.ParcelableResourceWithMimeType<Any>(p0)
            }

            26 -> {
                Profile(p0)
            }

            27 -> {
                CustomTabLoginMethodHandler(p0)
            }

            28 -> {
                DeviceAuthMethodHandler(p0)
            }

            else -> {
                // Every kind not listed above, negative values included, lands here.
                GetTokenLoginMethodHandler(p0)
            }
        }) as T
    }

    /**
     * Allocates an array of p0 nulls whose element type follows the same kind mapping as
     * createFromParcel.
     */
    override fun newArray(p0: Int): Array<T?> {
        return (when (kind) {
            0 -> arrayOfNulls<WrappedParcelable>(p0)
            1 -> arrayOfNulls<MemoryCache.Key>(p0)
            2 -> arrayOfNulls<AlbumData>(p0)
            3 -> arrayOfNulls<DownloadingInfo>(p0)
            4 -> arrayOfNulls<LocalMusicSet>(p0)
            5 -> arrayOfNulls<MusicArtistData>(p0)
            6 -> arrayOfNulls<PlaylistData>(p0)
            7 -> arrayOfNulls<YoutubeMusicAlbumData>(p0)
            8 -> arrayOfNulls<YoutubeMusicData>(p0)
            9 -> arrayOfNulls<YoutubeMusicHomeData>(p0)
            10 -> arrayOfNulls<YoutubeMusicRadioPlaylistData>(p0)
            11 -> arrayOfNulls<YoutubeSearchData>(p0)
            12 -> arrayOfNulls<NavBackStackEntryState>(p0)
            13 -> arrayOfNulls<BadgeState.State>(p0)
            14 -> arrayOfNulls<DownloadRequest>(p0)
            15 -> arrayOfNulls<Requirements>(p0)
            16 -> arrayOfNulls<DrmInitData>(p0)
            17 -> arrayOfNulls<DynamicFeature>(p0)
            18 -> arrayOfNulls<DynamicProduct>(p0)
            19 -> arrayOfNulls<ShareFeedContent>(p0)
            20 -> arrayOfNulls<AccessToken>(p0)
            21 -> arrayOfNulls<AuthenticationToken>(p0)
            22 -> arrayOfNulls<AuthenticationTokenClaims>(p0)
            23 -> arrayOfNulls<AuthenticationTokenHeader>(p0)
            24 -> arrayOfNulls<FacebookRequestError>(p0)
            // The star projection stands in for the Any argument used when reading.
            25 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(p0)
            26 -> arrayOfNulls<Profile>(p0)
            27 -> arrayOfNulls<CustomTabLoginMethodHandler>(p0)
            28 -> arrayOfNulls<DeviceAuthMethodHandler>(p0)
            else -> arrayOfNulls<GetTokenLoginMethodHandler>(p0)
        }) as Array<T?>
    }

}
