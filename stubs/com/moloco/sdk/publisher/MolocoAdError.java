// Stand-in for the Moloco SDK (com.moloco.sdk.publisher): MolocoAdError, why an ad failed to show.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    public final String description;

    public MolocoAdError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "MolocoAdError(description=" + description + ")";
    }
}
