// Stand-in for the AppLovin SDK's fullscreen ad presenter (shrunk name com.applovin.impl.h2_2).
package com.applovin.impl;

public class h2_2 {
}
