// Stand-in for AndEngine's TMXTile: a cell of a layer and its global tile id.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTile {
	private final int mTileColumn;
	private final int mTileRow;
	private final int mTileWidth;
	private final int mTileHeight;
	private int mGlobalTileID;

	public TMXTile(final int pTileColumn, final int pTileRow, final int pTileWidth, final int pTileHeight) {
		mTileColumn = pTileColumn;
		mTileRow = pTileRow;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
	}

	public int getTileColumn() {
		return mTileColumn;
	}

	public int getTileRow() {
		return mTileRow;
	}

	public int getTileX() {
		return mTileColumn * mTileWidth;
	}

	public int getTileY() {
		return mTileRow * mTileHeight;
	}

	public int getGlobalTileID() {
		return mGlobalTileID;
	}

	/** The map would give the tile's texture region, which the stand-in does not draw. */
	public void setGlobalTileID(final TMXTiledMap pTMXTiledMap, final int pGlobalTileID) {
		mGlobalTileID = pGlobalTileID;
	}
}
