/*
 * Contract for a component that can blink, reset blinking and recolour itself.
 */
package com.emc.clariion.svcframework.WindowManager;

import java.awt.Color;

public interface IBlink
{
    void blink();
    void resetBlink();
    boolean needsToBlink();
    void setForeground(Color color);
}
