package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviK1AwareTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.services.domainservice.IFxDomainScope;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Node;

/**
 * Lists the top-level objects of the enumerator's type and keeps the list current through add and
 * remove notifications from the TopLevelObjectManager.
 */
public class TopLevelObjectBuilder extends DefaultFilterBuilder implements INaviK1AwareTopLevelObjectListener {
	protected TopLevelObjectManager _mgr = TopLevelObjectManager.getInstance();
	protected boolean _bObserverAdded = false;

	/**
	 * Description: initialize() expects topLevelObjectType as enumerator in
	 * xmlProperties and then verifies its a valid TopLevelObject
	 * 
	 * @param listener
	 * @param xmlProperties
	 * @return array of INaviObject of the default template object
	 */
	public INaviObject[] initialize(IModelBuilderListener listener, Node xmlProperties) {
		INaviObject[] defaultTemplateObject = super.initialize(listener, xmlProperties);

		// _strEnumerator is only set once super.initialize has run. An unknown type throws
		// IllegalArgumentException.
		if (TopLevelObjectManager.isTopLevelObject(_strEnumerator) == false) {
			throw new IllegalArgumentException("TopLevelObjectBuilder::initialize - Invalid TopLevelObject " +
											   _strEnumerator);
		}

		return defaultTemplateObject;
	}

	/**
	 * Description: Removes TopLevelObject listener
	 * 
	 */
	public void unInitialize() {
		super.unInitialize();
		_mgr.removeTopLevelObjectListener(this);
		// Clearing the flag lets the next loadChildren register the listener again.
		_bObserverAdded = false;
	}

	/**
	 * Description: loadChildren returns the TopLevelObject instances of the
	 * type named by this instance's enumerator, as retrieved from the
	 * TopLevelObjectManager. For EV_Subsystem the unsupported subsystem
	 * objects are added as well. On the first call this instance is
	 * registered as a listener for that type.
	 * 
	 * @return INaviObject[] array of objects of the specified TopLevelObject
	 *         type
	 */
	protected INaviObject[] loadChildren() {
		ArrayList<INaviObject> list = new ArrayList<INaviObject>();
		Collections.addAll(list, _mgr.getTopLevelObjectInstancesByType(_strEnumerator,0));
		// Check for the unsupported subsystem objects
		if ((null != _strEnumerator) && (_strEnumerator.equalsIgnoreCase("EV_Subsystem"))) {
			INaviObject[] unSupportedObjects = _mgr.getUnSupportedSubsystemObjects();
			// The unsupported objects are skipped as a whole when the array is empty or its first
			// slot is null.
			if ((unSupportedObjects.length > 0) && (null != unSupportedObjects[0])){
				Collections.addAll(list, unSupportedObjects);
			}
		}

		INaviObject[] child = new INaviObject[list.size()];
		list.toArray(child);
		// Registers only once per initialize cycle, so repeated loadChildren calls add no
		// duplicate listeners.
		if (!_bObserverAdded) {
			// register for notifications about objects of this type
			_mgr.addTopLevelObjectListener(_strEnumerator, this);
			_bObserverAdded = true;
		}

		return child;
	}

	/**
	 * Description: notifyObjectAdded is from K1 interface
	 * INaviK1AwareTopLevelObjectListener if this instance's enumerator
	 * equals the passed object type, the protected objectAdded(INaviObject object)
	 * impl is called. For EM_SA, objects duplicating an existing child are skipped.
	 * @param object INaviObject to be added
	 * @param objectType
	 * @param scope
	 */
	public void notifyObjectAdded(INaviObject object, String objectType, IFxDomainScope scope) {

		boolean bMatch = true;

		// An add with a null object or a null type is ignored.
		if (objectType != null && object != null) {
			if ((_strEnumerator.equalsIgnoreCase("EM_SA"))) {
				if (isDuplicated(object)) {
					bMatch = false;
				}
			}

			// The type match is case-sensitive here, while the EM_SA test above ignores case.
			if (bMatch && objectType.equals(_strEnumerator)) {
				objectAdded(object);
			}
		}
	}

	/**
	 * Description: This method verifies is there is an existing instance that
	 * matches object
	 * @param object  INaviObject instance of this tree node
	 */
	private boolean isDuplicated(INaviObject object) {
		boolean duplicated = false;
		INaviInstanceName[] instances = super.getChildNodes();
		ObjectPool pool = ObjectPool.getInstance();
		if (instances != null) {
			// stops at the first empty slot
			for (int i = 0; i < instances.length && instances[i] != null; i++) {
				try {
					INaviObject instanceObject = pool.getObject(instances[i]);
					String instkey = instanceObject.getPropertyValueByName("UniqueKeyFromObject");
					String objkey = object.getPropertyValueByName("UniqueKeyFromObject");
					if (instkey.compareTo(objkey) == 0) {
						return true;
					}
				} catch (Exception e) {
					duplicated = false;
				}
			}
		}
		return duplicated;
	}

	/**
	 * Description: notifyObjectRemoved is from K1 interface
	 * INaviK1AwareTopLevelObjectListener if this instance's enumerator
	 * equals the passed object type, the protected objectRemoved(INaviObject object)
	 * impl is called.
	 * @param object INaviObject to be removed
	 * @param objectType
	 * @param scope
	 */
	public void notifyObjectRemoved(INaviObject object, String objectType, IFxDomainScope scope) {
		// objectType must be non-null here. Unlike an add, a remove is not checked for null.
		if (objectType.equals(_strEnumerator)) {
			objectRemoved(object);
		}
	}
}
