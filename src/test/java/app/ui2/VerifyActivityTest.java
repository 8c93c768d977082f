/*
 * Runs the app's verify mode under Robolectric against songs that LocalSongs writes to the device.
 * The tests check the start into VerifyActivity, its pager and bottom bar, playback of local and
 * downloaded files through PlayManager, and the media-audio permission flow. One StandInServer
 * serves the whole class, with its base URL in the weezer.server property. Before each test the
 * static PlayManager and DbController singletons are cleared and four songs are written. The
 * static helpers run the main looper in 100 ms slices and find pages, lists and rows by walking
 * fragments and view trees.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.music.player.PlayManager;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;
import start.AppStarter;
import start.LocalSongs;

/** Verify mode with songs on the device: the start into it, its pager and bottom bar, playing a song, access. */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {
    /**
     * Started once for the class and shared by every test.
     */
    private static StandInServer server;
    /**
     * The file of the second written song, kept so its path can be compared with the one the
     * player is given.
     */
    private File nightDrive;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("weezer.server");
        server.stop();
    }

    @Before
    public void songsOnTheDevice() throws Exception {
        // PlayManager and DbController are process statics: each test starts from its own application's ones
        PlayManager.instance = null;
        // The DAO master is cleared along with the instance, so neither carries over from an
        // earlier test.
        app.db.DbController.instance = null;
        app.db.DbController.daoMaster = null;
        // The songs are written in this order; the first-start test expects the listed ones in
        // reverse order of writing, with the short one missing.
        LocalSongs.write("Road", "Morning Light", "Ana Vale", "Road Songs", 62);
        nightDrive = LocalSongs.write("Road", "Night Drive", "Ana Vale", "Road Songs", 65);
        LocalSongs.write("Home", "Kitchen Radio", "Tom Bay", "Home Tapes", 70);
        LocalSongs.write("Home", "Door Chime", "Tom Bay", "Home Tapes", 20); // too short to list
    }

    @Test
    public void firstStartOpensVerifyModeListingTheDevicesSongsNewestFirst() throws Exception {
        // Each test except the denied-access one sets up the media store this way before verify
        // mode opens.
        LocalSongs.installMediaStore();
        // The last of the activities that AppStarter returns must be VerifyActivity.
        List<Activity> screens = AppStarter.start(2, Duration.ofSeconds(5));
        Activity verify = screens.get(screens.size() - 1);
        assertEquals(VerifyActivity.class, verify.getClass());
        List<String> songs = texts(list(section((VerifyActivity) verify, 0)));
        // Title then artist for each row, newest first: the last listed song written comes first.
        assertEquals(List.of("Kitchen Radio", "Tom Bay", "Night Drive", "Ana Vale", "Morning Light", "Ana Vale"), songs);
    }

    @Test
    public void pagerTabsAndBottomBarSwitchScreens() {
        LocalSongs.installMediaStore();
        VerifyActivity activity = openVerify();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // All four tabs exist once access is granted; the denied-access test expects 0 before
        // access is granted.
        assertEquals(4, tabs.getTabCount());

        // Selecting tab 1 moves the pager and makes that tab's label bold while tab 0 goes back to
        // normal.
        tabs.getTabAt(1).select();
        idle(Duration.ofMillis(300));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Typeface.BOLD, tabText(tabs, 1).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, tabText(tabs, 0).getTypeface().getStyle());
        // the albums page: tapping a set opens its songs over the home screen
        RecyclerView albums = list(section(activity, 1));
        // Tapping an album row adds a LocalMusicFragment tagged VerifyContentSubFragment that
        // shows the album's title and songs, and home is no longer selected in the bottom bar.
        row(albums, "Road Songs").performClick();
        idle(Duration.ofMillis(500));
        Fragment album = activity.getSupportFragmentManager().findFragmentByTag("VerifyContentSubFragment");
        assertTrue(album instanceof LocalMusicFragment);
        List<String> albumTexts = AppStarter.visibleTexts(activity);
        assertTrue(albumTexts.toString(), albumTexts.containsAll(List.of("Road Songs", "Night Drive", "Morning Light")));
        assertFalse(activity.binding.tabHome.isSelected());

        // The offline tab shows a PlaylistFragment and hides the bottom bar.
        activity.binding.tabOffline.performClick();
        idle(Duration.ofMillis(500));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("OfflineFragment") instanceof PlaylistFragment);
        assertEquals(View.GONE, activity.binding.bottomBar.getVisibility());

        // Home clears everything added over it: no back-stack entries, no offline fragment, the
        // bar visible again and home selected.
        activity.binding.tabHome.performClick();
        idle(Duration.ofMillis(500));
        FragmentManager fm = activity.getSupportFragmentManager();
        assertEquals(0, fm.getBackStackEntryCount());
        assertNull(fm.findFragmentByTag("OfflineFragment"));
        assertEquals(View.VISIBLE, activity.binding.bottomBar.getVisibility());
        assertTrue(activity.binding.tabHome.isSelected());

        activity.binding.tabSetting.performClick();
        idle(Duration.ofMillis(500));
        assertTrue(fm.findFragmentByTag("VerifySettingFragment") instanceof VerifyFragment);
        assertTrue(fm.findFragmentByTag("VerifySettingFragment").isVisible());
    }

    @Test
    public void tappingALocalSongPlaysTheFileAndShowsTheMiniPlayer() {
        LocalSongs.installMediaStore();
        VerifyActivity activity = openVerify();
        row(list(section(activity, 0)), "Night Drive").performClick();
        idle(Duration.ofMillis(500));

        PlayManager pm = PlayManager.getInstance();
        MusicData playing = pm.currentMusic;
        assertEquals("Night Drive", playing.getTitle());
        assertTrue(PlayManager.isLocalMusic(playing));
        // The queue is the three listed songs, and the tapped song is at index 1, its place in the
        // newest-first list.
        assertEquals(3, pm.playlist.size());
        assertEquals(1, pm.currentIndex);
        // The player's media item URI is the file's absolute path.
        assertEquals(nightDrive.getAbsolutePath(),
                pm.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // the player sheet opens over the bar; closing it brings the bar back with the song
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("PlayerDialog");
        assertNotNull(dialog);
        assertEquals(View.GONE, activity.binding.playerBar.root.getVisibility());
        ((androidx.fragment.app.DialogFragment) dialog).dismiss();
        idle(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.binding.playerBar.root.getVisibility());
        assertEquals("Night Drive", activity.binding.playerBar.title.getText().toString());
        assertEquals("Ana Vale", activity.binding.playerBar.subtitle.getText().toString());
    }

    @Test
    public void offlineTabListsFinishedDownloadsAndPlaysOne() throws Exception {
        LocalSongs.installMediaStore();
        VerifyActivity activity = openVerify();
        // a finished download: its file where the download service puts it, and its row with status 2
        File downloaded = new File(music.tzh.zzyy.weezer.download.FileUtils.getDownloadFilePath(app.util2.StringUtils.md5("vidA")));
        downloaded.getParentFile().mkdirs();
        java.nio.file.Files.copy(nightDrive.toPath(), downloaded.toPath());
        app.db.DbController db = app.db.DbController.getInstance();
        // This row has status 2 and progress 100; the next has status 1 and progress 40 and must
        // not be listed.
        db.saveDownload(new music.tzh.zzyy.weezer.db.DownloadInfo(null, 1L, "vidA", "Harbor Lights", "Mo Reed",
                "https://img/a.jpg", 0L, downloaded.getAbsolutePath(), "65000", downloaded.length(), 1L, 2, "", 0, 100));
        db.saveDownload(new music.tzh.zzyy.weezer.db.DownloadInfo(null, 2L, "vidB", "Half Done", "Mo Reed",
                "https://img/b.jpg", 0L, null, "90000", 0L, 2L, 1, "", 0, 40));

        activity.binding.tabOffline.performClick();
        idle(Duration.ofMillis(500));
        PlaylistFragment offline = (PlaylistFragment) activity.getSupportFragmentManager().findFragmentByTag("OfflineFragment");
        List<String> rows = texts(list(offline));
        assertTrue(rows.toString(), rows.contains("Harbor Lights"));
        assertFalse(rows.toString(), rows.contains("Half Done"));

        // Playing the download uses its file path as the media URI, with the download's song id as
        // the current music.
        row(list(offline), "Harbor Lights").performClick();
        idle(Duration.ofMillis(500));
        assertEquals("vidA", PlayManager.getInstance().currentMusic.getId());
        assertEquals(downloaded.getAbsolutePath(),
                PlayManager.getInstance().getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // the player's menu button works again once the downloaded song's menu closes
        PlayerDialog player = (PlayerDialog) activity.getSupportFragmentManager().findFragmentByTag("PlayerDialog");
        player.binding.menuButton.performClick();
        idle(Duration.ofMillis(300));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        idle(Duration.ofMillis(300));
        assertTrue(player.binding.menuButton.isClickable());
    }

    @Test
    public void deniedAccessShowsTheAllowLayoutUntilGrantedInSettings() {
        // Instead of installMediaStore, a bare AudioMediaProvider is registered under the
        // MediaStore authority, and the activity is expected to ask for READ_MEDIA_AUDIO when it
        // starts.
        Robolectric.buildContentProvider(mediastore.AudioMediaProvider.class).create(android.provider.MediaStore.AUTHORITY);
        VerifyActivity activity = openVerify();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_MEDIA_AUDIO), List.of(request.requestedPermissions));
        // Denying the permission shows the allow layout and leaves the pager with no tabs.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(Duration.ofMillis(300));
        View allow = activity.findViewById(R.id.layoutAllowAll);
        assertEquals(View.VISIBLE, allow.getVisibility());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());

        // The allow button starts the app-details settings screen for a result; after the grant,
        // the returned result, even RESULT_CANCELED, must lead to the songs loading, the layout
        // hiding and the four tabs appearing.
        activity.findViewById(R.id.btnAllowPermission).performClick();
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> section(activity, 0) != null
                && texts(list(section(activity, 0))).contains("Night Drive"), Duration.ofSeconds(5)));
        assertEquals(View.GONE, allow.getVisibility());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void aSongMarkedDeletedLeavesTheSongsAndItsAlbum() {
        LocalSongs.installMediaStore();
        VerifyActivity activity = openVerify();
        SectionFragment songs = section(activity, 0);
        SectionFragment albums = section(activity, 1);
        MusicData night = null;
        // Finds the listed song by title; the loop keeps the last match, and night stays null if
        // there is none.
        for (Object item : songs.musicAdapter.items) {
            if ("Night Drive".equals(((MusicData) item).getTitle())) {
                night = (MusicData) item;
            }
        }
        // After saveLocalAudio stores this item and the looper runs, both the song list and the
        // album must drop it.
        app.db.DbController.getInstance().saveLocalAudio(night);
        idle(Duration.ofMillis(300));
        assertFalse(texts(list(songs)).contains("Night Drive"));
        // Index 1 of the albums adapter must be the set for that album; its path field holds the
        // album name and its coverPath field holds the count text, 1 songs after the removal.
        music.tzh.zzyy.weezer.bean.LocalMusicSet road = (music.tzh.zzyy.weezer.bean.LocalMusicSet) albums.listAdapter.items.get(1);
        assertEquals("Road Songs", road.path);
        assertEquals(1, road.songs.size());
        assertEquals("1 songs", road.coverPath);
    }

    private static VerifyActivity openVerify() {
        // setup takes the activity through create, start and resume. The waitFor result is
        // ignored, so a page still empty after 5 s is left to the test's own assertions.
        VerifyActivity activity = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        waitFor(() -> section(activity, 0) != null && section(activity, 0).musicAdapter != null
                && section(activity, 0).musicAdapter.items.size() > 0, Duration.ofSeconds(5));
        return activity;
    }

    /** Lets the main looper run (the song queries run on a background thread) until the condition holds. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition, Duration limit) {
        // Each round runs the main looper for 100 ms of looper time and counts that toward the
        // limit, then sleeps 25 ms of real time so the background query can post; a 5 s limit
        // gives 50 rounds, and the condition is checked once more after the loop.
        for (long waited = 0; waited < limit.toMillis(); waited += 100) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    private static void idle(Duration time) {
        // The condition is never true, so the looper runs for the whole time.
        waitFor(() -> false, time);
    }

    /** The pager's page at a position (SectionFragment section position + 1), a child of the home fragment. */
    private static SectionFragment section(VerifyActivity activity, int position) {
        // Searches the child fragments of every VerifyHomeFragment and returns null while the
        // pager has not yet created the page, which lets callers poll for it.
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            if (!(home instanceof VerifyHomeFragment)) {
                continue;
            }
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof SectionFragment && ((SectionFragment) f).sectionNumber == position + 1) {
                    return (SectionFragment) f;
                }
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment page) {
        // The first RecyclerView in the page's view tree, found depth-first.
        return find(page.getView(), RecyclerView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Returns the view itself when it matches, else the first match among its children in
        // order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView tabText(TabLayout tabs, int i) {
        // Each tab's label is the R.id.text view inside the tab's custom view.
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.text);
    }

    /** The shown texts of a list's rows, row by row. */
    private static List<String> texts(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // Measures and lays the list out at a fixed 1080 by 1920, so rows are attached even when
        // no layout pass has run; only rows that fit in that area are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), out);
        }
        return out;
    }

    private static View row(RecyclerView list, String text) {
        // Called for its layout pass, so the row views exist before they are searched.
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> rowTexts = new java.util.ArrayList<>();
            collect(list.getChildAt(i), rowTexts);
            if (rowTexts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        // When no row has the text, fails with every shown text in the message.
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Blank texts are dropped and kept texts are trimmed, so " A " is recorded as "A".
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
