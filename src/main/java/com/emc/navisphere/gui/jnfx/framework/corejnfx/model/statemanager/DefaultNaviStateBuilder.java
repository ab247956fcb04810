package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.UnRegisterObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * 
 *This class is the default implementation of the INaviStateBuilder interface
 *and contains all methods required to implement the interface.
 *It covers the general cases of nodes in the model.
 */

public class DefaultNaviStateBuilder implements INaviStateBuilder {

	private static IFxCoreLogger   _logger = null;
	
	/**
	 * _currentState comes from this node's own object, and _rolledUpState is the worst of the
	 * children. _finalState is the worst of the two and is the only one exposed.
	 */
	protected int _currentState = 0;
	protected int _rolledUpState = 0;
	protected int _finalState = 0;
	
	protected Vector _observerList = null;
	
	//list of change observers that have been registered, to be UnRegistered on
	//shutdown.
	protected ArrayList _changeObserverList = null;
	
	protected ICoreBaseTreeNode _treeNodeObj = null;
	protected String _objectKey = null;
	protected JNfxResourceManager _resMgr = null;
	protected JNfxVersionManager _versionManager;
	protected INaviStateManager _stateManagerObj = null;
	protected INaviInstanceName _instanceName = null;
	protected String _stateProperties = null;
	
	static {
		FxCoreLogManager.getInstance();
		String className = "com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder";
		_logger = FxCoreLogManager.getCoreLogger(className);
	}
	
	//default constructor
	public DefaultNaviStateBuilder(){
		
	}
	
	/**
	 * configure() creates the observer lists. The no-argument constructor leaves them null until
	 * configure() is called.
	 */
	public DefaultNaviStateBuilder(ICoreBaseTreeNode node, INaviStateManager stateManagerObj){
		this.configure(node, stateManagerObj);
	}
	
	/**
	 * deregister request is cleaned up
	 */
	public void cleanup() {
		// The batch is built as synchronous but is sent in the background, so cleanup returns
		// before the deregistration completes.
		boolean sync = true;
        // This call also empties both observer lists, so a second cleanup sends nothing.
        IRequest[] deregisterRequest = this.getDeregisterRequestObjects();
        if(deregisterRequest != null && deregisterRequest.length > 0){
            BatchObserverRequest batchObserverRequest = new BatchObserverRequest(sync);
            batchObserverRequest.addRequest(deregisterRequest);
            batchObserverRequest.sendInBackground();
        }
		_observerList.clear();
	}
	
	
	/**
	 * stores the tree node and state manager and resolves the instance name
	 * of the object held by the node
	 * @param treeNode CoreBaseTreeNode object to inspect
	 * @param stateManagerObj the object that has made the call to this method
	 */
	public void configure(ICoreBaseTreeNode treeNode, INaviStateManager stateManagerObj){

		_versionManager = JNfxVersionManager.getInstance();
		_resMgr = JNfxResourceManager.getInstance();
		_stateManagerObj = stateManagerObj;
		_observerList = new Vector(); 
		_changeObserverList = new java.util.ArrayList();
		_treeNodeObj = treeNode;

		// The INaviObject branch is tested second, so it wins if the object is both types.
		if((treeNode.getUserObject() instanceof JNfxExtendedUserObject)) {
			JNfxExtendedUserObject userObject = (JNfxExtendedUserObject) treeNode.getUserObject();
			_objectKey = userObject.getKey();
			Object object = userObject.getObject();
			if(object instanceof INaviInstanceName) {
				_instanceName = (INaviInstanceName) object;
			}
			if(object instanceof INaviObject) {
				_instanceName = ((INaviObject)object).getInstanceName();
			}
		}
	}	
	
	/**
	 * return general health state of the node
	 * if node children are collapsed, this will reflect the children's state,
	 * the state rolledUP
	 * @return int general health state of the node
	 * 
	 */
	public int getState(){
		//while the system is running, the state will be updated by only changing
		//the definitive final state first and then passing a notification to the
		//observers.
		return _finalState;
	}
	
	/**
	 * return the rolled up state of the node
	 * The finalState is returned.
	 * @return int general health state of the node
	 * 
	 */
	public int getRolledUpState(){
		// This returns the final state, not _rolledUpState, so a parent's roll-up includes each
		// child's own state as well as its descendants.
		return _finalState;
	}
	
	/**
	 * inspect node and return its current state, determined from the
	 * CIMOM state and the state properties of its object
	 * @return int general health state of the node
	 */
	public int getCurrentState(){
		// Passing 0 means determineWorstState compares the object's state only with 0.
		return getDisplayState(0);
	}
	
	/**
	 * Determines the state of the node's object, combined with the passed state
	 * @param nodeState
	 * @return
	 */
	protected int getDisplayState(int nodeState) {
		// With no object in the pool, the state is 0.
		INaviObject obj = ObjectPool.getInstance().getObject(this._instanceName);
		if (null == obj) {
			return 0;
		}
		//determine whether the framework supports the CIMOM
		if (!_versionManager.frameworkSupportsObjectCIMOM(obj))
		{
			// The first matching check wins. The first three checks return fixed values and ignore
			// nodeState.
			return 4;
		}
		
		//determine whether the framework supports the Array
		if (!_versionManager.frameworkSupportsArray(obj))
		{
			return 12;
		}
		
		if (!obj.getCIMOMState())
		{
			return 3;
		}

		//an object whose 'IsManaged' property is false is reported as unmanaged
		if (! getProp("IsManaged", obj))
		{
			return _resMgr.determineWorstState(9, nodeState);
		}

		if (getProp("IsRemoved", obj))
		{
			// Removed is tested before faulted. Both give the same value.
			return _resMgr.determineWorstState(2, nodeState);
		}

		if (getProp("IsFaulted", obj))
		{
			return _resMgr.determineWorstState(2, nodeState);
		}

		if (getProp("IsEmpty", obj))
		{
			return _resMgr.determineWorstState(5, nodeState);
		}


		if (getProp("IsTransitioning", obj))
		{
			return _resMgr.determineWorstState(1, nodeState);
		}

		if (getProp("IsDegradedMode", obj))
		{
			return _resMgr.determineWorstState(8, nodeState);
		}
		else
		{
			return _resMgr.determineWorstState(0, nodeState);
		}		
	}
	
	/**
	 * determine whether a property is present and if so, return its value
	 * @param property 
	 * @param obj
	 * @return 
	 */
	protected boolean getProp(String property, INaviObject obj)
	{
	    // A missing property, a null value or an exception while reading gives false. The one
	    // exception is a missing IsManaged, which gives true.
	    INaviProperty prop = obj.getPropertyByName(property);
		//if the property was returned
		boolean blnIsProperty = false;
	    if (null != prop)
	    {
	        try {
	            if (null != prop.getValue()) {
	            	blnIsProperty = prop.getValue().getAsBool();
	            } else {
	                _logger.log(FxCoreLevel.INFO, property + " property could not be retrieved");
	            }
	        }
	        catch (Exception e) {
	            _logger.log(FxCoreLevel.ERROR, "Exception in getProp",e);
	        }
	    }
	    //a missing 'IsManaged' property is treated as managed
	    else if(property.compareToIgnoreCase("IsManaged") == 0) {
	        blnIsProperty = true;
	    }
	    return blnIsProperty;
	}
	
	/**
	 * If the local param is true, the current state of this node is recomputed,
	 * otherwise the rolled up state of the children is recomputed.
	 * The final state is then updated as the worst of the rolledUpState and
	 * the currentState. If the final state has changed, _notifyObservers is
	 * called, and the parent is asked to update its rolled up state.
	 * @param blnLocal
	 */
	public void updateState(boolean blnLocal) {
		// The previous value is kept so that observers and the parent are only told about real
		// changes.
		int previousFinalState = _finalState;
		//if the param is true, the state has changed on this node.
		if(blnLocal){
			_currentState = getCurrentState();
		}else{
			// Only one input is recomputed per call. The other keeps its last value.
			_rolledUpState = this._getWorstCaseChildState();
		}
		
		//update final state
		_finalState = _getFinalState();

		//after the flag is set, trigger the update
		if(previousFinalState != _finalState){
			_notifyObservers();
			_updateParent();
		}
	}
	
	/**
	 * Observable interface for change requests
	 */
    public void update(INaviObject newObject, INaviObject oldObject, CIMObserverProperty propertyCauseofChange) {
    	// Any observed property change recomputes this node's own state. The arguments are not
    	// used.
    	this.updateState(true);
    }
    
	/**
	 * the observing objects e,g, tree nodes need to register and subsequently be
	 * notified of changes
	 * @param newObserver -> new state changes observer
	 * @return true if the registration was successful, else false
	 */
	public boolean registerWithObserverList(IStateChangeObserver newObserver){
		boolean blnSuccess = false;
		if (newObserver != null){
			// A Vector allows duplicates, so an observer registered twice is notified twice. A
			// null observer is rejected and false is returned.
			_observerList.add(newObserver);
			blnSuccess = true;
		}
		return blnSuccess;
	}
	
	/**
	 * the observing objects e,g, tree nodes need to unregister and subsequently be
	 * notified of changes
	 * @param observerToRemove
	 */
	public void unRegisterWithObserverList(IStateChangeObserver observerToRemove){
		if (observerToRemove != null){
			_observerList.remove(observerToRemove);
		}
	}
	
	/**
	 * Synchronized with getObserverRequestObject, which adds to _changeObserverList. Returns an
	 * empty array, never null, and clears both lists, so each unregister request is handed out
	 * only once.
	 */
	public synchronized IRequest[] getDeregisterRequestObjects(){
		IRequest[] results = null;
		
		//if there are any deregistrations to be done, do them here. Return
		//the IRequests for these deregistrations.
		results = new IRequest[_changeObserverList.size()];
		for(int x = 0; x < _changeObserverList.size();x++){
			CIMObserverProperty observerPropertyInfo = (CIMObserverProperty)_changeObserverList.get(x);
			results[x] = new UnRegisterObserverRequest(observerPropertyInfo);
		}
		_changeObserverList.clear();
		if(_observerList != null){
			_observerList.clear();
		}
		
		return results;
	}
	
	public IRequest[] getObserverRequestObjects(){
		IRequest[] results = null;
		// Each call adds another entry to _changeObserverList. Returns null when there is no
		// instance name or no state properties.
		IRequest newRequest = getObserverRequestObject(_instanceName, getStateProperties());
    	if(newRequest != null) {
    		results = new IRequest[1];
    		results[0] = newRequest;
    	}
    	return results;
	}
	
	/**
	 * Get properties to observe for and return a IRequest to do
	 * Observer registration
	 */
	protected synchronized IRequest getObserverRequestObject(INaviInstanceName instance, String[] observerProps){
		IRequest results = null;
		if(instance != null && observerProps != null && observerProps.length > 0) {
			// This builder is registered as the observer, so changes arrive through update().
			results = new ObserverRequest(instance, ObserverRequest.getProperties(observerProps), this, 1);
			_changeObserverList.add(((ObserverRequest)results).getObserverProperty());
		}
		return results;
	}
		
	/**
	 * get properties to observe for and return a IRequest to do
	 * Instance get properties 
	 */
	public IRequest[] getInstanceRequestObject(){
		IRequest[] requests = null;
		if(_instanceName != null) {
			String[] properties = getStateProperties();
			if(properties != null && properties.length > 0) {
				requests = new GetInstanceRequest[1];
				requests[0] = (IRequest)new GetInstanceRequest(this._instanceName, properties);
			}
		}
		return requests;
	}
	
	/**
	 * Reads the STATE_PROPERTIES attribute of the passed node
	 * @param node
	 */
	public void loadProperties(Node node) {
		if(node != null) {
			_stateProperties = FxXMLLoader.getAttributeValue(node, "STATE_PROPERTIES");
		}
	}
	
	/**
	 * Returns the comma separated list of state properties defined in the XML,
	 * or null if none are defined.
	 */
	public String[] getStateProperties(){
		String[] results = null;
		if(_stateProperties != null) {
			// Items are not trimmed. For example, "IsFaulted, IsEmpty" gives "IsFaulted" and "
			// IsEmpty".
			results = _stateProperties.split(",");
		}
		else {
			//only log the warning if this is this class
			if(this.getClass().getSimpleName().equals("DefaultNaviStateBuilder")){
				_logger.log(FxCoreLevel.WARNING, "StateProperties are missing in the XML ");
			}
		}
		return results; 
	}
	
	private ICoreBaseTreeNode _getParent(){
		return (ICoreBaseTreeNode)this._treeNodeObj.getParent();
	}
	
	/**
	 * Return rolledUpStat of the children
	 * @return
	 */
	private int _getWorstCaseChildState(){
		int worstCaseState = 0;
		int childState = 0;
		if(this._treeNodeObj != null){
		    //Need to recurse through all of them, regardless of their EXPANDED
		    //status
		    Enumeration iter = this._treeNodeObj.children();
		    while(iter.hasMoreElements()){
		        ICoreBaseTreeNode child = (ICoreBaseTreeNode)iter.nextElement();
		        if(child != null){
		        	INaviStateBuilder  childChangeObj = this._stateManagerObj.getStateChangeObj(child);
		            if(childChangeObj != null){
		            	// childState is not reset for each child. A null child, or one without a
		            	// builder, repeats the previous child's value, which is 0 for the first
		            	// child.
		            	childState = childChangeObj.getRolledUpState();
		            }
		        }
		        // With no children the result is 0.
		        worstCaseState = _resMgr.determineWorstState(childState, worstCaseState);
		    }
		}
		return worstCaseState;
	}
	   
	/**
	 * return the worst state of the rolled up state and current state.
	 * @return
	 */
	private int _getFinalState(){
		return _resMgr.determineWorstState(this._rolledUpState, this._currentState);
	}
	
	/**
	 * update the observerList with _finalState
	 */
	private void _notifyObservers(){
		IStateChangeObserver  curObserver = null;
        for (Iterator iter = _observerList.iterator(); iter.hasNext(); ) {
            curObserver = (IStateChangeObserver)iter.next();
            // Observers are called synchronously, on the caller's thread, with the new final
            // state.
            curObserver.stateChanged(_finalState);
        }
	}
	
	/**
	 * call the parent node of this class to update state and notify its observers
	 */
	private void _updateParent(){
		ICoreBaseTreeNode parentNode = _getParent();
		INaviStateBuilder stateChangeObj = null;
		if (parentNode != null){
		    stateChangeObj = this._stateManagerObj.getStateChangeObj(parentNode);
			if(stateChangeObj != null){
			    // false makes the parent recompute only its roll-up from its children.
			    stateChangeObj.updateState(false);	
			}
		}
		
	}
}
