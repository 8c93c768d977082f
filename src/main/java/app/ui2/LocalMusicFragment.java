/*
 * Shows the songs of one LocalMusicSet, taken from the fragment arguments, as a grid with a
 * native-ad header row above it. onCreate reads the set. onCreateView inflates and binds the
 * layout once, then wires a ConcatAdapter of the ad adapter followed by the song adapter. Each
 * time a view is created, the fragment registers three listeners with the play, database and ad
 * singletons, and onDestroyView removes the same three instances, so the add and remove calls must
 * stay paired. The header back button returns through the hosting VerifyActivity.
 */
package app.ui2;

import app.music.player.PlayManager;
import app.db.DbController;
import ads.callback.AdManager;
import ads.callback.AdViewHandler;
import ads.callback.NativeAdAdapter;
import app.callback.HomeItemAdapter;
import base.BaseAdapter;
import base.BaseFragment;
import app.async.Binder2;
import app.async.MultiBinding;
import app.music.binding.HeaderBinding;
import app.music.player.PlaybackListener;
import app.util2.AppHelpers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.LocalMusicSet;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

public class LocalMusicFragment extends BaseFragment implements View.OnClickListener {
    public HomeItemAdapter songAdapter;
    public NativeAdAdapter headerAdapter;
    public Binder2 binding;

    /**
     * Read from the "music_data" argument. Its path becomes the header title and its songs fill
     * the list, so it must be set before onCreateView first builds the binding.
     */
    public LocalMusicSet musicSet;

    /**
     * The listeners are created once per fragment and held in final fields. That way the exact
     * objects registered in onCreateView are the ones removed in onDestroyView.
     */
    public final AdViewHandler cloudListener = new AdViewHandler(this, 9);
    public final PlaybackListener billingListener = new PlaybackListener(this, 12);
    public final MusicEventCallback networkListener = new MusicEventCallback(this, 1);

    @Override
    public final void onClick(View view) {
        // Only the header back button is handled, and other clicks are ignored. The host must be a
        // VerifyActivity, or the cast throws.
        if (view.getId() == R.id.header_back) {
            ((VerifyActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here, but the first onCreateView reads musicSet.path, so the set
        // has to arrive through them.
        if (getArguments() != null) {
            getArguments().getInt("section_number");
            musicSet = getArguments().getParcelable("music_data");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The binding is built only on the first call. It is not cleared in onDestroyView, so a
        // later call reuses the same root view and adapters.
        if (binding == null) {
            // This is a labelled block: a complete bind breaks out of it, and falling through to
            // the end means a required view was missing.
            inflateViews:
            {
                View root = inflater.inflate(R.layout.fragment_local_music, container, false);
                // i always holds the id currently being looked up, so the exception below can name
                // the first view that is absent.
                int i = R.id.ad_root_container;
                FrameLayout adRootContainer = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.ad_root_container, root);
                if (adRootContainer != null) {
                    i = R.id.full_screen_ad;
                    View fullScreenAd = AppHelpers.findViewByIdDeep(R.id.full_screen_ad, root);
                    if (fullScreenAd != null) {
                        LinearLayout linearLayout = (LinearLayout) fullScreenAd;
                        i = R.id.headerLayout;
                        View headerLayout = AppHelpers.findViewByIdDeep(R.id.headerLayout, root);
                        if (headerLayout != null) {
                            HeaderBinding headerBinding = HeaderBinding.bind(headerLayout);
                            i = R.id.multiple_actions;
                            View multipleActions = AppHelpers.findViewByIdDeep(R.id.multiple_actions, root);
                            if (multipleActions != null) {
                                MultiBinding multiBinding = MultiBinding.bindListView(multipleActions);

                                LinearLayoutCompat rootView = (LinearLayoutCompat) root;
                                binding = new Binder2(rootView, adRootContainer, headerBinding, multiBinding, 3);

                                headerBinding.backButton.setOnClickListener(this);

                                ((HeaderBinding) binding.header).title.setText(musicSet.path);
                                RecyclerView songsRecyclerView = (RecyclerView) ((MultiBinding) binding.content).secondary;
                                getContext();
                                // The span count comes from resources, so it can differ by screen
                                // configuration.
                                int gridLayoutNumber = getResources().getInteger(R.integer.grid_span_count);
                                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), gridLayoutNumber);
                                songsRecyclerView.setLayoutManager(layoutManager);

                                Context requireContext = getContext();
                                songAdapter = new HomeItemAdapter(requireContext, 5);
                                // The ad adapter is created only if it does not exist yet, so a
                                // rebuilt view keeps the existing instance.
                                if (headerAdapter == null) {
                                    Context adapterContext = getContext();
                                    headerAdapter = new NativeAdAdapter(adapterContext, 1);
                                }

                                // Array order fixes display order: the header adapter's items come
                                // first, then the songs.
                                final RecyclerView.Adapter[] adapters = {headerAdapter, songAdapter};
                                songsRecyclerView.setAdapter(new ConcatAdapter(adapters));

                                BaseAdapter adapter = songAdapter;
                                adapter.clickHandler = new com.google.android.material.button.f_2(this, 28);
                                // The click handler is assigned before the data, so rows created
                                // for these songs see it.
                                adapter.setData(musicSet.songs);
                                break inflateViews;
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null. getResourceName turns
                // the stored id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
            }
        }
        LinearLayoutCompat rootView = (LinearLayoutCompat) binding.root;
        // Registered on every onCreateView, including when the cached binding is reused, to match
        // the removals in onDestroyView.
        PlayManager.getInstance().addListener(billingListener);
        DbController.getInstance().addMusicChangeListener(networkListener);
        AdManager.getInstance().addCallback(cloudListener);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the same objects stops the singletons from calling into this fragment once its
        // view is gone.
        PlayManager.getInstance().removeListener(billingListener);
        DbController.getInstance().removeMusicChangeListener(networkListener);
        AdManager.getInstance().removeCallback(cloudListener);
    }
}
