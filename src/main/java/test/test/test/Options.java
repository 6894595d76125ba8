/*
 * An AndEngine activity that shows a landscape options screen. On it the player switches between
 * touch control and an on-screen digital control, or leaves with a Back label. The engine calls
 * onLoadEngine, onLoadResources and onLoadScene in that order: the camera and engine options come
 * first, then the font texture, then the scene that UIOptions and BackButton fill. The choice
 * lives in two public static flags that TMXMapUpdater reads when it fades and builds its UI. Each
 * label is a MultiStateText whose handler tints it green while the finger is over it and acts only
 * when the finger lifts inside it.
 */
package test.test.test;

import android.graphics.Color;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import test.test.R;

public class Options extends BaseGameActivity{
	
	/**
	 * Also the row height in UIOptions: each option row is pushed down by OptionNumber * FONT_SIZE
	 * pixels.
	 */
	private static final int FONT_SIZE = 52;
	/**
	 * The 720x480 camera fixes a 3:2 ratio, and RatioResolutionPolicy keeps that ratio on any
	 * screen.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * The states passed to setState, with the values of MultiStateText's DEFAULT and ACTIVE.
	 */
	protected static final int RELEASED = 0;
    protected static final int PRESSED = 1;

    private Camera mCamera;
    
    /**
     * Static, so the choice outlives this activity. The two toggle handlers always set it to the
     * opposite of DigitalControlEnabled, which starts as false.
     */
    public static boolean TouchEnabled = true;
    public static boolean DigitalControlEnabled;
    
    private Scene scene ;
    
    private MultiStateText DigText;
    private MultiStateText TouchText;
    private MultiStateText BackText;

	
	private Font mFont;
	private Texture mFontTexture;

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),this.mCamera);
		// Touch events are handled on the update thread, so the handlers that detach, attach and
		// re-register labels run between engine updates.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// All glyphs of the size-52 font must fit in this 256x256 texture.
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "Zrnic.ttf", FONT_SIZE, true, Color.WHITE);
		// Both the texture and the font must be loaded into their managers before any Text can
		// draw with mFont.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		scene = new Scene();
		scene.setBackground(new ColorBackground(0.0f,0.0f,0.0f));
		// Option row 0 starts at x=45, y=120, and the Back label sits at x=45, y=360.
		UIOptions(45,120,0);
		BackButton(45);
		// With binding, a touch that began on a label keeps reaching it after the finger slides
		// off. That is why ACTION_MOVE and ACTION_UP outside the label still arrive and can reset
		// its colour.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}
	
	private void UIOptions(int OptionX,int OptionY , int OptionNumber){
		// Example: OptionY 120 with OptionNumber 0 gives row 120, and OptionNumber 1 would give
		// 172.
		final int OptionRow = OptionY +  (OptionNumber * FONT_SIZE);
		final Text Control = new Text(OptionX,OptionRow,mFont,"Control Options:");
		
		// The value column sits at OptionX * 12, which is 45 * 12 = 540 px, on the same row as the
		// "Control Options:" caption.
		DigText = new MultiStateText(OptionX * 12,OptionRow,mFont,"Digital") {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setState(PRESSED);
					DigText.setColor(0.0f,1.0f,0.0f);
					break;
				case TouchEvent.ACTION_UP:
					this.setState(RELEASED);
					DigText.setColor(1.0f,1.0f,1.0f);
					// Lifting the finger outside the label cancels the press: the label is only
					// recoloured and nothing switches.
					if (!(this.isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY))) {
						// The swap moves both the attached label and the registered touch area to
						// the other label at the same spot, so only the visible label can be
						// touched.
						scene.detachChild(DigText);
						scene.attachChild(TouchText);
						DigitalControlEnabled = false;
						TouchEnabled = true;
						scene.unregisterTouchArea(this);
						scene.registerTouchArea(TouchText);
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (this.isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY)) {
						DigText.setColor(1.0f,1.0f,1.0f);
					}
					else{
						DigText.setColor(0.0f,1.0f,0.0f);
					}
					break;
				}

				return true;
			}
		};
		
		// Mirrors DigText: a release inside switches to digital control and shows the "Digital"
		// label in the same place.
		TouchText = new MultiStateText(OptionX * 12,OptionRow,mFont,"Touch") {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setState(PRESSED);
					TouchText.setColor(0.0f,1.0f,0.0f);
					break;
				case TouchEvent.ACTION_UP:
					this.setState(RELEASED);
					TouchText.setColor(1.0f,1.0f,1.0f);
					if (!(this.isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY))) {
						scene.detachChild(TouchText);
						scene.attachChild(DigText);
						DigitalControlEnabled = true;
						TouchEnabled = false;
						scene.unregisterTouchArea(this);
						scene.registerTouchArea(DigText);
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (this.isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY)) {
						TouchText.setColor(1.0f,1.0f,1.0f);
					}
					else{
						TouchText.setColor(0.0f,1.0f,0.0f);
					}
					break;
				}

				return true;
			}
		};
		
		scene.attachChild(Control);
		
		// Touch is on at the start, so its label shows; if both were true, both labels would be
		// attached at the same spot.
		if(TouchEnabled){
			scene.attachChild(TouchText);
			scene.registerTouchArea(TouchText);
		}
		if(DigitalControlEnabled){
			scene.attachChild(DigText);
			scene.registerTouchArea(DigText);
		}
	}
	private void BackButton(int OptionX){
		BackText = new MultiStateText(OptionX,360.0f,mFont,"Back") {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setState(PRESSED);
					BackText.setColor(0.0f,1.0f,0.0f);
					break;
				case TouchEvent.ACTION_UP:
					this.setState(RELEASED);
					BackText.setColor(1.0f,1.0f,1.0f);
					if (!(this.isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY))) {
						// Closes only this activity; onPause then sets the slide-out animation.
						Options.this.finish();
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (this.isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY)) {
						BackText.setColor(1.0f,1.0f,1.0f);
					}
					else{
						BackText.setColor(0.0f,1.0f,0.0f);
					}
					break;
				}

				return true;
			}
		};
		scene.attachChild(BackText);
		scene.registerTouchArea(BackText);
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Called after super.onPause, it sets the push-right animation for the transition away
		// from this activity.
		overridePendingTransition( R.anim.push_right_in, R.anim.push_right_out );
	}

	/**
	 * Nothing is needed once loading completes; the scene is already fully built in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}    
  
	
}
