// Stand-in for BidMachine rendering's internal task (io.bidmachine.rendering.internal, obfuscated l_2): a step run on the rendering thread.
package io.bidmachine.rendering.internal;

public interface l_2 {
    void onRun();
}
