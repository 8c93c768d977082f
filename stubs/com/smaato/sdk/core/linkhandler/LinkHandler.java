// Stand-in for the Smaato SDK's LinkHandler; a() keeps the resolved links.
package com.smaato.sdk.core.linkhandler;

import java.util.List;

public class LinkHandler {
    public List<?> links;

    public static void a(LinkHandler handler, List<?> links) {
        handler.links = links;
    }
}
