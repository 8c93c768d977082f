// Stand-in for InMobi's InMobiAdRequestStatus.
package com.inmobi.ads;

/**
 * Empty, without InMobi's status code and message.
 */
public class InMobiAdRequestStatus {
}
