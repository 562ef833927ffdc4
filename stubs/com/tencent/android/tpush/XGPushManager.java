package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push SDK's XGPushManager: logs the call, registers with no server. */
public class XGPushManager
{
	public static void registerPush(Context pContext)
	{
		Log.i("XGPushManager", "registerPush");
	}
}
