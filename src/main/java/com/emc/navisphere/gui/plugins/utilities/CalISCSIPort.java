/*
 * Binds one iSCSI front-end SP port to the objects behind it and offers reads, configuration calls
 * and change notification for it. The constructor resolves a chain of objects: the connection
 * feature, the iSCSI admin with the port's SP id, an iSCSI node whose IQN matches the port WWN,
 * and that node's network port with the port's number. A missing link throws. Getters read mostly
 * from the network port or node. Configuration methods build XML settings and pass them to the
 * admin's ConfigureiSCSITargets, and the speed methods walk a cursor over a sorted speed list.
 * Adding the first client observer subscribes to change postings from the admin and the SP network
 * admin, and removing the last one unsubscribes; each posting triggers a background refresh before
 * clients are told.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPortCapabilities;
import com.emc.navisphere.gui.wrappers.JClar_iSCSINode;
import com.emc.navisphere.gui.wrappers.JClar_iSCSIPortCapabilities;
import com.emc.navisphere.gui.wrappers.JClar_iSCSIPortalGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_SPiSCSIAdmin;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class CalISCSIPort implements INaviObserver
{
	private final static int OUT_OF_RANGE = -1;

	/**
	 * The SP port's type, narrowed to int in the constructor and passed to the speed display
	 * formatting.
	 */
	private int _portType = -1;
	private JEV_SPPort _spportWrapper = null;
	private JNaviConnection_Feature _wConnectionFeature = null;
	private JNaviNetwork_SPNetAdmin _wSpNetAdmin = null;
	private JNaviConnection_SPiSCSIAdmin _wSPiSCSIAdmin = null;
	private JClar_iSCSINode _wiSCSINode = null;
	private CalNetworkPort calNetworkPort = null;
	private JClar_NetworkPort wNetworkPort = null;
	private JClar_VirtualPortCapabilities[] virtPortCap = null;
	
	private JClar_iSCSIPortCapabilities[] _wISCSIPortCapabilitiesList = null;
	private JClar_iSCSIPortCapabilities _wISCSIPortCapabilities = null;
	

	private long[] _allowedSpeeds = null;
	private String[] _allowedSpeedsAsString = null;
	private int _allowedSpeedsIndex = 0;
	/**
	 * Cursor into _availablePortSpeeds pointing at the next entry to hand out;
	 * getFirstAvailablePortSpeed resets it to 1 and getNextAvailablePortSpeed advances it.
	 */
	private int _availablePortSpeedIndex = 0;
	/**
	 * Sorted allowed speeds, built once by _getFrontEndSpeeds; after that call the array is
	 * non-null, though possibly empty.
	 */
	private long[] _availablePortSpeeds;
	/**
	 * Cleared before each speed load and set to an error text when the load fails.
	 */
	private String _lastMessage = "";
	
	/**
	 * Clients told after each background refresh; the list's size drives subscription, with the
	 * first add subscribing and the removal of the last client unsubscribing.
	 */
	private ArrayList<INaviObserver> _clientObservers = new ArrayList<INaviObserver>();
	/**
	 * Subscription to the iSCSI admin's ChangePosted property, created on first registration and
	 * reused after that so deregistration passes the same object.
	 */
	private CIMObserverProperty _changeObserverProperty = null;
	/**
	 * Lock taken by the background refresh in update so refreshes from overlapping postings run
	 * one at a time; refresh itself also synchronizes on this instance.
	 */
	private Object _updateSyncObject = new Object();

	private CIMObserverProperty _changeObserverPropertyForSPNetAdmin = null;
	
	public CalISCSIPort(JEV_SPPort spportWrapper_in)  throws Exception
	{
		// Passing null makes the other constructor look up the connection feature from the SP
		// port's object.
		this(spportWrapper_in, null);
	}
	
	/**
	 * Each lookup needs the object found by the one before it, so the order cannot change; any
	 * lookup that finds nothing is logged and throws an Exception.
	 */
	public CalISCSIPort(JEV_SPPort spportWrapper_in, JNaviConnection_Feature wConnectionFeature_in)  throws Exception
	{
		_spportWrapper = spportWrapper_in;
		
		_portType = (int)_spportWrapper.PortType();
		long spid = _spportWrapper.SPID();
		
		_wConnectionFeature = wConnectionFeature_in;
		if (_wConnectionFeature == null)
		{
			_wConnectionFeature = SubsystemInfo.getConnectionFeature(_spportWrapper.getNaviObject());
			if (_wConnectionFeature == null)
			{
				JNfxLog.ERROR("Could not get NaviConnection_Feature", "CalISCSIPort.init()");
				throw new Exception("Could not get NaviConnection_Feature");
			}
		}

		JNaviConnection_SPiSCSIAdmin[] _wSPiSCSIAdminList;		
		_wSPiSCSIAdminList = _wConnectionFeature.NaviConnection_FeatureHasSPiSCSIAdmin(null);
		if (_wSPiSCSIAdminList == null)
		{
			JNfxLog.ERROR("Could not get _wSPiSCSIAdminList", "CalISCSIPort.init()");
			throw new Exception("Could not get NaviConnection_SPiSCSIAdmin");
		}
		for (int i = 0; i < _wSPiSCSIAdminList.length; i++)
		{
			JNaviConnection_SPiSCSIAdmin temp = _wSPiSCSIAdminList[i];
			if (temp != null)
			{
				// Keeps the first admin whose SPID equals this port's SP; null entries are
				// skipped.
				if (spid == temp.SPID())
				{
					_wSPiSCSIAdmin = temp;
					break;
				}
			}
		}
		
		long portNumber = _spportWrapper.PortID();
		wNetworkPort = null;
		
		// A list with no admin for this SP leaves the field null, which is treated as an error
		// here.
		if (_wSPiSCSIAdmin == null)
		{
			JNfxLog.ERROR("Could not find _wSPiSCSIAdmin", "CalISCSIPort.init()");
			throw new Exception("Could not find NaviConnection_SPiSCSIAdmin");
		}
		JClar_iSCSINode[] _wiSCSINodeList;
		_wiSCSINodeList = _wSPiSCSIAdmin.NaviConnection_SPiSCSIAdminHasiSCSINode(null);
		if (_wiSCSINodeList == null)
		{
			JNfxLog.ERROR("Could not get _wiSCSINodeList", "CalISCSIPort.init()");
			throw new Exception("Could not get Clar_iSCSINode");
		}
		for (int i = 0; i < _wiSCSINodeList.length; i++)
		{
			if (_wiSCSINodeList[i] != null)
			{
				String portWwn = _spportWrapper.PortWWN();
				String nodeIqn = _wiSCSINodeList[i].IQN();
				// A node is a candidate when its IQN equals the port WWN, or when either value is
				// null. The node field is set for each candidate that is tried, but only a
				// candidate that owns the wanted network port ends the search.
				if ((portWwn == null) || (nodeIqn == null) || portWwn.equals(nodeIqn))
				{
					_wiSCSINode = _wiSCSINodeList[i];
					JClar_NetworkPort[] _wNetworkPortList = _wiSCSINode.Clar_iSCSINodeHas_NetworkPort(null);
					if (_wNetworkPortList != null)
					{
						for (int j = 0; j < _wNetworkPortList.length; j++)
						{
							JClar_NetworkPort temp = _wNetworkPortList[j];
							if (temp != null)
							{
								// Network ports are matched by comparing the SP port's PortID with
								// PortNumber.
								if (portNumber == temp.PortNumber())
								{
									wNetworkPort = temp;
									break;
								}
							}
						}
					}
					// Stops at the first node that owns the port; otherwise the search moves on to
					// the next candidate node.
					if (wNetworkPort != null)
					{
						break;
					}
				}
			}
		}
		
		if (wNetworkPort == null)
		{
			JNfxLog.ERROR("Could not find Clar_NetworkPort", "CalISCSIPort.init()");
			throw new Exception("Could not find Clar_NetworkPort");
		}
		
		// The CalNetworkPort is given this object as its owner. Virtual port capabilities and the
		// iSCSI port capabilities are read next, and then the virtual ports are loaded.
		calNetworkPort = new CalNetworkPort(this, wNetworkPort);
		virtPortCap = wNetworkPort.Clar_NetworkPortHas_VirtualPortCapabilities(null);
		// getIsIPv6Supported falls back to this value when the capabilities list holds no entries.
		_wISCSIPortCapabilities = calNetworkPort.has_iSCSIPortCapabilities();
		calNetworkPort.loadVirtualPorts();
	}
	// Looks up the SP network admin that owns this network port.
	private void _initSPNetAdmin()
	{
		// Only the first admin returned is used; with a null or empty list, _wSpNetAdmin stays
		// null.
		JNaviNetwork_SPNetAdmin[] networkAdminlist=wNetworkPort.NaviNetwork_SPNetAdminHas_NetworkPort(null);
		
		if((networkAdminlist!=null)&&(networkAdminlist.length>0))
		{
			_wSpNetAdmin=networkAdminlist[0];
		}
	}

	
//	Refresh the wrappers
	public synchronized void refresh(boolean refresh_v)
	{
		// Each wrapper that was resolved is refreshed, and the network port object is told to
		// refresh as well.
		if (_wSPiSCSIAdmin != null)
			_wSPiSCSIAdmin.refreshProperties(null);
		if (calNetworkPort != null)
			calNetworkPort.refresh(true);
		if (_wiSCSINode != null)
			_wiSCSINode.refreshProperties(null);
	}

	public JNaviConnection_SPiSCSIAdmin getSPiSCSIAdminWrapper()
	{
		return _wSPiSCSIAdmin;
	}
	public JClar_iSCSINode getISCSINodeWrapper()
	{
		return _wiSCSINode;
	}
	
	public CalNetworkPort getCalNetworkPort()
	{
		return calNetworkPort;
	}
	
	public long SPID() throws Exception
	{
		// SPID and PortID come from the resolved network port, not from the SP port wrapper given
		// to the constructor.
		return wNetworkPort.SPID();
	}
	
	public long PortID() throws Exception
	{
		return wNetworkPort.PortNumber();
	}

	public String PortWWN() throws Exception
	{
		// The node's IQN is returned as the port's WWN.
		return _wiSCSINode.IQN();
	}
 
	public String Alias() throws Exception
	{
		return _wiSCSINode.Alias();
	}
	
	public String MacAddress() throws Exception
	{	
		// Returns an empty string when no network port is held.
		if (wNetworkPort != null)
		{
			return wNetworkPort.MACAddress();
		}
		else
		{
			return "";
		}
	}	
	
	
	public long PortType() throws Exception
	{
		return _spportWrapper.PortType();
	}
	
	
	// The requested speed.
	public long RequestedSpeed()  throws Exception
	{
		if (wNetworkPort != null)
		{
			return wNetworkPort.RequestedSpeed();
		}
		else
		{
			return 0l;
		}

	}


	public String getCurrentPortSpeedAsString()  throws Exception
	{
		String currentPortSpeed = "";
		if (wNetworkPort != null)
		{
			long speed = wNetworkPort.Speed();
			
			// SPPort turns the raw speed into display text using the port type.
			currentPortSpeed = SPPort.getDisplaySpeed(speed, (int)PortType());
		}

		return currentPortSpeed;
	}

	public boolean isAutoNegotiateEnabled() throws Exception
	{
		if (wNetworkPort != null)
		{
			return wNetworkPort.RequestedPortSpeedAutoSense();
		}
		else
		{
			return false;
		}
	}


	/**
	 * Builds _availablePortSpeeds once; later calls return at once because the array is already
	 * set. Speeds are ordered as numbers by SPPort.SpeedComparator, not by display text. For
	 * example, allowed speeds {10000, 1000} become a two-element array in the comparator's order.
	 */
	private void _getFrontEndSpeeds()
	{
		if (_availablePortSpeeds != null)
		{
			return;
		}
		_lastMessage = "";
		try
		{
			// Have to do a sort here using the speed as an integer and not using
			// the display string.
			if (wNetworkPort != null)
			{
				_allowedSpeeds = wNetworkPort.PortSpeedsAllowed();
			}

			if (_allowedSpeeds != null)
			{
				ArrayList<Integer> sortArray = new ArrayList<Integer>();
				for(int i=0;i<_allowedSpeeds.length;i++)
				{
					// Speeds must fit in an int, because each long is cast to int for the sort and
					// widened back when copied.
					sortArray.add(new Integer((int)_allowedSpeeds[i]));
				}

				Collections.sort(sortArray, new SPPort.SpeedComparator());
				_availablePortSpeeds = new long[_allowedSpeeds.length];
				for (int i = 0; i < _allowedSpeeds.length; i++)
				{
					_availablePortSpeeds[i] = sortArray.get(i).intValue();
				}
			}
			else
			{
				// No allowed speeds reported, so offer a single default entry.
				_availablePortSpeeds = new long[1];
				_availablePortSpeeds[0] = 1;
			}
		}
		catch(Exception e)
		{
			// After a failure the array may still be null; the check below then sets an empty
			// array so callers can always read its length.
			_lastMessage = "Error getting front end speeds";
			JNfxLog.ERROR(_lastMessage, "CalISCSIPort._getFrontEndSpeeds()");
		}

		if (_availablePortSpeeds == null)
		{
			_availablePortSpeeds = new long[0];
		}

	}  // end of _getFrontEndSpeeds


	// This method will return the first navi avail port speed
	public String getFirstAvailablePortSpeed() throws Exception
	{
		// Loads the list on first use; an empty list gives null.
		_getFrontEndSpeeds();
		if (_availablePortSpeeds.length==0)
		{
			return null;
		}
		
		// An index of 1 marks entry 0 as handed out, so getNextAvailablePortSpeed starts at entry
		// 1.
		_availablePortSpeedIndex = 1;
		
		return SPPort.getDisplaySpeed(_availablePortSpeeds[_availablePortSpeedIndex - 1], _portType);
		
	}

	/**
	 * Must follow getFirstAvailablePortSpeed, because this method reads _availablePortSpeeds
	 * without loading it. Example with speeds {1000, 0, 10000}: the first call returns 1000 and
	 * sets the index to 1. This method skips the zero and returns 10000, leaving the index at 3.
	 * The next call sees the index equal to the length 3 and returns null.
	 */
	public String getNextAvailablePortSpeed() throws Exception
	{
	// check if we have reach the end or bad data
    if(_availablePortSpeeds.length==_availablePortSpeedIndex) return null;
    // go to the next supported speed, skipping over zero entries
    while (_availablePortSpeeds[_availablePortSpeedIndex] == 0L)
    {
    	_availablePortSpeedIndex++;
    	// make sure we didn't reach the end
    	if(_availablePortSpeeds.length==_availablePortSpeedIndex)
    		return null;
    }
    // return the supported speed and bump up for the next time

    return SPPort.getDisplaySpeed(_availablePortSpeeds[_availablePortSpeedIndex++], _portType);
	}
	
	
	// Without a network port, a zero MTU is reported.
	public JNavi_Error getMTUSize(long portId_in, long[] activeMtu, Vector vector) throws Exception
	{
		if (wNetworkPort != null)
		{
			// A port number other than this port's returns null and leaves the outputs untouched.
			if (wNetworkPort.PortNumber() != portId_in)
				return null;
			
			// Results go into the caller's containers: activeMtu needs at least one element, and
			// allowed MTUs are appended to the vector rather than replacing its contents.
			activeMtu[0] = wNetworkPort.ActiveMaximumTransmissionUnit();

			long[] allowedMtus = wNetworkPort.MaximumTransmissionUnitAllowed();
			
			if (allowedMtus != null)
			{
				for (int i = 0; i < allowedMtus.length; i++)
				{
					vector.add(new Long(allowedMtus[i]));
				}
			}
			
		}
		else
		{
			activeMtu[0] = 0;
			vector.add(new Long(0)); 
		}
		// Every path returns null, so results are found only in activeMtu and vector.
		return null;
	}
	
	public boolean getIsIPv6Supported() throws Exception
	{
		// A non-empty capabilities list wins, and its first entry replaces the cached
		// capabilities. Otherwise the capabilities read in the constructor answer. With neither,
		// IPv6 is reported as unsupported.
		if ((_wISCSIPortCapabilitiesList != null)&&(_wISCSIPortCapabilitiesList.length > 0))
		{
			_wISCSIPortCapabilities = _wISCSIPortCapabilitiesList[0];
			return _wISCSIPortCapabilities.IPv6Supported();
		}
		else if (_wISCSIPortCapabilities != null)
			return _wISCSIPortCapabilities.IPv6Supported();
		else
			return false;
	}
	
	public long MaxNumVirtualPorts() throws Exception
	{
		if (wNetworkPort != null)
		{
			return wNetworkPort.MaxNumVirtualPorts();
		}
		else
			return 0;
	}
	
	public boolean isVLANSupported() throws Exception
	{
		// Only the first virtual port capabilities entry is checked; a null or empty array reports
		// VLAN as unsupported.
		if ((virtPortCap!=null)&&(virtPortCap.length>0))
		{
			return virtPortCap[0].VLANSupported();
		}
		else
			return false;
	}
	

	public JNavi_Error removeVirtualPort(CalVirtualPort calVirtualPort_in) throws Exception
	{
		JClar_VirtualPort wVirtualPort = calVirtualPort_in.wVirtualPort;

		// The virtual port is destroyed through the iSCSI admin, using the wrapper held inside the
		// CalVirtualPort.
		return _wSPiSCSIAdmin.DestroyiSCSIVirtualPort(wVirtualPort);
	}

	
	/**
	 * This method calls ConfigureiSCSITargets to modify the iSCSI node alias and MTU size
	 * @param portNumber_in  Long value for NetworkPort.PortNumber
	 * @param mtuSize_in The mtu size in bytes
	 * @throws Exception
	 */
	public JNavi_Error modifyISCSINode(String alias_in, long portNumber_in, long mtuSize_in) throws Exception
	{
		String aliasSettings = CalSettingsFactory.create_Clar_iSCSINodeSettingsAsXML(alias_in);
		// The port settings get -1 as their middle value and the MTU as their last. A single
		// ConfigureiSCSITargets call carries both the network port settings and the node alias
		// settings.
		String portSettings = CalSettingsFactory.create_Clar_NetworkPortSettingsAsXML(portNumber_in, -1, mtuSize_in);
		return _wSPiSCSIAdmin.ConfigureiSCSITargets(wNetworkPort, portSettings, null, null, null, null, null, null, _wiSCSINode, aliasSettings, null, null,  null, null);
	}

	/**
	 * This method calls ConfigureiSCSITargets to create an iSCSI target portal. 
	 */
	public JNavi_Error createISCSITargetPortal(long portNumber_in, int advanced_iSCSI_supported_in, String ipv4Address_in, String ipv4Prefix_in, String ipv4Gateway_in,
					long ipv4Mode_in, boolean enableTarget_in, boolean enableVlan_in, int vlanId_in) throws Exception
	{
		// String[] iSCSITargetPortalGroupSettingArrayAsXML_in
		String clar_iSCSIPortalGroup = CalSettingsFactory.create_Clar_iSCSIPortalGroupSettingsAsXML(null, enableTarget_in);
		// The portal group settings are passed as a one-element array.
		String[] clar_iSCSIPortalGroup_array = new String[1];
		clar_iSCSIPortalGroup_array[0] = clar_iSCSIPortalGroup;

		// String virtPortSettingsAsXML_in
		String clar_VirtualPort = CalSettingsFactory.create_Clar_VirtualPortSettingsAsXML(enableVlan_in, vlanId_in);
		// String ipv4_templateAsXML_in
		String ipv4Assignment = CalSettingsFactory.create_Clar_IPv4AssignmentAsXML(ipv4Address_in, ipv4Prefix_in, ipv4Gateway_in, CalNetworkHelper.getAddressOriginFromIPv4Mode(ipv4Mode_in));

		// No existing virtual port, IP assignment or portal group is referenced; only new settings
		// are passed, and the IPv6 template is null.
		return _wSPiSCSIAdmin.ConfigureiSCSITargets(wNetworkPort,
			null,  // String networkPortSettingsAsXML_in
			null,  // JClar_VirtualPort refClar_VirtualPort_in
			clar_VirtualPort, // String virtPortSettingsAsXML_in
			null,  // JClar_IPAssignment refClar_IPAssignment_in
			ipv4Assignment,  // String ipv4_templateAsXML_in
			null,  // String ipv6_templateAsXML_in
			null,  // JClar_iSCSIPortal[] refClar_iSCSIPortal_in
			_wiSCSINode,  // JClar_iSCSINode refClar_NiSCSINode_in,
			null,  // String iSCSINodeSettingsAsXML_in
			null, // JClar_iSCSIPortalGroup[] refClar_iSCS_in,
			// String[] refClar_iSCSIPortalGroup_in
			clar_iSCSIPortalGroup_array,
			null,  // CHAPSecret[] chapSecretSettings_in
			null);  // RadiusSecret[] radiusSecretSettings_in
	}

	/**
	 * This method calls ConfigureiSCSITargets to modify an existing ISCSI target portal. 
	 */
	public JNavi_Error modifyISCSITargetPortal(CalISCSITarget calISCSITarget_in, CalVirtualPort clarVirtualPort_in, String ipv4Address_in, String ipv4Prefix_in, String ipv4Gateway_in, long ipv4Mode_in,
			boolean enableTarget_in, boolean enableVlan_in, int vlanId_in) throws Exception
	{
		// Unlike createISCSITargetPortal, this passes the target's existing portal group, plus the
		// virtual port's wrapper and IPv4 assignment, alongside the new settings.
		JClar_iSCSIPortalGroup[] clar_iSCSIPortalGroup_array = new JClar_iSCSIPortalGroup[1];
		clar_iSCSIPortalGroup_array[0] = calISCSITarget_in.getISCSIPortalGroup();
		String[] clar_iSCSIPortalGroupSettings_array = new String[1];
		clar_iSCSIPortalGroupSettings_array[0] = CalSettingsFactory.create_Clar_iSCSIPortalGroupSettingsAsXML(null, enableTarget_in);

		// String virtPortSettingsAsXML_in
		String clar_VirtualPort = CalSettingsFactory.create_Clar_VirtualPortSettingsAsXML(enableVlan_in, vlanId_in);
		
		// String ipv4_templateAsXML_in
		String ipv4Assignment = CalSettingsFactory.create_Clar_IPv4AssignmentAsXML(ipv4Address_in, ipv4Prefix_in, ipv4Gateway_in, CalNetworkHelper.getAddressOriginFromIPv4Mode(ipv4Mode_in));
		
		return _wSPiSCSIAdmin.ConfigureiSCSITargets(wNetworkPort,
			null,  // String networkPortSettingsAsXML_in
			clarVirtualPort_in.getVirtualPortWrapper(),  // JClar_VirtualPort refClar_VirtualPort_in
			clar_VirtualPort, // String virtPortSettingsAsXML_in
			clarVirtualPort_in.getIPv4AssigmentWrapper(),  // JClar_IPAssignment refClar_IPAssignment_in
			ipv4Assignment,  // String ipv4_templateAsXML_in
			null, // String ipv6_templateAsXML_in
			null,  // JClar_iSCSIPortal[] refClar_iSCSIPortal_in
			_wiSCSINode,  // JClar_iSCSINode refClar_NiSCSINode_in,
			null,  // String iSCSINodeSettingsAsXML_in
			clar_iSCSIPortalGroup_array, // JClar_iSCSIPortalGroup[] refClar_iSCS_in,
			clar_iSCSIPortalGroupSettings_array,  // String[] refClar_iSCSIPortalGroup_in
			null,  // CHAPSecret[] chapSecretSettings_in
			null);  // RadiusSecret[] radiusSecretSettings_in
	}

	/**
	 * Receives postings from both the iSCSI admin and the SP network admin, since both
	 * subscriptions name this object. The refresh runs in a worker under _updateSyncObject; done()
	 * then forwards the original arguments to every client, newest first.
	 */
	@Override
	public void update(INaviObject object, INaviObject childObject, CIMObserverProperty cimObserverProperty)
	{
		// Refresh in the background, then notify the client observers
		FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
            	synchronized (CalISCSIPort.this._updateSyncObject)
            	{
            		CalISCSIPort.this.refresh(true);
            	}
                return null;
            }

            public void done()
            {
            	// Walking from the end means a client that removes itself during its update does
            	// not shift the entries still to be visited.
            	for(int i = CalISCSIPort.this._clientObservers.size()-1; i >= 0; i--)
				{
					INaviObserver client = CalISCSIPort.this._clientObservers.get(i);
					client.update(object, childObject, cimObserverProperty);
				}
            }
        };
        
        worker.execute();
        
	}
	
	
	
	/**
	 * Does nothing without an admin. A client already in the list is not added twice, and failures
	 * are logged rather than thrown.
	 */
	public synchronized void registerObserver(INaviObserver client)
	{
		if (_wSPiSCSIAdmin == null)
			return;
		try
		{
		if(!_clientObservers.contains(client))
			_clientObservers.add(client);
		
		// Only a list of exactly one client triggers subscription; later clients share the
		// existing subscriptions.
		if(_clientObservers.size() == 1)
		{
	        INaviProperty[] observerPropertyList = null;
	        
			if(_changeObserverProperty == null)
			{
				observerPropertyList = new INaviProperty[1];
				// Watches the admin's ChangePosted property and routes postings to this object's
				// update.
				observerPropertyList[0] = _wSPiSCSIAdmin.getNaviObject().getPropertyByName("ChangePosted");
				_changeObserverProperty = new CIMObserverProperty(1, observerPropertyList, "NaviConnection_SPiSCSIAdmin",this);
			}
			
			// A failed registration is only logged, and the client stays in the list.
			if (!_wSPiSCSIAdmin.registerNetworkObserver(_changeObserverProperty).getAsBool())
			{
				JNfxLog.ERROR("_changeObserverProperty registration failed", "CalISCSIPort.registerObserver()");
			}
		
			// Also subscribes to the SP network admin, resolving it first if needed.
			registerObserverForSPNetAdmin();
		}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "CalISCSIPort.registerObserver()");
		}
	}
	
	/**
	 * Clients not in the list are ignored; removing the last client unsubscribes from both
	 * sources.
	 */
	public synchronized void deregisterObserver(INaviObserver client)
	{
		if (_wSPiSCSIAdmin == null)
			return;
		try
		{
		if(_clientObservers.contains(client))
		{
			_clientObservers.remove(client);
			
        	if(_clientObservers.size() == 0)
			{
				if (!_wSPiSCSIAdmin.deregisterNetworkObserver(_changeObserverProperty).getAsBool())
				{
					JNfxLog.ERROR("_changeObserverProperty deregistration failed", "CalISCSIPort.deregiterObserver");
				}
			
				deregisterObserverForSPNetAdmin();
			}
		}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "CalISCSIPort.deregisterObserver()");
		}
	}
	// Registers this port for change notifications from the SP network admin.
	public synchronized void registerObserverForSPNetAdmin()
	{
		try
		{
			// Resolved lazily. If no network admin exists, the field stays null, the property
			// lookup below throws, and the catch logs it, so no SP network admin subscription is
			// made.
			if (_wSpNetAdmin == null)
			{
				_initSPNetAdmin();
			}
		
			if(_changeObserverPropertyForSPNetAdmin == null)
			{
			      INaviProperty[] observerPropertyList = null;
				  observerPropertyList = new INaviProperty[1];
					
				  observerPropertyList[0] = _wSpNetAdmin.getNaviObject().getPropertyByName("ChangePosted");
					
				  // Created once and reused, so deregistration passes the same object that was
				  // registered.
				  _changeObserverPropertyForSPNetAdmin = new CIMObserverProperty(1, observerPropertyList, "NaviNetwork_SPNetAdmin",this);
			 }
			
			if (!_wSpNetAdmin.registerNetworkObserver(_changeObserverPropertyForSPNetAdmin).getAsBool())
			{
				JNfxLog.ERROR("_changeObserverProperty registration failed", "CalISCSIPort.registerObserverForSPNetAdmin()");
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "CalISCSIPort.registerObserverForSPNetAdmin()");
		}
	}
	
	public synchronized void deregisterObserverForSPNetAdmin()
	{
		// Nothing to undo when the SP network admin was never resolved.
		if (_wSpNetAdmin == null)
			return;
		try
		{
			if (!_wSpNetAdmin.deregisterNetworkObserver(_changeObserverPropertyForSPNetAdmin).getAsBool())
			{
				JNfxLog.ERROR("_changeObserverProperty deregistration failed", "CalISCSIPort.deregisterObserverForSPNetAdmin");
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR(e.toString(), "CalISCSIPort::deregisterObserverForSPNetAdmin()");
		}
	
	}
	
	
	/**
	 * True when any virtual port of this network port has a configured target; errors are logged
	 * and give false.
	 */
	public boolean isISCSITargetConfigured()
	{
		boolean isConfigured = false;
		if (calNetworkPort != null)
		{
			try
			{
				CalVirtualPort[] virtPortArray = calNetworkPort.getVirtualPorts();
				if (virtPortArray != null)
				{
					// It only takes one configured target on the port
					for (int i = 0; i < virtPortArray.length; i++)
					{
						if (virtPortArray[i].isISCSITargetConfigured() == true)
						{
							isConfigured = true;
							break;
						}
					}
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Could not determine isISCSITargetConfigured: " + e, "CalISCSIPort.isISCSITargetConfigured");
			}
		}
		return isConfigured;
	}
	
	/**
	 * Checks without building a CalISCSIPort. It asks the SP port for its iSCSI network ports,
	 * selecting only NetworkAddresses, and counts the port as configured when the first one has at
	 * least one address. A null port or any failure gives false.
	 */
	public static boolean isISCSITargetConfigured(JEV_SPPort spPortWrapper_in)
	{
		boolean isConfigured = false;
		if (spPortWrapper_in != null)
		{
			try
			{
				String selectList[] = new String[1];
				selectList[0] = "NetworkAddresses";
				
				JClar_NetworkPort[] networkPortArray = spPortWrapper_in.Clar_NetworkPortHas_iSCSIFEPort(selectList);
				if ((networkPortArray != null)&&(networkPortArray.length > 0)&&(networkPortArray[0] != null))
				{
					String[] networkAddresses = networkPortArray[0].NetworkAddresses();
					if ((networkAddresses != null)&&(networkAddresses.length > 0))
					{
						isConfigured = true;
					}
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Could not determine isISCSITargetConfigured: " + e, "CalISCSIPort.isISCSITargetConfigured");
			}
		}
		else
		{
			JNfxLog.ERROR("Failed to get port", "CalISCSIPort.isISCSITargetConfigured()");
		}
		return isConfigured;
	}
	
	
	public static void getVirtualPortsOnSPPort(JEV_SPPort spPortWrapper) 
	{
		
		// Runs only when the version manager reports support for level 11 on this object. It
		// builds a CalISCSIPort, then prints to standard output the IP addresses of each virtual
		// port that has a configured target; any exception, including a failed construction, ends
		// it without output.
		if (JNfxVersionManager.getInstance().doesCimomSupport(spPortWrapper.getNaviObject(), 11))
		{
			try
			{
				CalISCSIPort calISCSIPort = new CalISCSIPort(spPortWrapper);
				CalNetworkPort calNetworkPort = calISCSIPort.getCalNetworkPort();
				if (calNetworkPort != null)
				{
					CalVirtualPort[] calVirtualPortArray = calNetworkPort.getVirtualPorts();
					
					if (calVirtualPortArray != null)
					{
						for(int i = 0; i < calVirtualPortArray.length; i++)
						{
							CalVirtualPort calVirtualPort = calVirtualPortArray[i];
							
							if (calVirtualPort.isISCSITargetConfigured())
							{
								ArrayList iscsiTargetPortalArray = calVirtualPort.getIpAddresses();
								for(int j = 0; j < iscsiTargetPortalArray.size(); j++)
								{
									System.out.println("iscsiTarget[" + j + "] " + iscsiTargetPortalArray.get(j));
								}
							}
						}
						
					}
				}
			}
			catch (Exception e)
			{
				
			}
		}
		
	}
	
}
