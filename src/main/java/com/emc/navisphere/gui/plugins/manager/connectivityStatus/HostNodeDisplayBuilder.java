/*
 * Builds the tree label and icon for a host node and fetches the host's storage group name in the
 * background. On CIMOMs older than 6.29.0, loadLabel appends a resource-formatted marker to DMF
 * array initiator records and otherwise returns the base label. loadIcon swaps the icon for hosts
 * with an unknown IP address or, on 6.29.0 and later, for poll type 1.
 * getExtendedInfoRequestObjects queues a StorageGroupRequest whose postRequest stores the name,
 * reloads the label and notifies listeners. loadLabel sets _versionManager, which loadIcon reads,
 * so loadLabel must run before loadIcon.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.HostLabelBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.Icon;

public class HostNodeDisplayBuilder extends HostLabelBuilder
{
	Collection<IRequest> extendedReqObjs = new ArrayList<IRequest>();
	
	private ConnectivityStatusHelper _connectivityHelper =  new ConnectivityStatusHelper();
	private JNfxVersionManager _versionManager = null; 
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
	/**
	 * Storage group name written by StorageGroupRequest.postRequest once the associator response
	 * arrives; it stays null until then.
	 */
	private String _storageGpName;
	public HostNodeDisplayBuilder()
	{		
	}

	@Override
	public String loadLabel() {
		
		INaviObject obj = getNaviObject();
		
		 // The instance is kept in a field because loadIcon reads _versionManager without fetching
		 // it itself.
		 _versionManager = JNfxVersionManager.getInstance();
		
		// On CIMOM 6.29.0 and later no marker is added, even for DMF array initiator records.
		if (_versionManager.IsCimomAtLeastVersion(obj, "6.29.0"))
			return super.loadLabel();
		 
		JEV_Server server = JEV_ServerFactory.Create(obj);
		try {
			if(server.IsDMFArrayInitiatorRecord())
			{
				String label =  super.loadLabel();
				String responseFormat =  _rscMgr.getString("HOST_NODE_LABEL_FORMAT");
				String sanCopyAttr = _rscMgr.getString("SANCOPY_STRING");
				
				// The resource format receives the base label as argument 0 and the marker string
				// as argument 1.
				label = MessageFormat.format(responseFormat, label, sanCopyAttr);    			
				return label;

			}
		} catch (Exception e) {
			// fall back to the plain label below
		}
		
		return super.loadLabel();
	}
	
   public String getStorageGPName() {
		return _storageGpName;
	}

	public void setStorageGPName(String storageGPName) {
		this._storageGpName = storageGPName;
	}
	
	@Override
	public synchronized Icon loadIcon() {
		Icon icon = super.loadIcon();
		INaviObject obj = getNaviObject();
		if (obj == null)
			return icon;
		JEV_Server server = JEV_ServerFactory.Create(obj);
		try {
			// The UNKNOWN address, in any letter case, is checked first, so such a host gets the
			// HBA port icon whatever its poll type.
			if(server.IPAddress().equalsIgnoreCase("UNKNOWN"))
			{
				String iconProperty = getLocalizedValue("JNFX_ICON_HBAPORT");
		        JNfxResourceManager rsc = JNfxResourceManager.getInstance();
		        return  rsc.getIcon(iconProperty, getState());
			}
			else if (_versionManager.IsCimomAtLeastVersion(obj, "6.29.0"))
			{				
				if (server.PollType() == 1L)
				{
					String iconProperty = getLocalizedValue("JNFX_ICON_HYPERVISOR_16");
			        JNfxResourceManager rsc = JNfxResourceManager.getInstance();
			        return  rsc.getIcon(iconProperty, getState());
				}
			}
				
		
		} catch (Exception e) {
			// A failure in the server wrapper leaves the base icon from super.loadIcon as the
			// result.
			_logger.exception(e);
		}
		return icon;
	}
	

	@Override
	public IRequest[] getExtendedInfoRequestObjects() {
		
		IRequest[] extendedReqObjs = super.getExtendedInfoRequestObjects();
		Collection<IRequest> extendedReqObjs1 = new ArrayList<IRequest>();
		INaviObject naviObj = getNaviObject();
		if (naviObj != null) {
			// The storage group request is placed ahead of the base requests; without a navi
			// object the method returns null instead of an array.
			extendedReqObjs1.add(new StorageGroupRequest(naviObj,
					"EV_HasVirtualArray", "EV_VirtualArray", new String[] {
							"Name", "WWName" }));
			Collections.addAll(extendedReqObjs1, extendedReqObjs);
			IRequest[] reqObjs = new IRequest[extendedReqObjs1.size()];
			extendedReqObjs1.toArray(reqObjs);
			return reqObjs;
		}

		else
			return null;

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
							// The inner class writes the enclosing builder's field, so the name
							// becomes visible through getStorageGPName.
							_storageGpName = _connectivityHelper.getSGPName(naviObjects);
						
						}
					} catch (Exception e) {
						_logger.exception(e);
					}
				}

				// The label is reloaded and listeners are told of the change only when the
				// response held at least one object, while _response is cleared in every case.
				loadLabel();
				informChangeListeners(1L);
				}
			_response = null;
		}
	}
		

}
