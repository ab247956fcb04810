package com.emc.services.navigationservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;

/**
 *  The FxNavigationInformation class is the data structure representing the 
 *	current navigation location. It is a stack of location keys whose first
 *  element is the unique id of the scope, and it can additionally carry
 *  user defined data stored by key.
 */
public final class FxNavigationInformation extends Stack<Object> implements Cloneable
{

    //
    // ***** Members *****
    protected Map<String, Object>       _userData              = null;
    
    //
    // ***** Constants *****
    // these are the user data keys we internally manage.
    // these keys will store the tab/column selections.  
    //
    public static final String FxTableSortColumn            = "FX_TABLE_SORT_COLUMN"; //$NON-NLS-1$
    public static final String FxTableSortAscending         = "FX_TABLE_SORT_ASCENDING"; //$NON-NLS-1$
    public static final String FxTableSelect                = "FX_TABLE_SELECT"; //$NON-NLS-1$
    public static final String FxAlertsSystemFilter         = "FX_ALERTS_SYSTEM_FILTER";    //$NON-NLS-1$
    
    /**
     * Creates an empty navigation information object.
     * 
     */
    public FxNavigationInformation()
    {
        // The path starts empty, so getScope returns null until a scope id sits at element 0.
        super();
    }
    
    /**
     * Creates a navigation information object and sets the current selection
     * to the given object.
     * 
     * @param   item1   The object that is the current selection.
     * 
     */
    public FxNavigationInformation(Object item1)
    {
        // A null item leaves the path empty; push would drop it anyway through addElement.
        if(null != item1)
        {
            push(item1);
        }
    }

    /**
     * Creates a navigation information object and with the object array as the
     * selections of the object.
     * 
     * @param   items   The object array the is the selections of the destination.
     * 
     */
    public FxNavigationInformation(Object[] items)
    {
        if(null != items)
        {
            // Collections.addAll calls the overridden add, so null entries are dropped and later
            // ones move up: {"s", null, "x"} gives depth 2 with "x" at index 1.
            Collections.addAll(this, items);
        }
    }
    
    /**
     * This API sets a particular key to a specific user defined value.  This 
     * may be used to store infomation such as specfic selections within a view.
     * Such as the current key, column header, or selected tab.
     * 
     * @param   key     java.lang.String    A unique identifier for the data
     * 
     * @param   value   java.lang.Object    Application specifc data
     */
    public void setUserData(String key, Object value)
    {
        // Null keys and values are ignored rather than stored. Hashtable would throw
        // NullPointerException for either, and getUserData uses null to mean absent.
        if(null != key && null != value)
        {
            // The user data name storage will be
            // lazilly allocated
            if(null == _userData)
            {
                _userData = new Hashtable<String, Object>();
            }
            
            _userData.put(key, value);
        }
    }
    
    /**
     * This gets the user data keyed by 'key'
     * 
     * @param key   The identifier of the data.
     * 
     * @return The stored value, or null if none is stored.
     */
    public Object getUserData(String key)
    {
        Object returnValue = null;
        
        // The map is null until the first setUserData and is reset to null by clone.
        if((null != key) && (null != _userData))
        {
            returnValue = _userData.get(key);
        }

        return returnValue;
    }
    
    
    
    /**
     * This method truncates the navigation path at the given index and adds 
     * the item to the end of the path.  
     * 
     * @param   index   The depth at which the path is cut. 
     * 
     *                  This essentially provides a taxi-cab shortcut in the 
     *                  navigation path. This operation does not do anything 
     *                  if the depth is greater than the current size.
     * @param   item    The navigation item.
     * @return  True if the path was truncated.
     */
    public boolean changePath(int index, Object item)
    {
        boolean changed = false;
        
        // With path [s, a, b], changePath(1, x) gives [s, x] and returns true, and changePath(3,
        // x) gives [s, a, b, x] but returns false. changePath(5, x) changes nothing. The result
        // reports truncation only, not appending.
        if(index < size())
        {
            removeRange(index, size());
            push(item);
            changed = true;
        }
        else if(index == size())
        {
            push(item);
        }
        
        return changed;
    }
    

    /**
     * Adds the given component to the end of this vector, increasing its size
     * by one. Does not add null components.
     * @param obj Added element.
     */
    public synchronized void addElement(Object obj)
    {
        // Stack.push goes through addElement, so this also keeps push(null) from adding anything;
        // push still returns its argument.
        if(null == obj)
            return;
        
        super.addElement(obj);
    }
    
    /**
     * Adds the given component to the end of the navigation stack.
     * Does not add null components. 
     * @param element Added element.
     * @return Success of completing the addition.
     */
    public synchronized boolean add(Object element)
    {
        boolean result = false;
        
        // Collections.addAll in the array constructor relies on this to skip nulls.
        if(null != element)
        {
            result = super.add(element);
        }
        
        return result;
    }
    
    /**
     * Returns the navigation depth of the curent navigation information.
     * @return Integer value as the navigation depth.
     */
    public int getNavigationDepth()
    {
        return(this.size());
    }
    
    /**
     * Get the associated scope id of the current navigation information. Will
     * look at the first element of this stack to check the scope id. Will return
     * null if first element is not a String. 
     * @return IFxScope object with the scope information.
     */
    public IFxScope getScope()
    {
    	IFxScope result = null;
    	
    	// Element 0 must be the scope id as a String. An empty path or any other type gives null
    	// without asking the scope service.
    	if(getNavigationDepth() >= 1)
    	{
    	    Object scopeId = get(0);
    	    
    	    if (null != scopeId && scopeId instanceof String )
    	    {
    	        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
    	        result = scopeService.getScopeWithUniqueID((String)scopeId);
    	    }
    	}
    	
    	return result;
    }
    
    /**
     * Compares two Navigation information to see if they are identical.  This is
     * done by comparing the location keys of both navigation information objects.
     * Will return false if the passed navigation information is null.
     * 
     * @param   navInfo     The navigation information object.
     * @return  boolean True if equal.
     */
    public boolean equals(FxNavigationInformation navInfo)
    {
        boolean retval = false;
        
        // This overloads Object.equals for FxNavigationInformation arguments, so calls with that
        // static type land here. Only depth and path elements count; user data is ignored.
        // Elements are compared with their own equals, so equal Strings match.
        if (null != navInfo && getNavigationDepth() == navInfo.getNavigationDepth())
        {
            retval = true;
            for(int loop = 0; loop < getNavigationDepth(); loop++)
            {
                // This assumes non-null elements, which add, addElement and push enforce.
                if (!get(loop).equals(navInfo.get(loop))) 
                {
                    retval = false;
                    break;
                }
            }
        }
        return retval;
    }
    
    /**
     * This method is called to request that the navigation stack move forward. 
     * We specify the selection if we've navigated to a new location, or we 
     * request the navigation history to move forward/backward in its stack.
     * 
     * @param  item    The navigation event.
     */
    public static void requestCurrentSelection(Object[] item)
    {
        if(null != item)
        {
            requestCurrentSelection(new FxNavigationInformation(item));
        }
    }
    
    /**
     * This method is called to request that the navigation stack move forward. 
     * We specify the selection if we've navigated to a new location, or we 
     * request the navigation history to move forward/backward in its stack.
     * 
     * @param   navigationInfo     The navigation event.
     */
    public static void requestCurrentSelection(FxNavigationInformation navigationInfo)
    {
        if(null != navigationInfo)
        {
            IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
            
            // Without a message service the request is dropped silently.
            if(null != msgService)
            {
                // This only requests a move. The navigation service decides whether history
                // advances and then publishes NAVIGATE.
                msgService.publishMessage(new FxMessage(
                                FxNavigationMessageMap.CATEGORY,
                                FxNavigationMessageMap.NAVIGATE_ADVANCE_REQUEST, 
                                navigationInfo));
            }
        }
    }
    
    /**
     * Prepends the unique id of the current scope to the objects passed and 
     * issues a navigation request.
     * @param items     Objects which are appended to the unique id of the
     * current scope.
     */
    public static void moveCurrentScope(Object[] items)
    {    
        if(null != items)
        {
            IFxScopeService scopeSer      = (IFxScopeService)FxServiceFactory.getService("ScopeService");
            Object          rgScope       = null;
                
            // If there is no current scope, it is not an IFxScope, or it has no unique id, nothing
            // is requested.
            if (null != (rgScope = scopeSer.getCurrentScope()))
            {
                if (rgScope instanceof IFxScope)
                {
                    String uniqueID = ((IFxScope)rgScope).getScopeUniqueID();
                    
                    if (null != uniqueID)
                    {
                        // add(int, Object) is not overridden, so it bypasses the null filter;
                        // uniqueID was checked above. Items {"a", "b"} in scope "s" become [s, a,
                        // b].
                        FxNavigationInformation navInfo = new FxNavigationInformation(items);
                        // Put the scope id in front of the passed items
                        navInfo.add(0, uniqueID);
                        requestCurrentSelection(navInfo);
                    }
                }
            }
        }
                
    }

    /**
     * This method is called to request that the navigation stack move forward. 
     * We specify the selection if we've navigated to a new location, or we 
     * request the navigation history to move forward/backward in its stack.
     * 
     * Public API
     * 
     * @param   target     the id of the target scope on which the next
     *                      group of requests are to act.
     */
    public static void moveScope(String target)
    {
        if(null != target)
        {
            FxNavigationInformation curNav = ((IFxNavigationService)FxServiceFactory.getService(IFxNavigationService.NAVIGATION_SERVICE_NAME)).getCurrentItem();
            
            // This works on a copy so the service's current item is not changed before the request
            // is processed; the copy carries no user data.
            FxNavigationInformation newNav = (FxNavigationInformation) curNav.clone();
            
            // Only the scope id is swapped and the path below it is kept: [s, a, b] with target t
            // gives [t, a, b].
            newNav.remove(0);
            newNav.insertElementAt(target,0);
            
            requestCurrentSelection(newNav);
        } 
    }
        
    /**
     * This method is called to request that the navigation stack drill down. 
     * We push the child element onto a copy of the current navigation 
     * information and issue a navigation request.
     * 
     * @param   child     The dowen-stream element referenced by the current 
     *                      scope call in the current scope with respect to the
     *                      object child.
     */
    public static void drillIntoCurrentScope(String child)
    {
        if(null != child)
        {
            FxNavigationInformation curNav = ((IFxNavigationService)FxServiceFactory.getService(IFxNavigationService.NAVIGATION_SERVICE_NAME)).getCurrentItem();
            
            FxNavigationInformation newNav = (FxNavigationInformation) curNav.clone();
            // This appends one level: [s, a] with child c gives [s, a, c].
            newNav.push(child);
            requestCurrentSelection(newNav);
       } 
    }
    
    /**
     * This method is called to request that the navigation stack move forward. 
     * We specify the selection if we've navigated to a new location, or we 
     * request the navigation history to move forward/backward in its stack.
     * 
     * Public API
     * 
     * @param   target     the object defining the target scope on which
     *                      the next group of requests are to act.
     */
    public static void moveScope(Object target)
    {
        if(null != target && target instanceof IFxScope)
        {
        	String uniqueID = ((IFxScope)target).getScopeUniqueID();
        	// A scope without a unique id is ignored.
        	if (null != uniqueID)
            {
                moveScope(uniqueID);
            }
        }
    }
    
    /**
     * This method is called to request that the navigation stack move forward. 
     * We specify the selection if we've navigated to a new location, or we 
     * request the navigation history to move forward/backward in its stack.
     * 
     * Public API 
     * 
     * @param   peer     the id of the peer scope on which the next
     *                      group of requests are to act.
     */
    public static void moveToPeer(String peer)
    {
        if(null != peer)
        {
            FxNavigationInformation curNav = ((IFxNavigationService)FxServiceFactory.getService(IFxNavigationService.NAVIGATION_SERVICE_NAME)).getCurrentItem();
            
            FxNavigationInformation newNav = (FxNavigationInformation) curNav.clone();
            // The last element is replaced with the peer: [s, a, b] with peer p gives [s, a, p].
            newNav.pop();
            newNav.push(peer);
                
            requestCurrentSelection(newNav);
        }  
    }
    
    //
    // ***** Overridden Methods from Object *****
    //
    
    /**
     * Creates a copy of a Navigation information. The 
     * user data is nulled out, this should be properly reset.
     * @return Object.
     */
    @Override
    public Object clone()
    {
        // Vector.clone copies the element array, so the copy's path can change on its own; the
        // elements themselves are shared.
        FxNavigationInformation n = (FxNavigationInformation) super.clone();
        // Object.clone copied the map reference. Without this, both copies would write into the
        // same user data.
        n._userData      = null;    // Reset the user-data
        
        return n;
    }

}
