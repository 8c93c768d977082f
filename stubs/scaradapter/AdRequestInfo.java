// Stand-in for the Unity SCAR adapter's ad metadata (ScarAdMetadata, invented name scaradapter.AdRequestInfo): placement id, ad unit id and bid string of one request.
package scaradapter;

public class AdRequestInfo {
    /** Placement id the loaded ad is kept under. */
    public final String id;
    public final String adUnitId;
    public final String adString;

    public AdRequestInfo(String id, String adUnitId, String adString) {
        this.id = id;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }
}
