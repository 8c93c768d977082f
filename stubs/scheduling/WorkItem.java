// Stand-in for a WorkManager work item (invented name scheduling.WorkItem): the work spec id it runs.
package scheduling;

public class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
