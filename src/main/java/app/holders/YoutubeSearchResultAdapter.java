/*
 * Shows search results in a RecyclerView list and loads further pages on demand. getItemViewType
 * maps each MusicData's type to 1 for video, 2 for audio and 0 otherwise. onCreateViewHolder
 * inflates an audio cell into a SearchMusicHolder4 for type 2, inflates a general cell into a
 * SearchSongHolder for every other type, and wires the click listeners. onBindViewHolder fills in
 * titles, the thumbnail, the download-state icon and highlighting for the track currently playing.
 * When a song row near the end is bound, it requests the next page using query and nextPageToken,
 * and the loading flag keeps extra requests from going out. The items, context and clickHandler
 * fields are inherited from BaseAdapter.
 */
package app.holders;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import base.BaseAdapter;
import app.music.MusicApiHelper;
import app.listener.ClickHandler;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.music.task.DownloadUtils;
import format.MapFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.adtest.ui.ClickDispatcher;
import binding.MaxAdHolder;
import app.music.player.PlayManager;
import state.StateHolder;
import media.MusicType;
import app.util2.AppHelpers;
import app.util2.StringUtils;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class YoutubeSearchResultAdapter extends BaseAdapter {
   /**
    * Token sent with the next-page request; null or empty means no further page is requested.
    */
   public String nextPageToken;
   /**
    * Only ever set to true in this class; until something sets it back to false, no further page
    * is requested.
    */
   public boolean loading;
   /**
    * Search text reused for every next-page request.
    */
   public String query;

   @Override
   public final int getItemViewType(int position) {
      ArrayList items = this.items;
      short type;
      if (((MusicData)items.get(position)).getMusicType() == MusicType.video) {
         type = 1;
      } else if (((MusicData)items.get(position)).getMusicType() == MusicType.audio) {
         type = 2;
      } else {
         type = 0;
      }

      return type;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      boolean isSong = holder instanceof SearchSongHolder;
      ArrayList items = this.items;
      if (isSong) {
         Log.i("weezer_music", "YoutubeSearchResultItemAdapter onBindViewHolder position = " + position);
         SearchSongHolder songHolder = (SearchSongHolder)holder;
         MusicData data = (MusicData)items.get(position);
         Context context = songHolder.context;
         MaxAdHolder binding = songHolder.binding;
         // Stored on the holder so the highlight check below, and the listeners that were given
         // the holder, see the item bound most recently.
         songHolder.music = data;

         // Loads the thumbnail with a 30000 ms timeout, centre-cropped with corners rounded by 2
         // dp converted to pixels. home_cover_error shows while the image loads and
         // home_list_placeholder shows if the load fails.
         try {
            ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(context)
                  .load(data.getThumbnail()).timeout(30000))
                  .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F))))
                  .error(R.mipmap.home_list_placeholder)).placeholder(R.drawable.home_cover_error)).into((AppCompatImageView)binding.thumbnail);
         } catch (Exception e) {
            // a failed thumbnail load leaves the image as it is
         }

         ((AppCompatTextView)binding.title).setText(data.getTitle());
         // The download record decides the icon. With no record or status -1, any spin is ended
         // and home_ic_play_state is shown. Status 0 or 1 starts the spinner. Status 2 ends the
         // spin and shows home_ic_play_state_b. Any other status leaves the icon as the recycled
         // view had it.
         DownloadInfo info = DbController.getInstance().getDownloadInfo(data);
         AppCompatImageView icon = (AppCompatImageView)binding.icon;
         if (info != null) {
            int status = info.status;
            if (status != -1) {
               if (status != 0 && status != 1) {
                  if (status == 2) {
                     Animator animator = songHolder.rotationAnimator;
                     // The animator exists only after startRotation has run on this holder, which
                     // is why it is checked for null.
                     if (animator != null) {
                        animator.end();
                     }

                     icon.setImageResource(R.mipmap.home_ic_play_state_b);
                  }
               } else {
                  songHolder.startRotation();
               }
            } else {
               Animator animator = songHolder.rotationAnimator;
               if (animator != null) {
                  animator.end();
               }

               icon.setImageResource(R.mipmap.home_ic_play_state);
            }
         } else {
            Animator animator = songHolder.rotationAnimator;
            if (animator != null) {
               animator.end();
            }

            icon.setImageResource(R.mipmap.home_ic_play_state);
         }

         // This branch only ever hides the icon; nothing in this method makes it visible again.
         if (DownloadUtils.isDownloadBlockedInCountry()) {
            icon.setVisibility(View.GONE);
         }

         // The title is highlighted when this row's id equals the id of PlayManager's current
         // track. With nothing playing, the primary colour is used.
         MusicData current = PlayManager.getInstance().currentMusic;
         TextView title = (AppCompatTextView)binding.title;
         if (current != null && songHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
            title.setTextColor(context.getColor(R.color.home_text_highlight));
         } else {
            title.setTextColor(context.getColor(R.color.home_text_primary));
         }

         // A null or empty field clears the view's text.
         if (!StringUtils.isNullOrEmpty(data.getDescription())) {
            ((AppCompatTextView)binding.description).setText(data.getDescription());
         } else {
            ((AppCompatTextView)binding.description).setText("");
         }

         if (!StringUtils.isNullOrEmpty(data.getViewsCount())) {
            ((AppCompatTextView)binding.viewsCount).setText(data.getViewsCount());
         } else {
            ((AppCompatTextView)binding.viewsCount).setText("");
         }

         if (!StringUtils.isNullOrEmpty(data.getDurationTime())) {
            ((AppCompatTextView)binding.duration).setText(data.getDurationTime());
         } else {
            ((AppCompatTextView)binding.duration).setText("");
         }

         // Paging fires within the last 10 items. With 30 items, positions 20 to 29 qualify, but
         // only the first of them sends a request because loading is then true. An empty token
         // means there is no next page (a request without one would fetch the first page again).
         if (position >= items.size() - 10) {
            Log.d("weezer_music", "Bottom Reached!!!,Load More");
            // Only song rows reach this paging check; audio rows bound below never request more
            // pages.
            if (!this.loading && !StringUtils.isNullOrEmpty(this.nextPageToken)) {
               this.loading = true;
               // The search request goes out with the saved query and token, and is subscribed at
               // once. The subscription is then passed to MapFormatter.register with 16.
               MapFormatter.register(16, MusicApiHelper.searchRequest(this.query, this.nextPageToken, new com.google.android.material.button.f_2(this, 14)).subscribe());
            }
         }
      }

      // For audio rows the same download-icon and highlight rules apply as for song rows, but
      // description, view count and duration are joined into one subtitle.
      if (holder instanceof SearchMusicHolder4) {
         SearchMusicHolder4 musicHolder = (SearchMusicHolder4)holder;
         MusicData data = (MusicData)items.get(position);
         musicHolder.music = data;
         StateHolder binding = musicHolder.binding;
         ((AppCompatTextView)binding.title).setText(data.getTitle());
         DownloadInfo info = DbController.getInstance().getDownloadInfo(data);
         AppCompatImageView icon = (AppCompatImageView)binding.icon;
         if (info != null) {
            int status = info.status;
            if (status != -1) {
               if (status != 0 && status != 1) {
                  if (status == 2) {
                     Animator animator = musicHolder.rotateAnimator;
                     if (animator != null) {
                        animator.end();
                     }

                     icon.setImageResource(R.mipmap.home_ic_play_state_b);
                  }
               } else {
                  musicHolder.startRotation();
               }
            } else {
               Animator animator = musicHolder.rotateAnimator;
               if (animator != null) {
                  animator.end();
               }

               icon.setImageResource(R.mipmap.home_ic_play_state);
            }
         } else {
            Animator animator = musicHolder.rotateAnimator;
            if (animator != null) {
               animator.end();
            }

            icon.setImageResource(R.mipmap.home_ic_play_state);
         }

         if (DownloadUtils.isDownloadBlockedInCountry()) {
            icon.setVisibility(View.GONE);
         }

         MusicData current = PlayManager.getInstance().currentMusic;
         TextView title = (AppCompatTextView)binding.title;
         Context context = musicHolder.context;
         if (current != null && musicHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
            title.setTextColor(context.getColor(R.color.home_text_highlight));
         } else {
            title.setTextColor(context.getColor(R.color.home_text_primary));
         }

         // With description "Live", views "1M" and duration "3:20", the subtitle reads "Live • 1M
         // • 3:20"; with only a duration it reads just "3:20".
         StringBuilder builder = new StringBuilder();
         if (!StringUtils.isNullOrEmpty(data.getDescription())) {
            builder.append(data.getDescription());
            builder.append(" • ");
         }

         if (!StringUtils.isNullOrEmpty(data.getViewsCount())) {
            builder.append(data.getViewsCount());
            builder.append(" • ");
         }

         if (!StringUtils.isNullOrEmpty(data.getDurationTime())) {
            builder.append(data.getDurationTime());
         }

         ((AppCompatTextView)binding.subtitle).setText(builder.toString());
         // The divider is hidden only on the last row, and only when that row's position is above
         // 3. For example, with 10 items position 9 hides it, but with 3 items position 2 keeps
         // it. Every other row sets it visible again, which a recycled view needs.
         if (position > 3 && position == items.size() - 1) {
            holder.itemView.findViewById(R.id.divider_line).setVisibility(View.GONE);
         } else {
            holder.itemView.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = this.context;
      // Every viewType other than 2, including 0 and 1, gets the general search_result_cell layout
      // and a SearchSongHolder.
      if (viewType != 2) {
         Log.i("weezer_music", "YoutubeSearchResultItemAdapter onCreateViewHolder ");
         View view = LayoutInflater.from(context).inflate(R.layout.search_result_cell, parent, false);
         int missingId = R.id.audio_count;
         AppCompatTextView firstText = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_count, view);
         if (firstText != null) {
            missingId = R.id.audio_download;
            AppCompatImageView downloadIcon = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.audio_download, view);
            if (downloadIcon != null) {
               missingId = R.id.audio_duration;
               AppCompatTextView secondText = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audio_duration, view);
               if (secondText != null) {
                  missingId = R.id.audio_icon;
                  AppCompatImageView thumbnail = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.audio_icon, view);
                  if (thumbnail != null) {
                     missingId = R.id.audio_more;
                     AppCompatImageView actionButton = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.audio_more, view);
                     if (actionButton != null) {
                        missingId = R.id.audios_description;
                        AppCompatTextView subtitleText = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audios_description, view);
                        if (subtitleText != null) {
                           missingId = R.id.audios_title;
                           AppCompatTextView titleText = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audios_title, view);
                           if (titleText != null) {
                              // The root view of the inflated layout is cast to ConstraintLayout,
                              // so the layout's root must be of that type.
                              ConstraintLayout layout = (ConstraintLayout)view;
                              MaxAdHolder binding = new MaxAdHolder(layout, firstText, downloadIcon, secondText, thumbnail, actionButton, subtitleText, titleText, 9);
                              ClickHandler handler = this.clickHandler;
                              SearchSongHolder songHolder = new SearchSongHolder(layout);
                              songHolder.context = context;
                              songHolder.binding = binding;
                              // The listeners get the holder itself rather than an item, so any
                              // item they read from it is the one stored by the latest bind.
                              layout.setOnClickListener(new app.holders.ClickHandler(20, songHolder, handler));
                              downloadIcon.setOnClickListener(new ClickDispatcher(songHolder, 19));
                              actionButton.setOnClickListener(new app.holders.ClickHandler(21, songHolder, context));
                              return songHolder;
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached only when a lookup returned null; getResourceName gives the full
         // package:type/name form of the missing id.
         String idName = view.getResources().getResourceName(missingId);
         StringBuilder message = new StringBuilder();
         message.append("Missing required view with ID: ");
         message.append(idName);
         throw new NullPointerException(message.toString());
      } else {
         View view = LayoutInflater.from(context).inflate(R.layout.youtube_search_audio_cell, parent, false);
         int missingId = R.id.audio_download;
         AppCompatImageView icon = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.audio_download, view);
         if (icon != null) {
            missingId = R.id.audio_more;
            AppCompatImageView actionButton = (AppCompatImageView)AppHelpers.findViewByIdDeep(R.id.audio_more, view);
            if (actionButton != null) {
               missingId = R.id.audios_description;
               AppCompatTextView subtitle = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audios_description, view);
               if (subtitle != null) {
                  missingId = R.id.audios_title;
                  AppCompatTextView title = (AppCompatTextView)AppHelpers.findViewByIdDeep(R.id.audios_title, view);
                  if (title != null) {
                     missingId = R.id.divider_line;
                     View divider = AppHelpers.findViewByIdDeep(R.id.divider_line, view);
                     if (divider != null) {
                        missingId = R.id.title_layout;
                        LinearLayoutCompat container = (LinearLayoutCompat)AppHelpers.findViewByIdDeep(R.id.title_layout, view);
                        if (container != null) {
                           // The root of youtube_search_audio_cell is cast to LinearLayoutCompat,
                           // so the layout's root must be of that type.
                           LinearLayoutCompat root = (LinearLayoutCompat)view;
                           StateHolder binding = new StateHolder();
                           binding.icon = icon;
                           binding.subtitle = subtitle;
                           binding.title = title;
                           binding.divider = divider;
                           ClickHandler handler = this.clickHandler;
                           SearchMusicHolder4 musicHolder = new SearchMusicHolder4(root);
                           musicHolder.context = context;
                           musicHolder.binding = binding;
                           // As with song rows, each listener receives the holder, so it sees the
                           // music stored by the most recent bind.
                           root.setOnClickListener(new app.holders.ClickHandler(17, musicHolder, handler));
                           icon.setOnClickListener(new ClickDispatcher(musicHolder, 18));
                           actionButton.setOnClickListener(new app.holders.ClickHandler(18, musicHolder, context));
                           return musicHolder;
                        }
                     }
                  }
               }
            }
         }

         String idName = view.getResources().getResourceName(missingId);
         StringBuilder message = new StringBuilder();
         message.append("Missing required view with ID: ");
         message.append(idName);
         throw new NullPointerException(message.toString());
      }
   }

   /**
    * Passes the Context to BaseAdapter, which supplies the context, items and clickHandler fields
    * this adapter reads.
    */
   public YoutubeSearchResultAdapter(Context context) {
      super(context);
   }
}
