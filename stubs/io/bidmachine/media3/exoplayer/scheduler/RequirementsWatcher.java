// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its RequirementsWatcher.
package io.bidmachine.media3.exoplayer.scheduler;

public class RequirementsWatcher {
    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements);
    }
}
