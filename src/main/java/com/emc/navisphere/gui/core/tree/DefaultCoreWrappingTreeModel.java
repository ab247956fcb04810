package com.emc.navisphere.gui.core.tree;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.utilities.WeakReferenceHashMap;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * @description: Base tree model that wraps another TreeModel.
 * 
 * it provides an implementation of getVirtualChild which is used to determine
 * the implementation of a TreeNode which is used in the Tree and TreeModel:
 * each base TreeNode is wrapped by a virtual tree node created through
 * createVirtualTreeNode.
 * 
 */
public abstract class DefaultCoreWrappingTreeModel extends DefaultTreeModel 
                                          implements ICoreWrappingTreeModel {	
	
	/**
	 * The wrapped model; this model listens to it while it is set and maps its nodes to virtual
	 * nodes.
	 */
	protected TreeModel _model  
    	= null;
		

	/**
	 * Base node to its virtual node, one wrapper per base node.
	 */
	protected HashMap _virtualChildMap 
		= new HashMap();
	
	// need a flag that indicates if the tree is cleaning up because
	// this model becomes a TreeModelListener on the base model
	// which can be firing events while the tree has been "closed"/destroyed.
	// These listener in this case SHOULD deregister but we should also
	// add a boolean flag to let us prevent a lot of extra work from
	// being performed while the model is closed.
	protected boolean _bInitialized = true;
			
	protected static IFxCoreLogger _logger
		= FxCoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel");
	
	
	public DefaultCoreWrappingTreeModel() 
		throws Exception {
		this(null);
	}

	
	public DefaultCoreWrappingTreeModel(TreeModel model) 
		throws Exception {
		// DefaultTreeModel accepts a null root; the real root is the virtual node of the base
		// root, installed by setBaseModel.
		super(null);
		setBaseModel(model);
	}
	
	
	/**
	 * Passing the current model does nothing. The old model is detached and its wrappers dropped
	 * before the new one is attached.
	 */
	protected void setBaseModel(TreeModel model) {
		// check for already initialized case
		if (_model != model) {
			// remove listeners from old model
			if (_model != null)  {
				getBaseModel().removeTreeModelListener(this);
				clearVirtualChildren();			
			}			
			// set the new model
			_model = model;
			// setup new model and root
			if (_model != null)  {
				_model.addTreeModelListener(this);
			    // Indexes are updated first so every base node gets a wrapper marked exposed with
			    // its child count before the root is installed; this walks the whole base tree.
			    updateDescendentIndexes((TreeNode)(_model.getRoot()), true);
			    super.setRoot(getVirtualChild((TreeNode)(_model.getRoot())));
			}
		}
	}


	public void cleanup() {
		// Cleared first so events still arriving from the base model are ignored and no new
		// wrappers are created.
		_bInitialized = false;
		if (getBaseModel() != null) {
			getBaseModel().removeTreeModelListener(this);
		}
		clearVirtualChildren();
	}


	protected void clearVirtualChildren() {
		// now clear our children
		Object[] arrVC = _virtualChildMap.values().toArray();
		// Iterates a copied array because removeNodeFromModel removes entries from the map;
		// iterating the live values view would throw ConcurrentModificationException.
		for (int i = 0; i < arrVC.length; i++) {
			removeNodeFromModel((ICoreWrappingTreeNode)(arrVC[i]));
		}
		_virtualChildMap.clear();						
	}


	/**
	 * TreeModelListener Implementation:
	 * These are all messages from the base model to insure the public API
	 * works correctly from the wrapper model.  We simply MAP each event via
	 * the getUpdatedEvent(...) function and then in turn fire the
	 * event out to our listeners as usual.
	 */
	
	public void treeNodesChanged(TreeModelEvent e)
	{
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.entering(getClass().getName(), "DefaultCoreWrappingTreeModel::treeNodesChanged");
		}
		
		if ((e != null) && (_bInitialized == true)) {
			fireTreeNodesChanged(getUpdatedEvent(e));
		}
		
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.exiting(getClass().getName(), "DefaultCoreWrappingTreeModel::treeNodesChanged");
		}
	}

	
	public void treeNodesInserted(TreeModelEvent e)
	{
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.entering(getClass().getName(), "DefaultCoreWrappingTreeModel::treeNodesInserted");
		}
		
		// Indexes are updated before the event is mapped, so the parent's cached child count and
		// the children's exposed flags are current before listeners see it.
		if ((e != null) && (_bInitialized == true)) {
			
			// node needs indexes updated when it now appears in a tree structure.
			updateDescendentIndexes((TreeNode)(e.getTreePath().getLastPathComponent()), true);
			
			fireTreeNodesInserted(getUpdatedEvent(e));
		}
		
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.exiting(getClass().getName(), "DefaultCoreWrappingTreeModel::treeNodesInserted");
		}
	}
	

	public void treeNodesRemoved(TreeModelEvent e)
	{
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.entering(getClass().getName(), "DefaultCoreWrappingTreeModel::treeNodesRemoved");
		}
		
		if ((e != null) && (_bInitialized == true)) {
			// a node needs indexes updated when it now appears in a tree structure.  
			updateDescendentIndexes((TreeNode)(e.getTreePath().getLastPathComponent()), true);
			
			// Mapped before removeUnusedNodes drops the removed children from the cache, so
			// listeners get the wrappers they already hold. A removed base node has no parent, so
			// an unassigned index is taken from the event (true argument).
			CoreTreeModelEvent ctme = getUpdatedEvent(e, true);
			
			// clear our unused children
			removeUnusedNodes();			
			
			fireTreeNodesRemoved(ctme);
		}
		
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.exiting(getClass().getName(), "DefaultCoreWrappingTreeModel::treeNodesRemoved");
		}
	}
	
	
	public void treeStructureChanged(TreeModelEvent e) {
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.entering(getClass().getName(), "DefaultCoreWrappingTreeModel::treeStructureChanged");
		}
		
		// Here the cache is pruned before the event is mapped, the reverse of treeNodesRemoved.
		if ((e != null) && (_bInitialized == true)) {
			// a node needs indexes updated when it now appears in a tree structure.
			updateDescendentIndexes((TreeNode)(e.getTreePath().getLastPathComponent()), true);
			// clear our unused children
			removeUnusedNodes();
			// fire our update
			fireTreeStructureChanged(getUpdatedEvent(e));
		}
		
		if (_logger.isLoggable(FxCoreLevel.FINER))
		{
		      _logger.exiting(getClass().getName(), "DefaultCoreWrappingTreeModel::treeStructureChanged");
		}
	}
	
	
	/**
	 * removeUnusedNodes looks through the virtualchildren nodes and removes any whose
	 * corresponding base node can no longer reach the base root.  This means that the node is either
	 * really been removed or it's branch of the tree has been removed.  Either way we will
	 * clear from our cache.
	 */
	protected void removeUnusedNodes() {
		// Only logs when off the EDT; the work still runs on the calling thread.
		if ((_logger.isLoggable(FxCoreLevel.WARNING) == true) && (SwingUtilities.isEventDispatchThread() == false)) {
			_logger.log(FxCoreLevel.WARNING, "Should be called via EDT");
		}

		// clear our children
		Object[] arrVC = _virtualChildMap.values().toArray();
		for (int i = 0; i < arrVC.length; i++) {
			ICoreWrappingTreeNode vc = (ICoreWrappingTreeNode)(arrVC[i]);
			// A wrapper goes when its base node cannot reach the base root, i.e. it or an
			// ancestor was detached. The root is kept.
			if (((vc.getBaseTreeNode() == null) || (isReachableFromBaseRoot(vc.getBaseTreeNode()) == false)) 
					&& (vc != getRoot())) {
				removeNodeFromModel(vc);
			}
		}
	}


	private boolean isReachableFromBaseRoot(TreeNode node) {
		Object baseRoot = getBaseModel().getRoot();
		while ((node != null) && (node != baseRoot)) {
			node = node.getParent();
		}
		return node != null;
	}


	protected void removeNodeFromModel(ICoreWrappingTreeNode node) {
		// Only a node still in the cache is told nodeRemoved, so removing the same node twice
		// notifies it once.
		if (node != null) {
			if (_virtualChildMap.remove(node.getBaseTreeNode()) != null) {
				node.nodeRemoved();
			}
		}
	}
	

	/**
	 * TreeModel implementation:
	 * These are the operations which are overridden so that the DefaultTreeNode
	 * implementation has nodes which are of their associated wrapper tree node
	 * class.
	 */
	
	
	public ICoreWrappingTreeNode getVirtualChild(TreeNode parent) {
		
		// our virtual children nodes
		ICoreWrappingTreeNode vnVirtualChild 
			= null;
		
		// Null gives null. A cached wrapper is returned even after cleanup, but new ones are
		// created only while initialized. A failed or null creation is not cached, so the next
		// call tries again; a base node that is not an ICoreBaseTreeNode fails the cast and lands
		// in the catch.
		if (parent != null) {
			
			// check map
			vnVirtualChild = (ICoreWrappingTreeNode)(_virtualChildMap.get(parent));
			
			// not found?
			if ((vnVirtualChild == null) && (_bInitialized == true)) {
				try {
					// try and create tree node
					vnVirtualChild 
						= createVirtualTreeNode((ICoreBaseTreeNode)parent);
					// add if nonnull
					if (vnVirtualChild != null) {
						_virtualChildMap.put(parent, vnVirtualChild);
					}
				} catch (Exception ex) {
					_logger.log(FxCoreLevel.ERROR, "Abstract createVirtualTreeNode Error Occured", ex);
					vnVirtualChild = null;
				}
			}
		}

		return vnVirtualChild;
	}
	
	
	/**
	 * Creates the wrapper for one base node; throwing or returning null leaves that node without a
	 * wrapper.
	 */
	protected abstract ICoreWrappingTreeNode createVirtualTreeNode(ICoreBaseTreeNode btParent) throws Exception;


	/**
	 * update the PATH of the event wrt our nodes primary concern is that our PATH is fixed 
	 * to our own nodes and that children are included BUT EXCLUDED
	 * if they have no virtual node or no valid index
	 */
	protected CoreTreeModelEvent getUpdatedEvent(TreeModelEvent e) {		
		// The event's child indices are not used here, so a child with an unassigned index is
		// dropped.
		return getUpdatedEvent(e, false);
	}
	
	
	// Note: this function calculates two things:
	// - the new path with values corresponding to vn instead of bn
	// - the indices and childvalues excluding bn which have no vn or no valid index
	protected CoreTreeModelEvent getUpdatedEvent(TreeModelEvent e, boolean bIndicesAreValid) {		
		
		// Returns null when e is null or the model is closed. Children without a wrapper or with a
		// negative index are dropped, keeping children and indices parallel: children a, b, c with
		// virtual indexes 0, -1, 4 give children a, c and indices 0, 4.
		CoreTreeModelEvent  cmeEvent
			= null;
		
		if ((e != null) && (_bInitialized == true)) {
		
			// to store the valid children and resulting indices
			ArrayList arrChildren = new ArrayList();
			ArrayList arrIndices = new ArrayList();
			
			// first source the nodes and check them out
			Object[] arrOrignialChildren = e.getChildren();
			if (arrOrignialChildren != null) {
				// iterate through each
				for (int i =  0; i < arrOrignialChildren.length; i++) {
					
					// the child node
					TreeNode baseChild 
						= (TreeNode)(arrOrignialChildren[i]);
					
					int nIndex 
						= -1;
					
					ICoreWrappingTreeNode vnChild 
						= null;
					
					if (baseChild != null) {

						// get 	child
						vnChild 
							= getVirtualChild(baseChild);
						
						// valid child exists?
						if (vnChild != null) {
							nIndex = vnChild.getVirtualIndex();
							// unassigned index: use the event's index if the event's indices are valid
							if ((nIndex == -2) && (bIndicesAreValid == true)) {
								// Assumes the event's indices run parallel to its children.
								nIndex = e.getChildIndices()[i];
							}
							// valid index?
							if (nIndex > -1) {
								// add
								arrChildren.add(vnChild);
								arrIndices.add(new Integer(nIndex));
							}
						}						
					}
				}
			}
			
			// get the arrays valid array
			Object[] arrChildren2 
				= arrChildren.toArray();
			
			// indices
			int[] arrIndices2 = new int[arrIndices.size()];
			int i = 0;
			for (Iterator iter = arrIndices.iterator(); iter.hasNext(); ) {
				arrIndices2[i++] = ((Integer)(iter.next())).intValue(); 
			}
							
			// path we are using
			Object[] arrPath 
				= e.getTreePath().getPath();
	
			// new updated path
			Object[] arrNewPath
				= new Object[arrPath.length];
			
			// set each
			for (i = 0; i < arrPath.length; i++) {
				// A path node whose wrapper cannot be made becomes null in the new path.
				arrNewPath[i] = getVirtualChild((TreeNode)(arrPath[i]));
			}
							
			// assign event
			long vendorChangeMask = 2L;
			if(e instanceof CoreTreeModelEvent)
				vendorChangeMask
					= ((CoreTreeModelEvent)e).getChangeMask();
			
			cmeEvent 
				= new CoreTreeModelEvent(this, arrNewPath, arrIndices2, arrChildren2, vendorChangeMask);	
			
			if (_logger.isLoggable(FxCoreLevel.FINEST) == true) {
				_logger.log(FxCoreLevel.FINEST, "Updated Event (path,indices,children): (" + Arrays.toString(arrNewPath) + ")  (" + 
						Arrays.toString(arrIndices2) + ")  (" + Arrays.toString(arrChildren2) + ")");
			}
		}
					
		return cmeEvent;
	}


	public TreeModel getBaseModel() {
		return _model;
	}


	/*
	 * updateDescendentIndexes marks the virtual nodes below parent as
	 * exposed and records each one's child count from the base model.
	 * 
	 * When bRecursive is true the function is called recursively on all
	 * descendents; otherwise only the direct children are marked exposed.
	 * The virtual node of parent itself is always marked exposed and
	 * given its child count.
	 */
	protected void updateDescendentIndexes(TreeNode parent, boolean bRecursive) {
		
		// should normally be done on the EDT
		if ((_logger.isLoggable(FxCoreLevel.WARNING) == true) && (SwingUtilities.isEventDispatchThread() == false)) {
			_logger.log(FxCoreLevel.WARNING, "Should be called via EDT");
		}

		// validity check
		if (parent != null) {
			
			// Children are handled before the parent, so in recursive mode the deepest nodes are
			// updated first. The parent's wrapper gets the base model's child count, which its
			// getChildCount then returns directly.
			int nChildCount 
				= getBaseModel().getChildCount(parent);
			
			for (int i = 0; i < nChildCount; i++) {
				
				TreeNode bnChild
					= (TreeNode)(getBaseModel().getChild(parent, i));
				
				// recursively update?
				if (bRecursive == true) {
					updateDescendentIndexes(bnChild, bRecursive);
				} else {
					// check exposure
					getVirtualChild(bnChild).setExposed(true);
				}
			}		
			
			// update parent
			ICoreWrappingTreeNode vnParent 
				= getVirtualChild(parent);
			
			// update virtual parent
			if (vnParent != null) {
				vnParent.setExposed(true);
				vnParent.setVirtualChildCount(nChildCount);
			}
		}
	}
	

	/**
	 * Children of parent must be wrappers; each child leaves the cache before its own subtree is
	 * cleared. Only children that children() returns are visited.
	 */
	protected void clearDescendent(TreeNode parent) {
		
		// validity check
		if (parent != null) { 
			
			// use normal children
			Enumeration enumDescendents
				= parent.children();
						
			while (enumDescendents.hasMoreElements()) {
				
				ICoreWrappingTreeNode descendant
					= (ICoreWrappingTreeNode)(enumDescendents.nextElement());
				
				removeNodeFromModel(descendant);
				clearDescendent(descendant);
			}
		}
	}
		


	public void nodeChanged(ICoreWrappingTreeNode node, long changeMask) {
		
		// validity check
		if (node != null && (_bInitialized == true)) {
		
			// Unexposed nodes fire nothing. A child is reported through its parent with the index
			// getIndex gives; -1 fires nothing. The root has no parent and is reported alone.
			if (node.isExposed()) {
				
				// general case
		        ICoreWrappingTreeNode parent 
		        	= (ICoreWrappingTreeNode)node.getParent();
		        
		        if (parent != null) {
		        	
		            int[] indices 
		            	= new int[1];
		            
		            indices[0] = parent.getIndex(node);
		        	
					if (indices[0] != -1) {
			            nodesChanged(parent, indices, changeMask);
					}
					
				}				
		        // root node
		        else if (node == getRoot()) {
		        	nodesChanged(node, null, changeMask);
		        }
			}
		}
	 }


    /**
     * Fires a change for the listed children of node. If that is skipped (null indices, closed
     * model or unexposed node) and node is the root, a path-only root event goes out instead;
     * fireTreeNodesChanged still drops it while closed.
     */
    protected void nodesChanged(ICoreWrappingTreeNode node, int[] childIndices, long changeMask) {
    	
    	// validity check
    	if ((node != null) && (childIndices != null) && (_bInitialized == true) && node.isExposed()) {
    			
    		int nLen 
    			= childIndices.length;
    		
    		// Empty indices fire nothing, even for the root.
    		if (nLen > 0) {
    			
    	        Object[] cChildren 
    	        	= new Object[nLen];
    	        
    	        for (int i = 0; i < nLen; i++) {
    	            cChildren[i] = node.getChildAt(childIndices[i]);
    	        }
    	    
    	        fireTreeNodesChanged(this, getPathToRoot(node), childIndices, cChildren, changeMask);
    		}
    	}
        // root node
        else if (node == getRoot()) {
        	fireTreeNodesChanged(this, getPathToRoot(node), null, null, changeMask);
        }
    }
	
    
    protected void fireTreeNodesChanged(Object source, Object[] path, int[] indices, Object[] children, long changeMask) {
        fireTreeNodesChanged(new CoreTreeModelEvent(source, path, indices, children, changeMask));
    }

    
    protected void fireTreeStructureChanged(Object source, Object[] path) {
        fireTreeStructureChanged(new CoreTreeModelEvent(source, path, null, null));
    }



	public ICoreIDTreeModel getCoreModel() {
		
		ICoreIDTreeModel itmTreeModel 
				= null;

		// Nested wrapping models are unwrapped until one is an ICoreIDTreeModel; any other base
		// model gives null.
		if (_model instanceof ICoreIDTreeModel) {
			itmTreeModel = ((ICoreIDTreeModel)_model);
		} else if (_model instanceof ICoreWrappingTreeModel) {
			itmTreeModel = ((ICoreWrappingTreeModel)_model).getCoreModel();
		}	
	
		return itmTreeModel;
	}
	
	

	/**
	 * For each of these we use the _bInitialized flag
	 * to prevent this model from sending spurious messages
	 * out to its nodes or listeners when the tree - which is a 
	 * listener - is also "closed"
	 */
	protected void fireTreeNodesChanged(CoreTreeModelEvent cme) {
		// EventListenerList stores class and listener in pairs, hence the step of 2; the last
		// added listener is notified first.
		if (_bInitialized == true) {
			// Guaranteed to return a non-null array
			Object[] listeners = listenerList.getListenerList();
			// Process the listeners last to first, notifying
			// those that are interested in this event
			for (int i = listeners.length-2; i>=0; i-=2) {
				if (listeners[i]==TreeModelListener.class) {
					((TreeModelListener)listeners[i+1]).treeNodesChanged(cme);
				}
			}
		}
	}

	
	protected void fireTreeNodesInserted(CoreTreeModelEvent cme) {
		
		if (_bInitialized == true) {
			// Guaranteed to return a non-null array
			Object[] listeners = listenerList.getListenerList();
			// Process the listeners last to first, notifying
			// those that are interested in this event
			for (int i = listeners.length-2; i>=0; i-=2) {
				if (listeners[i]==TreeModelListener.class) {
					((TreeModelListener)listeners[i+1]).treeNodesInserted(cme);
				}
			}
		}
	}
	
			
	protected void fireTreeNodesRemoved(CoreTreeModelEvent cme) {
		
		if (_bInitialized == true) {
			// Guaranteed to return a non-null array
			Object[] listeners = listenerList.getListenerList();
			// Process the listeners last to first, notifying
			// those that are interested in this event
			for (int i = listeners.length-2; i>=0; i-=2) {
				if (listeners[i]==TreeModelListener.class) {
					((TreeModelListener)listeners[i+1]).treeNodesRemoved(cme);
				}
			}
		}
	}
	
	
	protected void fireTreeStructureChanged(CoreTreeModelEvent cme) {
		
		// Unlike the other fire methods, this one accepts a null event and fires nothing.
		if ((_bInitialized == true) && (cme != null)) {
			// Guaranteed to return a non-null array
			Object[] listeners = listenerList.getListenerList();
			// Process the listeners last to first, notifying
			// those that are interested in this event
			for (int i = listeners.length-2; i>=0; i-=2) {
				if (listeners[i]==TreeModelListener.class) {
					((TreeModelListener)listeners[i+1]).treeStructureChanged(cme);
				}
			}
		}
	}
	
	
	/**
	 * One wrapper per base node. Children are found by assigned virtual index first, then by base
	 * position.
	 */
	public abstract class DefaultCoreWrappingTreeNode implements ICoreWrappingTreeNode {
		
		/** Should be propagated WEAK */
		protected WeakReferenceHashMap  _virtualIDMap
			 = null;
		
		protected ICoreBaseTreeNode _node
			= null;
		
		protected ICoreWrappingTreeModel _model
			= null;
		
		/**
		 * -2 means unassigned and -1 is treated the same; any other value is an assigned index.
		 */
		protected int _nVirtualIndex
			=  -2;
		
		protected boolean _bExposed 
			= false;
		
		/**
		 * getChildCount counts exposed children only when this is -2; any other value, including
		 * -1, is returned as the count.
		 */
		protected int nVirtualChildCount
			= -1;
				
		
		public DefaultCoreWrappingTreeNode(ICoreBaseTreeNode node, ICoreWrappingTreeModel model) throws Exception {
			this(node, model, -2);
		}
		
		
		public DefaultCoreWrappingTreeNode(ICoreBaseTreeNode node, ICoreWrappingTreeModel model, int nVirtualIndex) 
			throws Exception {
			
			// Node and model are assigned before setVirtualIndex, which needs both to find the
			// parent wrapper.
			if (node == null) {
				throw new Exception("Null Node");
			}
				
			if (model == null) {
				throw new Exception("Null Model");
			}
			
			_model = model;
			_node = node;
			
			// setting an assigned index also propagates this TreeNode into the parent's Map
			setVirtualIndex(nVirtualIndex);
		}

		public void setVirtualChildCount(int nVirtualChildCount) {
			this.nVirtualChildCount = nVirtualChildCount;
		}
		
		public void setExposed(boolean bExposed) {
			_bExposed = bExposed;	
		}
		

		public boolean isExposed() {
			return _bExposed;
		}
		

		/**
		 * Clears exposure and the child index map; the wrapper itself stays usable.
		 */
		public void nodeRemoved() {
			_bExposed = false;
			
			if (_virtualIDMap != null) {
				_virtualIDMap.clear();
			}
		}



		
		/** 
		 * OVERRIDES
		 * 
		 * 
		 */
		
		public Object getUserObject()
		{
			
			return getBaseTreeNode().getUserObject();					
		}

		
		
		public boolean isExpanded()
		{
			
			return getBaseTreeNode().isExpanded();					
		}

		
		public void setExpanded()
		{
			getBaseTreeNode().setExpanded();					
		}
		
				
		/**
		 * @return Returns the bnNode.
		 */
		public ICoreBaseTreeNode getBaseTreeNode() {
			return _node;
		}

		
		/**
		 * Keys are the index as a decimal string: index 3 is stored under "3", and a second child
		 * with the same index replaces the first. The map is created even when nothing is stored.
		 */
		protected void addChildToMap(DefaultCoreWrappingTreeNode child) {
			
			// check valid child
			if (child != null) {
			
				// _virtualIDMap lazy initialized
				if (_virtualIDMap == null) {
					// lazy initialize map
					_virtualIDMap = new WeakReferenceHashMap();
				}
					
				// valid index?
				if ((child.getVirtualIndex() != -1) &&
					(child.getVirtualIndex() != -2)) {
					
					// add into the HashMap
					_virtualIDMap.put((new Integer(child.getVirtualIndex())).toString(), child);									
				}
			}			
		}
		
		
		/**
		 * Sets the index; an assigned index also registers this node
		 * in its parent's index map.
		 * 
		 * @param index
		 */
		public void setVirtualIndex(int index) {
		
			// set the index
			_nVirtualIndex = index;
			
			// valid index?
			if ((index != -1) &&
					(index != -2)) {

				// assign to PARENT's MAP
	            DefaultCoreWrappingTreeNode tnParent 
	            	= (DefaultCoreWrappingTreeNode)getParent();
				
				// add into HashMap ONLY if a parent (ie: non root)
				if (tnParent != null) {
					// The root has no parent and is registered nowhere.
					tnParent.addChildToMap(this);						
				}
			}
		}

		
		/**
		 * Returns the assigned index; if the index is unassigned the
		 * index of the base node within its parent in the base model
		 * is used instead.
		 * 
		 * @return
		 */
		public int getVirtualIndex() {
			
			// Unassigned (-1 or -2) falls back to the base node's index in its base parent; with
			// no base model or no base parent the raw -1 or -2 is returned.
			int nIndex 
				= _nVirtualIndex;
			
			if ((nIndex == -1) ||
					(nIndex == -2)) {

				// get the model
				TreeModel model
					= _model.getBaseModel();
				
				// valid base model referenced?
				if (model != null) {
					
					TreeNode bnNode
						= getBaseTreeNode();

		            TreeNode tnParent 
		            	= bnNode.getParent();

					if (tnParent != null) {
						nIndex = model.getIndexOfChild(tnParent, bnNode);
					}
				}								
			}
			
			return nIndex;
		}


		/**
		 * @return Returns the iTreeNode or null if not a valid reference type.
		 */
		public ICoreIDTreeNode getCoreTreeNode() { 

			// Unwraps nested wrappers until an ICoreIDTreeNode is found; null otherwise.
			ICoreIDTreeNode itmTreeNode 
				= null;
			
			if (_node instanceof ICoreIDTreeNode) {
				itmTreeNode =  ((ICoreIDTreeNode)_node);
			} else if (_node instanceof ICoreWrappingTreeNode) {
				itmTreeNode = ((ICoreWrappingTreeNode)_node).getCoreTreeNode();
			} 

			return itmTreeNode;
		}
		

		/**
		 * @return Returns an IDisplayBuilder or null 
		 */
		public ICoreDisplayBuilder getDisplayBuilder() { 
			
			// Only a base node that is itself a wrapper supplies a builder; otherwise null.
			ICoreDisplayBuilder itmDisplayBuilder
				= null;
			
			if ((_node != null) && (_node instanceof ICoreWrappingTreeNode)) {
				itmDisplayBuilder 
					= ((ICoreWrappingTreeNode)_node).getDisplayBuilder();
			}
			
			return itmDisplayBuilder;
		}
		
		
		/**
		 * TreeNode inherited OVERRIDES
		 */
		
		
		public TreeNode getChildAt(int childIndex){
			
			// value to return
			TreeNode tnChild 
				= null;
			
			// A child registered under childIndex wins; otherwise the base child at that position
			// is wrapped, so the argument is a virtual index when assigned and a base position
			// otherwise.
			if (_virtualIDMap != null) {
				tnChild 
					= (TreeNode)_virtualIDMap.get((new Integer(childIndex)).toString());
			}
			
			// non-null?
			if (tnChild == null) {

				TreeNode  tnBase 
					= (getBaseTreeNode().getChildAt(childIndex));
								
				// wrap the base child
				tnChild
					= (TreeNode)_model.getVirtualChild(tnBase);
			}
			
			return tnChild;
		}


		public int getChildCount() {

			int nCount 
				= 0;
			
			if (nVirtualChildCount != -2) {
				nCount 
					= nVirtualChildCount;
			} else {
				Enumeration iEnum
	 				= getBaseTreeNode().children();
				
				while (iEnum.hasMoreElements()) {
					
					TreeNode tnBaseNode 
						= (TreeNode)iEnum.nextElement();
					
					ICoreWrappingTreeNode tnChild
					= _model.getVirtualChild(tnBaseNode);
					
					if ((tnChild != null) && (tnChild.isExposed() == true)) {
						nCount++;
					}
				}
			}
			
			return nCount;
		}


		public TreeNode getParent() {

			// The parent wrapper comes from the model cache and may be created on demand; null for
			// the base root.
			ICoreWrappingTreeNode tnParent 
				= null;
			
			// base parent
			TreeNode  tnBase = getBaseTreeNode().getParent();
							
			// valid base?
			if (tnBase != null) {
				// the tree model keeps track of all children 
				tnParent = _model.getVirtualChild(tnBase);
			}
			
			return tnParent;
		}


		public int getIndex(TreeNode node) {
			
			// Returns node's own virtual index without checking that it is a child of this node;
			// -1 for null or non-wrapper nodes.
			int nIndex 
				= -1;
			
			if ((node != null) && (node instanceof ICoreWrappingTreeNode)) {								
				nIndex = ((ICoreWrappingTreeNode)node).getVirtualIndex();
			}
			
			return nIndex;		
		}

		public boolean getAllowsChildren() {
			return getBaseTreeNode().getAllowsChildren();
		}


		public boolean isLeaf() {
			return getBaseTreeNode().isLeaf();			
		}


		
		public Enumeration children() {
			
			// Only exposed wrappers, in base order, collected into a new Vector.
			Enumeration iEnum
				= getBaseTreeNode().children();
			
			Vector vValidNodes
				= new Vector();
			
			while (iEnum.hasMoreElements()) {
				
				TreeNode tnBaseNode 
					= (TreeNode)iEnum.nextElement();
				
				ICoreWrappingTreeNode tnChild
					= _model.getVirtualChild(tnBaseNode);

				// exposed?
				if ((tnChild != null) && (tnChild.isExposed() == true)) {
					vValidNodes.add(tnChild);
				}
			}
			
			return vValidNodes.elements();
		}
		
		
		public String toString()
		{
			// Empty label when there is no display builder.
			String strValue = "";	
			
			ICoreDisplayBuilder itmDisplayBuilder = getDisplayBuilder();
			
			if (itmDisplayBuilder != null) {
				strValue = itmDisplayBuilder.getLabel();
			}
			
			return strValue;
		
		}
		
		public int getBaseNodeChildrenCount() {
			return getBaseTreeNode().getBaseNodeChildrenCount();
		}
	}	

}
