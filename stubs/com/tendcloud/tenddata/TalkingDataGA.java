package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK TalkingDataGA: logs each call and its arguments, sends nothing. */
public class TalkingDataGA
{
	private static final String TAG = "TalkingDataGA";

	public static void init(Context pContext, String pAppId, String pChannelId)
	{
		Log.i(TAG, "init " + pAppId + " " + pChannelId);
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
