/*
 * Shows one large radio card, with a rounded thumbnail loaded by Glide plus a title and a
 * subtitle, and reports taps on the card to the given listener together with its adapter position.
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

import java.io.Serializable;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.MusicResultItemBigRadioBinding;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.utils.ScreenUtil;

public class BigRadioItemViewHolder extends RecyclerView.ViewHolder implements Serializable {
    private Context context;
    private MusicData cardData;
    private MusicResultItemBigRadioBinding cellBinding;

    public BigRadioItemViewHolder(@NonNull MusicResultItemBigRadioBinding binding, OnItemClickListener listener, Context context) {
        super(binding.getRoot());
        this.cellBinding = binding;
        this.context = context;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the root view and the current position, which is -1 if the row is no
                // longer bound.
                listener.onItemClicked(binding.getRoot(), getBindingAdapterPosition());

            }
        });
    }

    public void updateView(MusicData musicData) {
        this.cardData = musicData;
        try {
            // The image is center-cropped and then given 4dp rounded corners, with a 60 s timeout,
            // a placeholder shape while loading and a fallback cover on failure; an exception
            // thrown while starting the load is swallowed, so the text below is still set.
            Glide.with(context).load(musicData.getThumbnail())
                    .timeout(60000)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                    .error(R.mipmap.placeholder_cover_playlist_128)
                    .placeholder(R.drawable.shape_round_262626_r8)
                    .into(cellBinding.cover);
        } catch (Exception ignored) {

        }
        // The title and subtitle are set whether or not the image load started.
        cellBinding.title.setText(musicData.getTitle());
        cellBinding.subtitle.setText(musicData.getDescription());
    }

}
