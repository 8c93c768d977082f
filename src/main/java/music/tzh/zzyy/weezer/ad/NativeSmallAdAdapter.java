/*
 * Single-row RecyclerView adapter that provides a slot for a small native ad. The row inflates a
 * container layout, and showNativeAd asks NativeAdManager to fill that container.
 */
package music.tzh.zzyy.weezer.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import music.tzh.zzyy.weezer.databinding.AdSmallNativeContainerBinding;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;

public class NativeSmallAdAdapter extends BaseAdapter {

    /**
     * Set by onCreateViewHolder and null until the row has been created.
     */
    private AdSmallNativeContainerBinding binding;

    public NativeSmallAdAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = AdSmallNativeContainerBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    public void showNativeAd() {
        // Skips when the row has not been created yet or the container already has a child, so
        // repeated calls do not add a second ad.
        if (binding != null && binding.adContainer.getChildCount() == 0) {
            NativeAdManager.getInstance().showSmallNativeAd(binding.adContainer);
        }
    }
}
