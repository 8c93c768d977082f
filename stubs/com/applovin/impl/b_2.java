// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.b_2): AppLovin can't run here.
package com.applovin.impl;

public class b_2 {
}
