// Stand-in for AndEngine's ITiledMap: the grid a path finder searches.
package org.anddev.andengine.util.path;

public interface ITiledMap<T> {
	public int getTileColumns();

	public int getTileRows();

	public boolean isTileBlocked(final T pEntity, final int pTileColumn, final int pTileRow);
}
