/*
 * Binds one album row in a result list. updateView loads the cover and sets the title and
 * subtitle, and a tap anywhere on the row reports the holder's current adapter position to the
 * listener.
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
import music.tzh.zzyy.weezer.databinding.MusicResultItemAlbumBinding;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.utils.ScreenUtil;

public class MusicAlbumItemViewHolder extends RecyclerView.ViewHolder implements Serializable {
    private MusicResultItemAlbumBinding cellBinding;
    private Context context;
    private MusicData cardData;

    public MusicAlbumItemViewHolder(@NonNull MusicResultItemAlbumBinding cellBinding, OnItemClickListener listener, Context context) {
        super(cellBinding.getRoot());
        this.cellBinding = cellBinding;
        this.context = context;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the root view and the position read at click time, so a recycled holder
                // reports the row it currently shows.
                listener.onItemClicked(cellBinding.getRoot(), getBindingAdapterPosition());
            }
        });
    }

    public void updateView(MusicData data) {
        cardData = data;
        try {
            // Loads the cover with a 60,000 ms timeout and 4 dp rounded corners; exceptions from
            // the Glide chain are swallowed so the title and subtitle still get set.
            Glide.with(context).load(data.getThumbnail())
                    .timeout(60 * 1000)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(4))))
                    .error(R.mipmap.placeholder_cover_playlist_128)
                    .placeholder(R.drawable.shape_round_262626_r4)
                    .into(cellBinding.cover);
        } catch (Exception e) {
        }
        // The title and description are set on every bind, replacing the previous album's text.
        cellBinding.title.setText(data.getTitle());
        //展示描述
        cellBinding.subtitle.setText(data.getDescription());
    }
}
