// Stand-in for AndEngine's PathModifier: moves an entity through the points of a path at an even
// speed over the duration, and reports each waypoint it reaches.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class PathModifier extends DurationEntityModifier {
	public interface IPathModifierListener {
		public void onWaypointPassed(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex);
	}

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mSize;

		public Path(final int pLength) {
			mCoordinatesX = new float[pLength];
			mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mCoordinatesX[mSize] = pX;
			mCoordinatesY[mSize] = pY;
			mSize++;
			return this;
		}

		public int getSize() {
			return mSize;
		}

		public float[] getCoordinatesX() {
			return mCoordinatesX;
		}

		public float[] getCoordinatesY() {
			return mCoordinatesY;
		}

		private float getSegmentLength(final int pIndex) {
			return (float) Math.hypot(mCoordinatesX[pIndex + 1] - mCoordinatesX[pIndex],
					mCoordinatesY[pIndex + 1] - mCoordinatesY[pIndex]);
		}

		/** The distance along all points. */
		public float getLength() {
			float length = 0;
			for (int i = 0; i < mSize - 1; i++) {
				length += getSegmentLength(i);
			}
			return length;
		}
	}

	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private int mNextWaypointIndex;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener,
			final IPathModifierListener pPathModifierListener) {
		// No check on the path's size: a one-point path runs here and holds the entity on that
		// point, while AndEngine's PathModifier throws IllegalArgumentException for a path of
		// fewer than two waypoints.
		super(pDuration, pEntityModifierListener, EaseLinear.getInstance());
		mPath = pPath;
		mPathModifierListener = pPathModifierListener;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		final Path path = mPath;
		final float distance = pPercentage * path.getLength();
		float passed = 0;
		int segment = 0;
		while (segment < path.mSize - 1 && passed + path.getSegmentLength(segment) < distance) {
			passed += path.getSegmentLength(segment++);
		}
		final int waypoint = pPercentage >= 1 ? path.mSize - 1 : segment;
		if (waypoint == path.mSize - 1) {
			pEntity.setPosition(path.mCoordinatesX[waypoint], path.mCoordinatesY[waypoint]);
		} else {
			final float segmentLength = path.getSegmentLength(segment);
			final float fraction = segmentLength == 0 ? 0 : (distance - passed) / segmentLength;
			pEntity.setPosition(path.mCoordinatesX[segment] + (path.mCoordinatesX[segment + 1] - path.mCoordinatesX[segment]) * fraction,
					path.mCoordinatesY[segment] + (path.mCoordinatesY[segment + 1] - path.mCoordinatesY[segment]) * fraction);
		}
		while (mNextWaypointIndex <= waypoint) {
			if (mPathModifierListener != null) {
				mPathModifierListener.onWaypointPassed(this, pEntity, mNextWaypointIndex);
			}
			mNextWaypointIndex++;
		}
	}
}
