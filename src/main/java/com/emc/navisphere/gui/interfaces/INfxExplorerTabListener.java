/*
 * EventListener with one callback; its flag marks whether the configuration tab was chosen.
 */
package com.emc.navisphere.gui.interfaces;

import java.util.EventListener;

public interface INfxExplorerTabListener extends EventListener{
    public void onTabSelected(boolean configurationTab);
}
