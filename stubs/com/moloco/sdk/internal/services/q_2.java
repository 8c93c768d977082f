// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.services.q_2): the app-lifecycle tracker service, passed along only.
package com.moloco.sdk.internal.services;

public class q_2 {
}
