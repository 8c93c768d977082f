/*
 * A plain holder for one level's values; its fields are public and mutable and are filled by
 * whatever parses the list.
 */
package arpu;

/**
 * One level of the remote-config "pv_arpu_config" list (app.async.ServiceBridge.getArpuLevels): a
 * page-view count, the ARPU value it stands for, and the event name to log for it.
 */
public final class ArpuLevel {
    public int pv;
    public float arpu;
    public String event;
}
