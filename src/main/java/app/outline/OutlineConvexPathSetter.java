/*
 * Lets callers set an Outline's shape from a convex Path in one static call.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineConvexPathSetter {

    public static void applyConvexPath(@NonNull Outline self, @NonNull Path convexPath) {
        self.setConvexPath(convexPath);
    }
}
