/*
 * Reacts to three things: changes in the playlist's song list, the result of the permission
 * settings screen, and loaded suggestions. onListChanged shows or hides the empty view, header
 * info, sort buttons and header ad depending on whether the list is empty and on sortOrder, then
 * writes the song count. deliver rechecks the audio permission when the settings screen returns,
 * then either loads local songs or opens the add-songs screen. onSuccess rebuilds the list as a
 * ConcatAdapter so suggestions appear below the songs.
 */
package app.playlist;

import android.view.View;
import ads.callback.NativeAdAdapter;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;


import app.callback.SongListAdapter;
import app.listener.ListChangedListener;
import app.callback.ResultCallback;
import app.permission.PermissionHelper;


import java.util.ArrayList;
import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ui.MainActivity;

public final class PlaylistLoadCallback implements ResultCallback, result.launcher.ResultCallback, ListChangedListener {
    public final PlaylistSubFragment fragment;

    public PlaylistLoadCallback(PlaylistSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListChanged(ArrayList list) {
        PlaylistSubFragment fragment = this.fragment;
        // The bottom view is hidden only while the fragment still has an activity.
        if (((MainActivity) fragment.getActivity()) != null) {
            ((MainActivity) fragment.getActivity()).showBottomView(false);
        }
        if (list.size() == 0) {
            // For sortOrder 4, an empty list shows the header info instead of the empty view and
            // clears the footer ad once a ConcatAdapter exists. For other orders the empty view
            // shows, unless sortOrder is 3 and suggestions are already loaded.
            int sortOrder = fragment.playlist.sortOrder;
            if (sortOrder == 4) {
                ((LinearLayout) fragment.binding.emptyBinding.root).setVisibility(View.GONE);
                ((LinearLayout) fragment.binding.headerInfo.root).setVisibility(View.VISIBLE);
                if (fragment.concatAdapter != null) {
                    NativeAdAdapter footer = fragment.footerAdapter;
                    if (footer != null) {
                        footer.clear();
                    }
                }
            } else if (sortOrder != 3 || fragment.suggestionAdapter.items.size() <= 0) {
                ((LinearLayout) fragment.binding.emptyBinding.root).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) fragment.binding.emptyBinding.root).setVisibility(View.GONE);
            }
            if (fragment.playlist.sortOrder == 2) {
                // Android 13 (API 33) reads audio through READ_MEDIA_AUDIO, and earlier versions
                // use READ_EXTERNAL_STORAGE.
                String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                        : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                // The permission prompt layout is shown only when the local list is empty and the
                // permission is missing.
                if (!PermissionHelper.hasPermissions(fragment.getContext(), permissions)) {
                    ((LinearLayout) fragment.binding.includeBinding.root).setVisibility(View.VISIBLE);
                }
            }
            NativeAdAdapter header = fragment.headerAdapter;
            if (header != null) {
                header.clear();
            }
            ((ConstraintLayout) fragment.binding.sortButtons.u_3).setVisibility(View.GONE);
            fragment.binding.countText.setText(String.format(fragment.getString(R.string.play_list_song_count), String.valueOf(0)));
        } else {
            NativeAdAdapter header = fragment.headerAdapter;
            if (header != null) {
                header.bindNativeAdContainer();
            }
            ((ConstraintLayout) fragment.binding.sortButtons.u_3).setVisibility(View.VISIBLE);
            ((LinearLayout) fragment.binding.emptyBinding.root).setVisibility(View.GONE);
            ((LinearLayout) fragment.binding.headerInfo.root).setVisibility(View.GONE);
            if (fragment.playlist.sortOrder == 2) {
                ((LinearLayout) fragment.binding.includeBinding.root).setVisibility(View.INVISIBLE);
            }
            // For sortOrder 4, the footer gets a single empty-string item, so it holds one row
            // whatever the list size.
            if (fragment.playlist.sortOrder == 4) {
                fragment.loadOwnPlaylistCover();
                ArrayList placeholderList = new ArrayList<>();
                placeholderList.add("");
                fragment.footerAdapter.setItems(placeholderList);
            }
            // null check on the playlist
            fragment.playlist.getClass();
        }
        // syncState and the count text use the list size in both branches, so an empty list writes
        // 0.
        fragment.playlist.syncState = list.size();
        fragment.binding.countText.setText(String.format(fragment.getString(R.string.play_list_song_count), String.valueOf(list.size())));
    }

    @Override
    public void deliver(Object o) {
        ActivityResult resultActivity = (ActivityResult) o;
        // result code of the permission settings screen
        int resultCode = resultActivity.getResultCode();
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. The permission is rechecked for
        // both, because it can be granted in settings before the user returns without a positive
        // result.
        if (resultCode == -1 || resultCode == 0) {
            String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                    : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            PlaylistSubFragment fragment = this.fragment;
            if (PermissionHelper.hasPermissions(fragment.getContext(), permissions)) {
                ((LinearLayout) fragment.binding.includeBinding.root).setVisibility(View.GONE);
                fragment.loadLocalSongs();
            } else {
                // Without the permission, the fragment opens its add-songs flow instead of loading
                // local songs.
                fragment.showAddSongsFragment();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(Object o) {
        List suggestionList = (List) o;
        // A null or empty suggestion list leaves the adapter chain as it was.
        if (suggestionList != null && suggestionList.size() > 0) {
            PlaylistSubFragment fragment = this.fragment;
            fragment.suggestionAdapter.setData(suggestionList);
            Context context = fragment.getContext();
            // This NativeAdAdapter, built with 4, carries the suggestion title string and sits
            // between the songs and the suggestions.
            NativeAdAdapter adapter = new NativeAdAdapter(context, 4);
            String string = fragment.getString(R.string.home_suggestion_title);
            if (string != null) {
                adapter.items.add(string);
                adapter.notifyDataSetChanged();
            }
            SongListAdapter songAdapter = fragment.songAdapter;
            songAdapter.hasMiniPlayer = true;
            // Rows appear in this order: header ad, songs, suggestion title, suggestions. The new
            // adapter replaces whatever the recycler view held before.
            RecyclerView.Adapter[] adapterList = {fragment.headerAdapter, songAdapter, adapter, fragment.suggestionAdapter};
            ConcatAdapter concatAdapter = new ConcatAdapter(adapterList);
            fragment.concatAdapter = concatAdapter;
            fragment.binding.recyclerView.setAdapter(concatAdapter);
            // With no songs, the empty view is hidden so the suggestions stay visible.
            if (fragment.songAdapter.items.size() == 0) {
                ((LinearLayout) fragment.binding.emptyBinding.root).setVisibility(View.GONE);
            }
        }
    }
}
