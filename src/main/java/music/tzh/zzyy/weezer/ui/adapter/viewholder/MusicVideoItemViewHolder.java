/*
 * Binds one MusicData to a video-style list row showing a rounded cover thumbnail, a title and a
 * description. The constructor wires two click handlers once per holder. The row click goes to the
 * supplied listener with the adapter position read at click time. The more button opens a bottom
 * dialog for the last bound item, so updateView must run first because that dialog reads the
 * cardData it sets.
 */
package music.tzh.zzyy.weezer.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.measurement.internal.a_2;

import java.io.Serializable;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.MusicResultItemVideoBinding;
import music.tzh.zzyy.weezer.manager.BottomDialogManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.utils.ScreenUtil;

public class MusicVideoItemViewHolder extends RecyclerView.ViewHolder implements Serializable {
    private MusicResultItemVideoBinding cellBinding;

    /**
     * Last item given to updateView. It stays null until the first bind and is read by the
     * more-button click.
     */
    private MusicData cardData;
    private Context context;

    public MusicVideoItemViewHolder(@NonNull MusicResultItemVideoBinding cellBinding, OnItemClickListener listener,Context context) {
        super(cellBinding.getRoot());
        this.cellBinding = cellBinding;
        this.context = context;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it follows the row after
                // recycling or moves. It is RecyclerView.NO_POSITION (-1) if the holder is not
                // bound.
                listener.onItemClicked(cellBinding.getRoot(), getBindingAdapterPosition());
            }
        });

        this.cellBinding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is cast to BaseAdapter, so a click throws ClassCastException if this
                // holder sits in any other adapter type.
                BottomDialogManager.showYoutubeMoreDialog(context,cardData,(BaseAdapter) getBindingAdapter(),getBindingAdapterPosition(),false,false,true);
            }
        });
    }

    public void updateView(MusicData cardData) {
        this.cardData = cardData;
        try {
            // The timeout is 60 * 1000 = 60000 ms, and CenterCrop runs before corners of 4 dp
            // converted to pixels. Any exception here is caught, so the text below is still bound.
            Glide.with(context).load(cardData.getThumbnail())
                    .timeout(60 * 1000).apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4)))
                    )
                    .error(R.mipmap.placeholder_cover_video_128)
                    .placeholder(R.drawable.shape_round_262626_r4).into(cellBinding.cover);
        } catch (Exception e) {
        }
        // Both conditions must hold to highlight the title. The else branch resets the colour,
        // because a recycled row would otherwise keep the highlight from a previous item.
        if(PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())) {
            cellBinding.title.setTextColor(context.getColor(R.color.c_5aeeee));
        } else {
            cellBinding.title.setTextColor(context.getColor(R.color.main_text_color));
        }
        cellBinding.title.setText(cardData.getTitle());
        cellBinding.subtitle.setText(cardData.getDescription());
    }
}
