// Stand-in for AndEngine's Entity: position, colour and a scene graph node whose update runs its
// modifiers, its update handlers, then its children. Nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private float mRed = 1;
	private float mGreen = 1;
	private float mAlpha = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	/**
	 * Blue is dropped here, unlike AndEngine's Entity, which keeps all three colour channels.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
	}

	/** Kept for the renderer, which the stand-in does not have. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void attachChild(final Entity pEntity) {
		attachChild(pEntity, mChildren.size());
	}

	public void attachChild(final Entity pEntity, final int pIndex) {
		// No check for an existing parent here; AndEngine's Entity throws when the child already
		// has one.
		pEntity.mParent = this;
		mChildren.add(pIndex, pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		// The child keeps its parent link here, while AndEngine's detachChild clears it.
		return mChildren.remove(pEntity);
	}

	public void detachChildren() {
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Only positions are summed; AndEngine also applies each entity's rotation and scale.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] coordinates = { pX, pY };
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			coordinates[0] += entity.mX;
			coordinates[1] += entity.mY;
		}
		return coordinates;
	}

	/** Each list is walked over a copy, and what was removed meanwhile is passed over. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if (entityModifier.isFinished()) {
					mEntityModifiers.remove(entityModifier);
				}
			}
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			if (mChildren.contains(child)) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}
