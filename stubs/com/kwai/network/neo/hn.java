// Stand-in for a Kwai ad SDK internal (shrunk name hn); a() keeps the last event.
package com.kwai.network.neo;

public class hn {
    public gn.a_2 last;

    public static void a(hn listener, gn.a_2 event) {
        listener.last = event;
    }
}
