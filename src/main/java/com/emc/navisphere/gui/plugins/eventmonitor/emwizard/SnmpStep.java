/*
 * Reuses the SNMP settings panel as a wizard step and adds only the choice of the next state. The
 * state machine receives "invalid" when the panel's data was rejected, and otherwise "Phone"
 * and/or "ConnectHome" according to the options stored in EmWizardData.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.plugins.eventmonitor.base.SnmpPanel;

import java.util.ArrayList;

public class SnmpStep extends SnmpPanel
{
	public SnmpStep() {}

	//return the next state based on user input
	public String getNext (boolean forward)
	{
		ArrayList list = new ArrayList();
		EmWizardData dataModel = null;
		boolean phone = false;
		boolean emcConnectHome = false;
		int mode = 0;
		int platform = 0;

		try {
			dataModel = (EmWizardData)getDataModel();
			phone = dataModel.getPhone();
			emcConnectHome = dataModel.getEMCConnectHome();

			// For example, with valid data, phone on and connect-home off, the list is ["Phone"];
			// an empty list means neither option applies.
			if(_validData == false)
				list.add("invalid");
			else {
				if(phone == true)
					list.add("Phone");

				if(emcConnectHome == true)
					list.add("ConnectHome");
			}
		} catch (Exception e) {
			System.out.println("SnmpStep: Error occurred in getNext()");
		}

		return dataModel.getStateMachine().getNext(forward, list);
	}//end getNext()

}//end class SnmpStep
