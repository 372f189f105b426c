/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * SplashActivity when tapped. onMessageReceived reads the title and body from the notification
 * payload. When a data payload is also present, it looks for a link under the "deeplink" key and
 * then under "url". Both paths end in showNotificationWithUrl, which sets up the channel, the
 * pending intent and the notification. Nothing is shown unless the message has a notification
 * payload with a non-empty title or body; onNewToken only logs after the base call.
 */
package com.lanbetec.blitzandapp1.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCMService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // isData marks a non-empty data map; it decides only whether a link is looked for, not
        // whether a notification appears.
        boolean isData = false;
        // Check if message contains a data payload.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            isData = true;

        }

        // Check if message contains a notification payload.
        String title = "";
        // Title and body stay empty when there is no notification payload, so a data-only message
        // passes both length checks below without showing anything.
        String body = "";
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();

            Log.d(TAG, "Message Notification Title: " + title);
            Log.d(TAG, "Message Notification Body: " + body);
        }

        if (isData) {
            if ((title != null && title.length() > 0) || (body != null && body.length() > 0)) {
                boolean containDeeplink = false;
                String deepLink = remoteMessage.getData().get("deeplink");
                // "deeplink" wins over "url": url is read only when the deeplink key is absent.
                // Example: data {deeplink: "", url: "x"} gives deepLink "", so the emptiness check
                // below routes to showNotification and "x" is never used.
                if (deepLink == null) {
                    deepLink = remoteMessage.getData().get("url");
                }

                if (deepLink != null) {
                    containDeeplink = true;
                }
                if (!TextUtils.isEmpty(deepLink) & containDeeplink) {
                    showNotificationWithUrl(title, body, "", deepLink);
                } else {
                    showNotification(title, body, "");
                }
            }

        } else {
            if ((title != null && title.length() > 0) || (body != null && body.length() > 0)) {
                showNotification(title, body, "");
            }
        }

    }

    /**
     * Logs the refreshed token and the current instance token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "refreshed token : " + token);
        Log.d(TAG, "current token : " + FirebaseInstanceId.getInstance().getInstanceId());

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void showNotification(String title, String content, String link) {
        // An empty url is passed, so SplashActivity always receives a "url" extra, empty when the
        // message had no link.
        showNotificationWithUrl(title, content, link, "");
    }

    private void showNotificationWithUrl(String title, String content, String link, String url) {
        try {

            Random random = new Random();
            // The request code is random in 1 to 999 because PendingIntents whose intents differ
            // only in extras are otherwise matched to the same one, which would keep an earlier
            // message's url.
            int m = random.nextInt(999) + 1;

            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("url", url);
            // With CLEAR_TOP, a SplashActivity already in the task is brought forward and the
            // activities above it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, m, intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "push-notification";

            // Channels exist only from Android O. Repeating the call for each message keeps an
            // existing channel with this id, so the importance, lights and vibration set here take
            // effect only when the channel is first created.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "Push Notification", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                // The pattern is a wait of 0 ms, then 1000 ms on, 500 ms off and 1000 ms on.
                long[] vibrate = {0, 1000, 500, 1000};
                channel.setVibrationPattern(vibrate);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.mipmap.ic_white_pn);

            builder.setContentTitle(title);
            builder.setContentText(content);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(content);
            builder.setStyle(bigTextStyle);

            builder.setAutoCancel(true);
            // Sound, vibration and priority on the builder matter on devices before O; from O
            // onward, the channel's settings govern these.
            builder.setSound(soundUri);
            long[] vibrate = {0, 1000, 500, 1000};
            builder.setVibrate(vibrate);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentIntent(pendingIntent);

            // The fixed id 1 means a new notification replaces one still on screen instead of
            // stacking.
            notificationManager.notify(1, builder.build());
        } catch (Exception e) {

        }

    }

}
