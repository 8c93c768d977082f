package app.purchase;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.p0_2;

import java.io.Serializable;

import ads.AdContainer;

/**
 * Row holder. Only the view is set here, so context and itemBinding start null.
 */
public final class SubscriptionViewHolder extends p0_2 implements Serializable {
    public Context context;
    public AdContainer itemBinding;

    public SubscriptionViewHolder(View view) {
        super(view);
    }
}
