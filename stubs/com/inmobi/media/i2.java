// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.i2): InMobi can't run here.
package com.inmobi.media;

public class i2 {
}
