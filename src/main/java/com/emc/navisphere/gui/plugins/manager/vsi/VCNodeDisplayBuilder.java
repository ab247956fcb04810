package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTarget;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTargetFactory;

/**
 * Title:        VCNodeDisplayBuilder
 * Description:  Display builder for VC nodes in the JNfxTreeModel.
 */

public class VCNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder
{
    /**
     * Returns the tool tip to be displayed by the tree node.
     * Represented as the VC (PollTarget) description (user
     * friendly name) or, if this is empty, the default tool tip.
     *
     * @return The tool tip string to be displayed.
     */
    protected String buildToolTip()
    {
        // Initialize the tooltip to be returned.
        String toolTip = "";

    // Try to set the tooltip from the object description.
    try
    {
        // A failure creating the wrapper or reading the description leaves the tooltip empty,
        // which triggers the fallback below.
        JNaviSrv_PollTarget pollTarget = JNaviSrv_PollTargetFactory.Create(getNaviObject());
        toolTip = pollTarget.Description();
    }
    catch (Exception e)
    {
        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "buildToolTip Error", e);
    }                                // catch all

    // Both a null and an empty description fall back to the superclass tooltip.
    if ((toolTip == null) || "".equals(toolTip))
    {
        toolTip = super.buildToolTip();
    }

    return toolTip;
}                        // buildToolTip()
}                        // class VCNodeDisplayBuilder
