// Stand-in for AndEngine's TMXLoader: parses a TMX map (csv layers, object groups and properties
// in file order) from the assets. Nothing is drawn, so the tileset image is not read.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TMXLoader {
	public interface ITMXTilePropertiesListener {
	}

	/**
	 * Arguments are ignored and the listener is never called; AndEngine calls it for each tileset
	 * tile with properties.
	 */
	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions,
			final ITMXTilePropertiesListener pTMXTilePropertyListener) {
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			final TMXTiledMap map = new TMXTiledMap();
			int tileWidth = 0;
			int tileHeight = 0;
			TMXLayer layer = null;
			TMXObjectGroup group = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.END_TAG) {
					if (parser.getName().equals("layer")) {
						layer = null;
					} else if (parser.getName().equals("objectgroup")) {
						group = null;
					}
					continue;
				} else if (event != XmlPullParser.START_TAG) {
					continue;
				}
				switch (parser.getName()) {
					case "map":
						tileWidth = intAttribute(parser, "tilewidth");
						tileHeight = intAttribute(parser, "tileheight");
						break;
					case "layer":
						layer = new TMXLayer(intAttribute(parser, "width"), intAttribute(parser, "height"), tileWidth, tileHeight);
						map.getTMXLayers().add(layer);
						break;
					case "data":
						// Base64 data fails to parse here, giving a TMXLoadException; AndEngine
						// decodes base64, gzip or zlib compressed too.
						final String[] globalTileIDs = parser.nextText().trim().split("[\\s,]+");
						for (int i = 0; i < globalTileIDs.length; i++) {
							layer.getTMXTile(i % layer.getTileColumns(), i / layer.getTileColumns())
									.setGlobalTileID(map, Integer.parseInt(globalTileIDs[i]));
						}
						break;
					case "objectgroup":
						group = new TMXObjectGroup();
						map.getTMXObjectGroups().add(group);
						break;
					case "object":
						group.getTMXObjects().add(new TMXObject(intAttribute(parser, "x"), intAttribute(parser, "y"),
								intAttribute(parser, "width"), intAttribute(parser, "height")));
						break;
					case "property":
						final String name = parser.getAttributeValue(null, "name");
						final String value = parser.getAttributeValue(null, "value");
						// Object and tileset tile properties land on the group or the map;
						// AndEngine keeps them on the object or tile.
						if (group != null) {
							group.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(name, value));
						} else if (layer != null) {
							layer.getTMXLayerProperties().add(new TMXProperty(name, value));
						} else {
							map.getTMXTiledMapProperties().add(new TMXProperty(name, value));
						}
						break;
				}
			}
			return map;
		} catch (final IOException | XmlPullParserException | RuntimeException e) {
			throw new TMXLoadException(pAssetPath, e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
