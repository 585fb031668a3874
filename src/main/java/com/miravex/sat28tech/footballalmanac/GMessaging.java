/*
 * Schedules and shows local reminders: scheduleNotification packs id, title and message into a
 * broadcast intent and sets a one-shot alarm. When the alarm fires, ReminderReceiver reads them
 * back and posts the notification, and tapping it opens LaunchActivity.
 */
package com.miravex.sat28tech.footballalmanac;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Local reminder notifications: an alarm after the given delay posts the notification on the
 * default channel. A new schedule for the same id replaces the earlier one.
 */
public class GMessaging {
  public int firstDelaySeconds = 0;
  public int secondDelaySeconds = 0;
  public int firstNotificationId = 0;
  public int secondNotificationId = 1;

  public void scheduleNotification(Context context, int delaySeconds, int id, String title, String message) {
    Intent intent = new Intent(context, ReminderReceiver.class)
        .putExtra("id", id).putExtra("title", title).putExtra("message", message);
    // The id is the request code, so another schedule with the same id matches this PendingIntent,
    // and FLAG_UPDATE_CURRENT puts the new extras into it.
    PendingIntent pending = PendingIntent.getBroadcast(context, id, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // The multiply is done in long, so long delays do not overflow int; e.g. 3600 seconds gives
    // 3,600,000 ms. RTC does not wake a sleeping device, so the alarm may fire late.
    alarms.set(AlarmManager.RTC, System.currentTimeMillis() + delaySeconds * 1000L, pending);
  }

  public static class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      PendingIntent open = PendingIntent.getActivity(context, 0,
          new Intent(context, LaunchActivity.class), PendingIntent.FLAG_IMMUTABLE);
      // A missing id extra becomes 0; reusing the schedule's id as the notification id replaces an
      // earlier shown reminder with the same id.
      NotificationManagerCompat.from(context).notify(intent.getIntExtra("id", 0),
          new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
              .setSmallIcon(android.R.drawable.ic_dialog_info)
              .setContentTitle(intent.getStringExtra("title"))
              .setContentText(intent.getStringExtra("message"))
              .setContentIntent(open)
              .setAutoCancel(true)
              .build());
    }
  }
}
