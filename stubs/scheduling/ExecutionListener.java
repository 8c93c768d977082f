// Stand-in for WorkManager's ExecutionListener (invented name scheduling.ExecutionListener): told when a work run ends and whether it needs a reschedule.
package scheduling;

import app.async.PlayerModel;

public interface ExecutionListener {
    void onExecuted(PlayerModel id, boolean needsReschedule);
}
