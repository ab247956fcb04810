package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

/**
 * Base for the mapped RAID LU wrappers. Subclasses supply the property getters, and the observer
 * and refresh calls go straight to the wrapped object.
 */
public abstract class MappedRAIDLUBaseWrapper
{
	/**
	 * Package-private so subclasses in this package can read the wrapped object directly.
	 */
	INaviObject _naviObject = null;		

	public MappedRAIDLUBaseWrapper(INaviObject naviObject)
	{
		_naviObject = naviObject;
	}	

	/**
	 * getName
	 * 
	 * @return String
	 */
	public abstract String getName();

	
	/**
	 * getDefaultOwningSPID 
	 * 
	 * the SP it's accessible through.
	 * 
	 * @return long
	 */
	public abstract long getDefaultOwningSPID();	
	
	/**
	 * getWWN
	 * 
	 * @return String
	 */
	public abstract String getWWN();

	/**
	 * getID 
	 * 
	 * @return String
	 */
	public abstract String getID();

	/**
	 * getLUIDNumber - LU Number, -1 unless overridden
	 * 
	 * @return long
	 */
	
	public long getLUIDNumber() {
		// -1 means the LU has no LU number. Subclasses that have one override this method.
		return -1;
		
	}
	/**
	 * getAutoAssign 
	 * 
	 * @return boolean
	 */
	public abstract boolean getAutoAssign();

	 
	/**
	 * getAutoTrespass
	 * 
	 * @return boolean
	 */
	public abstract boolean getAutoTrespass();	

	 
	/**
	 * getCapacity
	 * 
	 * @return long
	 */
	public abstract long getCapacity();	

	 
	/**
	 * getElementSize 
	 * 
	 * @return long
	 */
	public abstract long getElementSize();

	 
	/**
	 * isFaulted
	 * 
	 * @return boolean
	 */
	public abstract boolean isFaulted();

	 
	/**
	 * isTransitioning 
	 * 
	 * @return boolean
	 */
	public abstract boolean isTransitioning();

		
	/**
	 * 
	 * @return INaviObject
	 */
	public INaviObject getObject()
	{				
		return _naviObject;
	}
		
	/**
	 * 
	 * @return int
	 */
	public abstract int getLUType();
	
	/**
	 * 
	 * @return long[]
	 */
	public abstract long[] getDriveType();
	
	/**
	 * getRAIDType  
	 * 
	 * @return int
	 */
	public abstract int getRAIDType();
	
	/**
	 * isRedundant.
	 * 
	 * 
	 * @return boolean
	 */
	public abstract boolean isRedundant();
	
	/**
	 * getSizeofLUNForStriping.
	 * 
	 * @return long
	 */
	public abstract  long getSizeOfLUNForStriping();
	
	
	/**
     * Register a network observer.
     * 
     * @param observerInfo  
     *      a network property which supports registering an observer.
     * @return INaviValue
     */
    public INaviValue registerNetworkObserver (
    		CIMObserverProperty observerInfo )
    {
        return(_naviObject.registerNetworkObserver(observerInfo));
    }
    /**
     * Deregister a network observer.
     * 
     * @param observerInfo  
     *      a network property which supports deregistering an observer.
     * @return INaviValue
     */
    public INaviValue deregisterNetworkObserver (
    		CIMObserverProperty observerInfo )
    {    	
        return(_naviObject.deregisterNetworkObserver(observerInfo));
    }
    public INaviInstanceName getInstanceName() {
        return _naviObject.getInstanceName();
    }
    
    /**
     * Refreshes every property. Use the overload below to refresh only the named ones.
     */
    public void refreshProperties() {
        _naviObject.refreshProperties();
    }
    
    public void refreshProperties(String[] inNames) {
        _naviObject.refreshProperties(inNames);
    }
}
