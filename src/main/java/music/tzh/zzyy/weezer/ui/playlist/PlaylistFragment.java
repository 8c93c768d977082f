/*
 * Builds the library screen: counts of liked, local and offline songs, the user's own playlists,
 * header buttons, and a banner or native ad slot that VIP users do not see. onCreate registers
 * change listeners with DbManager, AdManager and PurcharseManager, and onDestroy removes them
 * again and clears the pending Rx subscriptions. onCreateView inflates the binding once, then
 * initView loads the counts and playlists through RxTasks, initEvent wires the clicks, and showAd
 * picks how to fill the ad slot. Later database changes reload the counts and playlists without
 * logging events. A purchase change, or a cancelled activity result, runs showAd again.
 */
package music.tzh.zzyy.weezer.ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.AdmobBigTemplateLayoutBinding;
import music.tzh.zzyy.weezer.databinding.FragmentPlaylistBinding;
import music.tzh.zzyy.weezer.databinding.ToponBigTemplateLayoutBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.db.MainPlaylistInfo;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;
import music.tzh.zzyy.weezer.db.genarate.DownloadInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.PurcharseManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlaylistDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.PurcharseDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.RecycleDataChangeCallback;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.purcharse.PurcharseConfigManager;
import music.tzh.zzyy.weezer.rx.RxTasks;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistAdapter;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.ui.setting.SettingFragment;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.ToastUtils;

public class PlaylistFragment extends BaseFrag {
    /**
     * Kept across view recreation: onDestroyView does not clear it, so onCreateView reuses the
     * same inflated root.
     */
    private FragmentPlaylistBinding binding;

    /**
     * Holds the subscriptions from the three count queries so onDestroy can cancel any still
     * running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private DbDataChangeListener dbDataChangeListener;
    private PlaylistDataChangeListener playlistDataChangeListener;
    /**
     * Created once in initNewPlaylists; the DB and playlist listeners only refresh its list after
     * that.
     */
    private PlaylistAdapter newPlaylistAdapteradapter;
    /**
     * Any change in purchase state re-runs showAd, so the ad slot is hidden or filled to match the
     * new VIP status.
     */
    private PurcharseDataChangeListener purcharseDataChangeListener = new PurcharseDataChangeListener() {
        @Override
        public void onDatasetChanged() {
            showAd();
        }
    };
    /**
     * Set from the last non-empty playlist load and added to the exposure count logged in
     * initView.
     */
    private int ownPlaylistSize = 0;
    /**
     * Registered as a field initializer because the AndroidX result API requires registration
     * before the fragment reaches the created state.
     */
    private ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object obj) {
            ActivityResult result = (ActivityResult) obj;
            LogUtil.i("tzh", "ResultCode = " + result.getResultCode());
            // Only a cancelled result brings the ad back; any other result code just logs.
            if (result.getResultCode() == Activity.RESULT_CANCELED) {
                showAd();
            }
        }
    });
    /**
     * Registered with AdManager for small native ads in onCreate and removed in onDestroy; its
     * only override defers to the base class.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void OnAdLoaded(Object o) {
            super.OnAdLoaded(o);
        }
    };

    public PlaylistFragment() {
        // Required empty public constructor
    }

    /**
     * Shows "0" in every count first, so the rows have text while the async queries run.
     */
    private void initView() {
        binding.localSongsCount.setText(String.format(getContext().getString(R.string.audio_num_str), String.valueOf(0)));
        binding.offlineSongsCount.setText(String.format(getContext().getString(R.string.audio_num_str), String.valueOf(0)));
        binding.likedSongsCount.setText(String.format(getString(R.string.audio_num_str), String.valueOf(0)));

        // false marks an initial build, so each count query also logs its analytics event; the DB
        // listener passes true to refresh silently.
        updateOfflineView(false);
        updateLikeView(false);
        updateLocalView(false);
        initNewPlaylists();

        // When downloads are turned off, the offline row is removed and the empty layout is hidden
        // but keeps its space.
        if (DownloadUtils.isCloseDownload()) {
            binding.offlineSongs.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.INVISIBLE);
        }
        // Reports 3 plus the number of own playlists from the most recent non-empty load.
        EventUtil.logEvent("library_expose_and", String.valueOf(3 + ownPlaylistSize));
    }

    /**
     * Builds the playlist adapter on first use, then on every call resets the height callback and
     * reloads the playlists from the database.
     */
    private void initNewPlaylists() {
        Glide.with(getContext())
                .load(R.mipmap.icon_56_add)
                .apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(2.0F))}))
                .into(binding.addPlaylistIcon);

        // Guarded so repeated calls from the DB or playlist listeners keep the same adapter and
        // click listener.
        if (newPlaylistAdapteradapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            binding.newPlaylistRecyclerview.setHasFixedSize(true);
            binding.newPlaylistRecyclerview.setLayoutManager(linearLayoutManager);
            newPlaylistAdapteradapter = new PlaylistAdapter(getContext());
            binding.newPlaylistRecyclerview.setAdapter(newPlaylistAdapteradapter);
            // Nested scrolling is off and the height is set by hand in the callback below, so the
            // list scrolls as part of the page instead of by itself.
            binding.newPlaylistRecyclerview.setNestedScrollingEnabled(false);
            newPlaylistAdapteradapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    // The clicked position indexes the adapter's current list, so the item is
                    // always the row on screen.
                    switchTosubPlaylist((PlaylistData) newPlaylistAdapteradapter.get(position));
                    EventUtil.logEvent("library_click_and", "playlist");
                }
            });
        }

        // Sizes the RecyclerView to fit every row, so no inner scrolling is needed.
        newPlaylistAdapteradapter.setDataChangeCallback(new RecycleDataChangeCallback() {
            @Override
            public void onDatasetChanged(List list) {
                ViewGroup.LayoutParams layoutParams = binding.newPlaylistRecyclerview.getLayoutParams();
                // Each row takes 84dp, plus a fixed 56dp; with 2 playlists the height is
                // dp2px(84)*2 + dp2px(56), the pixel value of 224dp.
                int height = ScreenUtil.dp2px(84.0F) * list.size();
                layoutParams.height = ScreenUtil.dp2px(56.0F) + height;
                binding.newPlaylistRecyclerview.setLayoutParams(layoutParams);
            }
        });

        new RxTasks().appendPlaylistFromDb(getContext(), new RxCallback() {
            @Override
            public void onSuccess(Object o) {
                List<PlaylistData> playlistDataList = (List<PlaylistData>) o;
                // The list goes to the adapter even when null or empty; only the size field and
                // the event need at least one playlist.
                newPlaylistAdapteradapter.setList(playlistDataList);
                if (playlistDataList != null && playlistDataList.size() > 0) {
                    ownPlaylistSize = playlistDataList.size();
                    EventUtil.logEvent("library_own_and", String.valueOf(playlistDataList.size()));
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Wires header and row clicks. The liked and offline rows query the database on the click
     * itself and show a toast when there is nothing to open.
     */
    private void initEvent() {
        binding.headerLayout.headerPurcharse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).switchToPurcharseFragment();
                EventUtil.logEvent("home_premium");
                PurcharseManager.getInstance().setReffer("home");
                Bundle bundle = new Bundle();
                bundle.putString("source", PurcharseConfigManager.getInstance().getCurrentTestName());
                bundle.putString("reffer", PurcharseManager.getInstance().getReffer());
                EventUtil.logEvent("premium_expose", bundle);
            }
        });
        binding.likedSongs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts liked rows synchronously at click time, so the check uses the current
                // data rather than the last shown count.
                List<?> list = DbManager.getInstance().getMyLikeInfoDao().queryBuilder().build().list();
                if (list.size() == 0) {
                    ToastUtils.showShort(R.string.like_playlist_empty_hint, 0);
                    return;
                }

                // Built-in lists use a null id and the LIKE, LOCAL or DOWNLOAD type, which tells
                // the sub-page what to load.
                switchTosubPlaylist(new PlaylistData(null, "", getString(R.string.liked_songs), "", PlaylistData.PlaylistType.LIKE, 0));
                EventUtil.logEvent("library_click_and", "like");
            }
        });
        binding.playlistLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local row opens without an emptiness check, unlike the liked and offline
                // rows.
                switchTosubPlaylist(new PlaylistData(null, "", getString(R.string.local_songs), "", PlaylistData.PlaylistType.LOCAL, 0));
                EventUtil.logEvent("library_click_and", "local");
            }
        });
        binding.offlineSongs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts downloads and cache files whose Status equals 2; the desc ordering on the
                // cache query does not change the count.
                int downloadedSize = DbManager.getInstance().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.Status.eq(2)).list().size();
                int cacheSize = DbManager.getInstance().getCacheFileInfoDao().queryBuilder().where(CacheFileInfoDao.Properties.Status.eq(2)).orderDesc(CacheFileInfoDao.Properties.Id).list().size();

                // The offline list opens if either source has rows; for example 0 downloads and 3
                // cache files still opens it.
                if (downloadedSize == 0 && cacheSize == 0) {
                    ToastUtils.showShort(R.string.offline_playlist_empty_hint, 0);
                    return;
                }

                switchTosubPlaylist(new PlaylistData(null, "", getString(R.string.offline_songs), "", PlaylistData.PlaylistType.DOWNLOAD, 0));
                EventUtil.logEvent("library_click_and", "download");
            }
        });

        binding.addPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter now attached to the RecyclerView, so the dialog works with
                // the same list this screen shows.
                DialogManager.showNewPlaylistDialog(getContext(), null, (PlaylistAdapter) binding.newPlaylistRecyclerview.getAdapter());
            }
        });

        binding.headerLayout.headerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SettingFragment is made on each tap and shown under the
                // "setting_fragment_tag" tag.
                SettingFragment settingFragment = new SettingFragment();
                ((MainActivity)getActivity()).switchToFragment(settingFragment,true, "setting_fragment_tag");
            }
        });
    }

    /**
     * Puts one ad object from any supported network into the container and adds a close button on
     * top. Any exception is logged under "mixad" and leaves the container as it was at that point.
     */
    private void showBannerAd(Object ad) {
        try {
            // Ad callbacks can arrive after the fragment is detached; without a context no views
            // can be inflated, so it stops here.
            if (getContext() == null) {
                return;
            }
            // Clears the previous ad and close button so repeated calls do not stack views.
            binding.adViewContainer.removeAllViews();
            // Native ads are inflated into a template view, while banner views (AdView, MaxAdView,
            // ATBannerView) are added directly.
            if (ad instanceof NativeAd) {
                AdmobBigTemplateLayoutBinding baddingss = AdmobBigTemplateLayoutBinding.inflate(getLayoutInflater());
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                baddingss.myTemplate.setStyles(styles);
                baddingss.myTemplate.setNativeAd((NativeAd) ad);
                binding.adViewContainer.addView(baddingss.getRoot());
            } else if (ad instanceof com.anythink.nativead.api.NativeAd) {
                com.anythink.nativead.api.NativeAd nativeAd = (com.anythink.nativead.api.NativeAd) ad;
                if (nativeAd != null) {
                    // Only express-type native ads of this network are rendered; for other kinds
                    // no ad view is added, but the container and close button are still shown.
                    if (nativeAd.isNativeExpress()) {
                        ToponBigTemplateLayoutBinding nativeAdViewBinding = ToponBigTemplateLayoutBinding.inflate(getLayoutInflater());
                        nativeAd.renderAdContainer(nativeAdViewBinding.nativeAdView, null);
                        ATNativePrepareExInfo atNativePrepareExInfo = new ATNativePrepareExInfo();
                        nativeAd.prepare(nativeAdViewBinding.nativeAdView, atNativePrepareExInfo);
                        binding.adViewContainer.addView(nativeAdViewBinding.getRoot());
                    }
                }
            } else if (ad instanceof MaxNativeAd) {
                // For this network the view comes from the page banner control, not from the
                // passed object.
                binding.adViewContainer.addView(AdManager.getInstance().getPageBannerControl().getMaxNativeAdView());
            } else if (ad instanceof AdView) {
                binding.adViewContainer.addView((AdView) ad);
            } else if (ad instanceof MaxAdView) {
                binding.adViewContainer.addView((MaxAdView) ad);
            } else if (ad instanceof ATBannerView) {
                binding.adViewContainer.addView((ATBannerView) ad);
            }
            binding.adViewContainer.setVisibility(View.VISIBLE);
            // Called after every attempt, including when no branch matched the ad's type.
            AdManager.getInstance().getPageBannerControl().setBannerViewDetached();

            // Added last, so it is drawn above the ad; tapping it only hides the container, and
            // the next showAd makes it visible again.
            ImageView cancelbut = new ImageView(getContext());
            cancelbut.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cancelbut.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            cancelbut.setImageResource(R.mipmap.ic_big_banner_close);
            binding.adViewContainer.addView(cancelbut);
            cancelbut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.adViewContainer.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            LogUtil.e("mixad", e);
        }
    }

    /**
     * Switches to the sub-playlist page first, then asks AdManager for an interstitial under the
     * "playlist_interstitial_ad" placement; its callbacks only call the base class.
     */
    private void switchTosubPlaylist(PlaylistData playlistData) {
        ((MainActivity) getActivity()).switchToPlaylistSubFragment(playlistData);
        AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
            @Override
            public void OnAdShowFail(Object o) {
                super.OnAdShowFail(o);
            }

            @Override
            public void OnAdClose() {
                super.OnAdClose();
            }
        });
    }

    /**
     * Loads the liked songs count through RxTasks; the callback gives up if the binding, the view
     * or the result is null.
     */
    private void updateLikeView(boolean initData) {
        Disposable disposable = new RxTasks().getMyLikeInfolist(getContext(), new RxCallback() {
            @Override
            public void onSuccess(Object o) {
                List<?> myLikeInfoList = (List<?>) o;
                if (binding == null || binding.likedSongsCount == null || myLikeInfoList == null) {
                    return;
                }
                binding.likedSongsCount.setText(String.format(getContext().getString(R.string.audio_num_str), String.valueOf(myLikeInfoList.size())));
                // Logs the count only on the initial build; refreshes from the DB listener pass
                // true and stay silent.
                if (!initData) {
                    EventUtil.logEvent("library_like_and", String.valueOf(myLikeInfoList.size()));
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }).subscribe();

        // Added so onDestroy can cancel the query if it has not finished.
        compositeDisposable.add(disposable);
    }

    /**
     * Loads the local songs count and, when it is larger than one, may add the type 5 main
     * playlist row.
     */
    private void updateLocalView(boolean initData) {
        Disposable disposable = new RxTasks().getAllLocal(getContext(), new RxCallback() {
            @Override
            public void onSuccess(Object o) {
                List<?> localInfoList = (List<?>) o;

                if (binding != null && binding.localSongsCount != null && localInfoList != null) {
                    binding.localSongsCount.setText(String.format(getContext().getString(R.string.audio_num_str), String.valueOf(localInfoList.size())));
                }
                // Unlike the text update above, this step and the playlist step below have no null
                // check on the list.
                if (!initData) {
                    EventUtil.logEvent("library_local_and", String.valueOf(localInfoList.size()));
                }
                // Create the main local playlist entry (type 5) once local songs exist
                if (localInfoList.size() > 1 && DbManager.getInstance().getMainPlaylistInfoDao().queryBuilder().where(MainPlaylistInfoDao.Properties.Type.eq(5)).unique() == null) {
                    // Uses a null id, 0 for the second argument and the current song count. For
                    // example, 3 local songs and no type 5 row give a saved row with count 3.
                    MainPlaylistInfo playlist = new MainPlaylistInfo(null, Long.valueOf(0), "", getContext().getString(R.string.local_songs), "", 5, localInfoList.size(), System.currentTimeMillis());
                    DbManager.getInstance().saveMainPlaylist(playlist);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }).subscribe();

        compositeDisposable.add(disposable);
    }

    /**
     * Loads the download list and shows its size as the offline count; this count does not include
     * the cache files the offline click also checks.
     */
    private void updateOfflineView(boolean initData) {
        Disposable disposable = new RxTasks().getAllDownload(getContext(), new RxCallback() {
            @Override
            public void onSuccess(Object o) {
                List<DownloadInfo> downloadInfoList = (List<DownloadInfo>) o;
                // The binding or view may be gone by the time the query finishes, so it stops
                // without touching the UI.
                if (binding == null || binding.offlineSongsCount == null || downloadInfoList == null) {
                    return;
                }

                binding.offlineSongsCount.setText(String.format(getContext().getString(R.string.audio_num_str), String.valueOf(downloadInfoList.size())));
                if (!initData) {
                    EventUtil.logEvent("library_offline_and", String.valueOf(downloadInfoList.size()));
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }).subscribe();

        compositeDisposable.add(disposable);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Registers all listeners once per fragment instance; onDestroy removes the same instances.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null checks keep a second onCreate on the same instance from registering duplicate
        // listeners.
        if (dbDataChangeListener == null) {
            dbDataChangeListener = new DbDataChangeListener() {
                @Override
                public void onDataChanged(MusicData musicData) {
                    // Calls the interface's default method first, then refreshes the three counts
                    // and the playlist list.
                    DbDataChangeListener.super.onDataChanged(musicData);
                    updateOfflineView(true);
                    updateLikeView(true);
                    updateLocalView(true);
                    initNewPlaylists();
                }
            };

            DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        }

        // Playlist-only changes reload just the own-playlist list, not the song counts.
        if (playlistDataChangeListener == null) {
            playlistDataChangeListener = new PlaylistDataChangeListener() {
                @Override
                public void onDatasetChanged() {
                    initNewPlaylists();
                }
            };
            DbManager.getInstance().registerPlaylistDataChangeListener(playlistDataChangeListener);
        }
        // These two registrations have no null guard, unlike the two above.
        AdManager.getInstance().registerSmallNativeAdlistener(adListener);
        PurcharseManager.getInstance().registerPurcharseDataChangeListener(purcharseDataChangeListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i("weezer_music", "PlaylistFragment onCreateView.....");
        // Inflated only once, so a view recreated after onDestroyView returns the existing root.
        if (binding == null) {
            binding = FragmentPlaylistBinding.inflate(inflater, container, false);
        }
        binding.headerLayout.headerTitle.setText(R.string.title_Library);
        ((MainActivity) getActivity()).showBottomView(true);
        ((MainActivity) getActivity()).showPlayBarView(true);
        initView();
        initEvent();
        // Runs on every view creation so the ad slot matches the current VIP state.
        showAd();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DbManager.getInstance().unRegisterPlaylistMusicDataChangeListener(playlistDataChangeListener);
        DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        AdManager.getInstance().unRegisterSmallNativeAdlistener(adListener);
        PurcharseManager.getInstance().unregisterPurcharseDataChangeListener(purcharseDataChangeListener);
        // clear() cancels the pending count queries but leaves the container usable.
        compositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Chooses the ad source: VIP hides the slot, a loaded ad is shown at once, a load in progress
     * gets a listener, and otherwise a new load starts.
     */
    public void showAd() {
        // VIP users get an empty, gone container, and nothing is loaded.
        if (PurcharseManager.getInstance().isVip()) {
            if (binding != null && binding.adViewContainer != null) {
                binding.adViewContainer.removeAllViews();
                binding.adViewContainer.setVisibility(View.GONE);
            }
            return;
        } else {
            // Without a page banner control, nothing can be checked, so a fresh load is requested.
            if (AdManager.getInstance().getPageBannerControl() != null) {
                if (AdManager.getInstance().getPageBannerControl().isLoaded()) {
                    // A loaded ad is reused from the control, so returning to this page shows it
                    // without a new request.
                    showBannerAd(AdManager.getInstance().getPageBannerControl().getAd());
                } else if (AdManager.getInstance().getPageBannerControl().isLoading()) {
                    // Attaches a listener to the load already running instead of starting a second
                    // one.
                    AdManager.getInstance().getPageBannerControl().setAdsListener(new AdListener() {
                        @Override
                        public void OnAdLoaded(Object o) {
                            super.OnAdLoaded(o);
                            showBannerAd(o);
                        }
                    });
                } else {
                    // No ad loaded or loading, so a new page banner load starts and is shown when
                    // it finishes.
                    AdManager.getInstance().loadPageBannerAd(new AdListener() {
                        @Override
                        public void OnAdLoaded(Object o) {
                            super.OnAdLoaded(o);
                            showBannerAd(o);
                        }
                    });
                }

            } else {
                AdManager.getInstance().loadPageBannerAd(new AdListener() {
                    @Override
                    public void OnAdLoaded(Object o) {
                        super.OnAdLoaded(o);
                        showBannerAd(o);
                    }
                });
            }
        }
    }
}
