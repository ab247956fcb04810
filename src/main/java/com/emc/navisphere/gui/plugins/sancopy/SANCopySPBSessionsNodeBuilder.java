/*
 * Enables the SP B sessions node according to the shared feature rule. On a CIMOM at 6.18.0 or
 * later it also reads the parent subsystem's IsNonHA flag and turns the feature off for non-HA
 * systems.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

public class SANCopySPBSessionsNodeBuilder extends DefaultObserverBuilder
{
    protected boolean featureCheck( String sFeature )
    {
        boolean retVal = false; 

        //do the default
        retVal = JNfxRuleHelper.featureCheck(sFeature, getParent().getSubsystem(), false);

        //if the subsystem is NON-HA disable this feature
        try
        {
            // Older CIMOMs are never checked for non-HA, so they keep the rule result.
            final boolean bIsVersionWithNonHAConstraints = _versionManager.IsCimomAtLeastVersion( getParent().getInstanceName(), "6.18.0" );
            if ( bIsVersionWithNonHAConstraints )
            {
                final boolean bIsSubsystemNonHA = getParent().getSubsystem().getPropertyByName( "IsNonHA" ).getValue().getAsBool();
                if ( bIsSubsystemNonHA )
                {
                    retVal = false;
                }
            }
        }
        catch(Exception x)
        {
            // If the version or property lookup throws, retVal keeps the rule result.
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "featureCheck Error", x);
        }
        return retVal;
    }
}
