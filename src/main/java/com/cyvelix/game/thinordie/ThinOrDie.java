/*
 * Runs the Cocos2d-x game activity. Loading its native libraries, onCreate sets up analytics,
 * sharing, ads, push and billing SDKs and stores static state. The public static methods all
 * depend on that state, so onCreate must run before any of them. Results that go back to native
 * code are queued onto the GL thread.
 */
package com.cyvelix.game.thinordie;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.sharesdk.ShareSDKUtils;

import com.dataeye.DCAgent;
import com.elmetia.open.ElmeTia;
import com.cyvelix.game.thinordie.jidi.R;
import com.cyvelix.mg.gg.itl.GgInterstitialManager;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ThinOrDie extends Cocos2dxActivity
{

	private static final String ELMETIA_APP_KEY = "YOUR_ELMETIA_APP_KEY";
	private static final String ELMETIA_APP_SECRET = "YOUR_ELMETIA_APP_SECRET";
	private static final String MOGO_APP_ID = "YOUR_MOGO_APP_ID";

	/**
	 * Runs once when the class loads, before onCreate calls the native getters that these
	 * libraries implement.
	 */
	static
	{
		System.loadLibrary("ElmeTia");
		System.loadLibrary("KTAccountmanager");
		System.loadLibrary("KTFriendship");
		System.loadLibrary("KTLeaderboard");
		System.loadLibrary("cocos2dcpp");
	}

	private static String TAG = "ThinOrDie";
	/**
	 * These static fields are all set in onCreate and then shared by the static methods below.
	 */
	private static Activity mActivity;

	private static Handler mHandler;

	private static Toast mToast;

	private static NotificationHelper mNotificationHelper;

	private static PackageInfo mPackageInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mActivity = this;
		mHandler = new Handler();
		// One Toast is made up front with empty text; showToast only changes its text, so a new
		// message replaces the one on screen.
		mToast = Toast.makeText(ThinOrDie.this, "", Toast.LENGTH_LONG);

		mNotificationHelper = new NotificationHelper(this);

		// The app and channel ids come from native methods, which works because the static block
		// has already loaded the libraries.
		TalkingDataGA.init(this, getTalkingGameAppId(), getTalkingGameChannelId());
		DCAgent.initConfig(this, getDataEyeAppId(), getDataEyeChannelId());
		ShareSDKUtils.prepare();
		ElmeTia.startWithAppKey(this, ELMETIA_APP_KEY, ELMETIA_APP_SECRET);

		GgInterstitialManager.setDefaultInitAppKey(MOGO_APP_ID);
		GgInterstitialManager.setInitActivity(this);
		GgInterstitialManager.shareInstance().initDefaultInterstitial();

		// XG推送
		XGPushConfig.enableDebug(this, false);
		XGPushManager.registerPush(this.getApplicationContext());

		GameInterface.initializeApp(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView()
	{
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	protected void onResume()
	{
		super.onResume();
		TalkingDataGA.onResume(this);
		DCAgent.onResume(this);
		ElmeTia.onResume(this);
	}

	protected void onPause()
	{
		super.onPause();
		TalkingDataGA.onPause(this);
		DCAgent.onPause(this);
		ElmeTia.onPause(this);
	}

	public static void showExitGameDialog()
	{
		GameInterface.exit(mActivity, new GameInterface.GameExitCallback()
		{
			public void onConfirmExit()
			{
				// queueEvent runs doExitGame on the GL render thread instead of the UI thread that
				// delivers this callback.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
				{
					@Override
					public void run()
					{
						ThinOrDie.doExitGame();
					}
				});
			}

			public void onCancelExit()
			{
				// 用户选择不退出
			}
		});
	}

	public static String getPackName()
	{
		return mActivity.getPackageName();
	}

	public static String getVersionName()
	{
		return getPackageInfo().versionName;
	}

	public static String getGameName()
	{
		return mActivity.getString(R.string.app_name);
	}

	/**
	 * Copies a bundled asset to the root of external storage once and returns its absolute path.
	 * For example, "share.png" becomes the SD directory plus "/share.png". It returns "" if
	 * storage is not mounted or the copy fails; a file that already exists is reused as it is.
	 */
	public static String safeCopyImg(String pImg)
	{
		String retPath = "";
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		// 如果SD卡存在
		if (sdCardExist)
		{
			// 取得sd卡文件路径
			String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			String filepath = sdCardDir + File.separator + pImg;
			retPath = filepath;
			// 该文件SD卡不存在
			if (!new File(filepath).exists())
			{
				InputStream is = null;
				OutputStream os = null;
				try
				{
					is = mActivity.getClass().getResourceAsStream("/assets/" + pImg);
					os = new FileOutputStream(filepath);
					byte[] buffer = new byte[1024];
					int c;
					// read returns -1 at end of stream, which ends the loop.
					while ((c = is.read(buffer)) > 0)
					{
						os.write(buffer, 0, c);

					}
				}
				catch (Exception e)
				{
					retPath = "";
					// Deletes a partly written file, so a later call won't see it as present and
					// reuse it.
					new File(filepath).delete();
				}
				finally
				{
					// Both streams are closed even after a failure; an IOException on close is
					// only printed and leaves retPath as it is.
					try
					{
						if (is != null)
						{
							is.close();
						}
						if (os != null)
						{
							os.close();
						}
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return retPath;
	}

	public static void registerLocalNotification(String pMsg, long pDelaySeconds, int pRepeatType)
	{
		// Turns the delay in seconds into an absolute time in milliseconds: a delay of 3600 gives
		// the current time plus 3,600,000 ms.
		mNotificationHelper.setNotification(pMsg, System.currentTimeMillis() + pDelaySeconds * 1000l, pRepeatType);
	}
	
	public static void removeLocalNotifications()
	{
		mNotificationHelper.clearNotifications();
	}

	public static void showFullScreenAd()
	{
		GgInterstitialManager.shareInstance().defaultInterstitialShow(true);
	}

	public static void showMoreGame()
	{
		GameInterface.viewMoreGames(mActivity);
	}

	public static String isMusicEnabled()
	{
		// Returns the flag as the string "true" or "false".
		return GameInterface.isMusicEnabled() ? "true" : "false";
	}

	private native static String getTalkingGameAppId();

	private native static String getTalkingGameChannelId();

	private native static String getDataEyeAppId();

	private native static String getDataEyeChannelId();

	native static void doExitGame();

	private static boolean m_isBuying;

	/**
	 * Both are called on the GL thread from the billing callback, with the same pay code and order
	 * id given to showPayDialog.
	 */
	public native static void didBuyGood(String pPayCode, String pOrderId);

	public native static void faildBuyGood(String pPayCode, String pOrderId);

	private static String m_orderId = "";

	private static String m_itemId = "";

	public static void showPayDialog(String pOrderId,final String pay_code)
	{
		// The order id is not passed to billing; it reaches native code only through the callback
		// made below.
		GameInterface.doBilling(mActivity, true, true, pay_code, null, getCharegeCallBack(pOrderId, pay_code));

	}

	private static GameInterface.IPayCallback getCharegeCallBack(final String pOrderId, final String pPayCode)
	{
		return new GameInterface.IPayCallback()
		{
			// 返回结果
			/**计费支付成功*/
			private final int BILL_SUCCESS = 1;
			/** 计费支付失败或取消支付 */
			private final int BILL_FAIL = 2;
			/** 用户操作超时 */
			private final int BILL_TIME_OUT = 3;
			public void onResult(int result, String billingIndex, Object obj)
			{
				// Success calls didBuyGood and failure or cancel calls faildBuyGood. A timeout
				// queues an empty task, so native code hears nothing then, and any other code is
				// ignored.
				switch (result)
				{
				case BILL_SUCCESS:
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
					{
						@Override
						public void run()
						{
							ThinOrDie.didBuyGood(pPayCode, pOrderId);
						}
					});
					break;
				case BILL_FAIL:
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
					{
						@Override
						public void run()
						{
							ThinOrDie.faildBuyGood(pPayCode, pOrderId);
						}
					});
					break;
				case BILL_TIME_OUT:
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
					{
						@Override
						public void run()
						{
						}
					});
					break;
				}

			}
		};
	}

	private static void showToast(final String pText)
	{
		// mHandler was made in onCreate on the main thread, so posting here shows the Toast on the
		// UI thread whatever thread calls it.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mToast.setText(pText);
				mToast.show();
			}
		});
	}

	private static PackageInfo getPackageInfo()
	{
		// Looks up the info on first use and caches it. If the lookup throws, the field stays
		// null, null is returned, and the next call tries again.
		if (mPackageInfo == null)
		{
			try
			{
				mPackageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		return mPackageInfo;
	}
}
