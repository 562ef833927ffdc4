package cn.sharesdk;

import android.util.Log;

/** Stand-in for the sharing SDK's ShareSDKUtils: logs the call, shares nothing. */
public class ShareSDKUtils
{
	public static void prepare()
	{
		Log.i("ShareSDKUtils", "prepare");
	}
}
