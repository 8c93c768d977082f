package music.tzh.zzyy.weezer.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MusicClickInfo {
    @Id(autoincrement = true)
    public Long id;

    public String pId;

    //歌曲点击时间
    public long clickTime;

    //歌曲点击次数
    public int count;

    @Generated(hash = 517868881)
    public MusicClickInfo(Long id, String pId, long clickTime, int count) {
        this.id = id;
        this.pId = pId;
        this.clickTime = clickTime;
        this.count = count;
    }

    @Generated(hash = 1877156689)
    public MusicClickInfo() {
    }

    public long getClickTime() {
        return this.clickTime;
    }

    public int getCount() {
        return this.count;
    }

    public Long getId() {
        return this.id;
    }

    public String getPId() {
        return this.pId;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }
}
