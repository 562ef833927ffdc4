package com.elmetia.open;

import android.content.Context;
import android.util.Log;

/** Stand-in for the community service client ElmeTia: logs each call, reaches no server. */
public class ElmeTia
{
	private static final String TAG = "ElmeTia";

	public static void startWithAppKey(Context pContext, String pAppKey, String pAppSecret)
	{
		Log.i(TAG, "startWithAppKey " + pAppKey);
	}

	public static void onResume(Context pContext)
	{
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context pContext)
	{
		Log.i(TAG, "onPause");
	}
}
