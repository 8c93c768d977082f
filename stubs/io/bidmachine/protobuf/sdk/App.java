// Stand-in for the BidMachine SDK's protobuf App message, only its builder's setters the app calls.
package io.bidmachine.protobuf.sdk;

import java.util.ArrayList;
import java.util.List;

public final class App {
    public static final class Builder {
        public String storecat;
        public String fmwname;
        public final List<String> keywords = new ArrayList<>();

        /**
         * These setters accept null. Protobuf-generated setters throw NullPointerException for
         * null.
         */
        public Builder setStorecat(String value) {
            storecat = value;
            return this;
        }

        public Builder setFmwname(String value) {
            fmwname = value;
            return this;
        }
    }
}
