// Stand-in for the Unity SCAR adapter's query info (invented name adquery.AdQueryInfo): the signal config whose request agent a SCAR request carries.
package adquery;

public class AdQueryInfo {
    public final Config config;

    public AdQueryInfo(String requestAgent) {
        this.config = new Config(requestAgent);
    }

    public static class Config {
        public final String requestAgent;

        public Config(String requestAgent) {
            this.requestAgent = requestAgent;
        }
    }
}
