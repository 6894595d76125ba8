// Stand-in for AndEngine's TextureManager: nothing is uploaded, so loading keeps nothing.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final Texture pTexture) {
	}

	public void loadTextures(final Texture... pTextures) {
	}
}
