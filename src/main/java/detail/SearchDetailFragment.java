/*
 * Shows the detail list for a YoutubeMusicData item read from the fragment arguments. onCreate
 * registers database and playback listeners, plus the ad callback when one is set, and onDestroy
 * removes them. onCreateView inflates the binding once and picks a grid span from the item's type.
 * When the fragment has no adapter, or its adapter has no items, it places a native ad adapter
 * before a new YoutubeMusicAdapter in a ConcatAdapter and starts the first load; otherwise it only
 * redraws the existing adapter.
 */
package detail;

import music.tzh.zzyy.weezer.R;
import app.callback.YoutubeMusicAdapter;

import ads.callback.AdManager;
import ads.callback.AdViewHandler;
import ads.callback.NativeAdAdapter;

import screens.AdContainer;

import app.music.binding.HeaderBinding;

import app.music.player.PlayManager;
import app.music.player.PlaybackListener;

import app.db.DbController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;

import listeners.DownloadStatusListener;

import com.google.android.material.button.f_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2;

import base.BaseFragment;

import media.MusicType;

import music.tzh.zzyy.weezer.bean.YoutubeMusicData;

import org.libpag.PAGView;

import app.async.MultiBinding;

public final class SearchDetailFragment extends BaseFragment implements View.OnClickListener {
    public AdContainer binding;
    public YoutubeMusicData musicData;
    public YoutubeMusicAdapter adapter;
    public DownloadStatusListener playerListener;
    public PlaybackListener queueListener;
    public NativeAdAdapter headerAdapter;
    public String sourcePage;
    /**
     * Registered in onCreate and removed in onDestroy only when non-null, so it must be set before
     * onCreate runs to be registered at all.
     */
    public AdViewHandler subscription;

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        // Only R.id.header_back is handled, by going back; other clicks do nothing.
        if (viewId == R.id.header_back) {
            this.getActivity().onBackPressed();
            return;
        }

        return;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreateView reads this item's type and artistName, so the parcelable must be present
        // under this key.
        this.musicData = (YoutubeMusicData) this.requireArguments().getParcelable("Search.music.data");
        this.playerListener = new DownloadStatusListener(this, 5);
        DbController.getInstance().addMusicChangeListener(this.playerListener);
        this.queueListener = new PlaybackListener(this, 6);
        PlayManager.getInstance().addListener(this.queueListener);
        if (this.subscription != null) {
            AdManager.getInstance().addCallback(this.subscription);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        YoutubeMusicAdapter musicAdapter;
        if (this.binding == null) {
            this.binding = AdContainer.inflate(inflater, container);

            MultiBinding recyclerContainer = (MultiBinding) this.binding.recyclerContainer;
            // Albums get a fixed two-column grid and every other type uses home_grid_span. This
            // runs only when the binding is created, so the span is chosen once.
            if (this.musicData.type == MusicType.album) {
                this.getActivity();
                ((RecyclerView) recyclerContainer.secondary).setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                this.getActivity();
                ((RecyclerView) recyclerContainer.secondary).setLayoutManager(new GridLayoutManager(getActivity(), this.getResources().getInteger(R.integer.home_grid_span)));
            }
        }

        ((HeaderBinding) this.binding.header).title.setText(this.musicData.artistName);
        ((HeaderBinding) this.binding.header).backButton.setOnClickListener(this);
        // A new adapter chain is built when there is no adapter or it holds no items, such as
        // after a load that returned nothing. Otherwise the existing list is only redrawn.
        if (this.adapter == null || this.adapter.items.size() == 0) {
            this.adapter = new YoutubeMusicAdapter(this.getContext(), this.musicData);
            musicAdapter = this.adapter;
            musicAdapter.source = this.sourcePage;
            musicAdapter.clickHandler = new f_2(this, 17);
            musicAdapter.retryListener = new p_2(this, 16);
            this.headerAdapter = new NativeAdAdapter(this.getContext(), 1);
            // The native ad adapter comes first, so its rows sit above the music rows in the same
            // grid.
            RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{this.headerAdapter, this.adapter};
            ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
            ((RecyclerView) ((MultiBinding) this.binding.recyclerContainer).secondary).setAdapter(concatAdapter);
            this.musicData.type.ordinal();
            musicAdapter = this.adapter;
            musicAdapter.pagView = (PAGView) this.binding.pagView;
            // The first load, with an empty query, is skipped when the adapter already reports
            // that it is loading.
            if (!musicAdapter.loading) {
                musicAdapter.query = "";
                musicAdapter.loadMore(true);
            }
        } else {
            this.adapter.notifyDataSetChanged();
        }

        // Returns the cached root; the title and back listener are bound again on every call.
        return this.binding.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each removal here matches a registration in onCreate.
        if (this.playerListener != null) {
            DbController.getInstance().removeMusicChangeListener(this.playerListener);
        }

        if (this.subscription != null) {
            AdManager.getInstance().removeCallback(this.subscription);
        }

        PlayManager.getInstance().removeListener(this.queueListener);
    }
}
