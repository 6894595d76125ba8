// Stand-in for AndEngine's FadeOutModifier: alpha 1 -> 0 over the duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(final float pDuration, final EaseLinear pEaseFunction) {
		this(pDuration, null, pEaseFunction);
	}

	public FadeOutModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final EaseLinear pEaseFunction) {
		super(pDuration, 1, 0, pEntityModifierListener, pEaseFunction);
	}
}
