// Stand-in for Google Mobile Ads (com.google.android.gms.ads): AdRequest and its Builder.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> keywords;
    public final String requestAgent;
    public final String adString;

    AdRequest(Builder builder) {
        this.keywords = new ArrayList<>(builder.keywords);
        this.requestAgent = builder.requestAgent;
        // Network extras gathered by the builder are dropped here, while the SDK's request keeps
        // them for getNetworkExtrasBundle.
        this.adString = builder.adString;
    }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        String requestAgent;
        String adString;
        final java.util.Map<String, android.os.Bundle> networkExtras = new java.util.HashMap<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setRequestAgent(String agent) {
            requestAgent = agent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
