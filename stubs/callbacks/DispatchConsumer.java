// Stand-in for a Smaato SDK lambda (invented name callbacks.DispatchConsumer): runs the repeated action it is given.
package callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

public final class DispatchConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public DispatchConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object action) {
        ((Runnable) action).run();
    }
}
