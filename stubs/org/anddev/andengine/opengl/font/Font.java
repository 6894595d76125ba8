// Stand-in for AndEngine's Font: a typeface at a size, which measures text. Nothing is drawn, and
// the host has no native text engine, so the JDK's font engine measures the same font file.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import java.awt.font.FontRenderContext;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Typeface mTypeface;
	private final java.awt.Font mMeasuredFont;
	private final FontRenderContext mFontRenderContext;

	public Font(final Texture pTexture, final Typeface pTypeface, final java.awt.Font pMeasuredFont, final boolean pAntiAlias) {
		mTypeface = pTypeface;
		mMeasuredFont = pMeasuredFont;
		mFontRenderContext = new FontRenderContext(null, pAntiAlias, true);
	}

	public float getStringWidth(final String pText) {
		return (float) mMeasuredFont.getStringBounds(pText, mFontRenderContext).getWidth();
	}

	public float getLineHeight() {
		return mMeasuredFont.getLineMetrics("", mFontRenderContext).getHeight();
	}
}
