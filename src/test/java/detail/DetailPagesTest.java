package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.SearchFragment;
import server.StandInServer;
import start.MainScreen;

/** The artist page (ArtistDetailFragment, MusicRequestTask mode 4) and its "more" list (SearchDetailFragment). */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    /**
     * Upper bound for every wait on server-loaded content.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        server = StandInServer.start(0);
        // Set before the main screen opens, so the address is already in place whenever the app
        // reads it.
        System.setProperty("weezer.server", server.baseUrl());
        activity = MainScreen.open();
    }

    @After
    public void stopServer() {
        // Cleared so a later test never inherits the address of a server that has already stopped.
        System.clearProperty("weezer.server");
        server.stop();
    }

    /** Searches from the home feed's box and taps the artist in the results. */
    private Fragment openArtistFromSearch() {
        // Focusing the home feed's search box is what brings up SearchFragment, which is then
        // looked up by its tag.
        activity.findViewById(R.id.search_key).requestFocus();
        MainScreen.idle(Duration.ofMillis(300));
        SearchFragment search = (SearchFragment) MainScreen.fragment(activity, "SearchFragment");
        EditText input = search.getView().findViewById(R.id.search_edit);
        input.setText("harbor");
        // Acts as the keyboard's search key, which sends the query to the server.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(MainScreen.waitFor(() -> MainScreen.shownText(search.getView(), "Nova Harbor") != null, WAIT));
        MainScreen.tap(MainScreen.shownText(search.getView(), "Nova Harbor"));
        MainScreen.idle(Duration.ofMillis(300));
        Fragment artist = MainScreen.fragment(activity, "artist_fragment_tag");
        assertTrue("artist page not opened", artist instanceof ArtistDetailFragment);
        // The result is not asserted: if Albums never appears, the calling test's own assertions
        // report it.
        MainScreen.waitFor(() -> MainScreen.visibleTexts(artist.getView()).contains("Albums"), WAIT);
        return artist;
    }

    /** The section heading's view, once the page's list is scrolled down to it. */
    private static View heading(Fragment artist, String text) {
        RecyclerView list = artist.getView().findViewById(R.id.list_recycler);
        // RecyclerView only creates views for rows on screen, so an off-screen heading has no view
        // until the list is scrolled. This tries one adapter position at a time and stops as soon
        // as the text shows or every position has been tried; in the second case the method
        // returns null.
        for (int i = 0; MainScreen.shownText(artist.getView(), text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            MainScreen.idle(Duration.ofMillis(200));
        }
        return MainScreen.shownText(artist.getView(), text);
    }

    @Test
    public void anArtistInTheResultsOpensTheArtistPageWithItsSections() {
        Fragment artist = openArtistFromSearch();
        List<String> texts = MainScreen.visibleTexts(artist.getView());
        assertTrue(texts.toString(), texts.contains("Nova Harbor"));
        assertTrue(texts.toString(), texts.contains("Harbor Lights"));
        assertTrue(texts.toString(), texts.contains("Ferry Nights"));
        // The page holds this artist's items only, so a title that must not be listed here is
        // absent.
        assertFalse(texts.toString(), texts.contains("Orchard Road"));
        // Featured on sits further down the page, so it is only found by scrolling.
        assertNotNull("no Featured on section", heading(artist, "Featured on"));
    }

    /** Each section's heading is on its title view; only a section with more (Songs) shows its more control. */
    @Test
    public void sectionHeadingsAreTitlesAndOnlyASectionWithMoreOffersMore() {
        Fragment artist = openArtistFromSearch();
        for (String heading : new String[] {"Songs", "Albums", "Videos", "Featured on"}) {
            View title = heading(artist, heading);
            // Every section reuses the Songs row's title view id, so each heading must sit on
            // songs_title.
            assertEquals(heading, R.id.songs_title, title.getId());
            // The more control is looked up inside the same row as the title.
            View more = ((View) title.getParent()).findViewById(R.id.songs_more);
            // Only for Songs is the expected value true; every other section's more control must
            // be hidden.
            assertEquals(heading, heading.equals("Songs"), more.isShown());
        }

        heading(artist, "Albums").performClick();
        MainScreen.idle(Duration.ofMillis(300));
        // Clicking a heading title opens nothing, so no album page is registered under that tag.
        assertNull("a page opened from the Albums heading", MainScreen.fragment(activity, "alubum_sub_fragment_tag"));
    }

    @Test
    public void aSectionsMoreOpensTheFullListFromTheServer() {
        Fragment artist = openArtistFromSearch();
        List<String> before = MainScreen.visibleTexts(artist.getView());
        // This song is absent from the artist page, so finding it later proves the full list came
        // from the server.
        assertFalse(before.toString(), before.contains("Last Ferry Home"));

        // The Songs title's parent row holds its more control.
        View songs = (View) MainScreen.shownText(artist.getView(), "Songs").getParent();
        songs.findViewById(R.id.songs_more).performClick();
        MainScreen.idle(Duration.ofMillis(300));
        Fragment more = MainScreen.fragment(activity, "artist_sub_fragment_tag");
        assertTrue("more page not opened", more instanceof SearchDetailFragment);
        // On failure the message shows the texts that were visible.
        assertTrue(MainScreen.visibleTexts(more.getView()).toString(),
                MainScreen.waitFor(() -> MainScreen.visibleTexts(more.getView()).contains("Last Ferry Home"), WAIT));
        List<String> texts = MainScreen.visibleTexts(more.getView());
        assertTrue(texts.toString(), texts.contains("Salt on the Window"));
        assertFalse(texts.toString(), texts.contains("Orchard Road"));
    }

    @Test
    public void anAlbumInTheArtistsAlbumsRowOpensTheAlbumPageInsteadOfPlaying() {
        Fragment artist = openArtistFromSearch();
        // Holds the exact object, so the identity check below fails if tapping the album starts
        // any song.
        Object playingBefore = app.music.player.PlayManager.getInstance().currentMusic;
        MainScreen.tap(MainScreen.shownText(artist.getView(), "Ferry Nights"));
        MainScreen.idle(Duration.ofMillis(300));

        Fragment page = MainScreen.fragment(activity, "alubum_sub_fragment_tag");
        assertTrue("album page not opened", page instanceof album.AlbumDetailFragment);
        assertTrue(MainScreen.waitFor(() -> MainScreen.visibleTexts(page.getView()).contains("Last Ferry Home"), WAIT));
        assertTrue("the album was played", playingBefore == app.music.player.PlayManager.getInstance().currentMusic);
    }
}
