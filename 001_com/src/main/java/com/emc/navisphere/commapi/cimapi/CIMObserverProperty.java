package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.indicationManager.Indication;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberRequest;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * <p>Description: CIMObserverProperty is a type of observer property
 * which keeps track of parameters associated with a particular type of
 * observation.  Once a CIMObject registers one of these properties, calls to
 * the CIMOM will occur to establish the type of observation registered for.
 * </p>
 *
 */

public class CIMObserverProperty extends SubscriberRequest 
	implements ICimomClusterStateChange
{
	/**
	 * This constant is used to indicate the type of observation for which an observer will be 
	 * observing.  This type of observation will include notifications when a property has been 
	 * modified for the observed object.
	 *
	 */
	public final static int CIM_OBSERVERPROPERTY_OBSERVERTYPE_CHANGE = 1;

	/**
	 * This constant is used to indicate the type of observation for which an observer will be 
	 * observing.  This type of observation will include notifications when an observed object
	 * is added to a collection.
	 *
	 */
	public final static int CIM_OBSERVERPROPERTY_OBSERVERTYPE_ADDITION = 2;

	/**
	 * This constant is used to indicate the type of observation for which an observer will be 
	 * observing.  This type of observation will include notifications when an observed object
	 * is removed from a collection.
	 *
	 */
	public final static int CIM_OBSERVERPROPERTY_OBSERVERTYPE_REMOVAL = 3;

	/**
	 * This constant is used to indicate the type of observation for which an observer will be 
	 * observing.  This type of observation will include notifications when the state of the 
	 * CIMOM changes.
	 *
	 */
	public final static int CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE = 4;
	
	/**
	 * Subscribe for ReferenceSubscription filtered on an Association Class, but registered on the 
	 * endpoint. The object that is passed back will be the associated object entering the relationship.
	 */
	public final static int CIM_OBSERVERPROPERTY_OBSERVERTYPE_ENTER_RELATIONSHIP = 5;
	
	/**
	 * Subscribe for ReferenceSubscription filtered on an Association Class, but registered on the 
	 * endpoint. The object that is passed back will be the associated object leaving the relationship.
	 */
	public final static int CIM_OBSERVERPROPERTY_OBSERVERTYPE_LEAVE_RELATIONSHIP = 6;

	private INaviProperty[] filterProperties;
	private String association;

	/**
	 * The observer is package-visible. notify() and stateChange() call it.
	 */
	INaviObserver _observer = null;
	private boolean cimomState = true ;
	private Indication lastIndication = null ;
	
	/**
	 * Holds a reference to every registered CIMOM-state subscriber until it is deregistered.
	 */
	private static Vector stateChangeRegistry;
	static
	{
		stateChangeRegistry = new Vector(5);
	}

	/**
 	* Create a Subscriber
 	* @param subscriberType The type of subscription that is being requested.
 	* @param filterProperties Array of Properties to filter incoming notifications.
 	* @param association Association class to filter on.
 	* @param observer The object that will be passed an indication if this subscription is true.
 	*/
	public CIMObserverProperty(int subscriberType, INaviProperty[] filterProperties,
								String association, INaviObserver observer)
	{
		initialize(subscriberType, filterProperties, association, observer, false);
	}

	private void initialize(int subscriberType, INaviProperty[] filterProperties,
								String association, INaviObserver observer, boolean isClassObserver)
	{
		super._subscriberType = subscriberType;
		this.filterProperties = filterProperties;
		this.association = association;
		this._observer = observer;
		this._isClassObserver = isClassObserver;

		String[] propertyNameArray = null;

		// A CIMOM-state subscriber never becomes a UI subscriber and builds no subscriber list
		// entry. It is served only by cluster state changes.
		if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE == subscriberType)
		{
			return;
		}
		
		// Every other type is a UI subscriber, so notify() delivers its updates on the Swing event
		// thread.
		_uiSubscriber = true;

		if (null != filterProperties)
		{
			// Indexes stay aligned with filterProperties. A null filter entry leaves a null name
			// in its slot.
			propertyNameArray = new String[filterProperties.length];

			for (int i =0; i < filterProperties.length; i++)
			{
				if (null != filterProperties[i])
					propertyNameArray[i] = filterProperties[i].getName();
				else
					propertyNameArray[i] = null;
			}
		}
		else if ((CIM_OBSERVERPROPERTY_OBSERVERTYPE_ADDITION       == subscriberType) ||
				 (CIM_OBSERVERPROPERTY_OBSERVERTYPE_REMOVAL        == subscriberType) ||
				 (CIM_OBSERVERPROPERTY_OBSERVERTYPE_ENTER_RELATIONSHIP      == subscriberType) ||
				 (CIM_OBSERVERPROPERTY_OBSERVERTYPE_LEAVE_RELATIONSHIP      == subscriberType))
		{
			// The association becomes the single filter name only when there are no filter
			// properties. A CHANGE subscriber with no filters passes a null array.
			if ((null != association) && (association.length() > 0))
			{
				propertyNameArray = new String[1];
				propertyNameArray[0] = association;
			}
		}

		_convertToSubscriberListEntry(subscriberType, propertyNameArray, null, isClassObserver);
	}

	/**
 	* Create a Class-level Subscriber
 	* @param subscriberType The type of subscription that is being requested.
 	* @param filterProperties Array of Properties to filter incoming notifications.
 	* @param association Association class to filter on.
 	* @param observer The object that will be passed an indication if this subscription is true.
 	*/
	public CIMObserverProperty(int subscriberType, INaviProperty[] filterProperties,
								String association, INaviObserver observer, boolean isClassObserver)
	{
		initialize(subscriberType, filterProperties, association, observer, isClassObserver);
	}

	public void registerStateChange()
	{
		//Only CIMOM state subscribers register for cluster state changes.
		if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE != _subscriberType)
		{
			return;
		}

		//An instance name is required to match the cluster on a state change.
		if (null == _instanceName)
		{
			return;
		}

		stateChangeRegistry.add(this);
		CimomClusterManager.getInstance().registerCimomClusterStateListener(this);
	}

	public void deregisterStateChange()
	{
		//Only CIMOM state subscribers register for cluster state changes.
		if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE != _subscriberType)
		{
			return;
		}

		if (null == _instanceName)
		{
			return;
		}

		stateChangeRegistry.remove(this);
		CimomClusterManager.getInstance().deregisterCimomClusterStateListener(this);
	}

	public void stateChange(ICimomCluster cimomCluster, int cimomClusterState)
	{
		//Make sure that this is the same cluster...
		if (false == _instanceName.getCimomCluster().equals(cimomCluster))
		{
			return;
		}

		boolean previousState = cimomState;			

		// Cluster state 2 clears cimomState and 1 sets it. Any other value leaves the current
		// state as it is.
		if (2 == cimomClusterState)
		{
			cimomState = false;
		}

		if (1 == cimomClusterState)
		{
			cimomState = true;
		}

		INaviObject objref = null;
		objref = ObjectPool.getInstance().getObject(_instanceName);
		if (objref != null)
		{
			// The pooled object gets the state even when it is unchanged. Nothing happens if the
			// object is not in the pool.
			objref.setCIMOMState(cimomState);

			//Notify the observer only when the state actually changed.
			if (previousState != cimomState)
			{
				if (true == cimomState)
				{
					// On recovery the properties are refreshed before the observer is told.
					objref.refreshProperties();
				}

				_observer.update(objref, null, this);
				return;
			}
		}
	}

	public boolean notify(Indication indication)
	{
		if (null != _observer)
		{
			try
			{
				StringBuffer tracebuff = new StringBuffer("Calling observer update() for ");
				tracebuff.append(toString());
				tracebuff.append(" with indication ");
				tracebuff.append(indication.toString());
				JNfxLog.DEBUG(tracebuff.toString(), "CIMObserverProperty");
				
				//UI subscribers are updated on the Swing event thread.
				if (isUISubscriber())
				{
					// Exceptions thrown inside the queued update are not caught here. True is
					// returned as soon as the update is queued.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							// Capture the indication being delivered...
							lastIndication = indication;
							_observer.update(indication.getObject(),
										     indication.getAssociatedObject(),
										     CIMObserverProperty.this);
						}
					});
				}
				else
				{
					// Capture the latest indication...
					lastIndication = indication;
					_observer.update(indication.getObject(),
									 indication.getAssociatedObject(),
									 CIMObserverProperty.this);
				}
				
				return true;
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Observer update() threw exception: " + e.getMessage(),
							  "CIMObserverProperty");
				return false;
			}
		}

		return false;
	}
	
		
	public String[] getChangedProperties() {
		if (lastIndication != null)
			return lastIndication.getChangedProperties();
		else
			return null;
	}

	/**
	 * Overloads Object.equals rather than overriding it, so which method runs depends on the
	 * argument's static type. The same observer instance is required before the superclass
	 * comparison.
	 */
	public boolean equals(CIMObserverProperty prop)
	{
		try
		{
			if(_observer != prop._observer)
			{
				return false;
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Observer update() threw exception: " + e.getMessage(),
						  "CIMObserverProperty");
		}

		return super.equals(prop);
	}

	public boolean equals(SubscriberListEntry obj)
	{
		if(obj instanceof CIMObserverProperty)
		{
			return equals((CIMObserverProperty)obj);
		}

		return false;
	}

	public String toString()
	{
		if(null != _observer)
		{
			StringBuffer buffy = new StringBuffer(super.toString());
			buffy.append(" Observer = ");
			buffy.append(_observer.toString());
			return buffy.toString();
		}

		return super.toString();
	}


	public boolean isMatch(CIMObserverProperty cimObserverProp)
	{
		return equals(cimObserverProp);
	}

	//Interfaces used by the CIMAPI to extract information from this class.
	public int getType()
	{
		return _subscriberType;
	}

	public INaviProperty[] getFilterProperties()
	{
		return filterProperties;
	}

	public String getAssociation()
	{
		return association;
	}

	public void setCIMOMState(boolean cimomState)
	{
		this.cimomState = cimomState;
	}

	public boolean getCIMOMState()
	{
		return (this.cimomState);
	}
}
