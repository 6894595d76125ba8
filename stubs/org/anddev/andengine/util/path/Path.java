// Stand-in for AndEngine's Path: the tiles of a found path, from start to goal.
package org.anddev.andengine.util.path;

public class Path {
	private final int[] mTileColumns;
	private final int[] mTileRows;

	public Path(final int pLength) {
		mTileColumns = new int[pLength];
		mTileRows = new int[pLength];
	}

	public int getLength() {
		return mTileColumns.length;
	}

	public int getTileColumn(final int pIndex) {
		return mTileColumns[pIndex];
	}

	public int getTileRow(final int pIndex) {
		return mTileRows[pIndex];
	}

	public void set(final int pIndex, final int pTileColumn, final int pTileRow) {
		mTileColumns[pIndex] = pTileColumn;
		mTileRows[pIndex] = pTileRow;
	}
}
