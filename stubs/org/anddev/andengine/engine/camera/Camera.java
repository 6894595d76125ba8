// Stand-in for AndEngine's Camera: the visible rectangle of the scene. Nothing is drawn.
package org.anddev.andengine.engine.camera;

import javax.microedition.khronos.opengles.GL10;

public class Camera {
	protected float mMinX;
	protected float mMinY;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMinY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getMinX() {
		return mMinX;
	}

	public float getMaxX() {
		return mMinX + mWidth;
	}

	public float getMinY() {
		return mMinY;
	}

	public float getMaxY() {
		return mMinY + mHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mMinX = pCenterX - mWidth / 2;
		mMinY = pCenterY - mHeight / 2;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	/** Called by a renderer, which the stand-in does not have. */
	public void onApplySceneMatrix(final GL10 pGL) {
	}
}
