// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.C8_2): InMobi can't run here.
package com.inmobi.media;

public class C8_2 {
}
