/*
 * Builds the display data for an initiator node, a target map entry, by reading its properties
 * into fields that the getters expose. loadLabel returns the base label unchanged; its work is
 * refreshing the login, definition, SP port, type and iSCSI fields through
 * ConnectivityStatusHelper. getExtendedInfoRequestObjects adds a StorageGroupRequest. Its
 * postRequest stores the storage group name in _SGname, calls loadLabel again and notifies
 * listeners, so the fields are refreshed after each non-empty response.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class InitiatorNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder 
{
	private String _initiatorName = null;
	/**
	 * The SP port and SP IDs stay -1 until loadLabel reads a target map entry.
	 */
	private long _spPortID = -1;
	private long _spID = -1;
	private String _type = null;
	private boolean _isLoggedin = false;
	private boolean _isDefined = false;
	private String _SGname =  null;
	private String _spPortIDString = null;

	private String _isLoggedInString = null;
	private String _isDefinedString = null;
	private String _iSCSIAtributesString = null;
	
	private ConnectivityStatusHelper _connectivityHelper =  new ConnectivityStatusHelper();

	public InitiatorNodeDisplayBuilder() {

	}

	
	@Override
	public String loadLabel() {
		
		String label = super.loadLabel();
		INaviObject naviObj = getNaviObject();
		
		try {
			
			if (naviObj != null) {
								
					// The strings are first rebuilt from the current booleans with no entry, so
					// they have values even if no target map entry is created below.
					_isLoggedInString = _connectivityHelper.getIsLoggedInString(_isLoggedin, null);
					_isDefinedString =  _connectivityHelper.getIsDefinedString(_isDefined);
					  
					String[] propertyNames = null;
					// capability 13: virtual port and iSCSI session properties are available
					if(_versionManager.doesCimomSupport(naviObj, 13))
					    propertyNames =  new String[] { "IsLoggedIn", "IsDefined",
							"SPPortID", "HBAPortWWN", "SPPortID", "SPPortType", "VirtualPortID", "PortalGroupID", "iSCSISessionID", "iSCSISessionIPAddr"};
					
					else
						propertyNames =  new String[] { "IsLoggedIn", "IsDefined",
								"SPPortID", "HBAPortWWN", "SPPortID", "SPPortType"};
					// The wrapper is built with the chosen property list, so without capability 13
					// the virtual port and iSCSI session values are never requested.
					JEV_TargetMapEntry targetMapEntry = JEV_TargetMapEntryFactory.Create(naviObj,
							propertyNames);
					if (targetMapEntry != null) {
						
						    _initiatorName = targetMapEntry.HBAPortWWN();
							_spPortID = targetMapEntry.SPPortID();
							_spID = _connectivityHelper.getSPID(targetMapEntry);
							_spPortIDString = _connectivityHelper.getSPPortIDString(targetMapEntry);
							_type = _connectivityHelper.getPortType(targetMapEntry);
							_isLoggedin = targetMapEntry.IsLoggedIn();
							// Unlike the earlier call, the helper now receives the entry itself
							// along with the freshly read login flag.
							_isLoggedInString = _connectivityHelper.getIsLoggedInString(_isLoggedin, targetMapEntry);  
							 _isDefined = targetMapEntry.IsDefined();
							_isDefinedString =  _connectivityHelper.getIsDefinedString(_isDefined);
							_iSCSIAtributesString =  _connectivityHelper.getIscsiAttrString(targetMapEntry);
							
						}

				
			}

		} catch (Exception ex) {
			
			// Errors are logged and the base label is still returned; fields set before the
			// failure keep their new values and the rest keep their old ones.
			FxCoreLogManager logger = FxCoreLogManager.getInstance();
		    logger.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"loadLabel Error", ex);
		
		}
		

		return label;
	}

	@Override
	public IRequest[] getExtendedInfoRequestObjects() {
		IRequest[] extendedReqObjs = super.getExtendedInfoRequestObjects();
		Collection<IRequest> extendedReqObjs1 = new ArrayList<IRequest>();
		// The storage group request always comes first in the returned array, followed by the base
		// requests.
		extendedReqObjs1.add(new StorageGroupRequest(getNaviObject(),
				"EV_HasVirtualArray", "EV_VirtualArray", new String[] { "Name",
						"WWName" }));
		Collections.addAll(extendedReqObjs1, extendedReqObjs);
		IRequest[] reqObjs = new IRequest[extendedReqObjs1.size()];
		extendedReqObjs1.toArray(reqObjs);
		return reqObjs;
	}
	
	public String getIsLoggedInString() {
		return _isLoggedInString;
	}

	public void setIsLoggedInString(String isLoggedInString) {
		this._isLoggedInString = isLoggedInString;
	}

	public String getIsDefinedString() {
		return _isDefinedString;
	}

	public void setIsDefinedString(String isDefinedString) {
		this._isDefinedString = isDefinedString;
	}
	
	
	public long getSPPortID() {
		return _spPortID;
	}

	public void setSPPortID(long portID) {
		this._spPortID = portID;
	}

	public long getSPID() {
		return _spID;
	}

	public void setSPID(long id) {
		this._spID = id;
	}
	 

	public String getSPPortIDString() {
		return _spPortIDString;
	}

	public void setSPPortIDString(String string) {
		this._spPortIDString = string;
	}
	
	public String getType() {
		return _type;
	}

	public void setType(String type) {
		this._type = type;
	}

	public boolean getIsLoggedIn() {
		return _isLoggedin;
	}

	public void setIsLoggedIn(boolean isLoggedin) {
		this._isLoggedin = isLoggedin;
	}
	
	public boolean getIsDefined() {
		return _isDefined;
	}

	public void setIsDefined(boolean isDefined) {
		this._isDefined = isDefined;
	}
	
	/**
	 * Filled by StorageGroupRequest.postRequest; null until that response arrives.
	 */
	public String getSGName() {
		return _SGname;
	}

	public void setSGName(String name) {
		this._SGname = name;
	}
	
	public String getInitiatorName() {
		return _initiatorName;
	}

	public  void setIscsiAttrString(String _iSCSIAtributesString) {
		this._iSCSIAtributesString = _iSCSIAtributesString;
	}
	
	public String getIscsiAttrString() {
		return _iSCSIAtributesString;
	}

	public class StorageGroupRequest extends AssociatorRequest {

		public StorageGroupRequest(INaviObject obj, String associationClassName,
				String resultClassName, String[] propertyNames) {
			super(obj.getInstanceName(), associationClassName, resultClassName,
					propertyNames);

		}

		@Override
		public void postRequest(INaviValue[] valuesLocal) {
			super.postRequest(valuesLocal);

			INaviObject[] naviObjects = getResponseObjects();
			
			if (naviObjects != null && naviObjects.length > 0 && naviObjects[0] != null) {
             INaviObject vNaviObj = naviObjects[0];
				
				if (vNaviObj != null) {
					try {
						if (vNaviObj.classIsA("EV_VirtualArray")) {
							// The inner class sets the enclosing builder's _SGname, passing the
							// helper the whole response array rather than only the first object.
							_SGname = _connectivityHelper.getSGPName(naviObjects);
						
						}
					} catch (Exception e) {
						_logger.exception(e);
					}
				}

				// loadLabel runs again so the fields reflect current properties before listeners
				// are informed with 1L; this happens only for a non-empty response.
				loadLabel();
				informChangeListeners(1L);
				}
			_response = null;
			}
	}
	
}
