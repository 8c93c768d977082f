// Stand-in for the player controller TaskDispatcher's search-result kind plays a tapped song through.
package player;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public class PlayerController {
    private static final PlayerController INSTANCE = new PlayerController();
    public MusicData current;

    public static PlayerController getInstance() {
        return INSTANCE;
    }

    public void play(MusicData data) {
        current = data;
    }
}
