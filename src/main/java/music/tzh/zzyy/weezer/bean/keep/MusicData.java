/*
 * Describes one music entry through string ids and URIs, byte size, album id, flags for
 * collection, playback, cache and download state, and two long timestamps, each exposed through a
 * getter and setter pair. Twenty-one of its values travel through a Parcel: writeToParcel lays
 * them out, and both the Parcel constructor and readFromParcel read them back in the identical
 * order, while the nested CREATOR rebuilds instances. The two enum fields travel as ordinals with
 * -1 for null, so the constant order of MsicDataType and MusicType is part of the layout. Fields
 * outside that set keep their defaults after unparcelling.
 */
package music.tzh.zzyy.weezer.bean.keep;

import media.MusicType;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicData implements Parcelable {
    private String id;
    private String title;
    private String description;
    private String thumbnail;
    private String playUri;

    /**
     * Both timestamps start at 0 and are parceled as the last two longs, just before
     * isSearchSinglePlay.
     */
    private long playUrlGetTime = 0;
    private long expireTimeInmileseconds = 0;

    private String httpPlayUri;
    private String viewsCount;
    private String durationTime;
    private long size;
    private long albumId;
    private String relativePath;
    /**
     * source, like artistName, localPlaylistId, author, channelId, params, playlistType,
     * serverPlaylistId, artistId and isAutoPlay, is neither written to nor read from a Parcel, so
     * it comes back null, 0 or false after a round trip.
     */
    private String source;
    private String artistName;
    private long localPlaylistId;
    private int order;
    private MsicDataType type;
    private MusicType musicType;
    private String author;
    private String channelId;
    private String params;
    private int playlistType;
    private String serverPlaylistId;
    private boolean isCollect;
    private boolean isPlaying;
    private boolean isCache;

    private boolean isDownloaded;
    private String artistId;

    /**
     * isSearchSinglePlay is parceled as the final byte; isAutoPlay is not parceled and is false in
     * any instance built from a Parcel.
     */
    private boolean isSearchSinglePlay = false;
    private boolean isAutoPlay = false;

    /**
     * Reads the 21 values in the exact order writeToParcel writes them; changing one side without
     * the other misaligns every later read.
     */
    public MusicData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.playUri = in.readString();
        this.httpPlayUri = in.readString();
        this.viewsCount = in.readString();
        this.durationTime = in.readString();
        this.size = in.readLong();
        this.albumId = in.readLong();
        this.relativePath = in.readString();
        this.order = in.readInt();
        int tmpType = in.readInt();
        // -1 stands for null; any other int indexes values(), so 4 becomes local_audio, and an int
        // at or beyond values().length throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : MsicDataType.values()[tmpType];
        int tmpMusicType = in.readInt();
        this.musicType = tmpMusicType == -1 ? null : MusicType.values()[tmpMusicType];
        // Booleans travel as one byte each; any nonzero byte reads as true, matching the 1 or 0
        // written.
        this.isCollect = in.readByte() != 0;
        this.isPlaying = in.readByte() != 0;
        this.isCache = in.readByte() != 0;
        this.isDownloaded =  in.readByte() != 0;
        this.playUrlGetTime = in.readLong();
        this.expireTimeInmileseconds = in.readLong();
        this.isSearchSinglePlay = in.readByte() != 0;
    }

    /**
     * Sets only the five given strings; numbers stay 0, booleans false and other references null.
     */
    public MusicData(String id, String title, String description, String thumbnail, String playUri) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.playUri = playUri;
    }

    /**
     * Leaves every field at its default, for callers that fill it through setters.
     */
    public MusicData() {

    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getHttpPlayUri() {
        return httpPlayUri;
    }

    public void setHttpPlayUri(String httpPlayUri) {
        this.httpPlayUri = httpPlayUri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLocalPlaylistId() {
        return localPlaylistId;
    }

    public void setLocalPlaylistId(long localPlaylistId) {
        this.localPlaylistId = localPlaylistId;
    }

    public MusicType getMusicType() {
        return musicType;
    }

    public void setMusicType(MusicType musicType) {
        this.musicType = musicType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getPlayUri() {
        return playUri;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri;
    }

    public int getPlaylistType() {
        return playlistType;
    }

    public void setPlaylistType(int playlistType) {
        this.playlistType = playlistType;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getServerPlaylistId() {
        return serverPlaylistId;
    }

    public void setServerPlaylistId(String serverPlaylistId) {
        this.serverPlaylistId = serverPlaylistId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MsicDataType getType() {
        return type;
    }

    public void setType(MsicDataType type) {
        this.type = type;
    }

    public String getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(String viewsCount) {
        this.viewsCount = viewsCount;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public long getPlayUrlGetTime() {
        return playUrlGetTime;
    }

    public void setPlayUrlGetTime(long playUrlGetTime) {
        this.playUrlGetTime = playUrlGetTime;
    }

    public long getExpireTimeInmileseconds() {
        return expireTimeInmileseconds;
    }

    public void setExpireTimeInmileseconds(long expireTimeInmileseconds) {
        this.expireTimeInmileseconds = expireTimeInmileseconds;
    }

    public boolean isSearchSinglePlay() {
        return isSearchSinglePlay;
    }

    public void setSearchSinglePlay(boolean searchSinglePlay) {
        isSearchSinglePlay = searchSinglePlay;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    /**
     * Repeats the read sequence of the Parcel constructor on an existing object, overwriting the
     * 21 parceled fields in place. Unparceled fields such as artistName keep whatever they held
     * before. It must stay in step with both writeToParcel and that constructor.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.playUri = in.readString();
        this.httpPlayUri = in.readString();
        this.viewsCount = in.readString();
        this.durationTime = in.readString();
        this.size = in.readLong();
        this.albumId = in.readLong();
        this.relativePath = in.readString();
        this.order = in.readInt();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : MsicDataType.values()[tmpType];
        int tmpMusicType = in.readInt();
        this.musicType = tmpMusicType == -1 ? null : MusicType.values()[tmpMusicType];
        this.isCollect = in.readByte() != 0;
        this.isPlaying = in.readByte() != 0;
        this.isCache = in.readByte() != 0;
        this.isDownloaded = in.readByte() != 0;
        this.playUrlGetTime = in.readLong();
        this.expireTimeInmileseconds = in.readLong();
        this.isSearchSinglePlay = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the layout: eight strings, size and albumId, relativePath, order, the two enum
     * ordinals, four flag bytes, the two timestamps and the isSearchSinglePlay byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.playUri);
        dest.writeString(this.httpPlayUri);
        dest.writeString(this.viewsCount);
        dest.writeString(this.durationTime);
        dest.writeLong(this.size);
        dest.writeLong(this.albumId);
        dest.writeString(this.relativePath);
        dest.writeInt(this.order);
        // Null enums are written as -1 and others as ordinal(), so inserting or reordering
        // constants in MsicDataType or MusicType changes what existing parcels decode to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.musicType == null ? -1 : this.musicType.ordinal());
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDownloaded ? (byte) 1 : (byte) 0);
        dest.writeLong(this.playUrlGetTime);
        dest.writeLong(this.expireTimeInmileseconds);
        dest.writeByte(this.isSearchSinglePlay ? (byte) 1 : (byte) 0);
    }


    /**
     * Builds each instance through the Parcel constructor; newArray returns an array of the
     * requested length with every slot null.
     */
    public static final Creator<MusicData> CREATOR = new Creator<MusicData>() {
        @Override
        public MusicData createFromParcel(Parcel in) {
            return new MusicData(in);
        }

        @Override
        public MusicData[] newArray(int size) {
            return new MusicData[size];
        }
    };


    /**
     * Constants are identified in parcels by position, so search_audio is 0 and recommend_playlist
     * is 9; appending new constants at the end keeps existing ordinals valid.
     */
    public enum MsicDataType{
        search_audio,
        rank,
        artist,
        likelist,
        local_audio,
        ownlist,
        like_playlist,
        local_cache,
        importPlaylist,
        recommend_playlist
    }

}
