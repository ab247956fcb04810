/*
 * Decides whether hot spare policy features apply: without a featurecheck attribute the rule
 * passes only when MCR is not activated, and with the attribute present, whatever its value, it
 * passes only when MCR is activated.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;

import org.w3c.dom.Node;

/**
 * Rule - valiate if need to fecth hot spare policy for current subsystem 
 */
public class HotSparePolicyRule implements IFxRule
{

    private String _strFeature;
   
    public HotSparePolicyRule(Node oNode) throws Exception
    {
        _strFeature = FxXMLLoader.getAttributeValue( oNode, "featurecheck" );
    }
    
    public boolean validateRules()
    {
        boolean isMCR = SubsystemHelperClass.isMCRActivated(null);
        
        return (null == _strFeature) ? !isMCR : isMCR;
    }

}
