/*
 * Holds a q_2 built once, at class load, by a.a_2.p from PathNode.INSTANCE.
 */
package app.scheduler;

import Ob.q_2;

public abstract class SchedulerRegistry {
    public static final q_2 IO_SCHEDULER = a.a_2.p(PathNode.INSTANCE);
}
