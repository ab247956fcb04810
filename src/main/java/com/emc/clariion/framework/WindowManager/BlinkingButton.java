/*
 * A button whose foreground colour cycles through black, red and gray each time blink is called.
 * resetBlink returns it to black. needsToBlink always answers true, so ControlPane's one-second
 * timer blinks it on every tick while it is loaded. The button registers itself as its own action
 * listener, but that handler does nothing.
 */
package com.emc.clariion.framework.WindowManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class BlinkingButton extends JButton implements IBlink,ActionListener{
	private Color[] colors={Color.BLACK,Color.RED,Color.GRAY};
	private int colorIndex=0;
	
	public BlinkingButton(String name){
		super(name);
		addActionListener(this);
	}

	/* (non-Javadoc)
	 * @see com.emc.clariion.framework.WindowManager.IBlink#resetBlink()
	 */
	public void resetBlink() {
		colorIndex=0;
		setForeground(colors[colorIndex]);
	}

	
	/* (non-Javadoc)
	 * @see com.emc.clariion.framework.WindowManager.IBlink#needsToBlink()
	 */
	public boolean needsToBlink() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.emc.clariion.framework.WindowManager.IBlink#blink()
	 */
	public void blink() {
		// Uses the current colour, then advances the index and wraps it to 0 after gray, so the
		// colours run black, red, gray, black and so on.
		setForeground(colors[colorIndex++]);
		if(colorIndex==colors.length) colorIndex=0;
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {

		
	}

}
