/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine is not part of this repo):
 * shows the view that onCreateView returns and keeps the running activity for getContext.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	private static Context sContext;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		// No Cocos2dxRenderer is attached here, unlike cocos2d-x's own activity.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
