/*
 * Mutable record for one playlist entry. It can hold both a numeric local playlist id and a string
 * server playlist id, plus name, thumbnail, type, item count and update time. Unlike the other
 * records, its fields are private, so getters and setters are the only way in. The accessors store
 * and return values unchanged, with no validation.
 */
package music.tzh.zzyy.weezer.db;

public class MainPlaylistInfo {

    private Long id;
    /**
     * Boxed, so it can be null, while serverPlaylistId is a String. Nothing here requires either
     * one to be set.
     */
    private Long localPlaylistId;
    private String serverPlaylistId;
    private String name;
    private String thumbnail;
    private int type;
    /**
     * type and count are primitives that default to 0. No check ties count to any actual number of
     * items.
     */
    private int count;
    /**
     * A primitive long, so an unset update time reads as 0, not null.
     */
    private long updateTime;

    /**
     * Leaves every object field null and every numeric primitive at 0.
     */
    public MainPlaylistInfo() {

    }

    public MainPlaylistInfo(Long id, Long localPlaylistId, String serverPlaylistId, String name, String thumbnail,
                            int type, int count, long updateTime) {
        this.id = id;
        this.localPlaylistId = localPlaylistId;
        this.serverPlaylistId = serverPlaylistId;
        this.name = name;
        this.thumbnail = thumbnail;
        this.type = type;
        this.count = count;
        this.updateTime = updateTime;

    }

    public int getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public Long getLocalPlaylistId() {
        return localPlaylistId;
    }

    public String getName() {
        return name;
    }

    public String getServerPlaylistId() {
        return serverPlaylistId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalPlaylistId(Long localPlaylistId) {
        this.localPlaylistId = localPlaylistId;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setServerPlaylistId(String serverPlaylistId) {
        this.serverPlaylistId = serverPlaylistId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
