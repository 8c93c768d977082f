/*
 * Shows one playlist screen, and the PlaylistData type read from the fragment arguments picks
 * where its songs come from: local audio behind a media-permission check, liked songs, downloads
 * plus a cached section, a user playlist stored in the database, or remote playlists fetched page
 * by page. onCreate registers database, playback and small-native-ad listeners, and onDestroy
 * unregisters them. onCreateView builds the binding and adapters once and chains them in a
 * ConcatAdapter with the ad row first, then starts the load for the type. The song adapter's
 * data-change callback switches the empty, permission and header views. onStart and onStop move
 * the window into and out of a layout drawn behind the status bar.
 */
package music.tzh.zzyy.weezer.ui.playlist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.p0;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.ad.NativeSmallAdAdapter;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.config.ResourceUtl;
import music.tzh.zzyy.weezer.databinding.DialogLocalMoreBinding;
import music.tzh.zzyy.weezer.databinding.FragmentSubPlaylistBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.LocalizationManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RecycleDataChangeCallback;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.rx.RxTasks;
import music.tzh.zzyy.weezer.rx.YoutubeMusicTasks;
import music.tzh.zzyy.weezer.rx.YoutubeTasks;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistAddMusicAdapter;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistSubAdapter;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistSubCacheAdapter;
import music.tzh.zzyy.weezer.ui.adapter.TitleTextAdapter;
import music.tzh.zzyy.weezer.ui.adapter.viewholder.TitleTextViewHolder;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.PermissionUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.view.AppBarStateChangeListener;
import music.tzh.zzyy.weezer.view.MybottomSheetDialog;

/**
 * Acts as its own click listener, so the back and more buttons, play-all, shuffle and the
 * empty-playlist add button all go through onClick and are told apart by view id.
 */
public class PlaylistSubFragment extends BaseFrag implements View.OnClickListener {

    /**
     * Set in onCreate from the arguments and changed in place later (name, cover, count) as data
     * arrives; its type chooses nearly every branch below.
     */
    private PlaylistData playlistData;
    /**
     * Created in onCreate and registered with DbManager there; onDestroy removes it, so the
     * database never keeps a reference to a destroyed fragment.
     */
    private DbDataChangeListener dbDataChangeListener;

    /**
     * Inflated only while null, so if onCreateView runs again the same views, adapters and loaded
     * rows are reused instead of being rebuilt.
     */
    private FragmentSubPlaylistBinding binding;
    /**
     * Holds the main song list; playback, counts and the empty-state logic all read its list.
     */
    private PlaylistSubAdapter subAdapter;
    /**
     * Holds cached downloads, which are shown only in the DOWNLOAD case under a title row.
     */
    private PlaylistSubCacheAdapter subCacheAdapter;
    /**
     * First section of every ConcatAdapter built here; the ad listener and the data-change
     * callback show or clear it.
     */
    private NativeSmallAdAdapter nativeAdAdapter;
    /**
     * Created only for the PLAYLIST type and left null otherwise, which is why the empty branch
     * checks it before clearing.
     */
    private PlaylistAddMusicAdapter addMusicAdapter;
    /**
     * Set once in onCreateView and replaced in the DOWNLOAD case when a cached section has to be
     * added.
     */
    private ConcatAdapter concatAdapter;
    /**
     * System UI flags saved by changeToFullScreen and written back by changeToNotFullScreen; it is
     * 0 until onStart has run once.
     */
    private int option;

    /**
     * Gathers every Rx subscription started here, so onDestroy can stop all pending loads in one
     * call.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Paging token from the last remote response; while it is null or empty, ScrollListener asks
     * for no further page.
     */
    private String continueToken;
    /**
     * True only while loadYoutubeMusicPlaylist has a request in flight, which stops the scroll
     * listener from starting a second overlapping request.
     */
    private boolean isLoading = false;

    /**
     * Requests the audio-read permission; its callback shows the permission layout or loads local
     * music.
     */
    private ActivityResultLauncher<String[]> resultLauncher;
    private ActivityResultLauncher settingPermissionLauncher;
    private AdListener adListener;
    /**
     * Registered with PlayManager in onCreate and removed in onDestroy.
     */
    private PlayListener playStatusListener;

    /**
     * Launchers are registered in the constructor because registerForActivityResult must be called
     * before the fragment reaches the created state; calling it later throws.
     */
    public PlaylistSubFragment() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // The result maps each permission to whether it was granted, so any false value means
            // at least one was refused.
            if (result.containsValue(false)) {
                ((MainActivity) (getActivity())).showBottomView(false);
                // On refusal the bottom view is hidden and the permission layout is shown; its
                // button sends the user to the system settings page for this app.
                binding.permissionLayout.getRoot().setVisibility(View.VISIBLE);
                binding.permissionLayout.requestPremission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI with this app's package name makes the settings screen
                        // open this app's details page.
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        settingPermissionLauncher.launch(intent);
                    }
                });
            } else {
                // All permissions granted, so the permission layout is hidden and local songs load
                // right away.
                binding.permissionLayout.getRoot().setVisibility(View.GONE);
                initLocalData();
            }
        });
        // Runs when the user comes back from the settings page and checks the permission again,
        // because that result carries no permission data.
        settingPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                //在回调中处理接收到的Result
                ActivityResult result1 = (ActivityResult) result;
                // Leaving the settings screen with Back usually gives RESULT_CANCELED, so both
                // codes lead to the re-check.
                if (result1.getResultCode() == Activity.RESULT_OK || result1.getResultCode() == Activity.RESULT_CANCELED) {
                    String[] permissions = null;
                    // From API 33 (TIRAMISU) local audio needs READ_MEDIA_AUDIO, and before that
                    // READ_EXTERNAL_STORAGE; requestPermission, the data-change callback and the
                    // LOCAL branch pick the permission the same way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //获取多媒体权限
                        permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                    } else {
                        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    }
                    // Still not granted after settings, so the system prompt is shown again and
                    // its result goes back through resultLauncher.
                    if (PermissionUtil.checkPermission(getContext(), permissions)) {
                        binding.permissionLayout.getRoot().setVisibility(View.GONE);
                        initLocalData();
                    } else {
                        //未全部授权
                        requestPermission();
                    }
                }
            }
        });
        // Shows the native ad row only once an ad is actually held and the song list has rows, so
        // an empty playlist gets no ad row when an ad finishes loading late.
        adListener = new AdListener() {
            @Override
            public void OnAdLoaded(Object ad) {
                super.OnAdLoaded(ad);
                if (AdManager.getInstance().getSmallNativeControl() != null && AdManager.getInstance().getSmallNativeControl().getAd() != null) {
                    if (nativeAdAdapter != null && subAdapter != null && subAdapter.getList().size() > 0) {
                        nativeAdAdapter.showNativeAd();
                    }
                }
            }
        };

        // Of all the playback callbacks only onPlayStatusChange does work here; the rest are
        // empty.
        playStatusListener = new PlayListener() {
            @Override
            public void onPlayListChange() {

            }

            @Override
            public void onPlayStatusChange(boolean status) {
                // Only a change to true redraws every song row; a change to false leaves the list
                // as it is.
                if (status) {
                    if (subAdapter != null) {
                        subAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPlaySourceChange() {

            }

            @Override
            public void onProgressUpdate(int curPosition, long totalDuration, long curTime) {

            }

            @Override
            public void onPlayerError(boolean reset) {

            }
        };
    }

    /**
     * Loads the next remote page when an idle list sits near its end; it is attached only for
     * REMOTE_LINK, SEARCH and RECOMMEND playlists.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Records only the direction of the latest onScrolled call, so a final upward or zero
         * movement clears it even after a long downward scroll.
         */
        public boolean scrolledDown = false;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrolledDown = dy > 0;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the GridLayoutManager set in onCreateView.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // load the next page when the list is scrolled close to its end
            if (layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 20) {
                // Three gates: the last movement was downward, no request is running, and the
                // server returned a token for another page.
                if (scrolledDown && !isLoading && !StringUtils.isEmpty(continueToken)) {
                    LogUtil.i("weezer_music", "Load More ...");
                    loadYoutubeMusicPlaylist();
                }
            }
        }

    }

    /**
     * Lets the fragment's layout draw under a transparent status bar while it is started; the
     * previous flags are kept in option so onStop can put them back.
     */
    private void changeToFullScreen() {
        View decorView = getActivity().getWindow().getDecorView();
        option = decorView.getSystemUiVisibility();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE places the content under the status bar without
        // hiding the bar itself.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flag);      //布局显示在状态栏上面
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void changeToNotFullScreen() {
        View decorView1 = getActivity().getWindow().getDecorView();
        // Restores the flags saved in onStart; the status bar color, though, is set to main_color
        // rather than to whatever it was before.
        decorView1.setSystemUiVisibility(option);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.main_color));
    }

    /**
     * Asks for confirmation, then deletes the database row whose id matches the shown playlist and
     * leaves the screen.
     */
    private void deleteConfirm() {
        DialogManager.showDeleteConfirmDialog(getContext(), getString(R.string.playlist_delete_hint), new DialogClickListener() {
            @Override
            public void OnConfirmClick() {
                // unique() gives null when no row has this id; in that case nothing is deleted,
                // but the screen still closes.
                PlaylistInfo list = DbManager.getInstance().getPlaylistInfoDao().queryBuilder().where(PlaylistInfoDao.Properties.Id.eq(playlistData.getId())).build().unique();
                if (list != null) {
                    DbManager.getInstance().deletePlaylist(list);
                }
                ((MainActivity) getActivity()).onBackPressed();
            }

            @Override
            public void OnCancelClick() {

            }
        });
    }

    /**
     * Binds only the header and empty-layout buttons here; play-all and shuffle are bound later in
     * onCreateView.
     */
    private void initEvent(FragmentSubPlaylistBinding binding) {
        binding.headerBack.setOnClickListener(this);
        binding.headerMore.setOnClickListener(this);
        binding.emptyPlaylistLayout.btnAdd.setOnClickListener(this);
    }

    /**
     * Loads every local track and replaces the song list with it; a failed load is ignored and the
     * list stays as it was.
     */
    private void initLocalData() {
        compositeDisposable.add(
                new RxTasks()
                        .getAllLocal(getContext(), new RxCallback<List<MusicData>>() {
                            @Override
                            public void onSuccess(List<MusicData> value) {
                                subAdapter.setList(value);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).subscribe()
        );
    }

    /**
     * Fetches one page of a remote playlist by its pId and the current continueToken, which is
     * null before any page has arrived, then appends the page to the list.
     */
    private void loadYoutubeMusicPlaylist() {
        // Set before subscribing so that ScrollListener sees the request as running at once.
        isLoading = true;
        compositeDisposable.add(new YoutubeMusicTasks().getMusicPlaylist(playlistData.getpId(), continueToken, new RxCallback<YoutubeData>() {
            @Override
            public void onSuccess(YoutubeData data) {
                isLoading = false;
                // Stops and hides the loading animation that onCreateView starts before the first
                // page.
                binding.pagView.stop();
                binding.pagView.setVisibility(View.GONE);
                // Stores the token for the next page; an empty token ends paging, because
                // ScrollListener checks it.
                continueToken = data.getContinueToken();
                subAdapter.appendList(data.getContents());
                // Only link-imported playlists take their name and cover from the response;
                // setCount uses the size of this page alone, so a second page of 20 items records
                // 20.
                if (playlistData.getType() == PlaylistData.PlaylistType.REMOTE_LINK_PLAYLIST) {
                    playlistData.setName(data.getTitle());
                    playlistData.setCover(data.getThumbnail());
                    if (data.getContents() != null) {
                        playlistData.setCount(data.getContents().size());
                    }
                    // Redraws the blurred background, cover and title from the updated data.
                    updatePlaylistInfo(playlistData);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Clears the flag and hides the animation; the token is not changed, so the next
                // scroll near the end asks for the same page again.
                isLoading = false;
                binding.pagView.stop();
                binding.pagView.setVisibility(View.GONE);
                subAdapter.notifyDatasetChanged();
            }
        }).subscribe());
    }

    /**
     * Plays the list from its first track; the 0 has the same role as the clicked position passed
     * to playAll in the item listeners.
     */
    private void playAll() {
        if (subAdapter.getList() != null && subAdapter.getList().size() > 0) {
            PlayManager.getInstance().setPlaylistTitle(playlistData.getName());
            int randomPlaySet = 0;
            PlayManager.getInstance().playAll(subAdapter.getList(), randomPlaySet);
            subAdapter.notifyDatasetChanged();
            EventUtil.logEvent("playlist_order_and");
        }
    }

    /**
     * Hands the current list to PlayManager's shuffle play and redraws the rows.
     */
    private void playRandom() {
        PlayManager.getInstance().setPlaylistTitle(playlistData.getName());
        PlayManager.getInstance().playShuffler(subAdapter.getList());
        subAdapter.notifyDatasetChanged();
        EventUtil.logEvent("playlist_shuffle_and");
    }

    /**
     * Maps the playlist type to the source label sent with the play-click event; YOUTUBE_PLAYLIST
     * sends no event, and the three remote types share the "playlist" label.
     */
    private void reportPlayStartEvent(MusicData musicData) {
        switch (playlistData.getType()) {
            case LOCAL:
                EventUtil.logEventPlayClick(musicData.getId(), musicData.getTitle(), "local");
                break;
            case LIKE:
                EventUtil.logEventPlayClick(musicData.getId(), musicData.getTitle(), "likelist");
                break;
            case RANK:
                EventUtil.logEventPlayClick(musicData.getId(), musicData.getTitle(), "rank");
                break;
            case DOWNLOAD:
                EventUtil.logEventPlayClick(musicData.getId(), musicData.getTitle(), "offline_list");
                break;
            case PLAYLIST:
                EventUtil.logEventPlayClick(musicData.getId(), musicData.getTitle(), "ownlist");
                break;
            case IMPORT_PLAYLIST:
                EventUtil.logEventPlayClick(musicData.getId(), musicData.getTitle(), "import_playlist");
                break;
            case SEARCH_PLAYLIST:
            case RECOMMEND_PLAYLIST:
            case REMOTE_LINK_PLAYLIST:
                EventUtil.logEventPlayClick(musicData.getId(), musicData.getTitle(), "playlist");
                break;
            case YOUTUBE_PLAYLIST:
                break;
        }
    }

    /**
     * Starts the system prompt; the answer arrives in the resultLauncher callback set in the
     * constructor.
     */
    private void requestPermission() {
        String[] permissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //获取多媒体权限
            permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        resultLauncher.launch(permissions);
    }

    /**
     * Keeps the collapsed header title, the large title and playlistData in step after a rename.
     */
    private void setPlaylistName(String name) {
        binding.headerTitle.setText(name);
        playlistData.setName(name);
        binding.title.setText(name);
    }

    /**
     * Opens an expanded bottom sheet showing the cover and name, with close, rename and delete
     * actions.
     */
    private void showPlaylistMore() {
        MybottomSheetDialog dialog = new MybottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        DialogLocalMoreBinding dialogBinding = DialogLocalMoreBinding.inflate(LayoutInflater.from(getContext()));
        // 30-second timeout, center crop and 8 dp rounded corners; a failed load shows the bundled
        // playlist placeholder.
        Glide.with(getContext()).load(playlistData.getCover()).timeout(30 * 1000).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(8)))).error(R.mipmap.placeholder_cover_playlist_128).into(dialogBinding.musicIcon);
        dialogBinding.musicTitle.setText(playlistData.getName());
        dialogBinding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The rename dialog also receives the large title view; on success the new name is
                // applied to the screen and the data through setPlaylistName.
                DialogManager.showRenamePlaylistDialog(getContext(), playlistData, binding.title, new RxCallback<String>() {
                    @Override
                    public void onSuccess(String name) {
                        setPlaylistName(name);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        });
        dialogBinding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sheet first so that only the confirmation dialog stays on screen.
                dialog.dismiss();
                deleteConfirm();
            }
        });
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }


    /**
     * Reloads all downloaded songs into the main list; it runs for the first DOWNLOAD load and
     * again from the database listener whenever data changes.
     */
    private void udpateDownloadData(boolean isGoRefresh) {
        compositeDisposable.add(
                new RxTasks().getAllDownload(getContext(), new RxCallback<List<MusicData>>() {
                    @Override
                    public void onSuccess(List<MusicData> value) {
                        subAdapter.setList(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).subscribe()
        );
    }

    /**
     * For user playlists the cover is read back from the database row (its thumbnail URL) instead
     * of being trusted from the arguments; if no row matches, the failing call is caught and
     * logged and the images stay as they were.
     */
    private void updatePlaclistCover() {
        try {
            PlaylistInfo info = DbManager.getInstance().getPlaylistInfoDao().queryBuilder().where(PlaylistInfoDao.Properties.Id.eq(playlistData.getId())).unique();
            playlistData.setCover(info.getThumbnailUrl());

            // With no cover URL, the bundled placeholder image is used both for the small cover
            // and for the blurred background.
            if (StringUtils.isEmpty(playlistData.getCover())) {
                Glide.with(getContext())
                        .load(R.mipmap.placeholder_cover_playlist_128)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                        .placeholder(R.drawable.shape_round_262626_r4)
                        .into(binding.playlistCover);
                // The background load uses the application context, so it is not tied to this
                // fragment's lifecycle; that is why both callbacks check that binding and
                // getContext are still non-null before touching views.
                Glide.with(getContext().getApplicationContext())
                        .load(R.mipmap.placeholder_cover_playlist_128).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                        .error(R.mipmap.placeholder_cover_playlist_128)
                        .into(new SimpleTarget() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (binding != null && getContext() != null) {
                                    p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                // The raw SimpleTarget delivers an Object, so it is cast to the
                                // Drawable that the load produces.
                                Drawable blurCover = (Drawable) resource;
                                if (binding != null && getContext() != null) {
                                    // The blurred image becomes the page background, and the list
                                    // gets the c_66141414 color laid over it.
                                    binding.getRoot().setBackground(blurCover);
                                    binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                    p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                }
                            }
                        });
            } else {
                // Same pair of loads as above, but from the stored cover URL, with the placeholder
                // shown on error.
                Glide.with(getContext())
                        .load(playlistData.getCover())
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                        .placeholder(R.drawable.shape_round_262626_r4)
                        .error(R.mipmap.placeholder_cover_playlist_128)
                        .into(binding.playlistCover);
                Glide.with(getContext().getApplicationContext())
                        .load(playlistData.getCover()).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                        .error(R.mipmap.placeholder_cover_playlist_128)
                        .into(new SimpleTarget() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (binding != null && getContext() != null) {
                                    p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                Drawable blurCover = (Drawable) resource;
                                if (binding != null && getContext() != null) {
                                    binding.getRoot().setBackground(blurCover);
                                    binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                    p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                }
                            }
                        });
            }

        } catch (Exception e) {
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * Used after a remote page arrives: redraws the blurred background, the small cover and the
     * large title from the given data, and catches and logs any exception, for instance when no
     * context is attached.
     */
    private void updatePlaylistInfo(PlaylistData data) {
        try {
            Glide.with(getContext().getApplicationContext())
                    .load(data.getCover()).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                    .into(new SimpleTarget() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (binding != null && getContext() != null) {
                                p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            Drawable blurCover = (Drawable) resource;
                            if (binding != null && getContext() != null) {
                                binding.getRoot().setBackground(blurCover);
                                binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                            }
                        }
                    });
            Glide.with(getContext())
                    .load(data.getCover())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                    .placeholder(R.drawable.shape_round_262626_r4)
                    .error(R.mipmap.placeholder_cover_playlist_128)
                    .into(binding.playlistCover);
            binding.title.setText(data.getName());
        } catch (Exception e) {
            LogUtil.e("weezer_music", e);
        }
    }


    /**
     * Dispatches on view id; ids not listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                ((MainActivity) getActivity()).updatePlayBar();
                ((MainActivity) getActivity()).onBackPressed();
                break;
            case R.id.header_more:
                showPlaylistMore();
                EventUtil.logEvent("playlist_more_and");
                break;
            // Starts playback, then asks AdManager for the "play_interstitial_ad" placement; both
            // ad callbacks only call super.
            case R.id.play_all:
                playAll();
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdShowFail(Object error) {
                        super.OnAdShowFail(error);

                    }

                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }
                });
                break;
            // Same ad request as play-all, after shuffle playback starts.
            case R.id.player_random:
                playRandom();
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdShowFail(Object error) {
                        super.OnAdShowFail(error);

                    }

                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }
                });
                break;
            // Opens the screen for adding songs to this playlist, passing the current
            // PlaylistData.
            case R.id.btn_add:
                ((MainActivity) getActivity()).switchToAddPlaylistFragment(playlistData);
                break;
        }
    }

    /**
     * Reads the playlist and registers listeners; every registration here has a matching removal
     * in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.i("weezer_music", "PlaylistSubFragment onCreate.....");
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be created with the PlaylistData parcelable under this key.
        playlistData = this.requireArguments().getParcelable("PlaylistData.PlaylistData");
        dbDataChangeListener = new DbDataChangeListener() {
            @Override
            public void onDataChanged(MusicData musicData) {
                DbDataChangeListener.super.onDataChanged(musicData);
                if (subAdapter != null) {
                    subAdapter.notifyDatasetChanged();
                }
                if (playlistData.getType() == PlaylistData.PlaylistType.DOWNLOAD) {
                    udpateDownloadData(true);
                }
            }
        };

        DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        //注册播放状态监听
        PlayManager.getInstance().registerPlayStatusListener(playStatusListener);
        if (adListener != null) {
            AdManager.getInstance().registerSmallNativeAdlistener(adListener);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        LogUtil.i("tzh", "PlaylistSubFragment onCreateView.....");
        // The binding survives view recreation, so everything below has to work both on the first
        // pass and on later passes.
        if (binding == null) {
            binding = FragmentSubPlaylistBinding.inflate(layoutInflater, viewGroup, false);
        }

        // Runs on every pass; setting a click listener again replaces the previous one.
        initEvent(binding);

        // The count is 0 on the first pass because subAdapter does not exist yet; on later passes
        // it shows the rows already loaded.
        int musicNums = 0;
        if (subAdapter != null) {
            musicNums = subAdapter.getList().size();
        }
        binding.subTitle.setText(String.format(getString(R.string.audio_num_str), String.valueOf(musicNums)));

        binding.headerTitle.setText(playlistData.getName());
        binding.title.setText(playlistData.getName());

        // Created once; later passes keep its list, which is why the remote branches load only
        // when the list is empty.
        if (subAdapter == null) {
            subAdapter = new PlaylistSubAdapter(getContext());
            subAdapter.setPlaylistData(playlistData);
        }

        if (subCacheAdapter == null) {
            subCacheAdapter = new PlaylistSubCacheAdapter(getContext());
            // Clicking a cached row plays the whole cached list from that row, records the event,
            // opens the player and requests the interstitial ad.
            subCacheAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    // NO_POSITION, when the row is no longer bound, skips playback, but the redraw
                    // and the switch to the player still happen.
                    if (position != RecyclerView.NO_POSITION) {
                        PlayManager.getInstance().playAll(subCacheAdapter.getList(), position);
                        reportPlayStartEvent(subCacheAdapter.getList().get(position));
                    }
                    subCacheAdapter.notifyDatasetChanged();
                    ((MainActivity) (getActivity())).switchToPlayControlFragment();

                    AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                        @Override
                        public void OnAdShowFail(Object error) {
                            super.OnAdShowFail(error);

                        }

                        @Override
                        public void OnAdClose() {
                            super.OnAdClose();
                        }
                    });
                }
            });
        }

        if (nativeAdAdapter == null) {
            nativeAdAdapter = new NativeSmallAdAdapter(getContext());
        }

        // Section order is ad, add-music row, songs for PLAYLIST, and ad, songs for the other
        // types; the layout manager and adapter are set only on this first build.
        if (concatAdapter == null) {
            if (playlistData.getType() == PlaylistData.PlaylistType.PLAYLIST) {
                //add footview for add music
                addMusicAdapter = new PlaylistAddMusicAdapter(getContext());
                addMusicAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClicked(View view, int position) {
                        ((MainActivity) (getActivity())).switchToAddPlaylistFragment(playlistData);
                    }
                });
                concatAdapter = new ConcatAdapter(nativeAdAdapter, addMusicAdapter, subAdapter);
            } else {
                concatAdapter = new ConcatAdapter(nativeAdAdapter, subAdapter);
            }

            // The column count comes from a resource integer, so it can differ between device
            // configurations.
            binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.music_grid_num_columns)));
            binding.recyclerview.setAdapter(concatAdapter);
        }

        // The header title shows only when the app bar is fully collapsed, because the large title
        // is visible otherwise; this listener is added again on every pass.
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    binding.headerTitle.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    binding.headerTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.headerTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.headerRecycle.playAll.setOnClickListener(this);
        binding.headerRecycle.playerRandom.setOnClickListener(this);
        // Plays the list from the clicked row, records a click count through DbManager (2 for
        // PLAYLIST, 3 otherwise), logs the event, opens the player and requests the interstitial
        // ad.
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                PlayManager.getInstance().setPlaylistTitle(playlistData.getName());
                if (position != RecyclerView.NO_POSITION) {
                    PlayManager.getInstance().playAll(subAdapter.getList(), position);
                    if (playlistData.getType() == PlaylistData.PlaylistType.PLAYLIST) {
                        DbManager.getInstance().addMusicClickInfoCount(subAdapter.getList().get(position), 2);
                    } else {
                        DbManager.getInstance().addMusicClickInfoCount(subAdapter.getList().get(position), 3);
                    }
                    reportPlayStartEvent(subAdapter.getList().get(position));
                }
                subAdapter.notifyDatasetChanged();
                ((MainActivity) (getActivity())).switchToPlayControlFragment();
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdShowFail(Object error) {
                        super.OnAdShowFail(error);

                    }

                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }
                });
            }
        });

        // Runs with the new list whenever the song adapter reports a change, and decides which of
        // the empty, permission, header and ad views is shown.
        subAdapter.setDataChangeCallback(new RecycleDataChangeCallback<MusicData>() {
            @SuppressLint("ResourceType")
            @Override
            public void onDatasetChanged(List<MusicData> data) {
                // getActivity can be null while detached, so the bottom view is hidden only when
                // an activity is present.
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).showBottomView(false);
                }
                if (data.size() == 0) {
                    // An empty user playlist shows its own empty layout with an add button, and
                    // the add-music row is cleared so it does not show above nothing.
                    if (playlistData.getType() == PlaylistData.PlaylistType.PLAYLIST) {
                        binding.emptyLayout.getRoot().setVisibility(View.GONE);
                        binding.emptyPlaylistLayout.getRoot().setVisibility(View.VISIBLE);
                        if (concatAdapter != null && addMusicAdapter != null) {
                            addMusicAdapter.clearList();
                        }
                    } else if (playlistData.getType() == PlaylistData.PlaylistType.DOWNLOAD) {
                        if (subCacheAdapter.getList().size() > 0) {
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                        } else {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    }
                    // An empty local list with permission missing shows the permission layout, so
                    // the empty state reads as a permission problem.
                    if (playlistData.getType() == PlaylistData.PlaylistType.LOCAL) {
                        String[] permissions = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //获取多媒体权限
                            permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                        } else {
                            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        }

                        if (!PermissionUtil.checkPermission(getContext(), permissions)) {
                            binding.permissionLayout.getRoot().setVisibility((View.VISIBLE));
                        }
                    }
                    // An empty list drops the ad row and hides the play-all header, and the count
                    // reads 0.
                    if (nativeAdAdapter != null) {
                        nativeAdAdapter.clearList();
                    }
                    binding.headerRecycle.getRoot().setVisibility(View.GONE);
                    binding.subTitle.setText(String.format(getString(R.string.audio_num_str), String.valueOf(0)));
                } else {
                    // Non-empty: show the ad row and header and hide both empty layouts, since an
                    // earlier empty state may have left them visible.
                    if (nativeAdAdapter != null) {
                        nativeAdAdapter.showNativeAd();
                    }
                    binding.headerRecycle.getRoot().setVisibility(View.VISIBLE);
                    binding.emptyLayout.getRoot().setVisibility(View.GONE);
                    //万一之前是空的不显示空的推荐页显示了，数据有了要隐藏
                    binding.emptyPlaylistLayout.getRoot().setVisibility(View.GONE);
                    if (playlistData.getType() == PlaylistData.PlaylistType.LOCAL) {
                        // The permission layout is made INVISIBLE here, which keeps its space,
                        // while the other layouts above are set to GONE.
                        binding.permissionLayout.getRoot().setVisibility(View.INVISIBLE);
                    }
                    // For user playlists the cover is reread from the database, and the add-music
                    // adapter gets one placeholder entry so it draws exactly one row.
                    if (playlistData.getType() == PlaylistData.PlaylistType.PLAYLIST) {
                        //update playlist cover
                        updatePlaclistCover();

                        List<String> list = new ArrayList<>();
                        list.add("");
                        addMusicAdapter.setList(list);
                    } else if (playlistData.getType() == PlaylistData.PlaylistType.DOWNLOAD) {
                    } else if (playlistData.getType() == PlaylistData.PlaylistType.REMOTE_LINK_PLAYLIST) {
                    }
                }
                // Keeps the count in step with the list; for example, 12 songs format the
                // audio_num_str string with "12".
                playlistData.setCount(data.size());
                binding.subTitle.setText(String.format(getString(R.string.audio_num_str), String.valueOf(data.size())));
            }
        });
        if (playlistData != null) {
            // Starts the load for this type; each branch first draws the cover and blurred
            // background, each inside its own try so an image error cannot stop the data load.
            switch (playlistData.getType()) {
                case LOCAL:
                    try {
                        Glide.with(getContext())
                                .load(R.mipmap.playlist_cover_local)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                                .error(R.mipmap.placeholder_cover_playlist_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.mipmap.playlist_cover_local).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (binding != null && getContext() != null) {
                                            p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        Drawable blurCover = (Drawable) resource;
                                        if (binding != null && getContext() != null) {
                                            binding.getRoot().setBackground(blurCover);
                                            binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                            p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }
                    // LOCAL loads straight away when the permission is held; otherwise it asks,
                    // and the launcher callback loads after a grant.
                    String[] permissions = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //获取多媒体权限
                        permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                    } else {
                        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    }
                    if (PermissionUtil.checkPermission(getContext(), permissions)) {
                        initLocalData();
                    } else {
                        requestPermission();
                    }
                    break;
                case LIKE:
                    try {
                        Glide.with(getContext())
                                .load(R.mipmap.playlist_cover_like)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                                .error(R.mipmap.placeholder_cover_playlist_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.mipmap.playlist_cover_like).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (binding != null && getContext() != null) {
                                            p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        Drawable blurCover = (Drawable) resource;
                                        if (binding != null && getContext() != null) {
                                            binding.getRoot().setBackground(blurCover);
                                            binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                            p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }
                    // Liked songs are fetched again on every pass, so the list is cleared first
                    // and then replaced by the result.
                    subAdapter.clearList();
                    compositeDisposable.add(
                            new RxTasks().getMyLikeInfolist(getContext(), new RxCallback<List<MusicData>>() {
                                @Override
                                public void onSuccess(List<MusicData> value) {
                                    subAdapter.setList(value);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            })
                                    .subscribe()
                    );
                    break;
                case DOWNLOAD:
                    try {

                        Glide.with(getContext())
                                .load(R.mipmap.playlist_cover_offline)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                                .error(R.mipmap.placeholder_cover_playlist_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.mipmap.playlist_cover_offline).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (binding != null && getContext() != null) {
                                            p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                        }

                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        Drawable blurCover = (Drawable) resource;
                                        if (binding != null && getContext() != null) {
                                            binding.getRoot().setBackground(blurCover);
                                            binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                            p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }

                    // Loads the downloaded songs, then separately the cached ones, which may form
                    // a second section.
                    udpateDownloadData(false);

                    compositeDisposable.add(
                            new RxTasks().getAllCacheDownload(getContext(), new RxCallback<List<MusicData>>() {
                                @Override
                                public void onSuccess(List<MusicData> value) {
                                    List<MusicData> listCache = value;
                                    // When cached items exist, a new ConcatAdapter of ad, songs, a
                                    // "recommend" title row and the cached list replaces the one
                                    // built earlier, and the song adapter is told that a cache
                                    // section follows.
                                    if (listCache != null && listCache.size() > 0) {
                                        subCacheAdapter.setList(listCache);

                                        BaseAdapter<String, TitleTextViewHolder> titleTextAdapter = new TitleTextAdapter(getContext());
                                        titleTextAdapter.append(getString(R.string.recommend));
                                        subAdapter.setHasCache(true);
                                        concatAdapter = new ConcatAdapter(nativeAdAdapter, subAdapter, titleTextAdapter, subCacheAdapter);
                                        binding.recyclerview.setAdapter(concatAdapter);
                                        // No downloads but cached items present, so the empty
                                        // layout is hidden to leave the cached section visible.
                                        if (subAdapter.getList().size() == 0) {
                                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).subscribe()
                    );
                    break;
                case PLAYLIST:
                    updatePlaclistCover();
                    // Only user playlists show the more button that opens rename and delete.
                    binding.headerMore.setVisibility(View.VISIBLE);
                    // The list is emptied directly before the stored songs are fetched; the result
                    // then replaces it through setList.
                    subAdapter.getList().clear();
                    compositeDisposable.add(
                            new RxTasks()
                                    .getPlaylistSonglist(getContext(), playlistData, new RxCallback<List<MusicData>>() {
                                        @Override
                                        public void onSuccess(List<MusicData> value) {
                                            subAdapter.setList(value);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On failure the rows are only redrawn from whatever
                                            // the list still holds.
                                            subAdapter.notifyDatasetChanged();
                                        }
                                    }).subscribe()
                    );
                    break;
                case REMOTE_LINK_PLAYLIST:
                    try {
                        // Link-imported playlists draw their background and cover from the URL
                        // carried in playlistData.
                        Glide.with(getContext().getApplicationContext())
                                .load(playlistData.getCover()).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (binding != null && getContext() != null) {
                                            p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        Drawable blurCover = (Drawable) resource;
                                        if (binding != null && getContext() != null) {
                                            binding.getRoot().setBackground(blurCover);
                                            binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                            p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                        }
                                    }
                                });
                        Glide.with(getContext())
                                .load(playlistData.getCover())
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .error(R.mipmap.placeholder_cover_playlist_128)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }
                    // Fetches the first page only when the list is empty, so a reused view does
                    // not download the playlist again; the loading animation runs until the first
                    // response arrives.
                    if (subAdapter.getList().size() == 0) {
                        AnimUtils.showloadingAnim(binding.pagView);
                        loadYoutubeMusicPlaylist();
                    }

                    // Paging continues through ScrollListener once the first page has set
                    // continueToken.
                    binding.recyclerview.addOnScrollListener(new ScrollListener());
                    break;
                // Search and recommended playlists are handled exactly like link-imported ones,
                // except that loadYoutubeMusicPlaylist does not overwrite their name or cover.
                case SEARCH_PLAYLIST:
                case RECOMMEND_PLAYLIST:
                    try {
                        Glide.with(getContext().getApplicationContext())
                                .load(playlistData.getCover()).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (binding != null && getContext() != null) {
                                            p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        Drawable blurCover = (Drawable) resource;
                                        if (binding != null && getContext() != null) {
                                            binding.getRoot().setBackground(blurCover);
                                            binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                            p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                        }
                                    }
                                });
                        Glide.with(getContext())
                                .load(playlistData.getCover())
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .error(R.mipmap.placeholder_cover_playlist_128)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }
                    if (subAdapter.getList().size() == 0) {
                        AnimUtils.showloadingAnim(binding.pagView);
                        loadYoutubeMusicPlaylist();
                    }

                    binding.recyclerview.addOnScrollListener(new ScrollListener());
                    break;
                // Chart playlists take their cover from ResourceUtl by pId rather than from
                // playlistData.
                case RANK:
                    try {
                        Glide.with(getContext().getApplicationContext())
                                .load(ResourceUtl.getArtistPlaylistCover(playlistData.getpId())).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (binding != null && getContext() != null) {
                                            p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        Drawable blurCover = (Drawable) resource;
                                        if (binding != null && getContext() != null) {
                                            binding.getRoot().setBackground(blurCover);
                                            binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                            p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                        }
                                    }
                                });
                        Glide.with(getContext())
                                .load(ResourceUtl.getArtistPlaylistCover(playlistData.getpId()))
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                                .error(R.mipmap.placeholder_cover_playlist_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }
                    // For a local id the titles show "top songs" and the name of the user's
                    // country; any other id shows the playlist name with a "global" subtitle.
                    if (ResourceUtl.isLocalPlaylistId(playlistData.getpId())) {
                        binding.playlistTitle.setText(getString(R.string.top_songs));
                        String countryCode = LocalizationManager.getInstance().getRealCountryCode();
                        binding.playlistSubTitle.setText(ResourceUtl.getCountryName(countryCode));
                    } else {
                        binding.playlistTitle.setText(playlistData.getName());
                        binding.playlistSubTitle.setText(getString(R.string.global));
                    }

                    // A single fetch through YoutubeTasks; the returned token is stored, but no
                    // ScrollListener is attached here and isLoading is not used.
                    if (subAdapter.getList().size() == 0) {
                        AnimUtils.showloadingAnim(binding.pagView);
                        compositeDisposable.add(
                                new YoutubeTasks().getYoutubePlaylist(playlistData.getpId(), continueToken, new RxCallback<YoutubeData>() {
                                    @Override
                                    public void onSuccess(YoutubeData data) {
                                        binding.pagView.stop();
                                        binding.pagView.setVisibility(View.GONE);
                                        continueToken = data.getContinueToken();
                                        subAdapter.appendList(data.getContents());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        binding.pagView.stop();
                                        binding.pagView.setVisibility(View.GONE);
                                        subAdapter.notifyDatasetChanged();
                                    }
                                })
                                        .subscribe()
                        );
                    }

                    break;
                // Same single-page load as RANK, with the cover taken from playlistData.
                case YOUTUBE_PLAYLIST:
                    try {
                        Glide.with(getContext().getApplicationContext())
                                .load(playlistData.getCover()).timeout(30 * 1000).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (binding != null && getContext() != null) {
                                            p0.h(PlaylistSubFragment.this, R.color.main_color, binding.getRoot());
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                        Drawable blurCover = (Drawable) resource;
                                        if (binding != null && getContext() != null) {
                                            binding.getRoot().setBackground(blurCover);
                                            binding.recyclerview.setBackgroundColor(getContext().getColor(R.color.c_66141414));
                                            p0.h(PlaylistSubFragment.this, R.color.c_66141414, binding.headerRecycle.getRoot());
                                        }
                                    }
                                });
                        Glide.with(getContext())
                                .load(playlistData.getCover())
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .error(R.mipmap.placeholder_cover_playlist_128)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }
                    if (subAdapter.getList().size() == 0) {
                        AnimUtils.showloadingAnim(binding.pagView);
                        compositeDisposable.add(
                                new YoutubeTasks().getYoutubePlaylist(playlistData.getpId(), continueToken, new RxCallback<YoutubeData>() {
                                    @Override
                                    public void onSuccess(YoutubeData data) {
                                        binding.pagView.stop();
                                        binding.pagView.setVisibility(View.GONE);
                                        continueToken = data.getContinueToken();
                                        subAdapter.appendList(data.getContents());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        binding.pagView.stop();
                                        binding.pagView.setVisibility(View.GONE);
                                        subAdapter.notifyDatasetChanged();
                                    }
                                })
                                        .subscribe()
                        );
                    }
                    break;
            }
        }

        ((MainActivity) getActivity()).showBottomView(false);

        return binding.getRoot();
    }

    /**
     * Clearing the composite cancels pending loads whose callbacks would otherwise touch the
     * binding and adapters; clear, unlike dispose, leaves the composite usable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        PlayManager.getInstance().unregisterPlayStatusListener(playStatusListener);
        if (dbDataChangeListener != null) {
            DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        }
        if (adListener != null) {
            AdManager.getInstance().unRegisterSmallNativeAdlistener(adListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Applies the behind-status-bar layout each time the fragment becomes visible; onStop undoes
     * it, so the two always run as a pair.
     */
    @Override
    public void onStart() {
        super.onStart();
        changeToFullScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        changeToNotFullScreen();
    }
}
