/*
 * Node builder whose validation passes only when the parent's subsystem meets the feature,
 * revision-range and subsystem-type rules, and the role rule, all read from attributes of this
 * builder's XML node.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.JNfxRuleHelper;

public class ManagementOrIOModulesNodeBuilder extends DefaultNodeBuilder {

	/**
	 * All four checks must succeed for true. The && chain stops at the first failing check, so
	 * later attributes are not read once one rule fails.
	 */
	protected boolean initializeValidation() {
        boolean bOK = false;
        
        // The feature, revision and type checks use this subsystem; the role check does not use
        // it.
        final INaviObject naviObjectSubSystem = getParent().getSubsystem();
                
        // check feature, revision, subsystem type and roles.
        if( JNfxRuleHelper.featureCheck( FxXMLLoader.getAttributeValue( getNode(),
                        "featurecheck"), naviObjectSubSystem, false )
            && JNfxRuleHelper.revCheck( FxXMLLoader.getAttributeValue( getNode(),
                        "StartingRevision"),
                    FxXMLLoader.getAttributeValue( getNode(), "EndingRevision" ),
                    naviObjectSubSystem )
            && JNfxRuleHelper.subsystemType( FxXMLLoader.getAttributeValue( getNode(),
                "SubystemType" ), naviObjectSubSystem, true )
            && JNfxRuleHelper.roleCheck( FxXMLLoader.getAttributeValue( getNode(), "roles" ) ) )
            
            bOK = true;
        
        return bOK;
    }
}
