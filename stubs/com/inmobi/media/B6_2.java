// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.B6_2): InMobi can't run here.
package com.inmobi.media;

public class B6_2 {
}
