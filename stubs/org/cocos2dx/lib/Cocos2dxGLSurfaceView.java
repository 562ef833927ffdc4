package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the cocos2d-x engine's game view. There is no GL thread here: queueEvent runs
 * its runnable on the main looper instead.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	private static Cocos2dxGLSurfaceView sInstance;

	public Cocos2dxGLSurfaceView(Context pContext)
	{
		super(pContext);
		sInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance()
	{
		return sInstance;
	}

	@Override
	public void queueEvent(Runnable pRunnable)
	{
		// GLSurfaceView itself runs the runnable on its render thread; here it waits for the main
		// looper.
		new Handler(Looper.getMainLooper()).post(pRunnable);
	}
}
