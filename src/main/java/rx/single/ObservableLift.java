/*
 * Single that subscribes to its source through an intermediate observer built from this operator
 * and the downstream observer. Kind 0 uses RemoteConfigHelper; any other kind uses
 * DispatchWrapper. Both are also given the constant 5.
 */
package rx.single;

import io.reactivex.rxjava3.core.Single;

import app.ads2.RemoteConfigHelper;
import app.async.DispatchWrapper;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.SingleObserver;

public final class ObservableLift extends Single {

   
    public final int kind;
    public final Single source;
    public final Function transformer;

    public ObservableLift(Single single, Function transformer, int kind) {
        this.kind = kind;
        this.source = single;
        this.transformer = transformer;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {

        switch(this.kind) {

            // Kind 0 is the only value treated specially; every other value takes the
            // DispatchWrapper path.
            case 0:
                RemoteConfigHelper listenable = new RemoteConfigHelper(5, this, observer);
                this.source.subscribe(listenable);
                break;

            default:
                DispatchWrapper dispatchWrapper = new DispatchWrapper(this, false, observer, 5);
                this.source.subscribe(dispatchWrapper);

        }


    }
}
