// Stand-in for WorkManager's generated Room database WorkDatabase_Impl (WorkManager is not on the class path).
package androidx.work.impl;

public class WorkDatabase_Impl extends roomdb.Database {
}
