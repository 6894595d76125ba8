// Stand-in for AndEngine's DigitalOnScreenControl: a pad in camera coordinates whose value (-1, 0
// or 1 on the pressed axis) is reported every interval. Nothing is drawn, so the knob is not kept.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * AndEngine's control is a HUD, which stays fixed to the camera; this plain Scene instead
 * subtracts the camera's corner from each touch itself.
 */
public class DigitalOnScreenControl extends Scene {
	public interface IOnScreenControlListener {
		public void onControlChange(final DigitalOnScreenControl pControl, final float pValueX, final float pValueY);
	}

	private final Camera mCamera;
	private final Sprite mControlBase;
	private float mValueX;
	private float mValueY;

	public DigitalOnScreenControl(final float pX, final float pY, final Camera pCamera,
			final TextureRegion pControlBaseTextureRegion, final TextureRegion pControlKnobTextureRegion,
			final float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener) {
		mCamera = pCamera;
		mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion);
		attachChild(mControlBase);
		registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pOnScreenControlListener.onControlChange(DigitalOnScreenControl.this,
						mValueX, mValueY);
			}
		}));
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX() - mCamera.getMinX();
		final float y = pSceneTouchEvent.getY() - mCamera.getMinY();
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || !mControlBase.contains(x, y)) {
			mValueX = 0;
			mValueY = 0;
			return false;
		}
		final float[] center = mControlBase.convertLocalToSceneCoordinates(
				mControlBase.getWidth() / 2, mControlBase.getHeight() / 2);
		final float deltaX = x - center[0];
		final float deltaY = y - center[1];
		final boolean horizontal = Math.abs(deltaX) > Math.abs(deltaY);
		mValueX = horizontal ? Math.signum(deltaX) : 0;
		mValueY = horizontal ? 0 : Math.signum(deltaY);
		return true;
	}
}
