// Stand-in for an ad SDK's privacy-options entry (invented name privacy.PrivacyOptions; nothing in the app builds one): its button opens the SDK's privacy screen through privacyHandler.
package privacy;

public class PrivacyOptions {
    public final PrivacyHandler privacyHandler;

    public PrivacyOptions(PrivacyHandler privacyHandler) {
        this.privacyHandler = privacyHandler;
    }
}
