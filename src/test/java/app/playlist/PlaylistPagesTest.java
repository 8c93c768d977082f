/*
 * Drives the app's library and playlist screens under Robolectric. Each test seeds the database
 * through the DbController singleton, taps views, and then checks both the shown texts and the
 * stored rows. Before each test a fresh StandInServer is started and its base URL is put in the
 * weezer.server system property, and only then does MainScreen.open start the activity. The
 * helpers share the activity field: screen reads the visible texts, shows polls for a text,
 * tapText and click act and then idle the main looper for STEP, and songMenu and confirm open a
 * row's sheet and accept its confirmation dialog.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.db.PlaylistInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;
import start.MainScreen;

/** The user's own playlists through the library tab, the playlist page, its menu sheet and the add-songs pages. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistPagesTest {
    /**
     * Idle time after each tap, so that posted work and newly shown dialogs settle before the next
     * lookup or assertion.
     */
    private static final Duration STEP = Duration.ofMillis(500);
    /**
     * Upper bound for the polling in shows and in the explicit waitFor calls; a condition still
     * false after it makes the assertion fail.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    private StandInServer server;
    private MainActivity activity;

    /**
     * The property is set before MainScreen.open, so it is already in place when the app starts.
     */
    @Before
    public void startServerAndApp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
        activity = MainScreen.open();
    }

    /**
     * Clears the property before stopping the server, so a later test never sees this test's URL.
     */
    @After
    public void stopServer() {
        System.clearProperty("weezer.server");
        server.stop();
    }

    /**
     * Recomputed on every call, so the lambdas passed to waitFor see the screen as it is at each
     * poll.
     */
    private List<String> screen() {
        return MainScreen.visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * Returns false on timeout instead of throwing, so callers can put the current screen texts in
     * their own assertion message.
     */
    private boolean shows(String text) {
        return MainScreen.waitFor(() -> screen().contains(text), WAIT);
    }

    /**
     * Fails with the current screen texts if the text never appears; otherwise it taps the view
     * that MainScreen.shownText finds for it.
     */
    private void tapText(String text) {
        assertTrue(text + " not shown: " + screen(), shows(text));
        MainScreen.tap(MainScreen.shownText(activity.getWindow().getDecorView(), text));
        MainScreen.idle(STEP);
    }

    /**
     * The id must be in the activity's current view tree, since findViewById returning null would
     * make performClick throw.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        MainScreen.idle(STEP);
    }

    /**
     * Takes the sheet's name input as the first EditText in a depth-first walk of the dialog
     * window's views.
     */
    private static EditText nameField(Dialog sheet) {
        return firstEditText(sheet.getWindow().getDecorView());
    }

    /**
     * Walks children in index order and returns the first match, or null when the subtree holds no
     * EditText.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A playlist stored as the new-playlist sheet stores it, then opened from the library tab. */
    private void openStoredPlaylist(String name) {
        // The null id lets the DAO assign one; the playlist is then reached the way a user would,
        // through the library tab and its name.
        DbController.getInstance().savePlaylist(new PlaylistInfo(null, name, "", 0, "", false));
        click(R.id.tab_library);
        tapText(name);
    }

    /** Opens the song sheet from the more button of the playlist page's row that shows title. */
    private Dialog songMenu(String title) {
        assertTrue(title + " not shown: " + screen(), shows(title));
        // Climbs from the title text up through its parents until a view whose subtree contains
        // the more button, which is the row holding that title.
        View row = MainScreen.shownText(activity.getWindow().getDecorView(), title);
        while (row.findViewById(R.id.audio_more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.audio_more).performClick();
        MainScreen.idle(STEP);
        // The sheet that the more button opened is taken as the latest dialog Robolectric has
        // recorded.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the sheet row, which opens a confirmation dialog, then presses its OK button; the
     * second latest-dialog lookup comes after the idle so that it finds the confirmation and not
     * the sheet.
     */
    private void confirm(Dialog sheet, int row) {
        sheet.findViewById(row).performClick();
        MainScreen.idle(STEP);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        MainScreen.idle(STEP);
    }

    @Test
    public void theLibraryRowsShowTheirWordsAndTheirOwnCounts() {
        DbController.getInstance().saveMyLike(new MusicData("lk1", "Liked One", "Tom Bay", "", ""));
        DbController.getInstance().saveMyLike(new MusicData("lk2", "Liked Two", "Tom Bay", "", ""));
        // The 2 after the sizes is the status that the offline-tab test in verify mode gives a
        // finished download, so this row counts toward the Downloads count.
        DbController.getInstance().saveDownload(new DownloadInfo(null, 1L, "dl1", "Down One", "Tom Bay", "", 0L, "", "", 10L, 0L, 2, "", 0, 100));
        click(R.id.tab_library);
        // The three library rows must appear as one contiguous run in this order, each label
        // directly followed by its own count: two likes, no local songs and one download.
        List<String> rows = Arrays.asList("Liked songs", "2 songs", "Local music", "0 songs", "Downloads", "1 songs");
        assertTrue(screen().toString(), MainScreen.waitFor(() -> Collections.indexOfSubList(screen(), rows) >= 0, WAIT));
    }

    @Test
    public void onlyTheUsersOwnPlaylistsOfferThePlaylistMenu() {
        DbController.getInstance().saveMyLike(new MusicData("lk1", "Liked One", "Tom Bay", "", ""));
        click(R.id.tab_library);
        click(R.id.liked_layout);
        assertTrue(screen().toString(), shows("Liked One"));
        // The Liked page is a built-in list and must hide the header's more button, while a stored
        // playlist's page must show it.
        assertFalse(activity.findViewById(R.id.header_more).isShown());
        // Back returns to the library tab so that the stored playlist can be opened from there.
        activity.onBackPressed();
        MainScreen.idle(STEP);

        openStoredPlaylist("Road Trip");
        assertTrue(activity.findViewById(R.id.header_more).isShown());
    }

    @Test
    public void aSongRemovedThroughItsMenuLeavesThePlaylistButOnlyOnTheUsersOwnPlaylists() {
        // savePlaylist returns the new row's id, which is used to add songs and later to read the
        // playlist back.
        long id = DbController.getInstance().savePlaylist(new PlaylistInfo(null, "Road Trip", "", 0, "", false));
        DbController.getInstance().addSongToPlaylist(new MusicData("rt1", "Song One", "Tom Bay", "", ""), id);
        DbController.getInstance().addSongToPlaylist(new MusicData("rt2", "Song Two", "Tom Bay", "https://img/rt2.jpg", ""), id);
        click(R.id.tab_library);
        tapText("Road Trip");
        Dialog sheet = songMenu("Song One");
        // On one of the user's playlists, the song sheet offers removal from the playlist.
        assertTrue(sheet.findViewById(R.id.remove_from_playlist_layout).isShown());
        confirm(sheet, R.id.remove_from_playlist_layout);

        // One song is left in the database, and the open page drops the row and updates its count
        // without being reopened.
        assertEquals(1, DbController.getInstance().getPlaylistSongs(id).size());
        assertFalse(screen().toString(), screen().contains("Song One"));
        assertTrue(screen().toString(), screen().contains("Song Two"));
        assertTrue(screen().toString(), screen().contains("1 songs"));
        confirm(songMenu("Song Two"), R.id.remove_from_playlist_layout); // the last one

        assertEquals(0, DbController.getInstance().getPlaylistSongs(id).size());
        assertFalse(screen().toString(), screen().contains("Song Two"));
        assertTrue(screen().toString(), screen().contains("0 songs"));
        assertEquals("", DbController.getInstance().playlistInfoDao.load(id).thumbnailUrl); // no cover left

        // The like is saved before going back, so the Liked page lists the song when it is opened;
        // there, the same sheet must hide the remove row.
        DbController.getInstance().saveMyLike(new MusicData("lk1", "Liked One", "Tom Bay", "", ""));
        activity.onBackPressed();
        MainScreen.idle(STEP);
        click(R.id.liked_layout);
        assertFalse(songMenu("Liked One").findViewById(R.id.remove_from_playlist_layout).isShown());
    }

    @Test
    public void aRowsLikeIconOnTheLikedPageUnlikesAndLikesItsSong() {
        MusicData song = new MusicData("lk1", "Liked One", "Tom Bay", "", "");
        DbController.getInstance().saveMyLike(song);
        click(R.id.tab_library);
        click(R.id.liked_layout);
        assertTrue(screen().toString(), shows("Liked One"));
        View row = MainScreen.shownText(activity.getWindow().getDecorView(), "Liked One");
        // Climbs from the title up to the row that holds the like icon.
        while (row.findViewById(R.id.icon_liked) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.icon_liked).performClick();
        // Each click toggles the stored like with no idle in between: the first click removes it
        // and the second stores it again.
        assertEquals(null, DbController.getInstance().getMyLikeInfo(song));
        row.findViewById(R.id.icon_liked).performClick();
        assertTrue(DbController.getInstance().getMyLikeInfo(song) != null);
    }

    @Test
    public void aDownloadDeletedThroughItsMenuLeavesTheDownloadsPage() {
        DbController.getInstance().saveDownload(new DownloadInfo(null, 1L, "dl1", "Down One", "Tom Bay", "", 0L, "", "", 10L, 0L, 2, "", 0, 100));
        DbController.getInstance().saveDownload(new DownloadInfo(null, 2L, "dl2", "Down Two", "Tom Bay", "", 0L, "", "", 10L, 0L, 2, "", 0, 100));
        click(R.id.tab_library);
        click(R.id.offline_layout);
        // On the downloads page, the song sheet's download row deletes the download after
        // confirmation.
        confirm(songMenu("Down One"), R.id.download_layout);

        // The download is looked up by song id alone; the other MusicData fields are left empty.
        assertEquals(null, DbController.getInstance().getDownloadInfo(new MusicData("dl1", "", "", "", "")));
        assertFalse(screen().toString(), screen().contains("Down One"));
        assertTrue(screen().toString(), screen().contains("Down Two"));
    }

    @Test
    public void aPlaylistWithSongsIsDeletedWithoutReloadingTheGoneCover() {
        long id = DbController.getInstance().savePlaylist(new PlaylistInfo(null, "Kitchen Mix", "", 0, "", false));
        DbController.getInstance().addSongToPlaylist(new MusicData("km1", "Kit One", "Tom Bay", "", ""), id);
        click(R.id.tab_library);
        tapText("Kitchen Mix");
        assertTrue(screen().toString(), shows("Kit One"));
        // Logs are cleared just before the delete, so only entries written from the delete onward
        // are checked.
        ShadowLog.clear();
        click(R.id.header_more);
        confirm(ShadowDialog.getLatestDialog(), R.id.delete_layout);

        assertEquals(0, DbController.getInstance().playlistInfoDao.count());
        // Fails if any logged throwable's stack trace passes through loadOwnPlaylistCover after
        // the playlist and its songs are gone.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.throwable != null && Log.getStackTraceString(item.throwable).contains("loadOwnPlaylistCover"));
        }
    }

    @Test
    public void aPlaylistCreatedFromTheLibraryTabIsListedThere() {
        click(R.id.tab_library);
        // Opens the new-playlist sheet; the latest dialog is then that sheet.
        click(R.id.add_playlist_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        nameField(sheet).setText("Road Trip");
        sheet.findViewById(R.id.edit_name_save).performClick();
        MainScreen.idle(STEP);

        // Saving a non-blank name closes the sheet, stores exactly one playlist and lists it on
        // the library tab.
        assertFalse(sheet.isShowing());
        assertTrue(screen().toString(), shows("Road Trip"));
        assertEquals(1, DbController.getInstance().playlistInfoDao.count());
    }

    @Test
    public void aPlaylistOnTheHomesOwnRowOpensItsPageWithItsSongs() {
        long id = DbController.getInstance().savePlaylist(new PlaylistInfo(null, "Porch Mix", "", 0, "", false));
        MusicData song = new MusicData("porch1", "Porch Song Nine", "Tom Bay", "", "");
        DbController.getInstance().addSongToPlaylist(song, id);
        DbController.getInstance().saveFavorite(song); // a favourite gives the home its own row, which lists the playlists
        // The activity is opened again after the playlist and the favourite are stored, so the
        // home screen is built with both already present.
        activity = MainScreen.open();
        ((RecyclerView) activity.findViewById(R.id.rv)).scrollToPosition(0);
        tapText("Porch Mix");
        assertTrue(screen().toString(), shows("Porch Song Nine"));
    }

    @Test
    public void theLibrarysLocalMusicRowOpensAPageTitledLocalMusic() {
        click(R.id.tab_library);
        tapText("Local music");
        // Reads texts from the playlist page fragment alone, found by its tag, so the library
        // row's own label cannot satisfy the check.
        List<String> page = MainScreen.visibleTexts(MainScreen.fragment(activity, "playlist_sub_fragment_tag").getView());
        assertTrue(page.toString(), page.contains("Local music"));
    }

    @Test
    public void aBlankNameCreatesNoPlaylistAndKeepsTheSheetOpen() {
        click(R.id.tab_library);
        click(R.id.add_playlist_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Whitespace alone counts as blank: the sheet stays open and nothing is stored.
        nameField(sheet).setText("   ");
        sheet.findViewById(R.id.edit_name_save).performClick();
        MainScreen.idle(STEP);

        assertTrue(sheet.isShowing());
        assertEquals(0, DbController.getInstance().playlistInfoDao.count());
    }

    @Test
    public void aLikedSongAddedOnTheAddSongsPagesShowsOnThePlaylistPage() {
        DbController.getInstance().saveMyLike(new MusicData("nhTidal0001", "Harbor Lights", "Nova Harbor", "", ""));
        openStoredPlaylist("Road Trip");
        // The new playlist starts empty, so the liked song must not be on its page yet.
        assertFalse(screen().toString(), screen().contains("Harbor Lights"));

        click(R.id.btn_add_songs);
        tapText("Liked songs");
        assertTrue(screen().toString(), shows("Harbor Lights"));
        click(R.id.playlistIcon); // the song's add icon
        // Two backs go from the liked list to the add-songs page and then to the playlist page,
        // which must now show the added song and a count of 1.
        activity.onBackPressed();
        activity.onBackPressed();
        MainScreen.idle(STEP);

        assertTrue(MainScreen.fragment(activity, "playlist_sub_fragment_tag").isVisible());
        assertTrue(screen().toString(), shows("Harbor Lights"));
        assertTrue(screen().toString(), screen().contains("1 songs"));
    }

    @Test
    public void aPlaylistCardOnTheAddSongsPageDropsTheLastCardsGapWhenReusedHigherUp() {
        // The adapter is built and bound directly, outside any screen, with a plain RecyclerView
        // as the parent for the holder.
        app.callback.HomeItemAdapter cards = new app.callback.HomeItemAdapter(activity, 1);
        java.util.ArrayList<music.tzh.zzyy.weezer.bean.PlaylistData> playlists = new java.util.ArrayList<>();
        for (long id = 1; id <= 3; id++) {
            // Three playlist cards with ids 1 to 3, so position 2 is the last card.
            playlists.add(new music.tzh.zzyy.weezer.bean.PlaylistData(id, "", "List " + id, "", 4));
        }
        cards.setData(playlists);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // One holder is bound to the last card and then rebound to position 0, as happens when a
        // view is reused: the bottom margin must be positive for the last card and reset to 0 for
        // the first instead of being carried over.
        RecyclerView.ViewHolder card = cards.onCreateViewHolder(list, 0);
        cards.onBindViewHolder(card, 2);
        assertTrue(((ViewGroup.MarginLayoutParams) card.itemView.getLayoutParams()).bottomMargin > 0);
        cards.onBindViewHolder(card, 0);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) card.itemView.getLayoutParams()).bottomMargin);
    }

    @Test
    public void renamingThroughThePlaylistMenuRenamesThePlaylist() {
        openStoredPlaylist("Road Trip");
        click(R.id.header_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_layout).performClick();
        MainScreen.idle(STEP);
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename sheet opens pre-filled with the current name.
        assertEquals("Road Trip", nameField(rename).getText().toString());
        nameField(rename).setText("Night Drive");
        rename.findViewById(R.id.edit_name_save).performClick();
        MainScreen.idle(STEP);

        assertTrue(screen().toString(), shows("Night Drive"));
        assertFalse(screen().toString(), screen().contains("Road Trip"));
        // Only one playlist is stored, so loadAll().get(0) is the renamed one.
        assertEquals("Night Drive", DbController.getInstance().playlistInfoDao.loadAll().get(0).name);
    }

    @Test
    public void deletingThroughThePlaylistMenuAfterConfirmingRemovesIt() {
        openStoredPlaylist("Road Trip");
        click(R.id.header_more);
        // Delete first opens a confirmation; the playlist is removed only after OK is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        MainScreen.idle(STEP);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        MainScreen.idle(STEP);

        assertEquals(0, DbController.getInstance().playlistInfoDao.count());
        assertFalse(screen().toString(), screen().contains("Road Trip"));
    }

    /** An online playlist longer than a page: the first page fills more than the screen, and scrolling down loads the rest. */
    @Test
    public void scrollingALongOnlinePlaylistLoadsItsNextPage() {
        // Focuses the search key view first, then types into the search edit box and fires the IME
        // search action the way a keyboard would.
        activity.findViewById(R.id.search_key).requestFocus();
        MainScreen.idle(STEP);
        EditText box = activity.findViewById(R.id.search_edit);
        box.setText("repeat");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        tapText("On Repeat");
        PlaylistSubFragment page = (PlaylistSubFragment) MainScreen.fragment(activity, "playlist_sub_fragment_tag");
        // The first page holds 25 songs; after the swipe the list must reach 33, so the next page
        // adds 8 songs, the last of them at index 32.
        assertTrue("first page not listed", MainScreen.waitFor(() -> page.songAdapter.items.size() == 25, WAIT));
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // The list must be able to scroll down; otherwise the swipe could not reach the point
        // where the next page is loaded.
        assertTrue("the first page does not fill the screen", list.canScrollVertically(1));

        swipeUp(list);
        assertTrue("next page not loaded: " + page.songAdapter.items.size(), MainScreen.waitFor(() -> page.songAdapter.items.size() == 33, WAIT));
        assertEquals("Ash and Ember", ((MusicData) page.songAdapter.items.get(32)).getTitle());
    }

    /** A finger drawn up the view, as a user scrolls a list down. */
    private static void swipeUp(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        // Drags along the vertical centre line from 90% to 10% of the height; for a view 1000 px
        // tall the finger goes from 900 to 100.
        float x = view.getWidth() / 2f, from = view.getHeight() * 0.9f, to = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 20 ms apart, each covering a tenth of the distance; with 1000 px that is 80 px
        // per step.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // The finger lifts at 400 ms, 200 ms after the last move, at the end point.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, x, to, 0));
        MainScreen.idle(STEP);
    }
}
