/*
 * Lets callers set an Outline's shape from a Path in one static call.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlinePathSetter {

    public static void applyPath(
            @NonNull Outline self,
            @NonNull Path path) {
        self.setPath(path);
    }
}
