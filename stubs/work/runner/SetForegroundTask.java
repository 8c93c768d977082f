// Stand-in for WorkManager's setForegroundAsync task (invented name work.runner.SetForegroundTask): records a worker's ForegroundInfo, then completes the future.
package work.runner;

import android.content.Context;

import java.util.UUID;

import androidx.work.k_2;
import work.futures.SettableFuture;

public class SetForegroundTask implements Runnable {
    private final ForegroundUpdater updater;
    private final SettableFuture future;
    private final UUID id;
    private final k_2 info;
    private final Context context;

    public SetForegroundTask(ForegroundUpdater updater, SettableFuture future, UUID id, k_2 info, Context context) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Only records the info; WorkManager also checks the work is unfinished and starts its
            // foreground service.
            updater.foregroundInfos.put(id, info);
            future.set(null);
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
