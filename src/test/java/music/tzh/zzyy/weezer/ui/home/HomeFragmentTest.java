package music.tzh.zzyy.weezer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ads2.RemoteConfigHelper;
import app.callback.HomeAdapter;
import app.playlist.PlaylistSubFragment;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import start.MainScreen;
import start.RemoteConfigValues;

/** The home feed as MainActivity shows it: the server's shelves, the chart row and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Upper bound for each MainScreen.waitFor poll in these tests.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);
    /** The stand-in catalog's home shelves, in the order it serves them. */
    private static final List<String> SHELVES = Arrays.asList("Quick picks", "Albums for you", "Mixed for you", "Artists you may like", "New releases");

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server on a system-chosen port, and its URL is set before any
        // screen opens.
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("weezer.server");
        server.stop();
        // An empty map brings back the bundled defaults only, so an update_window set by one test
        // cannot show a dialog in the next.
        remoteConfig(Collections.emptyMap());
    }

    /** Sets the remote config's values (the bundled defaults plus these) and makes them active, as a fetch would. */
    private static void remoteConfig(Map<String, String> values) throws Exception {
        // The values are stored first and then activated, so a read made after this call already
        // sees them.
        RemoteConfigValues.set(values);
        ((FirebaseRemoteConfig) RemoteConfigHelper.getInstance().config).fetchAndActivate();
    }

    private static HomeFragment home(MainActivity activity) {
        // Returns the first HomeFragment the activity's fragment manager holds; an AssertionError
        // makes the test fail at once if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home");
    }

    /** Scrolls the home's list to its last row, as a user reaching the bottom does (the next page loads there). */
    private static boolean scrolledToBottom(HomeFragment home) {
        RecyclerView list = home.getView().findViewById(R.id.rv);
        // With an empty adapter this asks for position -1.
        list.scrollToPosition(home.musicAdapter.getItemCount() - 1);
        // Always true, so it can sit before && inside a waitFor condition: every poll scrolls
        // again and so reaches rows that loaded since the last one.
        return true;
    }

    private static List<String> rowTitles(HomeAdapter adapter) {
        List<String> titles = new ArrayList<>();
        // Each row's artistName serves as its shelf title; the cast expects every item to be a
        // YoutubeMusicData.
        for (Object row : adapter.items) {
            titles.add(((YoutubeMusicData) row).artistName);
        }
        return titles;
    }

    private static YoutubeMusicData row(String title) {
        // A bare row with only a title and an empty track list, enough for the adapter to place
        // it.
        YoutubeMusicData row = new YoutubeMusicData();
        row.artistName = title;
        row.tracks = new ArrayList<>();
        return row;
    }

    @Test
    public void theShelvesComeInTheServersOrderAboveTheChartRow() {
        HomeFragment home = home(MainScreen.open());
        HomeAdapter rows = home.musicAdapter;
        // Waits until the fourth shelf has been loaded by scrolling; on failure the message lists
        // the titles loaded so far.
        assertTrue(rowTitles(rows).toString(), MainScreen.waitFor(() -> scrolledToBottom(home) && rowTitles(rows).contains("Artists you may like"), WAIT));
        List<String> titles = rowTitles(rows);
        // The chart row must come last, whatever number of shelves has loaded.
        assertEquals("Trending", titles.get(titles.size() - 1));
        // The rows above it must match a prefix of SHELVES of the same length: with five rows, the
        // first four must be the first four shelves in order.
        assertEquals(SHELVES.subList(0, titles.size() - 1), titles.subList(0, titles.size() - 1));

        // the channel feed the home falls back to goes in the same way
        HomeAdapter channel = new HomeAdapter(rows.context);
        // The channel adapter starts with only the chart row, so the check below shows where the
        // feed's rows go.
        channel.setData(new ArrayList<>(Collections.singletonList(row("Trending"))));
        YoutubeMusicHomeData feed = new YoutubeMusicHomeData();
        feed.items = new ArrayList<>(Arrays.asList(row("First"), row("Second")));
        // After onSuccess with a two-row feed, those rows must stand before the existing chart
        // row, in feed order.
        new p_2(channel, 6).onSuccess(feed);
        assertEquals(Arrays.asList("First", "Second", "Trending"), rowTitles(channel));
    }

    @Test
    public void aChartOfTheChartRowOpensItsPageWithTheChartsSongs() {
        MainActivity activity = MainScreen.open();
        View screen = activity.getWindow().getDecorView();
        HomeFragment home = home(activity);
        // Scrolls on every poll until the chart row's "Global chart" entry is shown.
        assertTrue(MainScreen.waitFor(() -> scrolledToBottom(home) && MainScreen.shownText(screen, "Global chart") != null, WAIT));
        MainScreen.tap(MainScreen.shownText(screen, "Global chart"));
        // The page is found by its fragment tag, and the wait covers the transaction that adds it.
        assertTrue(MainScreen.waitFor(() -> MainScreen.fragment(activity, "playlist_sub_fragment_tag") instanceof PlaylistSubFragment, WAIT));
        View page = MainScreen.fragment(activity, "playlist_sub_fragment_tag").getView();
        assertTrue(MainScreen.visibleTexts(page).toString(), MainScreen.waitFor(() -> MainScreen.shownText(page, "Finch on the Wire") != null, WAIT));
        // A fragment with that tag present means the tap started playback instead of only opening
        // the page.
        assertNull("the chart was played", MainScreen.fragment(activity, "VerifyPlayControlFragment"));
    }

    @Test
    public void anUpdateTheRemoteConfigOffersShowsADialogWithItsWords() throws Exception {
        // Set before the screen opens so that the app reads the value on its start.
        remoteConfig(Collections.singletonMap("update_window", "2"));
        MainScreen.open();
        // ShadowDialog.getLatestDialog gives the most recently created dialog, or null when none
        // has been made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no update dialog", dialog != null && dialog.isShowing());
        // The exact texts in layout order: the message first, then the button.
        assertEquals(Arrays.asList("A new version is available.", "Update"), MainScreen.visibleTexts(dialog.getWindow().getDecorView()));
    }
}
