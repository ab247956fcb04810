/*
 * Wraps an ID tree model so that each wrapping node carries a display builder obtained from a
 * factory, and replays every base-model event on the Swing event dispatch thread. Base events
 * enter through the TreeModelListener methods, are run directly when already on that thread, and
 * otherwise are handed to it before the inherited handling runs. Label changes travel the other
 * way: a node's display builder calls displayObjectChanged, which goes through this class's
 * nodeChanged so the change is also delivered on the event dispatch thread.
 */
package com.emc.navisphere.gui.core.tree;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilderChangeListener;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilderFactory;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * This Class wraps a CoreTree Model and attaches display builders to its nodes.
 * Events from the base model are forwarded on the event dispatch thread.
 *   
 */
public  class DefaultCorePopulatedTreeModel extends DefaultCoreWrappingTreeModel 
                                        implements TreeModelListener{

    /**
     * Stored once by the constructor and never null after it succeeds; every PopulatedTreeNode
     * asks it for its display builder.
     */
    protected ICoreDisplayBuilderFactory _displayFactory = null;

    /** Logger Data Member. */
    protected static IFxCoreLogger _logger;

    static {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.core.tree.DefaultCorePopulatedTreeModel");
    }

    /**
     * Construct the class
     * @param baseModel base model to wrap
     * @param displayFactory used to populate the display information
     */
	public DefaultCorePopulatedTreeModel(ICoreIDTreeModel baseModel, ICoreDisplayBuilderFactory displayFactory) throws Exception {
        // The base model is not passed to super; the factory is stored first and setBaseModel runs
        // last, so any wrapping node built while attaching the model can already reach
        // getDisplayBuilderFactory.
        super(null);
        if ( displayFactory == null ){
            throw new Exception("Null DisplayFactory");
        }
		_displayFactory = displayFactory;
        setBaseModel (baseModel );
	}

	public ICoreDisplayBuilderFactory getDisplayBuilderFactory() {
        return _displayFactory;
	}

    /**
     * A null base node gives a null wrapper; a base node that is not an ICoreIDTreeNode fails the
     * cast with a ClassCastException.
     */
    protected ICoreWrappingTreeNode createVirtualTreeNode(ICoreBaseTreeNode treeNode) throws Exception{
        PopulatedTreeNode node = null;
        if ( treeNode != null ){
            node = new PopulatedTreeNode ( (ICoreIDTreeNode) treeNode );
        }
        return node;
    }


    // -------------------------
    // -- TreeModelListener calls through the wrapping node
    // -------------------------
    public void treeNodesChanged(final TreeModelEvent baseModelEvent) {
        _logger.entering();
        try {
            // A local class is needed so the body can reach the inherited handler through
            // DefaultCorePopulatedTreeModel.super from inside the Runnable.
            class Worker  implements Runnable {
                public void run() {
                    DefaultCorePopulatedTreeModel.super.treeNodesChanged(baseModelEvent);
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                new Worker().run();
            } else {
                // invokeAndWait blocks the calling thread until the event dispatch thread has
                // applied the change, so the caller sees the wrapped tree already updated when
                // this returns.
                SwingUtilities.invokeAndWait(new Worker());
            }
        } catch (Exception ex) {
            // Interruption or an exception thrown inside the worker is logged here and not
            // rethrown, so the base model's notifying thread carries on.
            _logger.log(FxCoreLevel.ERROR, "Error calling invokeAndWait", ex);
        }
        _logger.exiting();
    }

    public void treeNodesInserted(final TreeModelEvent baseModelEvent) {
        _logger.entering();
        try {
            class Worker implements Runnable {

                public void run() {
                    DefaultCorePopulatedTreeModel.super.treeNodesInserted(baseModelEvent);
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                new Worker().run();
            } else {
                // Unlike the other handlers, inserts are queued with invokeLater, so the caller
                // returns before the wrapped tree has processed the insert.
                SwingUtilities.invokeLater(new Worker());
            }
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "Error calling invokeAndWait", ex);
        }
        _logger.exiting();
    }

    public void treeNodesRemoved(final TreeModelEvent baseModelEvent) {
        _logger.entering();
        try {
            class Worker implements Runnable {
                public void run() {
                    DefaultCorePopulatedTreeModel.super.treeNodesRemoved(baseModelEvent);
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                new Worker().run();
            } else {
                SwingUtilities.invokeAndWait(new Worker());
            }
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "Error calling invokeAndWait", ex);
        }
        _logger.exiting();
    }

    public void treeStructureChanged(final TreeModelEvent baseModelEvent) {
        _logger.entering();
        try {
            class Worker implements Runnable {
                public void run() {
                    DefaultCorePopulatedTreeModel.super.treeStructureChanged(baseModelEvent);
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                new Worker().run();
            } else {
                SwingUtilities.invokeAndWait(new Worker());
            }
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "Error calling invokeAndWait", ex);
        }
        _logger.exiting();
    }

    /**
     * Reached from displayObjectChanged, which a display builder may call on any thread, so the
     * change is marshalled the same way as base-model events.
     */
    public void nodeChanged(final ICoreWrappingTreeNode node, final long lChangeMask){
        _logger.entering();
        try {
            class Worker implements Runnable {
                public void run() {
                    DefaultCorePopulatedTreeModel.super.nodeChanged(node, lChangeMask);
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                new Worker().run();
            } else {
                SwingUtilities.invokeAndWait(new Worker());
            }
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "Error calling invokeAndWait", ex);
        }
        _logger.exiting();
    }

    // ----------------------------------------------------------------------
    // -- PopulatedTreeNode
    // ----------------------------------------------------------------------
    public class PopulatedTreeNode extends DefaultCoreWrappingTreeNode 
                                   implements ICoreWrappingTreeNode, ICoreDisplayBuilderChangeListener{

        protected ICoreDisplayBuilder _displayBuilder = null;

	    // ------------------------
	    // -- Construct the treeNode
	    // ------------------------
	    public PopulatedTreeNode(ICoreIDTreeNode object) throws Exception {
	        super(object, DefaultCorePopulatedTreeModel.this);
            // When the user object is null, no builder is created and _displayBuilder stays null,
            // so getDisplayBuilder returns null for this node.
            setDisplayInformation(object.getUserObject());
        }

        // ----------------------------------------------------
        // -- Remove ourself from any listeners we may have setup
        // ----------------------------------------------------
        public void nodeRemoved(){
            super.nodeRemoved();
            // Guards nodes created with a null user object, which never got a builder.
            if ( _displayBuilder != null ){
                // The listener is removed before cleanup so the builder can no longer call back
                // into a node that has left the tree.
                _displayBuilder.removeChangeListener(this);
                _displayBuilder.cleanup();
            }
        }

        // ------------------------------------------------------    
        // Create our own version of displayBuilder and install    
        // ourself as a change Listener                            
        // ------------------------------------------------------
        protected void setDisplayInformation(Object object) throws Exception {
            if (object != null) {
                _displayBuilder = DefaultCorePopulatedTreeModel.this.getDisplayBuilderFactory().getBuilder(object);
                _displayBuilder.addChangeListener(this);
            }
        }

        // ---------------------------------------------------------------
        // -- We have been notified that the label has changed, update it  
        // ---------------------------------------------------------------
        public void displayObjectChanged(Object wrappedObject, long lChangeMask) {
            // Notifications for a null wrapped object are ignored.
            if (wrappedObject != null) {
                // Goes through the outer model's nodeChanged rather than the inherited one so the
                // event is fired on the event dispatch thread.
                DefaultCorePopulatedTreeModel.this.nodeChanged(this, lChangeMask);
            }
        }

        public ICoreDisplayBuilder getDisplayBuilder() {
            return _displayBuilder;
        }

        /**
        * Returns the count of all the children for the base model.  Please note that this can
        * be different then this node's children.  If the two are different, then a ... node should be
        * inserted.
        */
        public int getBaseNodeChildrenCount(){
            ICoreBaseTreeNode node = getBaseTreeNode();
            // Returns the larger of the base node's reported count and this node's own child
            // count, ties going to getChildCount. For example, a base count of 1200 against 500
            // children here returns 1200, while 300 against 500 returns 500.
            if (node.getBaseNodeChildrenCount()- this.getChildCount() >0){
                return node.getBaseNodeChildrenCount();
            } else {
                return getChildCount();
            }
        }


    }
}
