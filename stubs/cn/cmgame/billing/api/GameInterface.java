package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the billing SDK. It takes no payment: doBilling always answers unpaid (failure
 * code 2). The exit dialog is a plain two-button dialog.
 */
public class GameInterface
{
	private static final String TAG = "GameInterface";

	private static final int BILL_FAIL = 2;

	public interface GameExitCallback
	{
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback
	{
		void onResult(int pResult, String pBillingIndex, Object pObj);
	}

	public static void initializeApp(Activity pActivity)
	{
		Log.i(TAG, "initializeApp");
	}

	public static void exit(Activity pActivity, final GameExitCallback pCallback)
	{
		new AlertDialog.Builder(pActivity).setMessage("Exit?")
				.setPositiveButton("Exit", (dialog, which) -> pCallback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> pCallback.onCancelExit())
				.show();
	}

	public static void viewMoreGames(Context pContext)
	{
		Log.i(TAG, "viewMoreGames");
	}

	public static boolean isMusicEnabled()
	{
		return true;
	}

	public static void doBilling(Context pContext, boolean pUseSms, boolean pRepeated, String pBillingIndex, String pCpParam, IPayCallback pCallback)
	{
		Log.i(TAG, "doBilling " + pBillingIndex);
		// Answers at once on the caller's thread, before doBilling returns; the billing SDK calls
		// back only after its payment flow ends.
		pCallback.onResult(BILL_FAIL, pBillingIndex, null);
	}
}
