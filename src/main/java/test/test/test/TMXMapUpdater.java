/*
 * Static helpers that load a TMX map, scan its object groups into tile lists, and run the map
 * change. updateTMXMap notices the player on an exit tile, and fadeToBlack darkens the screen.
 * loadAndAttachAssets then loads the target map off the UI thread, and AttachAssets rebuilds
 * layers, player and camera before fadeFromBlack reveals the map and walks the player off the
 * spawn tile. All state is static fields inherited from Game, shared across these steps, such as
 * the map, layers, tile lists, MapIsLoading, AssetsAttached and UpdateTiles. ExitTiles, MapNumber
 * and LinkNumber are parallel lists read by the same index, as are propertyTiles and
 * propertyIndex.
 */
package test.test.test;

import android.opengl.GLES20;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroupProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class TMXMapUpdater extends Game{
	
	/**
	 * Finds the first matching tile in propertyTiles and reads its kind at the same index of
	 * propertyIndex. Kind 1 lowers the tile's global ID by one, e.g. 20 becomes 19; any other kind
	 * changes nothing.
	 */
	public static void doProperty1(TMXTile PlayerTile){		
		if(propertyTiles.contains(PlayerTile)){
			int tempArrayIndex = propertyTiles.indexOf(PlayerTile);
			int tempIndex = propertyIndex.get(tempArrayIndex);
			switch(tempIndex){
			case 1:
				PlayerTile.setGlobalTileID(mTMXTiledMap,PlayerTile.getGlobalTileID()-1 );
			}
		}	
	}
	
	/**
	 * Moves each animated tile one frame through a three-frame cycle, 3→19→35→3 or
	 * 145→161→177→145, with frames 16 IDs apart. The second switch sees the ID the first one
	 * wrote, but the two cycles share no IDs, so a tile advances only once per call. Tiles with
	 * other IDs stay as they are.
	 */
	public static void doTileAnimations(){
		for(int index=0; index<animatedTiles.size(); index++){
			TMXTile temptile = animatedTiles.get(index);
			switch(temptile.getGlobalTileID()){
			case 3:
				temptile.setGlobalTileID(mTMXTiledMap ,19);
				break;
			case 19:
				temptile.setGlobalTileID(mTMXTiledMap ,35);
				break;
			case 35:
				temptile.setGlobalTileID(mTMXTiledMap ,3);
				break;	
			}
			
			switch(temptile.getGlobalTileID()){
			case 145:
				temptile.setGlobalTileID(mTMXTiledMap ,161);
				break;
			case 161:
				temptile.setGlobalTileID(mTMXTiledMap ,177);
				break;
			case 177:
				temptile.setGlobalTileID(mTMXTiledMap ,145);
				break;
			}
		}
	}
	public static void fadeFromBlack(final float posX, final float posY){
		// Centres FadeScreen on the point, e.g. a width of 800 at posX 400 gives x 0. Attaching at
		// index getChildCount puts it last, so it draws above everything.
		FadeScreen.setPosition(posX-(FadeScreen.getWidth()/2), posY-(FadeScreen.getHeight()/2));
		mScene.attachChild(FadeScreen,mScene.getChildCount());
		final FadeOutModifier prFadeOutModifier = new FadeOutModifier(1, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { 	
				// step one tile away from the spawn tile in the spawn direction
				switch(playerSpawnDirection) {
				case 2:
					UI.walkTo(posX,posY+TILE_HEIGHT, mScene);
					break;
				case 4:
					UI.walkTo(posX-TILE_WIDTH,posY, mScene);
					break;
				case 6:
					UI.walkTo(posX+TILE_WIDTH,posY, mScene);
					break;
				case 8: 
					UI.walkTo(posX,posY-TILE_HEIGHT, mScene);
					break;
				}
				if(Options.DigitalControlEnabled){
					mDigitalOnScreenControl.registerEntityModifier(new FadeInModifier(0.5f,
							EaseLinear.getInstance()));
				}
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				// MapIsLoading is cleared only when the one-second fade ends, so the loading state
				// covers the whole reveal.
				MapIsLoading = false;
				if(Options.DigitalControlEnabled){
					mDigitalOnScreenControl.setIgnoreUpdate(false);
				}
			}
		}, EaseLinear.getInstance());
		// Alpha blending makes the modifier's changing alpha show as a fade.
		FadeScreen.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		FadeScreen.registerEntityModifier(prFadeOutModifier);
	}
	
	public static void fadeToBlack(){
		// Centred on the player's tile. FadeScreen is not attached here, so the fade shows only if
		// an earlier fadeFromBlack left it in the scene.
		FadeScreen.setPosition(playerLocationTile.getTileX()-(FadeScreen.getWidth()/2), playerLocationTile.getTileY()-(FadeScreen.getHeight()/2));

		final FadeInModifier prFadeInModifier = new FadeInModifier(1, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { 	
				if(Options.DigitalControlEnabled){
					// While darkening, the digital control ignores updates, the child scene is
					// cleared, the control fades out and the player's animation stops.
					mDigitalOnScreenControl.setIgnoreUpdate(true);
					mScene.clearChildScene();
					mDigitalOnScreenControl.registerEntityModifier(new FadeOutModifier(0.5f,
							EaseLinear.getInstance()));
					player.stopAnimation();
				}
			}
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				// The player's index in ExitTiles picks the target map and an optional link from
				// the parallel lists. A null link, which comes from an exit group with fewer than
				// three properties, leaves mLinkIndex unchanged, and getPlayerSpawnTiles reads
				// mLinkIndex next.
				int tempTransIndex = ExitTiles.indexOf(playerLocationTile);
				int tempMapIndex= MapNumber.get(tempTransIndex);
				if(LinkNumber.get(tempTransIndex)!=null)
					mLinkIndex = LinkNumber.get(tempTransIndex);
				loadAndAttachAssets(tempMapIndex);
				mScene.detachChild(FadeScreen);
			}
		}, EaseLinear.getInstance());
		FadeScreen.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		FadeScreen.registerEntityModifier(prFadeInModifier);
	}
	
	/**
	 * Groups whose first property is named "Property" give every covered tile that property's
	 * value as an int. The +16 moves the lookup point inside a tile rather than onto its corner.
	 * The integer division drops partial tiles: an object 2.5 tiles wide covers 2 columns, so each
	 * row adds 2 entries.
	 */
	public static void getPropertyTiles(){
		propertyTiles = new ArrayList<TMXTile>();
		propertyIndex = new ArrayList<Integer>();
		for (final TMXObjectGroup group : TMXMapUpdater.mTMXTiledMap.getTMXObjectGroups()) {
			if(group.getTMXObjectGroupProperties().get(0).getName().equals("Property")){
				for (final TMXObject object : group.getTMXObjects()) {		
					ObjectX = object.getX()+16;
					ObjectY = object.getY()+16;
					ObjectHeight = object.getHeight()/TILE_HEIGHT;
					ObjectWidth = object.getWidth()/TILE_WIDTH;
					for(int TileRow = 0; TileRow < ObjectHeight; TileRow++) {
						for(int TileColumn = 0; TileColumn < ObjectWidth; TileColumn++) {
							final TMXTile tempTile = TMXMapLayer.getTMXTileAt(ObjectX + (TileColumn * TILE_WIDTH), ObjectY + (TileRow * TILE_HEIGHT));
							propertyTiles.add(tempTile);
							propertyIndex.add(Integer.parseInt(group.getTMXObjectGroupProperties().get(0).getValue()));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Visits every cell of the animate layer and skips cells where the layer returns no tile.
	 */
	public static void getAnimatedTiles(){
		animatedTiles = new ArrayList<TMXTile>();
		for(int TileRow = 0; TileRow < mAnimateLayer.getTileRows(); TileRow++) {
			for(int TileColumn = 0; TileColumn < mAnimateLayer.getTileColumns(); TileColumn++) {
				final TMXTile tempTile = mAnimateLayer.getTMXTileAt(TileColumn*TILE_WIDTH+16,TileRow*TILE_HEIGHT+16);
				if(tempTile != null){
					animatedTiles.add(tempTile);
				}
			}
		}
	}
	
	/**
	 * Gathers the tiles covered by every object in groups marked Collide=true, by the same grid
	 * walk as getPropertyTiles.
	 */
	public static void getCollideTiles(){
		CollideTiles = new ArrayList<TMXTile>();
		for (final TMXObjectGroup group : TMXMapUpdater.mTMXTiledMap.getTMXObjectGroups()) {
			if(group.getTMXObjectGroupProperties().containsTMXProperty("Collide", "true")) {
				for (final TMXObject object : group.getTMXObjects()) {		
					ObjectX = object.getX()+16;
					ObjectY = object.getY()+16;
					ObjectHeight = object.getHeight()/TILE_HEIGHT;
					ObjectWidth = object.getWidth()/TILE_WIDTH;
					for(int TileRow = 0; TileRow < ObjectHeight; TileRow++) {
						for(int TileColumn = 0; TileColumn < ObjectWidth; TileColumn++) {
							final TMXTile tempTile = TMXMapLayer.getTMXTileAt(ObjectX + (TileColumn * TILE_WIDTH), ObjectY + (TileRow * TILE_HEIGHT));
							CollideTiles.add(tempTile);
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Spawn groups are exits whose Exit value equals mCurrentMapIndex. If such a group has a Link
	 * matching mLinkIndex, the direction is its third property; if it has fewer than three
	 * properties, the direction is its second. A group with a different link adds nothing. Each
	 * added tile overwrites playerSpawnDirection, so the last one wins.
	 */
	public static void getPlayerSpawnTiles(){
		playerSpawnTiles = new ArrayList<TMXTile>();
		for (final TMXObjectGroup group : TMXMapUpdater.mTMXTiledMap.getTMXObjectGroups()) {
			if(group.getTMXObjectGroupProperties().containsTMXProperty("Exit",Integer.toString(mCurrentMapIndex))) {
				for (final TMXObject object : group.getTMXObjects()) {		
					ObjectX = object.getX()+16;
					ObjectY = object.getY()+16;
					ObjectHeight = object.getHeight()/TILE_HEIGHT;
					ObjectWidth = object.getWidth()/TILE_WIDTH;
					for(int TileRow = 0; TileRow < ObjectHeight; TileRow++) {
						for(int TileColumn = 0; TileColumn < ObjectWidth; TileColumn++) {
							final TMXTile tempTile = TMXMapLayer.getTMXTileAt(ObjectX + (TileColumn * TILE_WIDTH), ObjectY + (TileRow * TILE_HEIGHT));
							if(group.getTMXObjectGroupProperties().containsTMXProperty("Link", Integer.toString(mLinkIndex))){
								playerSpawnTiles.add(tempTile);
								playerSpawnDirection = Integer.parseInt(group.getTMXObjectGroupProperties().get(2).getValue());
							}
							else if(((group.getTMXObjectGroupProperties().size()) < 3)){
								playerSpawnTiles.add(tempTile);
								playerSpawnDirection = Integer.parseInt(group.getTMXObjectGroupProperties().get(1).getValue());
							}
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Exit groups start with the property Exit, whose value is the target map. With three or more
	 * properties, the second is parsed as the link number.
	 */
	public static void getExitTiles(){
		ExitTiles = new ArrayList<TMXTile>();
		MapNumber = new ArrayList<Integer>();
		LinkNumber = new ArrayList<Integer>();
		for (final TMXObjectGroup group : TMXMapUpdater.mTMXTiledMap.getTMXObjectGroups()) {
			if(group.getTMXObjectGroupProperties().get(0).getName().equals("Exit")) {
				for (final TMXObject object : group.getTMXObjects()) {		
					ObjectX = object.getX()+16;
					ObjectY = object.getY()+16;
					ObjectHeight = object.getHeight()/TILE_HEIGHT;
					ObjectWidth = object.getWidth()/TILE_WIDTH;
					for(int TileRow = 0; TileRow < ObjectHeight; TileRow++) {
						for(int TileColumn = 0; TileColumn < ObjectWidth; TileColumn++) {
							final TMXTile tempTile = TMXMapLayer.getTMXTileAt(ObjectX + (TileColumn * TILE_WIDTH), ObjectY + (TileRow * TILE_HEIGHT));
							ExitTiles.add(tempTile);
							MapNumber.add(Integer.parseInt(group.getTMXObjectGroupProperties().get(0).getValue()));
							if(group.getTMXObjectGroupProperties().size()>=3){
								LinkNumber.add(Integer.parseInt(group.getTMXObjectGroupProperties().get(1).getValue()));
							}
							else{
								// The null placeholder keeps LinkNumber the same length as
								// ExitTiles, so indexes stay aligned.
								LinkNumber.add(null);
							}
						}
					}
				}
			}
		}	
	}
	
	public static void updateTMXMap(){	
		// Acts only when the player's tile is an exit and lies on the tile grid. Setting
		// MapIsLoading and clearing UpdateTiles stops further updates from triggering again, and
		// walkTo moves the player onto the exit tile before the fade.
		if(ExitTiles.contains(playerLocationTile) && playerLocationTile.getTileX()%TILE_WIDTH == 0 && playerLocationTile.getTileY()%TILE_HEIGHT == 0) {
			MapIsLoading = true;
			UpdateTiles = false;
			UI.walkTo(playerLocationTile.getTileX(), playerLocationTile.getTileY(), mScene);
			fadeToBlack();
		}
	}
	
	public static void getTMXMap(final int MapIndex){
		// Only map 1 is cached, in mLargeTMXMap, so returning to it skips loading. If a load
		// fails, the error is logged and mTMXTiledMap keeps the previous map; an unknown index
		// also leaves it unchanged.
		if(mLargeTMXIndex == MapIndex){
			mTMXTiledMap = mLargeTMXMap;
		}
		else{
			switch(MapIndex){	
			case 0:
				try {
					mTMXTiledMap = tmxLoader.loadFromAsset(mContext, "tmx/test.tmx");
				} catch (final TMXLoadException tmxle) {
					Debug.e(tmxle);
				}
				break;
			case 1:
				try {
					mTMXTiledMap = tmxLoader.loadFromAsset(mContext, "tmx/Route.tmx");
					// These lines follow loadFromAsset inside the try block, so the cache is set
					// only after a successful load.
					mLargeTMXIndex = MapIndex;
					mLargeTMXMap = mTMXTiledMap;
				} catch (final TMXLoadException tmxle) {
					Debug.e(tmxle);
				}
				break;
			case 2:
				try {
					mTMXTiledMap = tmxLoader.loadFromAsset(mContext, "tmx/Building1.tmx");
				} catch (final TMXLoadException tmxle) {
					Debug.e(tmxle);
				}
				break;
			case 3:
				try {
					mTMXTiledMap = tmxLoader.loadFromAsset(mContext, "tmx/Building2.tmx");
				} catch (final TMXLoadException tmxle) {
					Debug.e(tmxle);
				}
				break;
			}
		}
	}
	
	public static void loadAndAttachAssets(final int MapIndex) {
		// onPreExecute clears the scene on the calling thread, the map loads in the background,
		// and onPostExecute hands the attach to the update thread, so the scene, the camera and
		// the tile lists change between two engine updates.
		new AsyncTask<Void, Integer, Void>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Set before the engine's next update, which must not read a map that is not loaded.
				MapIsLoading = true;
				mScene.clearEntityModifiers();
				mScene.detachChildren();
				// Clearing these makes AttachAssets find only the new map's layers; without an
				// Animate layer, mAnimateLayer stays null and no animated tiles are gathered.
				A_path = null;
				mAnimateLayer = null;
				mTopLayer = null;
			}
			
			@Override
			protected Void doInBackground(final Void... params) {
				MapIsLoading = true;
				getTMXMap(MapIndex);
				// Clearing AssetsAttached lets the guard in AttachAssets build the scene once for
				// this load.
				AssetsAttached = false;
				return null;
			}

			@Override
			protected void onPostExecute(final Void result) {
				System.gc();
				// postRunnable runs AttachAssets on the engine's update thread instead of the UI
				// thread that runs onPostExecute.
				mScene.postRunnable(new Runnable() {
					@Override
					public void run() {
						AttachAssets();
					}
				});
			}
		}.execute();
	}
	
	public static void AttachAssets(){
		// The guard keeps the scene from being built twice for one load.
		if(!AssetsAttached){
			for(int LayerIndex = 0; LayerIndex < mTMXTiledMap.getTMXLayers().size(); LayerIndex++) {
				final TMXLayer layer = mTMXTiledMap.getTMXLayers().get(LayerIndex);
				// The Top layer is hidden and held back so it can be attached after the player and
				// draw above it. Every other layer is attached now, in map order, hidden until
				// setup is done.
				if(layer.getTMXLayerProperties().containsTMXProperty("Top", "true")) {
					layer.setVisible(false);
					mTopLayer = layer;
				}
				if(layer.getTMXLayerProperties().containsTMXProperty("Animate", "true")) {
					mAnimateLayer = layer;
				}
				if(!layer.getTMXLayerProperties().containsTMXProperty("Top", "true")) {
					layer.setVisible(false);
					mScene.attachChild(layer);
				}
			}
			
			// Layer 0 is the grid for every object-to-tile lookup below and sets the camera
			// bounds.
			TMXMapLayer = mTMXTiledMap.getTMXLayers().get(0);
			
			// Exits are gathered before spawns, and the animated scan runs only when an Animate
			// layer was found, since getAnimatedTiles reads mAnimateLayer.
			TMXMapUpdater.getExitTiles();
			TMXMapUpdater.getPlayerSpawnTiles();
			TMXMapUpdater.getPropertyTiles();
			TMXMapUpdater.getCollideTiles();
			if(mAnimateLayer != null){
				TMXMapUpdater.getAnimatedTiles();
			}

			final float playerX;
			final float playerY;
			// The first spawn tile wins; with none, e.g. on a map with no exit back to the
			// previous one, the player starts at the initial spawn point.
			if(playerSpawnTiles.size() > 0){
				playerX = playerSpawnTiles.get(0).getTileX();
				playerY = playerSpawnTiles.get(0).getTileY();
			}
			else{
				playerX = InitialplayerSpawnX;
				playerY = InitialplayerSpawnY;
			}
			player = new AnimatedSprite(playerX, playerY, mPlayerTextureRegion);
			player.setVisible(false);
			mScene.attachChild(player);
			
			if(mTopLayer != null){
				mScene.attachChild(mTopLayer);
			}
			
			UpdateTiles = true;
			// The camera centres on the spawn point, follows the new player sprite and is bounded
			// to the size of layer 0.
			mBoundChaseCamera.setCenter(playerX, playerY);
			mBoundChaseCamera.setChaseEntity(player);
			mBoundChaseCamera.setBounds(0, TMXMapLayer.getWidth(), 0 , TMXMapLayer.getHeight());
			mBoundChaseCamera.setBoundsEnabled(EnableBounds);			
			UI.GeneralUI(Options.TouchEnabled ,Options.DigitalControlEnabled);

			// Every layer, Top included, is shown only after the player, camera and UI are in
			// place, and then the fade from black begins at the spawn point.
			AssetsAttached = true;
			for(int LayerIndex = 0; LayerIndex < mTMXTiledMap.getTMXLayers().size(); LayerIndex++) {
				final TMXLayer layer = mTMXTiledMap.getTMXLayers().get(LayerIndex);
				layer.setVisible(true);
			}
			player.setVisible(true);
			fadeFromBlack(playerX, playerY);
			System.gc();
		}
	}
}
