package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.db.DbController;
import app.db.SearchHistory;

import java.time.Duration;
import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import start.MainScreen;

/** The search screen as the home feed's search box opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private static final Duration WAIT = Duration.ofSeconds(10);

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
        activity = MainScreen.open();
    }

    @After
    public void stopServer() {
        System.clearProperty("weezer.server");
        server.stop();
    }

    /** Focusing the home feed's search box opens the search screen. */
    private SearchFragment openSearch() {
        activity.findViewById(R.id.search_key).requestFocus();
        MainScreen.idle(Duration.ofMillis(300));
        return (SearchFragment) MainScreen.fragment(activity, "SearchFragment");
    }

    private static EditText input(SearchFragment search) {
        return search.getView().findViewById(R.id.search_edit);
    }

    private static List<String> texts(SearchFragment search) {
        return MainScreen.visibleTexts(search.getView());
    }

    @Test
    public void typingSuggestsSubmittingShowsResultsAndTheQueryStaysInHistory() {
        SearchFragment search = openSearch();
        input(search).setText("harbor");
        assertTrue("no suggestions: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("harbor lights"), WAIT));

        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no results: " + texts(search), MainScreen.waitFor(() -> texts(search).contains("Harbor Lights"), WAIT));
        assertFalse(texts(search).toString(), texts(search).contains("Orchard Road"));

        activity.onBackPressed();
        MainScreen.idle(Duration.ofMillis(300));
        SearchFragment again = openSearch();
        assertTrue("history lacks the query: " + texts(again), texts(again).contains("harbor"));
    }

    @Test
    public void clearingHistoryAfterConfirmingEmptiesTheList() {
        DbController.getInstance().searchHistoryInfoDao.insertOrReplace(new SearchHistory("copper", null));
        SearchFragment search = openSearch();
        assertTrue(texts(search).toString(), texts(search).contains("copper"));

        search.getView().findViewById(R.id.search_delete).performClick();
        MainScreen.idle(Duration.ofMillis(200));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation shown", confirm != null && confirm.isShowing());
        confirm.findViewById(R.id.confirm_ok).performClick();
        MainScreen.idle(Duration.ofMillis(200));

        assertEquals(0, DbController.getInstance().searchHistoryInfoDao.count());
        assertFalse(texts(search).toString(), texts(search).contains("copper"));
    }

    @Test
    public void anEmptyQueryIsNotSubmitted() {
        SearchFragment search = openSearch();
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainScreen.idle(Duration.ofMillis(500));

        assertEquals(0, DbController.getInstance().searchHistoryInfoDao.count());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.search_history_layout).getVisibility());
        assertEquals(View.GONE, search.getView().findViewById(R.id.search_result_layout).getVisibility());
    }

    @Test
    public void aSearchThatCannotReachTheServerShowsTheNetworkErrorView() throws Exception {
        StandInServer gone = StandInServer.start(0);
        System.setProperty("weezer.server", gone.baseUrl());
        gone.stop(); // nothing answers at that address now
        SearchFragment search = openSearch();
        input(search).setText("harbor");
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View networkError = search.getView().findViewById(R.id.network_layout);
        assertTrue("network error view not shown", MainScreen.waitFor(networkError::isShown, WAIT));
    }
}
