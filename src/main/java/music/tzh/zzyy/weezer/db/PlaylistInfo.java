package music.tzh.zzyy.weezer.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PlaylistInfo {
    @Id(autoincrement = true)
    public Long id;
    //列表名
    public String name;
    //列表照片
    public String thumbnailUrl;
    public int type;
    public String playlistId;
    //是否被修改过
    public boolean isRename;

    @Generated(hash = 1702611592)
    public PlaylistInfo(Long id, String name, String thumbnailUrl, int type, String playlistId, boolean isRename) {
        this.id = id;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.type = type;
        this.playlistId = playlistId;
        this.isRename = isRename;
    }

    @Generated(hash = 1817631232)
    public PlaylistInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsRename() {
        return this.isRename;
    }

    public String getName() {
        return this.name;
    }

    public String getPlaylistId() {
        return this.playlistId;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public int getType() {
        return this.type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRename(boolean isRename) {
        this.isRename = isRename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
