package com.emc.navisphere.gui.core.tree;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.utilities.ICoreMoreExpansionListener;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionManager;
import com.emc.navisphere.gui.core.viewbuilders.DefaultCoreDisplayBuilder;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * DefaultCoreMoreTreeModel handles displaying and interacting
 * with "More" nodes. More nodes are displayed as leaf nodes in the tree view
 * when the limit of children to be displayed at a particular node in the tree
 * view is reached. When the more node is expanded, the rest of the children
 * are displayed.
 */

public class DefaultCoreMoreTreeModel extends DefaultCoreWrappingTreeModel
                                      implements ICoreMoreExpansionListener {

    /**
     * The maximum allowable child limit for each parent node before inserting a
     * more node.
     */
    protected static int DEFAULT_MAX_CHILDREN = 500;

    /**
     * The selection manager to which this expansion listener listens for more selections..
     */
    protected ICoreSelectionManager _selectionManager = null;

    /** Logger instance. */
    protected static IFxCoreLogger _logger;

    static {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(
            "com.emc.navisphere.gui.core.DefaultCoreMoreTreeModel");
    }

    /**
     * sets the model that this tree model masks. maxChildren represents the
     * maximum number of child leaf/nodes that can be displayed at a particular node
     * in the tree.
     */
    public DefaultCoreMoreTreeModel(TreeModel baseModel, int maxChildren) throws Exception {
        super(baseModel);

        // DEFAULT_MAX_CHILDREN is static, so a positive maxChildren replaces the limit for every
        // instance and for every node created afterwards. Zero or a negative value keeps the
        // current limit.
        if (maxChildren > 0) {
            DEFAULT_MAX_CHILDREN = maxChildren;
        }
    }

    public void setSelectionManager(ICoreSelectionManager selectionManager) {
        // A null manager is logged and the previous manager, if any, is kept.
        if (selectionManager != null) {
            _selectionManager = selectionManager;

            _selectionManager.addMoreExpansionListener(this);
        } else {
            _logger.log(FxCoreLevel.ERROR, "Selection manager passed is null.");
        }
    }

    /**
     * Since this model allows for a limit on the number of children at a 
     * particular tree node, not all children are exposed. This method takes a 
     * particular node and traverses all its descendants and sets if they are 
     * exposed/virtual or not. 
     */
    protected void updateDescendentIndexes(TreeNode parentNode, boolean bExposeAll) {
        // This only logs, and only when WARNING is loggable. The update still runs on whatever
        // thread called it.
        if (_logger.isLoggable(FxCoreLevel.WARNING)) {
            if (!SwingUtilities.isEventDispatchThread()) {
                _logger.log(FxCoreLevel.WARNING, "Should be called via EDT");
            }
        }
        if (parentNode != null) {
            TreeModel baseModel = getBaseModel();
            int childCount = baseModel.getChildCount(parentNode);

            // for every child of this node, recursively re-evaluate the index.
            for (int i = 0; i < childCount; i++) {
                TreeNode currentNode = (TreeNode) baseModel.getChild(parentNode, i);

                // With bExposeAll every descendant is walked recursively. Otherwise only the
                // direct children are marked exposed, and every base child must already have a
                // virtual node.
                if (bExposeAll) {
                    updateDescendentIndexes(currentNode, bExposeAll);
                } else {
                    getVirtualChild(currentNode).setExposed(true);
                }
            }

            MoreModelTreeNode eNode = (MoreModelTreeNode) getVirtualChild(parentNode);
            if (eNode != null) {

                // all ancestors of a particular child are assumed to be Exposed.
                eNode.setExposed(true);

                // setDisplayedChildrenCount also removes any existing more node. The child count
                // must be stored before addMoreTreeNode runs, because that method places the more
                // node at getChildCount().
                eNode.setVirtualChildCount(setDisplayedChildrenCount(parentNode));

                /*
                 * if (some_number_of_children, [n, n+1 . . . m]) is exposed, this
                 * would mean that at the parent level, there has to be a "More"
                 * node inserted.
                 */
                if (eNode.getBoolInsertMoreTreeNode()) {
                    eNode.addMoreTreeNode();
                    eNode.setBoolInsertMoreTreeNode(false);
                }
            }
        }
    }

    /**
     * Sets the number of children to be displayed (at a new Expansion) at a
     * particular parent node.
     */
    public int setDisplayedChildrenCount(TreeNode parent) {

        // total number of children.
        int childCount = getBaseModel().getChildCount(parent);
        // The parent's virtual node must be a non-null MoreModelTreeNode. An allowed count of -1
        // means no limit, so every base child fits.
        MoreModelTreeNode eNode = (MoreModelTreeNode) getVirtualChild(parent);
        int allowedChildrenCount = eNode.getAllowedChildrenCount();
        if (allowedChildrenCount == -1) {
            allowedChildrenCount = childCount;
        }

        // the final value that has to be set.
        int count = 0;

        // number of children that were shown before this pass.
        int prevShownChildren = eNode.getActualChildCount();
        for (int i = 0; i < childCount; i++) {

            // traverse the children from the base model.
            TreeNode child = (TreeNode) getBaseModel().getChild(parent, i);

            // this is the virtual index of the child at "position" i.
            int childIndex = ((ICoreWrappingTreeNode)(child)).getVirtualIndex();
            MoreModelTreeNode childeNode = (MoreModelTreeNode) getVirtualChild(child);

            // the index this node had in previous displays
            /*
             * For PART-PART-TOTAL children setting, Part means the child will
             * be exposed, more node is used to represent TOTAL.
             */
            int eNodeIndex = childeNode.getVirtualIndex();
            if (childIndex < allowedChildrenCount) {

                /*
                 * This node is to be displayed. The child was previously hidden.
                 */
                if (eNodeIndex == -1) {

                    // if the last allowed slot is held by an existing more
                    // node, shrink the limit instead of exposing this child.
                    if (count == allowedChildrenCount - 1 && eNode.getIndexOfMoreTN() != -1) {
                        allowedChildrenCount--;
                    } else {

                        // this is a child that was a virtual child
                        // before - i.e. not displayed due to its position.
                        // now comes within the limit
                        count++;

                        // A child at a position that was already shown before this pass raises the
                        // limit by one, so it does not use up a slot meant for a new child.
                        if (childIndex < prevShownChildren) {
                            allowedChildrenCount++;
                        }
                        childeNode.setVirtualIndex(childIndex);
                    }
                }

                /*
                 * was exposed earlier, can still be displayed
                 */
                else if (eNodeIndex > -1) {
                    count++;
                    childeNode.setVirtualIndex(childIndex);
                }

                /*
                 * in which case it is -2 and was a virtual more, but now
                 * exposed.
                 */
                else {
                    if (prevShownChildren > 0) {
                        count++;
                        childeNode.setVirtualIndex(childIndex);
                        if (childIndex < prevShownChildren) {
                            allowedChildrenCount++;
                        }
                    } else {
                        count++;
                        childeNode.setVirtualIndex(childIndex);
                    }
                }
            }

            /*
             * not displayed
             */
            else {

                /*
                 * was exposed earlier. now virtual.
                 */
                if (eNodeIndex > -1) {
                    // A child that was exposed but now falls past the limit lowers the limit by
                    // one, and every child past the limit is marked hidden (-1).
                    allowedChildrenCount--;
                }
                childeNode.setVirtualIndex(-1);
            }
        }

        if (eNode.getMoreTreeNode() != null) {
            eNode.removeMoreTreeNode();
        }

        // An expand-all limit of -1 is left as is. Only a finite limit is written back, and only
        // then is a more node requested when hidden children remain.
        if (eNode.getAllowedChildrenCount() != -1) {
            eNode.setAllowedChildrenCount(allowedChildrenCount);
            int j = eNode.getCountOfHiddenChildren(count);
            if (j > 0) {
                eNode.setBoolInsertMoreTreeNode(true);
            }
        }
        // This returns the number of exposed children, which excludes the more node.
        return count;
    }

    protected ICoreWrappingTreeNode createVirtualTreeNode(ICoreBaseTreeNode parent) throws Exception {
        MoreModelTreeNode eNode = null;
        // A null parent yields null rather than a node.
        if (parent != null) {
            eNode = new MoreModelTreeNode(parent);
        }
        return eNode;
    }

    /* Implementation of ICoreMoreExpansionListener interface */
    public void expansionChanged(ICoreWrappingTreeNode selectedNode, boolean bExpanded) {
        // The selected node must be a MoreModelTreeNode. Expanded exposes the next limited group;
        // otherwise all hidden children are exposed.
        MoreModelTreeNode eNode = (MoreModelTreeNode) selectedNode;
        if (bExpanded) {

            // insert only the next limited group of hidden children.
            insertMoreNodes(eNode, false);
        } else {

            // insert all of the hidden children.
            insertMoreNodes(eNode, true);
        }
    }

    @Override
    public void treeNodesChanged(TreeModelEvent baseModelEvent) {
        if (baseModelEvent instanceof CoreTreeModelEvent ) {
            // Only this mask value takes the refresh path. Every other event goes to the wrapping
            // model unchanged.
            if (((CoreTreeModelEvent) baseModelEvent).getChangeMask() == 128L) {

                // the children of this parent changed. If it shows a more
                // node, remove and re-add it so that its label and index
                // are refreshed.
                TreeNode parent = (TreeNode) baseModelEvent.getTreePath().getLastPathComponent();
                if (parent != null) {
                    MoreModelTreeNode eNode = (MoreModelTreeNode) getVirtualChild(parent);
                    if (eNode != null && eNode.getMoreTreeNode() != null) {
                        // The label text is fixed when a MoreTreeNode is built, so the node is
                        // removed and re-created to show the current hidden count.
                        eNode.removeMoreTreeNode();
                        eNode.addMoreTreeNode();
                    }
                }
            } else {
                super.treeNodesChanged(baseModelEvent);
            }
        } else {
            super.treeNodesChanged(baseModelEvent);
        }
    }
    
    /*
     * Exposes the next group of hidden children of the parent, or all of them
     * when bExpandAll is set. A more node is inserted if children remain
     * hidden. When children still have to be loaded, they are requested from
     * the core model.
     */
    public void insertMoreNodes(MoreModelTreeNode parent, boolean bExpandAll) {

        if (parent != null) {

            // If the more node for this parent was previously inserted,
            // then remove it, reconfigure it so that it can be expanded
            // and reinsert.
            if (parent.getMoreTreeNode() != null) {
                // The more node is removed first, so the exposed count below no longer stops at
                // its index.
                parent.removeMoreTreeNode();
            }

            // how many are currently exposed in the tree.
            int currentlyDisplayedSize = parent.getActualChildCount();

            /*
             * the number of children to be displayed now [either n or starting
             * from n, n+1 . . m]
             */
            int nVirtualChildrenCount = 0;

            /*
             * the number of hidden children.
             */
            int childSize = parent.getCountOfHiddenChildren(currentlyDisplayedSize);

            /*
             * true when further children have to be loaded from the core
             * model first.
             */
            boolean bCacheNodeNeeded = false;

            /*
             * number of nodes that are exposed in core.
             */
            TreeNode coreTreeNode = parent.getBaseTreeNode();
            int nNumberOfChildren = coreTreeNode.getChildCount();
            int numberOfAdditionalChildren = nNumberOfChildren - currentlyDisplayedSize;

            // A limit of -1 makes later setDisplayedChildrenCount passes treat all children as
            // allowed.
            if (bExpandAll) {

                // expand all the children.
                parent.setAllowedChildrenCount(-1);

                // if the less number of nodes are exposed, start from
                // n that is the currently displayed size.
                // and iterate till total size
                nVirtualChildrenCount = numberOfAdditionalChildren;
                // If more children are hidden than the wrapped node already holds, the rest must
                // be loaded from the core model.
                if(childSize > numberOfAdditionalChildren)
                    bCacheNodeNeeded = true;

            } else {
                
                int nextChildCountAllowed = DEFAULT_MAX_CHILDREN;
                
                // expand limitted number of children
                parent.setAllowedChildrenCount(currentlyDisplayedSize + nextChildCountAllowed);
                // For example, if the wrapped node holds 700 children and 500 are shown, 200 are
                // additional. That is under the limit of 500, so 200 are exposed, and a core load
                // follows if more than 200 are hidden.
                if(numberOfAdditionalChildren > 0){
                if (numberOfAdditionalChildren >= nextChildCountAllowed) {
                    nVirtualChildrenCount = nextChildCountAllowed;
                    } else {
                    nVirtualChildrenCount = numberOfAdditionalChildren;
                        if(childSize - numberOfAdditionalChildren > 0)
                            bCacheNodeNeeded = true;
                    }
                } else {
                    // The wrapped node holds nothing beyond what is shown, so any further children
                    // can only come from the core model.
                    bCacheNodeNeeded = true;
                }
            }

            if (nVirtualChildrenCount > 0) {

                /*
                 * If hidden children remain after this group, flag that a
                 * more node should be inserted.
                 */
                if (!bExpandAll
                    && parent.getCountOfHiddenChildren(currentlyDisplayedSize + nVirtualChildrenCount) > 0
                    && parent.getMoreTreeNode() == null) {
                    parent.setBoolInsertMoreTreeNode(true);
                }

                /*
                 * nVirtualChildrenCount then indicates the last child that has
                 * to be added.
                 */
                nVirtualChildrenCount = currentlyDisplayedSize + nVirtualChildrenCount;

                /*
                 * the new number of children to be displayed allowed.
                 */
                parent.setVirtualChildCount(nVirtualChildrenCount);

                // position in the arrays passed with the insert event.
                int nChildIndex = 0;

                /*
                 * get the next n, n+1 . . m children. simply put what was
                 * virtually displayed will be exposed.
                 */
                int nLoopCount = nVirtualChildrenCount - currentlyDisplayedSize;

                // get the next set of child nodes.
                Object[] objVirtualChildArray = new Object[nLoopCount];
                int[] nVChildIndicesArray = new int[nLoopCount];

                // populate the content of the inserted node.
                for (int i = currentlyDisplayedSize; i < nVirtualChildrenCount; i++) {
                    TreeNode baseChild = (TreeNode) getBaseModel().getChild(coreTreeNode, i);
                    MoreModelTreeNode eChild = (MoreModelTreeNode) getVirtualChild(baseChild);
                    // Each exposed child's virtual index equals its base position, and getChild
                    // and setDisplayedChildrenCount rely on this.
                    eChild.setVirtualIndex(i);
                    objVirtualChildArray[nChildIndex] = eChild;
                    nVChildIndicesArray[nChildIndex] = i;
                    nChildIndex++;
                }

                // One insertion event covers the whole contiguous range currently shown through
                // the new end.
                this.fireTreeNodesInserted(this, getPathToRoot(parent), nVChildIndicesArray, objVirtualChildArray);
            }
            // While a core load is pending, no more node is added here and the insert flag stays
            // set.
            if (!bCacheNodeNeeded && parent.getBoolInsertMoreTreeNode()) {
                parent.addMoreTreeNode();
            }

            // if there are more nodes in the core, load them in the
            // background.
            if (bCacheNodeNeeded) {
                insertNodesFromCoreModel(parent, bExpandAll);
            }
        } else {
            _logger.log(FxCoreLevel.ERROR, "MoreModel::insertMoreNodes(): Parent object is null.");
        }
    }
    
    /**
     * This needs a selection manager to be set first: the wait cursor is turned on before the
     * worker starts and is turned off in done().
     */
    private void insertNodesFromCoreModel(final MoreModelTreeNode myParent,
        final boolean myAll) {

        FxCoreSwingWorker worker = new FxCoreSwingWorker(
            "DefaultCoreMoreTreeModel::insertNodesFromCoreModel") {

            public Object doInBackground() {
                /*
                 * By Thread
                 */
                if (myAll) {
                    // This runs off the event dispatch thread. The flag passes the expand-all
                    // choice through to the core node.
                    myParent.getCoreTreeNode().addMoreNodes(true);
                } else {
                    myParent.getCoreTreeNode().addMoreNodes(false);
                }
                return null;
            }
            

            public void done() {
                /*
                 * By EDT
                 */
                _selectionManager.setWaitCursor(false);
            }
        };

        if (myParent != null) {
            _selectionManager.setWaitCursor(true);
            worker.execute();
        }
    }

    public Object getChild(Object parent, int index) {
        MoreModelTreeNode treeNode = (MoreModelTreeNode) parent;
        // The more node sits at the recorded index. The index > -1 test keeps -1 from returning a
        // null more node when none is inserted.
        if (index > -1 && index == treeNode.getIndexOfMoreTN()) {
            return treeNode.getMoreTreeNode();
        } 
        return super.getChild(parent, index);
    }

	public int getIndexOfChild(Object parent, Object child) {
		// Any MoreTreeNode child maps to the parent's recorded more index, which is -1 if none is
		// inserted.
		if (child instanceof MoreTreeNode) {
            MoreModelTreeNode eNode = (MoreModelTreeNode) parent;
			return eNode.getIndexOfMoreTN();
        } 
        return super.getIndexOfChild(parent, child);
	}

    public int getDefaultMaxChildrenCount() {
        return DEFAULT_MAX_CHILDREN;
    }

    /**
     * MoreModelTreeNode masks the nodes in the backend model.
     */
    public class MoreModelTreeNode extends DefaultCoreWrappingTreeNode {

        /**
         * To store the actual instance of the more tree node. This node will
         * be used to represent the hidden children.
         */
        protected MoreTreeNode _moreNode = null;
        
        /** If this to be more node to be displayed below the current node.
         */
        boolean moreNeedsToBeInserted = false;

        /**
         * The index at which the more node is inserted. -1 indicating non-inserted 
         * more node.
         */
        protected int _indexOfMoreTreeNode = -1;
        
        /**
         * The maximum number of child leaf/nodes that can be displayed at a particular node
         * in the tree.
         */
        protected int _allowedChildCount = DEFAULT_MAX_CHILDREN;

        // Used to get the methods of the parent model
        DefaultCoreMoreTreeModel moreModel = (DefaultCoreMoreTreeModel)_model;

        /**
         * sets the virtual index to -1, by default.
         */
        public MoreModelTreeNode(ICoreBaseTreeNode wrappedNode) throws Exception {
            this(wrappedNode, -1);
        }

        /**
         * overrides the value of the index in the parent with this.
         */
        public MoreModelTreeNode(ICoreBaseTreeNode wrappedNode, int virtualIndex) throws Exception {
            super(wrappedNode, DefaultCoreMoreTreeModel.this, virtualIndex);
        }

        public int getChildCount() {
            // A count of -1 means it was never configured. It is logged but still returned to the
            // caller.
            if (nVirtualChildCount == -1) {
                DefaultCoreMoreTreeModel._logger.log(FxCoreLevel.SEVERE, "Virtual Child Count should have already been configured.");
            }
            return nVirtualChildCount;
        }

        /**
         * @return Returns maximum allowable child nodes at a particular tree node level
         */
        public int getAllowedChildrenCount() {
            return _allowedChildCount;
        }
        
        protected void setAllowedChildrenCount(int allowedCount) {
            _allowedChildCount = allowedCount;
        }
        
        /**
         * Return the number of nodes currently exposed. So, the number of nodes displayed in
         * the tree-veiw.
         */
        protected int getVirtualChildCount() {
            return nVirtualChildCount;
        }

        protected MoreTreeNode getMoreTreeNode() {
            return _moreNode;
        }

        /**
         * Sets the more node.
         * This node allows the user to load the hidden children.
         */
        protected void setMoreTreeNode(MoreTreeNode newChild) {
            _moreNode = newChild;
        }

        /**
         * if true, the more node is to be inserted when more clicked or when
         * the node is expanded, using keyboard.
         */
        protected void setBoolInsertMoreTreeNode(boolean bMoreNeeded) {
            moreNeedsToBeInserted = bMoreNeeded;
        }

        protected boolean getBoolInsertMoreTreeNode() {
            return moreNeedsToBeInserted;
        }

        /**
         * set the index at which the more node was inserted. -1 indicates this
         * is a non-inserted more node.
         */
        protected void setIndexOfMoreTN(int indexOfMoreTN) {
            _indexOfMoreTreeNode = indexOfMoreTN;
        }

        protected int getIndexOfMoreTN() {
            return _indexOfMoreTreeNode;
        }

        /**
         * How many more hidden nodes are under this parent.
         */
        public int getCountOfHiddenChildren(int nExposed) {

            int virtualChildCount = -1; //total number of hidden children.

            // Three counts are compared: the count reported for the wrapped node, the child count
            // of the node it wraps, and the children the wrapped node has loaded. The wrapped node
            // must be a DefaultCoreWrappingTreeNode.
            int NParentChildren = getBaseTreeNode().getBaseNodeChildrenCount();
            int NBModelChild = ((DefaultCoreWrappingTreeNode)getBaseTreeNode()).getBaseTreeNode().getChildCount();
            int NBModelAdded = getBaseTreeNode().getChildCount();

            // The case where less than base model and equal to parent object
            // means more need to be added to the model.
            if (NBModelAdded < NBModelChild) {
                if (NParentChildren == NBModelChild) {
                    virtualChildCount = NBModelAdded - nExposed;
                    return virtualChildCount;
                }
            }

            // Otherwise the hidden count is based on the number of children
            // reported for the parent.
            virtualChildCount = NParentChildren - nExposed;
            return virtualChildCount;
        }

        /**
         * Returns the count of child nodes that are exposed.
         */
        private int getActualChildCount() {
            // When a more node is inserted, its index equals the exposed count. For example, 501
            // children with the more node at 500 gives 500. An unset count of -1 gives 0.
            int nSize = getVirtualChildCount();
            if (getVirtualChildCount() != -1) {
                if (getIndexOfMoreTN() != -1) {
                    nSize = getIndexOfMoreTN();
                }
                return nSize;
            } else {
                return 0;
            } 
        }  

        /*
         * The more node should always be at the end of the exposed nodes. Thus
         * the "More" node index is the same as the number of children. This
         * method adds the more node if clicked.
         */
        protected void addMoreTreeNode() {
            if (getMoreTreeNode() == null) {
                try {
                    // The more node is built before the index is recorded, so its label uses the
                    // plain virtual child count as the exposed count.
                    MoreTreeNode moreNode = new MoreTreeNode(this);

                    setMoreTreeNode(moreNode);
                    int nSize = getChildCount();

                    // index where more needs to be added
                    setIndexOfMoreTN(nSize);

                    Object[] objArr = { moreNode };
                    int[] nVIndexArr = { getIndexOfMoreTN() };

                    setVirtualChildCount(getVirtualChildCount() + 1);

                    DefaultCoreMoreTreeModel.this.fireTreeNodesInserted(moreModel,
                        DefaultCoreMoreTreeModel.this.getPathToRoot(this), nVIndexArr, objArr);

                } catch (Exception e) {

                }
            } else { // More node inserted before need to change th eindex

                // If the count has fallen back to the more index, the more node's slot is counted
                // again.
                if (getChildCount() == getIndexOfMoreTN()) {

                    setVirtualChildCount(getIndexOfMoreTN() + 1);
                }
            }
        }

        /*
         * removes as the child more node.
         */
        protected void removeMoreTreeNode() {
            if (getMoreTreeNode() != null) {
                setBoolInsertMoreTreeNode(false);
                Object[] objArr = { getMoreTreeNode() };
                int[] nVIndexArr = { getIndexOfMoreTN() };
                // The count is lowered before the event fires, while the event still carries the
                // old index. The index is reset only afterwards.
                setVirtualChildCount(getVirtualChildCount() - 1);
                DefaultCoreMoreTreeModel.this.fireTreeNodesRemoved(this,
                    DefaultCoreMoreTreeModel.this.getPathToRoot(this), nVIndexArr, objArr);
                setIndexOfMoreTN(-1);
                setMoreTreeNode(null);
            }
        }

        /*
         * vIndix is the index at which the node needs to be inserted.
         */
        public int getVirtualIndex() {
            return _nVirtualIndex;
        }

        public String toString() {
            return getDisplayBuilder().getLabel();
        }
    }

    /*
     * MoreTreeNode represents the more Icon.
     */
    public class MoreTreeNode extends DefaultCoreWrappingTreeNode {

        /*
         * This holds the actual instance of the parent more node. This is
         * needed to retrieve the hidden children.
         */
        protected MoreModelTreeNode _parent = null;

        /*
         * Icon builder for the more node. ex. Show All(45)
         */
        protected DefaultCoreDisplayBuilder _builder = new DefaultCoreDisplayBuilder();

        /**
         * Constructor
         */
        public MoreTreeNode(ICoreBaseTreeNode parentNode) throws Exception {
            super(parentNode, DefaultCoreMoreTreeModel.this);
            // parentNode must be a MoreModelTreeNode.
            _parent = (MoreModelTreeNode) parentNode;
            String baseNodeChildrenCount = new String("Show All(");
            try {
                // For example, 1000 reported with 500 exposed gives the label "Show All(500)".
                String number = Integer.toString(_parent.getCountOfHiddenChildren(_parent.getActualChildCount()));

                String s = baseNodeChildrenCount + number;

                baseNodeChildrenCount = s + new String(")");

                _builder.configure(baseNodeChildrenCount);
                // populate the value. So this need not happen when getDisplayBuilder happens.
                _builder.getLabel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public ICoreDisplayBuilder getDisplayBuilder() {
            return _builder;
        }

        /**
         * The more node never expands. Hidden children are exposed through the expansion listener
         * instead.
         */
        public boolean isLeaf() {
            return true;
        }

        public String toString() {
            return getDisplayBuilder().getLabel();
        }
    }
}
