package com.emc.clariion.svcframework.WindowManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Reports needsToBlink as always true, so a ControlPane timer blinks it on every tick.
 */
public class BlinkingButton extends JButton implements IBlink, ActionListener {

    /** Colors to blink the text. */
    private Color[] colors = {Color.BLACK, Color.RED, Color.GRAY};

    /** Current index into the array of colors. */
    private int colorIndex = 0;

    /**
     * @param text String
     */
    public BlinkingButton(String text) {
        super(text);
        addActionListener(this);
    }

    /**
     * No action is performed when the button is clicked.
     * @param evt ActionEvent
     */
    public void actionPerformed(ActionEvent evt) {
    }

    /**
     * Returns the text to black, the first color.
     */
    public void resetBlink() {
        colorIndex = 0;
        setForeground(colors[colorIndex]);
    }

    /**
     * @return boolean
     */
    public boolean needsToBlink() {
        return true;
    }

    public void blink() {
        // Post-increment, then wrap. The colors cycle black, red, gray, black, and the index stays
        // within 0..2.
        setForeground(colors[colorIndex++]);
        if (colorIndex == colors.length) { colorIndex = 0; }
    }
}
