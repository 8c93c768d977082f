/*
 * Mutable record describing one cached audio item: its row id, a separate download id, the pId
 * value, display text, thumbnail and play URIs, duration text, size, timestamps and an integer
 * status. Each field is public and also has a plain getter and setter. Nothing here validates or
 * derives values, so whatever a caller stores is returned unchanged.
 */
package music.tzh.zzyy.weezer.db;

public class CacheFileInfo {

    /**
     * Boxed Long fields can hold null, which the no-arg constructor leaves in place until a caller
     * sets them.
     */
    public Long id;
    public Long downloadId;
    public String pId;
    public String title;
    public String description;
    public String thumbnailUrl;
    public Long publishTimestamp;
    public String playUri;
    /**
     * duration is kept as text, not as a number, so no arithmetic or unit conversion happens in
     * this class.
     */
    public String duration;
    public Long size;
    public Long addTime;
    /**
     * status is a primitive int, so it is 0 rather than null on a freshly built instance. The
     * meaning of each value is decided by the callers.
     */
    public int status;

    /**
     * Leaves every reference field null and status at 0, for callers that fill the record through
     * setters.
     */
    public CacheFileInfo() {

    }

    /**
     * Arguments follow the field declaration order exactly. Swapping two same-typed arguments,
     * such as size and addTime, would compile but store the values in the wrong fields.
     */
    public CacheFileInfo(Long id, Long downloadId, String pId, String title, String description,
                         String thumbnailUrl, Long publishTimestamp, String playUri,
                         String duration, Long size, Long addTime, int status) {
        this.id = id;
        this.downloadId = downloadId;
        this.pId = pId;
        this.title = title;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
        this.publishTimestamp = publishTimestamp;
        this.playUri = playUri;
        this.duration = duration;
        this.size = size;
        this.addTime = addTime;
        this.status = status;
    }

    public Long getAddTime() {
        return addTime;
    }

    public String getDescription() {
        return description;
    }

    public Long getDownloadId() {
        return downloadId;
    }

    public String getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    /**
     * The accessor pair uses the PId spelling for the pId field; the setter's parameter is named
     * pid but writes the same field.
     */
    public String getPId() {
        return this.pId;
    }

    public String getPlayUri() {
        return playUri;
    }

    public Long getPublishTimestamp() {
        return publishTimestamp;
    }

    public Long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPId(String pid) {
        this.pId = pid;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri;
    }

    public void setPublishTimestamp(Long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
