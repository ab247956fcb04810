package com.emc.navisphere.gui.plugins.iscsi.ports.sasproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * <p>Title: SASPortPanel</p>
 * <p>Description:The panel for displaying the  port properties.</p>
 */
public class SASPortPanel extends JPanel {
   
    //SP Port State Strings
    final String STR_PORT_STATE_KEY = "SASPORT_STR_STATUS";
    final String STR_PORT_STATE_PLUS_INST_KEY = "SASPORT_STR_STATUS_PLUS_INSTRUCTION";
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
    /**
     * OUT_OF_RANGE (-1) marks an ID, speed or type as unknown. SPA and SPB are compared with the
     * SP ID that SPPort reports.
     */
    private static final int OUT_OF_RANGE = -1;
	private static final int SPA = 1;
	private static final int SPB = 2;
    private boolean _engMode = false;
    
    //reference to the main dialog
    protected SASPortDialog _sasPortDialog = null;

    //resource managers
    protected JNfxResourceManager _rscMgr = null;
    private JNfxResourceManager _spRscMgr = null;
    
    //other important ivars
    private INaviObject _spObject = null;
    private INaviObject _subSystemObj = null;
    private INaviObject _portObj = null;
    private SPPort _mySPPort = null;  
    private INaviObject	_flexPortObj = null;
    private JEV_FlexPort _flexPortWrapper = null;
    
    protected boolean isMVEnablerInstalled = false;
    protected boolean isForMirrorView = false;
    protected String _spName = "";
    protected String _spDeviceName = "";
    protected int _spID = OUT_OF_RANGE;
    protected int _portID = OUT_OF_RANGE;
    protected int _physicalID = OUT_OF_RANGE;    
    protected String _portWWN = "Unknown";
    protected long _portSpeed = OUT_OF_RANGE;
 	protected long[] _allowedSpeeds = null;
 	protected long _maxSfpSpeed = OUT_OF_RANGE;
    protected int _portType = OUT_OF_RANGE;
    protected boolean _isAutoNegotiateEnabled = false;


    private long _lRequestedSpeed = OUT_OF_RANGE;
    
    private String _lastMsg = null;    //holds msgs that occur after dialog closes, but should be displayed after dismissal
    
    //status panel controls
    protected JLabel _wwnLabel = new JLabel();

    //actual speed
    private JLabel _actualSpeedValue = new JLabel();
    protected JLabel _actualSpeedLabel = new JLabel();

    protected JLabel _maxSfpSpeedValue = new JLabel();;
    protected JLabel _maxSfpSpeedLabel = new JLabel();;
    protected int _extraVerticalSpace = 0;
    private JLabel _loggedInInitiatorsLabel = new JLabel();
    private JLabel _notLoggedInInitiatorsLabel = new JLabel();
    private JLabel _definedInitiatorsLabel = new JLabel();

    //port speed label
    protected JLabel _speedLabel = new JLabel();
    
    private JLabel _loggedInInitiatorsValueLabel = new JLabel();
    private JLabel _notLoggedInInitiatorsValueLabel = new JLabel();
    private JLabel _definedInitiatorsValueLabel = new JLabel();
    private JLabel _wwnValueLabel = new JLabel();
    
    private JLabel _emcPartNumberLabel = new JLabel();
    private JLabel _emcPartNumberValueLabel = new JLabel();
    private JLabel _emcSerialNumberLabel = new JLabel();
    private JLabel _emcSerialNumberValueLabel = new JLabel();
    private JLabel _vendorPartNumberLabel = new JLabel();
    private JLabel _vendorPartNumberValueLabel = new JLabel();
    private JLabel _vendorSerialNumberLabel = new JLabel();
    private JLabel _vendorSerialNumberValueLabel = new JLabel();
    
    JNfxGridBagPanel _portPanel = null;
    JPanel _speedComboBoxPanel = null;
    JPanel _statePanel = null;
    JPanel _labelsPanel = null;
    JPanel _controlsPanel = null;
    JPanel _iconPanel = null;
    JLabel _stateLabel = null;
    JLabel _stateIconLabel = null;
    JPanel _additionalPanel = null;
    
    //status panel strings
    private String _definedInitiatorsValueStr = null;
    private String _loggedInInitiatorsValueStr = null;
    private String _notLoggedInInitiatorsValueStr = null;
    private String _emcPartNumberValueStr = null;
    private String _emcSerialNumberValueStr = null;
    private String _vendorPartNumberValueStr = null;
    private String _vendorSerialNumberValueStr = null;
    
    /**
     * The constructor only builds the controls. init() loads the port data, and updatePanel()
     * copies it into the labels.
     */
    public SASPortPanel(SASPortDialog sasPortDialog, INaviObject oPortObj)
    {
		_sasPortDialog = sasPortDialog;
		_portObj = oPortObj;
        jbInit();
    }


    private void jbInit()
    {
        // The resource managers must exist before _initializeControls reads label strings from
        // _rscMgr.
        _initResourceMgrs();
        _setAllControls(false);
        _initializeControls();
     }

    /**
     * Reinitialize portion of the port properties that could change at runtime.
     */
    protected void reInit() {
		//Reinitialize SPPort object
    	_mySPPort = null;
    	_initPortProperties();
        _getFrontEndSpeed();
	}

    /**
     * Initialize the port properties.
     */
    public void init()
    {
        // The order matters. The subsystem must exist before _initPortProperties hands it to
        // SPPort. _spID must be set before _initSpObject matches it against the SP names. _portID
        // must be set before _getInitiatorsInfo passes it as a parameter.
        _initSubSystemObj();
        _initPortProperties();
        _initSpObject();
        _getInitiatorsInfo();

        //get the part and serial information
        if( _flexPortObj != null )
        {
			// These flags are set only when a flex port exists. _populateControls uses them to
			// choose between the mirror icon, grayed out when no mirror package is present, and
			// the SAS icons.
			if(IscsiHelper.isPortForMirrorView(_flexPortObj))
			{
				isForMirrorView = true;
				if(IscsiHelper.hasAtleastOneMirrorPackage(_subSystemObj)) {
					isMVEnablerInstalled = true;
				}
        	}


        	_getConnectorInfo();
        }
        _getFrontEndSpeed();
    }

    /**
     * Update the controls on the panel
     * @return boolean return true to signify that the controls were properly updated
     */
    public boolean updatePanel()
    {
        // This always returns true. It shows whatever the last init() or reInit() stored.
        _populateControls();
        return true;
    }

    /**
     * Returns the port_id of the port selected.
     * @return int
     */
    public int getPortID()
    {
        return _portID;
    }

    /**
     * Returns the ID of the port based on number of ports on the SP card
     * @return int
     */
    public int getPhysicalID()
    {
        return _physicalID;
    }

    /**
     * Get the name of the SP for this port (e.g. SP A)
     * @return String
     */
    public String getSpName()
    {
        return _spName;
    }

    /**
     * Get the Suffix for the SP (e.g. 0 or 1)
     * @return String
     */
    public String getSpSuffix()
    {
        return _spDeviceName;
    }

    /**
     * Set engineering mode
     * @param engMode
     */
    public void setEngineeringMode(boolean engMode)
    {
        _engMode = engMode;
    }


    public void onClose()
    {
    }



	/**
	 * Display the last message generated in the SP Port Dialog to the user.  This is
	 * called to give user message feedback for events that cause the dialog to close.
	 * @param isInfo
	 */
	public void displayLastMsg(boolean isInfo) {
		// The message is shown once and then cleared, so a second call without a new message does
		// nothing.
		if (_lastMsg != null) {
			String string = _rscMgr.getString("SASPORT_STR_MESSAGE_TITLE");
			if (isInfo)
				JNfxMessageBox.showMessage(_lastMsg, string);
			else
				JNfxMessageBox.showErrorMessage(_lastMsg, string);
			JNfxMessageHelper.postActionMessage(null);
			_lastMsg = null;
		}
	}
	
	public INaviObject getFlexPort()
	{
		return _flexPortObj;	
	}



    /**
     * Initialize the resource managers for this class
     */
    private void _initResourceMgrs()
	{
		_rscMgr = new JNfxResourceManager("PortPropertiesRsc");
		_spRscMgr = new JNfxResourceManager("SPProperties");
	}




    protected void _initializeControls()
    {
			_iconPanel = new JPanel(new BorderLayout());

			//panel for SP label and icon
			_stateIconLabel = new JLabel();
			_iconPanel.add(_stateIconLabel, BorderLayout.NORTH);
			_stateLabel = new JLabel();
			_statePanel = new JPanel();
			
			//group all the port properties into a single panel
			_portPanel = new JNfxGridBagPanel();
			_actualSpeedLabel = new JLabel(_rscMgr.getString("SASPORT_STR_SAS_ACTUAL_SPEED_LABEL"));
		
	        this.setLayout(new BorderLayout(5, 5));

			_speedLabel.setText(_rscMgr.getString("SASPORT_STR_SAS_SPEED_LABEL"));
	        _maxSfpSpeedLabel.setText(_rscMgr.getString("SASPORT_STR_MAX_SFP_SPEED_LABEL"));

			_wwnLabel.setText(_rscMgr.getString("SASPORT_STR_WWN_LABEL"));
			_statePanel.add(_stateLabel);


            JNfxGridBagPanel _portIDPanel =
                     new JNfxGridBagPanel(_rscMgr.getString("ISCSI_STR_PORT_ID_LABEL"));
			
			_portIDPanel.addComp(_wwnLabel);
			_portIDPanel.addComp(_wwnValueLabel);
             
            _portPanel.addCompLn(_portIDPanel, 0.2);
            

            JNfxGridBagPanel _portSpeedPanel =
                     new JNfxGridBagPanel(_rscMgr.getString("PORT_STR_PORT_SPEED"));
			_portSpeedPanel.addComp(_actualSpeedLabel);
            _portSpeedPanel.addCompLn(_actualSpeedValue);
            _portPanel.addCompLn(_portSpeedPanel, 0.3);

			JNfxGridBagPanel _initiatorPanel =
					 new JNfxGridBagPanel(_rscMgr.getString("SASPORT_STR_INITIATORS_TITLE"));

			_definedInitiatorsLabel.setText(_rscMgr.getString("SASPORT_STR_DEFINED_INITIATORS_LABEL"));
			_loggedInInitiatorsLabel.setText(_rscMgr.getString("SASPORT_STR_LOGGED_IN_INITIATORS_LABEL"));
			_notLoggedInInitiatorsLabel.setText(_rscMgr.getString("SASPORT_STR_NOT_LOGGED_IN_INITIATORS_LABEL"));
			
			_initiatorPanel.addComp(_definedInitiatorsLabel);
			_initiatorPanel.addCompLn(_definedInitiatorsValueLabel);
			_initiatorPanel.addComp(_loggedInInitiatorsLabel);
			_initiatorPanel.addCompLn(_loggedInInitiatorsValueLabel);
			_initiatorPanel.addComp(_notLoggedInInitiatorsLabel);
			_initiatorPanel.addCompLn(_notLoggedInInitiatorsValueLabel);
			
			_portPanel.addCompLn(_initiatorPanel, 1.0);

			JNfxGridBagPanel _sfpPanel =
					 new JNfxGridBagPanel(_rscMgr.getString("SASPORT_STR_SFP_CONNECTOR_LABEL"));

			_emcPartNumberLabel.setText(_rscMgr.getString("SASPORT_STR_SFP_CONNECTOR_EMC_PART_NUMBER_LABEL"));
			_emcSerialNumberLabel.setText(_rscMgr.getString("SASPORT_STR_SFP_CONNECTOR_EMC_SERIAL_NUMBER_LABEL"));
			_vendorPartNumberLabel.setText(_rscMgr.getString("SASPORT_STR_SFP_CONNECTOR_VENDOR_PART_NUMBER_LABEL"));
			_vendorSerialNumberLabel.setText(_rscMgr.getString("SASPORT_STR_SFP_CONNECTOR_VENDOR_SERIAL_NUMBER_LABEL"));

			_sfpPanel.addComp(_emcPartNumberLabel);
			_sfpPanel.addCompLn(_emcPartNumberValueLabel);
			_sfpPanel.addComp(_emcSerialNumberLabel);
			_sfpPanel.addCompLn(_emcSerialNumberValueLabel);
			_sfpPanel.addComp(_vendorPartNumberLabel);
			_sfpPanel.addCompLn(_vendorPartNumberValueLabel);
			_sfpPanel.addComp(_vendorSerialNumberLabel);
			_sfpPanel.addCompLn(_vendorSerialNumberValueLabel);

			_portPanel.addCompLn(_sfpPanel, 1.0);

			add(_portPanel, BorderLayout.CENTER);
			add(_iconPanel, BorderLayout.WEST);
	}

    protected void _populateControls()
    {
        //determine the state, fault, and initialization of the port
        int iconState = 0;
        long portState = 3L;
    	long sfpState  = 0L;		
		String instructionKey = STR_PORT_STATE_KEY;
        String sPeerPortLabel = "";
        String stateLabel = "";
        String stateIconStr = "";
    
        try
		{
			//adjust the panel height for the label font
			if (UIManager.getFont("Label.font") != null )
			{
				_extraVerticalSpace = UIManager.getFont("Label.font").getSize();
			}
			
			//get the port properties
			if (_mySPPort != null)
			{
				JEV_SPPort evPort = _mySPPort.getPortWrapper();

				// These three properties are refreshed before they are read so the label shows the
				// current state, not a cached one.
				evPort.refreshProperties(new String []{"IsFaulted", "SFPState", "SPPortState"});
				//if there's a fault, then show it (icon state 2)
				if (evPort.IsFaulted()) iconState = 2;
				
				//Get the state of the SFP
				sfpState = _mySPPort.getPortWrapper().SFPState();
				
				portState = evPort.SPPortState();
				String portStr = getPortStateString(portState);
				String sfpStr = getPortSFPStateString(sfpState);
				
				// SFP state 4 is the value that getPortSFPStateString maps to the unequal SFP
				// text, and only that state switches to the pattern carrying an instruction.
				if (sfpState == 4L)
					instructionKey = STR_PORT_STATE_PLUS_INST_KEY;
								
				// The second argument is the port ID halved with integer division, so port IDs 4
				// and 5 both show as 2. The arguments fill the resource pattern as {0} SP name,
				// {1} halved port ID, {2} port state text and {3} SFP state text.
				stateLabel = MessageFormat.format(_rscMgr.getString(instructionKey), getSpName(), new Integer(getPortID()/2), portStr, sfpStr);
			}
		}
		catch (Exception e)
		{
			// On failure the state label stays empty. iconState keeps whatever was set before the
			// exception, which is 0 or 2.
			JNfxLog.ERROR("Failed to get Port State and Fault Information: " + e.toString(), "SASPortPanel::_populateControls()");
		}
		
		//pick an icon
		stateIconStr = null;

		if(_flexPortObj != null)
		{
			if(isForMirrorView ) 
			{
				if(isMVEnablerInstalled) 
				{
					stateIconStr = _rscMgr.getString("MVPORT_STR_STATE_ICON");
				} 
				else 
				{
					stateIconStr = _rscMgr.getString("MVPORT_STR_STATE_ICON_GRAYED_OUT");
				}

			}
			else
			{
				stateIconStr = _rscMgr.getString("SASPORT_STR_STATE_ICON2");
			}
		}
		else
		{
			stateIconStr = _rscMgr.getString("SASPORT_STR_STATE_ICON");	
		}

		
		 // The icon is chosen by both the key and iconState: 2 when the port reports a fault, 0
		 // otherwise.
		 ImageIcon icon = _rscMgr.getIcon(stateIconStr, iconState);

		_stateIconLabel.setIcon(icon);        
        _stateLabel.setText(stateLabel);
        
        _wwnValueLabel.setText(_portWWN);
        String sSpeedLabelText = SPPort.getDisplaySpeed(_portSpeed, _portType);

        _actualSpeedValue.setText(sSpeedLabelText);

        // The maximum SFP speed is shown as a raw number, which is -1 when it could not be read.
        _maxSfpSpeedValue.setText(""+_maxSfpSpeed);

        _definedInitiatorsValueLabel.setText(_definedInitiatorsValueStr);
        _loggedInInitiatorsValueLabel.setText(_loggedInInitiatorsValueStr);
        _notLoggedInInitiatorsValueLabel.setText(_notLoggedInInitiatorsValueStr);
        
        _emcPartNumberValueLabel.setText(_emcPartNumberValueStr);
        _emcSerialNumberValueLabel.setText(_emcSerialNumberValueStr);
        _vendorPartNumberValueLabel.setText(_vendorPartNumberValueStr);
        _vendorSerialNumberValueLabel.setText(_vendorSerialNumberValueStr);

	}

	/**
	 * Enables/disables all controls on the panel
	 */
	private void _setAllControls(boolean enable)
	{
	    
	}

    /**
     * Get the SP Object and SP Name related to the port object selected
     */
    private void _initSpObject()
    {
		//if this is already initialized, then just go back
		if (_spObject != null)
			return;

		//get the subsystem based on the port object passed in
		INaviObject subsystem = SubsystemInfo.getSubsystemObj(_portObj);
		if (subsystem == null)
			return;

		String name = null;

		//enumerate the SP devices
		JEV_SPDevice[] spDevices = JEV_SPSubsystemFactory.Create(subsystem, true, null).EV_HasSP(null);

		//if there are none, then leave
		if (spDevices == null || spDevices.length <= 0)
			return;

		//enumerate the SPs for the subsystem
		int nCount = spDevices.length;

		for (int i=0; i<nCount; ++i)
		{
			// A failure reading one device is logged and the loop moves on to the next device.
			try
			{
				name = spDevices[i].Name();

				// A device is taken only when its name, ignoring case, matches the SP ID from the
				// port. If _spID is neither SPA nor SPB, nothing matches, _spName stays empty and
				// _spObject stays null.
				if (name.equalsIgnoreCase("SP A") && _spID == SPA)
				{
					_spName = name;
					_spDeviceName = spDevices[i].SuffixAsString();
					_spObject = spDevices[i].getNaviObject();
					break;
				}
				else if (name.equalsIgnoreCase("SP B") && _spID == SPB)
				{
					_spName = name;
					_spDeviceName = spDevices[i].SuffixAsString();
					_spObject = spDevices[i].getNaviObject();
					break;
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Failed to get SP properties: " + e.toString(), "SASPortPanel::_initSpObject()");
			}
		}
	}


    private void _initSubSystemObj()
    {
		if(_subSystemObj != null)
			return;
		_subSystemObj = SubsystemInfo.getSubsystemObj(_portObj);
    }

	/**
	 * Get the basic port properties and store the values in locals
	 */
    private void _initPortProperties()
    {
		try
		{
			if (_portObj != null)
			{
				if (_mySPPort == null)
				{
					JEV_SPPort evPort = JEV_SPPortFactory.Create(_portObj);
					// Only the first flex port returned is used, and _flexPortObj and _physicalID
					// are set only when one exists. Without one, the icon falls back to the plain
					// SAS icon and no connector data is read.
					JEV_FlexPort flexPortArray[] =evPort.EV_HasFlexPort(new String[]{"PhysicalPortID","PortUsage"});
					//Get the Flex Port
					if(flexPortArray != null && flexPortArray.length > 0)
					{
						_flexPortWrapper = flexPortArray[0];
						_flexPortObj = _flexPortWrapper.getNaviObject();	
						// The physical port ID is narrowed from long to int.
						_physicalID = (int)_flexPortWrapper.PhysicalPortID();
					}	
					_mySPPort = new SPPort(_subSystemObj, evPort);
				}

				// These four are read again on every call, including when the cached SPPort is
				// reused.
				_spID = _mySPPort.getSPID();
				_portID = _mySPPort.getPortID();
				_portWWN = _mySPPort.getPortWWN();
				_portType = _mySPPort.getPortType();
				return;
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Failed to get port properties: " + e.toString(), "SASPortPanel::_initPortProperties()");
		}

		//if got to here, the port properties were not gotten, so clean everything out
		_spID = OUT_OF_RANGE;
		_portID = OUT_OF_RANGE;
		_portWWN = "Unknown";
		_portSpeed = OUT_OF_RANGE;
 		_allowedSpeeds = null;
  		_maxSfpSpeed = OUT_OF_RANGE;

	}

	/**
	 * Get the port speed, auto-negotiable setting, and max SFP speed for the port
	 */
	private void _getFrontEndSpeed()
	{
		//initialize the port properties
		_portSpeed      = OUT_OF_RANGE;
  		_maxSfpSpeed    = OUT_OF_RANGE;

		// Both speeds were just reset, so a missing subsystem leaves them at OUT_OF_RANGE. If
		// _mySPPort is still null here, the call below throws and is caught and logged.
		if (_subSystemObj == null) 
			return;

		try
		{
			//getting the current speed of the port
			_portSpeed = _mySPPort.getCurrentPortSpeed();

			//determine whether or not auto speed is enabled
			_isAutoNegotiateEnabled = _mySPPort.isAutoNegotiateEnabled();
			
			_getMaxSfpSpeed();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "SASPortPanel::_getFrontEndSpeed");
		}
	}
	
	private void _getMaxSfpSpeed()
	{
		try 
		{
			//the last supported speed is taken as the maximum
			long speeds[] = _flexPortWrapper.GetSupportedSFPSpeeds();
			// An empty array throws an index error and a null _flexPortWrapper throws a null
			// pointer error. Both are caught below, so _maxSfpSpeed stays at OUT_OF_RANGE.
			_maxSfpSpeed = speeds[speeds.length -1];	
        } 
        catch (Exception e) 
        {
			JNfxLog.ERROR(new MessageFormat(e.toString()).format(new Object[] { "Exception thrown: " }), "FCPortPanel._getMaxSfpSpeed()");
		}		
	}


	/**
	 * Get the defined, logged-in, and not-logged-in initiators count.
	 */
	private void _getInitiatorsInfo()
	{
	    // If the subsystem has no feature by this name, all three counts stay "not available".
	    INaviObject obj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subSystemObj, "EV_VirtualArrayFeature");

	    // This carries OUT_OF_RANGE when the port properties could not be read.
	    Param params = new Param("spPortId", _portID);
	    INaviValue resultObj;

	    // Each count starts as "not available". Each is queried in its own try block, so one
	    // failing or null result does not affect the other two.
	    _definedInitiatorsValueStr = _rscMgr.getString("SASPORT_STR_NOT_AVAILABLE_LABEL");
	    _loggedInInitiatorsValueStr = _rscMgr.getString("SASPORT_STR_NOT_AVAILABLE_LABEL");
		_notLoggedInInitiatorsValueStr = _rscMgr.getString("SASPORT_STR_NOT_AVAILABLE_LABEL");

		if (obj != null)
		{
			try
			{
				//get the defined initiators count
				resultObj = obj.executeMethod("GetNumberOfDefinedInitiators", new Param[]{params}, new ParamArrayList());
				if (resultObj != null)
					_definedInitiatorsValueStr = Integer.toString(resultObj.getAsInt());
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("SASPortPanel: Error occurred _getInitiatorsInfo", "ConnectivityStatusDialog._getInitiatorsInfo()");
			}

			try
			{
				//get the logged-in initiators count
				resultObj = obj.executeMethod("GetNumberOfLoggedInInitiators", new Param[]{params}, new ParamArrayList());
				if (resultObj != null)
					_loggedInInitiatorsValueStr = Integer.toString(resultObj.getAsInt());
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("SASPortPanel: Error occurred _getInitiatorsInfo", "ConnectivityStatusDialog._getInitiatorsInfo()");
			}

			try
			{
				//get the not-logged-in initiators count
				resultObj = obj.executeMethod("GetNumberOfNotLoggedInInitiators", new Param[]{params}, new ParamArrayList());
				if (resultObj != null)
					_notLoggedInInitiatorsValueStr = Integer.toString(resultObj.getAsInt());
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("SASPortPanel: Error occurred _getInitiatorsInfo", "ConnectivityStatusDialog._getInitiatorsInfo()");
			}
	    }
	}
	
	/**
	 * Gets the connector information
	 * (EMC & Vendor Part number + Serial Number).
	 */
	private void _getConnectorInfo()
	{
		try
		{
			if ( _flexPortWrapper != null)
			{
				_flexPortWrapper.refreshProperties(new String[] {"SFPEMCPartNumber", "SFPEMCSerialNumber", "SFPVendorPartNumber", "SFPVendorSerialNumber"} );
				
				_emcPartNumberValueStr = _flexPortWrapper.SFPEMCPartNumber();
				_emcSerialNumberValueStr = _flexPortWrapper.SFPEMCSerialNumber();
				_vendorPartNumberValueStr = _flexPortWrapper.SFPVendorPartNumber();
				_vendorSerialNumberValueStr = _flexPortWrapper.SFPVendorSerialNumber();
				
				// Missing SFP values show the "not available" text. If the wrapper is null or the
				// refresh throws, the fields stay null and the labels show nothing.
				if (_emcPartNumberValueStr == null)
					_emcPartNumberValueStr = _rscMgr.getString("SASPORT_STR_NOT_AVAILABLE_LABEL");
					
				if (_emcSerialNumberValueStr == null)
					_emcSerialNumberValueStr = _rscMgr.getString("SASPORT_STR_NOT_AVAILABLE_LABEL");
				
				if (_vendorPartNumberValueStr == null)
					_vendorPartNumberValueStr = _rscMgr.getString("SASPORT_STR_NOT_AVAILABLE_LABEL");
					
				if (_vendorSerialNumberValueStr == null)
					_vendorSerialNumberValueStr = _rscMgr.getString("SASPORT_STR_NOT_AVAILABLE_LABEL");		
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("SASPortPanel: Error occurred _getConnectorInfo", "SASPortPanel._getConnectorInfo()");
		}
	}

	/**
	 * Gets the full text description of the current port state
	 * @param portState long
	 * @return String
	 */
	private static String getPortStateString(long portState)
   	{
		JNfxResourceManager rscMgr = new JNfxResourceManager("PortPropertiesRsc");

		// State 0 is offline and states 1 to 4 are online. Every other value, including 6 and -1,
		// gives the disabled text.
		if (portState == 0L)
		{
			return rscMgr.getString("SASPORT_STR_STATUS_OFFLINE");
		}
		else if ((portState == 3L)	||
				 (portState == 2L)	||
				 (portState == 1L)	||
				 (portState == 4L))
				
		{
			return rscMgr.getString("SASPORT_STR_STATUS_ONLINE");
		}
		else if ((portState == 6L)	||
				 (portState == -1L))
		{
			return rscMgr.getString("SASPORT_STR_STATUS_DISABLED");
		}
		else
		{
			return rscMgr.getString("SASPORT_STR_STATUS_DISABLED");
		}
   	 }
	 
	 /**
	 * Gets the full text description of the current SFP state
	 * @param sfpState long
	 * @return String
	 */
	private static String getPortSFPStateString(long sfpState)
	{
		JNfxResourceManager rscMgr = new JNfxResourceManager("PortPropertiesRsc");
		
		// A value not listed below falls through to the general "none" status text.
		if (sfpState == 1L)
			return rscMgr.getString("SASPORT_STR_SFP_STATUS_FAULTED");
		else if (sfpState == 2L)
			return rscMgr.getString("SASPORT_STR_SFP_STATUS_REMOVED");
		else if (sfpState == 3L)
			return rscMgr.getString("SASPORT_STR_SFP_STATUS_OKAY");
		else if (sfpState == -1L)
			return rscMgr.getString("SASPORT_STR_SFP_STATUS_NA");
		else if (sfpState == 4L)
			return rscMgr.getString("SASPORT_STR_SFP_STATUS_UNEQUAL");
		else
			return rscMgr.getString("SASPORT_STR_STATUS_NONE");
	}
	public int getExtraVerticalSpace() {
		return _extraVerticalSpace;
	}

}
