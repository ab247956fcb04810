/*
 * Picks the wizard page that follows the mail page. It builds a list of tokens for the later
 * response types that are enabled in the shared EmWizardData (Paging, SNMP, Phone, ConnectHome),
 * or just "invalid" when the inherited _validData flag is false, and passes the list to the
 * model's state machine.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.plugins.eventmonitor.base.MailPanel;

import java.util.ArrayList;

public class MailStep extends MailPanel
{
    public String getNext(boolean forward)
    {
        EmWizardData dataModel = (EmWizardData) getDataModel();
        ArrayList list = new ArrayList();
        boolean Paging = false;
        boolean SNMP = false;
        boolean Phone = false;
        boolean ConnectHome = false;
        try
        {
            Paging = dataModel.getPaging();
            SNMP = dataModel.getSNMP();
            Phone = dataModel.getPhone();
            ConnectHome = dataModel.getEMCConnectHome();
            
            // When _validData is false, "invalid" is the only token, whatever response types are
            // enabled.
            if(_validData == false)
            {
                list.add("invalid");
            }
            else
            {
                if (Paging == true)
                {
                    list.add("Paging");
                }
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
        // This also runs after a caught NullPointerException, using whatever tokens were added
        // before it.
        return dataModel.getStateMachine().getNext(forward, list);
    }
}
