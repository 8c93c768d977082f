// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.f5_2): InMobi can't run here.
package com.inmobi.media;

public class f5_2 {
}
