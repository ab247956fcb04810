/*
 * A wizard page where the user chooses which events to monitor: either a general severity
 * threshold from four exclusive levels, or an explicit list of event codes picked in a separate
 * dialog. jbInit builds the panel once from resource strings, and two button groups keep each set
 * of choices exclusive. The radio handlers and updateDisplay all go through _displayControls,
 * which enables the severity radios only in general mode and sets the Advanced button's state by
 * template version. In explicit mode the Advanced button opens an event-code chooser whose result
 * is held in _errorCodeRanges until updateDataModel copies it. In general mode it opens a group
 * threshold dialog whose node list goes straight into the EmWizardData. updateDataModel clears the
 * model's severity list and then writes either the severities or the code ranges, together with
 * the explicit flag.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.eventmonitor.base.AdvancedEventSelection;
import com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold.GroupThresholdDlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class EventSeverityStep extends JNfxWizardStep
{
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * The borders stay null until jbInit creates them, so nothing may use them before jbInit runs.
     */
    Border border1;
    Border border2;
    Border border3;
    TitledBorder titledBorder1;
    JPanel jPanel1 = new JPanel();
    JRadioButton jRadioGeneral = new JRadioButton();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabelDescription = new JLabel();
    JRadioButton jRadioExplicit = new JRadioButton();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JRadioButton jRadioInformationUp = new JRadioButton();
    BorderLayout borderLayout3 = new BorderLayout();
    JRadioButton jRadioWarningUp = new JRadioButton();
    GridLayout gridLayout2 = new GridLayout();
    JRadioButton jRadioError = new JRadioButton();
    JRadioButton jRadioCritical = new JRadioButton();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JButton jButtonAdvanced = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    Border border4;
    Border border5;
    /**
     * jbInit fills these groups at its end: the first holds General and Explicit, the second holds
     * the four severity radios.
     */
    ButtonGroup _groupGeneral = new ButtonGroup();
    ButtonGroup _groupDetail = new ButtonGroup();

    /**
     * These are the arguments for _displayControls: true enables the severity radios, and
     * DISABLE_EXPLICIT, which is false, greys them out.
     */
    final static boolean ENABLE_GENERAL  = true;
    final static boolean DISABLE_EXPLICIT = !ENABLE_GENERAL;

    /**
     * Holds the event codes returned by the advanced chooser and starts empty. It is replaced each
     * time the chooser closes normally and reaches the model only through updateDataModel in
     * explicit mode.
     */
    private ArrayList _errorCodeRanges = new ArrayList();
    private JNfxResourceManager rscMgr = null;

     
    /**
     * Initialize the components. 
     */ 
    protected void jbInit()
    {
        // If any step fails, for example because a resource string is missing, the exception is
        // printed and the remaining layout steps are skipped, so the page is left only partly
        // built.
        try 
        {
            rscMgr = new JNfxResourceManager("EmPropertyRsc");
            border1 = BorderFactory.createEmptyBorder(10,0,10,0);
            border2 = BorderFactory.createEmptyBorder(10,5,10,30);
            border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
            titledBorder1 = new TitledBorder(border3,rscMgr.getString("LABEL_GENERAL_STR"));
            border4 = BorderFactory.createEmptyBorder(0,5,0,0);
            border5 = BorderFactory.createEmptyBorder(0,5,0,0);
            this.setLayout(borderLayout1);
            jPanel1.setLayout(borderLayout2);
            jPanel1.setBorder(border1);
            // General mode starts selected, and Critical (selected further down) is the default
            // threshold.
            jRadioGeneral.setSelected(true);
            jRadioGeneral.setText(rscMgr.getString("LABEL_GENERAL_STR"));
            // The mnemonic is the first character of the resource value; an empty value makes the
            // index throw, which ends jbInit in the catch.
            jRadioGeneral.setMnemonic(rscMgr.getString("MNEMONIC_G").toCharArray()[0]);
            jRadioGeneral.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    jRadioGeneral_actionPerformed(e);
                }
            });
            // Two columns put General and Explicit side by side.
            gridLayout1.setColumns(2);
            jLabelDescription.setBorder(border5);
            jLabelDescription.setText(getDescription());
            jRadioExplicit.setText(rscMgr.getString("LABEL_EXPLICIT_EVENTS_STR"));
            jRadioExplicit.setMnemonic(rscMgr.getString("MNEMONIC_X").toCharArray()[0]);
            jRadioExplicit.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    jRadioExplicit_actionPerformed(e);
                }
            });
            jPanel3.setLayout(gridLayout1);
            jPanel3.setBorder(border2);
            jRadioInformationUp.setText(rscMgr.getString("LABEL_ALL_EVENTS_STR"));
            jRadioInformationUp.setMnemonic(rscMgr.getString("MNEMONIC_I").toCharArray()[0]);
            jRadioWarningUp.setText(rscMgr.getString("LABEL_ERROR_AND_WARNING_STR"));
            jRadioWarningUp.setMnemonic(rscMgr.getString("MNEMONIC_W").toCharArray()[0]);
            // Four rows by one column stack the severity radios in the order they are added below,
            // from Critical, the narrowest, to all events.
            gridLayout2.setRows(4);
            gridLayout2.setColumns(1);
            jRadioError.setText(rscMgr.getString("LABEL_ALL_ERRORS_STR"));
            jRadioError.setMnemonic(rscMgr.getString("MNEMONIC_E").toCharArray()[0]);
            jRadioCritical.setText(rscMgr.getString("LABEL_CRITICAL_ERROR_STR"));
            jRadioCritical.setSelected(true);
            jRadioCritical.setMnemonic(rscMgr.getString("MNEMONIC_R").toCharArray()[0]);
            jPanel4.setLayout(gridLayout2);
            jPanel2.setBorder(titledBorder1);
            jPanel2.setLayout(borderLayout3);
            jPanel5.setLayout(borderLayout4);
            jButtonAdvanced.setMnemonic(rscMgr.getString("MNEMONIC_D").toCharArray()[0]);
            jButtonAdvanced.setText(rscMgr.getString("LABEL_ADVANCED_STR"));
            jButtonAdvanced.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButtonAdvanced_actionPerformed(e);
                }
            });
            jPanel6.setLayout(flowLayout1);
            flowLayout1.setAlignment(FlowLayout.LEFT);
            jPanel4.setBorder(border4);
            this.add(jPanel1, BorderLayout.NORTH);
            jPanel1.add(jLabelDescription, BorderLayout.NORTH);
            jPanel1.add(jPanel3, BorderLayout.CENTER);
            jPanel3.add(jRadioGeneral, null);
            jPanel3.add(jRadioExplicit, null);
            this.add(jPanel5, BorderLayout.CENTER);
            jPanel5.add(jPanel2, BorderLayout.NORTH);
            jPanel2.add(jPanel4, BorderLayout.NORTH);
            jPanel4.add(jRadioCritical, null);
            jPanel4.add(jRadioError, null);
            jPanel4.add(jRadioWarningUp, null);
            jPanel4.add(jRadioInformationUp, null);
            jPanel5.add(jPanel6, BorderLayout.CENTER);
            jPanel6.add(jButtonAdvanced, null);
            // Without these groups the radios would toggle independently and updateDataModel could
            // see several severities selected at once.
            _groupGeneral.add(jRadioGeneral);
            _groupGeneral.add(jRadioExplicit);
            _groupDetail.add(jRadioInformationUp);
            _groupDetail.add(jRadioWarningUp);
            _groupDetail.add(jRadioError);
            _groupDetail.add(jRadioCritical);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    // Call this method when the "General" option button is pushed
    void jRadioGeneral_actionPerformed(ActionEvent e) 
    {
        _displayControls(ENABLE_GENERAL);
    }

    // Call this method when the "Explicit" option button is pushed
    void jRadioExplicit_actionPerformed(ActionEvent e) 
    {
        _displayControls(DISABLE_EXPLICIT);
    }

    /**
     * The data model must be an EmWizardData or the cast throws. Disabling the severity radios
     * keeps their selection, so switching back to General restores the last threshold.
     */
    void _displayControls(boolean option)
    {
        EmWizardData dataModel = (EmWizardData)getDataModel();

        jRadioInformationUp.setEnabled(option);
        jRadioWarningUp.setEnabled(option);
        jRadioError.setEnabled(option);
        jRadioCritical.setEnabled(option);
        // For template version 1 the Advanced button is only enabled when
        // the Explicit radio button is selected; otherwise always enabled
        if(dataModel.getTemplateVersion()==1)
        {
        	jButtonAdvanced.setEnabled(jRadioExplicit.isSelected());
        }
        else
        {
        	jButtonAdvanced.setEnabled(true);
        }
    }

   /**
    * The branch follows the current radio selection on the page, not the explicit flag stored in
    * the model.
    */
   void jButtonAdvanced_actionPerformed(ActionEvent e)
    {
        // If the "Explicit" radio button is selected, pop up an advanced
        // event chooser and keep its selected event codes.
        // If the "General" radio button is selected, pop up the group
        // threshold dialog and store its node list when OK is pushed.
        EmWizardData  dataModel = (EmWizardData) getDataModel();
        if(jRadioExplicit.isSelected()) 
        {
            // Popup an advanced event chooser
            AdvancedEventSelection AdvDlg = new AdvancedEventSelection();
            //set the TemplateVersion to the event selection dialog
            AdvDlg.setTemplateVersion(dataModel.getTemplateVersion());
            //set the display position of button: "South"
            AdvDlg.setButtonLocation("South");
            //set the displayed buttons
            AdvDlg.showButtons(11);
            //set the title of Explicit Event Selection 
            AdvDlg.setTitle(getResources().getString("TITLE_ADVANCED_SELECTION_STR"));
            //set the checkbox is checked for the existing selection before you pop it up 
            AdvDlg.setSelectedEventCodes(_errorCodeRanges);
            try 
            {
                // This call blocks until the dialog closes. If it throws, the previous
                // _errorCodeRanges are kept because the assignment below is skipped.
                AdvDlg.showModalWindow(null);
                _errorCodeRanges = AdvDlg.getSelectedEventCodes(); 
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        } 
        else 
        {
            // popup an advanced group bar chart
            ArrayList groupThresholdList = null;
            // _getSelectedGroupEvents fills these two lists from the current severity radio and
            // the model's feature flags.
            ArrayList features = new ArrayList();
            ArrayList severities = new ArrayList();

            GroupThresholdDlg groupThresDlg = null;            
            _getSelectedGroupEvents(features, severities);
            // If the model already holds thresholds, the dialog is seeded with them so earlier
            // edits carry over. The size() call assumes the model returns a list here, not null.
            groupThresholdList = dataModel.getGroupThresholdList();
            if(groupThresholdList.size()>0)
            {
                // construct a GroupThresholdDlg with NodeList, features, and
                // severities
                groupThresDlg = new GroupThresholdDlg(groupThresholdList,
                                features, severities,
                                dataModel.getTemplateVersion());
            }
            else
            {            
                // construct a new GroupThresholdDlg with features, severities
                groupThresDlg = new GroupThresholdDlg(features, severities,
                                dataModel.getTemplateVersion());
            }
            try 
            {
                groupThresDlg.showModalWindow(null);
                // The node list is stored only on OK, and unlike the explicit codes it goes into
                // the model at once. Cancel leaves the model's list unchanged.
                if(groupThresDlg.isOK()) 
                {
                    dataModel
                        .setGroupThresholdList(groupThresDlg.getNodeList());
                }
            } 
            catch(Exception ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Recomputes the enabled states from whichever mode radio is selected, just as clicking that
     * radio would.
     */
    public void updateDisplay()
    {
        _displayControls(!jRadioExplicit.isSelected());
    }

    /**
     * Persist event severity changes entered while on the page inside dataModel.
     */
    public void updateDataModel(boolean verify)
    {
        // Clearing first stops severities from an earlier visit piling up. In explicit mode the
        // list is left empty and only the code ranges are set.
        EmWizardData data = (EmWizardData) getDataModel();
        
        //Clean up the old severity values
        data.clearSeverityList();
        //set the severities  & ranges    

        if(jRadioGeneral.isSelected())
        {                               
            //set the exclusive event flag
            data.setExplicitEventState(false);

            //according to which button is selected ,add the desired severities
            //(4 = critical, 3 = error, 2 = warning, 1 = information)
            if(jRadioCritical.isSelected()) 
            {
                // The threshold becomes a cumulative list of severities. For example, with Warning
                // selected the list becomes 4, 3, 2.
                data.addSeverity(4);
            }
            else if(jRadioError.isSelected()) 
            {
                data.addSeverity(4);
                data.addSeverity(3);
            }
            else if(jRadioWarningUp.isSelected()) 
            {
                data.addSeverity(4);
                data.addSeverity(3);
                data.addSeverity(2);
            }
            else
            {
                // The else branch handles the Information radio and also the case where no
                // severity radio is selected.
                data.addSeverity(4);
                data.addSeverity(3);
                data.addSeverity(2);
                data.addSeverity(1);
            }
        }
        else 
        {
            data.setErrorCodeRanges(_errorCodeRanges);
            data.setExplicitEventState(true);                    
        }                   
    }
    /**
     * Appends to the caller's lists without clearing them, using the same cumulative severity rule
     * as updateDataModel but with Integer objects. Each enabled feature flag adds a fixed id. For
     * example, Error with MirrorView and SnapView on gives severities [4, 3] and features [2, 3].
     */
    private void _getSelectedGroupEvents(ArrayList features, ArrayList severities)
    {
        EmWizardData data = (EmWizardData) getDataModel();
        Integer CRITICAL = new Integer(4);
        Integer ERROR = new Integer(3);
        Integer WARNING = new Integer(2);
        Integer INFO = new Integer(1);
  
        if(jRadioCritical.isSelected()) 
        {
            severities.add(CRITICAL);
        }
        else if(jRadioError.isSelected()) 
        {
            severities.add(CRITICAL);
            severities.add(ERROR);
        }
        else if(jRadioWarningUp.isSelected()) 
        {
            severities.add(CRITICAL);
            severities.add(ERROR);
            severities.add(WARNING);
        }
        else
        {
            severities.add(CRITICAL);
            severities.add(ERROR);
            severities.add(WARNING);
            severities.add(INFO);
        }

        // add the ids of the selected features to features list
        if(data.getBasicFeature())
            features.add(new Integer(1));
        if(data.getMirrorView())
            features.add(new Integer(2));
        if(data.getSnapView())
            features.add(new Integer(3));
        if(data.getSanCopy())
            features.add(new Integer(4));
        if(data.getAPM())
            features.add(new Integer(6));
        if(data.getAlerts())
            features.add(new Integer(7));
        if(data.getVirtualProvisioning())
            features.add(new Integer(8));
        if(data.getVNXSnapshotState())
             features.add(new Integer(9));
    }
}
