// Stand-in for AndEngine's FontManager: nothing is uploaded, so loading keeps nothing.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
