// Stand-in for the ad SDK helper behind privacy.PrivacyOptions that opens the SDK's privacy screen; here it only counts the requests.
package privacy;

public class PrivacyHandler {
    public int shownCount;

    public void showPrivacyActivity() {
        shownCount++;
    }
}
