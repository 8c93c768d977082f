package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.db.DbController;
import app.callback.SongPlaylistAdapter;
import app.db.SearchHistory;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import server.StandInServer;
import start.MainScreen;

/** The search screen as the home feed's search box opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * Upper bound for each waitFor poll.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
        // Opened last, after the property names the running server.
        activity = MainScreen.open();
    }

    @After
    public void stopServer() {
        System.clearProperty("weezer.server");
        server.stop();
    }

    /** Focusing the home feed's search box opens the search screen. */
    private SearchFragment openSearch() {
        // Focus alone opens the search; the 300 ms idle lets the fragment transaction run before
        // the lookup by the "SearchFragment" tag.
        activity.findViewById(R.id.search_key).requestFocus();
        MainScreen.idle(Duration.ofMillis(300));
        return (SearchFragment) MainScreen.fragment(activity, "SearchFragment");
    }

    private static EditText input(SearchFragment search) {
        return search.getView().findViewById(R.id.search_edit);
    }

    private static List<String> texts(SearchFragment search) {
        // Only shown texts count, so rows scrolled off or in hidden layouts are missing from the
        // list.
        return MainScreen.visibleTexts(search.getView());
    }

    @Test
    public void aResultRowReusedForASongWithoutDescriptionDropsTheLastOne() {
        // Built directly on the activity, with no server: two songs, the second with an empty
        // artist.
        app.callback.MusicListAdapter2 results = new app.callback.MusicListAdapter2(activity);
        results.items.add(new MusicData("nhTidal0001", "Harbor Lights", "Nova Harbor", null, null));
        results.items.add(new MusicData("nhTidal0002", "Salt on the Window", "", null, null));
        app.holders.SearchMusicHolder row = (app.holders.SearchMusicHolder)
                results.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        // One holder bound twice, first to the row with an artist and then to the one without.
        results.onBindViewHolder(row, 0);
        results.onBindViewHolder(row, 1);
        // The subtitle must be empty after the second bind rather than still showing "Nova Harbor"
        // from the first.
        assertEquals("", row.binding.subtitle.getText().toString());
    }

    @Test
    public void typingSuggestsSubmittingShowsResultsAndTheQueryStaysInHistory() {
        SearchFragment search = openSearch();
        input(search).setText("harbor");
        // Suggestions are lowercase ("harbor lights"), while the result title below is "Harbor
        // Lights", so the two waits tell the lists apart.
        assertTrue("no suggestions: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("harbor lights"), WAIT));

        // The search action submits the typed query, as the keyboard's search key does.
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no results: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("Harbor Lights"), WAIT));
        // "Orchard Road" does not match the query, so it must not be among the results.
        assertFalse(texts(search).toString(), texts(search).contains("Orchard Road"));

        // Back leaves the search screen; reopening it then shows the history list again.
        activity.onBackPressed();
        MainScreen.idle(Duration.ofMillis(300));
        SearchFragment again = openSearch();
        assertTrue("history lacks the query: " + texts(again), texts(again).contains("harbor"));
    }

    @Test
    public void clearingHistoryAfterConfirmingEmptiesTheList() {
        // Seeded straight into the database before the screen opens, so the history list shows it
        // on open.
        DbController.getInstance().searchHistoryInfoDao.insertOrReplace(new SearchHistory("copper", null));
        SearchFragment search = openSearch();
        assertTrue(texts(search).toString(), texts(search).contains("copper"));

        // The delete button only asks for confirmation; the entries stay until the dialog's OK is
        // pressed.
        search.getView().findViewById(R.id.search_delete).performClick();
        MainScreen.idle(Duration.ofMillis(200));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation shown", confirm != null && confirm.isShowing());
        confirm.findViewById(R.id.confirm_ok).performClick();
        MainScreen.idle(Duration.ofMillis(200));

        // Both the stored rows and the shown list must be empty afterwards.
        assertEquals(0, DbController.getInstance().searchHistoryInfoDao.count());
        assertFalse(texts(search).toString(), texts(search).contains("copper"));
    }

    /** A tap on a history entry searches its query again, as submitting it does, and keeps it first in the history. */
    @Test
    public void tappingAHistoryEntrySearchesItsQuery() {
        DbController.getInstance().searchHistoryInfoDao.insertOrReplace(new SearchHistory("copper", null));
        // "harbor" is stored after "copper", so copper can only head the descending-Id order if
        // the tap stores it again.
        DbController.getInstance().searchHistoryInfoDao.insertOrReplace(new SearchHistory("harbor", null));
        SearchFragment search = openSearch();
        MainScreen.tap(MainScreen.shownText(search.getView(), "copper"));

        assertTrue("no results: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("Copper Kettle Waltz"), WAIT));
        // The tapped entry's text fills the query box.
        assertEquals("copper", input(search).getText().toString());
        List<SearchHistory> history = DbController.getInstance().searchHistoryInfoDao.queryBuilder()
                .orderDesc(music.tzh.zzyy.weezer.db.genarate.SearchHistoryInfoDao.Properties.Id).list();
        assertEquals("copper", history.get(0).name);
    }

    @Test
    public void anEmptyQueryIsNotSubmitted() {
        SearchFragment search = openSearch();
        assertEquals("Search songs, artists", String.valueOf(input(search).getHint())); // the empty box says what it is for
        // Submitting with nothing typed.
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainScreen.idle(Duration.ofMillis(500));

        // Nothing is saved and the screen keeps showing history, with the result layout hidden.
        assertEquals(0, DbController.getInstance().searchHistoryInfoDao.count());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.search_history_layout).getVisibility());
        assertEquals(View.GONE, search.getView().findViewById(R.id.search_result_layout).getVisibility());
    }

    @Test
    public void aSearchThatCannotReachTheServerShowsTheNetworkErrorView() throws Exception {
        // A server is started only to obtain a free address.
        StandInServer gone = StandInServer.start(0);
        System.setProperty("weezer.server", gone.baseUrl());
        // The property now names that address, while the server from setup keeps running without
        // being named.
        gone.stop(); // nothing answers at that address now
        SearchFragment search = openSearch();
        input(search).setText("harbor");
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View networkError = search.getView().findViewById(R.id.network_layout);
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue("network error view not shown", MainScreen.waitFor(networkError::isShown, WAIT));
    }

    /** The "Video" tab (YouTube web search, a single page here) lists each result once, even after it is shown. */
    @Test
    public void theVideoTabListsEachResultOnce() {
        SearchFragment search = openSearch();
        input(search).setText("harbor");
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no results: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("Harbor Lights"), WAIT));

        // header_youtube switches the results to the video tab.
        search.getView().findViewById(R.id.header_youtube).performClick();
        assertTrue("no video results: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("1840211 views"), WAIT));
        // Any further page request has time to come back and add its rows before the count is
        // taken.
        MainScreen.idle(Duration.ofMillis(1500)); // room for any further page request to come back
        assertTrue("the video results' title: " + texts(search), texts(search).contains("Videos"));

        java.util.List<String> listed = new java.util.ArrayList<>();
        // Titles are gathered from every child adapter, so a repeat across sections is counted as
        // well.
        for (Object section : search.resultLoader.childAdapters) {
            for (Object item : ((app.holders.YoutubeSearchResultAdapter) section).items) {
                listed.add(((music.tzh.zzyy.weezer.bean.keep.MusicData) item).getTitle());
            }
        }
        assertEquals(listed.toString(), 5, listed.size());
        for (String title : new String[] {"Harbor Lights", "Salt on the Window", "Lighthouse Static", "Last Ferry Home", "Harbor Nights"}) {
            assertEquals(listed.toString(), 1, java.util.Collections.frequency(listed, title));
            // On screen each title may appear once, or not at all if it is scrolled off.
            assertTrue(texts(search).toString(), java.util.Collections.frequency(texts(search), title) <= 1);
        }
    }

    @Test
    public void aSectionsShowAllListsTheWholeSectionPageByPage() {
        SearchFragment search = openSearch();
        // A one-letter query matches many songs, enough to need a second page.
        input(search).setText("r");
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no results: " + texts(search), MainScreen.waitFor(() -> MainScreen.shownText(search.getView(), "Songs") != null, WAIT));

        // The "Songs" heading's parent is the header row that holds the show-all button.
        View songsRow = (View) MainScreen.shownText(search.getView(), "Songs").getParent();
        MainScreen.tap(songsRow.findViewById(R.id.songs_more));
        MainScreen.idle(Duration.ofMillis(300));
        // The show-all page is found by its fragment tag once the 300 ms idle has let it be added.
        Fragment all = MainScreen.fragment(activity, "Search_sub_fragment_tag");
        assertTrue("show-all page not opened: " + all, all instanceof SearchSubFragment);

        assertTrue("first page not shown: " + MainScreen.visibleTexts(all.getView()),
                MainScreen.waitFor(() -> MainScreen.visibleTexts(all.getView()).contains("Harbor Lights"), WAIT));
        // The stand-in server pages a filtered search by four: the fifth song comes with the second page, asked for
        // when the last row of the first is shown.
        SongPlaylistAdapter list = ((SearchSubFragment) all).adapter;
        // Four songs on the first page plus one on the second makes five.
        assertTrue("second page missing: " + titles(list), MainScreen.waitFor(() -> list.getItemCount() == 5, WAIT));
        // Only the section's kind (songs, not videos) and only the query's hits, in the server's order.
        assertEquals(List.of("Harbor Lights", "Salt on the Window", "Last Ferry Home", "Orchard Road", "Copper Kettle Waltz"),
                titles(list));
    }

    /** A playlist in the results opens the playlist page, which lists the playlist's songs from the server in order. */
    @Test
    public void tappingAPlaylistResultOpensThePlaylistPageWithItsSongs() {
        SearchFragment search = openSearch();
        input(search).setText("quiet");
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no results: " + texts(search), MainScreen.waitFor(() -> MainScreen.shownText(search.getView(), "Quiet Morning") != null, WAIT));

        // The current song is kept before the tap so that a change can be detected.
        MusicData playing = app.music.player.PlayManager.getInstance().currentMusic;
        MainScreen.tap(MainScreen.shownText(search.getView(), "Quiet Morning"));
        MainScreen.idle(Duration.ofMillis(300));
        // Reference comparison: a queued playlist would have replaced the current song with
        // another object.
        assertTrue("the playlist was queued as a song", playing == app.music.player.PlayManager.getInstance().currentMusic);
        Fragment page = MainScreen.fragment(activity, "playlist_sub_fragment_tag");
        assertTrue("playlist page not opened: " + page, page instanceof app.playlist.PlaylistSubFragment);
        base.BaseAdapter songs = ((app.playlist.PlaylistSubFragment) page).songAdapter;
        // The playlist's songs in the server's order.
        List<String> expected = List.of("Copper Kettle Waltz", "Slow Glaze", "Orchard Road", "Ash and Ember");
        // The check waits for the size first and only then compares the order, so a partly loaded
        // list fails on neither count.
        assertTrue("songs not listed: " + songs.items, MainScreen.waitFor(() -> songs.items.size() == expected.size(), WAIT));
        List<String> listed = new ArrayList<>();
        for (Object o : songs.items) {
            listed.add(((MusicData) o).getTitle());
        }
        assertEquals(expected, listed);
    }

    /**
     * The Artists and Community playlists sections show below Albums (the server's answer ends with two more shelves,
     * which the app skips), and their rows open the artist's page and the playlist's page.
     */
    @Test
    public void theArtistsAndCommunityPlaylistsRowsOpenTheirPages() {
        SearchFragment search = openSearch();
        input(search).setText("harbor");
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no results: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("Harbor Lights"), WAIT));

        // rowUnder scrolls to the section, so rows below the first screen can still be tapped.
        MainScreen.tap(rowUnder(search, "Artists", "Nova Harbor"));
        MainScreen.idle(Duration.ofMillis(300));
        assertTrue("artist page not opened", MainScreen.fragment(activity, "artist_fragment_tag") instanceof detail.ArtistDetailFragment);
        // Back returns to the results before the next section is tried.
        activity.onBackPressed();
        MainScreen.idle(Duration.ofMillis(300));

        MainScreen.tap(rowUnder(search, "Community playlists", "Harbor Songs"));
        MainScreen.idle(Duration.ofMillis(300));
        Fragment page = MainScreen.fragment(activity, "playlist_sub_fragment_tag");
        assertTrue("playlist page not opened: " + page, page instanceof app.playlist.PlaylistSubFragment);
        base.BaseAdapter songs = ((app.playlist.PlaylistSubFragment) page).songAdapter;
        assertTrue("songs not listed: " + songs.items, MainScreen.waitFor(() -> songs.items.size() == 3, WAIT));
    }

    /** Scrolls the results down to the section under the heading and gives its row with the text. */
    private static View rowUnder(SearchFragment search, String heading, String row) {
        androidx.recyclerview.widget.RecyclerView results = search.getView().findViewById(R.id.search_music_recyclerview);
        // Scrolls one position at a time, idling 200 ms after each scroll so it is laid out, until
        // the heading shows or every position has been tried.
        for (int i = 0; MainScreen.shownText(results, heading) == null && i < results.getAdapter().getItemCount(); i++) {
            results.scrollToPosition(i);
            MainScreen.idle(Duration.ofMillis(200));
        }
        assertTrue("no " + heading + " section: " + MainScreen.visibleTexts(results), MainScreen.shownText(results, heading) != null);
        // Starts from the heading's parent and climbs until an ancestor holds the row's text, so
        // the innermost view containing both is used.
        View section = (View) MainScreen.shownText(results, heading).getParent();
        while (MainScreen.shownText(section, row) == null) {
            section = (View) section.getParent();
        }
        return MainScreen.shownText(section, row);
    }

    private static List<String> titles(SongPlaylistAdapter list) {
        // Titles in adapter order, including rows not yet on screen.
        List<String> titles = new ArrayList<>();
        for (Object o : list.items) {
            titles.add(((MusicData) o).getTitle());
        }
        return titles;
    }

    @Test
    public void theSearchBoxShowsTheKeyboardWithFocusAndHidesItWithout() {
        SearchFragment search = openSearch();
        // The shadow reports whether the soft keyboard is currently shown.
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        EditText box = input(search);
        View cancel = search.getView().findViewById(R.id.cancel);
        // Opening the search gives the box focus at once.
        assertTrue("the box has no focus", box.isFocused());

        // Focus moved on (as with a keyboard's tab key): the keyboard goes away at once.
        cancel.requestFocus();
        // Checked with no idle, so the keyboard must be hidden during the focus change itself.
        assertFalse("keyboard not hidden when focus left", keyboard.isSoftInputVisible());

        // Back in the box: the keyboard comes up shortly after.
        box.requestFocus();
        // Showing the keyboard is delayed, so the looper must run before the check.
        MainScreen.idle(Duration.ofMillis(300));
        assertTrue("keyboard not shown on focus", keyboard.isSoftInputVisible());
    }
}
