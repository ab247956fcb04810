/*
 * A wizard page where the user ticks response types: email, paging, SNMP, phone home and connect
 * home. updateDisplay rebuilds the checkbox grid each time the page is shown; it offers paging
 * only for monitoring type 0 and shows the two home options only in engineering mode.
 * updateDataModel sets _validData, rejecting phone home together with connect home when an agent
 * is older than 6.4.0. getNext writes the five flags into EmWizardData and gives the state machine
 * a token list, so it relies on the _validData value left by the last updateDataModel call.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class ResponseTypeStep extends JNfxWizardStep
{
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();

    JTextArea jLabelDescription = new JTextArea();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    Border border1;
    ButtonGroup _group = new ButtonGroup();
    JCheckBox jCheckSNMP = new JCheckBox();
    JCheckBox jCheckPhone = new JCheckBox();
    JCheckBox jCheckEmail = new JCheckBox();
    JCheckBox jCheckPaging = new JCheckBox();
    JCheckBox jCheckBoxConnectHome = new JCheckBox();
    Border border3;
    BorderLayout borderLayout3 = new BorderLayout();
 
     /**
      * Stays null until jbInit creates it; updateDataModel also uses it for its error message.
      */
     JNfxResourceManager rscMgr = null;

    /**
     * Initialize the components. 
     */ 
    protected void jbInit()
    {
        try 
        {
            rscMgr = new JNfxResourceManager("EmPropertyRsc");
            EmWizardData amData = (EmWizardData) getDataModel();
            border1 = BorderFactory.createEmptyBorder(5,5,0,0);
            border3 = BorderFactory.createEmptyBorder(5,5,5,5);
            
            // The text area borrows the checkbox font and is read-only, transparent and
            // word-wrapped, so it reads as a label that can wrap a long description.
            jLabelDescription.setFont(jCheckSNMP.getFont());
            jLabelDescription.setText(getDescription());
            jLabelDescription.setBorder(border3);
            jLabelDescription.setEditable(false);
            jLabelDescription.setOpaque(false);
            jLabelDescription.setLineWrap(true);
            jLabelDescription.setWrapStyleWord(true);
            
            this.setLayout(borderLayout1);
            jPanel1.setLayout(borderLayout3);
            jPanel2.setLayout(borderLayout2);
            jPanel3.setLayout(gridLayout1);
            gridLayout1.setRows(5);
            gridLayout1.setColumns(1);
            jPanel2.setBorder(border1);
            jCheckSNMP.setText(rscMgr.getString("LABEL_SNMP_TRAP_STR"));
            jCheckSNMP.setMnemonic(rscMgr.getString("MNEMONIC_S").toCharArray()[0]);
            jCheckPhone.setText(rscMgr.getString("LABEL_EMC_EMAIL_HOME_STR"));
            jCheckPhone.setMnemonic(rscMgr.getString("MNEMONIC_H").toCharArray()[0]);
            jCheckEmail.setText(rscMgr.getString("LABEL_SEND_EMAIL_STR"));
            jCheckEmail.setMnemonic(rscMgr.getString("MNEMONIC_E").toCharArray()[0]);
            jCheckPaging.setText(rscMgr.getString("LABEL_PAGING_SERVICE_STR"));
            jCheckPaging.setMnemonic(rscMgr.getString("MNEMONIC_P").toCharArray()[0]);
            jCheckBoxConnectHome.setText(rscMgr.getString("LABEL_EMC_CONNECT_HOME_STR"));
            jCheckBoxConnectHome.setMnemonic(rscMgr.getString("MNEMONIC_C").toCharArray()[0]);
            this.add(jPanel1, BorderLayout.NORTH);
            jPanel1.add(jLabelDescription, BorderLayout.CENTER);
            this.add(jPanel2, BorderLayout.CENTER);
            // The checkboxes are not added here; updateDisplay adds them on every visit.
            jPanel2.add(jPanel3, BorderLayout.NORTH);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void updateDisplay() 
    {
        boolean showPaging = false;

        EmWizardData data = (EmWizardData) getDataModel();
        // Removing everything first stops repeated visits from adding the boxes twice, and lets
        // paging be left out.
        jPanel3.removeAll();
        jPanel3.setLayout(gridLayout1);
        // paging is only offered for monitoring type 0
        if(data.getMonitoringType() == 0)
        {
            gridLayout1.setRows(5);
            gridLayout1.setColumns(1);
            showPaging = true;
        }
        else
        {
            gridLayout1.setRows(4);
            gridLayout1.setColumns(1);
            // The paging box is cleared when it is hidden, so a tick from an earlier visit cannot
            // reach setPaging in getNext.
            jCheckPaging.setSelected(false);
        }
        jPanel3.add(jCheckEmail, null);
        if(showPaging)
        {
            jPanel3.add(jCheckPaging, null);
        }
        jPanel3.add(jCheckSNMP, null);
        jPanel3.add(jCheckPhone, null);
        jPanel3.add(jCheckBoxConnectHome, null);

        // Hidden boxes keep their selection state and still feed getNext.
        boolean engineeringMode = data.getEngineeringMode();
        jCheckPhone.setVisible(engineeringMode);
        jCheckBoxConnectHome.setVisible(engineeringMode);
    }

    public void updateDataModel(boolean verify) 
    {
        EmWizardData data = (EmWizardData) getDataModel();
        boolean cpHome = jCheckPhone.isSelected();   // EMC Email Home
        boolean connHome = jCheckBoxConnectHome.isSelected();
        // Reset on every call so an earlier rejection does not stick.
        _validData = true;
        // Because && short-circuits, the agent check runs only when both home boxes are ticked,
        // and it runs before verify is tested.
        if(connHome && cpHome && _hasPre64Agents(data) && verify)
        {
            JNfxMessageBox.showErrorMessage(rscMgr.getString("MSG_TOO_MANY_CLARIIPHONE_RESPONSE"),
                rscMgr.getString("TITLE_TOO_MANY_CLARIIPHONE_RESPONSE"));
            _validData = false;
        }
    }

    /**
     * Persist response type selection changes entered while on the page inside dataModel.
     * @return the wizard page that follows this one.
     */
    public String getNext(boolean forward)
    {
        String state = null;

        ArrayList list = new ArrayList();
        // Each local holds the box whose flag it sets below: Paging holds the email box, SNMP the
        // paging box, and Phone the SNMP box.
        boolean Paging = jCheckEmail.isSelected();
        boolean SNMP = jCheckPaging.isSelected();
        boolean Phone = jCheckSNMP.isSelected();
        boolean EMCPhoneHome = jCheckPhone.isSelected(); // EMC Phone Home
        boolean EMCConnectHome = jCheckBoxConnectHome.isSelected();
        
        try
        {   
            EmWizardData EMData = (EmWizardData) getDataModel();
            EMData.setEmail(Paging);
            EMData.setPaging(SNMP);
            EMData.setSNMP(Phone);
            EMData.setPhone(EMCPhoneHome);  // EMC Phone Home
            EMData.setEMCConnectHome(EMCConnectHome);
            
            list.clear();
            // Tokens follow a fixed order: Email, Paging, SNMP, Phone, ConnectHome. For example,
            // ticking email and SNMP gives ["Email", "SNMP"].
            if(_validData == false)
            {
                list.add("invalid");
            }
            else
            {
                if (Paging == true)
                {
                    list.add("Email");
                }
        
                if (SNMP == true)
                {
                    list.add("Paging");
                }
        
                if (Phone == true)
                {
                    list.add("SNMP");
                }
        
                if (EMCPhoneHome == true)     // EMC Phone Home
                {
                    list.add("Phone");
                }
                
                if (EMCConnectHome == true)
                {
                    list.add("ConnectHome");
                }
            }            
            return getDataModel().getStateMachine().getNext(forward,list);
        }
        catch (NullPointerException npe)
        {
            System.out.println("ResponseTypeStep: Error occurred in getPrevious()" + npe.getMessage());
        }
        // Reached only when a NullPointerException was caught, in which case null is returned.
        return state;
    }

    /**
     * Returns true as soon as one checked agent is older than 6.4.0. For monitoring type 1 each
     * monitored host is checked, and an empty host array gives false; for any other type the
     * central host's IP is looked up and checked.
     */
    private boolean _hasPre64Agents(EmWizardData data)
    {
        EmUtil EMUtil1 = new EmUtil();
        // monitoring type 1: check every monitored host
        if(data.getMonitoringType() == 1)
        {
            String[] monitoredHosts = data.getMonitoedHosts();
            int hostNum = 0;
            for(int i=0;i<monitoredHosts.length;i++)
            {
                if(EMUtil1.IsRemoteAgentAtLeast(monitoredHosts[i], "6.4.0") == false)
                {
                    return true;
                }
            }
        }
        else
        {
            // check if the remote agent is at least 6.4
            String agentIp = EMUtil1.getIPAddressFromEvserverByHostName(data.getCentralHost());
            if(EMUtil1.IsRemoteAgentAtLeast(agentIp, "6.4.0") == false)
            {
                return true;
            }
        }
        return false;
    }        
}
