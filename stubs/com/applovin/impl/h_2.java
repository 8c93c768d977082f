// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.h_2): AppLovin can't run here.
package com.applovin.impl;

public class h_2 {
}
