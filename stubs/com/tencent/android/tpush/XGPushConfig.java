package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push SDK's XGPushConfig: logs the call. */
public class XGPushConfig
{
	public static void enableDebug(Context pContext, boolean pDebug)
	{
		Log.i("XGPushConfig", "enableDebug " + pDebug);
	}
}
