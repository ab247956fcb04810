package com.emc.navisphere.gui.common.treetable;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeNode;
import com.emc.navisphere.gui.core.tree.SearchableTree;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionManager;

import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A searchable tree class for host view tree.  Search features
 * are available to traverse the tree locating items of interest.
 */
public class DialogSearchableTree extends SearchableTree {
    /**
	 * The default maximum limit to which tree nodes will simultaneously be expanded from their
	 * compressed form.
	 */
    protected static int DEFAULT_MAX_CHILDREN;

    protected static IFxCoreLogger _logger;
    /**
     * One logger is shared by every instance; the log manager instance is obtained before asking
     * it for this category's logger.
     */
    static
    {
    	FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(
                "com.emc.navisphere.gui.common.treetable");
    }

		/**
		 * Creates a new <code>DialogSearchableTree</code>.
		 *
		 * @param selectionManager The selection manager that manages tree selection
		 * and changes to back-end objects resulting from user actions performed
		 * on the tree.
		 * @param model The back-end model for the tree.
		 * @param renderer The tree cell renderer.
		 */
		public DialogSearchableTree(ICoreSelectionManager selectionManager,
		 							ICoreWrappingTreeModel model,
		 							TreeCellRenderer renderer)
		{
			super(selectionManager, model, renderer);
			// The field is static, so every construction overwrites it for all trees with the
			// latest model's count. The model must be a DefaultCoreMoreTreeModel, or the cast
			// throws ClassCastException.
			DEFAULT_MAX_CHILDREN =
				((DefaultCoreMoreTreeModel) model).getDefaultMaxChildrenCount();
		}

		/**
		 * Creates a new <code>DialogSearchableTree</code>.
		 *
		 * @param selectionManager The selection manager that manages tree selection
		 * and changes to back-end objects resulting from user actions performed
		 * on the tree.
		 * @param model The back-end model for the tree.
		 * @param renderer The tree cell renderer.
		 * @param scrollPane The scrollpane within which the tree resides.
		 */
	public DialogSearchableTree(ICoreSelectionManager selectionManager,
									ICoreWrappingTreeModel model,
									TreeCellRenderer renderer,
									JScrollPane scrollPane,
									JRootPane rootPane)
		{
			super(selectionManager, model, renderer, scrollPane, rootPane);
			DEFAULT_MAX_CHILDREN =
				((DefaultCoreMoreTreeModel) model).getDefaultMaxChildrenCount();
		}

		/**
		 * Expands the children of the supplied path identifying the Task item expanded.  This
		 * method ensures up to <code>DEFAULT_MAX_CHILDREN</code> are inserted into the tree
		 * for the node.
		 *
		 * @param path The path identifying the user task for which the child
		 * nodes will be expanded.
		 */
		@Override
		protected void physicalExpandChildren(TreePath path, int pathRow)
		{
			// The wait cursor covers only the synchronous part; the background insertion started
			// below may still be running when it is cleared.
			_selectionManager.setWaitCursor(true);

			// Insert children until the 'current' chunk size for the parent
			// node is reached, not just the first one.
			super.physicalExpandChildren(path, pathRow);

			// The expanded node must be a MoreModelTreeNode, or the cast throws
			// ClassCastException.
			TreeNode node = (TreeNode) path.getLastPathComponent();
			if (node != null) {
				_insertChildrenTillChunkSizeReached(
					(DefaultCoreMoreTreeModel.MoreModelTreeNode) node);
			}

			_selectionManager.setWaitCursor(false);
		}

		/**
		 * Checks if a more node has been selected.  If so, add up to
		 * <code>DEFAULT_MAX_CHILDREN</code> more children to the More Node's parent
		 * node.
		 *
		 * @param selectedRow The row that has been selected.
		 * @param selectedColumn The column that has been selected.
		 *
		 * @return The path returned by the superclass, or <code>null</code>.
		 */
	@Override
	protected TreePath _processMoreClick(int selectedRow,
		                                    int selectedColumn)
		{
			_selectionManager.setWaitCursor(true);

			// Add the default number of additional children and expand the parent
			// node appropriately.
			TreePath firstAddedPath =
				super._processMoreClick(selectedRow, selectedColumn);

			// A null path means nothing was added. Otherwise the chunk is filled for the parent of
			// the first added node, the node that owns the new children.
			if (firstAddedPath != null) {
				TreeNode node = (TreeNode) firstAddedPath.getLastPathComponent();
				if (node != null) {
					_insertChildrenTillChunkSizeReached(
						(DefaultCoreMoreTreeModel.MoreModelTreeNode)
							((ICoreWrappingTreeNode) firstAddedPath.getParentPath().getLastPathComponent()));
				}
			}

			_selectionManager.setWaitCursor(false);
			return firstAddedPath;
		}

	/*
	 * Helper method to support the adding of children until the 'current' chunk size is
	 * reached, unless all children have been inserted.
	 */
	private void _insertChildrenTillChunkSizeReached(final DefaultCoreMoreTreeModel.MoreModelTreeNode parentNode)
	{
		if (parentNode != null)
		{
			// Runs off the EDT. Each round checks the count on the EDT, then adds another batch,
			// until the allowed count is reached or no hidden children remain.
			class Worker extends FxCoreNamedRunnable {
		        public Worker() {
		            super("DialogSearchableTree::expand");
		        }

		        @Override
		        public void run()
		        {
		        	try
		        	{
		         		// addMoreNodes runs on the worker thread. Any exception ends the loop and
		         		// is only logged.
		         		while(!_calculate(parentNode))
		         			parentNode.getCoreTreeNode().addMoreNodes(false);
		        	}
		        	catch(Exception e)
		        	{
		                _logger.log(
		                        FxCoreLevel.ERROR, "Caught exception in method " +
		                        "_insertChildrenTillChunkSizeReached.", e);
		        	}
		        }
		    }

			IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
			// Returns at once; the insertion continues in the background after the caller's wait
			// cursor is cleared.
			threadService.runOutSideEDT( new Worker() );
		}
	}

	/**
	 * Must not be called on the EDT: invokeAndWait then throws an Error, which the catch below
	 * does not handle.
	 */
	private boolean _calculate(final DefaultCoreMoreTreeModel.MoreModelTreeNode parentNode)
	{
		class Worker extends FxCoreNamedRunnable {
			public boolean _countReached = false;
			public Worker()
	        {
	            super("DialogSearchableTree::_calculate");
	        }

	        @Override
	        public void run()
	        {
	        	int childCount = parentNode.getChildCount();
	        	// Stops when the allowed count is met or nothing is hidden beyond the current
	        	// children. Example: 50 allowed, 20 shown, 30 hidden means not reached, so another
	        	// batch is added.
	        	if (childCount >= parentNode.getAllowedChildrenCount() ||
	    					parentNode.getCountOfHiddenChildren(childCount) <= 0)
	    		{
	    			_countReached = true;
	    		}
	    		else
	    			_countReached = false;
	        }
	    };

	    // Run the count check on the EDT and wait for the result
	    Worker worker = new Worker();
	    try {
	        // If this fails, the result stays false, so the caller's loop adds another batch.
	        SwingUtilities.invokeAndWait(worker);
	    }
	    catch (Exception e) {
	        _logger.log(FxCoreLevel.ERROR,"Error calling invokeAndWait",e);
	    }

    	// Read only after invokeAndWait has returned, so run has completed on the EDT.
    	return worker._countReached;
	}
}
