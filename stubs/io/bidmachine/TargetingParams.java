// Stand-in for the BidMachine SDK's TargetingParams; a() adds keywords to the app message.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;

import java.util.Arrays;

public class TargetingParams {
    public static void a(App.Builder builder, String[] keywords) {
        builder.keywords.addAll(Arrays.asList(keywords));
    }
}
