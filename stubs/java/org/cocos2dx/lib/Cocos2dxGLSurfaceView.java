/*
 * Stand-in for the cocos2d-x engine's Cocos2dxGLSurfaceView: a plain GLSurfaceView. The engine's
 * renderer is not part of this repo, so nothing is drawn into it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}
}
