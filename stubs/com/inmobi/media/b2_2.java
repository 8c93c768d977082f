// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.b2_2): InMobi can't run here.
package com.inmobi.media;

public class b2_2 {
}
