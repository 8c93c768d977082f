/*
 * Opens MusicDialogs sheets on a bare AppCompatActivity and drives them by clicking views by id.
 * It reads the results back from the database through DbController and from the queue through
 * PlayManager. The helpers do the driving: click performs a click and drains the main looper so
 * any dialog the click opens exists, ShadowDialog.getLatestDialog then returns that dialog, row
 * lays out a RecyclerView so its holders exist, and texts gathers the visible words of a view
 * tree. Before each test the PlayManager and DbController statics are cleared, so both singletons
 * are rebuilt for that test.
 */
package app.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.DbController;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The song sheets reached from a song's menu (MusicDialogs.showSongDetail) and from the player (the play queue):
 * rename, song details, add to playlist and the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicDialogsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        PlayManager.instance = null;
        DbController.instance = null;
        DbController.daoMaster = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void renameRefusesABlankTitleAndSavesTheNewOne() {
        MusicData song = fresh("a");
        MusicData queued = fresh("a"); // the queue holds its own copy of the song
        PlayManager.getInstance().setPlaylist(0, new ArrayList<>(Arrays.asList(queued)));

        // Clicking the rename row opens a second dialog, which getLatestDialog returns. Its text
        // field starts with the song's current title.
        click(MusicDialogs.showSongDetail(activity, song, null, 0, true, false, "test"), R.id.rename_layout);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.dialog_content);
        assertEquals("Song a", name.getText().toString());

        // A whitespace-only title is refused: the dialog stays open and nothing is written to
        // LOCAL_AUDIO_INFO.
        name.setText("   ");
        click(rename, R.id.dialog_confirm);
        assertTrue(rename.isShowing());
        assertNull(localName(song));

        // An empty field disables the confirm button itself.
        name.setText("");
        assertFalse(rename.findViewById(R.id.dialog_confirm).isEnabled());
        name.setText("Night Swim");
        click(rename, R.id.dialog_confirm);

        assertFalse(rename.isShowing());
        // The new name has to reach three places: the LOCAL_AUDIO_INFO row, the MusicData given to
        // the sheet, and the separate copy held by the play queue.
        assertEquals("Night Swim", localName(song));
        assertEquals("Night Swim", song.getTitle());
        assertEquals("Night Swim", PlayManager.getInstance().playlist.get(0).getTitle());
    }

    @Test
    public void theSongMenusRowsReadWhatTheyDoAndDeleteAsksAboutTheSong() {
        Dialog menu = MusicDialogs.showSongDetail(activity, fresh("a"), null, 0, true, true, "test");
        // texts collects only visible, non-empty TextViews, so each row label must be both present
        // and shown.
        List<String> texts = texts(menu.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Song a", "Nova Harbor", "Play next", "Add to playlist",
                "Like", "Download", "Rename", "Delete", "Details", "Cancel")));

        // Delete does not act at once; it opens a confirmation dialog that names what is being
        // deleted.
        click(menu, R.id.delete_layout);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Delete this song?"));
    }

    @Test
    public void songDetailsShowTitleArtistAndLength() {
        MusicData song = fresh("a");
        song.setDurationTime("3:35");

        click(MusicDialogs.showSongDetail(activity, song, null, 0, true, false, "test"), R.id.detail_layout);
        List<String> texts = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Song a", "Nova Harbor", "3:35")));
    }

    @Test
    public void addToPlaylistListsTheLocalPlaylistsAndAddsTheSongToTheTappedOne() {
        MusicData song = fresh("a");
        // savePlaylist returns the row id, which is used below to read back the playlist's songs.
        long playlistId = DbController.getInstance().savePlaylist(new PlaylistInfo(null, "Road trip", "", 0, "", false));

        click(MusicDialogs.showSongDetail(activity, song, null, 0, true, false, "test"), R.id.add_to_playlist_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.playlist_recyclerview);
        // The playlist list fills asynchronously, so await polls until the adapter has items,
        // idling the main looper between sleeps.
        await(() -> list.getAdapter().getItemCount() > 0);
        List<?> items = ((app.callback.HomeItemAdapter) list.getAdapter()).items;
        // position stays -1 if no card matches, and the assertion below then reports the listed
        // items.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if ("Road trip".equals(((PlaylistData) items.get(i)).description)) { // the card shows the name kept in description
                position = i;
            }
        }
        assertTrue("playlist not listed: " + items, position >= 0);

        // Tapping the row should add the song and close the sheet. Idling the main looper lets the
        // click's posted work finish before the database is read.
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, DbController.getInstance().getPlaylistSongs(playlistId).size());
        // The stored entry's pId holds the song's id.
        assertEquals(song.getId(), DbController.getInstance().getPlaylistSongs(playlistId).get(0).pId);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void playQueueListsThePlaylistAndPlaysTheTappedSong() {
        PlayManager manager = PlayManager.getInstance();
        List<MusicData> songs = Arrays.asList(fresh("a"), fresh("b"), fresh("c"));
        // Starting at index 1 makes Song b current before the queue opens.
        manager.setPlaylist(1, new ArrayList<>(songs));
        View queueButton = new View(activity);
        queueButton.setClickable(false); // the player disables its button while the queue is open

        MusicDialogs.showPlayQueue(activity, queueButton, true);
        Dialog queue = ShadowDialog.getLatestDialog();
        RecyclerView list = queue.findViewById(R.id.recyclerview);
        // All three songs are listed. row lays out position 2 on demand so its texts can be read.
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> shown = texts(row(list, 2));
        assertTrue(shown.toString(), shown.contains("Song c"));

        // Tapping row 2 must make Song c current, load its play URI into the player and close the
        // sheet.
        row(list, 2).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(songs.get(2), manager.currentMusic);
        assertEquals(songs.get(2).getPlayUri(), manager.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertFalse(queue.isShowing());
        // Closing the queue makes the player's button clickable again.
        assertTrue(queueButton.isClickable());
    }

    private static String localName(MusicData song) {
        // Looks up the LOCAL_AUDIO_INFO row for the song's id; null means no rename was stored.
        // unique() expects at most one row per id.
        LocalAudioInfo row = DbController.getInstance().localAudioInfoDao.queryBuilder()
                .where(LocalAudioInfoDao.Properties.Id.eq(song.getId())).unique();
        return row == null ? null : row.name;
    }

    private static MusicData fresh(String id) {
        MusicData song = new MusicData("fresh" + id, "Song " + id, "Nova Harbor", null, "http://127.0.0.1:9/fresh" + id + ".wav");
        // A fetch time of now with a lifetime of 3 600 000 ms (one hour) keeps the address
        // unexpired for the whole test.
        song.setPlayUrlGetTime(System.currentTimeMillis());
        song.setExpireTimeInmileseconds(3600_000L);
        return song;
    }

    /**
     * Fails with the id if the view is missing. Otherwise it clicks the view and drains the main
     * looper, so anything the click posts, such as a new dialog, has already run.
     */
    private static void click(Dialog dialog, int id) {
        assertNotNull(dialog);
        View view = dialog.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row shown at position, laying the list out if the window has not yet. */
    private static View row(RecyclerView list, int position) {
        // Idles first so pending adapter updates are applied. If the holder is still missing, the
        // list is measured and laid out at a fixed 1080 × 1920, because a list that has never been
        // laid out has no holders.
        ShadowLooper.idleMainLooper();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all its children, so only visible texts
        // are collected, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // Polls for at most 20 000 ms in 20 ms rounds, about 1000 rounds. Each round sleeps so
        // background threads can progress, then runs main-looper tasks due within 20 ms so their
        // results are delivered.
        for (int waited = 0; !done.getAsBoolean(); waited += 20) {
            assertTrue("timed out", waited < 20_000);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}
