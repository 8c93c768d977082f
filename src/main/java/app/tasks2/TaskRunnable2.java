/*
 * Records a telemetry event in two steps selected by id. Id 0 places a copy of itself with id 1 on
 * the owner's dispatcher queue. That copy, when run, passes the timestamp and message to the
 * config's telemetry logger unless the session metadata is enabled.
 */
package app.tasks2;

import app.telemetry.TelemetryLogger;

public final class TaskRunnable2 implements Runnable {
    public final int switching_field;
    public final TaskOwner owner;
    public final long timestamp;
    public final String message;

    public TaskRunnable2(TaskOwner taskOwner, long j, String str, int id) {
        this.switching_field = id;
        this.owner = taskOwner;
        this.timestamp = j;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                TaskOwner taskOwner = this.owner;
                long j = this.timestamp;
                String str = this.message;
                // The same owner, timestamp and message are carried into the id 1 copy, so nothing
                // is recorded on the calling side.
                taskOwner.dispatcher.queue.enqueue(new TaskRunnable2(taskOwner, j, str, 1));
                return;
            default:
                Config config = this.owner.config;
                SessionMetadata sessionMetadata = config.headers;
                // A null headers object counts as not enabled, so the event is recorded in that
                // case too.
                if (sessionMetadata == null || !sessionMetadata.enabled.get()) {
                    ((TelemetryLogger) config.telemetryHolder.logger).recordEvent(this.timestamp, this.message);
                }
                return;
        }
    }
}
