/*
 * Shows one tab of music: section 1 lists songs through a HomeItemAdapter, sections 2 to 4 list
 * music sets through a MusicSetAdapter, each below a shared header adapter in a grid. onCreate
 * reads the section number from the arguments; onCreateView inflates and checks the layout, builds
 * the binding, calls loadSection and registers the playback, music-change and ad listeners that
 * onDestroyView removes. loadSection runs a MusicQueryTask off the main thread and delivers its
 * result to section-specific callbacks on the main thread; MusicEventCallback calls it again when
 * a deletion empties a set.
 */
package app.ui2;

import music.tzh.zzyy.weezer.R;
import format.MapFormatter;

import analytics.Analytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ads.core.AdDispatcher;

import app.async.MultiBinding;

import app.callback.HomeItemAdapter;
import app.callback.MultiTypeCallback;

import app.db.DbController;

import app.media.bundle.MediaHandler;

import app.music.CallbackResultConsumer;
import app.music.MusicQueryTask;

import app.music.player.PlayManager;
import app.music.player.PlaybackListener;

import app.player.sheet.ResultHandler;

import app.util2.AppHelpers;

import ads.callback.AdManager;
import ads.callback.NativeAdAdapter;

import album.AdCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class SectionFragment extends Fragment {

    public com.smaato.sdk.core.remoteconfig.publisher.b_2 binding;
    /**
     * Defaults to 1, the song list, when the fragment has no arguments.
     */
    public int sectionNumber = 1;
    public HomeItemAdapter musicAdapter;
    public MusicSetAdapter listAdapter;
    public NativeAdAdapter headerAdapter;

    /**
     * These three listeners are registered in onCreateView and removed in onDestroyView;
     * MusicEventCallback type 0 casts this fragment back to SectionFragment.
     */
    public final PlaybackListener playbackListener = new PlaybackListener(this, 11);

    public final MusicEventCallback musicEventCallback = new MusicEventCallback(this, 0);

    public final AdCallback adCallback = new AdCallback(this);

    /**
     * Rebuilds the adapter for the current section and starts a fresh query; it reads binding, so
     * it must run after onCreateView has set it.
     */
    public final void loadSection() {
        int section = this.sectionNumber;
        if (section == 1) {
            Context context = getContext();
            // A new song adapter replaces any earlier one on every reload, so MusicEventCallback
            // always searches the latest list.
            HomeItemAdapter homeItemAdapter = new HomeItemAdapter(context, 5);
            this.musicAdapter = homeItemAdapter;
            homeItemAdapter.clickHandler = new com.moloco.sdk.internal.services.bidtoken.g_2(this, 22);
            // The header adapter is created only once and then reused by every reload.
            if (this.headerAdapter == null) {
                Context context2 = getContext();
                this.headerAdapter = new NativeAdAdapter(context2, 1);
            }
            RecyclerView recyclerView = (RecyclerView) ((MultiBinding) this.binding.w).secondary;
            getContext();
            // The column count comes from an integer resource, so it can differ per device
            // configuration.
            int integer = getResources().getInteger(R.integer.home_grid_span);
            // The grid manager is set first, then a ConcatAdapter puts the header's rows before
            // the songs in the same list.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), integer));
            ((RecyclerView) ((MultiBinding) this.binding.w).secondary).setAdapter(new ConcatAdapter(this.headerAdapter, this.musicAdapter));
            Context context3 = getContext();
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j jVar = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(this, 24);
            int currentSection = this.sectionNumber;
            // MusicQueryTask runs on the io scheduler before the chain moves to the main thread.
            Single chain = Single.fromCallable(new MusicQueryTask(currentSection, context3)).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            CallbackResultConsumer onError = new CallbackResultConsumer(jVar, 10);
            CallbackResultConsumer onSuccess = new CallbackResultConsumer(jVar, 11);
            // Because observeOn comes first, the error and success callbacks both run on the main
            // thread, and only one of them fires per query.
            Single callbackChain2 = chain.observeOn(scheduler).doOnError(onError::accept).doOnSuccess(onSuccess::accept);
            // The started subscription is put under key 16, the same key for every section and
            // every reload.
            MediaHandler terminal = new MediaHandler(11);
            // The success consumer is empty because doOnSuccess has already delivered the result;
            // MediaHandler receives any error.
            MapFormatter.put(16, callbackChain2.subscribe(result -> { }, terminal::accept));
            return;
        }
        // Any other section number, such as 0 from a missing argument, builds nothing and leaves
        // the list without an adapter.
        if (section == 2 || section == 3 || section == 4) {
            // Each of sections 2, 3 and 4 gets a MusicSetAdapter whose type equals the section
            // number.
            if (section == 2) {
                Context context4 = getContext();
                this.listAdapter = new MusicSetAdapter(context4, 2);
            }
            if (sectionNumber == 3) {
                Context context5 = getContext();
                this.listAdapter = new MusicSetAdapter(context5, 3);
            }
            if (sectionNumber == 4) {
                Context context6 = getContext();
                this.listAdapter = new MusicSetAdapter(context6, 4);
            }
            this.listAdapter.clickHandler = new MultiTypeCallback(this, 21);
            if (this.headerAdapter == null) {
                Context context7 = getContext();
                this.headerAdapter = new NativeAdAdapter(context7, 1);
            }
            RecyclerView recyclerView2 = (RecyclerView) ((MultiBinding) this.binding.w).secondary;
            getContext();
            int integer2 = getResources().getInteger(R.integer.home_grid_span);
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), integer2));
            ((RecyclerView) ((MultiBinding) this.binding.w).secondary).setAdapter(new ConcatAdapter(this.headerAdapter, this.listAdapter));
            Context context8 = getContext();
            ResultHandler resultHandler = new ResultHandler(this, 23);
            int currentSection2 = this.sectionNumber;
            // Same query chain as section 1, but results go to a ResultHandler bound to this
            // fragment.
            Single chain2 = Single.fromCallable(new MusicQueryTask(currentSection2, context8)).subscribeOn(Schedulers.io());
            Scheduler scheduler2 = AndroidSchedulers.mainThread();
            CallbackResultConsumer onError2 = new CallbackResultConsumer(resultHandler, 10);
            CallbackResultConsumer onSuccess2 = new CallbackResultConsumer(resultHandler, 11);
            Single callbackChain4 = chain2.observeOn(scheduler2).doOnError(onError2::accept).doOnSuccess(onSuccess2::accept);
            MediaHandler terminal2 = new MediaHandler(11);
            MapFormatter.put(16, callbackChain4.subscribe(result -> { }, terminal2::accept));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, which loadSection treats as no
            // section.
            this.sectionNumber = getArguments().getInt("section_number");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is returned to the fragment system instead
        // of being added to the container here.
        View inflate = inflater.inflate(R.layout.fragment_verify_section, container, false);
        // missingId names the view the error message reports; it switches to the list id only
        // after the ad container is found.
        int missingId = R.id.section_ad_container;
        View adView = AppHelpers.findViewByIdDeep(R.id.section_ad_container, inflate);
        if (adView != null) {
            AdDispatcher adDispatcher = new AdDispatcher((LinearLayout) adView, 11);
            View listView = AppHelpers.findViewByIdDeep(R.id.section_list, inflate);
            if (listView != null) {
                MultiBinding listBinding = MultiBinding.bindListView(listView);
                this.binding = new com.smaato.sdk.core.remoteconfig.publisher.b_2((LinearLayoutCompat) inflate, adDispatcher, listBinding, 12);
                // binding is assigned first because loadSection reads the list RecyclerView from
                // it.
                loadSection();
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.binding.u;
                // Listeners are registered only on success, so a missing view throws before
                // anything needs removing.
                PlayManager.getInstance().addListener(this.playbackListener);
                DbController.getInstance().addMusicChangeListener(this.musicEventCallback);
                AdManager.getInstance().addCallback(this.adCallback);
                return linearLayoutCompat;
            }
            missingId = R.id.section_list;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters the exact instances registered in onCreateView, pairing each add with a
        // remove.
        PlayManager.getInstance().removeListener(this.playbackListener);
        DbController.getInstance().removeMusicChangeListener(this.musicEventCallback);
        AdManager.getInstance().removeCallback(this.adCallback);
    }
}
