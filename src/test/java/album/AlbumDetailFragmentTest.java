/*
 * One Robolectric test of the album page. A new local server is started and published as
 * "weezer.server" before MainScreen.open starts the app, and it is stopped after each test. The
 * test waits for the album "Tidal Lights" on the home feed and taps it. It then finds the fragment
 * under "alubum_sub_fragment_tag" and checks which track titles become visible on that page.
 */
package album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.MainScreen;

/** The album page (TaskCallable kind 5) as the home feed's "Albums for you" shelf opens it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailFragmentTest {
    private static final Duration WAIT = Duration.ofSeconds(10);

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
        // Opened only after the property is set, so the app starts with the server address already
        // in place.
        activity = MainScreen.open();
    }

    @After
    public void stopServer() {
        System.clearProperty("weezer.server");
        server.stop();
    }

    @Test
    public void anAlbumOnTheHomeFeedOpensItsTrackList() {
        View screen = activity.getWindow().getDecorView();
        assertTrue(MainScreen.waitFor(() -> MainScreen.shownText(screen, "Tidal Lights") != null, WAIT));
        MainScreen.tap(MainScreen.shownText(screen, "Tidal Lights"));
        // Gives the tap 300 ms to add the album fragment before it is looked up by tag.
        MainScreen.idle(Duration.ofMillis(300));

        Fragment album = MainScreen.fragment(activity, "alubum_sub_fragment_tag");
        assertTrue("album page not opened", album instanceof AlbumDetailFragment);
        // Waits for one track to appear, then takes a single snapshot of the visible texts for the
        // checks below. Each failure message prints that snapshot.
        assertTrue(MainScreen.waitFor(() -> MainScreen.visibleTexts(album.getView()).contains("Lighthouse Static"), WAIT));
        List<String> texts = MainScreen.visibleTexts(album.getView());
        assertTrue(texts.toString(), texts.contains("Harbor Lights"));
        assertTrue(texts.toString(), texts.contains("Salt on the Window"));
        // A title that the server answers with must still stay off this album's list.
        assertFalse(texts.toString(), texts.contains("Last Ferry Home"));
    }
}
