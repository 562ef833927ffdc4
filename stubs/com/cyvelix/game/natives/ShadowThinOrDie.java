package com.cyvelix.game.natives;

import android.util.Log;

import com.cyvelix.game.thinordie.ThinOrDie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native libraries that ThinOrDie loads (the engine and the game), which
 * implement its native methods. Robolectric runs these in their place: the id getters give
 * placeholder ids, and the calls into the game log their name and arguments.
 */
@Implements(ThinOrDie.class)
public class ShadowThinOrDie extends ShadowActivity
{
	private static final String TAG = "NativeGame";

	@Implementation
	protected static String getTalkingGameAppId()
	{
		return "talking-game-app-id";
	}

	@Implementation
	protected static String getTalkingGameChannelId()
	{
		return "talking-game-channel-id";
	}

	@Implementation
	protected static String getDataEyeAppId()
	{
		return "data-eye-app-id";
	}

	@Implementation
	protected static String getDataEyeChannelId()
	{
		return "data-eye-channel-id";
	}

	@Implementation
	protected static void doExitGame()
	{
		Log.i(TAG, "doExitGame");
	}

	@Implementation
	protected static void didBuyGood(String pPayCode, String pOrderId)
	{
		Log.i(TAG, "didBuyGood " + pPayCode + " " + pOrderId);
	}

	@Implementation
	protected static void faildBuyGood(String pPayCode, String pOrderId)
	{
		Log.i(TAG, "faildBuyGood " + pPayCode + " " + pOrderId);
	}
}
