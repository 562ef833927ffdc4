package com.cyvelix.mg.gg.itl;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the ad SDK's interstitial manager: logs each call, shows no ad. */
public class GgInterstitialManager
{
	private static final String TAG = "GgInterstitialManager";

	private static final GgInterstitialManager sInstance = new GgInterstitialManager();

	public static void setDefaultInitAppKey(String pAppKey)
	{
		Log.i(TAG, "setDefaultInitAppKey " + pAppKey);
	}

	public static void setInitActivity(Activity pActivity)
	{
		Log.i(TAG, "setInitActivity " + pActivity);
	}

	public static GgInterstitialManager shareInstance()
	{
		return sInstance;
	}

	public void initDefaultInterstitial()
	{
		Log.i(TAG, "initDefaultInterstitial");
	}

	public void defaultInterstitialShow(boolean pShow)
	{
		Log.i(TAG, "defaultInterstitialShow " + pShow);
	}
}
