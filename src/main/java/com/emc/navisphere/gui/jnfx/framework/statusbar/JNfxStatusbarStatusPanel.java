package com.emc.navisphere.gui.jnfx.framework.statusbar;

/**
 * A StatusPanel that goes into the Statusbar.
 */
public class JNfxStatusbarStatusPanel
{

}
