// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.services.events.c_2): the custom user-event builder service, passed along only.
package com.moloco.sdk.internal.services.events;

public class c_2 {
}
