/*
 * Robolectric tests of the Options activity: a press on the mode label turns it green, a release
 * on it swaps between Touch and Digital and sets the two static flags to match, a release
 * elsewhere changes nothing, and the back item finishes the activity.
 */
package test.test.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * Touch only reads this camera's corner and size to scale scene points onto the engine's view.
	 */
	private static final Camera CAMERA = new Camera(0, 0, 720, 480);

	private Options mOptions;

	@Before
	public void setUp() {
		// The flags are static, so each test resets them to start in Touch mode.
		Options.TouchEnabled = true;
		Options.DigitalControlEnabled = false;
		mOptions = Robolectric.setupActivity(Options.class);
	}

	/** The label at x 540 that shows the mode. */
	private Text modeLabel() {
		final Scene scene = mOptions.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			final Entity child = scene.getChild(i);
			// With no label at x 540 this gives null, so the caller's next call throws.
			if (child.getX() == 540) {
				return (Text) child;
			}
		}
		return null;
	}

	private void touch(final int pAction, final float pX) {
		// Every touch is at y 140, level with the label.
		Touch.at(mOptions, CAMERA, pAction, pX, 140);
	}

	@Test
	public void releasingOnTheLabelSwapsTheMode() {
		assertEquals("Touch", modeLabel().getText());
		touch(MotionEvent.ACTION_DOWN, 560);
		assertEquals(0, modeLabel().getRed(), 0);
		assertEquals(1, modeLabel().getGreen(), 0);
		touch(MotionEvent.ACTION_UP, 560);
		assertEquals("Digital", modeLabel().getText());
		assertTrue(Options.DigitalControlEnabled);
		assertFalse(Options.TouchEnabled);

		// The touch area moved to the Digital label, so the next tap swaps back.
		Touch.tap(mOptions, CAMERA, 560, 140);
		assertEquals("Touch", modeLabel().getText());
		assertTrue(Options.TouchEnabled);
		assertFalse(Options.DigitalControlEnabled);
	}

	@Test
	public void releasingOffTheLabelChangesNothing() {
		touch(MotionEvent.ACTION_DOWN, 560);
		touch(MotionEvent.ACTION_MOVE, 700);
		// Dragging off the label drops its pressed green; red is back at 1.
		assertEquals(1, modeLabel().getRed(), 0);
		touch(MotionEvent.ACTION_UP, 700);
		assertEquals("Touch", modeLabel().getText());
		assertTrue(Options.TouchEnabled);
		assertFalse(Options.DigitalControlEnabled);
	}

	@Test
	public void backFinishesOptions() {
		Touch.tap(mOptions, CAMERA, 60, 380);
		assertTrue(mOptions.isFinishing());
	}
}
