// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.j8_2): InMobi can't run here.
package com.inmobi.media;

public class j8_2 {
}
