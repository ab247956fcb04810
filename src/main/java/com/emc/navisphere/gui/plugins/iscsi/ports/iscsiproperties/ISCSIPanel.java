/*
 * Shows and edits the network portal of one iSCSI port: IP address, gateway, subnet mask, TCP port
 * and the authentication flag, plus IQN, alias, MAC address, port speed and MTU when the owning
 * dialog reports support for them. The constructor reads the support flags and builds the controls
 * disabled. init(obj) loads the port and portal values into cached fields, and updatePanel then
 * copies that cache into the controls and enables them, so init must run first. Every listener
 * recomputes isModified against the cache and pushes the result to the dialog. preUpdateCheck
 * validates and confirms, updateNetworkPortal creates or modifies the portal and reloads,
 * displayLastMsg reports the outcome, and onClose removes the listeners and the speed observer.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_NetworkPortal;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The cached property fields are the baseline that isModified compares the controls against, and
 * they change only when portal or port properties are loaded or after a successful create or
 * modify, so a failed update leaves the panel still reporting modifications.
 */
public class ISCSIPanel extends JPanel
{
	/**
	 * Created in init only when port speed is supported; it stays null otherwise and is never
	 * registered.
	 */
	private MyPortObserver myPortObserver = null;
	
	/**
	 * Used to gate the flex-port query on the CIMOM version; the other version checks call
	 * getInstance directly.
	 */
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * Sentinel so that a blank or unparseable TCP port falls outside 0..65535 in preUpdateCheck
	 * and is rejected.
	 */
	private static final int    OUT_OF_RANGE     = -1;
	/**
	 * Shown in the TCP port field when the portal properties cannot be read.
	 */
	private static final String DEFAULT_TCPIP_PORT = "3260";
	
	private static final int DEFAULT_MTU_SIZE = 1500;
		
	private boolean   _engMode = false;
	private ISCSIDialog _iSCSIDialog           = null;
	private JNfxResourceManager _rscMgr      = null;
	/**
	 * Second resource bundle, used for the TCP/IP section labels and for the automatic speed entry
	 * that isModified, updateControls and _modifyNetworkPortal compare against.
	 */
	private JNfxResourceManager _spMgr      = null;
	
	private INaviObject	_portObj			   = null;
	private JNaviConnection_NetworkPortal 	_networkPortal		   = null;
	private JNaviConnection_Feature			_connectionFeature	= null;
	/**
	 * Looked up on the first _initPortProperties call and reused for every SPPort built later,
	 * including those built by the observer.
	 */
	private INaviObject _Subsystem	= null;

	/**
	 * Stays -1 until the port properties are read; getSpName and getSPSuffix treat any value other
	 * than 1, including -1, as SP B.
	 */
	private long      _spID                    = -1;
	private long      _portID                  = -1;
	/**
	 * Set only when a flex port is found, together with _isFleet.
	 */
	private long	  _physicalID              = -1;
	
	/**
	 * Capability flags read once in the constructor; they decide which controls are laid out,
	 * which properties are read and which values are compared and sent.
	 */
	private boolean	  _isIscsiAliasSupported = false;
	private boolean	  _isIscsiPortSpeedSupported = false;
	private boolean	  _isIscsiMTUSupported = false;
	private boolean	  _isFleet = false;
	/**
	 * Compared with the re-read current port speed after a create or modify to choose the speed
	 * warning over the success message.
	 */
	private final String ZEROSPEED = "0";
	/**
	 * Limits the unset-port-speed warning in updatePanel to the first display.
	 */
	private boolean   _firstPass = true;

	// CIM properties of the network portal that are displayed on the panel
	private String	  _ipAddress;
	private String	  _gateway;
	private String	  _subnetMask;
	private String 	  _tcpipPort;
	private String 	  _macAddress;
	private String 	  _portWWN;
	private String 	  _portAlias;
	/**
	 * Starts as an empty string so the equalsIgnoreCase call in updatePanel works even when port
	 * speed is unsupported and this is never set.
	 */
	private String    _actualPortSpeed = "";
	/**
	 * Stays -1 unless the CIMOM is at least 6.22.0, in which case it holds the requested speed
	 * code converted through SPPort.getDisplaySpeed.
	 */
	private long      _lRequestedSpeed = -1;
	private boolean   _isAutoNegotiateEnabled;
	private boolean	  _requiresAuth;
	/**
	 * Read only when speed is supported; every conversion between speed codes and display strings
	 * is made relative to this type.
	 */
	private int	  	  _portType = -1;
	/**
	 * Display strings of the speeds the port accepts, in the order the SPPort iterator returns
	 * them; cleared and refilled on each property load.
	 */
	private ArrayList _availSpeedList = new ArrayList();
	private SPPort    _mySPPort = null;

	// MTU sizes
	private String [] _availMTUListStrings = null;
	/**
	 * Parallel to _availMTUListStrings: index i of the combo box selects both the text shown and
	 * the value sent to the array.
	 */
	private long  [] _availMTUListValues = null;
	/**
	 * Cleared when the MTU combo is filled with the placeholder; while false, create and modify
	 * send -1 as the MTU.
	 */
	private boolean _validMTU = true;
	private long _actualMTUValue = -1;
	/**
	 * Same decimal form as the combo entries, so setSelectedItem and the isModified comparison
	 * match on equal values.
	 */
	private String _actualMTUString;
	
	// UI components
	private ipControl       _ipAddressBox           = new ipControl();
	private ipControl       _gatewayBox             = new ipControl();
	private ipControl       _subnetMaskBox          = new ipControl();	
	private JComboBox    	_MtuComboBox           = new JComboBox();

	private JTextField      _tcpipPortText         = new JTextField();
	private JCheckBox       _requiresAuthCheckBox = new JCheckBox();
	private JTextField      _aliasText             = new JTextField();
	private JLabel   		_iqnText 				   = new JLabel();
	private JLabel   		_macAddressText 		 = new JLabel();
	private JLabel   		_actualSpeedLabel 		 = new JLabel();
	private JLabel   		_selectedSpeedLabel 		 = new JLabel();
	private JLabel   		_actualPortSpeedText 		 = new JLabel();
	private JComboBox    	_selectedSpeedComboBox     = new JComboBox();

	/**
	 * Outcome text of the last create, modify or destroy; displayLastMsg shows it and then clears
	 * it.
	 */
	private String 		  _lastMsg         = null;
	/**
	 * Status returned by the last portal call; displayLastMsg gives a nonzero error code
	 * precedence over _lastMsg.
	 */
	private JNavi_Error   _naviError       = null;
	
	// Action listeners
	private ISCSIModifiedKeyAdapter 			_keyListener		 = new ISCSIModifiedKeyAdapter();
	private ISCSIModifiedActionListener _actionListener = new ISCSIModifiedActionListener();
	private SelectedSpeedComboBoxActionListener	_comboBoxListener = new SelectedSpeedComboBoxActionListener();

	// Listener for MTU changes
	private MTUComboBoxActionListener _mtuComboBoxListener = new MTUComboBoxActionListener();
	
	/**
	 * The support flags must be read before jbInit, because _initializeControls decides from them
	 * which sections and rows to build.
	 */
	public ISCSIPanel(ISCSIDialog iSCSIDialog)
	{
		_iSCSIDialog = iSCSIDialog;
		_isIscsiAliasSupported = _iSCSIDialog.isIscsiAliasSupported();		
		_isIscsiPortSpeedSupported = _iSCSIDialog.isIscsiPortSpeedSupported();
		_isIscsiMTUSupported = _iSCSIDialog.isIscsiMTUSupported();
		jbInit();
	}

	private void jbInit()
	{
		_initResourceMgrs();
		_initializeControls();
		// Controls stay disabled until updatePanel has filled them from the cache.
		_setAllControls(false);  // Disable controls until refreshed
	}
	
	/**
	 * Initialize the network portal with all its properties
	 */
	public void init(INaviObject obj)
	{
		// The order matters: the connection feature is needed by _initPortProperties for the MTU
		// list, and the portal must exist before its properties are read.
		_portObj = obj;
		_initConnectionFeature();
		_initPortProperties();
		_initNetworkPortal();
		_initPortalProperties();
		// _registerActionListeners runs before updatePanel; the two combo refill methods drop and
		// restore their own listeners so refilling does not fire them.
		_registerActionListeners();
		// Observe CIM indications on the port object
		if (_isIscsiPortSpeedSupported)
         {
         // _initPortProperties has already created _mySPPort; _registerObserver does nothing if
         // that object is null.
         myPortObserver = new MyPortObserver();
         _registerObserver();
         }
	}
	
	/**
	 * Update the panel with the network portal and port properties 
	 * stored in this object.
	 * @return always true
	 */
	public boolean updatePanel()
	{
		// After population the controls equal the cache, so the modified flag pushed next is
		// normally false.
		_populateControls();				
		_setAllControls(true);
		_iSCSIDialog.setModifiedFlag(isModified());
		// Warns once when auto-negotiation is off and the actual speed equals the not-applicable
		// text, meaning no port speed has been set.
		if (_firstPass && 
			!_isAutoNegotiateEnabled && 
			_actualPortSpeed.equalsIgnoreCase(_rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE"))) 
		{
			String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
			JNfxMessageBox.showMessage(_rscMgr.getString("ISCSI_STR_PORT_PROP_INIT_PORT_SPEED_WARNING"),title);
		}
		_firstPass = false;
		return true;
	}
	
	public long getPortID()
 	{
		return _portID;
	}

	public long getPhysicalID() {
		return _physicalID;
	}
	
	public boolean isFleet() {return _isFleet;}
	/**
	 * Maps _spID 1 to the SP A name and any other value to the SP B name.
	 */
	public String getSpName()
   	{
		String name;
		if (_spID == 1)
		{
			name = _rscMgr.getString("ISCSI_STR_SPA");
		}
		else
		{
			name = _rscMgr.getString("ISCSI_STR_SPB");
		}						
		return name;
	}

	/**
	 * Same mapping as getSpName but returns the SP suffix string.
	 */
	public String getSPSuffix()
   	{
		String name = null;
		String value;
		if (_spID == 1)
		{
			value = _rscMgr.getString("ISCSI_STR_SPA_SUFFIX");
		}
		else
		{
	    	value= _rscMgr.getString("ISCSI_STR_SPB_SUFFIX");
		}						
		return value;
	}

	/**
	 * Plain decimal text, for example 9000 becomes "9000"; both the combo entries and
	 * _actualMTUString use it, so equal values compare equal as strings.
	 */
	public String mtuValueToString(long mtuSize)
	{
		return String.valueOf(mtuSize);
	}
	
	/**
	 * Check the syntax of the controls before attempting
	 * to update the network portal.
	 * @return true if all the controls have valid entries
	 */
	public boolean preUpdateCheck()
	{
		_lastMsg = null;  // reset error message
		boolean result = false;
		int port = OUT_OF_RANGE;
		String tcpIpPortString = _tcpipPortText.getText();
		String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
		String msg = _rscMgr.getString("ISCSI_STR_CHANGING_PROPERTIES_WARNING");
		
		if (tcpIpPortString != null && !tcpIpPortString.equals(""))
		{
			try
			{
				// For example "abc" throws and leaves port at -1, and "70000" parses but fails the
				// range test below.
				port = Integer.parseInt(tcpIpPortString);
			}
			catch (NumberFormatException nfe)
			{
				// port stays out of range
			}
	
		}
		
		if (port < 0 || port > 65535)
		{
			msg = _rscMgr.getString("ISCSI_STR_BAD_PORT_NUMBER");
		}
		else if (!_ipAddressBox.isIpAddressLegal())
		{
			msg = _rscMgr.getString("ISCSI_STR_BAD_IP_ADDRESS");
		}	
		else if (!_subnetMaskBox.isIpAddressLegal())
		{
			msg = _rscMgr.getString("ISCSI_STR_BAD_SUBNET_MASK");
		}
		else if (!_gatewayBox.isIpAddressLegal() && !_gatewayBox.getIpAddress().equals("..."))
		{
			msg = _rscMgr.getString("ISCSI_STR_BAD_GATEWAY");
		}
		else
		{
			result = true;  
		}
		
		if (result)
		{
			int res = JNfxMessageBox.showWarningMessage(msg, title);
			// Any return value other than 16 cancels the update.
			if (res != 16)
			{
				result = false;
			}
			else
			{
				result = true;
			}
		}
		else
		{
			JNfxMessageBox.showErrorMessage(msg, title);
		}
		
		return result;
	}
	
	/**
	 * Returns true without contacting the array when nothing has changed. Otherwise it creates the
	 * portal when none exists yet and modifies it otherwise, then polls and reloads the portal
	 * reference and port properties; the cached portal values themselves are only updated inside
	 * the create or modify success path.
	 */
	public boolean updateNetworkPortal()
	{
		_lastMsg = null;  // reset error message
		boolean result = true;
		if (isModified())
		{
			// Controls stay disabled during the array call and poll, so no edits are made while
			// the cache is being rewritten.
			_setAllControls(false);
			if (_networkPortal == null)
			{
				result = _createNetworkPortal();
			}
			else
			{
				 result = _modifyNetworkPortal();
			}
			
			// Polls before re-reading so the reloaded portal reference and port properties reflect
			// the change just sent.
			forcePoll();

			_initNetworkPortal();

			_initPortProperties();
						
			_setAllControls(true);
		}
		
		return result;
	}
	
	public void setEngineeringMode(boolean engMode)
	{
		_engMode = engMode;
	}

	public void onClose()
	{
		if (_isIscsiPortSpeedSupported)      	
		{
			// Mirrors init, which only creates and registers the observer when port speed is
			// supported.
			_deregisterObserver();
		}
		_deregisterActionListeners();
	}

	/**
	 * A Navi error with a nonzero code is shown from its Navi object and wins over _lastMsg.
	 * Otherwise _lastMsg is shown as an information box when displayAlways is set and as an error
	 * box when it is not. Both fields are cleared on every path so a message is shown at most
	 * once.
	 */
	public void displayLastMsg(boolean displayAlways)
	{
		String title = _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
		if (_naviError != null)
		{
			try
			{
				if (_naviError.errorCode() != 0)
				{
	   	 			JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), title);
	   	 			_naviError = null;
	   	 			_lastMsg = null;
	   	 			return;
				}
			}
			catch (Exception re)
			{
     			// If the error code cannot be read, the method falls through and shows _lastMsg
     			// instead.
     			JNfxLog.ERROR("Exception getting error code: "+re.toString(), "ISCSIPanel::displayLastMsg()");
			}
		}
		if (_lastMsg != null)
    	{     		
    		if (displayAlways)
    		{
    			JNfxMessageBox.showMessage(_lastMsg, title);
    			JNfxMessageHelper.postActionMessage(null);			
    		}
    		else
    		{
    			JNfxMessageBox.showErrorMessage(_lastMsg, title);
    		}
			JNfxMessageHelper.postActionMessage(null);			
    	}
    	_naviError = null;
	    _lastMsg = null;
	}

	private void _initResourceMgrs()
	{
		_rscMgr = new JNfxResourceManager("PortPropertiesRsc");
    	_spMgr = new JNfxResourceManager("SPProperties");
	}
	
	/**
	 * Intializes the dialog controls
	 */
	private void _initializeControls()
	{   		
		this.setLayout(new BorderLayout());
		JNfxGridBagPanel jp = new JNfxGridBagPanel();

		JNfxGridBagPanel tcpIpConfigPanel = null;
		
		if (_isIscsiAliasSupported)
		{	
			JPanel sidePanel = new JPanel(new BorderLayout());		
		    JNfxGridBagPanel mainPanel = new JNfxGridBagPanel(_rscMgr.getString("ISCSI_STR_PORT_ID_LABEL"));
			
		    String text = _rscMgr.getString("ISCSI_STR_IQN");
		    JLabel iqnLabel = new JLabel(text);
			_iqnText.setPreferredSize( new Dimension(300,24));

		    text = _rscMgr.getString("ISCSI_STR_ALIAS");
		    JLabel aliasLabel = new JLabel(text);
			_aliasText.setPreferredSize( new Dimension(300,24));
			
			text =_rscMgr.getString("ISCI_STR_MAC_ADDRESS");
			JLabel macAddressLabel = new JLabel(text);
		    
		    mainPanel.addComp(iqnLabel);
		    mainPanel.addCompLn(_iqnText);
		    
			mainPanel.addComp(aliasLabel);
		    mainPanel.addCompLn(_aliasText);
			
			mainPanel.addComp(macAddressLabel);
		    mainPanel.addCompLn(_macAddressText);
			 
		    jp.addCompLn(mainPanel);
			
			if (_isIscsiPortSpeedSupported)
	      	{
				// Port speed
	         JNfxGridBagPanel portSpeedPanel = new JNfxGridBagPanel(_rscMgr.getString("PORT_STR_PORT_SPEED"));
	         JPanel portSpeedBox = new JPanel(new BorderLayout());
	         portSpeedBox.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_rscMgr.getString("PORT_STR_PORT_SPEED")));
	    
			    text = _rscMgr.getString("PORT_STR_PORT_SPEED_ACTUAL");
			    _actualSpeedLabel.setText(text);
		          
			    text = _rscMgr.getString("PORT_STR_PORT_SPEED_SELECTED");
			    _selectedSpeedLabel.setText(text);

	         JPanel portSpeedPanelWest = new JPanel(new BorderLayout());
	         JPanel portSpeedPanelEast = new JPanel(new BorderLayout());
				
			    portSpeedPanel.addComp(_actualSpeedLabel);
			    portSpeedPanel.addCompLn(_actualPortSpeedText);
			    portSpeedPanel.addComp(_selectedSpeedLabel);
			    portSpeedPanel.addCompLn(_selectedSpeedComboBox);

			    portSpeedBox.add(portSpeedPanelWest,BorderLayout.WEST);
	         portSpeedBox.add(portSpeedPanelEast,BorderLayout.EAST);				
	
			    jp.addCompLn(portSpeedPanel);
	      	}
		}
	
		// Fixed gap between each TCP/IP label and its address control so the three address boxes
		// line up.
		final int SPACER_WIDTH = 150;
		final int SPACER_HEIGHT = 10;
		   
		String text = _spMgr.getString("SP_STR_NETWORK_PAGE_TCP_IP_CONFIGURATION_LABEL");
		tcpIpConfigPanel = new JNfxGridBagPanel(text);
			
	    tcpIpConfigPanel.addComp(new JLabel(_spMgr.getString("SP_STR_NETWORK_PAGE_IP_ADDRESS_LABEL")));
	    tcpIpConfigPanel.addSpace(SPACER_WIDTH,SPACER_HEIGHT);
	    tcpIpConfigPanel.addCompLn(_ipAddressBox);
	
	    tcpIpConfigPanel.addComp(new JLabel(_spMgr.getString("SP_STR_NETWORK_PAGE_GATEWAY_LABEL")));
	    tcpIpConfigPanel.addSpace(SPACER_WIDTH,SPACER_HEIGHT);
	    tcpIpConfigPanel.addCompLn(_gatewayBox);
	
	    tcpIpConfigPanel.addComp(new JLabel(_spMgr.getString("SP_STR_NETWORK_PAGE_SUBNET_MASK_LABEL")));
	    tcpIpConfigPanel.addSpace(SPACER_WIDTH,SPACER_HEIGHT);
	    tcpIpConfigPanel.addCompLn(_subnetMaskBox);
		
		JPanel tcpipPortPeriphPanelLeft = new JPanel(new GridLayout(1,2,5,5));
		JPanel tcpipPortPeriphPanelRight = new JPanel(new GridLayout(1,2,5,5));

		JLabel tcpipPortLabel = new JLabel(_rscMgr.getString("ISCSI_STR_TCPIP_PORT_LABEL"));

		JLabel mtuLabel = new JLabel(_rscMgr.getString("ISCSI_STR_MTU_LABEL"));
			
		if (_isIscsiMTUSupported)
		{
			tcpIpConfigPanel.addComp(mtuLabel);
		    tcpIpConfigPanel.addSpace(SPACER_WIDTH,SPACER_HEIGHT);
		    tcpIpConfigPanel.addCompLn(_MtuComboBox);
		}
			
		jp.addCompLn(tcpIpConfigPanel);
	
		text = _rscMgr.getString("ISCSI_STR_AUTHENTICATION_LABEL");
			
		JNfxGridBagPanel authPanel = new JNfxGridBagPanel(text);
		_requiresAuthCheckBox.setText(_rscMgr.getString("ISCSI_STR_REQUIRE_INITIATOR_AUTH"));
		authPanel.addComp(_requiresAuthCheckBox);
			
		jp.addCompLn(authPanel);
		
		add(jp,BorderLayout.CENTER);
	}
	
	/**
	 * Populates the dialog controls with the network portal and port properties stored
	 * by this object.
	 */
	private void _populateControls()
	{
		if (_isIscsiAliasSupported)
		{
			_aliasText.setText(_portAlias);
			_portAlias = _aliasText.getText();
			_iqnText.setText(_portWWN);
			_macAddressText.setText(_macAddress);
		}
		
		_ipAddressBox.setIpAddress(_ipAddress);
		_ipAddress = _ipAddressBox.getIpAddress();
		
		// _gateway is never null here, because _initPortalProperties sets it on both its success
		// and failure paths.
		if (_gateway.equals("0.0.0.0"))
		{
			_gateway = "";
		}

		_gatewayBox.setIpAddress(_gateway);
		_gateway = _gatewayBox.getIpAddress();
				
		_subnetMaskBox.setIpAddress(_subnetMask);
		_subnetMask = _subnetMaskBox.getIpAddress();
		
		_tcpipPortText.setText(_tcpipPort); 
		_requiresAuthCheckBox.setSelected(_requiresAuth);

		
		// Populate the MTU combo box			
		_populateMTUComboBox();
		
		// Populate iSCSI port speed controls
		_populateIscsiPortSpeedControls();
	}

	/**
	 * Populates the iSCSI port speed controls
	 */
	private void _populateIscsiPortSpeedControls() 
	{
		String naString = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
		if(_isIscsiPortSpeedSupported)
		{
			// Clear the combo box of any contents
			_selectedSpeedComboBox.removeActionListener(_comboBoxListener);
			_selectedSpeedComboBox.removeAllItems();

			// Populate the selected port speed combo
			if ( _availSpeedList.isEmpty() )
			{
				// No available speeds.  
				// Add "N/A" to combo and disable the controls
				_selectedSpeedComboBox.addItem(naString);
				_selectedSpeedComboBox.setEnabled(false);
			}
			else  // valid available speeds
			{
				for(int index = 0; index < _availSpeedList.size(); index++)        		
				{    				
					_selectedSpeedComboBox.addItem(_availSpeedList.get(index));
				}

				// Selects the current port speed in the combo box
				updateControls();

			}
			_selectedSpeedComboBox.addActionListener(_comboBoxListener);
		}
	}

	/**
	 * Populates the MTU combo box
	 */
	private void _populateMTUComboBox() 
	{
		String naString = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");

		if (_isIscsiMTUSupported)
		{
			// Remove the listener so that we do not get spurious actionEvents
			_MtuComboBox.removeActionListener(_mtuComboBoxListener);
			
			// Clear the combo box of any contents
			_MtuComboBox.removeAllItems();

			// Populate the MTU combo
			if ( _availMTUListValues == null || _availMTUListStrings.length == 0 )
			{
				// No available MTU sizes.  
				// Add "0" to combo and disable the control
				_MtuComboBox.addItem("0");
				_MtuComboBox.setEnabled(false);
				_validMTU = false;
			}
			else  // valid available MTU sizes
			{
				for(int index = 0; index < _availMTUListStrings.length; index++)        		
				{    				
					_MtuComboBox.addItem(_availMTUListStrings[index]);
				}

				// Selects the cached actual MTU; on a non-editable JComboBox a value that is not
				// in the list leaves the selection unchanged.
				_MtuComboBox.setSelectedItem(_actualMTUString);
			}
			
			// Restore listener
			_MtuComboBox.addActionListener(_mtuComboBoxListener);			
		}
	}

	/**
	 * Enables/Disables all controls on this panel and associated
	 * dialog controls
	 * @param val - enable state for the controls
	 */
	private void _setAllControls(boolean val)
	{
		_ipAddressBox.setEnabled(val);
		_gatewayBox.setEnabled(val);
		_subnetMaskBox.setEnabled(val);
		_tcpipPortText.setEnabled(val);
		_requiresAuthCheckBox.setEnabled(val);
		if (_isIscsiAliasSupported)
		{
			_aliasText.setEnabled(val);
		}
		if (_isIscsiPortSpeedSupported)
		{
			_selectedSpeedComboBox.setEnabled(val);
		}
		if (_isIscsiMTUSupported)
		{
			_MtuComboBox.setEnabled(val);
		}
		
		_ipAddressBox.setControlEnabled(val);
		_gatewayBox.setControlEnabled(val);
		_subnetMaskBox.setControlEnabled(val);
		
		// Disable/Enable dialog controls
		_iSCSIDialog.setEnabled(1,val);
		_iSCSIDialog.setEnabled(4,val);
		_iSCSIDialog.setEnabled(2,val);
		_iSCSIDialog.setEnabled(8,val);
		
	}
	
	/**
	 * Register listeners
	 */
	private void _registerActionListeners()
	{
		_ipAddressBox.setKeyListener(_keyListener);
		_gatewayBox.setKeyListener(_keyListener);
		_subnetMaskBox.setKeyListener(_keyListener);
		_tcpipPortText.addKeyListener(_keyListener);
		_requiresAuthCheckBox.addActionListener(_actionListener);
		if (_isIscsiMTUSupported)
		{
			_MtuComboBox.addActionListener(_mtuComboBoxListener);
		}
		_aliasText.addKeyListener(_keyListener);
		_selectedSpeedComboBox.addActionListener(_comboBoxListener);
	}

	/**
	 * Turn off the listeners
	 */
	private void _deregisterActionListeners()
	{
		_ipAddressBox.removeKeyListener(_keyListener);
		_gatewayBox.removeKeyListener(_keyListener);
		_subnetMaskBox.removeKeyListener(_keyListener);
		_tcpipPortText.removeKeyListener(_keyListener);
		_requiresAuthCheckBox.removeActionListener(_actionListener);
		if (_isIscsiMTUSupported)
		{
			_MtuComboBox.removeActionListener(_mtuComboBoxListener);
		}
		_aliasText.removeKeyListener(_keyListener);
		_selectedSpeedComboBox.removeActionListener(_comboBoxListener);
	}
	
	/**
	 * Create the JNaviConnection_NetworkPortal for the selected port
	 */
	private void _initNetworkPortal()
	{
		// reset
		_networkPortal = null;
		if (_portObj != null)
		{
			JNaviConnection_NetworkPortal[] portalObjects = 
					JEV_SPPortFactory.Create(_portObj).NaviConnection_PortalHasPort(null);
			if (portalObjects != null && portalObjects.length > 0)
			{
				_networkPortal = portalObjects[0];
			}
			else
			{
				JNfxLog.ERROR("Failed to get network portal", "ISCSIPanel::_initNetworkPortal()");
			}
		}
	}

	/**
	 * All twelve properties are refreshed in one call before any getter is read. An exception in
	 * the getter block is logged and skips the remaining reads there, but the speed and MTU blocks
	 * below still run.
	 */
	private void _initPortProperties()
	{
		String naString = _rscMgr.getString("PORT_STR_PORT_NOT_APPLICABLE");
		if (_portObj != null)
		{
			if(_Subsystem == null)
			{
				_Subsystem = SubsystemInfo.getSubsystemObj(_portObj);
			}
			JEV_SPPort port = JEV_SPPortFactory.Create(_portObj);
			String[] props = new String[12];
			props[0] = "PortID";
			props[1] = "SPID";
			props[2] = "FabricWWN";
			props[3] = "PortWWN";
			props[4] = "MacAddress";
			props[5] = "IsFrontEndLinkUp";
			props[6] = "NameServerWWN";
			props[7] = "PortType";
			props[8] = "PortIPAddress";
			props[9] = "Alias";
			props[10]= "UniqueKeyFromObject";
			props[11]= "RequestedSpeed";
			port.refreshProperties(props);
			try
			{
				// Get RequestedSpeed
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "6.22.0"))
            {
            _lRequestedSpeed = port.RequestedSpeed();
            }
				
				// Flex ports are queried only when the CIMOM is at least 6.28.0; the first flex
				// port supplies the physical port ID.
				if (_versionManager.IsCimomAtLeastVersion(_portObj, "6.28.0")) {
					JEV_FlexPort[] flexports;
					String[] ports = new String[1];
					ports[0] = "PhysicalPortID";
					flexports = port.EV_HasFlexPort(ports);
					if (flexports != null && flexports.length>0)
					{
						// The ID is narrowed to int before being stored in the long field.
						_physicalID = (int) flexports[0].PhysicalPortID();
						_isFleet = true;
					}
				}

				_spID = port.SPID();
				_portID = port.PortID();
				if (_isIscsiAliasSupported)
				{
					_portWWN = port.PortWWN();
					_portAlias = port.Alias();
					_macAddress = port.MacAddress();
				}	
				if (_isIscsiPortSpeedSupported)
				{
					_portType = (int) port.PortType();
				}
			}
			catch (Exception re)
			{
     			JNfxLog.ERROR("Failed to get port properties: "+re.toString(),                            
     						  "ISCSIPanel::_initPortProperties()");
			}

			if (_isIscsiPortSpeedSupported) 
			{
				// Create the SP Port object
				_mySPPort = new SPPort(_Subsystem, port);
				
				_actualPortSpeed = _mySPPort.getCurrentPortSpeedAsString();
				
				_isAutoNegotiateEnabled = _mySPPort.isAutoNegotiateEnabled();
				// Cleared first so that repeated loads, for example after updateNetworkPortal, do
				// not append duplicates.
				_availSpeedList.clear();
				
				String speed = _mySPPort.getFirstAvailablePortSpeed();
	
				if (speed !=null)
				{
					// The first speed comes from getFirstAvailablePortSpeed and later ones from
					// getNextAvailablePortSpeed, until the iterator returns null.
					do
					{
						_availSpeedList.add(speed);
						speed = _mySPPort.getNextAvailablePortSpeed();
						
					} while (speed != null);
				}
			}

			if (_isIscsiMTUSupported && _connectionFeature != null)
			{
				Vector vMTUSizes = new Vector();
				long[] mtuSize = new long[1];
				try
				{
					// getMTUSize fills both out-parameters: element 0 of the array with the
					// current MTU and the vector with the allowed sizes as Long objects.
					_connectionFeature.getMTUSize(_portID, mtuSize, vMTUSizes);
					
					_actualMTUValue = mtuSize[0];
					_actualMTUString = mtuValueToString(_actualMTUValue);
					
					_availMTUListStrings = new String[vMTUSizes.size()];
					_availMTUListValues = new long[vMTUSizes.size()];
					
					// Both arrays are built with the same length and index, so combo index i maps
					// to value i.
					for (int i = 0; i < vMTUSizes.size(); i++)
					{
						long mtu = 
							((Long) (vMTUSizes.elementAt(i))).longValue();
						_availMTUListValues[i] = mtu;
						_availMTUListStrings[i] = mtuValueToString(mtu);
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception getting MTU settings: " + e.toString()	, "ISCSIPanel::_initPortProperties()");
				}
			
			}
		}
	}
	
	/**
	 * Initialize the network portal and port properties that are maintained internally
	 */
	private void _initPortalProperties()
	{
		boolean error = true;
		if (_networkPortal == null)
		{
			JNfxLog.ERROR("_networkPortal is null", 
						  "ISCSIPanel::_initPortalProperties()");
		}
		else
		{
			try
			{
				_ipAddress = _networkPortal.IPAddress();
				_gateway = _networkPortal.gatewayAddress();
				_subnetMask = _networkPortal.subnetMask();
				// The port number is narrowed to int before formatting, so 3260 becomes "3260",
				// the same form the text field compares against.
				_tcpipPort = Integer.toString((int)_networkPortal.IPPortNumber());
				_requiresAuth = _networkPortal.requiresAuthentication();
				error = false;
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Caught Exception while getting network portal properties: "+
							  e.toString(), "ISCSIPanel::_initPortalProperties()");
			}
		}
		if (error)
		{
			_ipAddress = "";
			_gateway = "";
			_subnetMask = "";
			_tcpipPort = DEFAULT_TCPIP_PORT;
			_requiresAuth = false;
		}
		_iSCSIDialog.setModifiedFlag(false);
	}

	/**
	 * Initialize the member variable _connectionFeature for the host
	 * subsystem
	 */
	private void _initConnectionFeature()
	{
		try 
		{
			_connectionFeature =
				SubsystemInfo.getConnectionFeature(_portObj);
		}
		catch(Exception re)
		{
			JNfxLog.ERROR(re.toString(), 
						 "ISCSIPanel::initConnectionFeature()");
		}
	}

	/**
	 * Create the network portal for this ISCSI port
	 * @return true if successful, false if error occurs, in which case _lastMsg
	 * contains the navi status message
	 */
	private boolean _createNetworkPortal()
	{
		long speedCode = -1;
		long mtuSize = -1;

		if (_connectionFeature == null)
		{
			_lastMsg = 
				_rscMgr.getString(
					"ISCSI_STR_NAVI_CONNECTION_FEATURE_UNINITIALIZED");
			return false;
		}
		
		int port = Integer.parseInt(_tcpipPortText.getText());
		String gatewayStr = _gatewayBox.getIpAddress();
		if (gatewayStr.equals("..."))
		{
			gatewayStr = "0.0.0.0";
		}
		
		String alias = _aliasText.getText();
		
		if (_isIscsiPortSpeedSupported)
		{
			// Get the speed code for the selected speed
			speedCode = SPPort.getPortSpeedCode( (String)_selectedSpeedComboBox.getSelectedItem() , _portType);
		}

		if (_isIscsiMTUSupported && _validMTU)
		{
			// The selected combo index picks the value from the parallel array.
			mtuSize = _availMTUListValues[_MtuComboBox.getSelectedIndex()];
		}
		
		try
		{
			_naviError = _connectionFeature.createPortal(_portID, 
                                                         port, 
                                                         _ipAddressBox.getIpAddress(), 
                                                         _subnetMaskBox.getIpAddress(), 
                                                         gatewayStr, 
                                                         _requiresAuthCheckBox.isSelected(),
                                                         alias,
                                                         speedCode,
                                                         mtuSize);
			
			if (_naviError != null)
			{
				if (_naviError.success())
				{
					if (_isIscsiAliasSupported)
					{
						_portAlias = _aliasText.getText();
					}
					_ipAddress = _ipAddressBox.getIpAddress();
					_gateway = _gatewayBox.getIpAddress();
					_subnetMask = _subnetMaskBox.getIpAddress();
					_tcpipPort = Integer.toString(port);
					_requiresAuth = _requiresAuthCheckBox.isSelected();
					
					// Update the ISCSI port speed
					if (_isIscsiPortSpeedSupported)
					{
						// Get the speed code for the selected speed, then translate the code to a string and store the actual port speed
						_actualPortSpeed = 
						  SPPort.getDisplaySpeed(SPPort.getPortSpeedCode(
						  (String)_selectedSpeedComboBox.getSelectedItem() ,
						  _portType), _portType );
					}

					if (_isIscsiMTUSupported && _validMTU)
					{
						_actualMTUValue = _availMTUListValues[_MtuComboBox.getSelectedIndex()];
						_actualMTUString = mtuValueToString(_actualMTUValue);
					}

					// Re-reads the live port speed, which also refreshes _isAutoNegotiateEnabled;
					// a reading of "0" switches the message to the port-speed warning.
					if (getPortSpeedUpdate().equalsIgnoreCase(ZEROSPEED))
					{
						_lastMsg =	_rscMgr.getString("ISCSI_STR_PORT_PROP_SET_PORT_SPEED_WARNING");
					}
					else
					{
						_lastMsg = _rscMgr.getString("PORT_STR_SUCCESS");
					}					
					
					return true;
				}
				else
				{
					_lastMsg = _naviError.why();
				}
			}
		}
		catch (Exception e)
		{
			_lastMsg = e.toString();
		}
		
		JNfxLog.ERROR("Failed to create network portal: "+_lastMsg,
					  "ISCSIPanel::_createNetworkPortal()");
		return false;
	}
	
	/**
	 * Returns true when there is no portal to destroy. A null status from the call is treated as
	 * an unexpected error, and failures are logged with the reason stored in _lastMsg.
	 */
	private boolean _destroyNetworkPortal()
	{
		if (_networkPortal == null)
		{
			// the portal is already destroyed
			return true;
		}
		try
		{
			_naviError = _networkPortal.destroyPortal();
			if ( _naviError == null )
			{
				_lastMsg = 
					_rscMgr.getString("PING_STR_UNEXPECTED_ERROR");
			}
			else if (_naviError.success())
			{
				_lastMsg = _rscMgr.getString("PORT_STR_SUCCESS");
				return true;
			}
			else
			{
				_lastMsg = _naviError.why();
			}
		}
		catch (Exception e)
		{
			_lastMsg = e.toString();
		}
		
		JNfxLog.ERROR("Failed to destroy network portal: "+_lastMsg,
					  "ISCSIPanel::_destroyNetworkPortal()");
		return false;
	}

	/**
	 * Follows the same parameter preparation as _createNetworkPortal but calls modifyPortal on the
	 * existing portal. A null status counts as an unexpected error. On success it also updates
	 * _isAutoNegotiateEnabled from whether the auto entry is selected.
	 */
	private boolean _modifyNetworkPortal()
	{
		long speedCode = -1;
		long mtuSize = -1;
		
		if (_connectionFeature == null)
		{
			_lastMsg =
				_rscMgr.getString(
					"ISCSI_STR_NAVI_CONNECTION_FEATURE_UNINITIALIZED");
			return false;
		}
		
		int port = Integer.parseInt(_tcpipPortText.getText());
		String gatewayStr = _gatewayBox.getIpAddress();
		if (gatewayStr.equals("..."))
		{
			gatewayStr = "0.0.0.0";
		}
		
		String alias = _aliasText.getText();
		
		if (_isIscsiPortSpeedSupported)
		{
			// Get the speed code for the selected speed
			speedCode = SPPort.getPortSpeedCode( (String)_selectedSpeedComboBox.getSelectedItem() , _portType);
		}

		if (_isIscsiMTUSupported && _validMTU)
		{
			mtuSize = _availMTUListValues[_MtuComboBox.getSelectedIndex()];
		}

		try
		{
			_naviError = _networkPortal.modifyPortal(_portID, 
                                                     port, 
                                                     _ipAddressBox.getIpAddress(), 
                                                     _subnetMaskBox.getIpAddress(), 
                                                     gatewayStr, 
                                                     _requiresAuthCheckBox.isSelected(),
                                                     alias, 
                                                     speedCode,
                                                     mtuSize);
			if ( _naviError == null)
			{
				_lastMsg = 
					_rscMgr.getString("PING_STR_UNEXPECTED_ERROR");
			}
			else if (_naviError.success())
			{
				if (_isIscsiAliasSupported)
				{
					_portAlias = _aliasText.getText();	
				}
				_ipAddress = _ipAddressBox.getIpAddress();
				_gateway = _gatewayBox.getIpAddress();
				_subnetMask = _subnetMaskBox.getIpAddress();
				_tcpipPort = Integer.toString(port);
				_requiresAuth = _requiresAuthCheckBox.isSelected();
			
				// Update the ISCSI port speed
				if (_isIscsiPortSpeedSupported) {
					// The display speed is derived directly from the speed code sent to the array.
					_actualPortSpeed = SPPort.getDisplaySpeed(speedCode, _portType );
					if(_selectedSpeedComboBox.getSelectedItem().equals(_spMgr.getString("SP_STR_PORT_SPEED_AUTO")))
					{
						_isAutoNegotiateEnabled=true;
					}
					else
					{
						_isAutoNegotiateEnabled=false;
					}
				}	
				if (_isIscsiMTUSupported && _validMTU)
				{
					_actualMTUValue = _availMTUListValues[_MtuComboBox.getSelectedIndex()];
					_actualMTUString = mtuValueToString(_actualMTUValue);
				}
			
				if (getPortSpeedUpdate().equalsIgnoreCase(ZEROSPEED))
				{
					_lastMsg =	_rscMgr.getString("ISCSI_STR_PORT_PROP_SET_PORT_SPEED_WARNING");
				}
				else
				{
					_lastMsg = _rscMgr.getString("PORT_STR_SUCCESS");
				}
				
				
				return true;
			}
			else
			{
				_lastMsg = _naviError.why();
			}
		}
		catch (Exception e)
		{
			_lastMsg = e.toString();
		}
		
		JNfxLog.ERROR("Failed to modify network portal: "+_lastMsg,
					  "ISCSIPanel::_modifyNetworkPortal()");
		return false;
	}
	
        /**
         * The first test compares each supported control with its cached value. For speed with
         * auto-negotiation off, a change is reported only when the selection differs from both the
         * actual speed and the requested speed shown as text; with auto-negotiation on, any
         * selection other than the auto entry counts as a change.
         */
        public boolean isModified() 
	{

		if (	(_isIscsiAliasSupported && !_aliasText.getText().equals(_portAlias)  ) ||
			(_isIscsiMTUSupported && !_MtuComboBox.getSelectedItem().equals(_actualMTUString)) ||				
			!_ipAddressBox.getIpAddress().equals(_ipAddress) ||
			!_gatewayBox.getIpAddress().equals(_gateway)||
			!_subnetMaskBox.getIpAddress().equals(_subnetMask) || 
			!_tcpipPortText.getText().equals(_tcpipPort) || 
			_requiresAuthCheckBox.isSelected() != _requiresAuth )
		{
			return true;
		}
		if (_isIscsiPortSpeedSupported)
		{
			if ( !_isAutoNegotiateEnabled ) // if NOT auto negotiate, check actual and requested speed
			{
				if (	!_selectedSpeedComboBox.getSelectedItem().equals(_actualPortSpeed) && //requested!=actual 
					!_selectedSpeedComboBox.getSelectedItem().equals(SPPort.getDisplaySpeed(_lRequestedSpeed, _portType))) // requested != requested
				{
					return true;
				}
			}
			else if  //autonegotiate enabled
			(!_selectedSpeedComboBox.getSelectedItem().equals(_spMgr.getString("SP_STR_PORT_SPEED_AUTO"))) 
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a fresh SPPort on each call and overwrites _isAutoNegotiateEnabled as a side effect.
	 * Returns an empty string when speed is unsupported and null when the read throws.
	 */
	String getPortSpeedUpdate()
	{
		
		String portSpeed = "";
		if (_isIscsiPortSpeedSupported) 
		{
			JEV_SPPort port = JEV_SPPortFactory.Create(_portObj);
			SPPort mySPPort = new SPPort(_Subsystem, port);
			
			try
			{
				portSpeed = mySPPort.getCurrentPortSpeedAsString();
				_isAutoNegotiateEnabled = mySPPort.isAutoNegotiateEnabled();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR(e.toString(), 
	   						"PortObserver::update()");
				return null;
			}
		}
		return portSpeed;
	}

	/**
	 * Shows a wait cursor for as long as IscsiHelper.pollAndWait blocks.
	 */
	private void forcePoll()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		IscsiHelper.pollAndWait(_portObj);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		
	}
	
	public void setFocus() 
	{
		// Focus goes to the alias field when it is laid out; otherwise it goes to the IP address
		// box.
		if (_isIscsiAliasSupported)
		{
			_aliasText.requestFocus();
		}
		else
		{
			_ipAddressBox.requestFocus();
		}
	}

	
    /**
     * Registers an observer of CIM 
     * indications for property changes on the selected
     * port object
     */
    private void _registerObserver()
    {
        if (_mySPPort!= null) {
			_mySPPort.registerObserver(myPortObserver);
        }
    }
	
    private void _deregisterObserver()
    {
        if (_mySPPort != null)
        {
            _mySPPort.deregisterObserver();
        }
	}	
		
    /**
     * Writes the actual speed label and then chooses the combo selection. When the CIMOM is at
     * least 6.22.0 the requested speed is selected; otherwise the auto entry is chosen when
     * auto-negotiation is on or the actual speed is "0", and in the remaining case the actual
     * speed.
     */
    void updateControls()
    {
       _actualPortSpeedText.setText(_actualPortSpeed);

		if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "6.22.0"))
       {
          _selectedSpeedComboBox.setSelectedItem(SPPort.getDisplaySpeed(_lRequestedSpeed, _portType));
       }
       else if (_isAutoNegotiateEnabled || _actualPortSpeed.equalsIgnoreCase("0"))
       {
          _selectedSpeedComboBox.setSelectedItem(_spMgr.getString("SP_STR_PORT_SPEED_AUTO"));
       }
       else
       {
          _selectedSpeedComboBox.setSelectedItem(_actualPortSpeed);
       }
    }

	/**
	 * Handles indications on the port by re-reading its speed through a background worker and then
	 * calling updateControls from the worker's done step.
	 */
	class MyPortObserver implements INaviObserver
	{

		public void update(INaviObject obj, INaviObject ob, CIMObserverProperty cop)
		{
			 // Indications without a source object are ignored.
			 if (obj == null)
			{
				return;
			}
			// Refresh the port speed in the background, then update the controls
			class updateWorker extends FxCoreSwingWorker
			{
				public updateWorker()
				{
				}

				 public Object doInBackground()
				{
					 workerRefresh(obj);
					return null;
				}

				 public void done()
				{
					 updateControls();
				}
			}

			 (new updateWorker()).execute();
		}

		 /**
		  * Builds an SPPort for the indicated object and overwrites the shared _actualPortSpeed
		  * and _isAutoNegotiateEnabled fields. On an exception the error is logged and both fields
		  * keep their previous values.
		  */
		 void workerRefresh(INaviObject obj)
		{
			JEV_SPPort port = JEV_SPPortFactory.Create(obj);
			SPPort mySPPort = new SPPort(_Subsystem, port);

			try
			{
				if (_isIscsiPortSpeedSupported) 
				{
					_actualPortSpeed = mySPPort.getCurrentPortSpeedAsString();
					_isAutoNegotiateEnabled = mySPPort.isAutoNegotiateEnabled();
				}
			}
			catch( Exception e)
			{
				JNfxLog.ERROR(e.toString(), 
							"PortObserver::update()");
				return;
			}
			return;
		}

	}

	/**
	 * Listener for authentication check box changes.  Sets the flag for
	 * modified on the dialog.
	 */
	private class ISCSIModifiedActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (_iSCSIDialog == null)
			{
				return;
			}
			_iSCSIDialog.setModifiedFlag(isModified());
		}
	}

	/**
	 * Listener for all Key changes in the text fields.  Sets the flag for
	 * modified on the dialog.
	 */
	private class ISCSIModifiedKeyAdapter extends KeyAdapter
	{
		public void keyReleased(KeyEvent e)
		{
			if (_iSCSIDialog == null)
			{
				return;
			}
			_iSCSIDialog.setModifiedFlag(isModified());
		}
	}

	/**
	 * Listener for MTU combo box changes.  Sets the flag for
	 * modified on the dialog.
	 */
	private class MTUComboBoxActionListener implements java.awt.event.ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (_iSCSIDialog == null)
			{
				return;
			}
			_iSCSIDialog.setModifiedFlag(isModified());
		}
	}	

	private class SelectedSpeedComboBoxActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (_iSCSIDialog == null)
			{
				return;
			}
			_iSCSIDialog.setModifiedFlag(isModified());
		}
	}

}
