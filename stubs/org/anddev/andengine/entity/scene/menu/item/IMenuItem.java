// Stand-in for AndEngine's IMenuItem.
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	public int getID();

	public void onSelected();

	public void onUnselected();

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction);
}
