package app.adtest.ui;


import app.music.player.DialogHelper;
import app.music.player.PurchaseManager;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.callback.MultiTypeCallback;
import app.player.sheet.ResultHandler;
import app.holders.AlbumSongDismissListener;
import app.holders.AlbumSongHolder;
import app.holders.ArtistHeaderDismissListener;
import app.holders.ArtistHeaderHolder;
import app.holders.ArtistSongDismissListener;
import app.holders.ArtistSongHolder;
import app.holders.ArtistTrackDismissListener;
import app.holders.ArtistTrackHolder;
import app.holders.ClickableOnDismissListener;
import app.holders.ClickableOnDismissListener2;
import app.holders.ClickableOnDismissListener3;
import app.holders.ClickableOnDismissListener4;
import app.holders.ClickableOnDismissListener5;
import app.holders.CoverItemHolder;
import app.holders.PlaylistDownloadDismissListener;
import app.holders.PlaylistDownloadHolder;
import app.holders.RecommendRadioDismissListener;
import app.holders.RecommendRadioHolder;
import app.holders.SearchMusicHolder;
import app.holders.SearchMusicHolder2;
import app.holders.SearchMusicHolder3;
import app.holders.SearchMusicHolder4;
import app.holders.SearchSongDismissListener;
import app.holders.SearchSongHolder;
import app.holders.YoutubeHomeMusicHolder;
import app.playlist.PlaylistSubFragment;
import album.AlbumDetailFragment;
import detail.ArtistDetailFragment;
import binding.ListBinding;
import analytics.Analytics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;



import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.verify.VerifyActivity;


/**
 * One click listener shared by many screens. The value of kind picks the branch. The target must
 * have the type that branch casts to, or the click throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type is set by kind, and only the kind 10
     * branch checks it for null.
     */
    public final Object target;

    /**
     * Stores both values without checking that they fit together, so a wrong pair only fails on
     * the first click.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 6 to 21 and 24 each have their own branch; any other value does nothing.
        switch (kind) {

            // Looks up the stored download record for this song. No record, or status -1, starts a
            // download through the holder. Status 2 and statuses 0 or 1 each show a text dialog
            // with its own string and callback. Any other status ignores the click.
            case 6: {
                AlbumSongHolder holder = (AlbumSongHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    AlbumSongHolder.downloadAlbumSong(holder);
                } else {
                    switch (downloadInfo.status) {
                        // The icon is made unclickable before the dialog opens, so it takes no
                        // further clicks while the dialog is shown. The dismiss listener's second
                        // argument (1 here, 0 below) tells the two dialogs apart.
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 6));
                            downloadingDialog.setOnDismissListener(new AlbumSongDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 9));
                            deleteDialog.setOnDismissListener(new AlbumSongDismissListener(holder, 0));
                            break;
                        case -1:
                            AlbumSongHolder.downloadAlbumSong(holder);
                            break;
                    }
                }
            }
            break;

            // Same status handling as kind 6, using the artist song holder and its own callbacks
            // and dismiss listener.
            case 7: {
                ArtistSongHolder holder = (ArtistSongHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    ArtistSongHolder.downloadArtistSong(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new MultiTypeCallback(holder, 2));
                            downloadingDialog.setOnDismissListener(new ArtistSongDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(holder, 8));
                            deleteDialog.setOnDismissListener(new ArtistSongDismissListener(holder, 0));
                            break;
                        case -1:
                            ArtistSongHolder.downloadArtistSong(holder);
                            break;
                    }
                }
            }
            break;

            // Same status handling as kind 6; here the button on holder.item is the one made
            // unclickable.
            case 8: {
                ArtistTrackHolder holder = (ArtistTrackHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    ArtistTrackHolder.downloadArtistTrack(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.item.thumbnail.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.google.android.material.button.f_2(holder, 11));
                            downloadingDialog.setOnDismissListener(new ArtistTrackDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.item.thumbnail.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new ResultHandler(holder, 6));
                            deleteDialog.setOnDismissListener(new ArtistTrackDismissListener(holder, 0));
                            break;
                        case -1:
                            ArtistTrackHolder.downloadArtistTrack(holder);
                            break;
                    }
                }
            }
            break;

            // Same status handling as kind 6, for the radio recommendation holder.
            case 9: {
                RecommendRadioHolder holder = (RecommendRadioHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    RecommendRadioHolder.downloadRecommendRadio(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.item.statusIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 7));
                            downloadingDialog.setOnDismissListener(new RecommendRadioDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.item.statusIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 10));
                            deleteDialog.setOnDismissListener(new RecommendRadioDismissListener(holder, 0));
                            break;
                        case -1:
                            RecommendRadioHolder.downloadRecommendRadio(holder);
                            break;
                    }
                }
            }
            break;

            // The target may be null, or a Context other than MainActivity; both ignore the click.
            case 10: {
                Context context = (Context) target;
                if (context != null) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).showPurchaseFragment();
                        // The referrer is set before the bundle reads it, so the premium_expose
                        // event carries "homebanner" as its reffer value.
                        PurchaseManager.getInstance().referrer = "homebanner";
                        Bundle bundle = new Bundle();
                        bundle.putString("source", ListBinding.getInstance().getSource());
                        bundle.putString("reffer", PurchaseManager.getInstance().referrer);
                        Analytics.logEvent(bundle, "premium_expose");
                    }
                }
            }
            break;

            // Same status handling as kind 6; holder.item.downloadView is the view made
            // unclickable.
            case 11: {
                ArtistHeaderHolder holder = (ArtistHeaderHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    ArtistHeaderHolder.downloadArtistHeader(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.item.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new ResultHandler(holder, 7));
                            downloadingDialog.setOnDismissListener(new ArtistHeaderDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.item.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new MultiTypeCallback(holder, 3));
                            deleteDialog.setOnDismissListener(new ArtistHeaderDismissListener(holder, 0));
                            break;
                        case -1:
                            ArtistHeaderHolder.downloadArtistHeader(holder);
                            break;
                    }
                }
            }
            break;

            // Only a missing record or status -1 starts a download. Every other status ignores the
            // click and shows no dialog.
            case 12: {
                CoverItemHolder holder = (CoverItemHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo selectedPlaylistDownloadInfo = dbController.getDownloadInfo(holder.music);
                if (selectedPlaylistDownloadInfo == null) {
                    CoverItemHolder.startDownload(holder);
                } else if (selectedPlaylistDownloadInfo.status == -1) {
                    CoverItemHolder.startDownload(holder);
                }
            }
            break;

            // Same status handling as kind 6, for the playlist download holder.
            case 13: {
                PlaylistDownloadHolder holder = (PlaylistDownloadHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    PlaylistDownloadHolder.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 11));
                            downloadingDialog.setOnDismissListener(new PlaylistDownloadDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.google.android.material.button.f_2(holder, 12));
                            deleteDialog.setOnDismissListener(new PlaylistDownloadDismissListener(holder, 0));
                            break;
                        case -1:
                            PlaylistDownloadHolder.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            // Same status handling as kind 6, using binding.downloadButton.
            case 14: {
                YoutubeHomeMusicHolder holder = (YoutubeHomeMusicHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    YoutubeHomeMusicHolder.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.thumbnail.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(holder, 10));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.thumbnail.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 8));
                            deleteDialog.setOnDismissListener(new ClickableOnDismissListener(holder, 0));
                            break;
                        case -1:
                            YoutubeHomeMusicHolder.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            // Same status handling as kind 6; kinds 15 to 18 differ only in holder type, view
            // field and listener class.
            case 15: {
                SearchMusicHolder holder = (SearchMusicHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new ResultHandler(holder, 8));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener2(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new MultiTypeCallback(holder, 4));
                            deleteDialog.setOnDismissListener(new ClickableOnDismissListener2(holder, 0));
                            break;
                        case -1:
                            SearchMusicHolder.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            case 16: {
                SearchMusicHolder2 holder = (SearchMusicHolder2) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder2.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 12));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener3(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.google.android.material.button.f_2(holder, 13));
                            deleteDialog.setOnDismissListener(new ClickableOnDismissListener3(holder, 0));
                            break;
                        case -1:
                            SearchMusicHolder2.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            case 17: {
                SearchMusicHolder3 holder = (SearchMusicHolder3) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder3.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(holder, 11));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener4(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 9));
                            deleteDialog.setOnDismissListener(new ClickableOnDismissListener4(holder, 0));
                            break;
                        case -1:
                            SearchMusicHolder3.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            case 18: {
                SearchMusicHolder4 holder = (SearchMusicHolder4) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder4.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.icon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new ResultHandler(holder, 9));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener5(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.icon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new MultiTypeCallback(holder, 5));
                            deleteDialog.setOnDismissListener(new ClickableOnDismissListener5(holder, 0));
                            break;
                        case -1:
                            SearchMusicHolder4.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            // Same status handling as kind 6, for the search song holder.
            case 19: {
                SearchSongHolder holder = (SearchSongHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchSongHolder.downloadSearchSong(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132018014), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 10));
                            downloadingDialog.setOnDismissListener(new SearchSongDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(2132017705), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 13));
                            deleteDialog.setOnDismissListener(new SearchSongDismissListener(holder, 0));
                            break;
                        case -1:
                            SearchSongHolder.downloadSearchSong(holder);
                            break;
                    }
                }
            }
            break;

            case 20: {
                // restoreSystemUi runs before onBackPressed. getActivity() is cast without a
                // check, so the fragment must be hosted by MainActivity.
                AlbumDetailFragment host = (AlbumDetailFragment) target;
                host.restoreSystemUi();
                MainActivity activity = (MainActivity) host.getActivity();
                activity.onBackPressed();
            }
            break;

            case 21: {
                // Same order and the same MainActivity requirement as kind 20.
                ArtistDetailFragment host = (ArtistDetailFragment) target;
                host.restoreSystemUi();
                MainActivity activity = (MainActivity) host.getActivity();
                activity.onBackPressed();
            }
            break;

            case 24: {
                VerifyActivity host = (VerifyActivity) target;
                host.startVerify();
            }
            break;

        }
    }
}
