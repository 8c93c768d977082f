// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.D_2): the SDK-event URL tracker, passed along only.
package com.moloco.sdk.internal;

public class D_2 {
}
