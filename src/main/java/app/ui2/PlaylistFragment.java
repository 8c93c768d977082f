/*
 * Builds the downloads list screen. The first onCreateView inflates the layout, checks that each
 * required view is there, and builds the binding. It then sets up a one-column list adapter, the
 * header click listeners and a bundled cover image, and starts a background task. The task runs on
 * the io scheduler and gives its result to a shared callback on the main thread. The binding is
 * kept in a field, so later calls return the same view tree without setting it up again. The host
 * activity's bottom bar is hidden while the view exists and shown again in onDestroyView.
 */
package app.ui2;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import app.ads.core.AdDispatcher;
import analytics.Analytics;
import base.BaseFragment;
import app.callback.HomeItemAdapter;
import app.callback.MultiTypeCallback;
import format.MapFormatter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.media.bundle.MediaHandler;
import app.music.BackgroundTask;
import app.music.CallbackResultConsumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.tasks2.ArtistRowBinding;
import app.util2.AppHelpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.applinks.a_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import music.tzh.zzyy.weezer.verify.VerifyActivity;

public class PlaylistFragment extends BaseFragment {
    /**
     * Null until the first successful onCreateView. After that it keeps the whole view tree across
     * view recreations.
     */
    public ArtistRowBinding binding;
    /**
     * Created once, together with the binding. PlaylistActionClickListener reads its items.
     */
    public HomeItemAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views. Later calls skip to the cached return
        // at the bottom.
        if (this.binding == null) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            View view = inflater.inflate(R.layout.fragment_verify_offline, container, false);
            // i always holds the ID being checked, so the exception at the end names the first
            // view that is missing.
            int i = R.id.appbar_layout;
            // Some views, such as this app bar, are only checked to exist and are not kept in the
            // binding.
            if (((AppBarLayout) AppHelpers.findViewByIdDeep(R.id.appbar_layout, view)) != null) {
                i = R.id.section_ad_container;
                View headerView = AppHelpers.findViewByIdDeep(R.id.section_ad_container, view);
                if (headerView != null) {
                    // Wraps the ad section container. It is built before the later checks, so it
                    // exists even if a later view turns out to be missing.
                    AdDispatcher layoutHeaderDefault = new AdDispatcher((LinearLayout) headerView, 11);
                    i = R.id.header_back;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_back, view);
                    if (appCompatImageView != null) {
                        i = R.id.header_layout;
                        if (((LinearLayout) AppHelpers.findViewByIdDeep(R.id.header_layout, view)) != null) {
                            i = R.id.header_more;
                            if (((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_more, view)) != null) {
                                i = R.id.header_recycle;
                                View actionsView = AppHelpers.findViewByIdDeep(R.id.header_recycle, view);
                                if (actionsView != null) {
                                    // a_2.d wraps the header action view. Its fields v and w later
                                    // get the action 0 and action 2 listeners.
                                    a_2 appLinksActionBinding = a_2.d(actionsView);
                                    i = R.id.header_title;
                                    if (((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.header_title, view)) != null) {
                                        i = R.id.playlist_cover;
                                        AppCompatImageView imgBg = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.playlist_cover, view);
                                        if (imgBg != null) {
                                            i = R.id.playlist_collapsing;
                                            if (((CollapsingToolbarLayout) AppHelpers.findViewByIdDeep(R.id.playlist_collapsing, view)) != null) {
                                                i = R.id.recyclerview;
                                                RecyclerView recyclerView = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.recyclerview, view);
                                                if (recyclerView != null) {
                                                    i = R.id.sub_title;
                                                    // tvHeaderTitle is the sub_title view and tvSubTitle
                                                    // is the title view, and they are passed to
                                                    // ArtistRowBinding in that order.
                                                    AppCompatTextView tvHeaderTitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.sub_title, view);
                                                    if (tvHeaderTitle != null) {
                                                        i = R.id.title;
                                                        AppCompatTextView tvSubTitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, view);
                                                        if (tvSubTitle != null) {
                                                            // The layout's root must be a ConstraintLayout, or
                                                            // this cast throws ClassCastException.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            this.binding = new ArtistRowBinding(constraintLayout, layoutHeaderDefault, appCompatImageView, appLinksActionBinding, imgBg, recyclerView, tvHeaderTitle, tvSubTitle);
                                                            Context context = getContext();
                                                            // After the adapter, the title text is set and the
                                                            // list is laid out as a one-column grid. The back
                                                            // button gets action 1, and the two header action
                                                            // views get actions 0 and 2.
                                                            this.adapter = new HomeItemAdapter(context, 4);
                                                            HomeItemAdapter adapter = this.adapter;
                                                            adapter.clickHandler = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(this, 25);
                                                            ((AppCompatTextView) this.binding.titleText).setText(getString(R.string.pages_downloads_title));
                                                            getContext();
                                                            ((RecyclerView) this.binding.recyclerView).setLayoutManager(new GridLayoutManager(getContext(), 1));
                                                            ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
                                                            ((LinearLayoutCompat) ((a_2) this.binding.headerActions).v).setOnClickListener(new PlaylistActionClickListener(this, 0));
                                                            ((AppCompatImageView) this.binding.backButton).setOnClickListener(new PlaylistActionClickListener(this, 1));
                                                            ((LinearLayoutCompat) ((a_2) this.binding.headerActions).w).setOnClickListener(new PlaylistActionClickListener(this, 2));
                                                            // Any exception while building the cover request is
                                                            // logged and swallowed, so a failed cover load does
                                                            // not stop the view from being created.
                                                            try {
                                                                // Loads a bundled mipmap with 4 dp rounded corners.
                                                                // It shows the placeholder while loading and the
                                                                // error drawable if loading fails.
                                                                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(Integer.valueOf(R.mipmap.home_playlist_type_3)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0f)))).placeholder(R.mipmap.home_card_placeholder)).error(R.drawable.home_card_error);
                                                                request.into((AppCompatImageView) this.binding.coverImage);
                                                            } catch (Exception e) {
                                                                Log.e("weezer_music", e.getMessage(), e);
                                                            }
                                                            getContext();

                                                            // This one callback is shared by the error consumer
                                                            // (6) and the success consumer (7).
                                                            MultiTypeCallback lambdaA = new MultiTypeCallback(this, 22);

                                                            // The task source is subscribed on the io scheduler,
                                                            // then observed on the main thread. Both result
                                                            // consumers share lambdaA.
                                                            BackgroundTask backgroundTask = new BackgroundTask(2);

                                                            // fromCallable does not run the task until subscribe
                                                            // is called below. It then runs it once on an io
                                                            // thread.
                                                            Single ioSource = Single.fromCallable(backgroundTask).subscribeOn(Schedulers.io());
                                                            Scheduler getScheduler = AndroidSchedulers.mainThread();
                                                            Single subscribeOn = ioSource.observeOn(getScheduler);
                                                            CallbackResultConsumer callbackResultConsumer = new CallbackResultConsumer(lambdaA, 6);
                                                            // doOnError and doOnSuccess run before the subscribe
                                                            // callbacks, on the main thread because observeOn
                                                            // comes first.
                                                            Single chain = subscribeOn.doOnError(callbackResultConsumer::accept);
                                                            CallbackResultConsumer callbackResultConsumer2 = new CallbackResultConsumer(lambdaA, 7);
                                                            Single chain2 = chain.doOnSuccess(callbackResultConsumer2::accept);
                                                            MediaHandler mediaHandler = new MediaHandler(11);
                                                            // The success lambda is empty, so a result is
                                                            // handled only through consumer 7. An error reaches
                                                            // consumer 6 first and then MediaHandler. The
                                                            // Disposable that subscribe returns is passed to
                                                            // MapFormatter.schedule with 16.
                                                            MapFormatter.schedule(16, chain2.subscribe(result -> { }, mediaHandler::accept));
                                                            ((VerifyActivity) getActivity()).setBottomBarVisible(false);
                                                            // The bottom bar is hidden just before the first
                                                            // return, and again on the cached path, because
                                                            // onDestroyView shows it each time.
                                                            return (ConstraintLayout) this.binding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. The message uses the resource name of the ID
            // held in i.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        ((VerifyActivity) getActivity()).setBottomBarVisible(false);
        // A cached binding is returned as it is, with no second adapter, listener set-up or
        // background task.
        return (ConstraintLayout) this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        // Both this method and onCreateView cast the host to VerifyActivity, so the fragment must
        // live in that activity.
        super.onDestroyView();
        ((VerifyActivity) getActivity()).setBottomBarVisible(true);
    }
}
