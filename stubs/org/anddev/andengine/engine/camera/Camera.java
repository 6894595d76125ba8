// Stand-in for AndEngine's Camera: the visible rectangle of the scene. Nothing is drawn.
package org.anddev.andengine.engine.camera;

import javax.microedition.khronos.opengles.GL10;

public class Camera {
	protected float mMinX;
	protected float mMaxX;
	protected float mMinY;
	protected float mMaxY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMaxX = pX + pWidth;
		mMinY = pY;
		mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return mMinX;
	}

	public float getMaxX() {
		return mMaxX;
	}

	public float getMinY() {
		return mMinY;
	}

	public float getMaxY() {
		return mMaxY;
	}

	public float getWidth() {
		return mMaxX - mMinX;
	}

	public float getHeight() {
		return mMaxY - mMinY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float halfWidth = getWidth() / 2;
		final float halfHeight = getHeight() / 2;
		mMinX = pCenterX - halfWidth;
		mMaxX = pCenterX + halfWidth;
		mMinY = pCenterY - halfHeight;
		mMaxY = pCenterY + halfHeight;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	/** Called by a renderer, which the stand-in does not have. */
	public void onApplySceneMatrix(final GL10 pGL) {
	}
}
