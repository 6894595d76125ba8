/*
 * An AndEngine activity that shows a three-item text menu over a white scene and routes taps to
 * other activities. The engine calls onLoadEngine, then onLoadResources, then onLoadScene, and
 * each step depends on the one before: createMenuScene needs mCamera from the first and mFont from
 * the second. A tap reaches onMenuItemClicked, which dispatches on the item ID. It starts Game or
 * Options, or closes the activity.
 */
package test.test.test;

import android.content.Intent;
import android.graphics.Color;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import test.test.R;

public class MainMenu extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	protected static final int MENU_GAME1 = 0;
	/**
	 * The IDs work out to 0, 3 and 4; they must stay distinct because onMenuItemClicked switches
	 * on them.
	 */
	protected static final int MENU_OPTIONS = MENU_GAME1 + 3;
	protected static final int MENU_QUIT = MENU_OPTIONS + 1;

	// ===========================================================
	// Fields
	// ===========================================================

	protected Camera mCamera;

	protected Scene mMainScene;

	private Texture mFontTexture;
	private Font mFont;

	protected MenuScene mMenuScene;

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, MainMenu.CAMERA_WIDTH, MainMenu.CAMERA_HEIGHT);
		// The ratio policy keeps the 720:480 (3:2) aspect ratio on any screen, and true requests
		// fullscreen landscape.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
				MainMenu.CAMERA_WIDTH, MainMenu.CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// The 52-pixel font's glyphs are rendered into this 256x256 texture.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Zrnic.ttf", 52, true, Color.WHITE);

		// Both texture and font must be registered with the engine's managers before any text item
		// using mFont can be drawn.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mMenuScene = this.createMenuScene();

		this.mMainScene = new Scene();
		this.mMainScene.setBackground(new ColorBackground(1, 1, 1));
		// The menu is modal for updates and touches but not for drawing, so the white main scene
		// still renders behind it while only the menu receives input.
		this.mMainScene.setChildScene(this.mMenuScene, false, true, true);

		return this.mMainScene;
	}

	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	@SuppressWarnings("incomplete-switch")
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// The ID is the one given to each TextMenuItem in createMenuScene; returning false for
		// unknown IDs leaves the click unhandled.
		switch(pMenuItem.getID()) {
			case MENU_GAME1:
				startActivity(new Intent(this, Game.class));
				return true;
			
			case MENU_OPTIONS:
				startActivity(new Intent(this, Options.class));
				return true;
			case MENU_QUIT:
				MainMenu.this.finish();
				return true;
			default:
				return false;
		}
	}

	protected MenuScene createMenuScene() {

		final MenuScene menuScene = new MenuScene(this.mCamera);

		menuScene.setPosition(10, 10);
		
		// The decorator tints the text red (1,0,0) while selected and black (0,0,0) otherwise, so
		// it stays visible on the white background.
		final IMenuItem mainMapMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GAME1, this.mFont, "Game1"), 1.0f, 0, 0, 0, 0, 0);
		// Standard alpha blending lets the font's transparent pixels show the scene behind.
		mainMapMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(mainMapMenuItem);

		final IMenuItem optionsItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_OPTIONS, this.mFont, "Options"), 1.0f, 0, 0, 0, 0, 0);
		optionsItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(optionsItem);
		
		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_QUIT, this.mFont, "Quit"), 1.0f, 0, 0, 0, 0, 0);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);

		// buildAnimations must run after every item is added, because it lays out the items
		// already present.
		menuScene.buildAnimations();
		// Without its own background the menu lets the main scene's white background show through.
		menuScene.setBackgroundEnabled(false);

		// Registering this activity routes every item tap to onMenuItemClicked.
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	@Override
	 protected void onPause()
	 {
	         super.onPause();
	         // It is called after super.onPause so the slide-left animations apply to the
	         // transition out of this activity.
	         this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	 }
}
