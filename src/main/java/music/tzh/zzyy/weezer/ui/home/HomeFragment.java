/*
 * Builds and drives the home screen, which shows a grid of music sections, a header with purchase,
 * settings and promotional icons, and an optional update dialog. onCreate registers listeners with
 * DbController, PlayManager and PurchaseManager, and onDestroy removes the player, music-change
 * and purchase listeners. onCreateView binds the layout only on its first call, throwing
 * NullPointerException naming any required view that is missing. It then builds the adapter once,
 * seeding it with a chart section, and starts background loads through loadData. Both binding and
 * musicAdapter stay on the fragment, so a later onCreateView reuses them and only refreshes
 * loading state and icon visibility.
 */
package music.tzh.zzyy.weezer.ui.home;

import app.util2.ScreenMetrics;
import result.LoadResultHandler;

import format.MapFormatter;
import io.reactivex.rxjava3.disposables.Disposable;
import app.music.CallbackResultConsumer;

import media.MusicType;
import analytics.Analytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ads2.RemoteConfigHelper;
import app.callback.HomeAdapter;
import app.db.DbController;
import app.music.MusicListCallable;
import app.music.player.ClickListener;
import playback.DialogDismissListener;
import app.music.player.PlayManager;
import app.music.player.PlaybackListener;
import app.music.player.PurchaseManager;
import app.util2.StringUtils;
import app.util2.AppHelpers;

import rx.single.CallableSingle;
import rx.single.ScheduledOperator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.R0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.applinks.a_2;
import com.google.android.material.appbar.AppBarLayout;

import app.purchase.BillingListener;

import io.bidmachine.media3.ui.f_2;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import app.library.DataChangeListener;
import listener.HomeClickListener;

import listeners.DownloadStatusListener;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built once in onCreateView. Its w field is used as the RecyclerView, its v field as the
     * header a_2 holding the three header image views, and its u_3 field as the CoordinatorLayout
     * that onCreateView returns.
     */
    public a_2 binding;

    /**
     * Created on the first onCreateView and kept afterwards, so each later call only restarts
     * loading on the same adapter.
     */
    public HomeAdapter musicAdapter;

    /**
     * Created in onCreate with this fragment and a fixed integer argument. It is added to
     * PlayManager there and removed from it in onDestroy.
     */
    public PlaybackListener playerListener;
    public DownloadStatusListener bidListener;
    /**
     * Guarded by a null check in onCreate, so a repeated onCreate on the same instance does not
     * add a second entry to DbController.dataChangeListeners.
     */
    public DataChangeListener downloadListener;

    /**
     * Created with the fragment itself and registered with PurchaseManager in onCreate. Because it
     * is final, the same instance is removed in onDestroy.
     */
    public final BillingListener showListener = new BillingListener(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bidListener = new DownloadStatusListener(this, 6);
        playerListener = new PlaybackListener(this, 7);
        // These registrations are paired with the removals in onDestroy, which use the same field
        // values.
        DbController.getInstance().addMusicChangeListener(bidListener);
        PlayManager.getInstance().addListener(playerListener);
        if (downloadListener == null) {
            downloadListener = new DataChangeListener(this, 0);
            DbController.getInstance().dataChangeListeners.add(downloadListener);
        }

        PurchaseManager.getInstance().addListener(showListener);
        // Logged on every onCreate, including each time the fragment instance is recreated.
        Analytics.logEvent("home_expose_and", "user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("weezer_music", "HomeFragment onCreateView.....");

        // Inflation and binding happen only while binding is null. A successful first pass leaves
        // binding set, so later calls skip straight to the adapter steps.
        if (binding == null) {
            // attachToRoot is false because the fragment returns this view and the framework
            // attaches it to container.
            View view = inflater.inflate(R.layout.fragment_home, container, false);
            int id = R.id.appBarLayout;
            // leaving this block through a break means the binding is complete
            bind: {
                // id is advanced before each lookup, so when a lookup returns null the throw after
                // the nested ifs reports the ID that was being searched for.
                AppBarLayout appBarLayout = (AppBarLayout) AppHelpers.findViewByIdDeep(id, view);
                if (appBarLayout != null) {
                    id = R.id.header;
                    // The five header children below are searched only inside this header view,
                    // not in the whole layout.
                    View foundView1 = AppHelpers.findViewByIdDeep(id, view);
                    if (foundView1 != null) {
                        id = R.id.headerAdwin;
                        AppCompatImageView clearIv = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, foundView1);
                        if (clearIv != null) {
                            id = R.id.header_purcharse;
                            AppCompatImageView clearIvP = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, foundView1);
                            if (clearIvP != null) {
                                id = R.id.header_setting;
                                AppCompatImageView clearIvR = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, foundView1);
                                if (clearIvR != null) {
                                    id = R.id.home_logo;
                                    AppCompatImageView iv = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, foundView1);
                                    if (iv != null) {
                                        id = R.id.home_logo_title;
                                        AppCompatImageView ivAvatarImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, foundView1);
                                        if (ivAvatarImage != null) {
                                            LinearLayout tl = (LinearLayout) foundView1;
                                            // Only three of the five header views are kept.
                                            // home_logo and home_logo_title are checked for
                                            // presence, so a missing one still aborts binding.
                                            a_2 header = new a_2(clearIv, clearIvP, clearIvR, false, 14);
                                            id = R.id.rv;
                                            // rv and search_key are searched in the whole inflated
                                            // layout again.
                                            RecyclerView rv = (RecyclerView) AppHelpers.findViewByIdDeep(id, view);
                                            if (rv != null) {
                                                id = R.id.search_key;
                                                AppCompatEditText searchKey = (AppCompatEditText) AppHelpers.findViewByIdDeep(id, view);
                                                if (searchKey != null) {
                                                    CoordinatorLayout cl = (CoordinatorLayout) view;
                                                    binding = new a_2(cl, header, rv, false, 12);
                                                    searchKey.setOnFocusChangeListener(new R0_2(this, 1));
                                                    ((AppCompatImageView) ((a_2) binding.v).w).setOnClickListener(new HomeClickListener(this, 0));
                                                    RemoteConfigHelper configHelper = RemoteConfigHelper.getInstance();
                                                    // The promotional icon is shown only when the adwin
                                                    // URL is not "0" (in any case), is not null or
                                                    // empty, and no purchase is processing. The same
                                                    // condition is applied again at the end of
                                                    // onCreateView.
                                                    if (!"0".equalsIgnoreCase(configHelper.getAdwinUrl()) && !StringUtils.isNullOrEmpty(configHelper.getAdwinUrl()) && !PurchaseManager.getInstance().processing) {
                                                        ((AppCompatImageView) ((a_2) binding.v).u_3).setVisibility(View.VISIBLE);
                                                    }

                                                    // The purchase icon's visibility follows
                                                    // isShowPurchase. It gets its click handler in
                                                    // either case.
                                                    if (RemoteConfigHelper.getInstance().isShowPurchase()) {
                                                        ((AppCompatImageView) ((a_2) binding.v).v).setVisibility(View.VISIBLE);
                                                    } else {
                                                        ((AppCompatImageView) ((a_2) binding.v).v).setVisibility(View.GONE);
                                                    }
                                                    ((AppCompatImageView) ((a_2) binding.v).v).setOnClickListener(new HomeClickListener(this, 1));
                                                    ((AppCompatImageView) ((a_2) binding.v).u_3).setOnClickListener(new f_2(this, 7));
                                                    String updateContent = ((FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source).getString("update_window");
                                                    Log.i("RemoteConfig", "update_window = " + updateContent);
                                                    // A value of exactly "0" leaves the bind block with
                                                    // no dialog. Any other value, including an empty
                                                    // string, goes on to show the update dialog.
                                                    if (updateContent.equals("0")) {
                                                        break bind;
                                                    }
                                                    Context context = getContext();
                                                    // This read is used only for logging. The link that
                                                    // is actually used is read again into content.
                                                    updateContent = ((FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source).getString("update_link");
                                                    Log.i("RemoteConfig", "update_link = " + updateContent);

                                                    String content = ((FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source).getString("update_link");
                                                    String update = ((FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source).getString("update_window");
                                                    Log.i("RemoteConfig", "update_window = " + update);
                                                    // Only "1" sets forceUpdate. For example, "2" still
                                                    // shows the dialog, with forceUpdate false.
                                                    boolean forceUpdate = update.equals("1");
                                                    // Inflated with no parent because the view is handed
                                                    // to the AlertDialog builder below.
                                                    View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null, false);
                                                    id = R.id.close;
                                                    AppCompatImageView close = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, inflate);
                                                    if (close != null) {
                                                        id = R.id.content_ly;
                                                        LinearLayoutCompat contentLy = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, inflate);
                                                        if (contentLy != null) {
                                                            id = R.id.tv_app_manage;
                                                            AppCompatTextView tvAppManage = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, inflate);
                                                            if (tvAppManage != null) {
                                                                id = R.id.tv_update;
                                                                AppCompatButton tvUpdate = (AppCompatButton) AppHelpers.findViewByIdDeep(id, inflate);
                                                                if (tvUpdate != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                    // With forceUpdate true, the close icon is visible
                                                                    // and the dialog is cancelable. For any other
                                                                    // non-"0" value, both are off, and only the update
                                                                    // button remains for the user to act on.
                                                                    if (forceUpdate) {
                                                                        close.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        close.setVisibility(View.GONE);
                                                                    }
                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
                                                                    builder.setCancelable(forceUpdate);
                                                                    builder.setView(root);
                                                                    // show() creates and displays the dialog in one
                                                                    // step, so the window exists and its attributes can
                                                                    // be changed right after.
                                                                    AlertDialog show = builder.show();
                                                                    // The update button's handler receives the context
                                                                    // and the update_link value read above.
                                                                    tvUpdate.setOnClickListener(new ClickListener(0, context, content));

                                                                    // The close icon dismisses this particular dialog
                                                                    // instance.
                                                                    close.setOnClickListener(new DialogDismissListener(show, 0));
                                                                    WindowManager.LayoutParams attributes = show.getWindow().getAttributes();
                                                                    // The dialog width is 80% of ScreenMetrics.screenWidth, truncated by the
                                                                    // int cast; for example, 1001 gives 800 (from
                                                                    // 800.8). The height wraps the dialog content.
                                                                    attributes.width = (int) (ScreenMetrics.screenWidth * 0.8F);
                                                                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                    // The modified attributes take effect only once they
                                                                    // are written back to the window.
                                                                    show.getWindow().setAttributes(attributes);
                                                                    break bind;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // This is reached when a dialog view is missing. The
                                                    // name is resolved through the dialog layout's
                                                    // resources. binding has already been assigned by
                                                    // this point.
                                                    String format = "Missing required view with ID: ";
                                                    format = format.concat(inflate.getResources().getResourceName(id));
                                                    NullPointerException nullPointerException = new NullPointerException(format);
                                                    throw nullPointerException;
                                                }
                                            }
                                            // This throw is reached when rv or search_key is
                                            // missing.
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(view.getResources().getResourceName(id)));
                                        }
                                    }
                                }
                            }
                        }
                        // This is reached when headerAdwin, header_purcharse, header_setting, home_logo or
                        // home_logo_title is missing. id is resolved through the header view's
                        // resources.
                        String format = "Missing required view with ID: ";
                        format = format.concat(foundView1.getResources().getResourceName(id));
                        NullPointerException nullPointerException = new NullPointerException(format);
                        throw nullPointerException;
                    }
                }
                // This throw is reached when appBarLayout or header is missing from the inflated
                // layout.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The adapter is built only once. Its flags start false and its pageToken starts empty,
        // which is the same state later used to restart from the first page.
        if (musicAdapter == null) {
            FragmentActivity activity = getActivity();
            HomeAdapter adapter = new HomeAdapter(activity);
            adapter.pageToken = "";
            adapter.pendingLoad = false;
            adapter.loadingMore = false;
            adapter.requested = false;
            adapter.refreshing = false;
            adapter.fragment = this;
            musicAdapter = adapter;
            ((RecyclerView) binding.w).setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.span_count_fade)));
            musicAdapter.clickHandler = new com.google.android.material.button.f_2(this, 18);
            ((RecyclerView) binding.w).setAdapter(musicAdapter);
            // The list load starts before the chart section below is appended. Its result arrives
            // later through LoadResultHandler.
            loadData(true);

            // The chart section is a single YoutubeMusicData with sortMode 6 and the Trending
            // title. Its tracks are the three chart entries built below.
            YoutubeMusicData youtubeMusicData = new YoutubeMusicData();
            youtubeMusicData.sortMode = 6;
            youtubeMusicData.artistName = getString(R.string.Trending_title);
            ArrayList<MusicData> dataList = new ArrayList<>();
            // The region code from b_2.l().n() selects the first entry's identifier. Any code not
            // listed falls to the default, and a null code would make the string switch throw
            // NullPointerException.
            String region = com.smaato.sdk.core.remoteconfig.publisher.b_2.l().n();
            String regionId = "";
            switch (region) {
                default:
                    regionId = "PLLdPJGHquctFjzE-jQaYbPYi50-OgZj4E";
                    break;
                case "IN":
                    regionId = "PL4fGSI1pDJn40WjZ6utkIuj2rNg-7iGsq";
                    break;
                case "ID":
                    regionId = "PLdpBGt9Vk1yEkyShl_vF3BNLi2uH9E9dr";
                    break;
                case "BR":
                    regionId = "PLSJkIg_k31H92tDIbGCSK1x2eRqPoVJV-";
                    break;
                case "MX":
                    regionId = "PLDzVECoc2lpQf5yGP_8gvzI2BINQxSowz";
                    break;
                case "PH":
                    regionId = "PLFcGX84jKOu5_K-w5jo9KkmrVvWzBMv-F";
                    break;
            }
            String topChartTitle = getString(R.string.top_chart);
            String anArtist = "";
            // The same region code is read again and mapped to a three-letter code for the first
            // entry's third argument. For example, "BR" gives "BRA", and an unlisted code gives
            // "USA".
            switch (com.smaato.sdk.core.remoteconfig.publisher.b_2.l().n()) {
                default:
                    anArtist = "USA";
                    break;
                case "IN":
                    anArtist = "IND";
                    break;
                case "ID":
                    anArtist = "IDN";
                    break;
                case "BR":
                    anArtist = "BRA";
                    break;
                case "MX":
                    anArtist = "MEX";
                    break;
                case "PH":
                    anArtist = "PHL";
                    break;
            }
            MusicData music1 = new MusicData(regionId, topChartTitle, anArtist, "", "");
            dataList.add(music1);
            String globalChartTitle = getString(R.string.global_chart);
            String country = getString(R.string.country);
            // The second and third entries use fixed identifiers with R.string.country as their
            // third argument, whatever the region is.
            MusicData music2 = new MusicData("PLgzTt0k8mXzEk586ze4BjvDXR7c-TUSnx", globalChartTitle, country, "", "");
            dataList.add(music2);
            String viralChartTitle = getString(R.string.viral_chart);
            String cannada = getString(R.string.country);
            MusicData music3 = new MusicData("PLOHoVaTp8R7dqEEhhaOG7yfDoj_y2BrZ4", viralChartTitle, cannada, "", "");
            dataList.add(music3);
            // All three entries are tagged home_rank_top before they are attached to the section.
            for (MusicData music : dataList) {
                music.setMusicType(MusicType.home_rank_top);
            }

            // The raw List cast lets the MusicData list be stored in the tracks field.
            youtubeMusicData.tracks = (List) dataList;
            // The adapter builds the section's inner adapter from the finished section, so tracks
            // must be set first.
            youtubeMusicData.radioInfo = adapter.buildInnerAdapter(youtubeMusicData);
            // The section is appended after any existing items, and then the whole list is
            // redrawn.
            adapter.items.add(youtubeMusicData);
            adapter.notifyDataSetChanged();
        }
        // The animated loading state starts only when the adapter is not already refreshing.
        if (!musicAdapter.refreshing) {
            musicAdapter.startAnimatedLoad(false, null);
        }
        // reload from the first page unless a load is already pending or running
        if (!musicAdapter.pendingLoad && !musicAdapter.loadingMore) {
            // Clearing pageToken before loadMore(true) makes the load start again from the first
            // page instead of continuing.
            musicAdapter.pageToken = "";
            musicAdapter.loadMore(true);
        }

        if (musicAdapter != null) {
            // Only the first item with sortMode 2 is redrawn. Each item is cast to
            // YoutubeMusicData, so any other item type would throw ClassCastException.
            for (int i = 0; i < musicAdapter.items.size(); i++) {
                YoutubeMusicData data = (YoutubeMusicData) musicAdapter.items.get(i);
                if (data.sortMode == 2) {
                    musicAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // The purchase guide is checked only under strategy 2 and after playback has started. The
        // host activity is assumed to be MainActivity.
        if (RemoteConfigHelper.getInstance().getFirstShowSubStrategy() == 2) {
            if (PlayManager.getInstance().playStarted) {
                ((MainActivity) getActivity()).checkPagePurchaseGuide();
            }
        }

        ((MainActivity) getActivity()).showBottomView(true);
        ((MainActivity) getActivity()).setPlayerBarVisible(true);

        RemoteConfigHelper configHelper = RemoteConfigHelper.getInstance();
        // This is the inverse of the earlier condition, so the icon is also hidden again when the
        // adwin URL is turned off or a purchase starts between views.
        if ("0".equalsIgnoreCase(configHelper.getAdwinUrl()) || StringUtils.isNullOrEmpty(configHelper.getAdwinUrl()) || PurchaseManager.getInstance().processing) {
            ((AppCompatImageView) ((a_2) binding.v).u_3).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) ((a_2) binding.v).u_3).setVisibility(View.VISIBLE);
        }
        // On later calls this returns the same root view that was bound the first time.
        return (CoordinatorLayout) binding.u_3;
    }

    // loads the home music list in the background and reports success or failure to one handler
    public final void loadData(boolean refresh) {
        // The handler is created with the refresh flag, so both callbacks know whether this load
        // was a refresh.
        Context context = getContext();
        LoadResultHandler handler = new LoadResultHandler(this, refresh);
        // MusicListCallable runs on the io scheduler, and ScheduledOperator is given the
        // main-thread scheduler for the result.
        ScheduledOperator observed = new ScheduledOperator(
                new CallableSingle(new MusicListCallable(context, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                AndroidSchedulers.mainThread(), 0);
        // The error and the success each reach the same handler through CallbackResultConsumer,
        // with codes 0 and 2. Passing an error consumer to subscribe keeps RxJava from raising
        // OnErrorNotImplementedException.
        Disposable observer = observed.doOnError(new CallbackResultConsumer(handler, 0))
                .doOnSuccess(new CallbackResultConsumer(handler, 2)).subscribe(result -> { }, error -> { });
        // The Disposable is passed on with the integer 16 and is not kept by the fragment.
        MapFormatter.track(16, observer);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        // The three listeners removed here are the same instances registered in onCreate.
        super.onDestroy();
        DbController.getInstance().removeMusicChangeListener(bidListener);
        PlayManager.getInstance().removeListener(playerListener);
        PurchaseManager.getInstance().removeListener(showListener);
    }
}
