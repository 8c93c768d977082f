// Stand-in for WorkManager's WorkForegroundUpdater (invented name work.runner.ForegroundUpdater): applies a worker's ForegroundInfo on its task executor.
package work.runner;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import androidx.work.k_2;

public class ForegroundUpdater {
    public final Executor taskExecutor;
    /** The foreground info last set for each work id. */
    public final Map<UUID, k_2> foregroundInfos = new ConcurrentHashMap<>();

    public ForegroundUpdater(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
