// Stand-in for the Facebook SDK's GraphRequest callback (shrunk to com.facebook.s_2).
package com.facebook;

public interface s_2 {
    void a(x_2 response);
}
