/*
 * A Text label with a three-value state (default, active, disabled). toggleState flips between
 * active and default, and isActionOutside checks local touch coordinates against the label's size.
 */
package test.test.test;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class MultiStateText extends Text {
	
	protected final int DEFAULT  	= 0;
	protected final int ACTIVE 	= 1;
	protected final int DISABLED 	= 2;
	
	protected int CURRENT_STATE 	= DEFAULT;
	
	public MultiStateText(float pX, float pY, Font pFont, String pName) {
		super(pX, pY, pFont, pName);
	}
	
	protected boolean isActionOutside(final float pX, final float pY) {
		return pX < 0 
				|| pX > this.getWidth()
				|| pY < 0
				|| pY > this.getHeight();
	}
	
	protected void setState(final int pAction)
	{
		this.CURRENT_STATE = pAction;
	}
	
	//Toggles between DEFAULT and ACTIVE
	protected boolean toggleState()
	{
		//If currently selected, deselect
		if(CURRENT_STATE == ACTIVE) {
			CURRENT_STATE = DEFAULT;
			return false;
		} else {
			CURRENT_STATE = ACTIVE;
			return true;
		}
	}
	
	protected boolean isActive()
	{
		return (CURRENT_STATE == ACTIVE);
	}
	
	protected boolean isEnabled()
	{
		// Both DEFAULT and ACTIVE count as enabled.
		return (CURRENT_STATE != DISABLED);
	}

}
