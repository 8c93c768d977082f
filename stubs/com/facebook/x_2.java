// Stand-in for the Facebook SDK's GraphResponse (shrunk to com.facebook.x_2); no request is sent here.
package com.facebook;

public class x_2 {
}
