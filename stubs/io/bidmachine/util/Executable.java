// Stand-in for BidMachine's Executable callback.
package io.bidmachine.util;

public interface Executable {
    void execute(Object value);
}
