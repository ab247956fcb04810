package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.services.domainservice.IFxDomainScope;

import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Top level builder for EV_Server objects that shows each host only once.
 */
public class HostNodeBuilder extends TopLevelObjectBuilder {

	/**
	 * initialize - Method that initialized the enumerator attribute for
	 * HostNode's, then calls back to super class's initialize
	 */
	public INaviObject[] initialize(IModelBuilderListener listener, Node mynode) {
		// The enumerator must be set before super.initialize runs.
		setEnumerator("EV_Server");
		return super.initialize(listener, mynode);
	}

	/**
	 * pass - Method determining whether to add the object specified, to the
	 * tree. Only Finds different Hosts!
	 */
	protected boolean pass(INaviInstanceName instancePath) {
		boolean bOK = false;
		INaviObject obj = getNaviObject(instancePath);

		try {
			JEV_Server naviHost = JEV_ServerFactory.Create(obj);
			// Passes only a host not already in the tree, not K10 or beyond, and not a DMF array
			// initiator record. Any exception is logged and counts as a failure.
			if (naviHost != null
					&& getServer(naviHost.getNaviObject()) == null
					&& !JEV_Server.IsK10OrBeyond(naviHost.getNaviObject())
					&& !naviHost.IsDMFArrayInitiatorRecord())
				bOK = true;
		} catch (Exception e) {
			FxCoreLogManager.getInstance()
					.getCoreLogger(this.getClass().getName()).log(
							FxCoreLevel.ERROR, "Pass", e);
		}
		return bOK;
	}

	/**
	 * notifyObjectRemoved - Method that is called to notify when objects have
	 * been removed from the system, this method calls back to the objectRemoved
	 * method if the enumerator passed in is the same
	 */
	public void notifyObjectRemoved(INaviObject naviObject,
			String strEnumerator, IFxDomainScope scope) {
		// strEnumerator must not be null. After a removal all children are reloaded and each
		// passing one in a logged-in domain is added again, so a host skipped earlier as a
		// duplicate can now appear.
		if (strEnumerator.equals(_strEnumerator)) {
			super.objectRemoved(naviObject);
			INaviObject[] aObjects = loadChildren();
			for (int i = 0; i < aObjects.length; i++) {
				INaviObject naviObj = aObjects[i];
				INaviInstanceName instancePath = naviObj.getInstanceName();
				if (pass(instancePath)) {
					IFxDomainScope fxDomain = NaviDomain
							.getDomainWithSystem(instancePath);
					if (fxDomain != null
							&& NaviDomain.isScopeLoggedIn(fxDomain)) {
						super.objectAdded(naviObj);
					}
				}
			}
		}
	}

	// Returns obj if the same host is already in the tree
	protected INaviObject getServer(INaviObject obj) {
		INaviObject objCurrent;
		if (obj != null) {
			// Look for a reference currently in the tree which is the same host,
			// or has the same known IP
			for (INaviInstanceName instancePath : (Vector<INaviInstanceName>) _vCurrentChildren) {
				objCurrent = getNaviObject(instancePath);
				// Matches on the same object or an equal IPAddress, but never when the IP is
				// "UNKNOWN" (ignoring case). Both objects need a non-null IPAddress. Returns the
				// argument, not the object in the tree.
				if ((objCurrent.equals(obj) || obj
						.getPropertyValueByName("IPAddress").equals(
								objCurrent.getPropertyValueByName("IPAddress")))
						&& !obj.getPropertyValueByName("IPAddress")
								.equalsIgnoreCase("UNKNOWN"))
					return obj;
			}
		}
		return null;
	}
}
