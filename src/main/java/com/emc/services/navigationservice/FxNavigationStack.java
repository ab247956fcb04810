package com.emc.services.navigationservice;

import java.util.ArrayList;

/**
 * The FxNavigationStack is the class used by the FxNavigationService for
 * maintaining its navigation stacks and history. The navigation stack object 
 * is instantiated when the FxNavigationService starts up. The methods 
 * of this class have been declared synchronized to support any multi threading 
 * issues.
 */

public class FxNavigationStack
{

    //
    // ***** Members *****
    protected ArrayList<FxNavigationInformation> _backwardList             = null;
    /**
     * Index 0 of each list is the entry next to the current item; higher indexes lie further away.
     */
    protected ArrayList<FxNavigationInformation> _forwardList              = null;
    /**
     * Null until the first advance; clear does not reset it.
     */
    protected FxNavigationInformation            _curItem                  = null;
    
    //
    // ***** Internal members *****
    protected int           _nNavigationStackSize       = 20;           // Navigation stack size
    
    
    //
    // ***** Methods ***** 
    //
    
    /**
     * Constructor.
     */
    public FxNavigationStack()
    {
        // Both lists exist from construction, so the methods never check them for null.
        _backwardList = new ArrayList<FxNavigationInformation>();
        _forwardList = new ArrayList<FxNavigationInformation>();
    }
    
    /**
     * This method returns the most recent possible navigation information that can 
     * be move backward to in the navigation stack. It first checks to see if the 
     * current item or the backward navigation list is empty, if either of it is
     * true then the it returns null. Otherwise 1. it adds the current item to the forward
     * navigation list; 2. it sets the current item to the first element from the back 
     * navigation list and removes it from the back navigation list; 3. it skips items 
     * that equal the first element in the forward navigation list or have no scope, 
     * until it finds a valid one or a null item; 4. If the backward navigation list
     * runs out, it sets the current item to the first element of the forward navigation 
     * list and returns null.
     * Returns the element of type FxNavigationInformation as the most recent possible
     * navigation information.
     * 
     * See FxNavigationStack.getBackwardItems()
     * See FxNavigationStack.getForwardItems()
     * See FxNavigationInformation.equals()
     * See FxNavigationInformation.getScope()
     * 
     * @return Object
     */
    public synchronized Object goBackward()
    {
    	// if the current item is null or there is no backward list then return null.
        if(null == _curItem || 0 == _backwardList.size())
        	return null;
        
        // The starting item goes to the front of the forward list first, so goForward can return
        // to it even if every backward entry is skipped.
        _forwardList.add(0, _curItem);
        
        // As long as we have backward information.
        while(0 != _backwardList.size())
        {
            // set the current item to be the most recent element from the backward list.
            _curItem = _backwardList.remove(0);
            
            // if the current item is null or it is not equal to the first element of
            // the forward list and has a vaild scope then return it.
            if(null == _curItem                             || // return the blank navigation item<info>
              (!_curItem.equals(_forwardList.get(0)) && 
               null != _curItem.getScope()))
            {
                // Skipped entries, those equal to the item just left or whose getScope is null,
                // are discarded rather than moved to the forward list.
                return _curItem;
            }
        }
        
        // if there are no more elements in the backward list then 
        // set the current item to be the first element of the forward list.
        _curItem = _forwardList.get(0);
        // Every backward entry was skipped. The current item is again the one we started from,
        // which also stays at the front of the forward list, and null reports that nothing moved.
        return null;
    }
    
    /**
     * This method returns the navigation information (at offset <code>goBack</code> within the 
     * navigation list. If there at least one element in the list, it will invoke the goBackward() 
     * method upto <code>goBack</code> time.
     *  
     * @param   goBack  The number of elements to move down in the navigation stack.
     * 
     * @return  An object representing the most recent navigation information.
     */
    public synchronized Object goBackward(int goBack)
    {
        // Only the last step's result is returned. With two usable backward entries, goBackward(3)
        // moves two steps but returns null, since the third step finds the list empty. A goBack of
        // 0 or less moves nothing.
        FxNavigationInformation nav = null;
        
        for(int i = 0; i < goBack; i++)
        {
            nav = (FxNavigationInformation)goBackward();
        }
        
        return nav;
    }
    
    /**
     * This method removes the most recent possible element of type FxNavigationInformation
     * from the forward navigation list where the user has been recently on the 
     * navigation stack. 
     * It first checks to see if the current item or the forward navigation list is empty, 
     * if either of it is true then the it returns null. Otherwise 1. it adds the current 
     * item to the backward navigation list; 2. it sets the current item to the first element 
     * from the forward navigation list and removes it from the forward navigation list; 
     * 3. it skips items that equal the first element in the backward navigation list or 
     * have no scope, until it finds a valid one or a null item; 4. If the forward 
     * navigation list runs out, it sets the current item to the first element of the
     * backward navigation list and returns null.
     * Returns the element of type FxNavigationInformation as the most recent possible
     * navigation information.
     * 
     * See FxNavigationStack.getBackwardItems()
     * See FxNavigationStack.getForwardItems()
     * See FxNavigationInformation.equals()
     * 
     * @return Object
     */
    public synchronized Object goForward()
    {
    	// if the current item is null or there is no forward list then return null.
        if(null == _curItem || 0 == _forwardList.size())
        	return null;
        	
        // The size limit is applied only in advance.
        _backwardList.add(0, _curItem);
        
        // as long as we have forward information.
        while(0 != _forwardList.size())
        {
            // set the current item to be the most recent element from the forward list.
            _curItem = _forwardList.remove(0);
            
            // if the current item is null or it is not equal to the first element of
            // the backward list and has a vaild scope then return it.
            if( null == _curItem                                || // return the blank navigation item<info>
               (!_curItem.equals(_backwardList.get(0)) && 
                null != _curItem.getScope()))
            {
                return _curItem;
            }
        }
        
        // if there are no more elements in forward list then 
        // set the current item to be the first element of the backward list.
        _curItem = _backwardList.get(0);
        // This mirrors goBackward: the start item is current again and stays at the front of the
        // backward list.
        return null;
    }
    
    /**
     * This method moves forward <code>goForward</code> times within the navigation list by
     * invoking the goForward() method upto <code>goForward</code> time.
     *  @param goForward The number of elements to move up in the navigation stack.
     */
    public synchronized void goForward(int goForward)
    {
        // Results are discarded, and steps past the end do nothing.
        for(int i = 0 ; i < goForward; i++)
        {
            goForward();
        }
    }
    
    /**
     * This method adds the navigation information to the navigation stack. If there is a 
     * current item it is pushed onto the backward navigation list, and if the list then
     * exceeds the navigation stack size its last element is removed. After that it sets
     * the current item to the new item. Removes all the elements in the forward
     * navigation list, since we are at the end of the list.
     * @param  item The navigation item to be added to the stack.
     */
    public synchronized void advance(FxNavigationInformation item)
    {
        // push the current item to the backward stack
        if(null != _curItem)
        {
            // Push onto the backward list and keep it within the stack size.
            _backwardList.add(0,_curItem);
            // With the limit of 20, pushing a 21st entry drops the oldest one at the end of the
            // list.
            if( _backwardList.size() > _nNavigationStackSize )
            {
                // remove the last element of the bacward list so the size is within the range.
                _backwardList.remove(_backwardList.size() - 1);
            }
        }
        
        // set the current item to the new value
        _curItem = item;
        
        // nav stack should be at the end of the list.
        // there are no more forward events
        _forwardList.clear();
    }
    
    /**
     * This method returns the current navigation information item. There can always be only one
     * navigation item to be returned from the navigation stack.
     *  @return Object as the current navigation information. Returns null if no more current 
     * navigation information could be retrieved.
     */
    public synchronized FxNavigationInformation getCurItem()
    {
        return _curItem;
    }
    
    /**
     * This method is used to return all the backward list items. We instantiate the
     * FxNavigationInformation array to the size of the backward navigation information.
     * backwardList.size() = backListArray.length and then return the backListArray.
     * @return Array of back list elements.
     */
    public synchronized FxNavigationInformation[] getBackwardItems()
    {
        FxNavigationInformation[] backArray = new FxNavigationInformation[_backwardList.size()];
        // toArray fills the exactly sized array and returns it. The array is a snapshot, so
        // changing it leaves the list alone, though the entries are the same objects.
        return _backwardList.toArray(backArray);
    }
    
    /**
     * This method is used to return all the elements in the forward list from the navigation 
     * stack. We instantiate the FxNavigationInformation array to the size of the forward list,
     * fill it with the forward list elements and return the array.
     * @return Array of forward list elements.
     */
    public synchronized FxNavigationInformation[] getForwardItems()
    {
        FxNavigationInformation[] forwardArray = new FxNavigationInformation[_forwardList.size()];
        // Same snapshot rule as getBackwardItems.
        return _forwardList.toArray(forwardArray);
    }

    /**
     * This method is used to clear all the forward and backward navigation information from
     * the navigation stack.
     */
    public synchronized void clear()
    {
        // The current item is kept, so the service can still republish it.
        _forwardList.clear();
        _backwardList.clear();
    }
}
