/*
 * Sets a one-off alarm that broadcasts to AlarmReceiver with origin and destination extras, and
 * makes sure the notification channel exists when constructed. Callers set the extras, the minute
 * offset and the scheduled flag, then call schedule; cancel removes the pending alarm. The alarm
 * fires minutesBefore minutes after schedule is called.
 */
package app.notification.booking;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.notificationBooking.AlarmReceiver;

import java.util.Calendar;

public class BookingNotificationScheduler {

	private static final String CHANNEL_ID = "alsa_notification_channel_id";
	private static final String DESTINATION = "extra.DESTINATION";
	private static final String ORIGIN = "extra.ORIGIN";

	private final AlarmManager alarmManager;
	private final Intent alarmIntent;
	private final Context context;
	private final NotificationManager notificationManager;
	private PendingIntent pendingIntent;
	/**
	 * While false, schedule still builds the PendingIntent but sets no alarm.
	 */
	private boolean scheduled = false;
	/**
	 * With the default of 15, calling schedule at 10:00 sets the alarm for 10:15.
	 */
	private int minutesBefore = 15;
	public static boolean enabledByDefault = false;


	public BookingNotificationScheduler(Context context){
		this.context = context;
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmIntent = new Intent(context, AlarmReceiver.class);
		ensureChannel();
	}


	/**
	 * Skipped when the system gives no NotificationManager. The channel is created only if none
	 * exists with this id, so later instances reuse it.
	 */
	private void ensureChannel(){
		if ( notificationManager != null) {
			if(!hasChannel()) {
				createChannel();
			}
		}
	}

	private void createChannel() {
		CharSequence name = context.getString(R.string.CHANNEL_NAME);
		int importance = NotificationManager.IMPORTANCE_DEFAULT;
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
		channel.canShowBadge();
		channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
		notificationManager.createNotificationChannel(channel);
	}

	private boolean hasChannel() {
		NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
		return notificationChannel != null;
	}

	/**
	 * Does nothing until schedule has created pendingIntent.
	 */
	public void cancel(){
		if (alarmManager != null && pendingIntent!=null) {
			alarmManager.cancel(pendingIntent);
		}
	}

	public void setScheduled(boolean scheduled) {
		this.scheduled = scheduled;
	}

	public void putDestination(String destination){
		// Extras go on the shared intent and only reach the alarm when schedule next builds the
		// PendingIntent.
		alarmIntent.putExtra(DESTINATION,destination);
	}

	public void setMinutesBefore(int minutesBefore) {
		this.minutesBefore = minutesBefore;
	}

	public void putOrigin(String origin){
		alarmIntent.putExtra(ORIGIN,origin);
	}

	public void schedule() {
		Calendar calendar = Calendar.getInstance();
		// Adds the offset to the current time. A negative value gives a time in the past.
		calendar.add(Calendar.MINUTE,minutesBefore);

		// Request code 0 and the same intent make each call return the same PendingIntent with its
		// extras replaced. AlarmManager.set with an equal PendingIntent replaces the earlier
		// alarm.
		pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT |PendingIntent.FLAG_IMMUTABLE);

		if (alarmManager != null && scheduled) {
			alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), pendingIntent);
		}
	}
}
