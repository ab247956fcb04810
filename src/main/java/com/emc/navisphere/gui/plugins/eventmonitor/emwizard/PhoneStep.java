package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.plugins.eventmonitor.base.PhonePanel;

import java.util.ArrayList;

/**
 * Phone page of the wizard. The next page comes from the state machine, based on the other
 * response types.
 */
public class PhoneStep extends PhonePanel
{
    /**
     * Called by JNfxWizard to decide what property wizard page should follow this one in the wizard.
     * @return the name of the next (following) wizard page of the current
     */
    public String getNext(boolean forward)
    {
        ArrayList list = new ArrayList();
        EmWizardData EMData = null;
        boolean Paging = false;
        boolean SNMP = false;
        boolean Email=false;

        // Any exception from the getters is caught, and the list built so far is passed on.
        try
        {
            EMData = (EmWizardData) getDataModel();
            Email = EMData.getEmail();
            Paging = EMData.getPaging();
            SNMP = EMData.getSNMP();

            if (_validData == false)
            {
                list.add("invalid");
            }
            else
            {
                // Entries are appended in the order SNMP, Paging, Email. ConnectHome is never
                // added here.
                if (SNMP == true)
                {
                    list.add("SNMP");
                }
                if (Paging == true)
                {
                    list.add("Paging");
                }
                if (Email == true)
                {
                    list.add("Email");
                }
            }
        }
        catch (Exception ex)
        {
            System.out.println("PhoneStep: Error occurred in getNext()");
        }
        return EMData.getStateMachine().getNext(forward, list);
    }
}
