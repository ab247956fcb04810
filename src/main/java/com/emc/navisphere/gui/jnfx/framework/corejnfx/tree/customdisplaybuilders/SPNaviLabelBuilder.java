/*
 * Rebuilds the node's base label, full label and icon whenever its icon state changes, then
 * notifies change listeners with event code 16; calling it again with the same state does nothing.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;

public class SPNaviLabelBuilder extends DefaultNaviNodeDisplayBuilder {

    public SPNaviLabelBuilder() {
        super();
    }

    public void setState(int nIconState) {
        if (_iconState != nIconState) {
            _iconState = nIconState;
            _strBaseLabel = loadLabel();
            loadFullLabel();
            _icon = loadIcon();
            informChangeListeners(16L);
        }
    }

}
