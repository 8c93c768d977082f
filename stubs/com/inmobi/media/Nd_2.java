// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Nd_2): InMobi can't run here.
package com.inmobi.media;

public class Nd_2 {
}
