// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which the Firebase stand-ins return.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
