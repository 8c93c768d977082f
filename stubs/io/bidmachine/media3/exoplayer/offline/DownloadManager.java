// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its DownloadManager; b() is its requirements listener.
package io.bidmachine.media3.exoplayer.offline;

import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;

public class DownloadManager {
    public int notMetRequirements;

    public static void b(DownloadManager manager, RequirementsWatcher watcher, int notMetRequirements) {
        // This stub only stores the value. Media3's DownloadManager also notifies its listeners
        // and downloads.
        manager.notMetRequirements = notMetRequirements;
    }
}
