/*
 * Lets ControlPane's timer blink a component and reset its colour.
 */
package com.emc.clariion.framework.WindowManager;

import java.awt.Color;

public interface IBlink {
	public void resetBlink();
	
	public boolean needsToBlink();
	
	public void blink();
	
	public void setForeground(Color c);

}
