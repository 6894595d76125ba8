/*
 * Runs the game activity. BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene in
 * that order, so the camera, textures and regions exist before the scene uses them. The scene then
 * drives play through two paths. A per-frame update handler tracks the tile under the player and
 * calls TMXMapUpdater.updateTMXMap. A half-second timer calls doProperty1 and doTileAnimations.
 * Touches start walks through UI.walkTo. All game state sits in protected static fields, so other
 * classes in this package can reach it, and MapIsLoading stops the update, timer and touch paths
 * while it is true.
 */
package test.test.test;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.opengl.GLU;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.camera.hud.controls.DigitalOnScreenControl;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.path.Path;
import org.anddev.andengine.util.path.astar.AStarPathFinder;

/***
 * 
 * This is the main engine for the game driver, this is where we control our
 * scenes, get through our levels and add entities.
 * 
 */

public class Game extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	// /////////////////////////////////////////////////
	// Finals
	// /////////////////////////////////////////////////
	protected static final int CAMERA_WIDTH = 480;
	/**
	 * The 480 by 320 view sets the camera bounds and the 3:2 ratio that RatioResolutionPolicy
	 * keeps on any screen.
	 */
	protected static final int CAMERA_HEIGHT = 320;
	protected static final int TILE_WIDTH = 32;
	protected static final int TILE_HEIGHT = 32;
	protected static final float DIGITAL_SPEED = 0.15f;
	protected static final float TOUCH_SPEED = 0.25f;
	protected static final float TILE_ANIMATION_SPEED = 0.5f;

	// /////////////////////////////////////////////////
	// Quest Specific Data
	// /////////////////////////////////////////////////
	protected static TMXTiledMap mTMXTiledMap;
	protected static TiledTextureRegion mPlayerTextureRegion;
	/**
	 * Every scene path checks this flag first: onUpdate, the timer callback and onSceneTouchEvent
	 * all skip map work while it is true.
	 */
	protected static boolean MapIsLoading = false;
	protected static int mCurrentMapIndex;
	/**
	 * These are three frame durations in milliseconds, so one full cycle of a three-frame
	 * animation takes 600 ms.
	 */
	protected static final long[] ANIMATE_DURATION = new long[] { 200, 200, 200 };

	// //////////////////////////////////////////
	// Players hero info
	// /////////////////////////////////////////////////
	protected static float[] playerFootCordinates;
	protected static TMXTile playerLocationTile;

	protected static int playerSpawnDirection = 0;
	protected static List<TMXTile> playerSpawnTiles;
	protected static AnimatedSprite player;

	protected static float InitialplayerSpawnX = 160;
	protected static float InitialplayerSpawnY = 160;

	protected static boolean EnableBounds = true;

	protected static boolean isWalking = false;
	/**
	 * While this is false, onUpdate does not refresh playerLocationTile, so the timer passes a
	 * stale value to doProperty1, or null if it was never set.
	 */
	protected static boolean UpdateTiles = false;

	// /////////////////////////////////////////////////
	// Camera and Scene Info
	// /////////////////////////////////////////////////
	protected static int mLargeTMXIndex = 1000;
	protected static Scene mScene;

	protected static BoundCamera mBoundChaseCamera;
	protected static TMXLayer mTopLayer;
	protected static TMXLayer mAnimateLayer;
	protected static TMXTiledMap mLargeTMXMap;
	protected static TMXLayer TMXMapLayer;
	protected static List<TMXTile> animatedTiles;

	protected static TMXLoader tmxLoader;

	// /////////////////////////////////////////////////
	// Context
	// /////////////////////////////////////////////////
	protected static Context mContext;

	// /////////////////////////////////////////////////
	// Game data
	// /////////////////////////////////////////////////
	protected static boolean AssetsAttached = false;
	protected static int ObjectX;
	protected static int ObjectY;
	protected static int ObjectWidth;
	protected static int ObjectHeight;
	/**
	 * A walk can only start while this is true; onSceneTouchEvent clears it, so later taps are
	 * ignored until it is set true again.
	 */
	protected static boolean TouchOnce;
	protected static ArrayList<Integer> LinkNumber;
	protected static int mLinkIndex = 0;
	protected static List<TMXTile> CollideTiles;
	protected static List<TMXTile> ExitTiles;
	protected static List<TMXTile> propertyTiles;
	protected static ArrayList<Integer> MapNumber;
	protected static Sprite FadeScreen;

	// /////////////////////////////////////////////////
	// Pathfinding Data
	// /////////////////////////////////////////////////
	protected static AStarPathFinder<TMXLayer> finder;
	protected static Path A_path;
	protected static int mWaypointIndex = 0;
	protected static IEntityModifier mPathTemp;

	protected static PathModifier.Path mCurrentPath;
	protected static PathModifier mMoveModifier;

	protected static ArrayList<Integer> propertyIndex;

	// /////////////////////////////////////////////////
	// DPADS
	// /////////////////////////////////////////////////
	protected static DigitalOnScreenControl mDigitalOnScreenControl;
	protected static Texture mOnScreenControlTexture;
	protected static TextureRegion mOnScreenControlBaseTextureRegion;
	protected static TextureRegion mOnScreenControlKnobTextureRegion;
	private Texture mTexturePlayer;

	private Texture FadeTexture;
	private TextureRegion FadeTextureRegion;

	// /////////////////////////////////////////////////
	// On Load Engine
	// /////////////////////////////////////////////////
	@Override
	public Engine onLoadEngine() {
		// The projection is reset and then built with the top edge at getMinY and the bottom edge
		// at getMaxY, so y grows downward. For bounds 0..480 by 0..320 it gives left 0, right 480,
		// bottom 320, top 0. The int casts drop any fractional part of the camera bounds.
		mBoundChaseCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT) {
			@Override
			public void onApplySceneMatrix(final GL10 pGL) {
				GLHelper.setProjectionIdentityMatrix(pGL);
				GLU.gluOrtho2D(pGL, (int) this.getMinX(), (int) this.getMaxX(),
						(int) this.getMaxY(), (int) this.getMinY());
			}
		};
		mContext = getApplicationContext();
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mBoundChaseCamera);
		// Touch events are delivered on the update thread, so onSceneTouchEvent never runs at the
		// same time as the update handler and timer that share these static fields.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		return new Engine(engineOptions);
	}

	// /////////////////////////////////////////////////
	// On Load Resources
	// /////////////////////////////////////////////////
	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		// The base and knob images share one 256x128 texture, with the base at x 0 and the knob at
		// x 128, so each image must fit in its 128-pixel half.
		mOnScreenControlTexture = new Texture(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mOnScreenControlBaseTextureRegion = TextureRegionFactory
				.createFromAsset(mOnScreenControlTexture, this,
						"onscreen_control_base.png", 0, 0);
		mOnScreenControlKnobTextureRegion = TextureRegionFactory
				.createFromAsset(mOnScreenControlTexture, this,
						"onscreen_control_knob.png", 128, 0);
		this.mTexturePlayer = new Texture(128, 128,
				TextureOptions.DEFAULT);
		// hero.png is cut into 3 columns by 4 rows, giving 12 animation frames inside the 128x128
		// texture.
		mPlayerTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mTexturePlayer, this, "hero.png", 0, 0, 3, 4);
		this.FadeTexture = new Texture(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.FadeTextureRegion = TextureRegionFactory.createFromAsset(
				this.FadeTexture, this.getApplicationContext(),
				"FadeBackground.png", 0, 0);

		// The regions above can only be drawn after their textures have been loaded here.
		this.mEngine.getTextureManager().loadTextures(this.mTexturePlayer,
				mOnScreenControlTexture, this.FadeTexture);
	}

	// /////////////////////////////////////////////////
	// On Load Scene
	// /////////////////////////////////////////////////
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		mScene = new Scene();
		mScene.setBackground(new ColorBackground(0.0f, 0.0f, 0.0f));
		// NEAREST filtering keeps map tiles from blending with neighbouring pixels; no
		// tile-created listener is passed.
		tmxLoader = new TMXLoader(this, this.mEngine.getTextureManager(),
				TextureOptions.NEAREST, null);
		FadeScreen = new Sprite(0, 0, FadeTextureRegion);

		// Loading up initial map
		TMXMapUpdater.loadAndAttachAssets(0);

		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (UpdateTiles == true) {
					playerFootCordinates = player.convertLocalToSceneCoordinates(16,16);
					playerLocationTile = TMXMapLayer.getTMXTileAt(playerFootCordinates[0]
							,playerFootCordinates[1]);
				}

				if (MapIsLoading == false) {
					// The first map property's value is read as the map index; for a value "3" the
					// index becomes 3. A non-numeric value throws NumberFormatException, and this
					// check runs on every frame while no map is loading.
					mCurrentMapIndex = Integer.parseInt(mTMXTiledMap
							.getTMXTiledMapProperties().get(0).getValue());
					TMXMapUpdater.updateTMXMap();
				}
			}

		});
		
		// The true argument makes the timer repeat, so the callback fires every 0.5 s rather than
		// once.
		mScene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
         {
		         @Override
		         public void onTimePassed(final TimerHandler pTimerHandler)
		         {
		        	 if(MapIsLoading == false) {
		        		 	TMXMapUpdater.doProperty1(playerLocationTile);
		        		 	TMXMapUpdater.doTileAnimations();
		        	 }
		         }
		 }));

		// The listener is attached only if touch is enabled when the scene is built; changing
		// Options.TouchEnabled later does not affect this scene.
		if (Options.TouchEnabled) {
			mScene.setOnSceneTouchListener(this);
		}

		return mScene;
	}

	// /////////////////////////////////////////////////
	// On Load Complete
	// /////////////////////////////////////////////////
	@Override
	public void onLoadComplete() {

	}

	// /////////////////////////////////////////////////
	// On Scene Touch Event
	// /////////////////////////////////////////////////
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		// Only action-down events strictly inside the current layer are accepted. Points exactly
		// at 0 or at the layer width or height are rejected. For a 640-wide layer, a tap at x 700
		// or x 0 falls through to false.
		if ((!MapIsLoading) && pSceneTouchEvent.isActionDown()
				&& (pSceneTouchEvent.getX() < TMXMapLayer.getWidth())
				&& (pSceneTouchEvent.getY() < TMXMapLayer.getHeight())
				&& (pSceneTouchEvent.getX() > 0)
				&& (pSceneTouchEvent.getY() > 0) && (TouchOnce == true)) {

			UI.walkTo(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), pScene);
			TouchOnce = false;
			return true;
		} else {
			// Returning false leaves the event unhandled for the scene.
			return false;
		}

	}
}
