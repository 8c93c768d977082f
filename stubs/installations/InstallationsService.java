// Stand-in for Firebase Installations (invented name installations.InstallationsService): the installation id and auth token, as Tasks.
package installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InstallationsService {
    public String id = "";
    public String token = "";

    public Task<String> requestId() {
        // Hands back the field at once; Firebase Installations creates the id through its backend.
        return Tasks.forResult(id);
    }

    public Task<String> requestToken() {
        return Tasks.forResult(token);
    }
}
