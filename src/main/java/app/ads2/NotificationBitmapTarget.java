/*
 * Glide target that sets a loaded bitmap as the large icon of a given NotificationCompat.Builder
 * and reposts notification id 1 through the manager's NotificationManager. Unlike
 * NotificationArtworkTarget, it uses its own builder rather than the manager's, and it leaves the
 * manager's artwork field unchanged.
 */
package app.ads2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Target for drawing the bitmap into a Notification. */
public final class NotificationBitmapTarget extends CustomTarget<Object> {
    public final MusicNotificationManager holder;
    public final NotificationCompat.Builder builder;

    public NotificationBitmapTarget(MusicNotificationManager musicNotificationManager, NotificationCompat.Builder notificationBuilder) {
        this.holder = musicNotificationManager;
        this.builder = notificationBuilder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        return;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        NotificationCompat.Builder notificationBuilder = builder;
        notificationBuilder.setLargeIcon(bitmap);
        // Id 1 updates the media notification in place. The manager's
        // notificationManager must already be set.
        holder.notificationManager.notify(1, notificationBuilder.build());
    }
}
