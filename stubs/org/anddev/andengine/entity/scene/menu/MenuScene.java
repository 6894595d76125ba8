// Stand-in for AndEngine's MenuScene: items stacked in the camera's middle; pressing an item
// selects it, releasing on it calls the listener.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
				final float pMenuItemLocalX, final float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	/** Each item is a shape as well. */
	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild((RectangularShape) pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/**
	 * Items are placed at once, stacked with no gap and centred on the camera; AndEngine's
	 * buildAnimations hands layout to a menu animator, which by default also fades the items in.
	 */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem menuItem : mMenuItems) {
			height += ((RectangularShape) menuItem).getHeight();
		}
		float y = (mCamera.getHeight() - height) / 2;
		for (final IMenuItem menuItem : mMenuItems) {
			final RectangularShape shape = (RectangularShape) menuItem;
			shape.setPosition((mCamera.getWidth() - shape.getWidth()) / 2, y);
			y += shape.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		IMenuItem touchedMenuItem = null;
		for (final IMenuItem menuItem : mMenuItems) {
			if (((RectangularShape) menuItem).contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				touchedMenuItem = menuItem;
			}
		}
		final IMenuItem selectedMenuItem = mSelectedMenuItem;
		if (selectedMenuItem != null && (selectedMenuItem != touchedMenuItem || pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)) {
			selectedMenuItem.onUnselected();
			mSelectedMenuItem = null;
		}
		if (touchedMenuItem == null) {
			return false;
		}
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) {
			touchedMenuItem.onSelected();
			mSelectedMenuItem = touchedMenuItem;
			return true;
		}
		if (touchedMenuItem != selectedMenuItem || mOnMenuItemClickListener == null) {
			return false;
		}
		final float[] origin = ((RectangularShape) touchedMenuItem).convertLocalToSceneCoordinates(0, 0);
		return mOnMenuItemClickListener.onMenuItemClicked(this, touchedMenuItem,
				pSceneTouchEvent.getX() - origin[0], pSceneTouchEvent.getY() - origin[1]);
	}
}
