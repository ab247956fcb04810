/*
 * Wizard step that reuses NewConnectHomePanel's form and adds navigation, passing an "invalid"
 * property to the wizard state machine when _validData is false.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.plugins.eventmonitor.base.NewConnectHomePanel;

import java.util.ArrayList;

public class ConnectHomeStep extends NewConnectHomePanel
{
    public String getNext(boolean forward)
    {
    	EmWizardData data = (EmWizardData)getDataModel();
    	ArrayList props = new ArrayList();
    	try
    	{
    		if (_validData == false)
    		{
    			props.add("invalid");
    		}

    		return  data.getStateMachine().getNext(forward, props);
    	}
    	catch (NullPointerException npe)
    	{
    		// A NullPointerException during the lookup is printed, and null is returned.
    		System.out.println("EmTypeStep: Error occurred in getNext()" + npe.getMessage());
    	}
    	return null;
    }
}
