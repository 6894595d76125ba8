// Stand-in for AndEngine's TMXTiledMap: a map's properties, layers and object groups.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
	private final TMXProperties<TMXProperty> mTMXTiledMapProperties = new TMXProperties<TMXProperty>();
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	public TMXProperties<TMXProperty> getTMXTiledMapProperties() {
		return mTMXTiledMapProperties;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return mTMXObjectGroups;
	}
}
