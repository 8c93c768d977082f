// Stand-in for Coil's SystemCallbacks (invented name imageutil.SystemCallbacks): the last known network state.
package imageutil;

public class SystemCallbacks {
    private volatile boolean online = true;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
