// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.k_2): the tracking-URL tracker, passed along only.
package com.moloco.sdk.internal;

public class k_2 {
}
