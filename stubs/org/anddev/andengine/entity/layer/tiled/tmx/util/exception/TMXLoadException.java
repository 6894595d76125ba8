// Stand-in for AndEngine's TMXLoadException: a map that could not be loaded.
package org.anddev.andengine.entity.layer.tiled.tmx.util.exception;

public class TMXLoadException extends Exception {
	public TMXLoadException(final String pAssetPath, final Throwable pCause) {
		super("Could not load TMX map: " + pAssetPath, pCause);
	}
}
