package music.tzh.zzyy.weezer.bean;

public class VideoStreamInfo {
    private int bitrate;
    private long contentLength;
    private int fps;
    private int height;
    private int itag;
    private String url;
    private int width;

    public int getBitrate() {
        return this.bitrate;
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public int getFps() {
        return this.fps;
    }

    public int getHeight() {
        return this.height;
    }

    public int getItag() {
        return this.itag;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setItag(int itag) {
        this.itag = itag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
