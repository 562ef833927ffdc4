package com.dataeye;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK DCAgent: logs each call and its arguments, sends nothing. */
public class DCAgent
{
	private static final String TAG = "DCAgent";

	public static void initConfig(Context pContext, String pAppId, String pChannelId)
	{
		Log.i(TAG, "initConfig " + pAppId + " " + pChannelId);
	}

	public static void onResume(Activity pActivity)
	{
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity pActivity)
	{
		Log.i(TAG, "onPause");
	}
}
