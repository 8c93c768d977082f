// Stand-in for BidMachine's core Executable callback (io.bidmachine.Executable).
package io.bidmachine;

public interface Executable {
    void execute(Object value);
}
