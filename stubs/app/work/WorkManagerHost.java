// Stand-in for WorkManager's IdGenerator (invented name app.work.WorkManagerHost): holds the work database.
package app.work;

public class WorkManagerHost {
    public Object database;
}
