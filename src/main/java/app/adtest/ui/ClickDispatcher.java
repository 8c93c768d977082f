/*
 * A single click listener that sends each tap, by its integer kind, to one of many unrelated
 * actions on target, which each case casts to the type it expects. Kind 0 cancels an ad load on an
 * AdLoadHolder, and kinds 1 to 5 act on library views: dialog buttons, an action mode, a toolbar's
 * expanded item, track-selection rows and a date picker toggle. Kinds 6 to 9 and 11 to 19 share
 * one download-button rule that looks up the item's DownloadInfo, then either starts a download or
 * opens a confirm dialog (kind 12 never opens one). The remaining kinds open the purchase screen,
 * go back, open app settings, show privacy options, start verification, or clear checked items.
 * Every case ends with break, so no case falls through.
 */
package app.adtest.ui;

import music.tzh.zzyy.weezer.R;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import media.TrackGroupInfo;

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
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import privacy.PrivacyOptions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatImageView;
import toolbar.ToolbarHost;
import androidx.media3.ui.D_2;
import media.TrackSelectionView;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import com.google.common.collect.ImmutableList;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Object the chosen case casts and acts on; its runtime type must match what that kind
     * expects, or the cast throws ClassCastException on the first tap, not when the listener is
     * built.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                AdLoadHolder host = (AdLoadHolder) target;
                // Flags the current loader as cancelled and clears the loading state before
                // resetting the label, so that updateViews sees loading false. The label id and
                // the listener restored here are the same ones AdLoadClickListener's show branch
                // restores, which makes the next tap start a fresh load.
                host.adLoader.cancelled = Boolean.TRUE;
                host.loading = false;
                host.loadButton.setText(2132017894);
                host.updateViews();
                host.loadButton.setOnClickListener(host.loadClickListener);
                host.statusView.setVisibility(View.INVISIBLE);
            }
            break;

            case 1: {
                final androidx.appcompat.app.g_2 host = (androidx.appcompat.app.g_2) target;
                Message m = null;
                // Only the button that was tapped, and only one of host.i, host.l or host.o with a
                // stored message, yields a message. Message.obtain(Message) sends a copy, so the
                // stored message stays usable for later taps.
                if (v == host.i && host.k != null) {
                    m = Message.obtain(host.k);
                } else if (v == host.l && host.n != null) {
                    m = Message.obtain(host.n);
                } else if (v == host.o && host.q != null) {
                    m = Message.obtain(host.q);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // Sent on every tap, whichever view was tapped and even when no button message was
                // found.
                host.E.obtainMessage(1, host.b)
                        .sendToTarget();
            }
            break;

            case 2: {
                ActionMode host = (ActionMode) target;
                host.finish();
            }
            break;

            case 3: {
                ToolbarHost t = (ToolbarHost) target;
                // Both host.i0 and its u item must exist; otherwise the tap does nothing.
                MenuItemImpl collapsable = t.i0 == null ? null : t.i0.u;
                if (collapsable != null) {
                    collapsable.collapseActionView();
                }
            }
            break;

            case 4: {
                TrackSelectionView host = (TrackSelectionView) target;
                HashMap<TrackGroup, TrackSelectionOverride> trackSelections = host.z;
                // Tapping host.v sets E to true and host.w sets it to false, and both clear every
                // override. Any other view is treated as a track row whose tag holds its group and
                // its track index.
                if (v == host.v) {
                    host.E = true;
                    trackSelections.clear();
                } else if (v == host.w) {
                    host.E = false;
                    trackSelections.clear();
                } else {
                    host.E = false;
                    Object tag = v.getTag(); // tag mustn't be null
                    // getClass throws NullPointerException right away for a row with no tag,
                    // before the cast and field reads below.
                    tag.getClass();
                    D_2 trackInfo = (D_2) tag;
                    TrackGroupInfo group = trackInfo.a;
                    TrackGroup trackGroup = group.trackGroup;
                    TrackSelectionOverride override = trackSelections.get(trackGroup);
                    int trackIndex = trackInfo.b;
                    // The group has no override yet, so the tapped track becomes its only
                    // selection. When host.B is false, other groups' overrides are dropped first,
                    // so after this branch the map holds just this one group.
                    if (override == null) {
                        if (!host.B && trackSelections.size() > 0) {
                            trackSelections.clear();
                        }
                        trackSelections.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex)));
                    } else {
                        // An override's trackIndices list is not edited in place; a copy is
                        // changed and then wrapped in a new TrackSelectionOverride.
                        ArrayList<Integer> trackIndices = new ArrayList<>(override.trackIndices);
                        // The row's checked state is read before any change, so it reflects the
                        // selection as it was before this tap.
                        boolean isCurrentlySelected = ((CheckedTextView) v).isChecked();
                        boolean isAdaptiveAutoDisabled =
                                host.A && group.adaptiveSupported;
                        // Unchecking is allowed when host.A is set and the group supports adaptive
                        // selection, or when host.B is set and host.y holds more than one element.
                        boolean isWithinMaxSelectionLimit =
                                isAdaptiveAutoDisabled
                                        || (host.B && host.y.size() > 1);
                        // Example: the override holds [0, 2] and checked track 2 is tapped with
                        // the rule met, which leaves [0]. Tapping checked track 0 next empties the
                        // list and removes the group's entry, so no override is left holding an
                        // empty list.
                        if (isCurrentlySelected && isWithinMaxSelectionLimit) {
                            // Allow unselecting the track.
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                trackSelections.remove(trackGroup);
                            } else {
                                trackSelections.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
                            }
                        } else if (!isCurrentlySelected) {
                            // Start selecting the track.
                            if (isAdaptiveAutoDisabled) {
                                // Adding to existing override.
                                trackIndices.add(trackIndex);
                                // Appends to the existing override; for example, [0] becomes [0,
                                // 3] when track 3 is tapped. Without host.A and an adaptive group,
                                // the override is replaced by [3] alone. A checked row that fails
                                // the uncheck rule falls through both branches and changes
                                // nothing.
                                trackSelections.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
                            } else {
                                // Replacing existing override.
                                trackSelections.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex)));
                            }
                        }
                    }
                }
                // Runs after every path of this case, including taps that changed nothing.
                host.a();
            }
            break;

            case 5: {
                com.google.android.material.datepicker.p_2 host = (com.google.android.material.datepicker.p_2) target;
                // Swaps host.z between 2 and 1 through host.d; any other value of z leaves the
                // picker untouched.
                if (host.z == 2) {
                    host.d(1);
                } else if (host.z == 1) {
                    host.d(2);
                }
            }
            break;

            case 6: {
                AlbumSongHolder holder = (AlbumSongHolder) target;
                DbController dbController = DbController.getInstance();
                
                // The download record is looked up by holder.music; a null result is handled the
                // same as status -1, by starting a download.
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    AlbumSongHolder.downloadAlbumSong(holder);
                } else {
                    // Status 2 opens the pb_confirm_delete dialog and status 0 or 1 the
                    // pb_confirm_cancel_download dialog. Each path first makes the download icon
                    // unclickable, so a second tap cannot open another dialog. Any other status
                    // value does nothing.
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 6));
                            // Dismiss listener variant 1 pairs with the delete dialog and variant
                            // 0 with the cancel dialog; every dialog-opening download case below
                            // keeps the same pairing.
                            downloadingDialog.setOnDismissListener(new AlbumSongDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 9));
                            deleteDialog.setOnDismissListener(new AlbumSongDismissListener(holder, 0));
                            break;
                        case -1:
                            AlbumSongHolder.downloadAlbumSong(holder);
                            break;
                    }
                }
            }
            break;

            case 7: {
                // Same status rule as kind 6 for an artist song: binding.downloadIcon is made
                // unclickable, and a missing record or status -1 calls downloadArtistSong.
                ArtistSongHolder holder = (ArtistSongHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    ArtistSongHolder.downloadArtistSong(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new MultiTypeCallback(holder, 2));
                            downloadingDialog.setOnDismissListener(new ArtistSongDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(holder, 8));
                            deleteDialog.setOnDismissListener(new ArtistSongDismissListener(holder, 0));
                            break;
                        case -1:
                            ArtistSongHolder.downloadArtistSong(holder);
                            break;
                    }
                }
            }
            break;

            case 8: {
                // Same status rule; here the row's item.thumbnail is the view made unclickable,
                // and a new download goes through downloadArtistTrack.
                ArtistTrackHolder holder = (ArtistTrackHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    ArtistTrackHolder.downloadArtistTrack(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.item.thumbnail.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.google.android.material.button.f_2(holder, 11));
                            downloadingDialog.setOnDismissListener(new ArtistTrackDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.item.thumbnail.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new ResultHandler(holder, 6));
                            deleteDialog.setOnDismissListener(new ArtistTrackDismissListener(holder, 0));
                            break;
                        case -1:
                            ArtistTrackHolder.downloadArtistTrack(holder);
                            break;
                    }
                }
            }
            break;

            case 9: {
                // Same status rule for a recommended radio item; item.statusIcon is made
                // unclickable before either dialog, and new downloads use downloadRecommendRadio.
                RecommendRadioHolder holder = (RecommendRadioHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    RecommendRadioHolder.downloadRecommendRadio(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.item.statusIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 7));
                            downloadingDialog.setOnDismissListener(new RecommendRadioDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.item.statusIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 10));
                            deleteDialog.setOnDismissListener(new RecommendRadioDismissListener(holder, 0));
                            break;
                        case -1:
                            RecommendRadioHolder.downloadRecommendRadio(holder);
                            break;
                    }
                }
            }
            break;

            case 10: {
                Context context = (Context) target;
                // A null context, or one that is not a MainActivity, makes the tap do nothing.
                if (context != null) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).showPurchaseFragment();
                        // The referrer is set before the bundle reads it back, so the logged
                        // premium_expose event carries "homebanner" under the key "reffer", next
                        // to the current list source.
                        PurchaseManager.getInstance().referrer = "homebanner";
                        Bundle bundle = new Bundle();
                        bundle.putString("source", ListBinding.getInstance().getSource());
                        bundle.putString("reffer", PurchaseManager.getInstance().referrer);
                        Analytics.logEvent(bundle, "premium_expose");
                    }
                }
            }
            break;

            case 11: {
                // Same status rule for the artist header; item.downloadIcon is made unclickable,
                // and new downloads use downloadArtistHeader.
                ArtistHeaderHolder holder = (ArtistHeaderHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    ArtistHeaderHolder.downloadArtistHeader(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.item.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new ResultHandler(holder, 7));
                            downloadingDialog.setOnDismissListener(new ArtistHeaderDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.item.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new MultiTypeCallback(holder, 3));
                            deleteDialog.setOnDismissListener(new ArtistHeaderDismissListener(holder, 0));
                            break;
                        case -1:
                            ArtistHeaderHolder.downloadArtistHeader(holder);
                            break;
                    }
                }
            }
            break;

            case 12: {
                CoverItemHolder holder = (CoverItemHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo selectedPlaylistDownloadInfo = dbController.getDownloadInfo(holder.music);
                // Unlike the other download cases, a stored record with any status but -1 does
                // nothing here; no confirm dialog is ever shown.
                if (selectedPlaylistDownloadInfo == null) {
                    CoverItemHolder.startDownload(holder);
                } else if (selectedPlaylistDownloadInfo.status == -1) {
                    CoverItemHolder.startDownload(holder);
                }
            }
            break;

            case 13: {
                // Same status rule for a playlist row, with binding.downloadIcon made unclickable
                // and startDownload for a missing record or status -1.
                PlaylistDownloadHolder holder = (PlaylistDownloadHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    PlaylistDownloadHolder.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 11));
                            downloadingDialog.setOnDismissListener(new PlaylistDownloadDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.google.android.material.button.f_2(holder, 12));
                            deleteDialog.setOnDismissListener(new PlaylistDownloadDismissListener(holder, 0));
                            break;
                        case -1:
                            PlaylistDownloadHolder.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            case 14: {
                // Same status rule; here binding.thumbnail is the view made unclickable while a
                // dialog is open, and downloads begin with startDownload.
                YoutubeHomeMusicHolder holder = (YoutubeHomeMusicHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    YoutubeHomeMusicHolder.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.thumbnail.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(holder, 10));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.thumbnail.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 8));
                            deleteDialog.setOnDismissListener(new ClickableOnDismissListener(holder, 0));
                            break;
                        case -1:
                            YoutubeHomeMusicHolder.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            case 15: {
                // Same status rule, with binding.downloadIcon made unclickable; kinds 15 to 18
                // differ only in holder type, the view made unclickable and the dialog callbacks.
                SearchMusicHolder holder = (SearchMusicHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new ResultHandler(holder, 8));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener2(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new MultiTypeCallback(holder, 4));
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
                // Same status rule; binding.downloadIcon is cast to AppCompatImageView before
                // being made unclickable.
                SearchMusicHolder2 holder = (SearchMusicHolder2) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder2.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 12));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener3(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.google.android.material.button.f_2(holder, 13));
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
                // Same status rule with binding.downloadIcon made unclickable and startDownload
                // for new downloads.
                SearchMusicHolder3 holder = (SearchMusicHolder3) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder3.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(holder, 11));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener4(holder, 1));
                            break;
                        case 0:
                        case 1:
                            holder.binding.downloadIcon.setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 9));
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
                // Same status rule; this holder's view is binding.icon, cast to AppCompatImageView
                // before being made unclickable.
                SearchMusicHolder4 holder = (SearchMusicHolder4) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchMusicHolder4.startDownload(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.icon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new ResultHandler(holder, 9));
                            downloadingDialog.setOnDismissListener(new ClickableOnDismissListener5(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.icon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new MultiTypeCallback(holder, 5));
                            deleteDialog.setOnDismissListener(new ClickableOnDismissListener5(holder, 0));
                            break;
                        case -1:
                            SearchMusicHolder4.startDownload(holder);
                            break;
                    }
                }
            }
            break;

            case 19: {
                // Same status rule for a search song row, starting new downloads through
                // downloadSearchSong and making binding.downloadIcon unclickable.
                SearchSongHolder holder = (SearchSongHolder) target;
                DbController dbController = DbController.getInstance();
                
                DownloadInfo downloadInfo = dbController.getDownloadInfo(holder.music);
                if (downloadInfo == null) {
                    SearchSongHolder.downloadSearchSong(holder);
                } else {
                    switch (downloadInfo.status) {
                        case 2:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog downloadingDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_delete), new com.moloco.sdk.internal.services.bidtoken.g_2(holder, 10));
                            downloadingDialog.setOnDismissListener(new SearchSongDismissListener(holder, 1));
                            break;
                        case 0:
                        case 1:
                            ((AppCompatImageView) holder.binding.downloadIcon).setClickable(false);
                            Dialog deleteDialog = DialogHelper.showTextDialog(holder.context, holder.context.getString(R.string.pb_confirm_cancel_download), new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2(holder, 13));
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
                AlbumDetailFragment host = (AlbumDetailFragment) target;
                // System UI is restored before going back; the cast assumes the fragment's
                // activity is a MainActivity.
                host.restoreSystemUi();
                MainActivity activity = (MainActivity) host.getActivity();
                activity.onBackPressed();
            }
            break;

            case 21: {
                ArtistDetailFragment host = (ArtistDetailFragment) target;
                // Same back sequence as kind 20, for the artist detail screen.
                host.restoreSystemUi();
                MainActivity activity = (MainActivity) host.getActivity();
                activity.onBackPressed();
            }
            break;

            case 22: {
                // Opens the system details page for this app, addressed by a "package" URI built
                // from the activity's package name and launched through host.pickSongLauncher
                // rather than startActivity.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                PlaylistSubFragment host = (PlaylistSubFragment) target;
                Uri uri = Uri.fromParts("package", host.getActivity().getPackageName(), null);
                intent.setData(uri);
                host.pickSongLauncher.launch(intent);
            }
            break;

            case 23: {
                PrivacyOptions host = (PrivacyOptions) target;
                host.privacyHandler.showPrivacyActivity();
            }
            break;

            case 24: {
                VerifyActivity host = (VerifyActivity) target;
                host.startVerify();
            }
            break;

            default: {
                // Any kind not listed above, including negative values, lands here. Each element
                // of host.y must be a CheckableItem.
                ConfigurationItemDetailActivity host = (ConfigurationItemDetailActivity) target;
                HashSet<?> selectedItems = host.y;
                Iterator<?> it = selectedItems.iterator();
                while (it.hasNext()) {
                    CheckableItem selectedItem = (CheckableItem) it.next();
                    // Items are unchecked before the set is cleared, because after clear they can
                    // no longer be reached through host.y.
                    selectedItem.checked = false;
                }
                selectedItems.clear();
                // The static f is called with host.w and host.x only after the selection is empty,
                // and host.z is then told its data changed.
                ConfigurationItemDetailActivity.f(host.w, host.x);
                host.z.notifyDataSetChanged();
            }
            break;

        }
    }
}
