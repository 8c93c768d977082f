// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.d2_2): InMobi can't run here.
package com.inmobi.media;

public class d2_2 {
}
