/*
 * Plain mutable record of an ad's title, url, source, priority and retry count, with no logic.
 */
package ads.callback;

public final class AdRecord {
    public String title;
    public String url;
    public String source;
    public int priority;
    public int retries;
}
