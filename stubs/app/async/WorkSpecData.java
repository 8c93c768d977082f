// Stand-in for WorkManager's WorkSpec (invented name app.async.WorkSpecData): worker class, constraints and input.
package app.async;

import java.util.UUID;

public class WorkSpecData {
    public final String id = UUID.randomUUID().toString();
    public final String workerClassName;
    public Object constraints;
    public Object input;
    public Object option;

    public WorkSpecData(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
