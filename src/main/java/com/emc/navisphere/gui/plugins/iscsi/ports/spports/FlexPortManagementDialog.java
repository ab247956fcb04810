/*
 * Shows the flex ports of one storage subsystem, grouped by SP, and offers Properties, Ping and
 * Trace buttons that forward to a FlexPortManagementPanel. onInit builds the buttons and the
 * panel. Both onRequestData and onRefreshTask run _gatherFlexPortInfo. It reads the persisted flex
 * ports, pairs each with its first associated SP port or nest-loop object, and fills per-SP maps
 * that it passes to the panel with the SP managed flags. onReceivedData then sets the title and
 * help and initializes the panel. The dialog also listens for top-level object removal and closes
 * itself when its subsystem disappears.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.spports;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.swing.JButton;

/**
 * Title: FlexPortManagementDialog Description: To show
 * Ping,Traceroute and property dialog for SAN Copy ports (iSCSI)
 */
public class FlexPortManagementDialog extends JNfxDialog  implements INaviTopLevelObjectListener
{	
	/**
	 * Subsystem this dialog works on; when null, onInit builds neither buttons nor panel, so the
	 * later callbacks that use them cannot work.
	 */
	private INaviObject _objectSubsystem = null;
	/**
	 * Flex port list from the latest gather; it keeps the previous list when the subsystem wrapper
	 * cannot be created.
	 */
	private JEV_FlexPort [] _flexPortWrap=null;
	/**
	 * Filled by onInit in the order given by the index constants below; the set*Button methods
	 * read it by those indexes.
	 */
	private JButton [] _buttonArray = null;
	private JNfxResourceManager _portRscMgr = null;
	private FlexPortManagementPanel _FlexPortManagementPanel = null;
	
	/**
	 * Positions in _buttonArray, which also fix the order passed to addButtons.
	 */
	private static final int _propertyButtonIndex=0;
	private static final int _pingButtonIndex=1;
	private static final int _traceButtonIndex=2;
	
	public FlexPortManagementDialog(INaviObject object) 
	{
		_objectSubsystem = object;
	}


	/**
	 * Method: onOkPreTask Purpose: This method is about to get called. The
	 * preTask allows validation of the data to determine, if the data is valid
	 * a return of true will result in the onOkTask being invoked followed by
	 * onOkTaskFinished. If the data is invalid, false is returned.
	 */
	public boolean onOkPreTask() 
	{
		return true;
	}

	/**
	 * Method: onOkTask Purpose: This method is the customization of the okTask
	 * that changes the input to the selected output.
	 */
	public void onOkTask() 
	{
	}

	/**
	 * Method: onOkTaskFinished Purpose: This method is called after the
	 * okTaskFinished
	 */
	public boolean onOkTaskFinished() 
	{
		// Releases the panel's resources on OK, just as onClose does on close.
		setChangeEventFlag(false);
		_FlexPortManagementPanel.cleanup();
		return true;
	}
	
	
	public boolean onClose()
	{
		_FlexPortManagementPanel.cleanup();
		return true;
	}

	/**
	 * Method: onCancel Purpose: This method is called before the cancelTask.
	 */
	public void onCancel() 
	{
	}

	/**
	 * Method: onInit Purpose: This method will initialize the dialog
	 */
	public void onInit() 
	{
		if (_objectSubsystem != null) 
		{	
			// Wait cursor while the dialog is built; it is reset at the end of the method even
			// when the subsystem is null.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			_portRscMgr = new JNfxResourceManager("SPPorts");	
			
			setPreferredSize(new Dimension( 300, 350));
			setTitleIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_STGROUP_16"));
			
			// Three slots, one per index constant; all three are filled before addButtons.
			_buttonArray = new JButton[3];
	    
			// Properties button	
			String tempString = _portRscMgr.getString("SP_PORT_STR_PROPERTIES_BUTTON_TEXT");
			String  str_btnID = _portRscMgr.getString("SP_PORT_STR_PROPERTIES_BUTTON_MNEMONIC");
			
			_buttonArray[_propertyButtonIndex] = new JButton(tempString);
			// A mnemonic is set only when the resource defines one, using its first character.
			if (str_btnID != null) {
			        _buttonArray[_propertyButtonIndex].setMnemonic(str_btnID.charAt(0));
			}
			_buttonArray[_propertyButtonIndex].addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent e) {
				        // Every button in this dialog records return value 0 before forwarding the
				        // click to the panel.
				        setReturnValue(0);
			       	 	_FlexPortManagementPanel.onPropertybtnClicked();
	    			}
			});
		
			// Ping button		
			tempString = _portRscMgr.getString("SP_PORT_STR_PING_BUTTON_TEXT");
			str_btnID = _portRscMgr.getString("SP_PORT_STR_PING_BUTTON_MNEMONIC");
	  
			_buttonArray[_pingButtonIndex] = new JButton(tempString);
	  		if (str_btnID != null) {
			        _buttonArray[_pingButtonIndex].setMnemonic(str_btnID.charAt(0));
	  		}
	  		_buttonArray[_pingButtonIndex].addActionListener(new ActionListener() {
	      			public void actionPerformed(ActionEvent e) {
				        setReturnValue(0);
			        	_FlexPortManagementPanel.onPingbtnClicked();
	      			}
	  		});
			
			// Trace button		
			tempString = _portRscMgr.getString("SP_PORT_STR_TRACE_ROUTE_BUTTONN_TEXT"); 
			str_btnID = _portRscMgr.getString("SP_PORT_STR_TRACE_ROUTE_BUTTON_MNEMONIC");
	
			_buttonArray[_traceButtonIndex] = new JButton(tempString);
			if (str_btnID != null) {
			        _buttonArray[_traceButtonIndex].setMnemonic(str_btnID.charAt(0));
			}
			_buttonArray[_traceButtonIndex].addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent e) {
			    		setReturnValue(0);
			        	_FlexPortManagementPanel.onTracebtnClicked();	
			  	}
			});  
			
			addButtons(_buttonArray);
			setButtonLocation("South");	
			showButtons(137);
			
			// The panel is created after the buttons and receives this dialog as its owner; every
			// later callback depends on it existing.
			_FlexPortManagementPanel = new FlexPortManagementPanel(this);
			addPanel(_FlexPortManagementPanel);
		}
		
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));	
    	}
	
	/**
	 * Enables or disables one button; requires onInit to have filled _buttonArray.
	 */
	public void setPropertyButton(boolean bool)
        {
                _buttonArray[_propertyButtonIndex].setEnabled(bool);
        }

        public void setPingButton(boolean bool)
        {
                _buttonArray[_pingButtonIndex].setEnabled(bool);
        }

        public void setTraceButton(boolean bool)
        {
                _buttonArray[_traceButtonIndex].setEnabled(bool);
        }	
	
	/**
	 * Looks up the SP by index, refreshes only its IsManaged property and returns it. The result
	 * is false when the SP is not found or when any step throws, and the exception is logged.
	 */
	private boolean _isSPManaged(int spIndex)
	{
		INaviObject _objectSP = null;
		boolean tempValue = false;
		
		// check SP
		try 
		{
		    if((_objectSP = SubsystemHelperClass.getSP(_objectSubsystem, spIndex))==null)
			   return false;
		    
		    // The property is refreshed first so the value read next is current rather than
		    // cached.
		    _objectSP.refreshProperties(new String[] {"IsManaged"});
		    tempValue = _objectSP.getPropertyByName("IsManaged").getValue().getAsBool();
			    
		} 
		catch (Exception e) 
		{
			JNfxLog.ERROR("FlexPortManagementDialog: Error occurred onRequestData","FlexPortManagementDialog._isSPManaged()");
		}
		
		return tempValue;
	}
	
	/**
	 * Rebuilds four maps from scratch on each call, so a refresh never carries entries over.
	 * Example: a persisted port with PortRole 1 and SPID 2 whose EV_HasSPPort associators return
	 * one SP port goes into flexPortsSPB as wrapper to SP port. If the CIMOM check passed and a
	 * network port was found, spPortNetworkaddressB also maps that SP port's object to its network
	 * port.
	 */
	public void _gatherFlexPortInfo()
	{
		// The flexPorts maps are keyed by flex port wrapper and hold the associated object; the
		// address maps are keyed by the SP port's navi object.
		HashMap  flexPortsSPA = new HashMap();
		HashMap  flexPortsSPB = new HashMap();
		HashMap  spPortNetworkaddressA = new HashMap();
		HashMap  spPortNetworkaddressB = new HashMap();
		
		// Loop thru all ports found
		JClar_NetworkPort[] 	    networkport = null;		
		JClar_NetworkPort	    tempnetworkport = null;
		JEV_FlexPort[] 		    tmpPortArr=null;
		JEV_SPPort                  tmpspport = null;	    
		INaviObject[] 		    arrayNaviObject;
		INaviValue[]		    naviValues;
		
		//This variable check whether SPManageService association works
	    	final int KHDS_2_0 =11;
		// doessupport gates the network-port lookup further down; without it the address maps stay
		// empty.
		boolean doessupport = JNfxVersionManager.getInstance().doesCimomSupport(_objectSubsystem, KHDS_2_0);
		// The managed state of SP 1 and SP 2 is read once per gather and passed unchanged to the
		// panel.
		boolean isSP1Managed=false,isSP2Managed=false;
		
		//Check if Both the SPs are managed or not
		isSP1Managed=_isSPManaged(1);
		isSP2Managed=_isSPManaged(2);			
		
		JEV_ExpandableSubsystem tmp_ExpandableSubsystemWrap = null;
		tmp_ExpandableSubsystemWrap=JEV_ExpandableSubsystemFactory.Create(_objectSubsystem,true);
			    
		if(tmp_ExpandableSubsystemWrap != null )
		{ 
			// Only these properties are fetched for each flex port; the checks below read
			// IsPersisted, PortRole and SPID from them.
			_flexPortWrap = tmp_ExpandableSubsystemWrap.EV_HasFlexPortList(new String[] {"IOModuleSuffix","PhysicalPortID","SPID","IsPersisted","LogicalPortID","Isfaulted","PortRole","PortState","PortSubState","TransportType","PortUsage"});
		}
		
		// Property lists for the associator calls; only these values are available to the panel.
		String spPortProp[]={"PortID","SPID","FabricWWN","PortWWN", "IsFrontEndLinkUp","NameServerWWN","PortType","PortIPAddress","FrontEndSpeed","Alias","UniqueKeyFromObject", "Isfaulted","PortIPAddress"};
    	String nestloopProp[]={"VirtualBusId","Suffix","CurrentSpeed","Isfaulted"};
    	String networkProp[]={"NetworkAddresses"};
		
		// A null or empty port list still reaches the else branch, which sends the empty maps so
		// the panel shows no ports.
		if(_flexPortWrap != null && _flexPortWrap.length!=0)
		{
			for (int i=0;i<_flexPortWrap.length;i++) 
			{
				// An exception while handling one port is logged and skips the rest of that port;
				// the loop continues with the next one.
				try 
				{
					// Ports that are not persisted are skipped, and so are ports whose role is
					// neither 1 nor 2.
					if(_flexPortWrap[i].IsPersisted())
					{
						switch((int)_flexPortWrap[i].PortRole()) 
						{
							case 1:
								// The one-element array only holds the current wrapper to use as
								// the map key.
								tmpPortArr=new JEV_FlexPort [1];
				    			tmpPortArr[0]=_flexPortWrap[i];
				    				    	
				    			naviValues = (_flexPortWrap[i].getNaviObject()).associators("EV_HasSPPort", "",spPortProp);
				    			// With no associators the break leaves the switch, and this port
				    			// is left out of every map.
				    			if(naviValues==null)
				    		    		break;
				    			arrayNaviObject = CIMAPI.NaviValuesToNaviObjects(naviValues);
				    		
				    			// Only the first associated object is used, both as the map value
				    			// and for the network-port lookup.
				    			if(arrayNaviObject != null && arrayNaviObject.length != 0)
				    			{
				    				tempnetworkport = null;
				    				tmpspport = null;
									
									//Here check for SANCopy SPManagedService association fails issue.
									if(doessupport)
									{
										// Wraps the SP port so its network-port association can be
										// queried; only the first network port returned is kept.
										tmpspport = JEV_SPPortFactory.Create(arrayNaviObject[0]);
										networkport = tmpspport.Clar_NetworkPortHas_iSCSIFEPort(networkProp);
										if(networkport!=null && networkport[0]!=null)
										{
											tempnetworkport = networkport[0];
										}
									}
								   	
								    	// SPID 1 goes to the A maps and SPID 2 to the B maps; any
								    	// other SPID is logged and the port is dropped.
								    	if(_flexPortWrap[i].SPID() == 1)
								    	{
								    		flexPortsSPA.put(tmpPortArr[0],arrayNaviObject[0]);
								    		// An address entry is added only when both the SP port
								    		// wrapper and its network port exist.
								    		if(tmpspport!= null && tempnetworkport!=null)
								    			spPortNetworkaddressA.put(tmpspport.getNaviObject(),tempnetworkport);
								        }
				    			    	else if(_flexPortWrap[i].SPID() == 2)
				    			    	{
				    			    		flexPortsSPB.put(tmpPortArr[0],arrayNaviObject[0]);
				    			    		if(tmpspport!= null && tempnetworkport!=null )
				    			    			spPortNetworkaddressB.put(tmpspport.getNaviObject(),tempnetworkport);
				    			    	}
				    				else
								{
					    				JNfxLog.ERROR("FlexPortManagementDialog: Port doesn't belong to A or B","FlexPortManagementDialog.onRequestData()");
								}
				    			}
								break;
							// Role 2 pairs the port with its nest-loop state instead of an SP
							// port; there is no network address for this role.
							case 2:
								tmpPortArr=new JEV_FlexPort [1];
					    			tmpPortArr[0]=_flexPortWrap[i];
					    			
					    			naviValues = (_flexPortWrap[i].getNaviObject()).associators("EV_HasNestLoopState", "",nestloopProp);
					    			arrayNaviObject= CIMAPI.NaviValuesToNaviObjects(naviValues);
					    			if( arrayNaviObject != null && arrayNaviObject.length != 0 )
					    			{
					    			      	if(_flexPortWrap[i].SPID() == 1)
							    	        {
							    	        	flexPortsSPA.put(tmpPortArr[0],arrayNaviObject[0]);
							    	        }
				    			        else if (_flexPortWrap[i].SPID() == 2)
				    			        {
				    			        	flexPortsSPB.put(tmpPortArr[0],arrayNaviObject[0]);
				    			        }
				    			        else
				    			        {
				    					JNfxLog.ERROR("FlexPortManagementDialog: Port doesn't belong to A or B","FlexPortManagementDialog.onRequestData()");
				    			        }
					    			}
								break;
						}//switch
					}//if port persisted
			    	}
		    		catch(Exception ex)
		    		{
		    			JNfxLog.ERROR("FlexPortManagementDialog: Error occurred onRequestData","FlexPortManagementDialog.onRequestData()");
		    		}
			}//for
			// Hands the panel the subsystem, both port maps, both address maps and both SP managed
			// flags.
			_FlexPortManagementPanel.setObjects(_objectSubsystem,flexPortsSPA,flexPortsSPB,spPortNetworkaddressA,spPortNetworkaddressB,isSP1Managed,isSP2Managed);
		}
		else
		{
			_FlexPortManagementPanel.setObjects(_objectSubsystem,flexPortsSPA,flexPortsSPB,spPortNetworkaddressA,spPortNetworkaddressB,isSP1Managed,isSP2Managed);
		}
		return ;
	}
	
	/**
	 * Data gathering is shared with onRefreshTask, so both paths fill the panel the same way.
	 */
	public void onRequestData() 
	{
    		_gatherFlexPortInfo();	
    	
        return;
    }
    
	/**
	 * Method: onReceivedData Purpose: This method is called after the
	 * onRequestData method completes the CIM calls.
	 */
	public void onReceivedData() 
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try 
		{
			// Fills the SP_PORTS_TITLE pattern with the subsystem's name property to form the
			// window title.
			String sourceSystemName = _objectSubsystem.getPropertyValueByName("name");
			String tempTitle = _portRscMgr.getString("SP_PORTS_TITLE");
			MessageFormat format = new MessageFormat(tempTitle);		
			setTitle(format.format(new Object[] { sourceSystemName }).toString());
			
			String help = _portRscMgr.getString("PORT_MANAGEMENT_HELP_ID");
			// An empty help ID is logged and leaves the dialog without an F1 link.
			if( help.length() > 0 ) 
			{
				// set up the F1 help for the dialog
				// ----------------------------------
				setF1HelpLink(help);
			} 
			else 
			{
				JNfxLog.ERROR( "Could not initialize help", "PortManagementDialog::onReceiveData()");
			}

			// initialize runs before updatePanel and only here; refreshes call updatePanel alone.
			_FlexPortManagementPanel.initialize();
		
			_FlexPortManagementPanel.updatePanel();
		}
		catch(Exception ex)
		{
			// Any failure is logged, and the cursor is still reset below.
			JNfxLog.ERROR("FlexPortManagementDialog: Error occurred onReceivedData","FlexPortManagementDialog.onReceivedData()");
		}
		
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    	}

    	public void onHelp() 
    	{
		JNfxHelp _jNfxHelp = JNfxHelp.getInstance();

		if( null != _jNfxHelp) 
		{
			_jNfxHelp.showHelpForComponent( this);
		} 
		else 
		{
		
			JNfxLog.ERROR("Error in onHelp, no Help Manager", "FlexPortManagementDialog.onHelp()");
		}
    	}

    	private void jbInit() throws Exception 
	{
    		onInit();
    	}
    
    	/**
    	 * Additions are ignored; only removal of this subsystem matters to the dialog.
    	 */
    	public void notifyObjectAdded( INaviObject object, String strAssocName, IFxDomainScope scope)
    	{
    		//Do nothing here as it is not important
    	}

    	/**
    	 * Closes the window only when the association is EV_Subsystem and the removed object
    	 * equals this subsystem; a null association name throws, which the catch logs.
    	 */
    	public void notifyObjectRemoved(INaviObject object, String strAssocName, IFxDomainScope scope) 
        {
    		//close the dialog 
    		try
        	{
	        	if(strAssocName.compareTo("EV_Subsystem") == 0 && object != null)
	            	{
	            		if(_objectSubsystem.equals(object))
	            		{
	                	   	this.closeWindow();	
	                	} 
	            	} 
            	}
            	catch (Exception e) 
            	{
            		JNfxLog.ERROR( "Exception caught in Update() " + e.getMessage(), "FlexPortManagementDialog");
            	}
        } 

	
	/**
	 * Re-gathers the port maps and redraws the panel without calling initialize again.
	 */
	public void onRefreshTask() 
	{
		_gatherFlexPortInfo();
		_FlexPortManagementPanel.updatePanel();
	}
	
	public boolean onRefreshPreTask() 
	{
		// Disables the framework control selected by 128 and shows a wait cursor;
		// onRefreshTaskFinished reverses both.
		setEnabled( 128, false);
		JNfxRunEnvironment.setWaitCursor( true);
		return true;
	}
	
	public boolean onRefreshTaskFinished() 
	{
        	setEnabled( 128, true);
		JNfxRunEnvironment.setWaitCursor( false );
		return true;
	}

	
}
