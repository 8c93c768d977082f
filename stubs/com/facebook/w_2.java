// Stand-in for the Facebook SDK's GraphRequestBatch (shrunk to com.facebook.w_2): w holds the token refreshes waiting for it.
package com.facebook;

import java.util.ArrayList;

public class w_2 {
    public final ArrayList<c_2> w = new ArrayList<>();
}
