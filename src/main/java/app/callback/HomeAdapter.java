/*
 * Builds the home screen's list of rows, each row holding its own inner horizontal list of tracks.
 * setData and insertItem attach a HomeItemAdapter to every row, onCreateViewHolder inflates the
 * row layout and picks a one-row or three-row horizontal grid from the view type, and
 * onBindViewHolder sets margins, titles, banner and ad visibility and plugs in the row's inner
 * adapter. Binding the last row calls loadMore, which fetches the page named by pageToken on an io
 * thread while loadingMore holds back repeat requests. subscribeHome and startAnimatedLoad start
 * other background loads whose results reach listeners on the main thread.
 */
package app.callback;

import app.util2.ScreenMetrics;
import media.MusicType;
import app.util2.AppHelpers;
import binding.MaxAdHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import format.MapFormatter;

import app.tasks2.TaskCallable;

import app.media.bundle.MediaHandler;

import app.music.player.PurchaseManager;

import app.music.BackgroundTask;
import app.music.MusicRequestFactory;
import app.music.MusicRequestTask;
import app.music.SingleResultConsumer;
import app.music.YoutubeMusicChannelConsumer;
import app.music.YoutubeMusicHomeConsumer;

import app.db.FavoriteMusicInfo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moloco.sdk.internal.publisher.s_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2;

import app.holders.NativeAdHolder;

import java.util.List;
import java.util.Objects;

import callbacks.LoadCallback;

import action.ItemActionListener;

import app.adtest.ui.ClickDispatcher;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;

import base.BaseAdapter;

public final class HomeAdapter extends BaseAdapter {
    public HomeFragment fragment;
    public FavoriteMusicInfo repository;
    /**
     * Token for the next page. loadMore sends it, and a null or empty value stops onBindViewHolder
     * from asking for more.
     */
    public String pageToken;
    /**
     * Set to true by loadMore before its request starts; while it is true, binding the last row
     * starts no other request. No code in this class sets it back to false.
     */
    public boolean loadingMore;
    public boolean refreshing;
    public boolean pendingLoad;
    /**
     * Makes startAnimatedLoad run its load only while this is false; this class only ever sets it
     * to true.
     */
    public boolean requested;

    public HomeAdapter(Context context) {
        super(context);
    }

    /**
     * Starts a background load for the given adapter and hands the Disposable to
     * MapFormatter.register with key 2. The getClass call throws NullPointerException at once if
     * the adapter is null, before any work is scheduled.
     */
    public static void subscribeHome(HomeAdapter fragment) {
        fragment.getClass();
        p_2 listener = new p_2(fragment, 6);
        // The work runs on the background scheduler, and both consumers are called on the main
        // thread: the first reports errors, the second delivers the result.
        Disposable[] handles = {Observable.fromCallable(new BackgroundTask(7)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new YoutubeMusicChannelConsumer(listener, 0))
                .doOnNext(new YoutubeMusicChannelConsumer(listener, 1))
                .subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept)};
        Disposable handle = handles[0];
        Objects.requireNonNull(handle, "A Disposable in the disposables array is null");
        // The handle is checked for null above, so register never receives null.
        MapFormatter.register(2, handle);
    }

    @Override
    public final void setData(List list) {
        // Each row gets its inner adapter before super.setData stores the list, so
        // onBindViewHolder finds radioInfo already set. Every element must be a YoutubeMusicData,
        // or the loop throws ClassCastException.
        for (YoutubeMusicData music : (List<YoutubeMusicData>) list) {
            music.radioInfo = buildInnerAdapter(music);
        }
        super.setData(list);
    }

    public final void insertItem(int i, YoutubeMusicData youtubeMusicData) {
        // Builds the row's inner adapter first, as setData does, so the bind of the new row can
        // attach it.
        youtubeMusicData.radioInfo = buildInnerAdapter(youtubeMusicData);
        items.add(i, youtubeMusicData);
        notifyItemInserted(i);
        // Rebinds the new row and every row after it, because margins depend on position. Example:
        // 5 rows and an insert at 2 give size 6, so rows 2 to 5 (four rows) are bound again for
        // their new positions.
        notifyItemRangeChanged(i, items.size() - i);
    }

    @Override
    public final int getItemViewType(int i) {
        // Maps sortMode to a view type: 2 gives 3, 5 gives 2, and any other value gives 1.
        // onCreateViewHolder gives types 2 and 3 a three-row grid and type 1 a single row.
        if (((YoutubeMusicData) items.get(i)).sortMode == 2) {
            return 3;
        } else {
            return ((YoutubeMusicData) items.get(i)).sortMode == 5 ? 2 : 1;
        }
    }

    /**
     * Creates the inner adapter for one row, fills it with the row's tracks, and gives it a click
     * handler built from this adapter, the inner adapter and the row.
     */
    public final HomeItemAdapter buildInnerAdapter(YoutubeMusicData music) {
        HomeItemAdapter adapter = new HomeItemAdapter(this.context, 2);
        adapter.clickHandler = new s_2(this, adapter, music);
        adapter.setData(music.tracks);
        return adapter;
    }

    // Requests the page that belongs to the current page token.
    public final void loadMore(boolean refresh) {
        // Set before the request is built, so a bind of the last row while this request is pending
        // skips loadMore.
        loadingMore = true;
        // The token is read now; changing pageToken after this call does not alter the request.
        String token = this.pageToken;
        com.google.android.material.button.f_2 listener = new com.google.android.material.button.f_2(this, refresh);
        // Runs MusicRequestTask on an io thread and delivers on the main thread, where refresh
        // reaches the listener through both the error and the result consumer. The subscription
        // goes to MapFormatter.track with key 16.
        MapFormatter.track(16, Observable.fromCallable(new MusicRequestTask(token, 1)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new YoutubeMusicHomeConsumer(listener, 0))
                .doOnNext(new YoutubeMusicHomeConsumer(listener, 1))
                .subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
    }

    public final void startAnimatedLoad(boolean async, ObjectAnimator animator) {
        if (!requested) {
            requested = true;
            // The animator starts only when async is true and it is non-null. It is passed on to
            // LoadCallback together with async.
            if (async && animator != null) {
                animator.start();
            }
            LoadCallback callback = new LoadCallback(this, async, animator, 7);
            // TaskCallable reads from repository on an io thread. Success and error both reach the
            // callback on the main thread, through two SingleResultConsumer instances.
            Disposable observer = Single.fromCallable(new TaskCallable(repository, 4)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new SingleResultConsumer(callback, 0))
                    .doOnError(new SingleResultConsumer(callback, 1))
                    .subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept);
            MapFormatter.register(16, observer);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to NativeAdHolder, the only holder type onCreateViewHolder creates.
        NativeAdHolder cardHolder = (NativeAdHolder) holder;
        // Fresh params on every bind, so a recycled view never keeps the margins of its earlier
        // position. Width matches the parent (-1) and height wraps the content (-2).
        ViewGroup.MarginLayoutParams marginLayoutParams = new RecyclerView.LayoutParams(-1, -2);
        // The first row has no margins. The last of two or more rows gets a top gap of 12 for
        // home_playlist or 20 otherwise, plus a bottom gap of 88. Other rows get only the top gap.
        // A single row is position 0, so it takes this branch and gets no bottom gap.
        if (position == 0) {
            marginLayoutParams.setMargins(0, 0, 0, ScreenMetrics.dpToPx(0F));
            cardHolder.itemView.setLayoutParams(marginLayoutParams);
        } else if (items.size() > 1 && position == items.size() - 1) {
            marginLayoutParams.setMargins(0, ScreenMetrics.dpToPx(((YoutubeMusicData) items.get(position)).type != MusicType.home_playlist ? 20 : 12), 0, ScreenMetrics.dpToPx(88F));
            cardHolder.itemView.setLayoutParams(marginLayoutParams);
        } else {
            marginLayoutParams.setMargins(0, ScreenMetrics.dpToPx(((YoutubeMusicData) items.get(position)).type != MusicType.home_playlist ? 20 : 12), 0, 0);
            cardHolder.itemView.setLayoutParams(marginLayoutParams);
        }

        YoutubeMusicData musicData = (YoutubeMusicData) items.get(position);
        // Cancelled on each bind, so an animation started while the holder showed another row does
        // not carry on.
        cardHolder.getRotationAnimator().cancel();
        // The subtitle shows the row title and is removed from the layout when the title is null
        // or empty.
        if (app.util2.StringUtils.isNullOrEmpty(musicData.title)) {
            ((TextView) cardHolder.binding.subtitleView).setVisibility(View.GONE);
        } else {
            ((TextView) cardHolder.binding.subtitleView).setVisibility(View.VISIBLE);
            ((TextView) cardHolder.binding.subtitleView).setText(musicData.title);
        }

        // The more button shows only for sortMode 4. Otherwise INVISIBLE keeps its space in the
        // layout.
        if (musicData.sortMode == 4) {
            ((LinearLayoutCompat) cardHolder.binding.moreButton).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayoutCompat) cardHolder.binding.moreButton).setVisibility(View.INVISIBLE);
        }

        // sortMode 2 rows may show the purchase banner, sortMode 3 rows load an ad, and other rows
        // hide both the ad container and the banner.
        if (musicData.sortMode == 2) {
            // The banner shows only when PurchaseManager is not processing, remote config is
            // loaded and the config string purcharse_banner_show equals "1". Any other value or
            // state hides it.
            if (!PurchaseManager.getInstance().processing && app.ads2.RemoteConfigHelper.getInstance().isLoaded()) {
                com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) app.ads2.RemoteConfigHelper.getInstance().asRxObservable;
                Log.i("RemoteConfig", "getPurcharseUIMode = ".concat(firebaseRemoteConfig.getString("purcharse_banner_show")));
                if (firebaseRemoteConfig.getString("purcharse_banner_show").equals("1")) {
                    ((LinearLayoutCompat) cardHolder.binding.purchaseBanner).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayoutCompat) cardHolder.binding.purchaseBanner).setVisibility(View.GONE);
                }
            } else {
                ((LinearLayoutCompat) cardHolder.binding.purchaseBanner).setVisibility(View.GONE);
            }
            MusicRequestFactory.loadHomeData(cardHolder.context, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(cardHolder, 9));
        } else if (musicData.sortMode == 3) {
            ((LinearLayoutCompat) cardHolder.binding.purchaseBanner).setVisibility(View.GONE);
            cardHolder.loadAd();
        } else {
            cardHolder.binding.adContainer.setVisibility(View.GONE);
            ((LinearLayoutCompat) cardHolder.binding.purchaseBanner).setVisibility(View.GONE);
        }

        ((TextView) cardHolder.binding.titleView).setText(musicData.artistName);
        // The inner adapter comes from radioInfo, which setData or insertItem built; it is reused
        // on every bind rather than built again.
        cardHolder.recyclerView.setAdapter(((YoutubeMusicData) items.get(position)).radioInfo);

        // The last row triggers loading of the next page.
        if (position >= items.size() - 1) {
            Log.d("weezer_music", "HomeAdapter Bottom Reached!!!,Load More");
            // The lock on the adapter keeps the loadingMore check and the loadMore call, which
            // sets it, together for callers that lock the same object.
            synchronized (this) {
                MainApplication application = MainApplication.instance;
                if (!app.util2.StringUtils.isNullOrEmpty(pageToken) && !loadingMore) {
                    loadMore(false);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        int i;
        // Looks up each required view in turn. viewId is set to the id about to be searched, so
        // when a lookup returns null the exception below names that id. Example: with refresh_icon
        // absent, viewId holds R.id.refresh_icon and the message ends with its resource name.
        View root = LayoutInflater.from(context).inflate(R.layout.youtube_music_home_item, parent, false);
        int viewId = R.id.ad_view_container;
        FrameLayout frameLayout = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.ad_view_container, root);
        if (frameLayout != null) {
            viewId = R.id.premium_layout;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.premium_layout, root);
            if (linearLayoutCompat != null) {
                viewId = R.id.refresh_icon;
                ImageView imageView = (ImageView) AppHelpers.findViewByIdDeep(R.id.refresh_icon, root);
                if (imageView != null) {
                    viewId = R.id.refresh_layout;
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.refresh_layout, root);
                    if (linearLayoutCompat2 != null) {
                        viewId = R.id.refresh_title;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.refresh_title, root);
                        if (appCompatTextView != null) {
                            viewId = R.id.songs_recycle;
                            RecyclerView recyclerView = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.songs_recycle, root);
                            if (recyclerView != null) {
                                viewId = R.id.songs_strapline;
                                TextView textView = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_strapline, root);
                                if (textView != null) {
                                    viewId = R.id.songs_title;
                                    TextView textView2 = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_title, root);
                                    if (textView2 != null) {
                                        // The inflated root must be a LinearLayoutCompat, or this
                                        // cast throws ClassCastException.
                                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
                                        MaxAdHolder itemHomeSavebagTwolinesBinding = new MaxAdHolder(
                                                rootLayout,
                                                frameLayout,
                                                linearLayoutCompat,
                                                imageView,
                                                linearLayoutCompat2,
                                                recyclerView,
                                                textView,
                                                textView2,
                                                10
                                        );

                                        // Types 2 and 3 (sortMode 5 and 2) get three horizontal
                                        // rows, and any other type gets one.
                                        if (type != 2) {
                                            if (type != 3) {
                                                i = 1;
                                                recyclerView.setLayoutManager(new GridLayoutManager(context, i, RecyclerView.HORIZONTAL, false));
                                            } else {
                                                recyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false));
                                            }
                                        } else {
                                            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false));
                                        }

                                        NativeAdHolder holder = new NativeAdHolder(rootLayout);
                                        holder.context = context;
                                        holder.binding = itemHomeSavebagTwolinesBinding;
                                        holder.recyclerView = recyclerView;
                                        recyclerView.setNestedScrollingEnabled(false);

                                        // Clicks on refresh_layout go to an ItemActionListener
                                        // holding the holder, the context and this adapter. Clicks
                                        // on premium_layout go to a ClickDispatcher.
                                        linearLayoutCompat2.setOnClickListener(new ItemActionListener(holder, context, this, 3));
                                        linearLayoutCompat.setOnClickListener(new ClickDispatcher(context, 10));
                                        return holder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId still names that view.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
