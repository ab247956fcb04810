/*
 * Picks the wizard page that follows the paging page. It passes the model's state machine the
 * tokens of the response types still to come (SNMP, Phone, ConnectHome) that are enabled in
 * EmWizardData, or only "invalid" when the inherited _validData flag is false.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.plugins.eventmonitor.base.PagingPanel;

import java.util.ArrayList;

public class PagingStep extends PagingPanel
{
    /**
     * Called by JNfxWizard to decide what property wizard page should follow this one in the wizard.
     * @return the name of the next (following) wizard page of the current
     */
    public String getNext(boolean forward)
    {
        ArrayList list = new ArrayList();
        EmWizardData EMData = null;
        boolean SNMP = false;
        boolean Phone = false;
        boolean ConnectHome = false;
        try
        {
            EMData = (EmWizardData) getDataModel();
            SNMP = EMData.getSNMP();
            Phone = EMData.getPhone();
            ConnectHome = EMData.getEMCConnectHome();

            // An invalid page sends only "invalid", so the enabled types are ignored until the
            // data is valid.
            if(_validData == false)
            {
                list.add("invalid");
            }
            else
            {
                if (SNMP == true)
                {
                    list.add("SNMP");
                }
                if (Phone == true)
                {
                    list.add("Phone");
                }            
                if (ConnectHome == true)
                {
                    list.add("ConnectHome");
                }
            }
        }
        catch (NullPointerException npe)
        {
            System.out.println("EmTypeStep: Error occurred in getNext()" + npe.getMessage());
        }            
        // If the flag reads throw, the message is printed and the list holds only the tokens added
        // before the failure.
        return EMData.getStateMachine().getNext(forward, list);
    }
}
