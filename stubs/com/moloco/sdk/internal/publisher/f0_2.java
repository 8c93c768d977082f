// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.publisher.f0_2): a show/click tracking callback, passed along only.
package com.moloco.sdk.internal.publisher;

public class f0_2 {
}
