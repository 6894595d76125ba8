// Stand-in for AndEngine's AStarPathFinder: a 4-way A* over a tiled map, each step costing one.
package org.anddev.andengine.util.path.astar;

import java.util.Arrays;
import java.util.PriorityQueue;

import org.anddev.andengine.util.path.ITiledMap;
import org.anddev.andengine.util.path.Path;

public class AStarPathFinder<T> {
	private static final int[][] STEPS = { { 0, 1 }, { -1, 0 }, { 1, 0 }, { 0, -1 } };

	private final ITiledMap<T> mTiledMap;

	/**
	 * AndEngine's finder also takes a maximum search depth and gives up on paths longer than that;
	 * this stub has no such limit and may search the whole map.
	 */
	public AStarPathFinder(final ITiledMap<T> pTiledMap) {
		mTiledMap = pTiledMap;
	}

	/** The tiles from start to goal, or null when the goal is off the map, blocked or out of reach. */
	public Path findPath(final T pEntity, final int pFromTileColumn, final int pFromTileRow, final int pToTileColumn, final int pToTileRow) {
		final int columns = mTiledMap.getTileColumns();
		final int rows = mTiledMap.getTileRows();
		if (pToTileColumn < 0 || pToTileRow < 0 || pToTileColumn >= columns || pToTileRow >= rows
				|| mTiledMap.isTileBlocked(pEntity, pToTileColumn, pToTileRow)) {
			return null;
		}
		final int[] cost = new int[columns * rows];
		final int[] parent = new int[columns * rows];
		final boolean[] closed = new boolean[columns * rows];
		Arrays.fill(cost, Integer.MAX_VALUE);
		final int start = pFromTileRow * columns + pFromTileColumn;
		final int goal = pToTileRow * columns + pToTileColumn;
		cost[start] = 0;
		final PriorityQueue<int[]> open = new PriorityQueue<int[]>((a, b) -> Integer.compare(a[1], b[1]));
		open.add(new int[] { start, 0 });
		while (!open.isEmpty() && !closed[goal]) {
			final int current = open.poll()[0];
			if (closed[current]) {
				continue;
			}
			closed[current] = true;
			for (final int[] step : STEPS) {
				final int column = current % columns + step[0];
				final int row = current / columns + step[1];
				if (column < 0 || row < 0 || column >= columns || row >= rows
						|| mTiledMap.isTileBlocked(pEntity, column, row)) {
					continue;
				}
				final int next = row * columns + column;
				if (cost[current] + 1 < cost[next]) {
					cost[next] = cost[current] + 1;
					parent[next] = current;
					open.add(new int[] { next, cost[next] + Math.abs(pToTileColumn - column) + Math.abs(pToTileRow - row) });
				}
			}
		}
		if (!closed[goal]) {
			return null;
		}
		final Path path = new Path(cost[goal] + 1);
		for (int index = goal, i = cost[goal]; i >= 0; index = parent[index], i--) {
			path.set(i, index % columns, index / columns);
		}
		return path;
	}
}
