/*
 * Turns Firebase Cloud Messaging data messages into system notifications and stores refreshed
 * device tokens in preferences. showNotification sets the NotificationManager field before calling
 * createNotificationChannel, which depends on that field. It then posts on channel "10001", the
 * same id the channel is created with. Tapping the notification opens MainActivity with
 * isFromNotification set to true.
 */
package com.jalrelia.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalrelia.R;
import com.jalrelia.activity.MainActivity;

import app.util.AppConstants;
import app.util.AppUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	private NotificationManager notificationManager;

	/**
	 * Only reached on Android 8.0 (API 26) and above. The id "10001" must match the one given to
	 * NotificationCompat.Builder, because on those versions a notification posted to a channel
	 * that does not exist is not shown.
	 */
	@SuppressLint("NewApi")
	private void createNotificationChannel() {
		CharSequence name = getString(R.string.notifications_admin_channel_name);
		String description = getString(R.string.notifications_admin_channel_description);
		int importance = NotificationManager.IMPORTANCE_DEFAULT;
		NotificationChannel mChannel = new NotificationChannel("10001", name, importance);
		mChannel.setDescription(description);
		mChannel.enableLights(true);
		mChannel.setLightColor(Color.RED);
		mChannel.enableVibration(true);
		if (notificationManager != null) {
			notificationManager.createNotificationChannel(mChannel);
		}
	}

	private int getNotificationIcon() {
		return R.drawable.ic_notification;
	}

	private void showNotification(String message) {


		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// pass some data to next activity
		intent.putExtra("isFromNotification", true);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel();
		}
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "10001").setSmallIcon(getNotificationIcon()).setContentTitle(getResources().getString(R.string.app_name)).setContentText(message).setAutoCancel(true).setSound
				(soundUri).setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null)).setContentIntent(pendingIntent);

		// The id is always 0, so each new message replaces the notification still showing instead
		// of adding another.
		notificationManager.notify(0, notificationBuilder.build());
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		// Messages with an empty data payload are ignored. If the payload has no "default" key,
		// get returns null and the notification has no text.
		if (remoteMessage.getData().size() > 0) {
			showNotification(remoteMessage.getData().get("default"));
		}

	}

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);

		AppUtils.setPreference(this, AppConstants.KEY_FCM_TOKEN, token);
		// Marks the newly stored token as not yet uploaded.
		AppUtils.setPreference(this, AppConstants.KEY_TOKEN_UPLOADED, false);
		
	}
}
