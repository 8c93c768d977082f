// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.t8_2): InMobi can't run here.
package com.inmobi.media;

public class t8_2 {
}
