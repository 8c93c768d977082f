package app.ads2;

import app.db.DbController;
import app.dispatch.ForegroundHelper;
import app.music.player.PlayManager;
import app.util2.AlbumArtUtils;
import app.util2.StringUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cache.CachePolicy;

import channels.ChannelFactory;

import com.android.billingclient.api.r_2;
import com.bumptech.glide.j;

import compat.NotificationChannelSupport;

import mediastyle.MediaSessionStyle;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import options.LoadOptions;

import transform.BitmapTransform;
import transform.RoundedCornerTransform;

/**
 * Manages the media-style notification: creation, artwork loading, and post.
 */
public final class MusicNotificationManager {
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    public static MusicNotificationManager instance;
    /**
     * Starts as the default artwork decoded in showNotification and is replaced whenever an
     * artwork target delivers a bitmap.
     */
    public Bitmap artwork;
    public NotificationManager notificationManager;
    /**
     * Last builder made by showNotification. Artwork targets update and repost this one.
     */
    public NotificationCompat.Builder builder;

    /**
     * MusicNotificationManager singleton.
     */
    public static MusicNotificationManager getInstance() {
        if (instance == null) {
            instance = new MusicNotificationManager();
        }
        return instance;
    }

    /**
     * Loads the album artwork for the notification.
     *
     * @param service     the service that owns the notification
     * @param musicData   the current track
     * @param showArtwork whether to load artwork at all
     */
    public final void loadArtwork(Service service, MusicData musicData, boolean showArtwork) {
        // With showArtwork false nothing is loaded, and the current artwork stays.
        if (showArtwork) {
            try {
                String thumbnail = musicData.getThumbnail();
                // An all-digit thumbnail is parsed with Integer.parseInt and loaded by that
                // number. Digits beyond int range throw and end in the catch below.
                if (StringUtils.isNullOrEmpty(musicData.getThumbnail()) ? false : StringUtils.NUMBER_PATTERN.matcher(musicData.getThumbnail()).matches()) {
                    j baseRequest = (j) com.bumptech.glide.b_2.c(service).i().i(256, 256);
                    // Every branch requests 256 by 256 with the same rounded transform and passes
                    // the same drawable id that showNotification decodes as its default artwork.
                    j numericRequest = (j) baseRequest.y(baseRequest.D(Integer.parseInt(musicData.getThumbnail()))).a(new LoadOptions().transform(new BitmapTransform(), new RoundedCornerTransform(r_2.p(2.0f)))).e(2131755108);
                    numericRequest.C(new NotificationArtworkTarget(this, 0), numericRequest);
                    return;
                }
                // A non-digit thumbnail that does not start with "/" is loaded as given, so an
                // empty thumbnail also lands here.
                if (!thumbnail.startsWith("/")) {
                    j remoteRequest = (j) ((j) ((j) com.bumptech.glide.b_2.c(service).i().D(musicData.getThumbnail()).i(256, 256)).a(new LoadOptions().transform(new BitmapTransform(), new RoundedCornerTransform(r_2.p(2.0f))))).e(2131755108);
                    remoteRequest.C(new NotificationArtworkTarget(this, 2), remoteRequest);
                    return;
                }
                // Paths starting with "/" go through AlbumArtUtils with the track id parsed as a
                // long; a non-numeric id throws into the catch. These loads use the local-file
                // cache policy.
                j localRequest = (j) ((j) ((j) com.bumptech.glide.b_2.c(service).i().D(AlbumArtUtils.getArtwork(service, Long.parseLong(musicData.getId()), musicData.getAlbumId(), true, true)).a((LoadOptions) new LoadOptions().cacheStrategy(CachePolicy.FOR_LOCAL_FILES)).i(256, 256)).a(new LoadOptions().transform(new BitmapTransform(), new RoundedCornerTransform(r_2.p(2.0f))))).e(2131755108);
                localRequest.C(new NotificationArtworkTarget(this, 1), localRequest);
            } catch (Exception e) {
                Log.e("Notification", e.getMessage(), e);
            }
        }
    }

    /**
     * Builds the media-style notification and puts the service in the foreground.
     */
    public final void showNotification(Service service, boolean showArtwork) {
        try {
            // The manager and default artwork are set up once. Later calls keep whatever artwork
            // was last loaded.
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) service.getSystemService("notification");
                this.artwork = BitmapFactory.decodeResource(service.getResources(), 2131755108);
            }
            MusicData musicData = PlayManager.getInstance().currentMusic;
            // Without a current track, no notification is built and the service is not put in the
            // foreground.
            if (musicData == null) {
                return;
            }
            // 67108864 is PendingIntent.FLAG_IMMUTABLE. Request codes 1 to 5 keep each
            // PendingIntent distinct.
            PendingIntent prevIntent = PendingIntent.getBroadcast(service, 1, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.prev"), 67108864);
            PendingIntent nextIntent = PendingIntent.getBroadcast(service, 2, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.next"), 67108864);
            PendingIntent playPauseIntent = PendingIntent.getBroadcast(service, 3, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.play_pause"), 67108864);
            // Notification channels exist only from API 26, and the channel is registered before
            // any notification is built.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannelSupport.prepare();
                NotificationChannel channel = ChannelFactory.create(service.getString(2132017707), MusicNotificationManager.class.getSimpleName());
                com.bytedance.adsdk.Pv.RSy.a_2.r(channel);
                NotificationManager notificationManager = this.notificationManager;
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // Icons reflect player and like state at build time; only a new showNotification call
            // changes them.
            int prevIcon = PlayManager.getInstance().hasPrevious() ? 2131755105 : 2131755079;
            int nextIcon = PlayManager.getInstance().hasNext() ? 2131755102 : 2131755101;
            int playPauseIcon = PlayManager.getInstance().playing ? 2131755103 : 2131755104;
            int likeIcon = DbController.getInstance().getMyLikeInfo(musicData) != null ? 2131755070 : 2131755069;
            // Artwork loads before the new builder exists. Targets that fire later repost whatever
            // builder is current at that moment.
            loadArtwork(service, musicData, showArtwork);
            NotificationCompat.Builder notificationBuilder;
            MediaSessionStyle style;
            if (MainApplication.isVerified) {
                Intent intent = new Intent(service, MainActivity.class);
                // 603979776 is FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_SINGLE_TOP, so
                // an open instance is reused instead of stacking a new one.
                intent.setFlags(603979776);
                PendingIntent contentIntent = PendingIntent.getActivity(service, 4, intent, 67108864);
                PendingIntent likeIntent = PendingIntent.getBroadcast(service, 5, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.like"), 67108864);
                notificationBuilder = new NotificationCompat.Builder(service, service.getString(2132017707));
                notificationBuilder.mContentTitle = NotificationCompat.Builder.c(musicData.getTitle());
                notificationBuilder.mContentText = NotificationCompat.Builder.c(musicData.getDescription());
                notificationBuilder.setLargeIcon(this.artwork);
                notificationBuilder.mContentIntent = contentIntent;
                notificationBuilder.x = 1;
                notificationBuilder.mNotification.icon = 2131755095;
                notificationBuilder.mNotification.tickerText = NotificationCompat.Builder.c(service.getResources().getString(2132017612));
                // Like is action 0 here, which puts previous, play and next at indices 1 to 3.
                notificationBuilder.addAction(likeIcon, "Like", likeIntent);
                notificationBuilder.addAction(prevIcon, "Pre", prevIntent);
                notificationBuilder.addAction(playPauseIcon, "Play", playPauseIntent);
                notificationBuilder.addAction(nextIcon, "Next", nextIntent);
                notificationBuilder.e(2, true);
                notificationBuilder.k = false;
                notificationBuilder.D = true;
                notificationBuilder.setLights(4, 3000, 3000);
                notificationBuilder.j = 2;
                style = new MediaSessionStyle();
                style.sessionToken = PlayManager.getInstance().mediaSession.getSessionToken();
                // The compact view shows previous, play and next and skips Like at index 0.
                style.compactActions = new int[]{1, 2, 3};
            } else {
                // Unverified users open VerifyActivity, and no Like action is added.
                Intent intent2 = new Intent(service, VerifyActivity.class);
                intent2.setFlags(603979776);
                PendingIntent contentIntent2 = PendingIntent.getActivity(service, 4, intent2, 67108864);
                notificationBuilder = new NotificationCompat.Builder(service, service.getString(2132017707));
                notificationBuilder.mContentTitle = NotificationCompat.Builder.c(musicData.getTitle());
                notificationBuilder.mContentText = NotificationCompat.Builder.c(musicData.getDescription());
                notificationBuilder.setLargeIcon(this.artwork);
                notificationBuilder.mContentIntent = contentIntent2;
                notificationBuilder.x = 1;
                notificationBuilder.mNotification.icon = 2131755095;
                notificationBuilder.mNotification.tickerText = NotificationCompat.Builder.c(service.getResources().getString(2132017612));
                notificationBuilder.addAction(prevIcon, "Pre", prevIntent);
                notificationBuilder.addAction(playPauseIcon, "Play", playPauseIntent);
                notificationBuilder.addAction(nextIcon, "Next", nextIntent);
                notificationBuilder.e(2, true);
                notificationBuilder.k = false;
                notificationBuilder.D = true;
                notificationBuilder.setLights(4, 3000, 3000);
                notificationBuilder.j = 2;
                style = new MediaSessionStyle();
                style.sessionToken = PlayManager.getInstance().mediaSession.getSessionToken();
                // Without Like, the same three actions sit at indices 0 to 2.
                style.compactActions = new int[]{0, 1, 2};
            }
            notificationBuilder.setStyle(style);
            // Kept so the artwork targets can set the large icon and repost.
            this.builder = notificationBuilder;
            Notification notification = this.builder.build();
            notification.flags = 1;
            // From API 29 ForegroundHelper starts the foreground. Below that, the notification
            // goes up under id 1, which the artwork target later reposts to.
            if (Build.VERSION.SDK_INT >= 29) {
                ForegroundHelper.startForeground(service, notification);
            } else {
                service.startForeground(1, notification);
            }
        } catch (Exception e) {
            // Any failure is only logged, leaving the service without a new foreground
            // notification.
            Log.e("weezer_music", e.getMessage(), e);
        }
    }
}
