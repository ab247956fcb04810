package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Observer builder that reloads its children when one of the comma separated
 * properties in reloadObserverProperties changes, then adds the new children
 * and removes the ones that are gone.
 */
public class DefaultReloader extends DefaultObserverBuilder implements
		INaviObserver {
	protected String _strReloadObserverProperties = null;
	protected Collection _reloadProperties = null;
	protected static final String RELOAD_OBSERVER_KEY = "reloadObserverProperties";

	public INaviObject[] initialize(IModelBuilderListener listener, Node node) {
		if (node != null) {
			// Parsed before super.initialize, because observer registration happens inside it and
			// appendChangeObservers reads _reloadProperties.
			_strReloadObserverProperties = getReloadObserverProperties(node);

			if (_strReloadObserverProperties != null)
				setReloadProperties(_strReloadObserverProperties.split(","));
		}

		return super.initialize(listener, node);
	}

	protected String getReloadObserverProperties(Node node) {
		return FxXMLLoader.getAttributeValue(node, RELOAD_OBSERVER_KEY);
	}

	protected void setReloadProperties(String astrProps[]) {
		if (astrProps != null) {
			// Entries are kept exactly as split, so spaces around the commas become part of the
			// property name.
			_reloadProperties = new Vector();
			Collections.addAll(_reloadProperties, astrProps);
		}
	}

	protected void appendChangeObservers(BatchObserverRequest request) {
		INaviProperty aProperties[] = null;
		// The path is resolved for each entry. Unprefixed entries use the parent, and a prefixed
		// entry uses its resolved object's path, or the parent if the object does not resolve.
		INaviInstanceName path = _parent.getInstanceName();

		// Register the default change observers first
		super.appendChangeObservers(request);

		if (_reloadProperties != null) {
			// Register for additional change property observers
			Iterator itProperty;

			itProperty = _reloadProperties.iterator();

			while (itProperty.hasNext()) {
				String strType = (String) itProperty.next();
				path = _parent.getInstanceName();

				if (getPrefix(strType) != null) {
					INaviObject obj = getPrefixObject(strType);
					if (obj != null)
						path = obj.getInstanceName();
					strType = removePrefix(strType);
				}

				if (path != null) {
					aProperties = ObserverRequest.getProperties(strType);
					// Registered as change events (type 1), so their notifications reach update.
					request.addRequest(new ObserverRequest(path, aProperties,
							this, 1,
							_observerManager));
				}
			}
		}
	}

	/**
	 * Returns the items that are in only one of the two collections
	 */
	protected Collection differentObjects(Collection collection,
			Collection collection1) {
		// Symmetric difference that leaves both inputs unchanged. For example, {a,b} and {b,c}
		// give [a,c].
		Collection collection2 = new ArrayList(collection);
		collection2.removeAll(collection1);
		collection1 = new ArrayList(collection1);
		collection1.removeAll(collection);
		collection2.addAll(collection1);
		return collection2;
	}

	protected boolean isReloadProperty(String astr[]) {
		boolean flag = false;

		// True if any changed property exactly equals a reload property.
		if (_reloadProperties != null && astr != null) {
			int i = 0;

			for (; i < astr.length; i++) {
				String s = astr[i];
				if (_reloadProperties.contains(s))
					flag = true;
			}
		}

		return flag;
	}

	protected Collection getInstanceNames(INaviObject aNavi[]) {
		Collection collection = new ArrayList();
		// Throws if the array or any element is null.
		for (int i = 0; i < aNavi.length; i++)
			collection.add(aNavi[i].getInstanceName());
		return collection;
	}

	synchronized public void update(INaviObject naviObjectSource,
			INaviObject naviObjectAffected, CIMObserverProperty property) {
		String aProperties[] = null;

		// Unlike the superclass, a null property throws here. Events for other properties fall
		// through to super.update.
		aProperties = property.getChangedProperties();
		if (aProperties != null && isReloadProperty(aProperties)) {

			// reload the children
			Collection collection = getInstanceNames(loadChildren());

			// objects that were added or removed since the last load
			Collection collection1 = differentObjects(_vCurrentChildren,
					collection);
			Iterator iterator = collection1.iterator();

			while (iterator.hasNext()) {
				INaviInstanceName instanceName = (INaviInstanceName) iterator
						.next();

				// A name present now but not reloaded is removed, and a newly reloaded name is
				// added. Removal looks the object up with getOrCreateObject, addition with
				// getObject.
				if (_vCurrentChildren.contains(instanceName)) {
					objectRemoved(ObjectPool.getInstance().getOrCreateObject(
							instanceName));
				} else {
					objectAdded(ObjectPool.getInstance().getObject(
							instanceName));
				}
			}
		} else {
			super.update(naviObjectSource, naviObjectAffected, property);
		}
	}
}
