package com.emc.services.scopeservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.utilities.FxTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Purpose:
 *
 * This defines the model for the scope combo box.
 * It subscribes to the scope service.
 * 
 * -	It works as a most recently used list. The most recently used items are at the top of the list.
 * -	A scope is kept together with its listed parent and children.
 * -	If the list is full, the last scope and its relatives are removed from the bottom of the list.
 * -	The "More..." item is always present at the end of the list. Selecting it opens the Scope Selector dialog,
 *      after which the current scope is reselected.
 *
 */
public class FxScopeComboBoxModel extends FxScopeCBoxAbstractModel {
    
    private IFxScopeService     _scopeService   =   null;
    private IFxMessageService   _msgService     =   null;
    
    private MessageSubscriber _messageSubscriber = null;
    
    private static final int DEFAULT_MAX_SYSTEMS_IN_COMBO = 10;
    private static final String MAX_SYSTEMS_IN_SCOPE_SELECTOR_COMBO = "maxSystemsInScopeSelectorCombo";
    private int _maxSystemScopesInComboBox;
    
    private String _strMoreString   = null;
    private FxResourceBundle _resBundle = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
    
    private FxComboBox _comboBox    = null;
    
    /**
     * Default Constructor
     */
    public FxScopeComboBoxModel() {
    	initialize();
	}
    
    /**
     * Get the number of rows in the combo box.
     */
    public synchronized int getMaxRowsInComboBox() {
        // Two rows beyond the system limit. With the default of 10 that makes 12, and once the
        // list reaches that size addElement takes only scopes whose parent is already listed.
        return _maxSystemScopesInComboBox + 2;
    }
    
    public void setComboBox(FxComboBox combo) {
        _comboBox = combo;
    }
    
    /**
     * Reads the settings, subscribes to scope messages and fills the list.
     */
    protected synchronized void initialize () {
        IFxRuntimePropertiesService runtimePropertiesService = 
            (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
        // Read once, when the model is built. Later changes to the property are not picked up.
        _maxSystemScopesInComboBox = runtimePropertiesService.getRuntimeProperty(MAX_SYSTEMS_IN_SCOPE_SELECTOR_COMBO,
                DEFAULT_MAX_SYSTEMS_IN_COMBO);
        
        _scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        
        _msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        
        _messageSubscriber = new MessageSubscriber ();
        _msgService.subscribe(FxScopeMessageMap.CATEGORY, _messageSubscriber);
        
        // The string is kept so addElement can recognise the "More..." row by identity (==). An
        // equal but distinct string is not treated as that row.
        _strMoreString = _resBundle.getString("MORE");
        
        // More... always added to combo box
        addElement(_strMoreString);
        
        // Add the system scopes to a set, for easy lookup
    	IFxScope [] scopes = _scopeService.getScopesWithState (1L, 14L);
    	Set <IFxScope> setSystemScopes = new HashSet<IFxScope> (scopes.length);
    	for (IFxScope scp : scopes) {
    		if (scp == null)
    			continue;
    		boolean canBeSelected   = FxGUIConstants.containsEffect(1L, scp.getScopeFeatureMask());
    		boolean isNotHidden     = FxGUIConstants.doesNotContainEffect(4L, scp.getScopeFeatureMask());
    		if (canBeSelected && isNotHidden)
    			setSystemScopes.add (scp);
    	}
    	
    	// Walk the tree depth first so the combo box follows the tree order when initially populated
    	ArrayList <Object> hierArrayList = new ArrayList <Object> ();
    	// Each addElement call inserts just above "More...", so the rows follow the depth-first
    	// tree order and "More..." stays last. Past the row limit, only scopes whose parent is
    	// listed are taken.
    	hierArrayList = processTreeNode (_scopeService.getRootNodeScope(), 0, setSystemScopes, hierArrayList);
    	for (int i = 0; i < hierArrayList.size (); i++)
    		addElement(hierArrayList.get(i));
    
    }   
    
    /**
     * Recursively collects, depth first, the scopes below the node that are in the given set.
     */
    private ArrayList <Object> processTreeNode (FxTreeNode node, int level, Set <IFxScope> setSystemScopes, ArrayList <Object> hierArrayList) {

        // Scopes outside the set are skipped, but their subtrees are still searched, so a listed
        // scope can appear without its parent.
        for (int i = 0; i < node.getChildCount(); i++) {
            FxTreeNode childNode = (FxTreeNode) node.getChildAt(i);
            // Every child's user object must be an IFxScope, or this cast throws.
            IFxScope scp = (IFxScope) childNode.getUserObject();

            if (setSystemScopes.contains(childNode.getUserObject())){
                hierArrayList.add(scp);
            }
            
            if (!childNode.isLeaf())
                processTreeNode(childNode, level + 1, setSystemScopes, hierArrayList);
        }
        
        return hierArrayList;

    }

    
    /**
     * Given a parent, this routine returns the rows of its children that are in the list.
     * @param par Parent of interest
     * @return arrList  Rows of the listed children
     */
    private ArrayList <Integer> getChildRows (IFxScope par) {
        ArrayList <Integer> arrList = new ArrayList <Integer> ();
        FxTreeNode rootNode = ((IFxScopeService) FxServiceFactory.getService("ScopeService")).getRootNodeScope();
        FxTreeNode treeNode = rootNode.getTreeNode(par);
        
        // Rows come back in the tree's child order, not row order. Children that are not listed
        // are left out, and a parent not in the tree gives an empty list.
        if (treeNode != null)
            for (int i = 0; i < treeNode.getChildCount(); i++) {
                FxTreeNode tn2 = (FxTreeNode) treeNode.getChildAt(i);
                int id = getIndexOf(tn2.getUserObject()); 
                if (id != -1)
                    arrList.add(new Integer(id));
            }
        
        // Children are naturally sorted.
        return arrList;
    }
    
    
    /**
     * Given a child, this returns you the row of the parent, or -1 if it doesnt exist.
     */
    private int getParentRow (IFxScope child) {
        // Stays -1 when the scope is not in the tree, has no parent node, or its parent is not
        // listed.
        int row = -1;
        FxTreeNode rootNode = ((IFxScopeService) FxServiceFactory.getService("ScopeService")).getRootNodeScope();
        FxTreeNode treeNode = rootNode.getTreeNode(child);
        
        if (null != treeNode) {
            FxTreeNode tnPar = (FxTreeNode) treeNode.getParent();
            if (null != tnPar) {
                row = getIndexOf(tnPar.getUserObject());
            }
        }
        
        return row;
    }
    
    
    /**
     * This insert scope (which has been determined valid) inserts below the parent or above the children.
     * If there is no parent or children, it goes to the second row when keepMRU is set, otherwise above the last row.
     * @param elem
     * @param keepMRU
     */
    private void insertScope (IFxScope elem, boolean keepMRU) {
        
        if (!isScopeValid(elem)) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,  elem.getScopeUniqueID() + " was an invalid scope");
            return;
        }
        
        boolean inserted  = false;      // To track if its been inserted.
        int parentRow = getParentRow(elem);
        
        if (parentRow >= 0) {   // This will except -1 if there is no parent
            // The scope goes directly below its parent, so among siblings the most recently
            // inserted sits first.
            insertElementAt(elem, parentRow + 1);
            inserted = true;
        }
        else {  // The parent doesn't exist; check if there are children. if so, re-insert those under the parent.
            // The listed children are gathered under the scope: the scope goes to row 1 (keepMRU)
            // or above "More...", then the children follow in tree order. Example with keepMRU:
            // children at rows 4 and 7 end up at rows 2 and 3.
            ArrayList <Integer> childRows = getChildRows(elem);
            if (childRows.size() > 0) {
            	Object [] ifxscope = new IFxScope [childRows.size ()];
                int i = 0;
                
                // Load the array with the IFxScope items
                for (i = 0; i < childRows.size(); i++) {
                    // Objects are captured before any removal, because each removal shifts later
                    // rows and would make the stored row numbers point at the wrong items.
                    ifxscope[i] = getElementAt(childRows.get(i));
                }
                
                // removeElement
                for (i = 0; i < ifxscope.length; i++) {
                    super.removeElement(ifxscope[i]);  // Call super here to skip the reselection done by removeElement.
                }
                
                // now insert self; top if MRU, otherwise above the last row
                if (keepMRU)
                    insertElementAt(elem, 1);
                else
                    insertElementAt(elem, getSize () - 1);
                
                // now insert the children
                for (i = 0; i < ifxscope.length; i++) {
                    if (keepMRU)
                        insertElementAt(ifxscope[i], i + 2);
                    else
                        insertElementAt(ifxscope[i], getSize () - 1);
                }
                
                inserted = true;
            }
        }
    
        if (!inserted) {
            // Row 1 leaves row 0 alone, which is where addElement puts the all-scopes scope.
            if (keepMRU)
                insertElementAt(elem, 1);   // Special case here for MRU behavior; put it at top.
            else
                insertElementAt(elem, getSize () - 1);
        }
        
    }
    
    /**
     * Grows the combo box's visible row count when the list exceeds the maximum.
     */
    private void updateComboBoxSize () {
        // The visible row count only ever grows. Nothing happens before setComboBox has been
        // called.
        if (getSize() > getMaxRowsInComboBox() && null != _comboBox)
            _comboBox.setMaximumRowCount(getSize());
    }
    
    /**
     * We need to basically override the add element. If the item is not a IFxScope or not 
     * valid, we do not add it.
     * The all-scopes scope goes first and "More..." goes last. Other scopes are added above the last row
     * (or next to their relatives) while there is room, or when their parent is already listed.
     * 
     * If the item is already on the list, nothing is done.
     */
    public void addElement(Object anObject) {
        boolean isAValidElement = false;
        boolean isItemAllScope = false;
        boolean isMoreString = false;
        IFxScope scpCur = null;
        
        // Checked first, so addElement never moves an item that is already listed. Moving an item
        // to the top is done by changeMRUElement.
        if (-1 != getIndexOf(anObject)) {
            return;
        }
        else if (anObject instanceof IFxScope) {
            scpCur = (IFxScope) anObject;
            isAValidElement = isScopeValid(scpCur);
            if (anObject instanceof IFxAllScopesScope)
                isItemAllScope = true;
        }
        else if ( anObject == _strMoreString ) {
            isAValidElement = true;
            isMoreString = true;
        }
        
        if (isAValidElement) {
            
            if (isItemAllScope)
                insertElementAt(anObject, 0);
            else if (isMoreString) {    // From routines adding "More..." to combo box.
                insertElementAt(anObject, getSize ());  // Should be at bottom of combo box.  
            }
            else {
            
                boolean isOKToPutOnMRU = false;
                
                // Add it if there is room, or if its parent is already listed.
                
                if (getSize () < getMaxRowsInComboBox())
                    isOKToPutOnMRU = true;
                
                // The parent exception can push the list past the row limit. updateComboBoxSize
                // then enlarges the visible row count to match.
                if (!isOKToPutOnMRU)
                    if (-1 != getParentRow(scpCur))
                        isOKToPutOnMRU = true;
                                
                if (isOKToPutOnMRU) {
                    // Scopes added here go above "More..." or next to their relatives, never to
                    // the top.
                    insertScope (scpCur, false);
                    updateComboBoxSize();
                }
            
            }
        }
    }
   
    /**
     * Removes the scope's group: if its parent is listed, the parent and all its listed children
     * (siblings included); otherwise the scope and its own listed children. The removed items are
     * returned parent-or-scope first, so they can be reinserted as a block. super.removeElement
     * skips the reselection.
     */
    private ArrayList <IFxScope> removeScopeAndRelatives (IFxScope elem) {
        
        ArrayList <IFxScope> removeIterator = new ArrayList <IFxScope> (5);
        ArrayList <Integer> childRows = null;
        int i = 0;
        
        // Get the relatives
        int parentRow = getParentRow(elem);
        if (-1 != parentRow) {
            childRows = getChildRows((IFxScope) getElementAt(parentRow));
            childRows.add(0, new Integer (parentRow));
        }
        else {
            childRows = getChildRows(elem);
            childRows.add(0, new Integer(getIndexOf(elem)));
        }
        
        // Load the removeIterator
        for (i = 0; i < childRows.size(); i++)
            removeIterator.add((IFxScope) getElementAt(childRows.get(i).intValue()));
        
        for (IFxScope scp : removeIterator){
            super.removeElement(scp);  // Call super here to skip the reselection done by removeElement.
        }
        
        return removeIterator;
    
    }
    
    /**
     * Used to notify the combo box to move an item to MRU state
     * Note that if the item is at index 0, we don't want to do anything with MRU stuff
     * @param newScope
     */
    private void changeMRUElement (IFxScope newScope) {
        
        if (!isScopeValid(newScope)) {
            updateComboBoxSize();
            return;
        }
        
        if (-1 == getIndexOf(newScope)) {
            if (getSize () >= getMaxRowsInComboBox()) {
                // The scope just above "More..." is the least recently used. Its whole group is
                // dropped, and this is checked only once, so adding a family can still exceed the
                // limit.
                IFxScope kilLastScope = (IFxScope) getElementAt(getSize () - 2 ); // Skip over More...
                removeScopeAndRelatives(kilLastScope);
            }
            
            FxTreeNode rootNode = ((IFxScopeService) FxServiceFactory.getService("ScopeService")).getRootNodeScope();
            FxTreeNode treeNode = rootNode.getTreeNode(newScope);
            
            if (null != treeNode) {
                FxTreeNode tnPar = (FxTreeNode) treeNode.getParent();
                
                // Check if its a domain; otherwise, pop it in
                if (tnPar.getUserObject() instanceof IFxScope && !(tnPar.getUserObject() instanceof IFxDomainScope)) {
                    // Put the parent scope in first
                    insertScope ((IFxScope) tnPar.getUserObject(), true);
                    
                    // Iterate over the children and put them in MRU; iterate backwards to keep proper order
                    for (int i = tnPar.getChildCount () - 1; i >= 0; i--) {
                        // Each child is inserted directly below the parent, so going backwards
                        // gives tree order. Example: children A, B, C are inserted as C, B, A and
                        // end up listed as A, B, C.
                        FxTreeNode tn = (FxTreeNode) tnPar.getChildAt(i);
                        if (tn.getUserObject() instanceof FxScope)
                            insertScope ((IFxScope) tn.getUserObject(), false);
                    }
                }
                else {
                    // Add the child and its children
                    insertScope(newScope, true);
                    for (int i = treeNode.getChildCount () - 1; i >= 0; i--) {
                        FxTreeNode tn = (FxTreeNode) treeNode.getChildAt(i);
                        if (tn.getUserObject() instanceof FxScope)
                            insertScope ((IFxScope) tn.getUserObject (), false);
                    }
                }
                    
            }
            else {
                insertScope (newScope, true);
            }
        }
        else if (getIndexOf(newScope) >= 1) {
            
            ArrayList <IFxScope> removeIterator = removeScopeAndRelatives(newScope);
            
            // now add the items
            for (int i = 0; i < removeIterator.size (); i++) {
                insertElementAt(removeIterator.get(i), i + 1);
            }
        
        }
        
        updateComboBoxSize();
        
    }
    
    /**
     * Unsubscribes from the scope service messages.
     */
    public void cleanup() {
        // The subscription made in initialize stays in place until this is called.
        _msgService.unSubscribe(_messageSubscriber); 
    }
    
    
    /*
     * This will get called by the UI.
     * Selecting "More..." opens the scope selector dialog; selecting a scope requests a navigation change.
     */
    public void setSelectedItem(Object anObject) {
        // Choosing a scope only publishes a navigation request and never calls
        // super.setSelectedItem. The shown item changes later, when CURRENT_SCOPE_CHANGED arrives
        // and scopeChangedCall runs.
        boolean callSelectedItemDialog = false;
        Object oldSelectedItem = null;
        
        if (anObject instanceof String) {
            
            String strMore = (String) anObject;
            
            if (0 == strMore.compareTo(_strMoreString)) {
                
                FxScopeSelectorDialog scopeSelectorDialog = new FxScopeSelectorDialog ();
                scopeSelectorDialog.showModalContainer(scopeSelectorDialog.getTitle());
                callSelectedItemDialog = true;
            
            }
        }
        else if (anObject instanceof IFxScope) {
            IFxScope scope = (IFxScope)anObject;
            String scopeUniqueID = scope.getScopeUniqueID ();
            
            FxMessage msg = new FxMessage ("NavigationService", 8L,
                    new FxNavigationInformation (scopeUniqueID));
            _msgService.publishMessage(msg);
        }
            
        // After the dialog closes, reselect the current scope.
        if (callSelectedItemDialog) {
        
            IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
            if (scopeService.getCurrentScope() != null) {
                // scopeChangedCall does nothing if this scope is already the selected item.
                scopeChangedCall (scopeService.getCurrentScope());
            }
        }
        
        return;
    }
    
    /*
     * Removes the item if it is listed and, if needed, selects another valid scope.
     */
    public void removeElement(Object anObject) {
        
        int id = getIndexOf(anObject);
        
        if (-1 == id)
            return;
        
        super.removeElement(anObject);
        
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        if (scopeService != null) {
            
            IFxScope current = scopeService.getCurrentScope();
            
            boolean reselect = false;
            if (current != null) {
                reselect = FxGUIConstants.containsEffect(1L, current.getScopeState());
                if (!reselect)
                    reselect = FxGUIConstants.containsEffect(2L, current.getScopeFeatureMask());
            }
            else {
                reselect = true;
            }
            
            if (reselect) {
                // A new selection is chosen only when the removed item was selected or nothing is
                // selected.
                Object obj = getSelectedItem();
                
                if (obj == null || anObject == obj) {
                    // Pick the first valid scope
                    IFxScope [] arrScopes = scopeService.getScopesWithState(1L, -1L);
                    if (arrScopes != null && arrScopes.length > 0) {
                        for (IFxScope scp : arrScopes) {
                            if (scp != null && isScopeValid(scp)) {
                                // This publishes a navigation request and does not select the
                                // scope directly.
                                setSelectedItem(scp);
                                break;
                            }
                        }
                    }
                }
            }
            
        }
    }
    
    /* (non-Javadoc)
     * @see javax.swing.MutableComboBoxModel#insertElementAt(java.lang.Object, int)
     */
    public synchronized void insertElementAt(Object anObject, int index) {
        // An item already on the list is silently ignored, so an item can never appear twice. To
        // move an item, remove it first and then insert it again.
        if (getIndexOf(anObject) == -1) {
            super.insertElementAt(anObject, index);
        }
    }
    
    /**
     * This should be the only method used to set the item in the combo box
     * @param anObject
     */
    protected void setComboBoxSelectedItem (Object anObject) {
        // Only valid scopes already on the list can be selected. "More..." and unlisted items are
        // ignored.
        if (anObject instanceof IFxScope && isScopeValid((IFxScope) anObject) && getIndexOf(anObject) > -1) {
            super.setSelectedItem(anObject);
        }
    }
    
    /**
     * Use this for determining if a scope is valid or not.
     */
    private boolean isScopeValid (IFxScope scp) {
        boolean isValid = false;
        
        if (null != scp) {
            
            if (FxGUIConstants.containsEffect(1L, scp.getScopeFeatureMask())
                    && FxGUIConstants.containsEffect(1L, scp.getScopeState())
                    && FxGUIConstants.doesNotContainEffect(4L, scp.getScopeFeatureMask())
                    && FxGUIConstants.doesNotContainEffect(8L, scp.getScopeState())
                    && FxGUIConstants.doesNotContainEffect(4L, scp.getScopeState())
                    && FxGUIConstants.doesNotContainEffect(2L, scp.getScopeState())) {
                isValid = true;
            }
            else if (scp instanceof IFxAllScopesScope) {
                isValid = true; // The all-scopes scope is always valid
            }
        }
        
        return isValid;
    }
    
    /**
     * This is the scope changed call.
     * This will set the item in the combo box along with its relatives (if any).
     */
    private void scopeChangedCall (IFxScope newScope) {
        
        Object obj = getSelectedItem();
        
        // Only update when the new scope is not already selected.
        if (obj == null || obj != newScope) {
            // The scope must be listed first, because setComboBoxSelectedItem ignores unlisted
            // items.
            changeMRUElement(newScope);
            setComboBoxSelectedItem(newScope);
        }
        
        return;
    }
    
    /**
     * Message Map for scope invalidate/refresh
     */
    public class MessageSubscriber extends FxMessageSubscriber {
        
        /**
         * Messages are handled on the EDT, so list changes and combo box updates happen on the
         * Swing thread.
         */
        public MessageSubscriber () {
            // All scope service message ids (2 | 4 | 8 | 16 | 32 | 64 | 128)
            super (254L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }
        
        /**
         * Handles the scope service messages.
         */
        public synchronized void onProcessMessage(IFxMessage msg) {
            if (msg != null) {
                
                long id = msg.getId();
                
                IFxScope scpCur = null;
                
                // Hierarchy messages carry an FxScopeRelationship instead of a scope and are
                // handled further down.
                if (msg.getPayload() instanceof IFxScope) {
                    scpCur = (IFxScope) msg.getPayload();
                }
                
                if (null != scpCur) {
                            
                    // MRU Behavior
                    if (id == FxScopeMessageMap.SCOPE_ADDED) {
                        addElement(scpCur);
                    }
                    else if (id == FxScopeMessageMap.CURRENT_SCOPE_CHANGED) {
                        scopeChangedCall(scpCur);
                    }
                    else if (id == FxScopeMessageMap.SCOPE_REMOVED) {
                        removeElement(scpCur);
                    }
                    
                    // These will take care of an invisible, dead or hidden scope
                    if (id == FxScopeMessageMap.SCOPE_STATE_CHANGED || id == FxScopeMessageMap.SCOPE_STATUS_CHANGED) {
                        // A scope that becomes valid is added, subject to the room rule, and one
                        // that becomes invalid is removed.
                        if (isScopeValid(scpCur))
                            addElement(scpCur);
                        else
                            removeElement(scpCur);
                    }
                    
                    // If the scope can no longer be shown, remove it and clear the navigation.
                    if (id == FxScopeMessageMap.SCOPE_PROPERTY_CHANGED) {
                        // Unlike a state change, this removal also clears the navigation service.
                        boolean cancelMode = false;
                        
                        if (!FxGUIConstants.containsEffect(1L, scpCur.getScopeState()))
                            cancelMode = true;
                        if (FxGUIConstants.doesNotContainEffect(1L, scpCur.getScopeFeatureMask()))
                            cancelMode = true;
                        if (FxGUIConstants.containsEffect(8L, scpCur.getScopeState()))
                            cancelMode = true;
                        if (FxGUIConstants.containsEffect(2L, scpCur.getScopeState()))
                            cancelMode = true;
                        
                        if (cancelMode) {
                            removeElement(scpCur);
                            ((IFxNavigationService) FxServiceFactory.getService("NavigationService")).clear();
                        }
                    }
                    
                    updateComboBoxSize();
                    
                }
                
                if(id == FxScopeMessageMap.SCOPE_HIERARCHY_CHANGED && msg.getPayload() instanceof FxScopeRelationship)
                {
                    FxScopeRelationship fsr = (FxScopeRelationship)msg.getPayload();
                    
                    //We only care about parent/child relationships that are not treed off of the
                    //domain level.
                    if(!(fsr.getParent() instanceof IFxDomainScope))
                    {
                        int childIndx = getIndexOf(fsr.getChild());
                        int parIndx = getIndexOf(fsr.getParent());
                        if(-1 != childIndx && -1 != parIndx)
                        {
                            //we already have both this parent and the child which means that
                            //we'll move the list around appropriately so that the
                            //child is now under the parent
                            removeElementAt(childIndx);
                            // The parent row is read again, because removing a child that sat
                            // above it shifts the parent up. Example: child at row 3 and parent at
                            // row 5 leaves the parent at row 4, and the child goes to row 5.
                            int parIndx2 = getIndexOf(fsr.getParent());
                            insertElementAt(fsr.getChild(),parIndx2+1);
                        }
                        else if(-1 == childIndx && -1 != parIndx)
                        {
                            //child doesn't exist, parent does which means we should add it.
                            insertScope(fsr.getChild(),false);
                        }
                        else if(-1 != childIndx && -1 == parIndx)
                        {
                            //we already have the child but this is a new parent scenario
                            //so insert the parent next to it.
                            insertScope(fsr.getParent(),false);
                        }
                    
                        updateComboBoxSize();
                    }
                }
                
            }
        }
    }
    
}
