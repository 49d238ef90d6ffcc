/*
 * Posts a notification whose title and text come from a tip picked at random out of a fixed list
 * of eleven. On Android 8.0 and later the channel is registered before each post, since
 * notifications on a channel that does not exist are not shown; registering an existing channel ID
 * again does not create a duplicate.
 */
package app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorlarex.libui.R;
import com.zenberia.rmon.App;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class NotificationHelper {

  public static final String CHANNEL_ID = h4.a_2.a("", "");

  public static final String CHANNEL_NAME = h4.a_2.a("", "");

  public static final List<NotificationTip> TIPS = Arrays.asList(
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")),
    new NotificationTip(h4.a_2.a("", ""), h4.a_2.a("", "")));

  public static void showNotification() {
    NotificationManager notificationManager = (NotificationManager)App.context.getSystemService(h4.a_2.a("", ""));
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
      notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      notificationManager.createNotificationChannel(notificationChannel);
    }
    NotificationTip tip = randomTip();
    // The fixed ID 0 makes each call replace the previous notification from this method rather
    // than stack a new one; auto-cancel removes it when tapped.
    notificationManager.notify(0, (new NotificationCompat.Builder(App.context, CHANNEL_ID)).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(tip.title).setContentText(tip.text).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH).build());
  }

  public static NotificationTip randomTip() {
    // nextInt(size) returns 0 through size - 1, so with eleven tips the index runs from 0 to 10; a
    // new Random is created on each call.
    return TIPS.get((new Random()).nextInt(TIPS.size()));
  }

  public static class NotificationTip {

    public String title;

    public String text;

    public NotificationTip(String title, String text) {
      this.title = title;
      this.text = text;
    }
  }
}
