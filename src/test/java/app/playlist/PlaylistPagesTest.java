package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.PlaylistInfo;

import java.time.Duration;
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

import server.StandInServer;
import start.MainScreen;

/** The user's own playlists through the library tab, the playlist page, its menu sheet and the add-songs pages. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistPagesTest {
    private static final Duration STEP = Duration.ofMillis(500);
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

    private List<String> screen() {
        return MainScreen.visibleTexts(activity.getWindow().getDecorView());
    }

    private boolean shows(String text) {
        return MainScreen.waitFor(() -> screen().contains(text), WAIT);
    }

    private void tapText(String text) {
        assertTrue(text + " not shown: " + screen(), shows(text));
        MainScreen.tap(MainScreen.shownText(activity.getWindow().getDecorView(), text));
        MainScreen.idle(STEP);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        MainScreen.idle(STEP);
    }

    private static EditText nameField(Dialog sheet) {
        return firstEditText(sheet.getWindow().getDecorView());
    }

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
        DbController.getInstance().savePlaylist(new PlaylistInfo(null, name, "", 0, "", false));
        click(R.id.tab_library);
        tapText(name);
    }

    @Test
    public void aPlaylistCreatedFromTheLibraryTabIsListedThere() {
        click(R.id.tab_library);
        click(R.id.add_playlist_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        nameField(sheet).setText("Road Trip");
        sheet.findViewById(R.id.edit_name_save).performClick();
        MainScreen.idle(STEP);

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
        activity = MainScreen.open();
        ((RecyclerView) activity.findViewById(R.id.rv)).scrollToPosition(0);
        tapText("Porch Mix");
        assertTrue(screen().toString(), shows("Porch Song Nine"));
    }

    @Test
    public void theLibrarysLocalMusicRowOpensAPageTitledLocalMusic() {
        click(R.id.tab_library);
        tapText("Local music");
        List<String> page = MainScreen.visibleTexts(MainScreen.fragment(activity, "playlist_sub_fragment_tag").getView());
        assertTrue(page.toString(), page.contains("Local music"));
    }

    @Test
    public void aBlankNameCreatesNoPlaylistAndKeepsTheSheetOpen() {
        click(R.id.tab_library);
        click(R.id.add_playlist_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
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
        assertFalse(screen().toString(), screen().contains("Harbor Lights"));

        click(R.id.btn_add_songs);
        tapText("Liked songs");
        assertTrue(screen().toString(), shows("Harbor Lights"));
        click(R.id.playlistIcon); // the song's add icon
        activity.onBackPressed();
        activity.onBackPressed();
        MainScreen.idle(STEP);

        assertTrue(MainScreen.fragment(activity, "playlist_sub_fragment_tag").isVisible());
        assertTrue(screen().toString(), shows("Harbor Lights"));
        assertTrue(screen().toString(), screen().contains("1 songs"));
    }

    @Test
    public void renamingThroughThePlaylistMenuRenamesThePlaylist() {
        openStoredPlaylist("Road Trip");
        click(R.id.header_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_layout).performClick();
        MainScreen.idle(STEP);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("Road Trip", nameField(rename).getText().toString());
        nameField(rename).setText("Night Drive");
        rename.findViewById(R.id.edit_name_save).performClick();
        MainScreen.idle(STEP);

        assertTrue(screen().toString(), shows("Night Drive"));
        assertFalse(screen().toString(), screen().contains("Road Trip"));
        assertEquals("Night Drive", DbController.getInstance().playlistInfoDao.loadAll().get(0).name);
    }

    @Test
    public void deletingThroughThePlaylistMenuAfterConfirmingRemovesIt() {
        openStoredPlaylist("Road Trip");
        click(R.id.header_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        MainScreen.idle(STEP);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        MainScreen.idle(STEP);

        assertEquals(0, DbController.getInstance().playlistInfoDao.count());
        assertFalse(screen().toString(), screen().contains("Road Trip"));
    }
}
