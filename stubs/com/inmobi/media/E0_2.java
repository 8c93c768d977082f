// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.E0_2): InMobi can't run here.
package com.inmobi.media;

public class E0_2 {
}
