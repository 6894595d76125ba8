/*
 * Robolectric tests of the MainMenu activity: its menu scene holds three item shapes, each with
 * its Text as first child, and taps at their centres, sent through Touch on the menu's camera,
 * should start Game or Options or finish the menu.
 */
package test.test.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * JUnit makes a new test object for each test, so each test gets its own activity.
	 */
	private final MainMenu mMainMenu = Robolectric.setupActivity(MainMenu.class);

	private RectangularShape item(final int pIndex) {
		return (RectangularShape) mMainMenu.mMenuScene.getChild(pIndex);
	}

	private void tapItem(final int pIndex) {
		// The item's centre in scene coordinates, which is what Touch expects.
		final float[] center = item(pIndex).convertLocalToSceneCoordinates(item(pIndex).getWidth() / 2, item(pIndex).getHeight() / 2);
		Touch.tap(mMainMenu, mMainMenu.mCamera, center[0], center[1]);
	}

	@Test
	public void showsTheThreeItemsInBlackAndPressedItemInRed() {
		assertEquals(3, mMainMenu.mMenuScene.getChildCount());
		final String[] texts = { "Game1", "Options", "Quit" };
		for (int i = 0; i < 3; i++) {
			final Text text = (Text) item(i).getChild(0);
			assertEquals(texts[i], text.getText());
			assertEquals(0, text.getRed(), 0);
		}
		// A press alone, at 10, 10 inside the Options item, already turns its text red: red 1,
		// green 0.
		final float[] center = item(1).convertLocalToSceneCoordinates(10, 10);
		Touch.at(mMainMenu, mMainMenu.mCamera, MotionEvent.ACTION_DOWN, center[0], center[1]);
		final Entity pressed = item(1).getChild(0);
		assertEquals(1, pressed.getRed(), 0);
		assertEquals(0, pressed.getGreen(), 0);
	}

	@Test
	public void game1StartsGameAndOptionsStartsOptions() {
		tapItem(0);
		// Each call takes the next started intent in order, so the second call sees the Options
		// one.
		Intent started = shadowOf(mMainMenu).getNextStartedActivity();
		assertEquals(Game.class.getName(), started.getComponent().getClassName());
		tapItem(1);
		started = shadowOf(mMainMenu).getNextStartedActivity();
		assertEquals(Options.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void quitFinishesTheMenu() {
		tapItem(2);
		assertTrue(mMainMenu.isFinishing());
	}
}
