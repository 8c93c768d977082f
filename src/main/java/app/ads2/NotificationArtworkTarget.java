/*
 * Receives the bitmap from one of the three Glide requests in MusicNotificationManager.loadArtwork
 * and puts it into the shared notification. kind records which request it belongs to: 0 for a
 * numeric thumbnail, 1 for the album-art lookup, 2 for a string model. Every kind is handled the
 * same way. The bitmap is stored in the manager, set as the builder's large icon, and notification
 * id 1 is reposted.
 */
package app.ads2;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Callback invoked when the notification album art is ready. */
public final class NotificationArtworkTarget extends CustomTarget<Object> {
    /**
     * Set by loadArtwork to 0, 1 or 2. Any value other than 0 or 1 takes the default branch, which
     * behaves the same as the others.
     */
    public final int kind;
    public final MusicNotificationManager holder;

    public NotificationArtworkTarget(MusicNotificationManager musicNotificationManager, int taskKind) {
        this.kind = taskKind;
        this.holder = musicNotificationManager;
    }

    private final void onNumericArtworkCleared(Drawable drawable) {}

    private final void onLocalArtworkCleared(Drawable drawable) {}

    private final void onRemoteArtworkCleared(Drawable drawable) {}

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return;
        }
        return;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                MusicNotificationManager musicNotificationManager = holder;
                // Saved so that a later showNotification for the same track starts from this
                // bitmap instead of the placeholder.
                musicNotificationManager.artwork = bitmap;
                // Uses the builder stored by showNotification. It must already be assigned when
                // the load delivers.
                musicNotificationManager.builder.setLargeIcon(bitmap);
                NotificationManager notificationManager = musicNotificationManager.notificationManager;
                // While notificationManager is still null, the builder is updated but nothing is
                // reposted.
                if (notificationManager != null) {
                    notificationManager.notify(1, musicNotificationManager.builder.build());
                }
                break;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) resource;
                MusicNotificationManager musicNotificationManager = holder;
                musicNotificationManager.artwork = bitmap;
                musicNotificationManager.builder.setLargeIcon(bitmap);
                NotificationManager notificationManager = musicNotificationManager.notificationManager;
                if (notificationManager != null) {
                    notificationManager.notify(1, musicNotificationManager.builder.build());
                }
                break;
            }
            default: {
                Bitmap bitmap = (Bitmap) resource;
                MusicNotificationManager musicNotificationManager = holder;
                musicNotificationManager.artwork = bitmap;
                musicNotificationManager.builder.setLargeIcon(bitmap);
                NotificationManager notificationManager = musicNotificationManager.notificationManager;
                if (notificationManager != null) {
                    notificationManager.notify(1, musicNotificationManager.builder.build());
                }
                break;
            }
        }
    }
}
