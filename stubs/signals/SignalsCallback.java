// Stand-in for an ad SDK's signals-collection listener (invented name signals.SignalsCallback): gets the collected signals JSON or a failure message.
package signals;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
