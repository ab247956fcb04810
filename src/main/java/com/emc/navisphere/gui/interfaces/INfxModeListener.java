/*
 * Listener callback receiving an int mode and a raw ArrayList of context menu items.
 */
package com.emc.navisphere.gui.interfaces;

import java.util.ArrayList;

public interface INfxModeListener {

    public void modeChanged(int mode, ArrayList contextMenuItems);

}
