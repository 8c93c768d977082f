// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ListenerSet, only the event interface.
package io.bidmachine.media3.common.util;

public class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }
}
