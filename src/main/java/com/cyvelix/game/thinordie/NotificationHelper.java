/*
 * Schedules alarms that broadcast a message back to this app, and turns a received message into a
 * status-bar notification. setNotification builds the broadcast, registers it with AlarmManager
 * and remembers it so that clearNotifications can cancel it later. The static receiveWeightAlarm
 * is called from outside with the message the broadcast carries.
 */
package com.cyvelix.game.thinordie;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cyvelix.game.thinordie.jidi.R;

import java.util.ArrayList;

public class NotificationHelper
{

	public static final String WEIGHT_ACTION = ".weight_action";
	private static final int WEIGHT_CODE = 10;
	
	public static final String WEIGHT_INTENT_MSG = "msg";

	/**
	 * Static, so every new helper overwrites it; setNotification uses whichever activity was
	 * passed last.
	 */
	private static Activity mActivity;

	private final AlarmManager mNotificationAlarm;

	/**
	 * Holds each PendingIntent registered so far, so clearNotifications can cancel them and empty
	 * the list.
	 */
	private final ArrayList<PendingIntent> mPendings = new ArrayList<PendingIntent>();

	public NotificationHelper(Activity pActivity)
	{
		mActivity = pActivity;
		mNotificationAlarm = (AlarmManager) pActivity.getSystemService(Context.ALARM_SERVICE);
	}

	public void setNotification(String pMsg, long pStartTime, int pRepeatType)
	{
		Intent intent = new Intent(mActivity.getPackageName() + WEIGHT_ACTION);
		intent.putExtra(WEIGHT_INTENT_MSG, pMsg);

		// The request code and action are the same on every call, and extras are ignored when
		// intents are matched. FLAG_CANCEL_CURRENT therefore cancels the PendingIntent from any
		// earlier call before it makes a new one.
		PendingIntent sender = PendingIntent.getBroadcast(mActivity, WEIGHT_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		long interval = 0;
		// Maps the repeat type to an interval: 1 gives a day, 2 gives an hour, 3 keeps 0, and any
		// other value, such as 0, gives Long.MAX_VALUE.
		if (pRepeatType == 1)
		{
			interval = AlarmManager.INTERVAL_DAY;
		}
		else if (pRepeatType == 2)
		{
			interval = AlarmManager.INTERVAL_HOUR;
		}
		else if (pRepeatType != 3)
		{
			interval = Long.MAX_VALUE;
		}

		//使闹钟重复
		mNotificationAlarm.setRepeating(AlarmManager.RTC_WAKEUP, pStartTime, interval, sender);
		mPendings.add(sender);
	}

	public void clearNotifications()
	{
		for (PendingIntent sender : mPendings)
		{
			mNotificationAlarm.cancel(sender);
		}
		mPendings.clear();
	}

	public static void receiveWeightAlarm(Context pContext, String pMsg)
	{
		Notification notify = new Notification(R.drawable.icon, pMsg, System.currentTimeMillis());
		notify.flags = Notification.FLAG_AUTO_CANCEL;
		notify.defaults = Notification.DEFAULT_SOUND;
		Intent clickIntent = new Intent(pContext, ThinOrDie.class);
		clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Tapping the notification reopens ThinOrDie. FLAG_ACTIVITY_NEW_TASK lets the context be a
		// receiver rather than an activity, and FLAG_AUTO_CANCEL removes the notification once
		// tapped.
		PendingIntent contentIndent = PendingIntent.getActivity(pContext, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notify.setLatestEventInfo(pContext, pContext.getString(R.string.app_name), pMsg, contentIndent);
		NotificationManager notificationManager = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting under the fixed id WEIGHT_CODE replaces any weight notification still showing,
		// rather than adding a second one.
		notificationManager.notify(WEIGHT_CODE, notify);
	}
}
