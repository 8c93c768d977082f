// Stand-in for WorkManager's WorkSpec (invented name app.async.ServiceInfo): one work item's id, generation, worker class and whether it has constraints.
package app.async;

public class ServiceInfo {
    public final String id;
    public final int generation;
    public final String workerClassName;
    private final boolean hasConstraints;

    public ServiceInfo(String id, int generation, String workerClassName, boolean hasConstraints) {
        this.id = id;
        this.generation = generation;
        this.workerClassName = workerClassName;
        this.hasConstraints = hasConstraints;
    }

    /** True when the work carries constraints that must be tracked while it runs in the foreground. */
    public boolean isActive() {
        return hasConstraints;
    }

    /** Key naming this generation of the work item (id and generation). */
    public String generationalId() {
        return id + "#" + generation;
    }
}
