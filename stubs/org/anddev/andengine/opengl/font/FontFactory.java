// Stand-in for AndEngine's FontFactory: fonts from typefaces in the assets.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		// Unchecked here; AndEngine throws IllegalStateException unless the path is empty or ends
		// with a slash.
		sAssetBasePath = pAssetBasePath;
	}

	/** The colour would tint the glyphs, which are not drawn. */
	public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), path),
					java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize), pAntiAlias);
		} catch (final IOException | FontFormatException e) {
			throw new IllegalArgumentException("Could not load font: " + path, e);
		}
	}
}
