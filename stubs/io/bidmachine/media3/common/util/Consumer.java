// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its Consumer.
package io.bidmachine.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
