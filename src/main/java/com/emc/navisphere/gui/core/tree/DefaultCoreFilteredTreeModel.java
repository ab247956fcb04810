/*
 * Presents a base Swing tree model through wrapper nodes that hide each base child failing any of
 * a list of filters, and renumbers the visible children. Each FilteredTreeNode caches its pass
 * result. Filter changes call retestNodes, which clears that cache on the wrapped nodes,
 * re-evaluates it, and calls showNode or hideNode when the answer flips. Those methods recompute
 * the parent's virtual indexes and child count through updateDescendentIndexes before firing
 * insert or remove events, so the event indexes match the new layout. Node-change and sort events
 * from the base model go through the same renumbering before being forwarded.
 */
package com.emc.navisphere.gui.core.tree;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class DefaultCoreFilteredTreeModel extends com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel {
    /**
     * Set once in the static initializer and shared by every instance and every FilteredTreeNode.
     */
    protected static IFxCoreLogger _logger;
    /**
     * Live list of IFilter objects. Order matters, because FilteredTreeNode.pass stops at the
     * first filter that fails.
     */
    protected Vector _filter = new Vector();

    public DefaultCoreFilteredTreeModel(javax.swing.tree.TreeModel tm, IFilter filter) throws Exception {
        super(null);
        // Filters are installed before the base model, so the list is already filled when
        // setBaseModel runs; a null filter leaves the list empty.
        setFilter(filter);
        setBaseModel(tm);
    }

    public DefaultCoreFilteredTreeModel(javax.swing.tree.TreeModel tm) throws Exception {
        this(tm, null);
    }

    public void cleanup() {
        super.cleanup();
        // Filters are dropped only after the superclass cleanup has run.
        _filter.clear();
    }

    /**
     * Returns the live list, so changes made through it do not trigger retestNodes.
     */
    public Vector getFilter() {
        return _filter;
    }

    /**
     * Walks the base children of node in order. Each wrapped child that passes gets the next
     * consecutive virtual index, each failing child gets -1, and the visible count is then stored
     * on node's own wrapper. Example: children A pass, B fail, C pass give A 0, B -1, C 1 and a
     * child count of 2. Children without a wrapper are skipped and take no index.
     */
    protected void updateDescendentIndexes(javax.swing.tree.TreeNode node, boolean bRecursive) {
        if (_logger.isLoggable(FxCoreLevel.WARNING)) {
            // Off the event dispatch thread this only logs a warning; the update still runs.
            if (SwingUtilities.isEventDispatchThread() == false) {
                _logger.log(FxCoreLevel.WARNING, "Should be called via EDT");
            }
        }
        if (node != null) {
            int nIndex = -1, nChildCount = getBaseModel().getChildCount(node);
            for (int nLoop = 0; nLoop < nChildCount; nLoop++) {
                javax.swing.tree.TreeNode treeNode = (javax.swing.tree.TreeNode) getBaseModel().getChild(node, nLoop);
                // When recursive, grandchildren are renumbered before the child itself is indexed.
                if (bRecursive) {
                    updateDescendentIndexes(treeNode, bRecursive);
                }

                FilteredTreeNode filteredNode = (FilteredTreeNode) getVirtualChild(treeNode);
                if (filteredNode != null) {
                    if (filteredNode.pass()) {
                        nIndex++;
                        filteredNode.setVirtualIndex(nIndex);
                        filteredNode.setExposed(true);
                        if (_logger.isLoggable(FxCoreLevel.INFO)) {
                            _logger.log(FxCoreLevel.INFO, "Showing filtered tree node " + filteredNode.toString() + " @ index - " + nIndex);
                        }
                    }
                    else {
                        filteredNode.setVirtualIndex(-1);
                        filteredNode.setExposed(false);
                        if (_logger.isLoggable(FxCoreLevel.INFO)) {
                            _logger.log(FxCoreLevel.INFO, "Hiding filtered tree node " + filteredNode.toString() + " @ index - " + nIndex);
                        }
                    }
                }
            }

            FilteredTreeNode filteredNode = (FilteredTreeNode) getVirtualChild(node);
            if (filteredNode != null) {
                // nIndex ends at the last visible index, so adding one gives the visible count;
                // with no passing children it stays -1 and the count is 0.
                filteredNode.setVirtualChildCount(nIndex + 1);
                filteredNode.setExposed(true);
            }
        }
    }

    /**
     * Retests the changed children, showing or hiding those whose result flips. It then renumbers
     * the children of the event's parent node and forwards the event to the superclass. Nothing
     * happens before the model is initialized.
     */
    public void treeNodesChanged(javax.swing.event.TreeModelEvent treeModelEvent) {
        _logger.entering();

        if ((treeModelEvent != null) && (_bInitialized)) {
            // With no filters nothing can be hidden, so retesting is skipped. A plain
            // TreeModelEvent is always retested, while a CoreTreeModelEvent is retested only when
            // isFilterEvent holds.
            boolean bCallUpdate = _filter.size() > 0;
            if (treeModelEvent instanceof CoreTreeModelEvent) {
                if (bCallUpdate) {
                    bCallUpdate = ((CoreTreeModelEvent) treeModelEvent).isFilterEvent();
                }
            }
            if (bCallUpdate) {
                Object[] oChildren = treeModelEvent.getChildren();
                for (int nLoop = 0; (oChildren != null) && (nLoop < oChildren.length); nLoop++) {
                    FilteredTreeNode filteredNode = (FilteredTreeNode) getVirtualChild((javax.swing.tree.TreeNode) oChildren[nLoop]);
                    if (filteredNode != null) {
                        // bPass is the cached old result; clearing it and calling pass again
                        // evaluates against the node's current state. A node not evaluated before
                        // gives the same answer both times and fires nothing.
                        boolean bPass = filteredNode.pass();
                        filteredNode.clearPassValue();

                        if (bPass != filteredNode.pass()) {
                            // Failed before and passes now means the node must be shown; the
                            // reverse means it must be hidden.
                            if (bPass == false) {
                                showNode(filteredNode);
                            }
                            else {
                                hideNode(filteredNode);
                            }
                        }
                    }
                }
            }

            // Runs even when no retest took place, so the indexes stay in step with the base
            // children.
            updateDescendentIndexes((javax.swing.tree.TreeNode) treeModelEvent.getTreePath().getLastPathComponent(), false);
            super.treeNodesChanged(treeModelEvent);
        }

        _logger.exiting();
    }

    /**
     * Sort changes are handled here by renumbering the parent's children and firing a structure
     * change built by getUpdatedEvent. All other structure changes, including plain
     * TreeModelEvents, go to the superclass.
     */
    public void treeStructureChanged(javax.swing.event.TreeModelEvent treeModelEvent) {
        _logger.entering();

        if ((treeModelEvent != null) && (_bInitialized == true)) {
            boolean bSort = false;
            if (treeModelEvent instanceof CoreTreeModelEvent) {
                CoreTreeModelEvent coreTreeModelEvent = (CoreTreeModelEvent) treeModelEvent;
                // By includesChangeType this holds only for a mask of SORT_CHANGE or
                // FILTER_SORT_CHANGE alone, or 0. The default mask 2 fails both tests and takes
                // the superclass path.
                bSort = coreTreeModelEvent.includesChangeType(CoreTreeModelEvent.FILTER_SORT_CHANGE) || coreTreeModelEvent.includesChangeType(CoreTreeModelEvent.SORT_CHANGE);
            }

            if (bSort == true) {
                updateDescendentIndexes((javax.swing.tree.TreeNode) treeModelEvent.getTreePath().getLastPathComponent(), false);
                fireTreeStructureChanged(getUpdatedEvent(treeModelEvent));
            }
            else {
                super.treeStructureChanged(treeModelEvent);
            }
        }

        _logger.exiting();
    }

    /**
     * A null filter yields an empty list, which clears every filter and retests the nodes.
     */
    public void setFilter(IFilter rowFilter) {
        Vector oNewFilter = new Vector();

        if (rowFilter != null) {
            oNewFilter.add(rowFilter);
        }
        setFilter(oNewFilter);
    }

    /**
     * Retests only if the filter was actually in the list; null is ignored.
     */
    public void removeFilter(IFilter filter) {
        boolean bRemove = true;

        if (filter != null) {
            bRemove = _filter.remove(filter);
            if (bRemove) {
                retestNodes();
            }
        }
    }

    /**
     * Null and duplicate filters are ignored, so this method adds each filter at most once.
     */
    public void addFilter(IFilter filter) {
        if (filter != null) {
            if (_filter.contains(filter) == false) {
                _filter.add(filter);
                retestNodes();
            }
        }
    }

    public void replaceFilter(IFilter filterToReplace, IFilter newFilter) {
        if ((filterToReplace != null) && (newFilter != null)) {
            // Acts only when the old filter is present and the new one is not. The new filter goes
            // to the end of the list, not to the old filter's position.
            if (_filter.contains(filterToReplace) && (_filter.contains(newFilter) == false)) {
                _filter.remove(filterToReplace);
                _filter.add(newFilter);
                retestNodes();
            }
        }
    }

    /**
     * A null vector leaves the filters untouched; otherwise the list is replaced wholesale and the
     * nodes are retested.
     */
    protected void setFilter(Vector filter) {
        if (filter != null) {
            _filter.clear();
            _filter.addAll(filter);
            retestNodes();
        }
    }

    /**
     * Unlike addFilter, entries are copied without a duplicate check, so repeated or null elements
     * land in the list; pass later skips the null ones.
     */
    public void setFilter(IFilter[] aFilter) {
        if (aFilter != null) {
            _filter.clear();
            java.util.Collections.addAll(_filter, aFilter);
            retestNodes();
        }
    }

    /**
     * Clears and re-evaluates the cached pass value of each wrapped node except the root, calling
     * showNode or hideNode when the result flips.
     */
    public void retestNodes() {
        if (_logger.isLoggable(FxCoreLevel.WARNING)) {
            if (SwingUtilities.isEventDispatchThread() == false) {
                _logger.log(FxCoreLevel.WARNING, "Should be called via EDT");
            }
        }
        // Takes a snapshot of the wrapped nodes so the loop runs over a fixed array while show and
        // hide fire events.
        Object[] nodes = _virtualChildMap.values().toArray();

        for (int nLoop = 0; nLoop < nodes.length; nLoop++) {
            FilteredTreeNode node = (FilteredTreeNode) nodes[nLoop];

            // Nodes below a failing ancestor are skipped and keep their cached result, since the
            // ancestor already hides them.
            if ((node != getRoot()) && (isSuccessorHidden(node) == false)) {
                boolean bPass = node.pass();
                node.clearPassValue();

                if (bPass != node.pass()) {
                    if (bPass == false) {
                        showNode(node);
                    }
                    else {
                        hideNode(node);
                    }
                }
            }
        }
    }

    /**
     * Walks up from node's parent and returns true if any ancestor below the root fails the
     * filters. Neither node itself nor the root is tested.
     */
    private boolean isSuccessorHidden(FilteredTreeNode node) {
        FilteredTreeNode curNode = node;

        while (curNode.getParent() != null && (curNode.getParent() != this.getRoot())) {
            curNode = (FilteredTreeNode) curNode.getParent();

            if (curNode.pass() == false) {
                return true;
            }
        }

        return false;
    }

    protected void hideNode(FilteredTreeNode node) {
        // The old index is read first, because updateDescendentIndexes sets it to -1 for a failing
        // node, and the removal event must name the position the node had.
        int nIndex = node.getVirtualIndex();
        // The parent wrapper's base node is passed, since updateDescendentIndexes walks the base
        // model.
        updateDescendentIndexes(((FilteredTreeNode) node.getParent()).getBaseTreeNode(), false);
        node.setExposed(false);
        nodesWereRemoved(node.getParent(), new int[]{nIndex}, new Object[]{node});
    }

    protected void showNode(FilteredTreeNode node) {
        updateDescendentIndexes(((FilteredTreeNode) node.getParent()).getBaseTreeNode(), false);
        node.setExposed(true);
        // The index is read after renumbering, so the insert event reports the node's new
        // position.
        nodesWereInserted(node.getParent(), new int[]{node.getVirtualIndex()});
    }

    /**
     * Returns null for a null base node. The casts to FilteredTreeNode throughout this class
     * depend on wrappers being built here.
     */
    protected ICoreWrappingTreeNode createVirtualTreeNode(ICoreBaseTreeNode baseTreeNode) throws Exception {
        FilteredTreeNode treeNode = null;

        if (baseTreeNode != null) {
            treeNode = new FilteredTreeNode(baseTreeNode);
        }

        return treeNode;
    }

    /**
     * Wrapper node that caches whether its base node passes every filter. It answers child queries
     * from the virtual count set by updateDescendentIndexes and from the _virtualIDMap lookup.
     */
    public class FilteredTreeNode extends com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode {
        //  1 - passed all filters
        //  0 - a filter failed
        // -1 - not evaluated yet
        protected int _nPass = -1;

        public FilteredTreeNode(ICoreBaseTreeNode baseTreeNode) throws Exception {
            this(baseTreeNode, -1);
        }

        public FilteredTreeNode(ICoreBaseTreeNode baseTreeNode, int virtualIndex) throws Exception {
            super(baseTreeNode, DefaultCoreFilteredTreeModel.this, virtualIndex);
        }

        protected void clearPassValue() {
            _nPass = -1;
        }

        public int getChildCount() {
            // -1 means the count has not yet been set by updateDescendentIndexes; the error is
            // logged and -1 is returned anyway.
            if (nVirtualChildCount == -1) {
                _logger.log(FxCoreLevel.SEVERE, "Virtual Child Count should have already been configured.");
            }

            return nVirtualChildCount;
        }

        public javax.swing.tree.TreeNode getChildAt(int childIndex) {
            javax.swing.tree.TreeNode treeNode = null;

            if (_virtualIDMap != null) {
                // Children are keyed by the decimal string of their visible index, so index 2 is
                // looked up as "2". A missing entry logs an error and yields null.
                treeNode = (javax.swing.tree.TreeNode) _virtualIDMap.get((new Integer(childIndex)).toString());
            }

            if (treeNode == null) {
                _logger.log(FxCoreLevel.SEVERE, "_virtualIDMap should have already been configured.");
            }

            return treeNode;
        }

        public int getVirtualIndex() {
            super.getVirtualIndex();

            // -2 marks an index never assigned; -1, also the constructor default, is what
            // updateDescendentIndexes gives a failing node.
            if (_nVirtualIndex == -2) {
                _logger.log(FxCoreLevel.SEVERE, "Virtual Index should have already been configured.");
            }

            return _nVirtualIndex;
        }


        /**
         * Evaluates the filters only when no result is cached. An empty filter list passes; null
         * entries are skipped, and the first failing filter stops the loop with the result 0.
         */
        public boolean pass() {
            if (_nPass == -1) {
                // Positive test
                _nPass = 1;

                Iterator itr = _filter.iterator();
                while (itr.hasNext()) {
                    IFilter filter = (IFilter) itr.next();

                    if ((filter != null) && (filter.pass(this) == false)) {
                        // Negative test - a filter didn't pass
                        _nPass = 0;
                        break;
                    }
                }
            }

            return (_nPass == 1);
        }
    }

    static {
        FxCoreLogManager.getInstance();

        _logger = FxCoreLogManager.getCoreLogger(DefaultCoreFilteredTreeModel.class.getName());
    }
}
