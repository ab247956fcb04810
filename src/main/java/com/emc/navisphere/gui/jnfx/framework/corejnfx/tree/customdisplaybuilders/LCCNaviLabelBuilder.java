package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;

import java.text.MessageFormat;

/**
 * Labels an LCC node with its name, and with its current speed where the CIMOM supports it.
 */
public class LCCNaviLabelBuilder extends DefaultNaviNodeDisplayBuilder
{
    /**
     * @return the label for the tree node.
     * At times the label can be derived from the INaviObject that is associated with 
     * the tree node.
     */
    public String loadLabel()
    {
        INaviObject naviObject=getNaviObject();
        String label=null;
        String currentSpeed=null;
        String name;
        try {
            // The speed is read only on CIMOM 6.22.0 or later for objects that are not isBigFoot.
            // CurrentSpeed is refreshed first so the label shows the current value.
            if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.22.0"))
            {
                if(!isBigFoot(naviObject)){
                    String[] qProperties = { "CurrentSpeed" };
                    naviObject.refreshProperties(qProperties);
                    currentSpeed = DiskUtils.getCurrentSpeedAsString(naviObject);
                }
                }
               
        }
        catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).
                log(FxCoreLevel.ERROR, "Error creating  LCC label", e);
        }
        // The name is read outside the try, so a failure here reaches the caller.
        name = naviObject.getPropertyByName("Name").getValue().toString();
        
        // This repeats the test used for the speed. If reading the speed threw, currentSpeed is
        // null and only the name is shown.
        if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.22.0") && !isBigFoot(naviObject) && currentSpeed != null)
            label = MessageFormat.format("{0} [{1}]", name, currentSpeed);
        else
            label = MessageFormat.format("{0}",name);
        
        return label;
    }

}
