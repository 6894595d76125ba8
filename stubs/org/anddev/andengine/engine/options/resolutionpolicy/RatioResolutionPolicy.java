// Stand-in for AndEngine's RatioResolutionPolicy: nothing is drawn, so no ratio is kept.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
