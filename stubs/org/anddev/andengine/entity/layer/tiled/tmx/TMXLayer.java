// Stand-in for AndEngine's TMXLayer: an entity holding a grid of tiles. Nothing is drawn.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.shape.RectangularShape;

public class TMXLayer extends RectangularShape {
	private final TMXTile[][] mTMXTiles;
	private final int mTileWidth;
	private final int mTileHeight;
	private final TMXProperties<TMXProperty> mTMXLayerProperties = new TMXProperties<TMXProperty>();

	/**
	 * Built from sizes with a grid of fresh tiles; AndEngine's TMXLayer is read from a layer of a
	 * TMX map.
	 */
	public TMXLayer(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		super(0, 0, pTileColumns * pTileWidth, pTileRows * pTileHeight);
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTMXTiles = new TMXTile[pTileRows][pTileColumns];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				mTMXTiles[row][column] = new TMXTile(column, row, pTileWidth, pTileHeight);
			}
		}
	}

	public int getTileColumns() {
		return mTMXTiles[0].length;
	}

	public int getTileRows() {
		return mTMXTiles.length;
	}

	public TMXTile getTMXTile(final int pTileColumn, final int pTileRow) {
		return mTMXTiles[pTileRow][pTileColumn];
	}

	/** The tile under a scene point, or null off the layer. */
	public TMXTile getTMXTileAt(final float pX, final float pY) {
		final float[] origin = convertLocalToSceneCoordinates(0, 0);
		final float x = pX - origin[0];
		final float y = pY - origin[1];
		if (x < 0 || y < 0 || x >= mWidth || y >= mHeight) {
			return null;
		}
		return getTMXTile((int) (x / mTileWidth), (int) (y / mTileHeight));
	}

	public TMXProperties<TMXProperty> getTMXLayerProperties() {
		return mTMXLayerProperties;
	}
}
