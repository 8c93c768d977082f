// Stand-in for Material's BottomSheetDialog edge-to-edge callback (shrunk name U6.g_2): keeps the sheet's insets and the window it was set on.
package U6;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class g_2 extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public Window window;
    public int state;

    public g_2(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    /** Sets the window the callback works on. */
    public void e(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        state = newState;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
