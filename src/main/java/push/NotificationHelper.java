/*
 * Wraps the Android notification system for push messages. It reads the app-level push switches
 * from preferences, posts a heads-up notification whose tap fires an Intent built by the caller,
 * clears notifications and opens the system notification settings. showNotification first checks
 * isPushEnabled. On API 26 and later it then creates the channel com.ralvovel.functionx before
 * building against that same channel id. All methods are static, and system services and settings
 * are reached through BaseApplication's context.
 */
package push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;

public class NotificationHelper {

    /**
     * Reflects the system-level switch for this app, which is independent of the push_message_open
     * preference read by isPushEnabled.
     */
    public static boolean areNotificationsEnabled(Context context) {
        //获取当前APP的系统通知是否开启
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Removes every notification this app has posted, including those from showNotification;
     * exceptions from the manager are only printed.
     */
    public static void cancelAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            try {
                notificationManager.cancelAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The app's own push switch; both showNotification and PushDispatcher drop messages when it
     * reads false.
     */
    public static boolean isPushEnabled() {
        Boolean pushOpen = PreferencesUtil.getBooleanData(BaseApplication.getContext(), "push_message_open");
        return pushOpen;
    }

    /**
     * Reads a separately stored flag, push_message_open_system, not the live system value returned
     * by areNotificationsEnabled.
     */
    public static boolean isSystemPushEnabled() {
        Boolean systemPushOpen = PreferencesUtil.getBooleanData(BaseApplication.getContext(), "push_message_open_system");
        return systemPushOpen;
    }


    /**
     * Returns without posting when the in-app push switch is off. A null title is left unset, and
     * the caller's intent is wrapped so that tapping the notification starts it.
     */
    public static void showNotification(Context context, Intent intent, String title, String body) {
        if (!isPushEnabled()) {
            return;
        }

        String channelDescription = context.getString(R.string.default_channel);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one again with the same id does not override
        // importance or sound the user has since changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel alphaChannel = new NotificationChannel("com.ralvovel.functionx", "functionx", NotificationManager.IMPORTANCE_HIGH);
            alphaChannel.setDescription(channelDescription);
            alphaChannel.enableLights(true);
            alphaChannel.setLightColor(Color.RED);
            alphaChannel.setShowBadge(true);
            alphaChannel.enableVibration(true);
            alphaChannel.setVibrationPattern(new long[]{10, 20, 10});
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();
            alphaChannel.setSound(notificationSound, attributes);
            notificationManager.createNotificationChannel(alphaChannel);
        }
        // Yields 1 to 9998, because Math.random() is below 1 and the cast truncates. For example,
        // 0.5 gives 0.5 * 9998 + 1 = 5000.
        int counter = (int) ((Math.random() * (9999 - 1)) + 1);
        int requestCode = counter;
        PendingIntent contentIntent;
        // Android treats PendingIntents with the same request code and intents equal apart from
        // extras as one. Each call here uses a random request code. API 31 and later require a
        // mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(context, requestCode,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(context, requestCode,
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(context, requestCode,
                    intent, PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context,
                "com.ralvovel.functionx");
        // From API 26 the channel's IMPORTANCE_HIGH decides how the notification is presented, so
        // the priority set here only takes effect on older versions, where it is LOW.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifyBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        } else {
            notifyBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        notifyBuilder.setSmallIcon(R.drawable.push_logo);
        notifyBuilder.setVisibility(1);
        if (title != null) {
            notifyBuilder.setContentTitle(title);
        }
        // Before API 26, DEFAULT_ALL also asks for the default sound, vibration and lights.
        // Auto-cancel removes the notification once it is tapped.
        notifyBuilder.setContentText(body).setAutoCancel(true).setSound(notificationSound).setDefaults(NotificationCompat.DEFAULT_ALL).setContentIntent(contentIntent);
        // The id is the low 32 bits of the current millisecond time, so each call adds a new
        // notification rather than replacing the last one, unless two calls land in the same
        // millisecond.
        int id = (int) System.currentTimeMillis();
        notificationManager.notify(id, notifyBuilder.build());
    }

    /**
     * Opens notification settings on API 26 and later, or app details below that, for the running
     * app's package.
     */
    public static void openAppSettings() {
        Intent localIntent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, BaseApplication.getContext().getPackageName());
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", BaseApplication.getContext().getPackageName(), null));
        }
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(localIntent);
    }
}
