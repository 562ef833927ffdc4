/*
 * Robolectric checks of local notifications. Each registration schedules one alarm that replaces
 * any earlier one, and firing that alarm posts notification 10, which opens ThinOrDie. Removal
 * clears every alarm. Each test starts from a fresh activity built in launch().
 */
package com.cyvelix.game.thinordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest
{
	private ThinOrDie mActivity;

	private ShadowAlarmManager mAlarms;

	@Before
	public void launch()
	{
		mActivity = Robolectric.buildActivity(ThinOrDie.class).setup().get();
		mAlarms = shadowOf(mActivity.getSystemService(AlarmManager.class));
	}

	private Notification notification()
	{
		// Null when nothing was posted under id 10; the second test relies on this to show that
		// nothing was posted.
		return shadowOf(mActivity.getSystemService(NotificationManager.class)).getNotification(10);
	}

	@Test
	public void firedAlarmPostsTheNotificationThatOpensTheGame() throws Exception
	{
		ThinOrDie.registerLocalNotification("Time to weigh in", 60, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = mAlarms.peekNextScheduledAlarm();
		// The second argument is a delay in seconds: 60 gives a trigger 60 × 1000 = 60000 ms after
		// the shadow clock's now.
		assertEquals(ShadowSystem.currentTimeMillis() + 60000, alarm.getTriggerAtMs());

		// Sends the alarm's PendingIntent as the alarm would. The broadcast is handled only once
		// the main looper is idled.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = notification();
		assertEquals("Thin Or Die", shadowOf(notification).getContentTitle());
		assertEquals("Time to weigh in", shadowOf(notification).getContentText());
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(ThinOrDie.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void repeatTypesReplacementOtherActionsAndRemoval()
	{
		// The repeat interval expected for types 1 to 4, indexed by type - 1.
		long[] intervals = { AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_HOUR, 0, Long.MAX_VALUE };
		for (int type = 1; type <= 4; type++)
		{
			ThinOrDie.registerLocalNotification("type " + type, 0, type);
			// There is still only one alarm after each call, so each registration replaces the one
			// before it.
			assertEquals(1, mAlarms.getScheduledAlarms().size());
			assertEquals(intervals[type - 1], mAlarms.peekNextScheduledAlarm().getIntervalMs());
		}
		assertEquals("type 4", shadowOf(mAlarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra(NotificationHelper.WEIGHT_INTENT_MSG));

		// Called directly with an unknown action, the receiver posts nothing, even though the
		// message extra is set.
		new NotificationReceiver().onReceive(mActivity, new Intent("other.action").putExtra(NotificationHelper.WEIGHT_INTENT_MSG, "no"));
		assertNull(notification());

		ThinOrDie.removeLocalNotifications();
		assertTrue(mAlarms.getScheduledAlarms().isEmpty());
	}
}
