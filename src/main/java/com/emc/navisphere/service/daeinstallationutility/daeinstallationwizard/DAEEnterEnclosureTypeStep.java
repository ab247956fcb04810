/*
 * Builds the wizard page where the user picks the type of enclosure being installed, then turns
 * that choice into data for later steps. jbInit asks the array-model service for the enclosures
 * supported by the array's model and Flare major revision. It makes one radio button per type and
 * stores the numeric type code as the button's action command. Clicking any button enables Next.
 * updateDisplay may disable the DAE5S option, and updateDataModel records a summary line and the
 * selected type. getNext tells the state machine whether that type is supported for the array's
 * generation. The identify button opens a help topic chosen by CIMOM version.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.daeinstallationutility.DAESettings;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ParseArrayModelXML;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

public class DAEEnterEnclosureTypeStep
        extends JNfxWizardStep
{

    /**
     * Initial button text, replaced by the resource string at the end of jbInit.
     */
    private static final String BUTTON_TEXT = "jButton1";

    public static final int NUM_DISKS_IN_25D_DAE = 25;

    private DAEInstallationWizardData _data = null;

    private JNfxResourceManager _rscMgr = null;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Becomes true on the first radio-button click and stays true; updateDisplay uses it to
     * restore Next when the page is shown again.
     */
    boolean _selectionMade = false;

    /**
     * Groups the enclosure radio buttons so at most one is selected. The selected button's action
     * command is the type code read back later.
     */
    ButtonGroup _daeRadioButtons = null;

    JPanel _radioPanel = null;

    JTextPane _introText = null;

    DAESettings _settings = null;
    
    JButton _idButton = null;

    protected void jbInit() throws Exception
    {
        // jbInit needs the data model at once, since it reads the settings and the array helper
        // straight away.
        _data = getWizardData();

        // get the resource bundle
        _rscMgr = DAEInstallationUtility.getResources();
        
        // get the settings
        _settings = _data.getDAESettings();

        // radio button panel
        _radioPanel = new JPanel();
        _daeRadioButtons = new ButtonGroup();
        _radioPanel.setLayout(new BoxLayout(_radioPanel, BoxLayout.Y_AXIS));

        // Supported types come back as Integer codes for this array model and Flare major
        // revision. An empty list leaves the panel with no buttons, and then nothing on this page
        // enables Next.
        ArrayList enclosures = ((ParseArrayModelXML) FxServiceFactory.getService("ParseArrayModelXMLService")).getSupportedEnclosures(_data.getDAEArrayHelper().getArrayModel(), _data.getDAEArrayHelper().getFlareMajorRevision());
        Iterator iter = enclosures.iterator();
        while (iter.hasNext())
        {
            // get each enclosure
            int dae = ((Integer) iter.next()).intValue();

            // get the text of the enclosure (e.g. DAE3P)
            String daeName = _data.getDAEArrayHelper().getNameString(dae);

            // create the radio button
            JRadioButton daeButton = new JRadioButton(daeName);
            // The code, not the displayed name, is stored as the action command. For example 9081
            // is stored as "9081" and parsed back to 9081 in _getSelectedDAEType and
            // updateDataModel.
            daeButton.setActionCommand(dae + "");

            daeButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Any click enables Next and records that a choice exists; nothing on this
                    // page clears the choice again.
                    _enableNextButton(true);
                    _selectionMade = true;
                }
            });
            
            _daeRadioButtons.add(daeButton);
            _radioPanel.add(daeButton);
            // A 5-pixel vertical gap follows each button.
            _radioPanel.add(Box.createRigidArea(
            		new Dimension(0, 5)));

        }

        _introText = new JTextPane();
        _introText.setBorder(null);
        _introText.setEditable(false);
        _introText.setOpaque(false);
        
        // This button is added for identifying enclosure       
        _idButton = new JButton();

        this.setLayout(new GridBagLayout());
        
        _idButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ContextSensitiveHelp csh = ContextSensitiveHelp.getInstance();
				// The help topic depends on the array's CIMOM version; getHelpFileBasedOnRelease
				// picks the key.
				csh.launchContextSensitiveHelp(getHelpFileBasedOnRelease());
			}
		});

        // Rows are intro text 0, radio buttons 1, optional VNX message 2, identify button 3, and a
        // glue filler in row 4 that takes the spare space and keeps the rest at the top.
        GridBagConstraints radioPanelConstraints = new GridBagConstraints();
        radioPanelConstraints.gridx = 0;
        radioPanelConstraints.gridy = 1;
        radioPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(_radioPanel, radioPanelConstraints);

        GridBagConstraints introTextConstraints = new GridBagConstraints();
        introTextConstraints.gridx = 0;
        introTextConstraints.gridy = 0;
        introTextConstraints.anchor = GridBagConstraints.NORTHWEST;
        introTextConstraints.weightx = 1.0;
        introTextConstraints.insets = new Insets(0, 0, 10, 0);
        this.add(_introText, introTextConstraints);

        // The unsupported-CRU message is added only when the array model string contains "VNX";
        // otherwise row 2 stays empty.
        if(_data.getDAEArrayHelper().getArrayModel().contains("VNX")) {
        	JTextArea message = new JTextArea(_rscMgr.getString("WIZARD_DAE_UNSUPPORTED_CRU_MESSAGE"));
        	message.setEditable(false);
        	message.setBorder(null);
        	GridBagConstraints unsupportedConfigConstraints = new GridBagConstraints();
        	unsupportedConfigConstraints.gridx = 0;
        	unsupportedConfigConstraints.gridy = 2;
        	unsupportedConfigConstraints.anchor = GridBagConstraints.NORTHWEST;
        	unsupportedConfigConstraints.insets = new Insets(10, 0, 0, 0);
        	this.add(message, unsupportedConfigConstraints);        	
        }
                
        _idButton.setText(BUTTON_TEXT);
        GridBagConstraints idButtonConstraints = new GridBagConstraints();
        idButtonConstraints.gridx = 0;
        idButtonConstraints.gridy = 3;
        idButtonConstraints.anchor = GridBagConstraints.NORTHWEST;
        idButtonConstraints.insets = new Insets(10, 0, 0, 0);
        this.add(_idButton, idButtonConstraints);
        
        GridBagConstraints buttonPadConstraint = new GridBagConstraints();
        buttonPadConstraint.gridx = 0;        
        buttonPadConstraint.gridy = 4;
        buttonPadConstraint.fill = GridBagConstraints.BOTH;
        buttonPadConstraint.weightx = 1.0;
        buttonPadConstraint.weighty = 1.0;
        this.add(Box.createVerticalGlue(), buttonPadConstraint);

        // Set the text of the buttons
        _introText.setText(_rscMgr.getString("WIZARD_DAE_ENCLOSURE_TYPE"));
        _idButton.setText(_rscMgr.getString("WIZARD_DAE_IDENTIFY_ENCLOSURE"));        
    }

    public void jRadioButton3_actionPerformed(ActionEvent e)
    {
    }

    public void updateDisplay()
    {
        // get the data model
        _data = getWizardData();

        // if 25 disk slot DAEs are supported but cannot be installed,
        // the DAE5S choice is disabled
        if (_data.getDAEArrayHelper().is25DiskSlotsDAESupported() && !_data.getDAEArrayHelper().is25DiskSlotsDAEInstallable())
        {
            // Matches on the displayed text, so the option is found only if getNameString returned
            // exactly "DAE5S". The loop stops at the first match.
            Enumeration daeButtons = _daeRadioButtons.getElements();
            while (daeButtons.hasMoreElements())
            {
                AbstractButton daeButton = (AbstractButton) daeButtons.nextElement();
                String daeName = daeButton.getText();
                if (daeName.equals("DAE5S"))
                {
                    daeButton.setEnabled(false);                    
                    break;
                }
            }
        }

        // Restores Next from the remembered choice, so revisiting the page after a selection keeps
        // Next enabled.
        if (_selectionMade)
        {
            _enableNextButton(true);
        }
        else
        {
            _enableNextButton(false);
        }

        _enableCancelButton(true);
        _enableFinishButton(false);
        _enablePreviousButton(false);
        _introText.requestFocus();
    }

    public void updateDataModel(boolean bForward)
    {
        // Going forward adds one summary entry and stores the chosen type. Going back removes the
        // last summary entry, so each forward pass is undone by one back pass.
        if (bForward)           
        {

            // update the summary data string
            String summary = new String(_rscMgr.getString("SUMMARY_TYPE_SELECTION_INTRO"));
            summary += _rscMgr.getString("SUMMARY_RETURN_UNDERLINE");
            summary += _rscMgr.getString("SUMMARY_TYPE_SELECTION_LABEL");
            // Reads the selection directly, which needs a selected button. Next is only enabled
            // after a click, and a button in the group stays selected once chosen.
            summary += getWizardData().getDAEArrayHelper().getNameString(Integer.parseInt(_daeRadioButtons.getSelection().getActionCommand()));
            summary += "\r\n" + "\r\n";
            
            getWizardData().addSummaryInfo(summary);

            // The summary names the raw code, while setUserDAEInfo gets the mapped type and speed
            // from _getSelectedDAEType.
            SVCDAEInfo daeInfo = _getSelectedDAEType();
            getWizardData().setUserDAEInfo(daeInfo);
        }
        else
        {
            getWizardData().removeLastSummaryInfo();
        }
    }

    private void _enableNextButton(boolean enable)
    {
        _data.getWizardNavigator().setNextEnabled(enable);
    }

    private void _enableCancelButton(boolean enable)
    {
        _data.getWizardNavigator().setCancelEnabled(enable);
    }

    private void _enableFinishButton(boolean enable)
    {
        _data.getWizardNavigator().setFinishEnabled(enable);
    }

    private void _enablePreviousButton(boolean enable)
    {
        _data.getWizardNavigator().setBackEnabled(enable);
    }

    private DAEInstallationWizardData getWizardData()
    {
        if (null == _data)
        {
            _data = (DAEInstallationWizardData) getDataModel();
        }
        return _data;
    }

    /**
     * Overload of the implementation in JNfxWizardStep. Used to determine which
     * step should be executed.
     * 
     * @param forward true when moving to the next step
     * 
     * @return The name of the step to execute
     */
    @Override
    public String getNext(boolean forward)
    {
        try
        {
            // if going to the next step (not going back)
            if (forward == true)
            {
                // Events handed to the state machine; with a type of zero or less the list stays
                // empty.
                ArrayList eventList = new ArrayList();

                // get the selected enclosure type
                int daeType = _getSelectedDAEType().getType();

                if (daeType > 0)
                {
                    // Support is judged against the array generation reported by the helper, and
                    // adds either UserDAETypeSupported or UserDAETypeNotSupported.
                    if (_data.isSupported(_data.getDAEArrayHelper().getGen(), daeType))                        
                    {
                        eventList.add("UserDAETypeSupported");
                    }
                    else
                    {
                        eventList.add("UserDAETypeNotSupported");
                    }
                }
                if (_data == null)
                {
                    return null;
                }
                // The state machine picks the next step name from the direction and the collected
                // events.
                return _data.getStateMachine().getNext(forward, eventList);
            }
            else
            {
                return null;
            }
        }
        catch (NullPointerException e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "AnalyzingStep.getNext()");
            return null;
        }
    }

    private SVCDAEInfo _getSelectedDAEType()
    {
        if (_daeRadioButtons.getSelection() == null)
        {
            return null;
        }

        SVCDAEInfo daeInfo = new SVCDAEInfo();

        // Codes 9081 and 9082 both become type 908, with current speed 2 or 4 respectively. Any
        // other code is used as the type unchanged and no speed is set. For example, 9082 yields
        // type 908 at speed 4.
        int selectedType = Integer.parseInt(_daeRadioButtons.getSelection().getActionCommand());
        int daeType = selectedType;
        // both 9081 and 9082 are stored as type 908 with a different speed
        if (selectedType == 9081 || selectedType == 9082)
            daeType = 908;       
        daeInfo.setType(daeType);

        if (selectedType == 9081)
            daeInfo.setCurrentSpeed(2);
        else if (selectedType == 9082)
            daeInfo.setCurrentSpeed(4);

        return daeInfo;
    }
    
    private String getHelpFileBasedOnRelease() {
    	String helpFile;
    
    	JEV_Subsystem umxObj = _data.getDAEArrayHelper().getSubsystem();
    	// The helper's subsystem supplies the object whose CIMOM version is checked. At or above
    	// 7.31.0 the first help key is used, and below it DAE_INSTRUCTIONS.
    	if(_versionManager.IsCimomAtLeastVersion(umxObj.getNaviObject(), "7.31.0"))
    		helpFile = "USM_VNX_DAE_FRONT_REARVIEW_HELP";			
    	else
    		helpFile = "DAE_INSTRUCTIONS";		

    	return helpFile;
    }    
}
