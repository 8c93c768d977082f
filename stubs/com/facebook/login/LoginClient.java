// Stand-in for the Facebook SDK's com.facebook.login.LoginClient: takes the login activity's result; no login happens here.
package com.facebook.login;

import android.content.Intent;

public class LoginClient {
    public int lastRequestCode;
    public int lastResultCode;

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
        // Always false here; the SDK's client can return true when a pending login handles the
        // result.
        return false;
    }
}
