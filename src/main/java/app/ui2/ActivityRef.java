/*
 * Immutable holder of one VerifyActivity reference, fixed at construction.
 */
package app.ui2;

import music.tzh.zzyy.weezer.verify.VerifyActivity;

public final class ActivityRef {

    public final VerifyActivity activity;

    public ActivityRef(VerifyActivity verifyActivity) {
        this.activity = verifyActivity;
    }
}
