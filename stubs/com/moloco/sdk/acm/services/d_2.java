// Stand-in for a Moloco SDK (ACM) internal (shrunk name com.moloco.sdk.acm.services.d_2): the services a component set uses.
package com.moloco.sdk.acm.services;

public class d_2 {
}
