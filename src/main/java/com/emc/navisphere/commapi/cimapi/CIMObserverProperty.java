package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.indicationManager.Indication;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberRequest;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;

import javax.swing.SwingUtilities;

/**
 * An observer subscription that extends the SubscriberRequest class and
 * listens to CIMOM cluster state changes.
 * 
   @see SubscriberRequest
   @see ICimomClusterStateChange
 */

public class CIMObserverProperty extends SubscriberRequest implements ICimomClusterStateChange
{
	
	/**
	 * Subscription type codes stored as the subscriber type; CIMOM_STATE subscriptions only track
	 * cluster state and are not turned into a filtered subscriber list entry.
	 */
	public static final int CIM_OBSERVERPROPERTY_OBSERVERTYPE_CHANGE   = 0x01;
	public static final int CIM_OBSERVERPROPERTY_OBSERVERTYPE_ADDITION = 0x02;
	public static final int CIM_OBSERVERPROPERTY_OBSERVERTYPE_REMOVAL  = 0x03;
	public static final int CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE  = 0x04;
	
	public static final int CIM_OBSERVERPROPERTY_OBSERVERTYPE_ENTER_RELATIONSHIP = 0x05;
	public static final int CIM_OBSERVERPROPERTY_OBSERVERTYPE_LEAVE_RELATIONSHIP = 0x06;

	private INaviProperty[] _filterProperties;
	private String _association;
	private INaviObserver _observer = null;
	private boolean _cimomState = true;
	private Indication _currIndication = null;
	private NaviDMStateChangeListener _dmListener = null;
	
	/**
	 * Constructor for CIMObserverProperty object.  Constructs a CIMObserverProperty object using the
	 * specified parameters.
	 * 
	 * @param type The subscription type.  Must be one of the following:
	 * CIM_OBSERVERPROPERTY_OBSERVERTYPE_CHANGE , 
     * CIM_OBSERVERPROPERTY_OBSERVERTYPE_ADDITION , CIM_OBSERVERPROPERTY_OBSERVERTYPE_REMOVAL,
     * CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE, CIM_OBSERVERPROPERTY_OBSERVERTYPE_ENTER_RELATIONSHIP or
     * CIM_OBSERVERPROPERTY_OBSERVERTYPE_LEAVE_RELATIONSHIP
	 * 
	 * @param properties An array of INaviProperty object.
	 * 
	 * @param association An association object
	 * 
	 * @param observer An INaviObserver object.
	 * 
	 * @see INaviProperty
       @see INaviObserver
	 */	
	
	public CIMObserverProperty(int type, INaviProperty[] properties, String association, INaviObserver observer)
	{
		_init(type, properties, association, observer, false);
	}

	/**
	 * Shared by both constructors. For CIMOM_STATE the fields are set and it returns early, so
	 * _uiSubscriber stays unset and no subscriber list entry is built.
	 */
	private void _init(int type, INaviProperty[] properties, String association, INaviObserver observer, boolean classObserver)
	{
		_subscriberType = type;
		_filterProperties = properties;
		_association = association;
		_observer = observer;
		_isClassObserver = classObserver;
		String[] properNames = null;
		
		if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE == type)
			return;
		// Note that the following should only be done if the subscriber type is not CIMOMState
		_uiSubscriber = true;
		// Names keep the positions of the properties; a null property leaves a null name at the
		// same index.
		if (null != properties) {
			properNames = new String[properties.length];
			for (int propCount = 0; propCount < properties.length; propCount++) {
				if (null != properties[propCount])
					properNames[propCount] = properties[propCount].getName();
				else
					properNames[propCount] = null;
			}
		}
		else if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_ADDITION == type
			  || CIM_OBSERVERPROPERTY_OBSERVERTYPE_REMOVAL == type) {
			// Without properties, an addition or removal subscription filters on the association
			// alone; a null or empty association leaves properNames null.
			if (null != association && association.length() > 0) {
				properNames = new String[1];
				properNames[0] = association;
			}
		}
		else if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_ENTER_RELATIONSHIP == type
				|| CIM_OBSERVERPROPERTY_OBSERVERTYPE_LEAVE_RELATIONSHIP == type) {
				// Enter and leave relationship subscriptions use the association the same way.
				if (null != association && association.length() > 0) {
					properNames = new String[1];
					properNames[0] = association;
				}
			}

		// properNames may still be null here, for example a CHANGE subscription built without
		// properties.
		_convertToSubscriberListEntry(type, properNames, null, classObserver);
	}

	public CIMObserverProperty(int type, INaviProperty[] properties, String association, INaviObserver observer, boolean classObserver)
	{
		_init(type, properties, association, observer, classObserver);
	}
	
	/*
	 * Registers the CIM state change. 
	 * 
	 */
	public void registerStateChange() {
		if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE == _subscriberType) {
			if (null != _instanceName) {
        		_dmListener = new NaviDMStateChangeListener(this);
        		_dmListener.registerStateChangeListener();
			}
        }
	}
	
	/*
	 * Deregisters the CIM state change. 
	 * 
	 */	
	public void deregisterStateChange() {
		if (CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE == _subscriberType) {
			if (null != _instanceName && null != _dmListener) {
        		_dmListener.deregisterStateChangeListener();
			}
        }
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange#stateChange(com.emc.navisphere.commapi.services.cimomManager.ICimomCluster, com.emc.services.domainservice.IFxClusterScope.ClusterState)
	 */
	public void stateChange(ICimomCluster cluster, IFxClusterScope.ClusterState state) {

		// Only state changes of the cluster that owns this subscription's instance are handled.
		if (!_instanceName.getCimomCluster().equals(cluster))
			return;

		// Keeps the state from before this call so a real transition can be detected below.
		boolean isStateChanged = _cimomState;
		
		// States other than BAD or GOOD leave _cimomState as it was.
		if (IFxClusterScope.ClusterState.BAD == state)
			_cimomState = false;
		if (IFxClusterScope.ClusterState.GOOD == state)
			_cimomState = true;

		ObjectPool pool = ObjectPool.getInstance();
		INaviObject naviObject = pool.getObject(_instanceName);

		if (null == naviObject) 
			return;

		// The pooled object gets the state on every call, even when it has not changed.
		naviObject.setCIMOMState(_cimomState);
		
		// The observer is told only on a transition. Properties are refreshed first when the
		// cluster comes back, so the update carries fresh values.
		if (isStateChanged != _cimomState) {
			if( _cimomState ) {
				naviObject.refreshProperties();	
			}
			_observer.update(naviObject, null, this);
		}
	}
	
	/**
	 * This method is the method called by ObjectPool when this <code>CIMObserverProperty</code>
	 * object is subscriber to an indication message.
	 * 
	 * @param indication An indication object
     * @return boolean Indicates if the updates were successful.
	 * 
	 * @see Indication
	 */
		
	public boolean notify(final Indication indication)
	{

		// Null object?
		if (null == _observer) {
			return false;
		}

		try
		{
			StringBuffer buf = new StringBuffer ("Calling observer update() for ");
			buf.append (toString ());
			buf.append (" with indication ");
			buf.append (indication.toString());
			JNfxLog.DEBUG (buf.toString (), "CIMObserverProperty");
			
			// UI subscribers are updated later on the Swing event thread. Exceptions thrown there
			// are not caught by this try, and true is returned once the update is queued.
			if (isUISubscriber()) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Kept for getChangedProperties; set when this indication is delivered.
						_currIndication = indication;
						_observer.update(indication.getObject(), indication.getAssociatedObject(), CIMObserverProperty.this);
					}
				});
			}
			else {
				// Other subscribers are updated on the calling thread; an exception here is logged
				// and reported as false.
				_currIndication = indication;
				_observer.update(indication.getObject(), indication.getAssociatedObject(), this);
			}
			return true;
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Observer update() threw exception: " + e.getMessage(), "CIMObserverProperty");
			return false;
		}
	}
	 
	/**
	 * Changed properties of the most recent indication, or null before any indication has arrived.
	 */
	public String[] getChangedProperties()
	{
		if (null != _currIndication)
		{
			return _currIndication.getChangedProperties(); 
		}
		
		return null;
	}
	
  /**
	 * Compares this <code>CIMObserverProperty</code> to another <code>CIMObserverProperty</code> object.
	 * 
	 * @param subscriberEntry A <code>CIMObserverProperty</code> object.
     * @return A boolean indicating if the <code>CIMObserverProperty</code> objects are equal.
	 * 
	 * @see SubscriberListEntry
	 */	
	public boolean equals (CIMObserverProperty subscriberEntry)
	{
		try
		{
			// Observers are compared by identity, not by equals.
			if (_observer != subscriberEntry._observer)
				return false;
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Observer update() threw exception: " + e.getMessage(), "CIMObserverProperty");
		}

		return super.equals (subscriberEntry);
	}

  /**
	 * Compares this <code>CIMObserverProperty</code> to another <code>SubscriberListEntry</code> object.
	 * 
	 * @param subscriberEntry A <code>SubscriberListEntry</code> object.
     * @return A boolean indicating if the <code>CIMObserverProperty and <code>SubscriberListEntry</code>
     * objects are equal.
	 * 
	 * @see SubscriberListEntry
	 */	
	
	public boolean equals (SubscriberListEntry subscriberEntry)
	{
		if (subscriberEntry instanceof CIMObserverProperty)
		{
			return equals ((CIMObserverProperty)subscriberEntry);
		}
		else
		{
			return false;
		}
	}
	
	
	public String toString ()
	{
		if (null != _observer)
		{
			StringBuffer buf = new StringBuffer(super.toString ());
			buf.append (" Observer = ");
			buf.append (_observer.toString ());
			return buf.toString ();
		}
		else
			return super.toString ();
	}
	
	/**
	 * Resolves to equals(CIMObserverProperty), so matching needs the same observer instance.
	 */
	public boolean isMatch( CIMObserverProperty observerProperty ) {
		return this.equals(observerProperty);
	}

	public int getType() {
		return _subscriberType;
	}
	
	public INaviProperty[] getFilterProperties() {
		return _filterProperties;
	}
	
	public String getAssociation() {
		return _association;
	}
	
	public void setCIMOMState(boolean state) {
		this._cimomState = state;
	}
	
	public boolean getCIMOMState() {
		return _cimomState;
	}
}
