// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.h6_2): InMobi can't run here.
package com.inmobi.media;

public class h6_2 {
}
