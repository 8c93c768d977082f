package ads.callback;

/**
 * Every callback defaults to doing nothing, so subclasses override only the events they use.
 * A click arrives as onClicked or onClick (callers use both names); onClicked forwards to onClick.
 * Likewise a load arrives as onLoaded, which forwards to onAdLoaded.
 */
public abstract class AdCallbacks {
    public void onClicked() { onClick(); }
    public void onClick() {}
    public void onClosed() {}
    public void onLoaded(Object o) { onAdLoaded(o); }
    public void onAdLoaded(Object o) {}
    public void onReward() {}
    public void onShown() {}
    public void onFailed(int i) {}
    public void onPlayFailed(Object o) {}
}
