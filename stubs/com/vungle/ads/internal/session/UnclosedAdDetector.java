// Stand-in for Vungle's UnclosedAdDetector: the SDK does not run here, so no unclosed ads are ever found.
package com.vungle.ads.internal.session;

import java.util.ArrayList;
import java.util.List;

public class UnclosedAdDetector {
    public static List<Object> a(UnclosedAdDetector detector) {
        return new ArrayList<>();
    }
}
