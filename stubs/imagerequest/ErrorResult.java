// Stand-in for Coil's ErrorResult (invented name imagerequest.ErrorResult): the failed request, its error drawable and cause.
package imagerequest;

import android.graphics.drawable.Drawable;

public class ErrorResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public ErrorResult(Drawable drawable, ImageRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }
}
