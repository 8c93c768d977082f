/*
 * Builds and shows the app's bottom-sheet menus for one song: local, offline and verify menus, a
 * playlist-item menu, a general-list menu, a rename sheet, a details sheet, the play-queue sheet
 * and a playlist picker. Each static method inflates a view binding, fills it from a MusicData,
 * wires the click listeners, shows the dialog and returns it. Most actions close the menu and hand
 * off to another sheet here, to a DialogManager confirm dialog, or to a separate click-listener
 * class. Those classes keep the binding, adapter and position, so the confirm step can still
 * update the list after the menu is gone. The playlist-item and general-list menus read like and
 * download state from DbManager each time they open and write the like state back into the
 * MusicData.
 */
package music.tzh.zzyy.weezer.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.measurement.internal.a_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.DialogLocalMoreBinding;
import music.tzh.zzyy.weezer.databinding.DialogOfflineMoreBinding;
import music.tzh.zzyy.weezer.databinding.DialogPlaylistBinding;
import music.tzh.zzyy.weezer.databinding.DialogRenameBinding;
import music.tzh.zzyy.weezer.databinding.DialogVedioDetailBinding;
import music.tzh.zzyy.weezer.databinding.DialogVerifyPlaylistBinding;
import music.tzh.zzyy.weezer.databinding.DialogYoutubeMoreBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.db.PlaylistSongInfo;
import music.tzh.zzyy.weezer.db.genarate.PlaylistSongInfoDao;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.rx.RxTasks;
import music.tzh.zzyy.weezer.ui.adapter.BottomPlaylistAdapter;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistSubAdapter;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.LocalMusicUtiles;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.RandomUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.ToastUtils;
import music.tzh.zzyy.weezer.utils.Utils;
import music.tzh.zzyy.weezer.verify.PlaylistMusicAdapter;
import music.tzh.zzyy.weezer.view.MybottomSheetDialog;

/**
 * Only static factory methods and no fields, so nothing is kept between calls and each call builds
 * a fresh dialog and binding.
 */
public class BottomDialogManager {
    /**
     * Menu for a song on the device: artwork, title and subtitle, plus rename, delete and close
     * rows. data.getId() must be a decimal long, because it goes through Long.parseLong for the
     * artwork lookup, and that call is not inside a try. removeFromAdapter, adapter, position and
     * listener are only carried into LocalMoreDeleteClickListener. There, listener is called after
     * a confirmed delete.
     */
    public static MybottomSheetDialog showLocalMoreDialog(Context context, MusicData data, BaseAdapter adapter, int position, boolean removeFromAdapter, DialogClickListener listener) {

        MybottomSheetDialog mybottomSheetDialog = new MybottomSheetDialog(context, R.style.BottomSheetDialog);
        BottomSheetBehavior<FrameLayout> behavior = mybottomSheetDialog.getBehavior();
        // Opening in STATE_EXPANDED shows every row at once instead of stopping at the peek
        // height.
        behavior.setState(behavior.STATE_EXPANDED);

        DialogLocalMoreBinding binding = DialogLocalMoreBinding.inflate(LayoutInflater.from(context));

        // Artwork request with a 30 second timeout, center-cropped and rounded to 4 dp. Any load
        // failure shows the music placeholder instead.
        Glide.with(context).load(LocalMusicUtiles.getArtwork(context,
                        Long.parseLong(data.getId()), data.getAlbumId(), false, false))
                .timeout(30000)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                .error(R.mipmap.placeholder_cover_music_327)
                .into(binding.musicIcon);
        binding.musicTitle.setText(data.getTitle());
        binding.musicSubtitle.setText(data.getDescription());


        binding.renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                binding.renameLayout.setClickable(false);
                // The rename sheet is already visible when this returns. Clickable is restored
                // only from the dismiss listener set on it here, so the row stays locked for as
                // long as the rename sheet is open.
                Dialog dialog = showRenameLocalAudiaDialog(context, data, adapter, position);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding.renameLayout.setClickable(true);
                    }
                });
                // The menu is closed after the rename sheet has been shown, which leaves only the
                // rename sheet on screen.
                mybottomSheetDialog.dismiss();
            }
        });

        // Delete asks for confirmation first. On confirm it removes the local audio record, drops
        // the row at position when removeFromAdapter is true, and calls listener.
        binding.deleteLayout.setOnClickListener(new LocalMoreDeleteClickListener(binding,context,data,removeFromAdapter,adapter,position,listener,mybottomSheetDialog));
        binding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mybottomSheetDialog.dismiss();
            }
        });

        // The content is set before show(), so the returned dialog is already visible with all
        // listeners in place.
        mybottomSheetDialog.setContentView(binding.getRoot());
        mybottomSheetDialog.show();
        return mybottomSheetDialog;
    }
    /**
     * Menu for an offline copy. It takes its cover from data.getThumbnail() rather than local
     * artwork and offers details, delete and close. Delete goes through
     * OfflineMoreDeleteClickListener, which on confirm removes the download and, when
     * removeFromAdapter is true, the row at position.
     */
    public static MybottomSheetDialog showOfflineMoreDialog(Context context, MusicData data, BaseAdapter adapter, int position, boolean removeFromAdapter, DialogClickListener listener) {
        MybottomSheetDialog mybottomSheetDialog = new MybottomSheetDialog(context, R.style.BottomSheetDialog);
        BottomSheetBehavior<FrameLayout> behavior = mybottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        DialogOfflineMoreBinding binding = DialogOfflineMoreBinding.inflate(LayoutInflater.from(context));

        Glide.with(context).load(data.getThumbnail())
                .timeout(30000)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                .error(R.mipmap.placeholder_cover_music_327)
                .into(binding.musicIcon);
        binding.musicTitle.setText(data.getTitle());
        binding.musicSubtitle.setText(data.getDescription());

        binding.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details sheet needs only context and data, so it does not depend on this
                // menu staying open.
                showVedioDetailDialog(context, data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.deleteLayout.setOnClickListener(new OfflineMoreDeleteClickListener(binding,context,data,removeFromAdapter,adapter,position,listener,mybottomSheetDialog));

        binding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mybottomSheetDialog.dismiss();
            }
        });

        mybottomSheetDialog.setContentView(binding.getRoot());
        mybottomSheetDialog.show();
        return mybottomSheetDialog;
    }
    /**
     * Uses the same layout as the offline menu, but takes no adapter or position. Its delete row
     * only asks for confirmation and then calls listener.OnConfirmClick(), so any actual removal
     * is up to the caller's listener.
     */
    public static MybottomSheetDialog showVerifyMoreDialog(Context context, MusicData data, DialogClickListener listener) {
        MybottomSheetDialog mybottomSheetDialog = new MybottomSheetDialog(context, R.style.BottomSheetDialog);
        BottomSheetBehavior<FrameLayout> behavior = mybottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        DialogOfflineMoreBinding binding = DialogOfflineMoreBinding.inflate(LayoutInflater.from(context));

        Glide.with(context).load(data.getThumbnail())
                .timeout(30000)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                .error(R.mipmap.placeholder_cover_music_327)
                .into(binding.musicIcon);
        binding.musicTitle.setText(data.getTitle());
        binding.musicSubtitle.setText(data.getDescription());

        binding.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVedioDetailDialog(context, data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.deleteLayout.setOnClickListener(new VerifyMoreDeleteClickListener(binding,context,data,listener,mybottomSheetDialog));

        binding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mybottomSheetDialog.dismiss();
            }
        });

        mybottomSheetDialog.setContentView(binding.getRoot());
        mybottomSheetDialog.show();
        return mybottomSheetDialog;
    }
    /**
     * Full menu for one song shown inside a playlist: like, add to playlist, play next, details
     * and download, plus rename and delete for local audio. The remove-from-playlist row appears
     * only when the playlist's type is PLAYLIST. adapter and position are passed to the download,
     * rename, delete and remove listeners. playlist also decides whether a deleted download drops
     * its row (see DownloadDeleteConfirmListener).
     */
    public static MybottomSheetDialog showPlaylistSubMoreDialog(Context context, MusicData data, PlaylistSubAdapter adapter, int position, PlaylistData playlist) {
        MybottomSheetDialog mybottomSheetDialog = new MybottomSheetDialog(context, R.style.BottomSheetDialog);
        BottomSheetBehavior<FrameLayout> behavior = mybottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        DialogYoutubeMoreBinding binding = DialogYoutubeMoreBinding.inflate(LayoutInflater.from(context));
        // Both image loads are wrapped, so an exception thrown while starting them is logged and
        // the menu still opens. One such exception is Glide.with on a destroyed activity. In that
        // case the background stays as inflated.
        try {
            Glide.with(context).load(data.getThumbnail())
                    .timeout(30000)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                    .error(R.mipmap.placeholder_cover_playlist_128)
                    .into(binding.musicIcon);


            // The same thumbnail is loaded a second time, blurred with radius 25 and sampling 10,
            // and set as the whole sheet's background. This load uses the application context, so
            // the request is not tied to the caller's lifecycle. The raw SimpleTarget receives an
            // Object, which is cast to Drawable. If the load fails, the background falls back to
            // main_color.
            Glide.with(context.getApplicationContext()).load(data.getThumbnail())
                    .timeout(30000)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                            if (binding != null) {
                                binding.getRoot().setBackground((Drawable) resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (binding != null && context != null) {
                                binding.getRoot().setBackgroundColor(context.getColor(R.color.main_color));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("weezer_music",e);
        }

        // Only PLAYLIST-type playlists make the remove row visible. For any other type it keeps
        // the visibility declared in the layout.
        if(playlist.getType() == PlaylistData.PlaylistType.PLAYLIST){
            binding.removeFromPlaylistLayout.setVisibility(View.VISIBLE);
        }

        // Local audio hides the download row. Any other type hides rename and delete instead, so
        // each of these rows is set by exactly one branch.
        if(data.getType() == MusicData.MsicDataType.local_audio){
            binding.downloadLayout.setVisibility(View.GONE);
        }else{
            binding.renameLayout.setVisibility(View.GONE);
            binding.deleteLayout.setVisibility(View.GONE);
        }
        binding.musicTitle.setText(data.getTitle());
        binding.musicSubtitle.setText(data.getDescription());

        // The like state is refreshed from the database on every open and stored in data. That way
        // the icon and the toggle handler below start from the same value.
        if(DbManager.getInstance().getMyLikeInfo(data) != null){
            data.setCollect(true);
        }else{
            data.setCollect(false);
        }
        if(data.isCollect()){
            binding.icLike.setImageResource(R.mipmap.icon_36_like_selected);
        }else{
            binding.icLike.setImageResource(R.mipmap.icon_36_like_normal);
        }
        // The download row reflects the stored record. No record, or status -1, shows the plain
        // download icon and label. Status 0 and 1 both show the downloading animation. Status 2
        // shows the selected icon with the cancel-download label. Any other status matches no case
        // and leaves the row as inflated.
        DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(data);
        if (downloadInfo != null) {
            switch (downloadInfo.getStatus()) {
                case -1:
                    binding.icDownload.setVisibility(View.VISIBLE);
                    binding.icDownloadAnimation.setVisibility(View.GONE);
                    binding.icDownload.setImageResource(R.mipmap.icon_36_download_normal);
                    binding.tvDownload.setText(R.string.download);
                    break;
                case 0:
                case 1:
                    binding.icDownload.setVisibility(View.GONE);
                    AnimUtils.showMoreDownloadingAnim(binding.icDownloadAnimation);
                    binding.tvDownload.setText(R.string.downloading);
                    break;
                case 2:
                    binding.icDownload.setVisibility(View.VISIBLE);
                    binding.icDownloadAnimation.setVisibility(View.GONE);
                    binding.icDownload.setImageResource(R.mipmap.icon_36_download_selected);
                    binding.tvDownload.setText(R.string.cancel_download);
                    break;
            }
        } else {
            binding.icDownload.setVisibility(View.VISIBLE);
            binding.icDownloadAnimation.setVisibility(View.GONE);
            binding.icDownload.setImageResource(R.mipmap.icon_36_download_normal);
            binding.tvDownload.setText(R.string.download);
        }

        // This check runs after the status switch and the type check. When downloading is switched
        // off, the row is hidden whatever the status or audio type.
        if (DownloadUtils.isCloseDownload()) {
            binding.downloadLayout.setVisibility(View.GONE);
        }

        // PlaylistSubDownloadClickListener reads the download record again when clicked, so the
        // action follows the status at click time, not the one shown at open time.
        binding.downloadLayout.setOnClickListener(new PlaylistSubDownloadClickListener(data,context,mybottomSheetDialog,binding,playlist,adapter,position));
        binding.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like is toggled: the DbManager record is deleted or saved, the collect flag
                // is flipped and the icon is swapped. Only un-liking shows a toast, and the menu
                // closes in both cases.
                if (data.isCollect()) {
                    DbManager.getInstance().deleteMyLikeInfo(data);
                    data.setCollect(false);
                    binding.icLike.setImageResource(R.mipmap.icon_36_like_normal);
                    ToastUtils.showCustomSuccessToast(context.getString(R.string.collect_cancel_hint),0);
                } else {
                    DbManager.getInstance().saveMyLikeInfo(data);
                    data.setCollect(true);
                    binding.icLike.setImageResource(R.mipmap.icon_36_like_selected);

                }
                mybottomSheetDialog.dismiss();
            }
        });
        binding.addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The playlist picker opens before this menu closes. It adds data to whichever
                // playlist is tapped there.
                ShowPlaylistView(context, data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.nextplayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PlayManager queues data to play after the current track, and the menu closes
                // without feedback.
                PlayManager.getInstance().addToNextPlay(data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVedioDetailDialog(context, data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same locked rename flow as in the local menu. The row becomes
                // clickable again only when the rename sheet closes.
                binding.renameLayout.setClickable(false);
                Dialog dialog = showRenameLocalAudiaDialog(context, data, adapter, position);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding.renameLayout.setClickable(true);
                    }
                });
                mybottomSheetDialog.dismiss();
            }
        });
        // Both rows confirm first. Delete removes the local audio record and the row at position.
        // Remove-from-playlist only unlinks the song from playlist and then updates that
        // playlist's cover from the songs that remain.
        binding.deleteLayout.setOnClickListener(new PlaylistSubDeleteClickListener(binding,context,data,adapter,position,mybottomSheetDialog));
        binding.removeFromPlaylistLayout.setOnClickListener(new PlaylistSubRemoveClickListener(binding,context,playlist,data,adapter,mybottomSheetDialog));
        binding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mybottomSheetDialog.dismiss();
            }
        });

        mybottomSheetDialog.setContentView(binding.getRoot());
        mybottomSheetDialog.show();
        return mybottomSheetDialog;
    }

    /**
     * Menu for an item in a general list. allowRemove shows rename and delete, showPlay shows
     * play-next, and remove-from-playlist is always hidden. Here the download click handler is
     * written inline, and deleting a download never touches adapter. adapter and position are used
     * only by rename and delete.
     */
    public static MybottomSheetDialog showYoutubeMoreDialog(Context context, MusicData data, BaseAdapter adapter, int position, boolean allowRemove, boolean allowRemoveFromPlaylist, boolean showPlay) {
        MybottomSheetDialog mybottomSheetDialog = new MybottomSheetDialog(context, R.style.BottomSheetDialog);
        BottomSheetBehavior<FrameLayout> behavior = mybottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        DialogYoutubeMoreBinding binding = DialogYoutubeMoreBinding.inflate(LayoutInflater.from(context));
        try {
            // These loads set no timeout, unlike the other menus, so Glide's default applies.
            Glide.with(context).load(data.getThumbnail())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                    .error(R.mipmap.placeholder_cover_playlist_128)
                    .into(binding.musicIcon);

            Glide.with(context.getApplicationContext()).load(data.getThumbnail())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                            if (binding != null) {
                                binding.getRoot().setBackground((Drawable) resource);
                            }
                        }


                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (binding != null && context != null) {
                                binding.getRoot().setBackgroundColor(context.getColor(R.color.main_color));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("weezer_music",e);
        }

        // Hidden unconditionally, whatever the layout declares.
        binding.removeFromPlaylistLayout.setVisibility(View.GONE);

        if(allowRemove){
            binding.renameLayout.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.VISIBLE);
        }else{
            binding.renameLayout.setVisibility(View.GONE);
            binding.deleteLayout.setVisibility(View.GONE);
        }
        if (showPlay) {
            binding.nextplayLayout.setVisibility(View.VISIBLE);
        } else {
            binding.nextplayLayout.setVisibility(View.GONE);
        }
        binding.musicTitle.setText(data.getTitle());
        binding.musicSubtitle.setText(data.getDescription());

        if(DbManager.getInstance().getMyLikeInfo(data) != null){
            data.setCollect(true);
        }else{
            data.setCollect(false);
        }
        if(data.isCollect()){
            binding.icLike.setImageResource(R.mipmap.icon_36_like_selected);
        }else{
            binding.icLike.setImageResource(R.mipmap.icon_36_like_normal);
        }

        // Local audio skips the download lookup entirely and hides the row. Every other type maps
        // the status to icon and label exactly as the playlist-item menu does.
        if(data.getType() == MusicData.MsicDataType.local_audio){
            binding.downloadLayout.setVisibility(View.GONE);
        }else {
            DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(data);
            if (downloadInfo != null) {
                switch (downloadInfo.getStatus()) {
                    case -1:
                        binding.icDownload.setVisibility(View.VISIBLE);
                        binding.icDownloadAnimation.setVisibility(View.GONE);
                        binding.icDownload.setImageResource(R.mipmap.icon_36_download_normal);
                        binding.tvDownload.setText(R.string.download);
                        break;
                    case 0:
                    case 1:
                        binding.icDownload.setVisibility(View.GONE);
                        AnimUtils.showMoreDownloadingAnim(binding.icDownloadAnimation);
                        binding.tvDownload.setText(R.string.downloading);
                        break;
                    case 2:
                        binding.icDownload.setVisibility(View.VISIBLE);
                        binding.icDownloadAnimation.setVisibility(View.GONE);
                        binding.icDownload.setImageResource(R.mipmap.icon_36_download_selected);
                        binding.tvDownload.setText(R.string.cancel_download);
                        break;
                }
            } else {
                binding.icDownload.setVisibility(View.VISIBLE);
                binding.icDownloadAnimation.setVisibility(View.GONE);
                binding.icDownload.setImageResource(R.mipmap.icon_36_download_normal);
                binding.tvDownload.setText(R.string.download);
            }
        }
        // When downloading is switched off, the row is hidden here even if the branch above filled
        // it in.
        if (DownloadUtils.isCloseDownload()) {
            binding.downloadLayout.setVisibility(View.GONE);
        }

        // The download record is read again when the row is clicked. No record, or status -1,
        // starts a download, but only while connected. Offline, a toast is shown and the menu
        // stays open. Status 0 or 1 asks to cancel the running download, and status 2 asks to
        // delete the local copy. In both cases the row is locked until the confirm dialog closes,
        // and the menu closes only on confirm. Any other status does nothing.
        binding.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(data);
                if (downloadInfo != null) {
                    switch (downloadInfo.getStatus()) {
                        case -1:
                            if (!NetworkUtil.isConnected(MainApplication.getContext())) {
                                ToastUtils.showShort(R.string.network_invalable);
                                return;
                            }
                            DownloadUtils.startDownload(context, data);
                            EventUtil.logEventDownloadclick(data, "more");
                            mybottomSheetDialog.dismiss();
                            break;
                        case 0:
                        case 1:
                            binding.downloadLayout.setClickable(false);
                            // The cancel path removes the in-progress download. The list is left
                            // alone, because this menu has no playlist context to decide on a row.
                            DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.cancel_download_hint), new DialogClickListener() {
                                @Override
                                public void OnCancelClick() {

                                }

                                @Override
                                public void OnConfirmClick() {
                                    if (data != null) {
                                        DownloadUtils.removeDownloadingMusic(data);
                                        ToastUtils.showShort(R.string.cancel_download_success);
                                        mybottomSheetDialog.dismiss();
                                    }
                                }
                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Inside this listener, dialog is the confirm dialog
                                    // parameter, not the menu. Only the row's clickable flag is
                                    // restored, whether the user confirmed or cancelled.
                                    binding.downloadLayout.setClickable(true);
                                }
                            });
                            break;
                        case 2:
                            binding.downloadLayout.setClickable(false);
                            // The delete path removes the finished download and closes the menu on
                            // confirm. The row at position stays in adapter.
                            DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
                                @Override
                                public void OnCancelClick() {

                                }

                                @Override
                                public void OnConfirmClick() {
                                    if (data != null) {
                                        DownloadUtils.removeDownload(data);
                                        ToastUtils.showShort(R.string.local_cache_delete_success);
                                        mybottomSheetDialog.dismiss();
                                    }
                                }
                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    binding.downloadLayout.setClickable(true);
                                }
                            });
                            break;
                    }
                } else {
                    if (!NetworkUtil.isConnected(MainApplication.getContext())) {
                        ToastUtils.showShort(R.string.network_invalable);
                        return;
                    }
                    DownloadUtils.startDownload(context, data);
                    EventUtil.logEventDownloadclick(data, "more");
                    mybottomSheetDialog.dismiss();
                }
            }
        });
        // Same like toggle as the playlist-item menu: the database record, the flag on data and
        // the icon change together, and then the menu closes.
        binding.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isCollect()) {
                    DbManager.getInstance().deleteMyLikeInfo(data);
                    data.setCollect(false);
                    binding.icLike.setImageResource(R.mipmap.icon_36_like_normal);
                    ToastUtils.showCustomSuccessToast(context.getString(R.string.collect_cancel_hint),0);
                } else {
                    DbManager.getInstance().saveMyLikeInfo(data);
                    data.setCollect(true);
                    binding.icLike.setImageResource(R.mipmap.icon_36_like_selected);

                }
                mybottomSheetDialog.dismiss();
            }
        });
        binding.addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPlaylistView(context, data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.nextplayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayManager.getInstance().addToNextPlay(data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVedioDetailDialog(context, data);
                mybottomSheetDialog.dismiss();
            }
        });
        binding.renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename row stays locked until the rename sheet is dismissed. That sheet
                // receives this menu's adapter and position so it can refresh the row.
                binding.renameLayout.setClickable(false);
                Dialog dialog = showRenameLocalAudiaDialog(context, data, adapter, position);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding.renameLayout.setClickable(true);
                    }
                });
                mybottomSheetDialog.dismiss();
            }
        });
        // Delete confirm removes the local audio record and the row at position when adapter is
        // non-null, just like the playlist-item menu's delete.
        binding.deleteLayout.setOnClickListener(new YoutubeMoreDeleteClickListener(binding,context,data,adapter,position,mybottomSheetDialog));
        binding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mybottomSheetDialog.dismiss();
            }
        });
        mybottomSheetDialog.setContentView(binding.getRoot());
        mybottomSheetDialog.show();
        return mybottomSheetDialog;
    }

    /**
     * Rename sheet with a text field prefilled with the current title, returned already visible. A
     * valid title renames the DbManager record, calls PlayManager.renameMusic, refreshes adapter's
     * row at position when adapter is non-null, and sets data's title. adapter may be null.
     */
    public static BottomSheetDialog showRenameLocalAudiaDialog(Context context, MusicData data, BaseAdapter adapter, int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        bottomSheetDialog.getBehavior().setPeekHeight(ScreenUtil.dp2px(812),true);
        DialogRenameBinding binding = DialogRenameBinding.inflate(LayoutInflater.from(context));
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();
        binding.dialogTitle.setText(R.string.rename);
        // The title is set before the TextWatcher below is added. The initial text therefore never
        // reaches afterTextChanged, and the confirm button keeps its layout state until the first
        // edit.
        binding.dialogContent.setText(data.getTitle());
        binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        binding.dialogContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty case disables confirm. A title of spaces still enables the
                // button, so the click handler also rejects blank text with a toast.
                if (s.toString().length() > 0) {
                    binding.dialogConfirm.setEnabled(true);
                } else {
                    binding.dialogConfirm.setEnabled(false);
                }
            }
        });
        binding.dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = binding.dialogContent.getText().toString();
                if (Utils.isBlank(title)) {
                    ToastUtils.showShort(R.string.not_empty_hint);
                } else {
                    //重命名数据库里的歌曲
                    DbManager.getInstance().renameLocalAudioInfo(data, title);
                    //重命名Playmanager里的歌曲
                    PlayManager.getInstance().renameMusic(data);
                    //重命名显示的view
                    if(adapter !=null ) {
                        adapter.notifyItemChanged(position);
                    }
                    data.setTitle(title);

                    bottomSheetDialog.dismiss();
                }
            }
        });

        // When the sheet closes, this hides the keyboard, clears focus from the field and sets the
        // window's soft input state to hidden. A Dialog holds a single dismiss listener, so a
        // caller that calls setOnDismissListener on the returned dialog replaces this one.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.dialogContent.getWindowToken(), 0);
                }
                binding.dialogContent.clearFocus();
                bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });
        binding.dialogContent.setFocusableInTouchMode(true);
        binding.dialogContent.setFocusable(true);
        // Focus is requested after show(), while the sheet's window is up. The keyboard request is
        // then posted to run 200 ms later instead of at once. It is skipped entirely if the input
        // method service is missing.
        binding.dialogContent.requestFocus();
        if (imm != null) {
            //显示软键盘
            binding.dialogContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(binding.dialogContent, 0);
                }
            }, 200);
        }

        return bottomSheetDialog;
    }

    /**
     * Read-only details sheet showing title, description, formatted size and duration text, with a
     * close button. It returns nothing, so callers cannot react to its dismissal.
     */
    public static void showVedioDetailDialog(Context context, MusicData data) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        DialogVedioDetailBinding binding = DialogVedioDetailBinding.inflate(LayoutInflater.from(context));

        bottomSheetDialog.setContentView(binding.getRoot());
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(music.tzh.zzyy.weezer.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
        binding.audioClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        binding.audioName.setText(data.getTitle());
        binding.audioDescription.setText(data.getDescription());

        long fileSize = data.getSize();
        if (fileSize == 0) {
            fileSize = RandomUtil.getNum(1248576, 12737418);
        }
        binding.audioSize.setText(Utils.FormetFileSize(fileSize));
        binding.audioDuration.setText(data.getDurationTime());
    }
    /**
     * Full-height sheet listing PlayManager's play queue in a grid, with the current track's
     * blurred cover as background. While it is open, a PlayListener keeps the grid in sync.
     * Tapping an item plays that queue index, requests the play interstitial from AdManager and
     * closes the sheet. mask_view must be non-null, because the dismiss listener makes it
     * clickable again.
     */
    public static MybottomSheetDialog showPlaylistDialog(Context context, boolean showRemove, View mask_view) {
        MybottomSheetDialog mybottomSheetDialog = new MybottomSheetDialog(context, R.style.myBottomSheetDialog);
        DialogVerifyPlaylistBinding binding = DialogVerifyPlaylistBinding.inflate(LayoutInflater.from(context));

        mybottomSheetDialog.setContentView(binding.getRoot());
        FrameLayout bottomSheet = mybottomSheetDialog.findViewById(music.tzh.zzyy.weezer.R.id.design_bottom_sheet);
        // The sheet container's height is set to MATCH_PARENT, so the grid fills the screen
        // height. The container is fetched after setContentView has placed the content in it.
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        BottomSheetBehavior<FrameLayout> behavior = mybottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.headerLayout.headerTitle.setText(R.string.playlist);
        PlaylistMusicAdapter adapter = new PlaylistMusicAdapter(context, showRemove, true);
        try {
            // When there is no current track, getCurrentMusicData() returns null and
            // getThumbnail() throws inside this try. The error is logged and the background is
            // left as inflated.
            Glide.with(context.getApplicationContext()).load(PlayManager.getInstance().getCurrentMusicData().getThumbnail())
                    .timeout(30000)
                    .error(R.mipmap.placeholder_cover_music_48)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                            if (binding != null && context != null) {
                                binding.getRoot().setBackground((Drawable) resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (binding != null && context != null) {
                                binding.getRoot().setBackgroundColor(context.getColor(R.color.main_color));
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("weezer_music",e);
        }
        // The grid is first filled from the queue. onPlayListChange refills it whenever the queue
        // changes, and onPlayStatusChange redraws every row when playback starts or stops.
        adapter.setList(PlayManager.getInstance().getPlayList());
        PlayListener listener = new PlayListener() {
            @Override
            public void onPlaySourceChange() {

            }

            @Override
            public void onPlayListChange() {
                adapter.setList(PlayManager.getInstance().getPlayList());
            }

            @Override
            public void onPlayStatusChange(boolean isPlaying) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayerError(boolean isError) {

            }

            @Override
            public void onProgressUpdate(int progress, long elapsedRealtime, long duration) {

            }
        };
        // The listener is removed only in the dismiss listener below. Replacing that dismiss
        // listener would leave this PlayListener registered with PlayManager, still holding the
        // adapter.
        PlayManager.getInstance().registerPlayStatusListener(listener);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View itemView, int position) {
                // The tapped position is used directly as the queue index. The ad request is made
                // with an empty AdListener before the sheet closes.
                PlayManager.getInstance().playPlaylist(position);
                adapter.notifyDatasetChanged();

                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                });
                mybottomSheetDialog.dismiss();
            }
        });
        // The column count comes from the music_grid_num_columns integer resource, so the grid
        // follows that resource per configuration.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.music_grid_num_columns)));
        binding.recyclerview.setAdapter(adapter);
        // The loop walks the queue from the start and scrolls to the first index where a_2.d on
        // that item's id returns true, then stops. Because the current-track null check sits
        // inside the loop, with no current track the loop runs to the end without scrolling.
        if (adapter.getList().size() > 0) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                if (PlayManager.getInstance().getCurrentMusicData() != null) {
                    if (a_2.d(adapter.get(i).getId())) {
                        binding.recyclerview.scrollToPosition(i);
                        break;
                    }
                }
            }
        }
        binding.headerLayout.headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mybottomSheetDialog.dismiss();
            }
        });
        // Unregistering the PlayListener here is paired with the registration above. The same
        // handler makes mask_view clickable again.
        mybottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PlayManager.getInstance().unregisterPlayStatusListener(listener);
                mask_view.setClickable(true);
            }
        });
        mybottomSheetDialog.show();
        return mybottomSheetDialog;
    }

    /**
     * Playlist picker sheet, 610 dp tall. It lists the user's playlists, loaded asynchronously,
     * and has a new-playlist button that passes data on to DialogManager.showNewPlaylistDialog.
     * Tapping a playlist adds data to it unless the song is already there. If data is null, a tap
     * just closes the sheet.
     */
    public static MybottomSheetDialog ShowPlaylistView(Context context, MusicData data) {
        MybottomSheetDialog mybottomSheetDialog = new MybottomSheetDialog(context, R.style.BottomSheetDialog);
        DialogPlaylistBinding binding = DialogPlaylistBinding.inflate(LayoutInflater.from(context));

        mybottomSheetDialog.setContentView(binding.getRoot());
        FrameLayout bottomSheet = mybottomSheetDialog.findViewById(music.tzh.zzyy.weezer.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = (int) ScreenUtil.dp2px(610);
        BottomSheetBehavior<FrameLayout> behavior = mybottomSheetDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        BottomPlaylistAdapter adapter = new BottomPlaylistAdapter(context);
        binding.playlistRecyclerview.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.music_grid_num_columns)));
        binding.playlistRecyclerview.setAdapter(adapter);

        binding.newPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.showNewPlaylistDialog(context, data, null);
                mybottomSheetDialog.dismiss();
            }
        });

        binding.playerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mybottomSheetDialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View itemView, int position) {

                // Duplicate check: the code looks for a PlaylistSongInfo with both this playlist's
                // id and data's id. When none exists, the song is saved with a success toast. When
                // one exists, a warning toast is shown and nothing is written. The sheet closes in
                // every case.
                if (data != null) {
                    PlaylistSongInfo sameCheckTemp = (PlaylistSongInfo) DbManager.getInstance().getPlaylistSongInfoDao().queryBuilder()
                            .where(PlaylistSongInfoDao.Properties.PlaylistId.eq(adapter.get(position).getId()))
                            .where(PlaylistSongInfoDao.Properties.PId.eq(data.getId()))
                            .unique();
                    if (sameCheckTemp == null) {
                        DbManager.getInstance().savePlaylistSongInfo(data, adapter.get(position).getId());
                        ToastUtils.showCustomSuccessToast(context.getString(R.string.add_to_playlist_success),0);
                    } else {
                        ToastUtils.showCustomWarningToast(context.getString(R.string.song_already_exist),0);
                    }
                }
                mybottomSheetDialog.dismiss();
            }
        });

        // The grid starts empty and is filled when RxTasks delivers the playlists, after show().
        // The result is cast to a List<PlaylistData> and appended. An error is ignored, which
        // leaves the grid empty.
        new RxTasks().getNewPlaylistFromDb(context, new RxCallback() {
            @Override
            public void onSuccess(Object obj) {
                adapter.appendList((List<PlaylistData>) obj);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        mybottomSheetDialog.show();
        return mybottomSheetDialog;
    }
}
