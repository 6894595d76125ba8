// Stand-in for AndEngine's IEntity: what the modifiers change on an entity.
package org.anddev.andengine.entity;

public interface IEntity {
	public void setPosition(final float pX, final float pY);

	public void setAlpha(final float pAlpha);
}
