// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.r4_2): AppLovin can't run here.
package com.applovin.impl;

public class r4_2 {
}
