/*
 * Listens for the alarm broadcasts that NotificationHelper schedules and passes their message to
 * NotificationHelper.receiveWeightAlarm.
 */
package com.cyvelix.game.thinordie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context pContext, Intent pIntent)
	{
		String action = pIntent.getAction();
		// The expected action is the package name plus WEIGHT_ACTION, the same value the sender
		// builds; the match ignores case.
		if (action.equalsIgnoreCase(pContext.getPackageName() + NotificationHelper.WEIGHT_ACTION))
		{
			String msg = pIntent.getStringExtra(NotificationHelper.WEIGHT_INTENT_MSG);
			NotificationHelper.receiveWeightAlarm(pContext, msg);
		}
	}
}
