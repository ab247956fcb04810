package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxXMLModelConsolidator;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.event.TreeModelEvent;

/**
 * Keeps one state builder per tree node below the root. The map is filled from the model at
 * construction and by appendRequests, and entries are dropped once a node has lost its parent.
 */
public class JnfxStateManager implements INaviStateManager, JNfxXMLModelConsolidator.JNfxPreLoader {
	
	private XMLStateBuilderFactory		_stateFact = null;
	
	private HashMap 					_stateHashMap = null;
	
	protected ICoreIDTreeModel 			_coreIDTreeModeObj = null;

	protected String                     _stateXMLFile = "displaybuilders/statemanager";

	protected static IFxCoreLogger _logger;
	protected static boolean _bTreeState;

	static
	{
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.JnfxStateManager");
		// Only the exact, case-sensitive value "on" enables appendRequests. The property defaults
		// to "on" when unset.
		_bTreeState = JNfxRunEnvironment.getRuntimeProperty("TreeState","on").equals("on");
	}

	public JnfxStateManager(ICoreIDTreeModel coreIDTreeModeObj)
	{
		_stateHashMap = new HashMap();
		_coreIDTreeModeObj = coreIDTreeModeObj;
		//Read XML file with build info
		try
		{
	        // Any failure from here on is logged, not thrown, so the manager can exist with no
	        // factory or with a partly filled map.
	        _stateFact = new XMLStateBuilderFactory(
	        				(new JNfxDirectoryList()).getDirListAsStream(_stateXMLFile), this);

		    //start with the tree's root
		    Object rootnode = _coreIDTreeModeObj.getRoot();
		    
		    // The root itself never gets a builder; only its descendants are walked.
		    if (rootnode instanceof ICoreIDTreeNode)
		    {
			    //Populate _stateHashMap from the nodes below the root
			    _popStateHashMapFromModel( (ICoreIDTreeNode)rootnode);   		
		    }
		    
		}
		catch (Exception ex)
		{
			_logger.log (FxCoreLevel.ERROR, "StateManger exception", ex);
		}
	}
	
	/**
	 * Interface to be used by model tree to get the state
	 * object registered for a node.
	 *
	 * @param coobject 	  - tree node to look up
	 * @return  INaviStateBuilder - state builder of the node, or null
	 **/
	public INaviStateBuilder getStateChangeObj(ICoreBaseTreeNode coobject)
	{
		INaviStateBuilder statebuilder = null;
		
		if (null != coobject)
		{
			statebuilder = (INaviStateBuilder)_stateHashMap.get(coobject);
		}
		return statebuilder;     
	}
	
	/**
	 * Calls internal in the state object to do registration
	 *
	 * @param coObject 	  	  - tree node whose state changes are observed
	 * @param observerList 	  - object to be furnished with state changes
	 * @return  void
	 **/
	public void registerObserver(ICoreBaseTreeNode coObject,IStateChangeObserver observerList)
	{
		INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.get(coObject);
		
		if (changeObj != null)
		{
			changeObj.registerWithObserverList (observerList);
		}      
	}
	
	/**
	 * Calls internal in the state object to do de-registration
	 *
	 * @param coObject 	  	  - tree node whose state changes were observed
	 * @param observerList 	  - object no longer to be furnished with state changes
	 * @return  void
	 **/
	public void deregisterObserver(ICoreBaseTreeNode coObject,IStateChangeObserver observerList)
	{
		INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.get(coObject);
		
		if (changeObj != null)
		{
			changeObj.unRegisterWithObserverList (observerList);
		}        
	}
	
	/**
	 * Removes the state change object of a node from the map and cleans it up
	 *
	 * @param coObject 	  	  - tree node whose state change object is removed
	 * @return  void
	 **/
	protected void removeStateChangeObject(ICoreBaseTreeNode coObject)
	{
		if (null != coObject)
		{
			// Fetching and removing in one call means a second call for the same node finds
			// nothing, so cleanup runs at most once.
			INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.remove(coObject);
			
			if (changeObj	!= null)
			{  
				//Tidy up any observers
				changeObj.cleanup ();
			}
		}        
	}
	
	public int getState(ICoreBaseTreeNode coobject)
	{
		// Nodes with no builder report 0, the same value a builder may return.
		int state = 0;

		INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.get(coobject);
		if (null != changeObj)
		{
			state = changeObj.getState();
		}
		return state;      
	}

	/** Called when enclosed tree node data is changed.
	 * @param TreeModelEvent - event describing the location and type of data
	 * change.     
	*/
	public void treeNodesChanged(TreeModelEvent e)
	{
		//unused   
	}
	
	/**
	 * Builds up list of CIM and observer requests. Appends the requests to the lists already passed in.
	 *
	 * @param userObjects            - object to create requests for
	 * @param instanceRequestList    - collection of instance requests
	 * @param observerRequestList    - collection of observer requests
	 * @return  void
	 **/
	@Override
	public void appendRequests(
		final Object[] userObjects,
		Collection<IRequest> instanceRequestList,
		Collection<IRequest> observerRequestList)
	{
		// When TreeState is off, both collections are left untouched.
		if (!_bTreeState) return;

		for (int index = 0; index < userObjects.length; index++)
		{
			final ICoreBaseTreeNode node = (ICoreBaseTreeNode)userObjects[index];
			if (null != node)
			{
				INaviStateBuilder stateBuilder = null;
				try
				{
					stateBuilder = _stateFact.getBuilder(node);
				}
				catch (Exception ex)
				{
					_logger.log (FxCoreLevel.ERROR, "StateManger exception", ex);
				}
				if (stateBuilder == null)
				{
					stateBuilder = new DefaultNaviStateBuilder();
					stateBuilder.configure(node, this);
				}
				// Any builder already stored for this node is replaced.
				_stateHashMap.put(node, stateBuilder);
				IRequest[] instanceRequestObjs = stateBuilder.getInstanceRequestObject();
				if (null != instanceRequestObjs)
				{
					// Requests are appended in array order. A null array means the builder has
					// none of that kind.
					Collections.addAll(instanceRequestList, instanceRequestObjs);
				}
				IRequest[] observerRequestObjs = stateBuilder.getObserverRequestObjects();
				if (null != observerRequestObjs)
				{
					Collections.addAll(observerRequestList, observerRequestObjs);
				}
			}
		}
	}

	/** Called when children are added tree structure 
	 * @param TreeModelEvent - event describing children added.     
	 */
	public void treeNodesInserted(TreeModelEvent e)
	{
		if (null != e)
		{
			Object[] children = e.getChildren();
		
			// Only nodes that already have a builder are refreshed. Newly seen nodes are left
			// alone here.
			for ( int i=0; i < children.length; i++ )
			{
				ICoreBaseTreeNode newNode = (ICoreBaseTreeNode)children[i];
				if (null != newNode)
				{
					INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.get(newNode);
					if (null != changeObj)
					{
						changeObj.updateState (true);
					}
				}
			}
		}
	}
	
	/** Called when children are removed from tree structure. Removed nodes leave
	 *  invalid ICoreBaseTreeNode objects in _stateHashMap, so weed them out in the background.
	 *  
	 *   @param TreeModelEvent - event describing children removed.     
	 */
	public void treeNodesRemoved(final TreeModelEvent treeModelEvent)
	{
		if (null != treeModelEvent)
		{
			// Runs at minimum priority off the event thread. It holds the map's lock while pruning
			// and refreshing the parent, so cleanup, which takes the same lock, cannot interleave.
			class Worker extends FxCoreNamedRunnable
			{
				public Worker ()
				{
					super ("JnfxStateManager::treeNodesRemoved");
					setPriority(Thread.MIN_PRIORITY);
				}

				public void run ()
				{
					//nothing should happen whilst weeding is occurring.
					synchronized (_stateHashMap)
					{
						removeInvalidNodes (true); //causes state_builder objects to sanitise their observer, leisurly process

						//see if any quick parental state change updates are required

						Object parentNode = treeModelEvent.getTreePath().getLastPathComponent(); 
						// The event's path ends at the parent whose children were removed, and
						// only that parent is refreshed.
						if (parentNode instanceof ICoreBaseTreeNode)
						{
							updateState ((ICoreBaseTreeNode)parentNode);
						}
					}
				}
			}

			Worker worker = new Worker ();
			worker.execute();
		}
	}
	
	protected void updateState (ICoreBaseTreeNode node)
	{
		if (null != node)
		{
			// The root and detached nodes have no parent and are skipped. Detached ones are pruned
			// by removeInvalidNodes.
			if (null != node.getParent())
			{
				INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.get(node);
				if (null != changeObj)
				{
					changeObj.updateState (false);
				}
			}
		}
	}
	
	/** Called when the tree structure has changed. It is unknown if the tree has been
	 *  completely reloaded or if children are added
	 *   @param TreeModelEvent - event describing tree structure has changed.     
	 **/
	public void treeStructureChanged(TreeModelEvent e)
	{
		// Pruning here happens on the caller's thread and sends deregistration synchronously.
		synchronized (_stateHashMap)
		{
			removeInvalidNodes (false);

			Object parentNode = e.getTreePath().getLastPathComponent(); 
			if (parentNode instanceof ICoreBaseTreeNode)
			{
				updateState ((ICoreBaseTreeNode)parentNode);
			}
		}
	}
	
	/** Removes stale IStateChangeObservable objects from _stateHashMap. */ 
	protected void removeInvalidNodes (boolean bInBackground)
	{
		// The keys are copied to an array first because removeStateChangeObject removes entries
		// during the loop. Walking keySet directly would throw ConcurrentModificationException.
		Object[] nodes = _stateHashMap.keySet().toArray();
		BatchObserverRequest list = new BatchObserverRequest (true); //remember to clean up
		for (int i = 0; i < nodes.length; i++)
		{
			ICoreBaseTreeNode coObject = (ICoreBaseTreeNode)nodes[i];
			
			INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.get(coObject);
			 
			//NOTE: model root will _always_ have null parent hence is explicitly nularised if != root
			if ((coObject != _coreIDTreeModeObj.getRoot()) && ( null == coObject.getParent()))
			{
				//stale node detected destroy from perspective of stateBuilder
				if (null != changeObj)
				{
					// Deregister requests are taken before removeStateChangeObject runs cleanup on
					// the same builder.
					list.addRequest(changeObj.getDeregisterRequestObjects());
				}
				
				removeStateChangeObject (coObject);
			}
		}
		// All stale nodes go out in one batch. The worker thread passes true, and
		// treeStructureChanged sends on the caller's thread.
		if (bInBackground)
		{
			list.sendInBackground();
		}
		else
		{
			list.send();
		}
	}

	/**
	 * Cleans-up resources used by JnfxStateManager
	 that cannot be closed within
	 * object finializer.
	 *
	 * @return  void
	 **/
	public void cleanup()
	{
		// The listener is removed first, so no tree event can add or prune entries while the map
		// is emptied.
		_coreIDTreeModeObj.removeTreeModelListener (this);
		
		synchronized (_stateHashMap)
		{
			Object[] nodes = _stateHashMap.keySet().toArray();
			BatchObserverRequest list = new BatchObserverRequest (true); //remember to clean up
			for (int i = 0; i < nodes.length; i++)
			{
				ICoreBaseTreeNode coObject = (ICoreBaseTreeNode)nodes[i];
				INaviStateBuilder changeObj = (INaviStateBuilder)_stateHashMap.get(coObject);
				if (null != changeObj)
				{
					list.addRequest(changeObj.getDeregisterRequestObjects ()); //add observer request to list
				}
				removeStateChangeObject (coObject);
			}
			_stateHashMap.clear();
			list.sendInBackground ();
		}
	}

	/**
	 * Populates _stateHashMap from coretree object passed in
	 *
	 * Doesn't allow top level tree root to be added to _stateHashMap.
	 * Builder creation coordinated through XMLStateBuilderFactory object
	 *
	 * @param corenode - node whose descendants are added
	 * @return  void
	 **/
	private void _popStateHashMapFromModel (ICoreIDTreeNode corenode)
	{
		// Depth-first walk of every descendant. Each level catches its own exceptions, so a
		// failure stops only the remaining siblings at that level, and the levels above carry on.
		try
		{
			ICoreIDTreeNode child = null;

			Enumeration enumChildren = corenode.children();
			
			while ( enumChildren.hasMoreElements() )
			{
				Object nothing = enumChildren.nextElement();
				
				//only add important type objects
				if ( (nothing instanceof ICoreIDTreeNode))
				{
					child = (ICoreIDTreeNode)nothing;
					
					if (null != child)
					{
						INaviStateBuilder statebuilder = _stateFact.getBuilder(child);

						if (statebuilder == null)
						{
							// The default builder keeps every visited descendant mapped.
							statebuilder = new DefaultNaviStateBuilder();
						}
						statebuilder.configure(child,this);

						_stateHashMap.put(child, statebuilder);
					}
					
					_popStateHashMapFromModel(child);
				}
			} //while
		}
		catch (Exception ex)
		{
			_logger.log (FxCoreLevel.ERROR, "Exception in _popStateHashMapFromModel", ex);
		}
	}

}
