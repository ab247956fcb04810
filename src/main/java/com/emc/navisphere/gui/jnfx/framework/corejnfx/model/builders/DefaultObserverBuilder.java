package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Filter builder that also registers observers for its objects. Attributes:
 * 
 * addRemoveType - comma separated types to observe add and remove events for.
 * A prefix can name the object to observe relative to; otherwise the parent
 * is used.
 * 
 * enterLeaveType - comma separated types to observe enter and leave events
 * for, with the same prefix handling as addRemoveType.
 * 
 * changeproperties - comma separated properties to observe change events for.
 * 
 * morechangeproperties - additional property to observe; a change of it is
 * passed on as an object change.
 */
public class DefaultObserverBuilder extends DefaultFilterBuilder implements
		INaviObserver {
	/**
	 * Tracks every observer this builder registers so they can be dropped per object or all at
	 * once. getDeregisterRequestObjects sets it to null, which is why unInitialize checks it
	 * first.
	 */
	protected ObserverManager _observerManager = new ObserverManager();
	protected String _strAddRemoveType = null;
	protected String _enterLeaveType = null;
	protected String _strChangeProperties = null;
	protected String _strMoreChangeProperties = null;
	protected static final String ADD_REMOVE_KEY = "addRemoveType";
	protected static final String ENTER_LEAVE_KEY = "enterLeaveType";
	protected static final String CHANGE_PROPERTIES_KEY = "changeproperties";
	protected static final String MORE_CHANGE_PROPERTIES_KEY = "morechangeproperties";
	/**
	 * Instance names of the children this builder knows about. objectAdded and objectRemoved check
	 * it so a repeated add or remove event reaches the superclass only once. It stays null until
	 * setCurrentChildren runs.
	 */
	protected Collection _vPossible = null;
	/**
	 * Read once per class load and shared by all instances. Any value other than "on" (the
	 * default) turns off every observer request sent from this class.
	 */
	protected static boolean _bTreeIndications = JNfxRunEnvironment
			.getRuntimeProperty("TreeModelIndication", "on").equals("on");

	/**
	 * Reads the observer attributes, initializes the builder and registers
	 * the observers
	 * 
	 * @param node
	 *            - Node object containing XML Node information
	 * @param listener
	 *            - IModelBuilderListerner object connecting the Builder to the
	 *            Model
	 */
	public INaviObject[] initialize(IModelBuilderListener listener, Node node) {
		// The attributes are stored before super.initialize so they are in place when
		// registerObserver runs below. With a null node the fields keep their current values.
		if (node != null) {
			_strAddRemoveType = FxXMLLoader.getAttributeValue(node,
					ADD_REMOVE_KEY);
			_enterLeaveType = FxXMLLoader.getAttributeValue(node,
					ENTER_LEAVE_KEY);
			_strChangeProperties = FxXMLLoader.getAttributeValue(node,
					CHANGE_PROPERTIES_KEY);
			_strMoreChangeProperties = FxXMLLoader.getAttributeValue(node,
					MORE_CHANGE_PROPERTIES_KEY);
		}
		INaviObject children[] = super.initialize(listener, node);

		// Registration runs for any non-null result, including an empty array. A null result
		// registers nothing.
		if (children != null) {
			registerObserver();
		}

		return children;
	}

	/**
	 * Method used to set the current children
	 * 
	 * @param children
	 *            - array of INaviObject children
	 */
	protected void setCurrentChildren(INaviObject children[]) {
		super.setCurrentChildren(children);
		// A new collection replaces the old one on every call, so earlier add and remove
		// bookkeeping is discarded. Null entries are skipped, and a null array leaves it empty.
		_vPossible = new Vector();
		// save state as well
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				if (children[i] != null) {
					_vPossible.add(children[i].getInstanceName());
				}
			}
		}
	}

	/**
	 * Method that notifies a registered listener that a new model has been
	 * added
	 * 
	 * @param naviObject
	 *            - The INaviObject specifying this newly added model
	 */
	synchronized protected void objectAdded(INaviObject naviObject) {
		if (naviObject != null) {
			INaviInstanceName instanceName = naviObject.getInstanceName();

			// Event type 1 is a change event, which update routes to handleChangeEvent. The
			// priority of 9 matches registerObserver.
			if (_strChangeProperties != null) {
				INaviProperty[] properties = ObserverRequest
						.getProperties(_strChangeProperties);

				// Start an Observer Request
				if (_bTreeIndications) {
					BatchObserverRequest request = new BatchObserverRequest();
					request.setPriority(9);
					request
							.addRequest(new ObserverRequest(instanceName,
									properties, this,
									1,
									_observerManager));
					request.sendInBackground();
				}
			}

			if (_strMoreChangeProperties != null) {
				INaviProperty[] moreProperties = ObserverRequest
						.getProperties(_strMoreChangeProperties);

				if (_bTreeIndications) {
					BatchObserverRequest request = new BatchObserverRequest();
					request.setPriority(9);
					request.addRequest(new ObserverRequest(instanceName,
							moreProperties, this, 1, _observerManager));
					request.sendInBackground();
				}
			}
			// The change observer above is requested on every call. Only the first add of a given
			// name is recorded and forwarded to the superclass.
			if (!_vPossible.contains(instanceName)) {
				_vPossible.add(instanceName);
				super.objectAdded(naviObject);
			}
		}
	}

	/**
	 * Method that notifies a registered listener that an existing model has
	 * been removed
	 * 
	 * @param naviObject
	 *            - The INaviObject specifying the removed model
	 */
	synchronized protected void objectRemoved(INaviObject naviObject) {
		if (naviObject != null) {
			INaviInstanceName instanceName = naviObject.getInstanceName();

			// Observers for the object are always deregistered. The superclass hears of the
			// removal only if the name was known here.
			if (_observerManager != null)
				_observerManager.deregisterAllObserversForObject(instanceName);

			// Remove this link from our current list and from the super class
			// respectively.
			if (_vPossible.remove(instanceName))
				super.objectRemoved(naviObject);
		}
	}

	/**
	 * Sends all observer registrations of this builder in one background
	 * batch request
	 */
	protected void registerObserver() {
		// The event type codes used here must match the cases in update: 2/3 for add/remove, 5/6
		// for enter/leave and 1 for change.
		if (_bTreeIndications) {
			BatchObserverRequest request = new BatchObserverRequest();
			request.setPriority(9);
			appendAddRemoveObservers(request);
			appendEnterLeaveObservers(request);
			appendChangeObservers(request);
			request.sendInBackground();
		}
	}

	/**
	 * Adds add and remove observers for each type in addRemoveType.
	 * 
	 * @param BatchObserverRequest
	 *            request - request which the add/remove observer will be added
	 *            to
	 */
	protected void appendAddRemoveObservers(BatchObserverRequest request) {
		// The path is reset to the parent for each type, so only a prefixed type uses another
		// object's path.
		INaviInstanceName path = _parent.getInstanceName();

		if (_strAddRemoveType != null) {
			String aTypes[] = _strAddRemoveType.split(",");

			for (int i = 0; i < aTypes.length; i++) {
				String strType = aTypes[i];
				path = _parent.getInstanceName();

				// If the prefix object is not found, the type is still registered with the prefix
				// removed, against the parent.
				if (getPrefix(strType) != null) {
					INaviObject obj = getPrefixObject(strType);
					if (obj != null)
						path = obj.getInstanceName();
					strType = removePrefix(strType);
				}

				if (path != null) {
					// One request for type 2 (add) and one for type 3 (remove), matching update.
					request.addRequest(new ObserverRequest(path, strType, this,
							2, _observerManager));
					request
							.addRequest(new ObserverRequest(path, strType,
									this, 3,
									_observerManager));
				}
			}
		}
	}

	/**
	 * Adds enter and leave observers for each type in enterLeaveType.
	 * 
	 * @param BatchObserverRequest
	 *            request - request which the enter/leave observer will be added
	 *            to
	 */
	protected void appendEnterLeaveObservers(BatchObserverRequest request) {
		// As in appendAddRemoveObservers, the path is reset to the parent for each type.
		INaviInstanceName path = _parent.getInstanceName();

		// For each registered enter leave type, register for those enter leave
		// indications
		if (_enterLeaveType != null) {
			String aTypes[] = _enterLeaveType.split(",");

			// For each registered enter leave type, register for those
			// notifications and change the path of the IModelBuilder object if
			// necessary
			for (int i = 0; i < aTypes.length; i++) {
				String strType = aTypes[i];
				path = _parent.getInstanceName();

				if (getPrefix(strType) != null) {
					INaviObject obj = getPrefixObject(strType);
					if (obj != null)
						path = obj.getInstanceName();
					strType = removePrefix(strType);
				}

				if (path != null) {
					// Types 5 (enter) and 6 (leave), which update handles the same way as add and
					// remove.
					request.addRequest(new ObserverRequest(path, strType, this,
							5, _observerManager));
					request.addRequest(new ObserverRequest(path, strType, this,
							6, _observerManager));
				}
			}
		}
	}

	/**
	 * Adds change observers for each possible child.
	 * 
	 * @param BatchObserverRequest
	 *            request - request to which a change observer will be added
	 */
	protected void appendChangeObservers(BatchObserverRequest request) {
		// If we should observe for change events and there is at least one
		// possible object to observe, check to see if we should filter on
		// additional
		// properties
		if ((_strChangeProperties != null || _strMoreChangeProperties != null)
				&& _vPossible.size() > 0) {
			// One change observer is requested per known child. With both attributes set,
			// changeproperties "A,B" and morechangeproperties "C" give the properties {A, B, C}.
			Iterator itPossible = _vPossible.iterator();

			while (itPossible.hasNext()) {
				INaviInstanceName child = (INaviInstanceName) itPossible.next();
				INaviProperty aProperties[] = null;

				// if we should observe for multiple properties, add all
				// properties to an
				// array and pass the array in.
				if (_strMoreChangeProperties != null
						&& _strChangeProperties != null) {
					// For each defined property type, add it to an array
					ArrayList list = new ArrayList();

					if (_strChangeProperties != null) {
						String sTemp[] = _strChangeProperties.split(",");
						Collections.addAll(list, sTemp);
					}

					// The extra property is added as a single entry and is not split on commas.
					list.add(_strMoreChangeProperties);
					String astrProps[] = new String[list.size()];
					list.toArray(astrProps);

					aProperties = ObserverRequest.getProperties(astrProps);
				} else {
					aProperties = ObserverRequest
							.getProperties(_strChangeProperties);
				}

				// Add the new registration to the manager using the path of the
				// child objet and its associated manager
				request
						.addRequest(new ObserverRequest(child, aProperties,
								this, 1,
								_observerManager));
			}
		}
	}

	/**
	 * Method used to uninitialize this model/builder relationship
	 */
	public void unInitialize() {
		// The manager may already be null if getDeregisterRequestObjects ran first.
		if (_observerManager != null)
			_observerManager.deregisterAllObservers();
		super.unInitialize();
	}

	/**
	 * Returns the requests for the caller to send and then drops the manager. Only the first call
	 * returns requests; later calls return null.
	 */
	public IRequest[] getDeregisterRequestObjects() {
		IRequest[] requests = null;
		if (_observerManager != null) {
			requests = _observerManager
					.getDeregisterAllObserversForObjectRequest().getRequests();

			_observerManager = null;
		}

		return requests;
	}

	/**
	 * Method called by an event handler to notify when an observer event has
	 * occurred. Update our list of children based on the event type.
	 * 
	 * @param naviObjectSource
	 *            - The source INaviObject responsible for the event
	 * @param naviObjectAffected
	 *            - The INaviObject affected by the event
	 * @param property
	 *            - The type of observer event
	 */
	public synchronized void update(INaviObject naviObjectSource,
			INaviObject naviObjectAffected, CIMObserverProperty property) {
		if (property != null) {
			// Types 2 and 5 add, 3 and 6 remove, 1 is a change. A null property and any other type
			// are ignored.
			switch (property.getType()) {
			case 1:
				handleChangeEvent(naviObjectSource);
				break;
			case 2:
			case 5:
				objectAdded(naviObjectAffected);
				break;
			case 3:
			case 6:
				objectRemoved(naviObjectAffected);
				break;
			}
		}
	}

	/**
	 * Calls back to the method specified by super class method update
	 * 
	 * @param source
	 *            - INaviObject whose event caused this callback
	 */
	protected void handleChangeEvent(INaviObject source) {
		if (source != null) {
			// If we should also observe for change events when a property
			// changes, make the callback.
			if (_strMoreChangeProperties != null) {
				// objectChanged is passed on only when getProperties returns a non-null array for
				// the extra property on this source.
				INaviProperty naviProperties[] = ObserverRequest.getProperties(
						_strMoreChangeProperties, source);
				if (naviProperties != null)
					super.objectChanged(source);
			}

			// Determine if we should still be present in the tree
			boolean bShouldBePresent = pass(source.getInstanceName());
			boolean bIsPresent = _vCurrentChildren.contains(source
					.getInstanceName());

			// If we should not be present and we are, then we should remove
			// ourselves from the tree and vice versa
			if (bIsPresent && !bShouldBePresent)
				super.objectRemoved(source);
			else if (!bIsPresent && bShouldBePresent)
				super.objectAdded(source);
		}
	}
}
