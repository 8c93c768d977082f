// Stand-in for a Firebase Messaging internal (shrunk name j8.z_2): a pending operation and the task source it completes.
package j8;

import com.google.android.gms.tasks.TaskCompletionSource;

public class z_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
