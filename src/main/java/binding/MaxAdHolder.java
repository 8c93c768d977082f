package binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import playerbar.PlayerBarBinding;

/**
 * MainActivity's view binding (layout activity_main): root, banner ad container, the three bottom
 * tabs, the bottom bar that holds them and the mini player bar.
 */
public final class MaxAdHolder {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageButton tabHome;
    public final AppCompatImageButton tabLibrary;
    public final AppCompatImageButton tabSearch;
    public final LinearLayoutCompat bottomBar;
    public final PlayerBarBinding playerBar;

    public MaxAdHolder(ConstraintLayout root, FrameLayout adContainer, AppCompatImageButton tabHome,
                       AppCompatImageButton tabLibrary, AppCompatImageButton tabSearch,
                       LinearLayoutCompat bottomBar, PlayerBarBinding playerBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.tabHome = tabHome;
        this.tabLibrary = tabLibrary;
        this.tabSearch = tabSearch;
        this.bottomBar = bottomBar;
        this.playerBar = playerBar;
    }
}
