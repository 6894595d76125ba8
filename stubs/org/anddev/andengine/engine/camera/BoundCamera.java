// Stand-in for AndEngine's BoundCamera: chases an entity and stays inside its bounds.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.entity.shape.RectangularShape;

public class BoundCamera extends Camera {
	private float mBoundsMinX;
	private float mBoundsMaxX;
	private float mBoundsMinY;
	private float mBoundsMaxY;
	private boolean mBoundsEnabled;
	private RectangularShape mChaseEntity;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsMinX, final float pBoundsMaxX, final float pBoundsMinY, final float pBoundsMaxY) {
		mBoundsMinX = pBoundsMinX;
		mBoundsMaxX = pBoundsMaxX;
		mBoundsMinY = pBoundsMinY;
		mBoundsMaxY = pBoundsMaxY;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	public void setChaseEntity(final RectangularShape pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		if (mBoundsEnabled) {
			// With bounds narrower than the camera this pins the left or top edge to the bounds'
			// minimum, where AndEngine's BoundCamera centres on the bounds.
			mMinX = Math.max(mBoundsMinX, Math.min(mMinX, mBoundsMaxX - getWidth()));
			mMinY = Math.max(mBoundsMinY, Math.min(mMinY, mBoundsMaxY - getHeight()));
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null) {
			final float[] center = mChaseEntity.convertLocalToSceneCoordinates(
					mChaseEntity.getWidth() / 2, mChaseEntity.getHeight() / 2);
			setCenter(center[0], center[1]);
		}
	}
}
