/*
 * Opens the add-songs screen for the fragment's playlist when an item is clicked, and loads a
 * received song list into the fragment's song adapter.
 */
package app.playlist;

import android.os.Bundle;

import app.listener.ClickHandler;
import app.callback.ResultCallback;

import java.util.List;

import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.ui.MainActivity;

public final class AddSongsCallback implements ResultCallback, ClickHandler {
    public final PlaylistSubFragment fragment;

    public AddSongsCallback(PlaylistSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        PlaylistSubFragment fragment = this.fragment;
        MainActivity mainActivity = (MainActivity) fragment.getActivity();
        PlaylistData playlistData = fragment.playlist;
        // Throws NullPointerException here if the fragment is detached and getActivity returned
        // null, before any fragment is built.
        mainActivity.getClass();
        AddToPlaylistFragment addSongsFragment = new AddToPlaylistFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PlaylistData.PlaylistData", playlistData);
        addSongsFragment.setArguments(bundle);
        mainActivity.addFragment(addSongsFragment, "playlist_add_songs_fragment_tag");
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(Object o) {
        // Casts the result to a raw List, so a result of any other type throws ClassCastException.
        List list = (List) o;
        this.fragment.songAdapter.setData(list);
    }
}
