package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.IOModuleConfigInfo;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Wizard step for installing SFPs. The user can flash the LEDs of the selected ports on both SPs,
 * and Next stays disabled until the accept check box is ticked.
 */
public class InstallSFPHardwarePage extends JNfxWizardStep
{

    /**
     * Resource Manager Instance <code>JNfxResourceManager</code> instance.
     */
    private JNfxResourceManager  _rscMgr   = null;

    private WizardNavigator      _nav      = null;
    private IFxCoreLogger        _coreLogger = null;
    boolean                      _isInvalidInput = false;
    private FlexportsArrayHelper _helper     = null;

    /**
     * Indexes into each Integer[] location taken from "SelectedPortInfo". For example {2, 1} means
     * slot 2, port 1.
     */
    private static final int     SLOT      = 0;       // Tells which position
    // the slot is in
    private static final int     PORT      = 1;       // Tells which position
    // the port is in
    private static final int     SPA_ID    = 1;
    private static final int     SPB_ID    = 2;
    
    BorderLayout                 _borderLayout1         = new BorderLayout();
    BorderLayout                 _borderLayout2         = new BorderLayout();
    BorderLayout                 _borderLayout3         = new BorderLayout();
    BorderLayout                 _borderLayout4         = new BorderLayout();
    BorderLayout                 _borderLayout5         = new BorderLayout();
    BorderLayout                 _borderLayout6         = new BorderLayout();
    JPanel                       _topPanel              = new JPanel();
    JPanel                       _middlePanel           = new JPanel();
    JPanel                       _bottomPanel           = new JPanel();
    JPanel                       _continuePanel         = new JPanel();
    JPanel                       _flashPanel            = new JPanel();
    JPanel                       _flashWarningPanel     = new JPanel();
    JPanel                       _flashButtonPanel      = new JPanel();
    JTextArea                    _instructionText       = new JTextArea();
    JTextArea                    _flashText             = new JTextArea();
    JLabel                       _instructionIconLabel  = new JLabel();
    JTextArea                    _continueText          = new JTextArea();
    JCheckBox                    _acceptCheckBox        = new JCheckBox();
    JNfxLink                        _installInstructionsLink = null;
    JLabel                       _spaceLabel            = new JLabel();
    JButton                      _flashButton           = new JButton();
    BorderLayout                 _borderLayout7         = new BorderLayout();
    JPanel                       _allWarningPanels      = new JPanel();
    BorderLayout                 _borderLayout8         = new BorderLayout();
    BorderLayout                 _borderLayout9         = new BorderLayout();
    BorderLayout                 _borderLayout10        = new BorderLayout();

    /**
     * Set after the warning is added, so later updateDisplay calls do not append the Poseidon
     * instruction text again.
     */
    boolean                      poseidonWarningAdded   = false;
	
    /**
     * Method Description: builds the components and layout of the page.
     */
    protected void jbInit()
    {
        // The returned instance is not used. The call only comes before getCoreLogger.
        FxCoreLogManager.getInstance();
        this._coreLogger = FxCoreLogManager.getCoreLogger(getClass().getName());
        this._rscMgr = getResources();
        
        // The data model must be a FlexportsWizardsData, or this cast throws. The helper is used
        // when flashing ports and when formatting slot names.
        this._helper = ((FlexportsWizardsData) this.getDataModel()).getFlexportsArrayHelper();
        
        _spaceLabel.setText("    ");
        this.setLayout(_borderLayout1);
        _topPanel.setLayout(_borderLayout2);
        _bottomPanel.setLayout(_borderLayout3);
        _middlePanel.setLayout(_borderLayout4);
        _continuePanel.setLayout(_borderLayout5);
        _flashPanel.setLayout(_borderLayout6);
        _flashWarningPanel.setLayout(_borderLayout9);
        _flashButtonPanel.setLayout(_borderLayout10);
        _borderLayout1.setVgap(90);
        _borderLayout4.setVgap(5);
        _borderLayout5.setVgap(6);
        _borderLayout6.setVgap(5);
        _borderLayout8.setVgap(5);
        _borderLayout9.setVgap(5);
        
        // If the icon or text cannot be loaded, the error is logged and the page is still built,
        // just without them.
        try
        {
            ImageIcon iconGreenArrow = _rscMgr.getIcon("FLEXPORTS_ICON_GREEN_ARROW");
            _instructionIconLabel.setIcon(iconGreenArrow);
            _instructionText.setFont(this.getFont());
            _instructionText.setOpaque(false);
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            _instructionText.setBorder(null);
            _instructionText.setText(_rscMgr.getString("FLEXPORT_WIZARD_INSTALL_SFP_INSTRUCTIONS_TEXT"));
        }
        catch(Exception e)
        {
            this._coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to populate the SFP instruction text", e);
        }
        _topPanel.add(_spaceLabel, BorderLayout.NORTH);
        _topPanel.add(_instructionIconLabel, BorderLayout.WEST);
        _topPanel.add(_instructionText, BorderLayout.CENTER);
        
        try
        {   
            _flashText.setFont(this.getFont());
            _flashText.setOpaque(false);
            _flashText.setEditable(false);
            _flashText.setLineWrap(true);
            _flashText.setWrapStyleWord(true);
            _flashText.setBorder(null);
            _flashText.setText(_rscMgr.getString("FLEXPORTS_INSTALL_FLASH_TEXT"));
        }
        catch(Exception e)
        {
            this._coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to populate the SFP flash text", e);
        }
        
        // This link takes you to online help where all the installation instructions can be found.
        _installInstructionsLink = new JNfxLink(_rscMgr.getString("FLEXPORTS_INSTRUCTIONS_LINK"))
        {
            public void handleClick()
            {
                ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("IOMSFP_INSTALL_SFP_HELP");
            }
        };
        
        // This button flashes the LEDs of the selected ports and reports the faulted ones.
        _flashButton.setText(_rscMgr.getString("FLEXPORTS_FLASH_BUTTON"));
        // addPoseidonWarning rebuilds this panel, moving _flashText to NORTH and placing the
        // warning SOUTH of it.
        _flashWarningPanel.add(_flashText, BorderLayout.SOUTH);
        _flashButtonPanel.add(_flashButton, BorderLayout.WEST);
        _flashPanel.add(_flashWarningPanel, BorderLayout.CENTER);
        _flashPanel.add(_flashButtonPanel, BorderLayout.SOUTH);
        _middlePanel.add(_flashPanel, BorderLayout.CENTER);
        _middlePanel.add(_installInstructionsLink, BorderLayout.SOUTH);
        
        // This check box will allow them to continue.
        _continueText.setFont(this.getFont());
        _continueText.setOpaque(false);
        _continueText.setEditable(false);
        _continueText.setLineWrap(true);
        _continueText.setWrapStyleWord(true);
        _continueText.setBorder(null);
        _continueText.setText(_rscMgr.getString("FLEXPORTS_CONTINUE_TEXT"));
        _acceptCheckBox.setText(_rscMgr.getString("FLEXPORTS_INSTALL_SFP_CHECKBOX"));
        _acceptCheckBox.setEnabled(true);
        _acceptCheckBox.setSelected(false);
        _continuePanel.add(_continueText, BorderLayout.CENTER);
        _continuePanel.add(_acceptCheckBox, BorderLayout.SOUTH);
        _bottomPanel.add(_continuePanel, BorderLayout.CENTER);
        // A Swing component has only one parent, so the bottom spacer is a label of its own and
        // _spaceLabel stays in the top panel.
        _bottomPanel.add(new JLabel(_spaceLabel.getText()), BorderLayout.SOUTH);
        this.add(_topPanel, BorderLayout.NORTH);
        this.add(_middlePanel, BorderLayout.CENTER);
        this.add(_bottomPanel, BorderLayout.SOUTH);
        
        // Listeners are attached only after all components are built and laid out.
        _acceptCheckBox.addActionListener(new CheckBoxActionListener());
        _flashButton.addActionListener(new FileSelectionButtonListener());
    }
    
    /**
     * Method description: flash the LED of the port unless the port is faulted.
     *
     * @param spMap the information on the SP 
     * @param location the index of the port
     * @param faultedPorts a list of ports that are faulted and was populated
     *
     * @return void.
     *
     */
    private void _doFlashingLEDsOnPort(HashMap spMap, Integer[] location, 
    		ArrayList<JEV_FlexPort> faultedPorts)
    {
    	JEV_ERROR error = null;
    	JEV_FlexPort faultedPort = null;
    	
    	// A faulted port comes back as null and lands in faultedPorts, so only non-faulted,
    	// flashable ports reach FlashLED.
    	faultedPort = _checkFaultedPort(spMap, location, faultedPorts);
    	try
    	{
    		if(faultedPort != null && faultedPort.IsFlashable())
    		{
    			error = faultedPort.FlashLED(true);
    			// A null result counts as success. Only an error whose Success() is false is
    			// logged.
    			if(error != null)
    			{
    				if(error.Success() == false)
    				{
    					_coreLogger.log(FxCoreLevel.ERROR, "Flash Ports on SP failed."+error.Why());
    				}
    			}
    		}
    	}
    	catch(Exception e)
    	{	
    		// A wrapper exception is logged and does not stop the caller from handling the
    		// remaining locations.
    		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the flashable property.", e);
    	}
    	
    }
    
    
    /**
     * Method description: return the port at the location unless it is faulted; a faulted port
     * is added to the list of faulted ports instead.
     *
     * @param spMap the information on the SP 
     * @param location the index of the port
     * @param faultedPorts a list of ports that are faulted and was populated
     *
     * @return The port, or null if it is missing or faulted.
     *
     */
    private JEV_FlexPort _checkFaultedPort(HashMap spMap, Integer[] location, 
    		ArrayList<JEV_FlexPort> faultedPorts)
    {
    	JEV_FlexPort faultedPort = null;
    	// Gets the I/O module we are currently dealing with on the SP.
    	IOModuleConfigInfo currentIoModule = 
                (IOModuleConfigInfo) spMap.get(Integer.toString(location[SLOT]));
        
        // If this SP's map has no entry for the slot, the method returns null and leaves
        // faultedPorts unchanged.
        if(currentIoModule != null)
        {
        	// Both maps are keyed by decimal strings. For location {2, 1} the lookups are
        	// spMap.get("2") and then _portsHash.get("1").
        	faultedPort = (JEV_FlexPort) currentIoModule._portsHash.get(Integer
                    .toString(location[PORT]));
        	
        	try
        	{
	            if(faultedPort != null && faultedPort.IsFaulted())
	            {
	                // add this fauled port to the list to display
	            	faultedPorts.add(faultedPort);
	            	// after in the list, set the faultedPort to null so that 
	            	// its LED is not flashed
	            	faultedPort = null;
	            }
        	}
        	catch(Exception e)
        	{
        		// If IsFaulted throws, the port is neither listed nor cleared, so the caller may
        		// still flash it.
        		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the IsFaulted property.", e);
        	}
        }
        
        return faultedPort;
    }
    
    
    /**
     * Method description: Format the error message.
     *
     * @param faultedPorts a list of faulted ports to be formatted into a string
     * @param spInt the SP that ths ports belong to
     *
     * @return The formated string.
     *
     */
    private StringBuffer _formateMessage(ArrayList faultedPorts, int spInt)
    {
    	JEV_IOModuleDevice[] ioModuleDevices = null;
    	// A single space stands in when the SP or slot cannot be resolved. Any spInt other than
    	// SPA_ID or SPB_ID leaves spMsg as that space.
    	String spMsg = " ";
    	String slotMsg = " ";
        StringBuffer portMsgBuffer = new StringBuffer();

        for(int i = 0; i < faultedPorts.size(); i++)
        {
        	JEV_FlexPort faultPort  = (JEV_FlexPort) faultedPorts.get(i);
        	
        	try
        	{
	        	// get the Slot the port is on from this function
	        	// build a massage based off this information
	        	ioModuleDevices = faultPort.
	                    EV_HasIOModuleDevice(new String[]{"SPSlotIDAsString"});
	            
	            // If no module device is returned, slotMsg keeps its previous value, so a later
	            // port can reuse an earlier port's slot text.
	            if(ioModuleDevices != null && ioModuleDevices.length > 0)
	            {
	            	slotMsg = ioModuleDevices[0].SPSlotIDAsString(_helper.getNumberOfIOModules());
	            }
	            
	            if(spInt == SPA_ID)
	            {
	                spMsg = _rscMgr.getString("SPA_LABEL");
	            }
	            else if(spInt == SPB_ID)
	            {
	                spMsg = _rscMgr.getString("SPB_LABEL");
	            }
	            
	            // The pattern receives {0} = physical port ID, {1} = slot string and {2} = SP
	            // label.
	            String s = _rscMgr.getString("FAULTED_PORT_LABEL_FORMAT");
	            // this returns the string object that we
	            // can build larger strings around
	            String portString = MessageFormat.format(s, (Object[]) new String[]{
	                    String.valueOf(faultPort.PhysicalPortID()), slotMsg, spMsg});
	            // append this to the buffer that will be used to display the list
	            // of ports that are faulted.
	            portMsgBuffer.append(portString);
        	}
        	catch(Exception e)
        	{
        		// A port whose formatting throws is left out of the message, and the other ports
        		// are still appended.
        		_coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to format the port message.", e);
        	}
        }
        
        // Entries are joined with no separator here. Any spacing between them must come from the
        // format string.
        return portMsgBuffer;
    }
    
    
    /**
     * Function the refresh users setting on the page. The accept check box is cleared, Next is
     * disabled and, if needed, the Poseidon warning is added once.
     *
     * @method public void updateDisplay()
     *
     * @return void.
     *
     */
    public void updateDisplay()
    {
        if (_nav == null)
        {
            // CheckBoxActionListener also uses _nav, so this must run before the box can be
            // ticked.
            _nav = getDataModel().getWizardNavigator();
        }
        
        // The user has to accept again before continuing
        if(_acceptCheckBox.isSelected())
        {
        	_acceptCheckBox.setSelected(false);
        }
        // Next is disabled on every display, in both directions, until the user accepts again.
        _nav.setNextEnabled(false);
        
        // check to see if we have poseidon systems that are powered off and cannot
        // be checked to see if SFPs are installed.
        Boolean poseidon = 
                (Boolean) ((WizardData) getDataModel()).getWizardData("poseidonInstalledWithNoSFP");
        // A missing flag means no warning. The null check comes before unboxing.
        if(poseidon != null && poseidon == true)
        {
            if(poseidonWarningAdded == false) // only add it to the flash warning panel once
            {
                addPoseidonWarning();
                poseidonWarningAdded = true;
            }
        }
    }
    
    /**
     * Add a warning about powered down modules.  This is a special warning for Poseidon Systems.
     *
     * @method private void addPoseidonWarning()
     *
     * @return void.
     *
     */
    private void addPoseidonWarning()
    {
        JLabel warningIconLabel = new JLabel();
        JTextArea warningText = new JTextArea();
        JPanel warningPanel = new JPanel();
        // Shares the field _borderLayout8, which fits because the poseidonWarningAdded guard makes
        // this run at most once per page.
        warningPanel.setLayout(_borderLayout8);
        try 
        {
            ImageIcon iconWarn = _rscMgr.getIcon("FLEXPORTS_ICON_YELLOW_WARNING");
            warningIconLabel.setIcon(iconWarn);
            warningText.setFont(this.getFont());
            warningText.setOpaque(false);
            warningText.setEditable(false);
            warningText.setLineWrap(true);
            warningText.setWrapStyleWord(true);
            warningText.setBorder(null);
            warningText.setText(_rscMgr.getString("FLEXPORT_WIZARD_INSTALL_SFP_WARNING_POWERED_DOWN_MODULES"));
        }
        catch (Exception e) 
        {
            // If the resource fails to load, the warning panel is still added, with an empty icon
            // and text.
            this._coreLogger.exception(e);
        }
        
        // This appends to the existing instructions, so each extra call would repeat the Poseidon
        // text.
        _instructionText.append(" ");
        _instructionText.append(_rscMgr.getString("FLEXPORT_WIZARD_INSTALL_SFP_POSEIDON_INSTRUCTIONS_TEXT"));
                
        warningPanel.add(warningIconLabel, BorderLayout.WEST);
        warningPanel.add(warningText, BorderLayout.CENTER);
        
        // The panel is cleared and _flashText re-added at NORTH, so the warning sits below the
        // flash text.
        _flashWarningPanel.removeAll();
        _flashWarningPanel.add(_flashText, BorderLayout.NORTH);
        _flashWarningPanel.add(warningPanel, BorderLayout.SOUTH);
    }

    /**
     * Method description: Update the data model. This page stores nothing.
     *
     * @param direction <code>boolean</code>
     *     <b> true </b>- Forward direction (click on Next).
     *     <b> false </b>- Backward direction (click on Back).
     *
     * @return void.
     *
     */
    public void updateDataModel(boolean direction)
    {
        
    }
    
    /**
     * Method description: Returns the ID of the next wizard page
     *
     * @param direction <code>boolean</code>
     *     <b> true </b>- Forward direction (click on Next).
     *     <b> false </b>- Backward direction (click on Back).
     *
     * @return <code>String</code> representing the ID of the next page.
     *
     */
    public String getNext(boolean direction)
    {
        String nextStep;
        try
        {
            ArrayList occurances = new ArrayList(1);
            // The "invalid" occurrence lets the state machine pick a different next step.
            if(true == _isInvalidInput)
            {
                occurances.add("invalid");
            }
            nextStep = getDataModel().getStateMachine().getNext(direction, occurances);
        }
        catch (NullPointerException e)
        {
            nextStep = null;
            this._coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying get the next step.", e);
        }

        return nextStep;
    }

    class CheckBoxActionListener implements ActionListener
    {

        /**
         * Method description: enables Next only while the accept check box is selected.
         *
         * @param event the check box event
         *
         * @return void.
         *
         */
        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource();
            if (source == _acceptCheckBox)
            {
                // Next mirrors the check box, so unticking it disables Next again.
                if (_acceptCheckBox.isSelected() == true)
                {
                    _nav.setNextEnabled(true);
                }
                else
                {
                    _nav.setNextEnabled(false);
                }
            }
        }
    }
    
    class FileSelectionButtonListener implements ActionListener
    {
        
        /**
         * Method description: flashes the LEDs of the selected ports on both SPs and shows
         * the faulted ones in an error message.
         *
         * @param event the button event
         *
         * @return void.
         *
         */
        public void actionPerformed(ActionEvent event)
        {
        	WizardData model = getDataModel();
        	
        	HashMap spAHash;
        	HashMap spBHash;
        	
            ArrayList faultedPortsA = new ArrayList();
            ArrayList faultedPortsB = new ArrayList();
            ArrayList portLocations = null;
        	
            // Refreshes the config before "SPA Current Config" and "SPB Current Config" are read
            // below.
            _helper.getConfigInfo(model);
        	model.putWizardData("flashOn", true);
        	// Each entry is an Integer[] {slot, port}. The same location is checked on both SP A
        	// and SP B.
        	portLocations = (ArrayList) model.getWizardData("SelectedPortInfo");
        	
        	spAHash = (HashMap) model.getWizardData("SPA Current Config");
        	spBHash = (HashMap) model.getWizardData("SPB Current Config");
        	
        	// go through each of the locations and flash their LEDs
        	for(int i = 0; i < portLocations.size(); ++i)
        	{
        		
        		Integer[] location = (Integer[]) portLocations.get(i);

        		_doFlashingLEDsOnPort(spAHash, location, faultedPortsA);
        		_doFlashingLEDsOnPort(spBHash, location, faultedPortsB);

        	}
        	
            // A message is shown only if some port is faulted. A flash with no faults shows
            // nothing.
            if(faultedPortsA.size() > 0 || faultedPortsB.size() > 0)
            {
            	String flashMessage = _rscMgr.getString("FLASH_LEDS_ERROR_MESSAGE_FOR_PORT");
                // Display Port label
                StringBuffer portLabelBuffer = new StringBuffer(flashMessage);
                
                if(faultedPortsA.size() > 0)
                {
                	// 1 and 2 match SPA_ID and SPB_ID, and they select the SP label in the
                	// message.
                	portLabelBuffer.append(_formateMessage(faultedPortsA, 1));
                }
                if(faultedPortsB.size() > 0)
                {
                	portLabelBuffer.append(_formateMessage(faultedPortsB, 2));
                }
                String wizardTitle = _rscMgr.getString("WIZARD_TITLE");
                JNfxMessageBox.showErrorMessage(portLabelBuffer.toString(), wizardTitle);
            }
        	
        }
    }

}
