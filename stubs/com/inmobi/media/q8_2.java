// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.q8_2): InMobi can't run here.
package com.inmobi.media;

public class q8_2 {
}
