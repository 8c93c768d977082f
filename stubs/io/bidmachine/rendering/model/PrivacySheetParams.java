// Stand-in for BidMachine rendering's PrivacySheetParams (io.bidmachine.rendering.model.PrivacySheetParams): whether the privacy sheet is offered.
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
    public final boolean enabled;

    public PrivacySheetParams(boolean enabled) {
        this.enabled = enabled;
    }
}
