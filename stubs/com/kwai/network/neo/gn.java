// Stand-in for a Kwai ad SDK internal (shrunk name gn), with its event a_2.
package com.kwai.network.neo;

public class gn {
    public static class a_2 {
    }
}
