package listeners;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Song events that DbController sends to its registered music listeners.
 */
public interface MusicActionListener {
    /**
     * A stored song changed (renamed, favourite or download state); sent by
     * DbController.notifyMusicChanged.
     */
    void onMusicRenamed(MusicData musicData);

    /**
     * A local song was marked deleted; sent by DbController.saveLocalAudio.
     */
    void onMusicDeleted(MusicData musicData);
}
