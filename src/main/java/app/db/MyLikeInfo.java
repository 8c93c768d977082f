/*
 * Plain data holder for one liked-song row, filled wholly by its constructor. Its columns match
 * FavoriteMusicInfo's, except that type is a primitive int.
 */
package app.db;

/**
 * Row of MY_LIKE_INFO: a song the user liked. type is 0 for local audio and 1 otherwise.
 */
public final class MyLikeInfo {
    public Long id;
    public String pId;
    public String title;
    public String description;
    public String thumbnailUrl;
    public Long publishTimestamp;
    public String playUri;
    public String duration;
    /**
     * Primitive, so unlike the boxed id it is never null.
     */
    public int type;

    public MyLikeInfo(Long id, String pId, String title, String description, String thumbnailUrl,
                      Long publishTimestamp, String playUri, String duration, int type) {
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
