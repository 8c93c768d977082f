// Stand-in for media3's DashMediaSource (invented name dash.DashSource; the DASH module is not on the class path): the server clock offset and the manifest step that uses it.
package dash;

public class DashSource {
    public long timeOffsetMs = -9223372036854775807L;
    public int manifestsProcessed;

    public void processManifest(boolean scheduleRefresh) {
        manifestsProcessed++;
    }
}
