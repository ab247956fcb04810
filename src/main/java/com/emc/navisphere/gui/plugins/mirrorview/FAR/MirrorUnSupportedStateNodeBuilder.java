/*
 * Returns state 4 for the node whose key equals "Old MirrorView Feature" ignoring case, defers to
 * the base class for every other node, and always reports a rolled-up state of 0.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;

public class MirrorUnSupportedStateNodeBuilder extends DefaultNaviStateBuilder
{
    public int getCurrentState()
    {
        // All the drill down tree filter will be decided here
        if (_objectKey.compareToIgnoreCase("Old MirrorView Feature") == 0)
        {
            return 4;
        }
        return super.getCurrentState();
    }

    public int getRolledUpState()
    {
        return 0;
    }
}
