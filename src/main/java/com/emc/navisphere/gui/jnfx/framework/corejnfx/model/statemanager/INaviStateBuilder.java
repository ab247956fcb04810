package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager;

import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;

import org.w3c.dom.Node;

/**
 *This interface defines the contract for objects that compute and track
 *the health state of a tree node and notify registered observers of changes.
 */
public interface INaviStateBuilder extends INaviObserver{

	/**
	 * configure the builder for a tree node and its state manager
	 * @param treeNode CoreBaseTreeNode object to inspect
	 * @param stateManagerObj state manager
	 */
	public void configure(ICoreBaseTreeNode treeNode, INaviStateManager stateManagerObj);
	
	/**
	 * return general health state of the node
	 * This method returns the final state of the node. reflecting the state of the
	 * node and the state rolledUP (the state of children)
	 * @return int general health state of the node
	 * 
	 */
	public int getState();
	
	/**
	 * return the rolled up state of the node
	 * @return int general health state of the node
	 * 
	 */
	public int getRolledUpState();
	
	/**
	 * inspect node and return its current state
	 * @return int general health state of the node
	 */
	public int getCurrentState();
	
	/**
	 * recompute final state, If state has changed, trigger call to parent.
	 *
	 */
	public void updateState(boolean blnLocal);
	
	/**
	 * the observing objects e,g, tree nodes need to register and subsequently be
	 * notified of changes
	 * @param newObserver -> new state changes observer
	 * @return true if the registration was successful, else false
	 */
	public boolean registerWithObserverList(IStateChangeObserver newObserver);
	
	/**
	 * the observing objects e,g, tree nodes need to unregister and subsequently be
	 * notified of changes
	 * @param observerToRemove
	 */
	public void unRegisterWithObserverList(IStateChangeObserver observerToRemove);
	
	/**
	 * Returns the unregister requests for the change observers registered so far and forgets them.
	 * The default builder returns an empty array when there are none.
	 */
	public IRequest[] getDeregisterRequestObjects();
	
	/**
	 * May return null when there is no instance or nothing to observe.
	 */
	public IRequest[] getObserverRequestObjects();
	
	/**
	 * May return null when there is no instance name or no state properties.
	 */
	public IRequest[] getInstanceRequestObject();
	
	/**
	 * In the default builder this reads the STATE_PROPERTIES attribute, and a null node is
	 * ignored.
	 */
	public void loadProperties(Node doc) throws Exception;
	
	/**
	 * Sends the deregistration requests and drops all state observers.
	 */
	public void cleanup();
}
