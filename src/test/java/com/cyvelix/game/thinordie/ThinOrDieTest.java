/*
 * Robolectric tests of ThinOrDie's static calls into the SDKs and the native game, run against the
 * stub classes, which log every call. Assertions compare message text read by tag through logs().
 * Callbacks can be posted to the main looper, so tests call idle() before they read a log.
 */
package com.cyvelix.game.thinordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThinOrDieTest
{
	private ActivityController<ThinOrDie> mController;

	private ThinOrDie mActivity;

	@Before
	public void launch()
	{
		// setup() has already run create, start and resume, so onResume is logged before any test
		// body runs.
		mController = Robolectric.buildActivity(ThinOrDie.class).setup();
		mActivity = mController.get();
	}

	/**
	 * Runs everything posted to the main looper so far; posted work does not run until the test
	 * does this.
	 */
	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String pTag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startShowsTheGameViewAndHandsTheNativeIdsOn()
	{
		ViewGroup content = mActivity.findViewById(android.R.id.content);
		// The Cocos2dxActivity stub sets the view from onCreateView as the whole content, and the
		// view stub records the last view built, so the two must be the same object.
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		// The ids come from ShadowThinOrDie's fixed getters, so each SDK received both ids, app id
		// first and channel id second.
		assertTrue(logs("TalkingDataGA").contains("init talking-game-app-id talking-game-channel-id"));
		assertTrue(logs("DCAgent").contains("initConfig data-eye-app-id data-eye-channel-id"));
	}

	@Test
	public void resumeAndPauseReachTheAnalyticsAndCommunitySdks()
	{
		mController.pause();
		for (String tag : new String[] { "TalkingDataGA", "DCAgent", "ElmeTia" })
		{
			assertTrue(logs(tag).contains("onResume"));
			assertTrue(logs(tag).contains("onPause"));
		}
	}

	@Test
	public void exitDialogConfirmRunsDoExitGameAndCancelRunsNothing()
	{
		ThinOrDie.showExitGameDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancel leads to no native call at all.
		assertTrue(logs("NativeGame").isEmpty());

		ThinOrDie.showExitGameDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(List.of("doExitGame"), logs("NativeGame"));
	}

	@Test
	public void unpaidBillingReportsFaildBuyGood()
	{
		ThinOrDie.showPayDialog("order-1", "pay-1");
		idle();
		// The arguments were the order id and then the pay code, but the native call logs the pay
		// code first.
		assertEquals(List.of("faildBuyGood pay-1 order-1"), logs("NativeGame"));
	}

	@Test
	public void paidBillingReportsDidBuyGoodAndTimeOutNothing() throws Exception
	{
		// The billing stand-in answers unpaid only, so the test answers for it.
		Method callBack = ThinOrDie.class.getDeclaredMethod("getCharegeCallBack", String.class, String.class);
		callBack.setAccessible(true);
		// It is invoked on null because the method is static. It returns the callback for order-2
		// and pay code pay-2.
		GameInterface.IPayCallback payCallback = (GameInterface.IPayCallback) callBack.invoke(null, "order-2", "pay-2");
		// Result 1 reports didBuyGood. Result 3, sent next, adds nothing, as the one-entry list
		// below shows.
		payCallback.onResult(1, "pay-2", null);
		payCallback.onResult(3, "pay-2", null);
		idle();
		assertEquals(List.of("didBuyGood pay-2 order-2"), logs("NativeGame"));
	}

	@Test
	public void gameInfoComesFromTheManifestAndResources()
	{
		assertEquals("com.cyvelix.game.thinordie.jidi", ThinOrDie.getPackName());
		assertEquals("1.0", ThinOrDie.getVersionName());
		assertEquals("Thin Or Die", ThinOrDie.getGameName());
	}

	@Test
	public void safeCopyImgCopiesTheAssetOnceAndKeepsAnExistingFile() throws Exception
	{
		// Robolectric starts with external storage unmounted, and the copy needs it mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The copy goes to the storage root under the asset's own name.
		File copy = new File(Environment.getExternalStorageDirectory(), "heart.txt");
		assertEquals(copy.getAbsolutePath(), ThinOrDie.safeCopyImg("heart.txt"));
		assertEquals("heart\n", Files.readString(copy.toPath()));

		Files.writeString(copy.toPath(), "kept");
		// A file already at the path counts as copied: the path comes back and the file's text
		// stays as written.
		assertEquals(copy.getAbsolutePath(), ThinOrDie.safeCopyImg("heart.txt"));
		assertEquals("kept", Files.readString(copy.toPath()));
	}

	@Test
	public void safeCopyImgGivesNothingWithoutStorageOrAsset()
	{
		// Storage is still unmounted here, so the result is the empty string.
		assertEquals("", ThinOrDie.safeCopyImg("heart.txt"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals("", ThinOrDie.safeCopyImg("missing.txt"));
		// A failed copy leaves no file behind that a later call would take as copied.
		assertEquals("", ThinOrDie.safeCopyImg("missing.txt"));
	}

	@Test
	public void showToastShowsTheTextInTheOneToast() throws Exception
	{
		Method showToast = ThinOrDie.class.getDeclaredMethod("showToast", String.class);
		showToast.setAccessible(true);
		showToast.invoke(null, "first");
		idle();
		Toast first = ShadowToast.getLatestToast();
		showToast.invoke(null, "second");
		idle();
		assertEquals("second", ShadowToast.getTextOfLatestToast());
		// The second call reuses the first Toast and only changes its text, rather than making a
		// new one.
		assertSame(first, ShadowToast.getLatestToast());
	}

	@Test
	public void adMoreGamesAndMusicReachTheirSdks()
	{
		ThinOrDie.showFullScreenAd();
		ThinOrDie.showMoreGame();
		assertTrue(logs("GgInterstitialManager").contains("defaultInterstitialShow true"));
		assertTrue(logs("GameInterface").contains("viewMoreGames"));
		// The stub's boolean true comes back as the string "true".
		assertEquals("true", ThinOrDie.isMusicEnabled());
	}
}
