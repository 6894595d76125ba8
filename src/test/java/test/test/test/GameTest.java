/*
 * Robolectric tests that start the Game activity and check map loading, tap walking, the digital
 * pad, tile animation, map exits and loading in the background. setUp puts Game's static fields
 * back, start picks a control mode and waits out the first map's load, and Touch delivers taps in
 * scene coordinates, taking tiles as 32 pixels square.
 */
package test.test.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Game mGame;

	/** Game keeps its state in static fields: each test starts as a fresh process would. */
	@Before
	public void setUp() {
		// Each AsyncTask's background work runs at once on the thread that starts it; the last
		// test replaces this executor to hold that work back.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Game.mCurrentMapIndex = 0;
		Game.mLinkIndex = 0;
		Game.playerSpawnDirection = 0;
		Game.mLargeTMXIndex = 1000;
		Game.isWalking = false;
		Game.mTMXTiledMap = null;
		Game.MapIsLoading = false;
		Game.UpdateTiles = false;
	}

	/**
	 * 1500 ms lets the first map load and fade in, as the first test checks.
	 */
	private void start(final boolean pTouchEnabled) {
		Options.TouchEnabled = pTouchEnabled;
		Options.DigitalControlEnabled = !pTouchEnabled;
		mGame = Robolectric.setupActivity(Game.class);
		run(1500);
	}

	/**
	 * Moves the paused main looper's clock on and runs every task due by then; this is how game
	 * time passes in these tests.
	 */
	private static void run(final long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	private void touch(final int pAction, final float pX, final float pY) {
		Touch.at(mGame, Game.mBoundChaseCamera, pAction, pX, pY);
	}

	private void tapTile(final int pColumn, final int pRow) {
		// Aims at the tile's centre: tile 11, 5 gives 368, 176.
		Touch.tap(mGame, Game.mBoundChaseCamera, pColumn * 32 + 16, pRow * 32 + 16);
	}

	private static void assertPlayerOnTile(final int pColumn, final int pRow) {
		assertEquals(pColumn * 32, Game.player.getX(), 0);
		assertEquals(pRow * 32, Game.player.getY(), 0);
	}

	@Test
	public void mapZeroLoadsWithTheTopLayerAboveThePlayerAndFadesIn() {
		start(true);
		assertEquals(Game.TMXMapLayer, Game.mScene.getChild(0));
		assertEquals(Game.mAnimateLayer, Game.mScene.getChild(1));
		assertEquals(Game.player, Game.mScene.getChild(2));
		assertEquals(Game.mTopLayer, Game.mScene.getChild(3));
		assertPlayerOnTile(5, 5);
		assertTrue(Game.player.isVisible());
		assertEquals(0, Game.FadeScreen.getAlpha(), 0);
		assertFalse(Game.MapIsLoading);
	}

	@Test
	public void tapWalksAroundTheWallToTheTappedTile() {
		start(true);
		// 8, 5 on the straight line is a Collide tile, as the next test shows, so the path has to
		// bend round it.
		tapTile(11, 5);
		run(100);
		assertTrue(Game.isWalking);
		for (int i = 0; i < Game.A_path.getLength(); i++) {
			assertFalse(Game.CollideTiles.contains(Game.TMXMapLayer.getTMXTile(Game.A_path.getTileColumn(i), Game.A_path.getTileRow(i))));
		}
		run(4000);
		assertPlayerOnTile(11, 5);
	}

	@Test
	public void tapOnACollideTileMovesNothingAndTheNextTapWalks() {
		start(true);
		// No path reaches a Collide tile; the second tap walking shows taps are taken again
		// afterwards.
		tapTile(8, 5);
		run(500);
		assertPlayerOnTile(5, 5);
		tapTile(6, 5);
		run(500);
		assertPlayerOnTile(6, 5);
	}

	@Test
	public void digitalPadMovesOneTileAtATimeAndNotIntoTheWall() {
		start(false);
		// A point right of the pad's centre: held 200 ms it moves one tile, and the release zeroes
		// the pad.
		touch(MotionEvent.ACTION_DOWN, 120, 256);
		run(200);
		touch(MotionEvent.ACTION_UP, 120, 256);
		run(500);
		assertPlayerOnTile(6, 5);
		// Held 1.5 s the pad keeps stepping, but the player stops on 7, 5 before the Collide tile
		// at 8, 5.
		touch(MotionEvent.ACTION_DOWN, 120, 256);
		run(1500);
		assertPlayerOnTile(7, 5);
	}

	/** Both change in the same half-second timer call. */
	@Test
	public void tilesAnimateAndThePropertyTileUnderThePlayerSinks() {
		start(true);
		tapTile(3, 7);
		run(1500);
		final TMXTile water = Game.mAnimateLayer.getTMXTile(1, 1);
		final TMXTile flowers = Game.mAnimateLayer.getTMXTile(12, 8);
		final TMXTile sinking = Game.TMXMapLayer.getTMXTile(3, 7);
		final int[] cycle = { 3, 19, 35, 3, 19 };
		int at = water.getGlobalTileID() == 3 ? 0 : water.getGlobalTileID() == 19 ? 1 : 2;
		final int flowersAt = (flowers.getGlobalTileID() - 145) / 16;
		for (int step = 1; step <= 3; step++) {
			final int sinkingBefore = sinking.getGlobalTileID();
			// Waits in 16 ms ticks, 640 ms at most, for the half-second timer to change the water.
			for (int tick = 0; tick < 40 && water.getGlobalTileID() == cycle[at]; tick++) {
				run(16);
			}
			assertEquals(cycle[++at], water.getGlobalTileID());
			assertEquals(sinkingBefore - 1, sinking.getGlobalTileID());
			// The flowers advance one frame a step: from frame 2, step 1 gives 145 + 0 * 16 = 145.
			assertEquals(145 + (flowersAt + step) % 3 * 16, flowers.getGlobalTileID());
		}
	}

	@Test
	public void steppingOntoAnExitLoadsRouteBesideTheExitWithTheSameLink() {
		start(true);
		tapTile(10, 9);
		run(6000);
		assertEquals(1, Game.mCurrentMapIndex);
		assertPlayerOnTile(4, 1);
		assertFalse(Game.MapIsLoading);
	}

	/** The engine ticks while the first map still loads in the background. */
	@Test
	public void firstMapLoadsWhileTheEngineRuns() {
		final ArrayList<Runnable> background = new ArrayList<Runnable>();
		// Background work is only queued, so start and its 1.5 s of engine ticks pass before the
		// first map's load runs.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		start(true);
		background.get(0).run();
		run(1500);
		assertPlayerOnTile(5, 5);
	}
}
