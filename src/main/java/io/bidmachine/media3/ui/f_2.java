/*
 * Click listener that opens the User Messaging Platform privacy options form from a settings-type
 * screen. Each kind passes its own screen's dismiss listener, and other kinds do nothing.
 */
package io.bidmachine.media3.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.ump.UserMessagingPlatform;

/**
 * R8 lambda group of click listeners, built as {@code new f_2(fragment, kind)}.
 * Kinds 8 (app.ui.SettingsFragment) and 9 (app.ui2.VerifyFragment): the privacy options row opens the consent
 * privacy options form for the fragment's activity; closing the form goes to the screen's ConsentDismissListener.
 */
public final class f_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                // requireActivity throws IllegalStateException if the fragment is not attached at
                // click time.
                UserMessagingPlatform.showPrivacyOptionsForm(((Fragment) target).requireActivity(), new app.ui.ConsentDismissListener());
                return;
            case 9:
                UserMessagingPlatform.showPrivacyOptionsForm(((Fragment) target).requireActivity(), new app.ui2.ConsentDismissListener());
                return;
        }
    }
}
