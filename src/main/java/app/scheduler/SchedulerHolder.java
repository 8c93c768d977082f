/*
 * Holds one shared Scheduler instance, created when the class loads.
 */
package app.scheduler;

public abstract class SchedulerHolder {
    public static final Scheduler DEFAULT = new Scheduler();
}
