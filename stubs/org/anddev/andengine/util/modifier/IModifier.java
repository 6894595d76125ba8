// Stand-in for AndEngine's IModifier: a change applied over updates.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	public void onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();
}
