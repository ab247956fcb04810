/*
 * Single callback taking one property ID string and returning nothing.
 */
package com.emc.navisphere.gui.interfaces;

public interface INfxSVCContextHelp {
    public void launchContextSensitiveHelp(String propertyID);
}
