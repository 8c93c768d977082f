/*
 * Mutable record for one download entry. It carries the same descriptive fields as the cache
 * record (ids, pId, title, description, thumbnail and play URIs, duration, size, timestamps and
 * status) plus a failure reason, a count of downloaded bytes and a progress value. Fields are
 * public and mirrored by getters and setters with no checks, so callers own any consistency
 * between size, downloadSize and progress.
 */
package music.tzh.zzyy.weezer.db;

public class DownloadInfo {

    public Long id;
    public Long downloadId;
    public String pId;
    public String title;
    public String description;
    public String thumbnailUrl;
    public Long publishTimestamp;
    public String playUri;
    public String duration;
    public Long size;
    public Long addTime;
    public int status;
    /**
     * Starts as an empty string rather than null on a new instance, but the full constructor and
     * setFailReason can still store null.
     */
    public String failReason = "";
    /**
     * downloadSize and progress are primitives, so they start at 0, unlike size, which is a boxed
     * Long and may be null.
     */
    public long downloadSize;
    /**
     * No range is enforced on progress; any int a caller passes is kept as given.
     */
    public int progress;

    /**
     * Leaves reference fields null except failReason, which keeps its empty-string initializer;
     * numeric primitives stay 0.
     */
    public DownloadInfo() {

    }

    /**
     * The parameter order matches the field order, ending with failReason, downloadSize and
     * progress. Two same-typed neighbours, such as size and addTime, would silently swap if passed
     * in the wrong order.
     */
    public DownloadInfo(Long id, Long downloadId, String pId, String title, String description,
                         String thumbnailUrl, Long publishTimestamp, String playUri,
                         String duration, Long size, Long addTime, int status, String failReason,
                        long downloadSize, int progress) {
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
        this.failReason = failReason;
        this.downloadSize = downloadSize;
        this.progress = progress;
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

    public long getDownloadSize() {
        return downloadSize;
    }

    public String getDuration() {
        return duration;
    }

    public String getFailReason() {
        return failReason;
    }

    public Long getId() {
        return id;
    }

    public String getPId() {
        return this.pId;
    }

    public String getPlayUri() {
        return playUri;
    }

    public int getProgress() {
        return progress;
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

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The parameter is named failedResult but is stored in failReason.
     */
    public void setFailReason(String failedResult) {
        this.failReason = failedResult;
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

    public void setProgress(int progress) {
        this.progress = progress;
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
