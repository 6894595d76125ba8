// Stand-in for AndEngine's ColorBackground: nothing is drawn, so no colour is kept.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
