/*
 * Shows one section's full result list. onCreate reads the section from the arguments.
 * onCreateView inflates the layout once and sets the header. On first creation it also builds the
 * adapter, wires in its loading view and click handler, attaches it to the recycler and starts
 * loading. Because binding and adapter are kept on the fragment, later onCreateView calls reuse
 * both. onClick handles only the header back button.
 */
package search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.MultiBinding;
import app.callback.SongPlaylistAdapter;
import app.music.binding.HeaderBinding;
import base.BaseFragment;
import media.MusicType;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import org.libpag.PAGView;
import screens.AdContainer;

/**
 * "Show all" of a section of the search screen's Music tab (opened by nativead.model.g_2 with the section under
 * "Search.music.data"): the section's full list, page by page from the search endpoint with the section's query and
 * params (SongPlaylistAdapter, MusicSearchMoreTask). A songs section lists songs, a playlists section playlists; a
 * tapped row does what a row of the results does.
 */
public final class SearchSubFragment extends BaseFragment implements View.OnClickListener {
    public AdContainer binding;
    public YoutubeSearchData searchData;
    public SongPlaylistAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // section is read once here and reused on every view creation.
        this.searchData = (YoutubeSearchData) requireArguments().getParcelable("Search.music.data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (this.binding == null) {
            // The layout manager is set only on the first inflation; a reused binding keeps its
            // recycler already configured.
            this.binding = AdContainer.inflate(inflater, container);
            ((RecyclerView) ((MultiBinding) this.binding.recyclerContainer).secondary)
                    .setLayoutManager(new LinearLayoutManager(getContext()));
        }
        ((HeaderBinding) this.binding.header).title.setText(this.searchData.artistName);
        ((HeaderBinding) this.binding.header).backButton.setOnClickListener(this);
        // The views, the list and its paging are kept for a return to this page; the list is built and loaded once.
        if (this.adapter == null) {
            // Adapter row kind 0 lists songs, any other kind playlists.
            SongPlaylistAdapter list = new SongPlaylistAdapter(getContext(), this.searchData.type == MusicType.audio ? 0 : 1);
            list.searchData = this.searchData;
            list.loadingView = (PAGView) this.binding.pagView;
            // A row tap is forwarded with this fragment, the adapter and the tapped position,
            // tagged "search".
            list.clickHandler = position -> com.google.android.material.button.f_2.openMusicItem(this, list, position, "search");
            this.adapter = list;
            ((RecyclerView) ((MultiBinding) this.binding.recyclerContainer).secondary).setAdapter(list);
            // viewType is read back from the adapter, so the loader started always matches the
            // kind the rows were built for.
            if (list.viewType == 0) {
                list.loadSongs(true);
            } else {
                list.loadPlaylists(true);
            }
        }
        return this.binding.rootView;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.header_back) {
            getActivity().onBackPressed();
        }
    }
}
