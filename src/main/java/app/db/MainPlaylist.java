/*
 * Row holder for one top-level playlist summary. DbController uses type 0 for the downloaded
 * category, 1 for liked songs and 2 for user playlists, and refreshes songCount, coverUrl and
 * updateTime as their contents change.
 */
package app.db;

public final class MainPlaylist {
    public long updateTime;
    public Long localPlaylistId;
    public String serverPlaylistId;
    public String name;

    public String coverUrl;
    public int songCount;
    public int type;
    public Long id;

    public MainPlaylist(Long id, Long localPlaylistId, String serverPlaylistId, String name,
                        String coverUrl, int type, int songCount, long updateTime) {
        this.id = id;
        this.localPlaylistId = localPlaylistId;
        this.serverPlaylistId = serverPlaylistId;
        this.name = name;
        this.coverUrl = coverUrl;
        this.type = type;
        this.songCount = songCount;
        this.updateTime = updateTime;
    }
}
