/*
 * Test helper that turns a point in scene coordinates into a MotionEvent and dispatches it to the
 * first view in an activity's content.
 */
package test.test.test;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.engine.camera.Camera;

/** Touches an activity's view at a point in scene coordinates, as a finger would. */
final class Touch {
	static void at(final Activity pActivity, final Camera pCamera, final int pAction, final float pSceneX, final float pSceneY) {
		final View view = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		// Scene to view pixels by the camera's corner and size: with the camera at 0, 0 and 720
		// wide on a 1440-pixel view, scene x 560 becomes 1120.
		final float x = (pSceneX - pCamera.getMinX()) * view.getWidth() / pCamera.getWidth();
		final float y = (pSceneY - pCamera.getMinY()) * view.getHeight() / pCamera.getHeight();
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(final Activity pActivity, final Camera pCamera, final float pSceneX, final float pSceneY) {
		at(pActivity, pCamera, MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
		at(pActivity, pCamera, MotionEvent.ACTION_UP, pSceneX, pSceneY);
	}
}
