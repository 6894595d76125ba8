// Stand-in for AndEngine's FadeInModifier: alpha 0 -> 1 over the duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class FadeInModifier extends AlphaModifier {
	public FadeInModifier(final float pDuration, final EaseLinear pEaseFunction) {
		this(pDuration, null, pEaseFunction);
	}

	public FadeInModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final EaseLinear pEaseFunction) {
		super(pDuration, 0, 1, pEntityModifierListener, pEaseFunction);
	}
}
