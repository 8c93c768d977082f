/*
 * Plain data holder for one saved-song row, with every column as a public mutable field set by the
 * all-argument constructor. id and publishTimestamp are boxed, so they may hold null.
 */
package app.db;

/**
 * Row of FAVERITE_MUSIC_INFO: one song the user keeps (liked, downloaded or put in a playlist).
 * TYPE is stored as text, the name of the song's MusicData type.
 */
public final class FavoriteMusicInfo {
    public Long id;
    public String pId;
    public String title;
    public String description;
    public String thumbnailUrl;
    public Long publishTimestamp;
    public String playUri;
    public String duration;
    /**
     * This type is text, unlike MyLikeInfo's int type, so the two tables cannot share a type
     * column.
     */
    public String type;

    public FavoriteMusicInfo(Long id, String pId, String title, String description,
                             String thumbnailUrl, Long publishTimestamp, String playUri,
                             String duration, String type) {
        this.id = id;
        this.pId = pId;
        this.title = title;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
        this.publishTimestamp = publishTimestamp;
        this.playUri = playUri;
        this.duration = duration;
        this.type = type;
    }
}
