// Stand-in for AndEngine's ColorMenuItemDecorator: colours the item it holds by its selection.
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.RectangularShape;

public class ColorMenuItemDecorator extends RectangularShape implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float[] mSelectedColor;
	private final float[] mUnselectedColor;

	/** The item is a shape as well. */
	public ColorMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedRed, final float pSelectedGreen,
			final float pSelectedBlue, final float pUnselectedRed, final float pUnselectedGreen, final float pUnselectedBlue) {
		// The decorator is its own shape sized like the item, holding it as a child; AndEngine's
		// decorator forwards position and size calls to the item instead.
		super(0, 0, ((RectangularShape) pMenuItem).getWidth(), ((RectangularShape) pMenuItem).getHeight());
		mMenuItem = pMenuItem;
		mSelectedColor = new float[] { pSelectedRed, pSelectedGreen, pSelectedBlue };
		mUnselectedColor = new float[] { pUnselectedRed, pUnselectedGreen, pUnselectedBlue };
		attachChild((RectangularShape) pMenuItem);
		onUnselected();
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public void onSelected() {
		((RectangularShape) mMenuItem).setColor(mSelectedColor[0], mSelectedColor[1], mSelectedColor[2]);
		mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		((RectangularShape) mMenuItem).setColor(mUnselectedColor[0], mUnselectedColor[1], mUnselectedColor[2]);
		mMenuItem.onUnselected();
	}

	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mMenuItem.setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}
}
