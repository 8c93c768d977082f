package music.tzh.zzyy.weezer.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PlaylistSongInfo {
    @Id(autoincrement = true)
    public Long id;

    public String pId;

    //歌曲名
    public String title;

    public String description;

    //封面照片
    public String thumbnailUrl;

    //上传时间戳
    public Long publishTimestamp;

    //播放链接
    public String playUri;

    //所属播放列表id
    public Long playlistId;

    //歌曲时长
    public String duration;

    public int type;

    @Generated(hash = 1880847426)
    public PlaylistSongInfo(Long id, String pId, String title, String description, String thumbnailUrl, Long publishTimestamp, String playUri, Long playlistId, String duration, int type) {
        this.id = id;
        this.pId = pId;
        this.title = title;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
        this.publishTimestamp = publishTimestamp;
        this.playUri = playUri;
        this.playlistId = playlistId;
        this.duration = duration;
        this.type = type;
    }

    @Generated(hash = 973647153)
    public PlaylistSongInfo() {
    }

    public String getDescription() {
        return this.description;
    }

    public String getDuration() {
        return this.duration;
    }

    public Long getId() {
        return this.id;
    }

    public String getPId() {
        return this.pId;
    }

    public String getPlayUri() {
        return this.playUri;
    }

    public Long getPlaylistId() {
        return this.playlistId;
    }

    public Long getPublishTimestamp() {
        return this.publishTimestamp;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri;
    }

    public void setPlaylistId(Long playlistId) {
        this.playlistId = playlistId;
    }

    public void setPublishTimestamp(Long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
