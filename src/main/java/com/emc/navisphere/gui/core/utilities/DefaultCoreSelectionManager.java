package com.emc.navisphere.gui.core.utilities;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeNode;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Holds the current selection path and notifies selection and "more" expansion listeners. Model
 * expansion runs off the event thread under a counted wait cursor.
 */
public class DefaultCoreSelectionManager implements ICoreSelectionManager{
    protected TreePath _currentSelection = null;
    /**
     * Listeners must not add or remove themselves while being notified, because the Vector
     * iterator is fail-fast.
     */
    protected Collection _vSelectionListeners = new Vector();
    protected Collection _vExpansionListeners = new Vector();
    protected boolean	 _bExpanding		  = false;
    protected ICoreIDTreeModel _model = null;
    protected int _nCursorWaitCount = 0;
    protected static Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    protected static Cursor DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	/**
	 * Empty adapters are put on the glass pane while waiting so it swallows input. They are shared
	 * instances so removal takes off exactly what was added.
	 */
	protected static MouseAdapter _mouseAdapter = new MouseAdapter(){};
	protected static MouseMotionAdapter _mouseMotionAdapter = new MouseMotionAdapter(){};
	protected static KeyAdapter _keyAdapter = new KeyAdapter(){};    
    
    /**
     * Builds a new Selection manager that uses the specified
     * ICoreIDTreeModel
     */
    public DefaultCoreSelectionManager(ICoreIDTreeModel model) {
        super();
        _model = model;
    }
    
    /**
     * Determines the model that is associated with this
     * ICoreSelectionManager. 
     * @returns Returns the model that controls the structure
     * of the tree being controlled.
     */
    public ICoreIDTreeModel getModel() {
        return _model;
    }
    
    // Add the given IcoreSeleciontChange listener to the
    // selection list.
    public void addSelectionListener(ICoreSelectionChangeListener listener) {
        if (listener != null)
            _vSelectionListeners.add(listener);
    }
    
    // Remove the given IcoreSeleciontChange listener 
    // from the selection list.
    public void removeSelectionListener(ICoreSelectionChangeListener listener) {
        if (listener != null)
            _vSelectionListeners.remove(listener);
    }
    
    /**
     * Adds a listener that is notified when a more node has been
     * expanded.
     */
    public void addMoreExpansionListener(ICoreMoreExpansionListener listener) {
        if (listener != null)
            _vExpansionListeners.add(listener);
    }
    
    /**
     * Removes a listener that is notified when a more node has been
     * expanded.
     */
    public void removeMoreExpansionListener(ICoreMoreExpansionListener listener) {
        if (listener != null)
            _vExpansionListeners.remove(listener);
    }
    
    // All listeners are notified of selection change.
    // Returns true is the selection has taken place.
    public boolean setSelection(TreePath path) {
        boolean bNotify = false; // Setting the same object over again does not notify
        // Null and the very same TreePath instance are ignored and return false. An equal but
        // distinct TreePath still notifies.
        if (path != null && path != _currentSelection) {
            bNotify = true;
            _currentSelection = path;
            ICoreSelectionChangeListener listener;
            Iterator i = _vSelectionListeners.iterator();
            
            while (i.hasNext()){
                
                listener = (ICoreSelectionChangeListener) i.next();
                if (listener != null)listener.selectionChanged(path);
            }
            
        }
        return bNotify;
    }
    
    //returns the current selection
    public TreePath getCurrentSelection() {
        return _currentSelection;
    }
    
    /**
    * Update the listeners that the more node has expanded.
    * @param isExpanded True if the node is expaned, false otherwise.
    * @param more MoreTreeNode to be expanded.
    */
    public void expandMore(boolean isExpanded, final TreePath more) {
        ICoreDisplayable path = (ICoreDisplayable) more.getLastPathComponent(); 
        if (path instanceof DefaultCoreMoreTreeModel.MoreTreeNode) {
            // The last component must have a parent path. Listeners receive that parent, not the
            // "more" node.
            ICoreWrappingTreeNode node = (ICoreWrappingTreeNode) more.getParentPath().getLastPathComponent();
            ICoreMoreExpansionListener listener;
            Iterator i = _vExpansionListeners.iterator();
            while (i.hasNext()) {
                listener = (ICoreMoreExpansionListener) i.next();
                if (listener != null)listener.expansionChanged(node,isExpanded);
            }
        }
    }

    /* Expand the node at the end of the path on a background thread.
    */
    public synchronized void expand(final TreePath path) {
        if (path != null) {
            ICoreDisplayable lastObj = (ICoreDisplayable) path.getLastPathComponent();
            //Prevent out of order accidental expansions
            if (lastObj != null && !lastObj.getCoreTreeNode().isExpanded() && !_bExpanding) {
                _bExpanding = true;
                // Paired with setWaitCursor(false) in the worker's finally block, so the count
                // comes back down even if the model throws.
                setWaitCursor(true);
                class Worker extends FxCoreNamedRunnable {
                	public Worker() {
                		super("DefaultCoreSelectionManager::expand");
                	}

                    public void run() {
                        try {
                            ICoreDisplayable obj = (ICoreDisplayable) path.getLastPathComponent(); 
                            getModel().expand(obj.getCoreTreeNode());
                        }
                        finally {
                            _bExpanding = false;
                            setWaitCursor(false);
                        }
                    }
                }
                ((IFxThreadService) FxServiceFactory.getService("ThreadService")).runOutSideEDT(new Worker());
            }
        }
    }

	// Prevent the cursor from resetting prematurely
	// if nested things are trying to set it.
	public synchronized void setWaitCursor(boolean bSet){
		// Calls nest. Two true calls give a count of 2 and set the cursor once. The first false
		// leaves the wait cursor up, and the second restores the default. A false at zero is
		// ignored.
		if (bSet){
			_nCursorWaitCount++;
			if ( _nCursorWaitCount == 1 )
				setWaitCursor(WAIT_CURSOR);
			}
		else if ( _nCursorWaitCount > 0){
			_nCursorWaitCount--;
			if ( _nCursorWaitCount == 0 )
				setWaitCursor(DEFAULT_CURSOR);
			}
		}
		
	public void cleanup(){
		// Only selection listeners are cleared; expansion listeners stay registered.
		_vSelectionListeners.clear();
		}
	
	// Returns true if the selection manager is the state of
	// showing the wait cursor.
	public synchronized boolean isWaitCursor(){
		return _nCursorWaitCount > 0 ? true : false;
		}
	
	// Set the cursor to the component tree of all the ICoreSelectionChangeListeners
	// which are Components.
	protected synchronized void setWaitCursor(final Cursor cursor) {
		ICoreSelectionChangeListener listener;
		Iterator i = new Vector(_vSelectionListeners).iterator();
		while (i.hasNext()) {
			listener = (ICoreSelectionChangeListener) i.next();
			// Only listeners that are Components inside a JApplet get the cursor. The glass pane
			// work is posted with invokeLater so it runs on the event thread even when called from
			// the expansion worker.
			if ( listener != null && listener instanceof Component){
				Component component = (Component) listener;
				final JApplet pane = (JApplet)
					SwingUtilities.getAncestorOfClass(JApplet.class,
													  component);
				if ( pane != null ) {
			 
					SwingUtilities.invokeLater( new Runnable(){
						public void run() {
					    	Component glassPane = pane.getGlassPane();
							glassPane.setCursor(cursor);
							if ( cursor.equals(WAIT_CURSOR)) {
					    		// A visible glass pane with listeners blocks mouse and key input
					    		// to the applet content until it is hidden again.
					    		glassPane.setVisible(true);
								glassPane.addMouseListener(_mouseAdapter);
								glassPane.addMouseMotionListener(_mouseMotionAdapter);
								glassPane.addKeyListener(_keyAdapter);
								}
							else {
					    		glassPane.setVisible(false);
								glassPane.removeMouseListener(_mouseAdapter);
								glassPane.removeMouseMotionListener(_mouseMotionAdapter);
								glassPane.removeKeyListener(_keyAdapter);
								}
							}
						});
			    	}
				}
			}
		}
    
}
