package rx.single;

import com.bumptech.glide.d_2;

import app.ads2.RemoteConfigHelper;
import app.async.DispatchWrapper;
import operators.Transformer;
import reactive.SingleObserver;

/**
 * Chooses one of two upstream wrappers by kind. Both wrappers receive this instance, so they can
 * reach transformer through it.
 */
public final class ObservableLift extends d_2 {

   
    public final int kind;
    public final d_2 source;
    public final Transformer transformer;

    public ObservableLift(d_2 single, Transformer transformer, int kind) {
        this.kind = kind;
        this.source = single;
        this.transformer = transformer;
    }

    @Override
    public final void L(SingleObserver observer) {

        // Only kind 0 takes the RemoteConfigHelper path. Any other value, not just 1, takes the
        // DispatchWrapper path.
        switch(this.kind) {

            case 0:
                RemoteConfigHelper listenable = new RemoteConfigHelper(5, this, observer);
                this.source.K(listenable);
                break;

            default:
                DispatchWrapper dispatchWrapper = new DispatchWrapper(this, false, observer, 5);
                this.source.K(dispatchWrapper);

        }


    }
}
