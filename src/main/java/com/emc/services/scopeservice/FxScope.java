package com.emc.services.scopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.services.loginservice.IFxCredential;
import com.emc.utilities.FxTreeNode;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

/**
 * Base implementation of {@link IFxScope} that your scope implementation extends. 
 * 
 * Implement any custom logic that your scope contains by supplementing the default
 * behavior provided by FxScope. Additionally, your use of FxScope can reduce the complexity of your
 * scope implementation.
 *
 *
 * @see com.emc.services.scopeservice.IFxScope
 */
public abstract class FxScope<T> implements IFxScope
{
    /**
     * The state mask and the feature mask are separate bit sets, and one bit value means different
     * things in each. For example, 4L marks the scope unknown in _scopeStateMask but hidden in
     * _scopeFeatureMask.
     */
    private T _object=null;
    private IFxDisplayBuilder _scopeBuilder=null;
    private long _scopeStateMask=0;
    /**
     * Changed only by setScopeState(long, boolean), and only when the mask really changes. The
     * direct mask writers such as setScopeSupported leave it untouched.
     */
    private long _oldScopeStateMask=0;
    private long _scopeFeatureMask=0;
    /**
     * Reads and writes from several threads go through this synchronized wrapper.
     */
    private Map<String,Object> _propertyMap= Collections.synchronizedMap(new HashMap<String,Object>());
    private IFxCredential _userCredentials=null;
    private String _uniqueID=null;
    private IFxScopeDisplayStatus _status=null;
    private FxTreeNode _treeNode=null;

    /**
     * Construct an {@link IFxScope} with the title that the object's toString()
     * method returns as the display title.
     *
     * @param obj an object that the display builder copies the name of to the scope object
     * @throws Exception if the obj parameter is null
     */
    public FxScope(T obj) throws Exception
    {
        // Every constructor that takes a base object sets feature bit 1L (selectable), so these
        // scopes start selectable.
        if (obj!=null)
        {
            _object=obj;
            _scopeBuilder=new FxDefaultDisplayBuilder(obj.toString());
            setScopeSelectable(true);
        }
        else
        {
            throw new Exception("obj cannot be null");
        }
    }

    /**
     * Construct an {@link IFxScope} with the indicated display builder object passed to the method.
     *
     * @param displayBuilder a display builder that the scope sets
     * @throws Exception if the displayBuilder parameter is null
     */
    public FxScope(IFxDisplayBuilder displayBuilder) throws Exception
    {
        // This constructor leaves the base object null and does not set the selectable bit.
        // getScopeUniqueID therefore falls back to the display text unless an ID is set.
        if (displayBuilder!=null)
        {
            _scopeBuilder=displayBuilder;
        }
        else
        {
            throw new Exception("displayBuilder cannot be null");
        }
    }

    /**
     * Construct an {@link IFxScope} with the specified Object as the
     * scope and the specified display name.
     * 
     * Because you are specifying a name for the {@link IFxScope}, the
     * {@link IFxDisplayBuilder} does not automatically copy the toString()
     * result of the object to the scope object as the display title.
     *
     * @param obj an object that the scope uses as the base scope
     * @param displayName the localized name that the scope uses as the display title
     * @throws Exception if the {@code obj} parameter is null
     */
    public FxScope(T obj,String displayName) throws Exception
    {
        if (obj!=null)
        {
            _object=obj;
            _scopeBuilder=new FxDefaultDisplayBuilder(displayName);
            setScopeSelectable(true);
        }
        else
        {
            throw new Exception("obj cannot be null");
        }
    }

    @Override
    public String toString()
    {
        // Returns null when there is no display builder, which is always the case after cleanup.
        String toString=null;
        if (_scopeBuilder!=null)
        {
            toString=_scopeBuilder.getLocalizedText();
        }
        return toString;
    }

    /**
     * Construct an {@link IFxScope} with the specified Object as the
     * scope, localized name, and icon.
     *
     * @param obj an object that the backing scope uses as the base scope
     * @param displayName the localized name that the scope uses as the display title
     * @param icon the icon used to represent the title in the navigator tree
     * @throws Exception if the obj parameter is null
     */
    public FxScope(T obj,String displayName,Icon icon) throws Exception
    {
        if (obj!=null)
        {
            _object=obj;
            _scopeBuilder=new FxDefaultDisplayBuilder(displayName,icon);
            setScopeSelectable(true);
        }
        else  
        {
            throw new Exception("obj cannot be null");
        }
    }

    /**
     * Construct a {@link IFxScope} with the specified object and display builder.
     *
     * @param obj an object that the backing scope uses as the base scope
     * @param displayBuilder the display builder that the scope uses
     * @throws Exception if the obj parameter is null
     */
    public FxScope(T obj,IFxDisplayBuilder displayBuilder) throws Exception
    {
        if (obj!=null)
        {
            _object=obj;
            // The builder is not null-checked here. With a null builder, toString returns null.
            _scopeBuilder=displayBuilder;
            setScopeSelectable(true);
        }
        else
        {
            throw new Exception("obj cannot be null");
        }
    }


    /**
     * This method sets the display builder for this object.
     *
     * @param displayBuilder the displayBuilder to set for the scope
     */
    public void setDisplayBuilder(IFxDisplayBuilder displayBuilder)
    {
        _scopeBuilder=displayBuilder;
    }

    /**
     * Get the scope's feature mask.
     * The returned bit mask is from the list of values defined in
     * {@link IFxScope}.
     *
     * @return the bitmask states
     */
    public long getScopeFeatureMask()
    {
        return _scopeFeatureMask;
    }


    /**
     * Set the scope feature mask.
     * Choose the appropriate bit mask from the list of values defined in 
     * {@link IFxScope}.
     *
     * @param mask 	the bit mask states that apply to this scope object
     */
    public void setScopeFeatureMask(long mask)
    {
        _scopeFeatureMask=mask;
    }



    /**
     * Get the scope's current state mask.
     * The returned bit mask is from the values defined in {@link IFxScope}. 
     *
     * @return the bitmask states
     */
    public long getScopeState()
    {
        return _scopeStateMask;
    }

    /**
     * Set the scope's current state mask and notify the message service by publishing a message that the scope has changed.
     * Choose the appropriate bit mask from the list of values defined in the {@link IFxScope}.
     *
     * @param mask 	the state bits that apply to this scope object
     */
    public void setScopeState(long mask)
    {
       setScopeState(mask,true);
    }

    /**
     * Set the scope's current state mask and might notify the message service if you set publish to true
     * Choose the appropriate bit mask from the list of values defined in the {@link IFxScope}.
     *
     * @param stateMask 	the state bits that apply to this scope object
     * @param publish true if it should publish a message through the messaging service updating the state of the scope
     */
    public void setScopeState(long stateMask,boolean publish)
    {
       // Setting the same mask again does nothing: no message is sent and the previous mask keeps
       // its earlier value.
       if (_scopeStateMask!=stateMask)
       {
           // Records the old mask before overwriting it, so getPreviousScopeState returns the
           // value from just before the last real change.
           _oldScopeStateMask=_scopeStateMask;
           _scopeStateMask=stateMask;

           if (publish)
           {
               IFxMessageService msgSvc = (IFxMessageService) FxServiceFactory.getService("MessageService");
               // The message carries this scope as its payload, so subscribers can read the new
               // and previous masks from it.
               msgSvc.publishMessage(new FxMessage("ScopeService", 32L,this));
           }
        }
    }


    /**
     * Get the scope's previous state mask.
     * The returned bit mask is from the list of values defined in
     * {@link IFxScope}.
     *
     * @return the bitmask states
     */
    public long getPreviousScopeState()
    {
        return _oldScopeStateMask;
    }

    public IFxScopeDisplayStatus getScopeDisplayStatus()
    {
        // Created on first request and then reused for the life of the scope.
        if (_status==null)
        {
            _status=new FxDefaultScopeDisplayStatus(this);
        }

        return _status;
    }


    @Override
    public String getScopeUniqueID()
    {
        // The precedence is: an explicitly set ID, then the base object's toString, then the
        // display text. The result can be null if all three are absent.
        String uID=_uniqueID;
        if (uID==null)
        {
            if (_object!=null)
            {
                uID=_object.toString();
            }
            else
            {
                uID=toString();
            }
        }
        return uID;
    }


    public void setScopeUniqueID(String uniqueID)
    {
        _uniqueID = uniqueID;
    }



    /**
     * Get the scope's display builder. The builder
     * returns a display name and an almost context free display object, such
     * as an icon.
     *
     * @return IFxDisplayBuilder a reference to the display builder
     */
    public IFxDisplayBuilder getDisplayBuilder()
    {
        return _scopeBuilder;
    }


    /**
     * Set the backing object used as the base of the scope.
     *
     * @param obj the backing object this scope object wraps
     */
    public void setBaseObject(T obj)
    {
        _object=obj;
    }

    @Override
    public T getBaseObject()
    {
        return _object;
    }

    @Override
    public void cleanup()
    {
        // After cleanup, toString returns null and the selectable bit is cleared. The property
        // map, credentials and tree node are kept.
        _object=null;
        _scopeBuilder=null;
        setScopeSelectable(false);
    }

    @Override
    public Object getPropertyValue(String propertyName)
    {
        return _propertyMap.get(propertyName);
    }

    /**
     * Sets a scope property value for a given scope property name.
     *
     * @param propName  The name of the property to set
     * @param value The value for the given property
     */
    public void putPropertyValue(String propName,Object value)
    {

        // Holds the synchronized map's own lock, so other code that locks on the map sees this put
        // as one step.
        synchronized (_propertyMap)
        {
           _propertyMap.put(propName,value);
        }
    }


    /**
     * Sets or clears the supported state of the scope based on the supported parameter.
     * This call toggles on or off the unsupported state bit.
     *
     * @param supported true if supported
     */
    public void setScopeSupported(boolean supported)
    {
        if (!supported)
        {
            // Writes the mask directly instead of calling setScopeState. So no message is
            // published and the previous state is not updated. setScopeUnmanaged and
            // setScopeUnKnown behave the same way.
            _scopeStateMask=FxGUIConstants.addEffects(8L,_scopeStateMask);
        }
        else
        {
            _scopeStateMask=FxGUIConstants.removeEffects(8L,_scopeStateMask);
        }
    }


    /**
     * True if the scope is supported.
     *
     * @return true if the unsupported state bit is not set
     */
    public boolean isScopeSupported()
    {
        // Supported means state bit 8L is clear.
        return !FxGUIConstants.containsEffect(8L,_scopeStateMask);
    }


    /**
     * Logs a scope in if loggedInParameter is true. Logs a scope out if loggedInParameter is false
     *
     * @param loggedIn true to signify you are logged in.
     */
    public void setLoggedIn(boolean loggedIn)
    {
        if (loggedIn)
        {
            // Goes through setScopeState, so a change publishes a scope message. If bit 1L is
            // already in the wanted state, nothing is sent.
            setScopeState(FxGUIConstants.addEffects(1L,_scopeStateMask));
        }
        else
        {
            setScopeState(FxGUIConstants.removeEffects(1L,_scopeStateMask));
        }

    }


    public boolean isLoggedIn()
    {
        return FxGUIConstants.containsEffect(1L,_scopeStateMask);
    }


    public void setScopeDegraded(boolean state)
    {
        if (state)
        {
            // Same publishing rule as setLoggedIn, using state bit 32L.
            setScopeState(FxGUIConstants.addEffects(32L,_scopeStateMask));
        }
        else
        {
            setScopeState(FxGUIConstants.removeEffects(32L,_scopeStateMask));
        }
    }


    public boolean isDegraded()
    {
        return FxGUIConstants.containsEffect(32L,_scopeStateMask);
    }


    public void setScopeUnmanaged(boolean scopeUnmanaged)
    {
        if (!scopeUnmanaged)
        {
            _scopeStateMask=FxGUIConstants.addEffects(2L,_scopeStateMask);
        }
        else
        {
            _scopeStateMask=FxGUIConstants.removeEffects(2L,_scopeStateMask);
        }
    }

    public void setScopeUnKnown(boolean scopeUnknown)
    {
        if (scopeUnknown)
        {
            _scopeStateMask=FxGUIConstants.addEffects(4L,_scopeStateMask);
        }
        else
        {
            _scopeStateMask=FxGUIConstants.removeEffects(4L,_scopeStateMask);
        }
    }

    public boolean isManaged()
    {
        return !FxGUIConstants.containsEffect(2L,_scopeStateMask);
    }

    public void setScopeHidden(boolean hiddenParameter)
    {
        if (hiddenParameter)
        {
            // Hidden is a feature bit (4L in the feature mask), not a state bit.
            _scopeFeatureMask=FxGUIConstants.addEffects(4L,_scopeFeatureMask);
        }
        else
        {
            _scopeFeatureMask=FxGUIConstants.removeEffects(4L,_scopeFeatureMask);
        }
    }



    /**
     * True if the selection constraint to make a scope element hidden
     * has been set.
     * 
     * @return true if this scope is hidden
     */
    public boolean isScopeHidden()
    {
        return FxGUIConstants.containsEffect(4L,_scopeFeatureMask);
    }

    /**
     *
     * Sets the scope selectable based on the parameter. The parameter selectableParameter
     * must be true to allow the scope to be selected.
     *
     * @param selectableParameter true if you want this scope selectable
     */
    public void setScopeSelectable(boolean selectableParameter)
    {
        if (selectableParameter)
        {
            _scopeFeatureMask=FxGUIConstants.addEffects(1L,_scopeFeatureMask);
        }
        else
        {
            _scopeFeatureMask=FxGUIConstants.removeEffects(1L,_scopeFeatureMask);
        }
    }

    /**
     * True if the scope is selectable.
     *
     * @return true if this is a selectable scope
     */
    public boolean isScopeSelectable()
    {

        return FxGUIConstants.containsEffect(1L,_scopeFeatureMask);
    }

    /**
     * Sets the scope login supported status. The parameter loginSupported
     * must be set to true to allow users to log into the scope.
     *
     * @param loginSupported set true if this scope supports login
     */
    public void setScopeLoginSupported(boolean loginSupported)
    {
        if (loginSupported)
        {
            _scopeFeatureMask=FxGUIConstants.addEffects(2L,_scopeFeatureMask);
        }
        else
        {
            _scopeFeatureMask=FxGUIConstants.removeEffects(2L,_scopeFeatureMask);
        }
    }

    /**
     * Test whether the scope supports login.
     *
     * @return true if the scope service supports logging into this scope
     */
    protected boolean isScopeLoginSupported()
    {
        return FxGUIConstants.containsEffect(2L,_scopeFeatureMask);
    }

    public void setUserCredentials(IFxCredential userCredentials)
    {
        _userCredentials = userCredentials;
    }

    @Override
    public IFxCredential getUserCredentials()
    {
        return _userCredentials;
    }


    /**
     * Sets the {@link FxTreeNode} that holds the current object.
     *
     * @param treeNode the node that the current scope object inhabits
     */
    public void setTreeNode(FxTreeNode treeNode)
    {
        _treeNode=treeNode;
    }


    /**
     * Returns the parent scope of this scope or null if there is none.
     *
     *
     * @return IFxScope the parent {@link IFxScope} element in the hierarchy for this scope
     */
    public IFxScope getParent()
    {
        IFxScope parent=null;
        if (_treeNode!=null)
        {
            // A parent is found only when the parent node is an FxTreeNode whose user object is an
            // IFxScope. In every other case the result is null.
            TreeNode parentNode = _treeNode.getParent();
            if ((parentNode!=null) && (parentNode instanceof FxTreeNode))
            {
                Object parentObj=((FxTreeNode)parentNode).getUserObject();
                if ((parentObj!=null) && (parentObj instanceof IFxScope))
                {
                    parent=(IFxScope)parentObj;
                }

            }

        }

        return parent;
    }


    /**
     * Returns an array of this scope's child scopes. This method returns null if the scope has no tree node.
     *
     * @return IFxScope[] an array of all children scopes of this scope object
     */
    public IFxScope[] getChildren()
    {
        // Returns null when no tree node is set, and an empty array when the node has no scope
        // children.
        IFxScope[] children=null;
        if (_treeNode!=null)
        {
            java.util.List<IFxScope> childList=new java.util.ArrayList<IFxScope>();
            Enumeration treeElems = _treeNode.children();
            if (treeElems!=null)
            {
                FxTreeNode childNode=null;
                while (treeElems.hasMoreElements())
                {
                    // Assumes every child of the node is an FxTreeNode. Any other TreeNode type
                    // throws ClassCastException.
                    childNode=(FxTreeNode)treeElems.nextElement();
                    if (childNode!=null)
                    {
                        Object userObj=childNode.getUserObject();
                        if ((userObj!=null) && (userObj instanceof IFxScope))
                        {
                            childList.add((IFxScope)userObj);

                        }
                    }

                }

            }

            children=childList.toArray(new IFxScope[childList.size()]);

        }

        return children;

    }


    public IFxScope[] getScopesOfType(String type)
    {
        java.util.List<IFxScope> matchingTrees=new java.util.ArrayList<IFxScope>();
        // A null or empty type skips the search, so the result is null.
        if ((null != type) && (type.length() > 0))
        {
            String itemType = (String) getPropertyValue("SCOPE_TYPE");
            // The type match ignores case. If this scope matches, its children are not examined.
            if ((null != itemType) && (itemType.equalsIgnoreCase(type)))
            {
                matchingTrees.add(this);
            }
            else
            {
               IFxScopeService scopeSvc=(IFxScopeService) FxServiceFactory.getService("ScopeService");

                // The node is looked up from the scope service's root, not taken from _treeNode.
                // Only direct children are checked, not deeper descendants.
                FxTreeNode scopeNode = scopeSvc.getRootNodeScope().getTreeNode(this);
                if (null != scopeNode)
                {
                    Enumeration children = scopeNode.children();

                    if (scopeNode.getChildCount() > 0)
                    {
                        while(children.hasMoreElements())
                        {
                            FxTreeNode childNode = (FxTreeNode) children.nextElement();
                            // Assumes every child's user object is an IFxScope. A null user object
                            // throws here.
                            IFxScope scope = (IFxScope) childNode.getUserObject();
                            itemType = (String) scope.getPropertyValue("SCOPE_TYPE");
                            if ((null != itemType) && (itemType.equalsIgnoreCase(type)))
                            {
                                matchingTrees.add(scope);
                            }
                        }
                    }
                }
            }
        }

        // Returns null rather than an empty array when nothing matches.
        IFxScope[] result_treeNodes = (matchingTrees.size() > 0) ? matchingTrees.toArray(new IFxScope[matchingTrees.size()]) : null;
        return result_treeNodes;
    }


    public boolean equals(Object obj)
    {
        boolean isEqual=false;

        if (this==obj)
        {
            isEqual=true;
        }
        else if (obj instanceof IFxScope)
        {
            // Equality compares unique IDs ignoring case. Unless obj is this same instance, a null
            // ID on the other scope always gives false.
            String thisScopeID = ((IFxScope) obj).getScopeUniqueID();
            if (thisScopeID!=null)
            {
                isEqual= thisScopeID.equalsIgnoreCase(getScopeUniqueID());
            }

        }

        return isEqual;
    }


    public int compareTo(Object obj)
    {
        // Returns -1 for null or non-scope arguments. Scopes are ordered by their display
        // builders, so this needs a non-null builder.
        int compare=-1;
        if (obj!=null)
       {
           if (obj instanceof IFxScope)
           {
             IFxScope scope=(IFxScope)obj;
             compare=this.getDisplayBuilder().compareTo(scope.getDisplayBuilder());
           }
        }

        return compare;
    }

}
