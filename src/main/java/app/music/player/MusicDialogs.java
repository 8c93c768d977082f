/*
 * Static builders for the app's song bottom sheets: a playlist picker, compact song and item
 * menus, the play queue, a rename form, an info panel and the full song detail sheet. Most
 * builders inflate a layout, look up each required view with AppHelpers.findViewByIdDeep and
 * advance missingId after each hit. The first lookup that returns null therefore drops to the
 * shared throw naming that resource; the other builders use generated binding classes instead.
 * Each row and button gets a listener that is handed the dialog it lives in, and the trailing
 * integer passed to several listener classes is a type code of the kind SoftInputDismissListener
 * switches on. Each builder calls show() itself before returning.
 */
package app.music.player;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.x1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.ui3.ExpandedBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util2.AppHelpers;
import app.util2.AlbumArtUtils;
import app.music.MusicRequestFactory;
import app.music.MusicListCallable;
import rx.single.CallableSingle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import input.ShowSoftInputRunnable;
import app.callback.HomeItemAdapter;
import app.music.binding.ListLayoutBinding;
import app.ui2.MusicAdapter;
import app.async.DispatchWrapper;
import app.async.MultiBinding;
import base.BaseAdapter;
import app.dialog.ConfirmListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.music.task.DownloadUtils;
import app.ads2.RemoteConfigHelper;
import app.menu.MenuBinding;
import java.util.concurrent.ThreadLocalRandom;
import app.callback.SongListAdapter;
import music.tzh.zzyy.weezer.bean.PlaylistData;

public abstract class MusicDialogs {

  /**
   * Builds the add-to-playlist sheet: a grid of playlists loaded in the background, a new_playlist
   * row wired to MusicMenuClickListener with code 4, and a close button. Choosing a grid item goes
   * through AddSongToPlaylistListener, which receives the song, the adapter and the dialog.
   */
  public static ExpandedBottomSheetDialog showPlaylistSheet(Context context, final MusicData songData) {
    final ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(context, R.style.BottomSheetDialogStyle);
    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_playlist, null, false);
    // Tracks the id of the required view that is checked next, for the error message
    int missingId = R.id.new_playlist;
    final LinearLayoutCompat anchor = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.new_playlist, inflate);
    if (anchor != null) {
      missingId = R.id.player_close;
      final AppCompatImageView dismissButton = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.player_close, inflate);
      if (dismissButton != null) {
        missingId = R.id.playlist_recyclerview;
        final RecyclerView recyclerView = (RecyclerView)AppHelpers.findViewByIdDeep(R.id.playlist_recyclerview, inflate);
        if (recyclerView != null) {
          missingId = R.id.title;
          // The title view is only checked for presence; nothing in this method writes to it.
          if ((AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.title, inflate) != null) {
        	  dialog.setContentView((ConstraintLayout)inflate);
        	  ((FrameLayout)dialog.findViewById(R.id.design_bottom_sheet)).getLayoutParams().height = ScreenMetrics.dpToPx(610.0f);
        	  dialog.getBehavior().setState(3);
        	  final HomeItemAdapter albumAdapter = new HomeItemAdapter(context, 0);
        	  recyclerView.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.home_grid_span)));
        	  recyclerView.setAdapter(albumAdapter);
        	  anchor.setOnClickListener(new MusicMenuClickListener(context, songData, dialog, 4));
        	  dismissButton.setOnClickListener(new DialogCloseClickListener(dialog, 5));
        	  albumAdapter.clickHandler = new AddSongToPlaylistListener(songData, albumAdapter, context, dialog);
        	  final MusicRequestFactory requestFactory = new MusicRequestFactory();
        	  final com.smaato.sdk.core.remoteconfig.publisher.d_2 resultHandler = new com.smaato.sdk.core.remoteconfig.publisher.d_2(albumAdapter, 16);
        	  final MusicListCallable callable = new MusicListCallable(requestFactory, context);
        	  // The list comes from MusicListCallable, subscribed on the IO scheduler and
        	  // then observed on the main thread before the success and error steps.
        	  final Single subscribed = new CallableSingle(callable).subscribeOn(Schedulers.io());
        	  final Scheduler mainThread = AndroidSchedulers.mainThread();
        	  final Single observed = subscribed.observeOn(mainThread);
        	  final Single withSuccess = observed.doOnSuccess(result -> resultHandler.onSuccess(result));
        	  // ignoreElement drops the loaded value once the success and error side steps have
        	  // run, leaving only completion to subscribe to.
        	  final Completable completion = withSuccess.doOnError(error -> resultHandler.onError((Throwable) error)).ignoreElement();
        	  // onErrorComplete turns a failed load into plain completion, so the argument-less
        	  // subscribe() never receives an error it has no handler for. The returned Disposable
        	  // is registered under key 16.
        	  format.MapFormatter.register(16, completion.onErrorComplete().subscribe());
        	  // The sheet is shown at once while the list loads on the IO scheduler, so it can
        	  // appear before the grid is filled.
        	  dialog.show();
        	  return dialog;
          }
        }
      }
    }
    // Reached only when a lookup failed; missingId then holds the first id not found. Example: if
    // new_playlist was found but player_close was not, the message names player_close.
    final String resourceName = inflate.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Builds the compact song menu: artwork, title and description, and three rows wired to
   * SongActionClickListener, PlaylistAddClickListener and a close listener. flag and
   * confirmListener go only to PlaylistAddClickListener.
   */
  public static ExpandedBottomSheetDialog showMusicMenu(final Context context, final MusicData songData, final BaseAdapter baseAdapter, final int position, final boolean flag, final ConfirmListener confirmListener) {
    final ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(context, R.style.BottomSheetDialogStyle);
    dialog.getBehavior().setState(3);
    // The artwork request that follows parses songData.getId() with Long.parseLong, so a
    // non-numeric id throws NumberFormatException before the sheet appears. The load gives up
    // after 30000 ms and falls back to the local cover image on error.
    final x1_2 binding = x1_2.g(LayoutInflater.from(context));
    ((RequestBuilder)((RequestBuilder)Glide.with(context).load(AlbumArtUtils.getArtwork(context, Long.parseLong(songData.getId()), songData.getAlbumId(), false, false)).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.pb_ic_local_cover)).into((AppCompatImageView)binding.w);
    ((AppCompatTextView)binding.y).setText(songData.getTitle());
    ((AppCompatTextView)binding.x).setText(songData.getDescription());
    final SongActionClickListener onClickListener = new SongActionClickListener(binding, context, songData, baseAdapter, position, dialog);
    ((LinearLayoutCompat)binding.z).setOnClickListener(onClickListener);
    final PlaylistAddClickListener onClickListener2 = new PlaylistAddClickListener(binding, context, songData, flag, baseAdapter, position, confirmListener, dialog);
    ((LinearLayoutCompat)binding.v).setOnClickListener(onClickListener2);
    final DialogCloseClickListener onClickListener3 = new DialogCloseClickListener(dialog, 1);
    ((LinearLayoutCompat)binding.u).setOnClickListener(onClickListener3);
    dialog.setContentView((ConstraintLayout)binding.n);
    dialog.show();
    return dialog;
  }
  
  /**
   * Shows the current play queue at full height, with a blurred cover of the playing track behind
   * it. While the sheet is open, a PlaybackListener registered with PlayManager keeps the list
   * current. enableSelection becomes the adapter's primaryFlag.
   */
  public static void showPlayQueue(final Context context, View view, final boolean enableSelection) {
    final ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(context, R.style.QueueBottomSheetStyle);
    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_verify_playlist, null, false);
    // Only two lookups guard this sheet: a missing header throws with header_layout, and a missing
    // list sets recyclerview just before the throw.
    int missingId = R.id.header_layout;
    final View header = AppHelpers.findViewByIdDeep(R.id.header_layout, inflate);
    if (header != null) {
      final RemoteConfigHelper bind = RemoteConfigHelper.bind(header);
      final RecyclerView recyclerView = (RecyclerView)AppHelpers.findViewByIdDeep(R.id.recyclerview, inflate);
      if (recyclerView != null) {
        final ConstraintLayout root = (ConstraintLayout)inflate;
        final com.smaato.sdk.core.remoteconfig.publisher.b_2 tag = new com.smaato.sdk.core.remoteconfig.publisher.b_2(root, bind, recyclerView, 11);
        dialog.setContentView(root);
        ((FrameLayout)dialog.findViewById(R.id.design_bottom_sheet)).getLayoutParams().height = -1;
        dialog.getBehavior().setState(3);
        ((AppCompatTextView)bind.extra).setText(R.string.pb_queue_title);
        final MusicAdapter adapter = new MusicAdapter(context);
        adapter.primaryFlag = enableSelection;
        adapter.secondaryFlag = true;
        // If no track is playing, currentMusic.getThumbnail() throws. The exception is logged and
        // the queue opens without the blurred background. The load uses the application context,
        // blur radius 10 and the placeholder cover on error.
        try {
          final RequestBuilder request = ((RequestBuilder)((RequestBuilder)Glide.with(context.getApplicationContext()).load(PlayManager.getInstance().currentMusic.getThumbnail()).timeout(30000)).error(R.mipmap.home_cover_placeholder)).apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
          request.into(new ViewTargetCallback(2, context, tag));
        }
        catch (final Exception ex) {
          Log.e("weezer_music", ex.getMessage(), ex);
        }
        adapter.setData(PlayManager.getInstance().playlist);
        // The same listener instance is handed to FavoriteDismissListener below, which receives it
        // when the sheet is dismissed.
        final PlaybackListener listener = new PlaybackListener(adapter, 0);
        PlayManager.getInstance().addListener(listener);
        adapter.clickHandler = new DispatchWrapper(18, adapter, dialog);
        final GridLayoutManager layoutManager = new GridLayoutManager(context, context.getResources().getInteger(R.integer.home_grid_span));
        final RecyclerView list = (RecyclerView)tag.w;
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        final ArrayList items = adapter.items;
        // Scroll to the track that is playing now
        if (items.size() > 0) {
          for (int i = 0; i < items.size(); ++i) {
            if (PlayManager.getInstance().currentMusic != null && ((MusicData)items.get(i)).getId().equals(PlayManager.getInstance().currentMusic.getId())) {
              list.scrollToPosition(i);
              break;
            }
          }
        }
        ((AppCompatImageView)((RemoteConfigHelper)tag.v).source).setOnClickListener(new DialogCloseClickListener(dialog, 4));
        dialog.setOnDismissListener(new FavoriteDismissListener(listener, view));
        dialog.show();
        return;
      }
      missingId = R.id.recyclerview;
    }
    final String resourceName = inflate.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Builds a rename form prefilled with the song title. The field takes focus, the keyboard is
   * requested after a delay, and SoftInputDismissListener hides the keyboard again on dismiss. The
   * save button's RenameMusicClickListener receives the binding together with the song, adapter
   * and position.
   */
  public static BottomSheetDialog showRenameDialog(Context context, final MusicData songData, final BaseAdapter baseAdapter, final int position) {
    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogStyle);
    // "input_method" is Context.INPUT_METHOD_SERVICE. The manager may be null, which is why both
    // the delayed show and the dismiss listener check it.
    final InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService("input_method");
    // Peek height is set to 812 dp with animation. Unlike the other sheets, no expanded state is
    // set here.
    dialog.getBehavior().setPeekHeight(ScreenMetrics.dpToPx(812.0f), true);
    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null, false);
    int missingId = R.id.content;
    if ((LinearLayoutCompat)AppHelpers.findViewByIdDeep(R.id.content, inflate) != null) {
      missingId = R.id.dialog_cancel;
      final AppCompatImageView dismissButton = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.dialog_cancel, inflate);
      if (dismissButton != null) {
        missingId = R.id.dialog_confirm;
        final AppCompatTextView saveButton = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.dialog_confirm, inflate);
        if (saveButton != null) {
          missingId = R.id.dialog_content;
          final AppCompatEditText editText = (AppCompatEditText)AppHelpers.findViewByIdDeep(R.id.dialog_content, inflate);
          if (editText != null) {
        	  missingId = R.id.dialog_title;
        	  // The view found under dialog_title is the one that receives the pb_reset text
        	  // below.
        	  final AppCompatTextView resetButton = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.dialog_title, inflate);
        	  if (resetButton != null) {
        		  missingId = R.id.main_content;
        		  if ((ConstraintLayout)AppHelpers.findViewByIdDeep(R.id.main_content, inflate) != null) {
        			  final ConstraintLayout root = (ConstraintLayout)inflate;
        			  final MultiBinding binding = new MultiBinding(root, dismissButton, saveButton, editText, resetButton);
        			  dialog.setContentView(root);
        			  dialog.show();
        			  resetButton.setText(R.string.pb_reset);
        			  editText.setText(songData.getTitle());
        			  dismissButton.setOnClickListener(new OutsideTouchCancelListener(dialog, 0));
        			  // The watcher is added after setText, so filling in the original title does
        			  // not trigger it.
        			  editText.addTextChangedListener(new SearchTextWatcher(binding, 0));
        			  saveButton.setOnClickListener(new RenameMusicClickListener(binding, songData, baseAdapter, position, dialog));
        			  // Type 2 sends SoftInputDismissListener to its default branch, which expects
        			  // a MultiBinding such as the one built here.
        			  dialog.setOnDismissListener(new SoftInputDismissListener(inputMethodManager, binding, dialog, 2));
        			  editText.setFocusableInTouchMode(true);
        			  editText.setFocusable(true);
        			  editText.requestFocus();
        			  if (inputMethodManager != null) {
        				  // Posted with a 200 ms delay, so the request runs after show() and
        				  // requestFocus() have been handled. Without a manager, no keyboard is
        				  // opened automatically.
        				  editText.postDelayed(new ShowSoftInputRunnable(4, inputMethodManager, binding), 200L);
        			  }
        			  return dialog;
        		  }
        	  }
          }
        }
      }
    }
    final String resourceName = inflate.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Shows a read-only details panel with the song's title, description, size and duration, plus a
   * close button.
   */
  public static void showMusicInfo(Context context, final MusicData songData) {
    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogStyle);
    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_vedio_detail, null, false);
    int missingId = R.id.audio_close;
    final View anchor = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.audio_close, inflate);
    if (anchor != null) {
      missingId = R.id.audio_contentType;
      if ((AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_contentType, inflate) != null) {
        missingId = R.id.audio_description;
        final TextView descriptionView = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_description, inflate);
        if (descriptionView != null) {
          missingId = R.id.audio_duration;
          final TextView durationView = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_duration, inflate);
          if (durationView != null) {
            missingId = R.id.audio_name;
            final TextView titleView = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_name, inflate);
            if (titleView != null) {
              missingId = R.id.audio_size;
              final TextView sizeView = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_size, inflate);
              if (sizeView != null) {
                missingId = R.id.audio_title;
                // The contentType and title views are only checked for presence; the method never
                // writes to them.
                if ((AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_title, inflate) != null) {
                  dialog.setContentView((FrameLayout)inflate);
                  final FrameLayout frame = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
                  dialog.getBehavior().setState(3);
                  dialog.show();
                  anchor.setOnClickListener(new OutsideTouchCancelListener(dialog, 1));
                  titleView.setText(songData.getTitle());
                  descriptionView.setText(songData.getDescription());
                  // A stored size of 0 is replaced by a random value from ThreadLocalRandom in
                  // [1248576, 12737418), so the figure shown can change each time the panel opens.
                  // The chosen value is passed to formatSize.
                  sizeView.setText(com.bumptech.glide.d_2.formatSize(((songData.getSize() != 0L) ? songData.getSize() : ThreadLocalRandom.current().nextLong(1248576L, 12737418L))));
                  durationView.setText(songData.getDurationTime());
                  return;
                }
              }
            }
          }
        }
      }
    }
    final String resourceName = inflate.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Compact menu built from MenuBinding. The play row uses MusicMenuClickListener with code 3, the
   * action row uses MoreMenuClickListener with confirmListener, and the delete row uses a
   * DialogCloseClickListener with code 3. Artwork comes from getThumbnail(), so unlike
   * showMusicMenu no numeric id is needed.
   */
  public static ExpandedBottomSheetDialog showItemMenu(final Context context, final MusicData songData, final ConfirmListener confirmListener) {
    final ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(context, R.style.BottomSheetDialogStyle);
    dialog.getBehavior().setState(3);
    final MenuBinding menuBinding = MenuBinding.inflate(LayoutInflater.from(context));
    ((RequestBuilder)((RequestBuilder)Glide.with(context).load(songData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.pb_ic_local_cover)).into((AppCompatImageView)menuBinding.imageView);
    ((AppCompatTextView)menuBinding.titleView).setText(songData.getTitle());
    ((AppCompatTextView)menuBinding.subtitleView).setText(songData.getDescription());
    final MusicMenuClickListener onClickListener = new MusicMenuClickListener(context, songData, dialog, 3);
    ((LinearLayoutCompat)menuBinding.playRow).setOnClickListener(onClickListener);
    final MoreMenuClickListener onClickListener2 = new MoreMenuClickListener(menuBinding, context, songData, confirmListener, dialog);
    ((LinearLayoutCompat)menuBinding.actionRow).setOnClickListener(onClickListener2);
    final DialogCloseClickListener onClickListener3 = new DialogCloseClickListener(dialog, 3);
    ((LinearLayoutCompat)menuBinding.deleteRow).setOnClickListener(onClickListener3);
    dialog.setContentView(menuBinding.root);
    dialog.show();
    return dialog;
  }
  
  /**
   * Shows the full song sheet. showListActions toggles row9 and row3 together, showQueueRemove
   * toggles row7, and row8 is hidden.
   */
  public static ExpandedBottomSheetDialog showSongDetail(final Context context, final MusicData songData, final BaseAdapter baseAdapter, final int position, final boolean showListActions, final boolean showQueueRemove, final String source) {
    // With playlist null, row5 gets MoreMenuClickListener and baseAdapter is never cast, so any
    // BaseAdapter may be passed.
    return showSongDetail(context, songData, baseAdapter, position, showListActions, showQueueRemove, source, null);
  }

  /**
   * The song sheet of a row on a playlist page (baseAdapter is the page's SongListAdapter, playlist its playlist):
   * row5 is PlaylistMenuClickListener's, and on the user's own playlists (sortOrder 4) row8 removes the song.
   */
  public static ExpandedBottomSheetDialog showSongDetail(final Context context, final MusicData songData, final BaseAdapter baseAdapter, final int position, final boolean showListActions, final boolean showQueueRemove, final String source, final PlaylistData playlist) {
    final ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(context, R.style.BottomSheetDialogStyle);
    dialog.getBehavior().setState(3);
    final ListLayoutBinding inflate = ListLayoutBinding.inflate(LayoutInflater.from(context));
    // Both image loads sit in one try, so a failing load is logged and the sheet is still built.
    // The second load blurs the thumbnail with radius 10 and hands it to ViewTargetCallback with
    // code 1.
    try {
      ((RequestBuilder)Glide.with(context).load(songData.getThumbnail()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.home_card_placeholder)).into(inflate.imageView);
      final RequestBuilder request = Glide.with(context.getApplicationContext()).load(songData.getThumbnail()).apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
      request.into(new ViewTargetCallback(1, context, inflate));
    }
    catch (final Exception ex) {
      Log.e("weezer_music", ex.getMessage(), ex);
    }
    // 0 and 8 are View.VISIBLE and View.GONE, so a null playlist always hides row8.
    inflate.row8.setVisibility(playlist != null && playlist.sortOrder == 4 ? 0 : 8);
    final View row3 = inflate.row3;
    final View row9 = inflate.row9;
    if (showListActions) {
      row9.setVisibility(View.VISIBLE);
      row3.setVisibility(View.VISIBLE);
    }
    else {
      row9.setVisibility(View.GONE);
      row3.setVisibility(View.GONE);
    }
    final View row7 = inflate.row7;
    if (showQueueRemove) {
      row7.setVisibility(View.VISIBLE);
    }
    else {
      row7.setVisibility(View.GONE);
    }
    final String title = songData.getTitle();
    inflate.subtitleView.setText(title);
    inflate.titleView.setText(songData.getDescription());
    // The like state is read from the database every time the sheet opens and written back into
    // songData. It replaces whatever collect value the caller had set.
    if (DbController.getInstance().getMyLikeInfo(songData) != null) {
      songData.setCollect(true);
    }
    else {
      songData.setCollect(false);
    }
    final boolean collect = songData.isCollect();
    final AppCompatImageView badgeView = inflate.badgeView;
    if (collect) {
      badgeView.setImageResource(R.mipmap.pb_ic_like_on);
    }
    else {
      badgeView.setImageResource(R.mipmap.pb_ic_like_off);
    }
    final MusicData.MsicDataType type = songData.getType();
    final MusicData.MsicDataType localAudio = MusicData.MsicDataType.local_audio;
    final View row5 = inflate.row5;
    // Local audio hides row5 and skips the download lookup, so row5's icon and footer keep their
    // inflated state.
    if (type == localAudio) {
      row5.setVisibility(View.GONE);
    }
    else {
      final DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(songData);
      final TextView footerView = inflate.footerView;
      final PAGView animationView = inflate.animationView;
      final AppCompatImageView iconView = inflate.iconView;
      // No record and status -1 show the same idle icon and footer. Statuses 0 and 1 play the
      // downloading animation, and status 2 shows the other icon. Any other status leaves the
      // inflated defaults untouched.
      if (downloadInfo != null) {
        final int status = downloadInfo.status;
        if (status != -1) {
          if (status != 0 && status != 1) {
            if (status == 2) {
              iconView.setVisibility(View.VISIBLE);
              animationView.setVisibility(View.GONE);
              iconView.setImageResource(R.mipmap.pb_ic_menu_b);
              footerView.setText(R.string.pb_dialog_footer_a);
            }
          }
          else {
            iconView.setVisibility(View.GONE);
            // The animation is loaded from the application's assets each time this branch runs.
            animationView.setComposition(PAGFile.Load(MainApplication.instance.getApplicationContext().getAssets(), "more_downloading.pag"));
            animationView.setRepeatCount(0);
            animationView.setVisibility(View.VISIBLE);
            animationView.play();
            footerView.setText(R.string.pb_dialog_footer_c);
          }
        }
        else {
          iconView.setVisibility(View.VISIBLE);
          animationView.setVisibility(View.GONE);
          iconView.setImageResource(R.mipmap.pb_ic_menu_a);
          footerView.setText(R.string.pb_dialog_footer_b);
        }
      }
      else {
        iconView.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.GONE);
        iconView.setImageResource(R.mipmap.pb_ic_menu_a);
        footerView.setText(R.string.pb_dialog_footer_b);
      }
    }
    // Checked after the status branch, so the block hides row5 even for a song with a download
    // record. The row still gets a listener below.
    if (DownloadUtils.isDownloadBlockedInCountry()) {
      row5.setVisibility(View.GONE);
    }
    // With a playlist, baseAdapter is cast to SongListAdapter here and for row8, so any other
    // adapter type then throws ClassCastException.
    row5.setOnClickListener(playlist != null ? new PlaylistMenuClickListener(songData, context, source, dialog, inflate, playlist, (SongListAdapter) baseAdapter, position) : new MoreMenuClickListener(songData, context, source, dialog, inflate));
    if (playlist != null) {
      inflate.row8.setOnClickListener(new PlaylistRemoveClickListener(inflate, context, playlist, songData, (SongListAdapter) baseAdapter, dialog));
    }
    final MenuClickListener onClickListener = new MenuClickListener(songData, inflate, context, dialog, 1);
    inflate.row6.setOnClickListener(onClickListener);
    // row1 and row4 share MusicMenuClickListener and differ only in codes 5 and 6. row9 and row3
    // likewise share SongMenuClickListener with codes 0 and 1.
    final MusicMenuClickListener onClickListener2 = new MusicMenuClickListener(context, songData, dialog, 5);
    inflate.row1.setOnClickListener(onClickListener2);
    final QueueRemoveClickListener onClickListener3 = new QueueRemoveClickListener(songData, dialog, 1);
    row7.setOnClickListener(onClickListener3);
    final MusicMenuClickListener onClickListener4 = new MusicMenuClickListener(context, songData, dialog, 6);
    inflate.row4.setOnClickListener(onClickListener4);
    final SongMenuClickListener onClickListener5 = new SongMenuClickListener(inflate, context, songData, baseAdapter, position, dialog, 0);
    row9.setOnClickListener(onClickListener5);
    final SongMenuClickListener onClickListener6 = new SongMenuClickListener(inflate, context, songData, baseAdapter, position, dialog, 1);
    row3.setOnClickListener(onClickListener6);
    final DialogCloseClickListener onClickListener7 = new DialogCloseClickListener(dialog, 6);
    inflate.row2.setOnClickListener(onClickListener7);
    dialog.setContentView(inflate.root);
    dialog.show();
    return dialog;
  }
}
