package test.test.test;

import org.anddev.andengine.engine.camera.hud.controls.DigitalOnScreenControl;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.path.ITiledMap;
import org.anddev.andengine.util.path.astar.AStarPathFinder;

/**
 * Moves the player: along an A* path to a tapped tile, or a tile at a time with the digital pad.
 * Like TMXMapUpdater, it works on Game's static fields; an instance is the path finder's map.
 */
public class UI extends Game implements ITiledMap<TMXLayer> {

	/**
	 * Walks the player from its tile to the tile under pX, pY around the Collide tiles, replacing a
	 * walk under way. TouchOnce is set again when the walk ends, and when there is no path.
	 */
	public static void walkTo(final float pX, final float pY, final Scene pScene) {
		final float[] playerFoot = player.convertLocalToSceneCoordinates(TILE_WIDTH / 2, TILE_HEIGHT / 2);
		final TMXTile fromTile = TMXMapLayer.getTMXTileAt(playerFoot[0], playerFoot[1]);
		final TMXTile toTile = TMXMapLayer.getTMXTileAt(pX, pY);
		if (finder == null) {
			finder = new AStarPathFinder<TMXLayer>(new UI());
		}
		A_path = (fromTile == null || toTile == null) ? null : finder.findPath(TMXMapLayer,
				fromTile.getTileColumn(), fromTile.getTileRow(), toTile.getTileColumn(), toTile.getTileRow());
		if (A_path == null) {
			// Game's touch handler clears TouchOnce after this call, so an empty walk sets it again on
			// the next update. A walk under way goes on and sets it when it ends.
			if (!isWalking) {
				moveAlong(new PathModifier.Path(1).to(player.getX(), player.getY()), TOUCH_SPEED, true);
			}
			return;
		}
		// The walk starts where the player stands, which is between two tiles when a walk is
		// replaced.
		mCurrentPath = new PathModifier.Path(A_path.getLength() + 1).to(player.getX(), player.getY());
		for (int i = 0; i < A_path.getLength(); i++) {
			mCurrentPath.to(A_path.getTileColumn(i) * TILE_WIDTH, A_path.getTileRow(i) * TILE_HEIGHT);
		}
		moveAlong(mCurrentPath, TOUCH_SPEED, true);
	}

	/**
	 * Touch takes the first tap; the digital pad sits at the bottom left of the camera and stays
	 * frozen until fadeFromBlack ends the map's load.
	 */
	public static void GeneralUI(final boolean pTouchEnabled, final boolean pDigitalEnabled) {
		if (pTouchEnabled) {
			TouchOnce = true;
		}
		if (pDigitalEnabled) {
			mDigitalOnScreenControl = new DigitalOnScreenControl(0,
					CAMERA_HEIGHT - mOnScreenControlBaseTextureRegion.getHeight(), mBoundChaseCamera,
					mOnScreenControlBaseTextureRegion, mOnScreenControlKnobTextureRegion, 0.1f,
					new DigitalOnScreenControl.IOnScreenControlListener() {
						@Override
						public void onControlChange(final DigitalOnScreenControl pControl, final float pValueX, final float pValueY) {
							if (!isWalking && (pValueX != 0 || pValueY != 0)) {
								UI.step(pValueX, pValueY);
							}
						}
					});
			mDigitalOnScreenControl.setIgnoreUpdate(true);
			mScene.setChildScene(mDigitalOnScreenControl);
		}
	}

	private static void step(final float pValueX, final float pValueY) {
		final TMXTile nextTile = TMXMapLayer.getTMXTileAt(player.getX() + TILE_WIDTH / 2 + pValueX * TILE_WIDTH,
				player.getY() + TILE_HEIGHT / 2 + pValueY * TILE_HEIGHT);
		if (nextTile == null || CollideTiles.contains(nextTile)) {
			return;
		}
		mCurrentPath = new PathModifier.Path(2).to(player.getX(), player.getY()).to(nextTile.getTileX(), nextTile.getTileY());
		moveAlong(mCurrentPath, DIGITAL_SPEED, false);
	}

	private static void moveAlong(final PathModifier.Path pPath, final float pSecondsPerTile, final boolean pTouch) {
		mPathTemp = mMoveModifier;
		if (mPathTemp != null) {
			player.unregisterEntityModifier(mPathTemp);
		}
		isWalking = true;
		mMoveModifier = new PathModifier(pPath.getLength() / TILE_WIDTH * pSecondsPerTile, pPath,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					}

					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
						player.stopAnimation();
						isWalking = false;
						if (pTouch) {
							TouchOnce = true;
						}
					}
				}, new PathModifier.IPathModifierListener() {
					@Override
					public void onWaypointPassed(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
						mWaypointIndex = pWaypointIndex;
						if (pWaypointIndex + 1 < pPath.getSize()) {
							UI.animateTowards(pPath.getCoordinatesX()[pWaypointIndex + 1] - pPath.getCoordinatesX()[pWaypointIndex],
									pPath.getCoordinatesY()[pWaypointIndex + 1] - pPath.getCoordinatesY()[pWaypointIndex]);
						}
					}
				});
		player.registerEntityModifier(mMoveModifier);
	}

	/**
	 * The hero sheet has a row a direction: down, left, right, up.
	 */
	private static void animateTowards(final float pDeltaX, final float pDeltaY) {
		if (pDeltaX == 0 && pDeltaY == 0) {
			return;
		}
		final int row = Math.abs(pDeltaX) > Math.abs(pDeltaY) ? (pDeltaX > 0 ? 2 : 1) : (pDeltaY > 0 ? 0 : 3);
		final int firstTile = row * ANIMATE_DURATION.length;
		player.animate(ANIMATE_DURATION, firstTile, firstTile + ANIMATE_DURATION.length - 1, true);
	}

	@Override
	public int getTileColumns() {
		return TMXMapLayer.getTileColumns();
	}

	@Override
	public int getTileRows() {
		return TMXMapLayer.getTileRows();
	}

	@Override
	public boolean isTileBlocked(final TMXLayer pLayer, final int pTileColumn, final int pTileRow) {
		return CollideTiles.contains(pLayer.getTMXTile(pTileColumn, pTileRow));
	}
}
