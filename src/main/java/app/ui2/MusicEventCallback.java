/*
 * Keeps a fragment's lists in step with song renames and deletions reported through
 * MusicActionListener. The type given at construction picks the fragment: 0 means a
 * SectionFragment, whose song adapter and music-set adapter are both searched, and any other value
 * means a LocalMusicFragment with one song adapter. Songs are matched by id, not by object
 * identity, and each adapter is skipped when it has not been created or the reported music is
 * null.
 */
package app.ui2;

import music.tzh.zzyy.weezer.R;
import androidx.fragment.app.Fragment;

import app.callback.HomeItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.BaseAdapter;

import listeners.MusicActionListener;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.LocalMusicSet;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicEventCallback implements MusicActionListener {

    /**
     * Decides which fragment class each callback casts to; a type that does not fit the fragment's
     * class fails with ClassCastException at the first event.
     */
    public final int type;

    public final Fragment fragment;

    public MusicEventCallback(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // listeners.MusicActionListener
    public final void onMusicRenamed(MusicData musicData) {
        switch (this.type) {
            case 0:
                SectionFragment sectionFragment = (SectionFragment) this.fragment;
                BaseAdapter baseAdapter = sectionFragment.musicAdapter;
                if (baseAdapter != null && musicData != null) {
                    Iterator it = baseAdapter.items.iterator();
                    while (it.hasNext()) {
                        MusicData musicData2 = (MusicData) it.next();
                        // Only the first song with the same id is renamed and its row refreshed,
                        // then the loop stops.
                        if (musicData.getId().equals(musicData2.getId())) {
                            musicData2.setTitle(musicData.getTitle());
                            HomeItemAdapter homeItemAdapter = sectionFragment.musicAdapter;
                            homeItemAdapter.notifyItemChanged(homeItemAdapter.items.indexOf(musicData2));
                            break;
                        }
                    }
                }
                // Songs inside sets are renamed in place without notifying the set adapter; the
                // return ends the method at the first match, so at most one set entry changes.
                BaseAdapter baseAdapter2 = sectionFragment.listAdapter;
                if (baseAdapter2 != null && musicData != null) {
                    Iterator it2 = baseAdapter2.items.iterator();
                    while (it2.hasNext()) {
                        LocalMusicSet localMusicSet = (LocalMusicSet) it2.next();
                        Iterator<MusicData> it3 = localMusicSet.songs.iterator();
                        while (it3.hasNext()) {
                            MusicData next = it3.next();
                            if (musicData.getId().equals(next.getId())) {
                                next.setTitle(musicData.getTitle());
                                return;
                            }
                        }
                    }
                    break;
                }
                break;
            default:
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) this.fragment;
                if (localMusicFragment.songAdapter != null && musicData != null) {
                    // An index loop, so the matching position goes straight to notifyItemChanged.
                    for (int index = 0; index < localMusicFragment.songAdapter.items.size(); index++) {
                        if (musicData.getId().equals(((MusicData) localMusicFragment.songAdapter.items.get(index)).getId())) {
                            ((MusicData) localMusicFragment.songAdapter.items.get(index)).setTitle(musicData.getTitle());
                            localMusicFragment.songAdapter.notifyItemChanged(index);
                            return;
                        }
                    }
                    break;
                }
                break;
        }
    }

    @Override // listeners.MusicActionListener
    public final void onMusicDeleted(MusicData musicData) {
        // Same fragment dispatch as onMusicRenamed.
        switch (this.type) {
            case 0:
                SectionFragment sectionFragment = (SectionFragment) this.fragment;
                BaseAdapter baseAdapter = sectionFragment.musicAdapter;
                if (baseAdapter != null && musicData != null) {
                    Iterator it = baseAdapter.items.iterator();
                    while (it.hasNext()) {
                        MusicData musicData2 = (MusicData) it.next();
                        if (musicData.getId().equals(musicData2.getId())) {
                            HomeItemAdapter homeItemAdapter = sectionFragment.musicAdapter;
                            // The break follows removeItem at once, so the iterator is never
                            // advanced after the list may have changed.
                            homeItemAdapter.removeItem(homeItemAdapter.items.indexOf(musicData2));
                            break;
                        }
                    }
                }
                BaseAdapter baseAdapter2 = sectionFragment.listAdapter;
                if (baseAdapter2 != null && musicData != null) {
                    Iterator it2 = baseAdapter2.items.iterator();
                    // Removes the song from the first set holding it, rewrites that set's
                    // coverPath with the formatted song count and refreshes the set's row; the
                    // labeled break leaves both loops, so only one set changes.
                    sets:
                    while (it2.hasNext()) {
                        LocalMusicSet localMusicSet = (LocalMusicSet) it2.next();
                        Iterator<MusicData> it3 = localMusicSet.songs.iterator();
                        while (it3.hasNext()) {
                            MusicData next = it3.next();
                            if (musicData.getId().equals(next.getId())) {
                                List<MusicData> list = localMusicSet.songs;
                                list.remove(list.indexOf(next));
                                // For example, a set that held 3 songs is formatted with 2 after
                                // the removal.
                                localMusicSet.coverPath = MainApplication.instance.getApplicationContext().getString(R.string.album_music_count, Integer.valueOf(localMusicSet.songs == null ? 0 : localMusicSet.songs.size()));
                                MusicSetAdapter musicSetAdapter = sectionFragment.listAdapter;
                                musicSetAdapter.notifyItemChanged(musicSetAdapter.items.indexOf(localMusicSet));
                                break sets;
                            }
                        }
                    }
                    // Each set left with no songs triggers a full loadSection, so two empty sets
                    // mean two reloads, and this runs even when no song matched; the loop keeps
                    // walking the list it started with although loadSection replaces listAdapter.
                    for (LocalMusicSet localMusicSet2 : (ArrayList<LocalMusicSet>) sectionFragment.listAdapter.items) {
                        if (localMusicSet2.songs.size() == 0) {
                            sectionFragment.loadSection();
                        }
                    }
                    break;
                }
                break;
            default:
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) this.fragment;
                if (localMusicFragment.songAdapter != null && musicData != null) {
                    // Removes only the first song with a matching id, then returns.
                    for (int index = 0; index < localMusicFragment.songAdapter.items.size(); index++) {
                        if (musicData.getId().equals(((MusicData) localMusicFragment.songAdapter.items.get(index)).getId())) {
                            localMusicFragment.songAdapter.removeItem(index);
                            return;
                        }
                    }
                    break;
                }
                break;
        }
    }
}
