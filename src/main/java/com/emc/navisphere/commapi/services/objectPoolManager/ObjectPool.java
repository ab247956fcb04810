/*
 * Caches INaviObject instances in one map keyed by the instance name's string form, so every
 * caller adding or looking up the same name shares one object whose data is updated in place. The
 * service container calls startup, which builds the map (soft, hard or weak, chosen by a runtime
 * property), wraps it in a synchronized map and registers the pool for login changes; shutDown
 * empties it and deregisters. Four event classes are kept out by _isValidPoolObject. A logout
 * empties the pool, and refreshProperties re-reads cached objects of one CIMOM cluster and can
 * post an indication with the changes.
 */
package com.emc.navisphere.commapi.services.objectPoolManager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.Indication;
import com.emc.navisphere.commapi.services.indicationManager.IndicationQueueProcessor;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.gui.core.utilities.SoftReferenceHashMap;
import com.emc.navisphere.gui.core.utilities.WeakReferenceHashMap;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ObjectPool implements INaviSecurityListener, IFxService
//============================
{
  /**
   * Maps instance-name strings to cached objects. It is null until startup runs, so any method
   * that touches it needs startup to have been called first.
   */
  private Map _table = null;

  /**
   * Reads the runtime property "ObjectPool", which defaults to "soft". "hard" gives a plain
   * HashMap, "weak" gives a WeakReferenceHashMap, and any other value falls back to the soft map.
   * Each map starts with capacity 100. Being protected, it can be overridden; startup wraps
   * whatever it returns in a synchronized map.
   */
  protected Map getMap()
	{
		// Default to soft ref
		Map hashMap = null;
		String soft = "soft";
		String ret = JNfxRunEnvironment.getRuntimeProperty(
			"ObjectPool",
			soft);

		if (ret.equals(soft))
		{
			hashMap = new SoftReferenceHashMap(100);
		}
		else if (ret.equals("hard"))
			hashMap = new HashMap(100);
		else if (ret.equals("weak"))
			hashMap = new WeakReferenceHashMap(100);
		else
			hashMap = new SoftReferenceHashMap(100);

		return hashMap;
	}

  /**
   * Looks up the pool in the service registry under "JNfxObjectPool", the same name getName
   * reports. When no such service is registered it logs an error and still returns null, so
   * callers must check the result.
   */
  public static ObjectPool getInstance()
  //-----------------------------
  {
      ObjectPool instance = (ObjectPool)FxServiceFactory.getService("JNfxObjectPool");
      
      if (instance == null){
          FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.services.objectPoolManager.JNfxObjectPool").log(FxCoreLevel.ERROR, 
          "Object Pool instance is null, not able to get the ObjectPool instance in getInstance() method");
      }
      return instance;
  }

	public INaviObject addObject(INaviObject naviObject)
	//-----------------------------
	{
		// Delegates with bPostIndication set to true.
		return addObject(naviObject,true);
	}

	/**
	 * Returns the object callers should keep. If an entry with the same instance-name string
	 * exists, that cached object is updated from the argument and returned, and the argument is
	 * not stored. For example, adding A and then B with equal names leaves A in the pool holding
	 * B's data and returns A. Synchronized, so two concurrent calls of this method cannot both
	 * insert the same name.
	 */
	public synchronized INaviObject addObject(INaviObject naviObject, boolean bPostIndication)
	//-----------------------------
	{
		INaviObject cachedObject = null;
		String key = null;

		if(naviObject == null)
		{
			return naviObject;
		}
		try{
			// Excluded event classes are handed back as given and never cached. If reading the
			// class name throws, the error is only logged and the object still goes through the
			// cache path below.
			if(_isValidPoolObject(naviObject.getInstanceName().getClassName()) == false)
			{
				return naviObject;
			}
		}catch(Exception e)
		{
			JNfxLog.DEBUG("Invalid Instance name. ","ObjectPool.addObject()");
		}
		try
		{
			key = naviObject.getInstanceName().toString();
			// A failed lookup leaves cachedObject null, so the object is then inserted as new.
			cachedObject = (INaviObject) _table.get(key);
		}catch(Exception e){JNfxLog.DEBUG("Cache lookup failed.","ObjectPool.addObject()");}

		if (cachedObject != null)
		{
			cachedObject.update(naviObject);
			return cachedObject;
		}
		else
		{
			_table.put(naviObject.getInstanceName().toString(), naviObject);
		}
		return naviObject;
	}

	/**
	 * Returns whatever is cached under the name's string key, or null when nothing is cached, the
	 * name is null, or reading the name throws. It never creates an entry.
	 */
	public INaviObject getObject(INaviInstanceName name)
	//-----------------------------
	{
		INaviObject cachedObject = null;
		INaviObject naviObject = null;
		String key = null;
		String className = null;
		if (name != null)
		{
			try{
			 className = name.getClassName();

			try
			{
				key = name.toString();
				cachedObject = (INaviObject) _table.get(key);
			}catch(Exception e){JNfxLog.DEBUG("Cache lookup failed.","ObjectPool.addObject()");}
			
			if(_isValidPoolObject(className) == false)
			{
				return cachedObject;
			}
		
			naviObject = cachedObject;
			return cachedObject;
			}catch(Exception e) {
				JNfxLog.DEBUG("Invalid Instance name. ","ObjectPool.addObject()");
				return cachedObject;
			}
		}
		return naviObject;
	}

	/**
	 * Returns the cached object, or when none exists, a new CIMObject with an empty property array
	 * passed through addObject. The name must be a CIMInstanceName because of the cast. Only a
	 * null name yields null.
	 */
	public INaviObject getOrCreateObject(INaviInstanceName name)
	//-----------------------------
	{
		INaviObject cachedObject = null;
		
		if (name != null)
		{
			cachedObject = getObject(name);
			if(cachedObject == null)
			{
			    // just create it and add it to the pool
			    // we just add it here and the front end
			    // will take care of the refresh.
			    cachedObject = addObject(new CIMObject((CIMInstanceName)name,new Property[0]));
			}
	    }
		return cachedObject;
	}
	
	/**
	 * Builds or updates a CIMObject from a name and properties. Both the lookup and the insert use
	 * the instance-name string lowercased as the key. Excluded event classes get a new uncached
	 * CIMObject. A cache hit is updated with the new properties and returned. Otherwise the new
	 * object is cached. The casts need a CIMInstanceName and a Property[] at run time.
	 */
	public INaviObject addObject(INaviInstanceName name, INaviProperty[] propertys)
	//-----------------------------
	{
		CIMObject cachedObject = null;
		String key = null;

		if (name == null)
		return null;
		try{
			if(_isValidPoolObject(name.getClassName()) == false)
			{
				return new CIMObject((CIMInstanceName)name, (Property[])propertys);
			}
		}catch(Exception e){
			JNfxLog.DEBUG("Invalid Instance name. ","ObjectPool.addObject()");
		}
		try
		{
			key = name.toString().toLowerCase();
			cachedObject = (CIMObject) _table.get(key);
		}catch(Exception e){JNfxLog.DEBUG("Cache lookup failed.","ObjectPool.addObject()");}

		if (cachedObject != null)
		{
			cachedObject.update((Property[])propertys);
			return cachedObject;
		}

		cachedObject = new CIMObject((CIMInstanceName)name, (Property[])propertys);

		_table.put(
			cachedObject.getInstanceName().toString().toLowerCase(),
			cachedObject);

		return cachedObject;
	}

	/**
	 * Delegates with bRemoveObject true, so the entry really is removed.
	 */
	public INaviObject removeObject(INaviObject naviObject)
	//-----------------------------
	{
		return removeObject(naviObject,true);
	}

	/**
	 * With bRemoveObject true, the entry under the object's instance-name string is removed and
	 * the removed value returned. With false, the pool is only read and the cached value returned.
	 * Either way the result is null when nothing is stored under that key; errors are logged and
	 * also give null.
	 */
	public INaviObject removeObject(INaviObject naviObject, boolean bRemoveObject)
	//-----------------------------
	{
		String key = null;
		
		if (naviObject == null)
		{
			return naviObject;
		}
		INaviObject cachedObject = null;
		if (bRemoveObject == true)
		{
			try
			{
				cachedObject = (INaviObject) _table.remove(naviObject.getInstanceName().toString());
			}catch(Exception e) {
				JNfxLog.DEBUG("Error removing object", this.getClass().toString());
			}
		}
		else
		{
			try
			{
				key = naviObject.getInstanceName().toString();
				cachedObject = (INaviObject) _table.get(key);
			}catch(Exception e)
			{
				JNfxLog.DEBUG("Cache lookup failed.", this.getClass().toString());
			}
		}

		return cachedObject;
	}

	/**
	 * Re-reads every cached object whose instance name belongs to cimomCluster. Iterating a view
	 * of a synchronized map requires holding the map's own lock, hence the synchronized block. A
	 * failure on one object is caught inside the loop, so the remaining objects are still
	 * refreshed.
	 */
	public void refreshProperties(ICimomCluster cimomCluster, boolean isRequestorSelf)
    //-----------------------------
    {
        // Only refresh the object for this cimomcluster.
        Collection values = _table.values();
        synchronized (_table)
        {
            Iterator iterator = values.iterator();
            while (iterator.hasNext() == true)
            {
                try
                {
                    INaviObject naviObject = (INaviObject) iterator.next();

                    if(naviObject.getInstanceName().getCimomCluster().equals(cimomCluster))
                    {
                        refreshProperties(naviObject, isRequestorSelf);
                    }
                }
                catch (Exception e)
                {
                    int i = 0;
                }
            }
        }
    }

	public void refreshProperties(INaviObject naviObject, boolean bRequestorSelf)
    //------------------------------------------------------------------
    {
        // refreshProperties2 returns the changes found, or null when there are none.
        String []changes = naviObject.refreshProperties2();
		// An Indication carrying the changes is posted only when this side asked for the refresh
		// and something changed, and only if the indication queue service exists.
		if (bRequestorSelf && null != changes)
		{
			Indication cond = new Indication(naviObject.getInstanceName(),
					naviObject, 1,changes,
					null, null, false, false);
			IndicationQueueProcessor indicationService = IndicationQueueProcessor.getInstance();
			if(indicationService != null) {
			    indicationService.postIndication(cond);
			}
		}
	}

	/**
	 * True when any object is cached under the argument's instance-name string; that object need
	 * not be the same instance as the argument.
	 */
	public boolean isInPool(INaviObject naviObject)
    //-----------------------------
	{
		if (naviObject == null)
			return false;
			
		INaviObject found = (INaviObject) _table.get(naviObject.getInstanceName().toString());

		if (found != null)
			return true;
		else
			return false;
	}

	/**
	 * Produces "Object Pool Size [n]" followed directly by one "className[instanceName]" line per
	 * entry. For one cached EV_LU object the text is "Object Pool Size [1]EV_LU[...]" and a
	 * newline. The loop holds the map lock for the same reason as refreshProperties.
	 */
	public String toString()
	//----------------
	{
		StringBuffer rc = new StringBuffer("Object Pool Size [");
		rc.append(_table.size()).append("]");

		StringBuffer buffer = new StringBuffer("");
		Collection values = _table.values();
		synchronized (_table)
		{
			for (Iterator iterator = values.iterator(); iterator.hasNext();)
			{
				INaviObject naviObject = (INaviObject) iterator.next();
				buffer.append(naviObject.getInstanceName().getClassName()).append("[").append(naviObject.getInstanceName().toString()).append("]").append("\n");
			}
		}
		rc.append(buffer);
		buffer = null;
		return rc.toString();
	}

    public void roleChanged(INaviRole naviRole) {
    }
    
    /**
     * A logout drops every cached object; a login leaves the pool as it is.
     */
    public void loginChanged(boolean isLoggedIn, int loginEvent) {
        if(isLoggedIn == false) {
            _table.clear();
        }
    }
    /**
     * Subscribes the pool so loginChanged gets called. Nothing is registered when the security
     * information service is absent.
     */
    private void _registerSecurityListener()
    //------------------------
    {
        NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
        if(secInfo != null) {
            secInfo.addListener(this, 50, 100);                            
        }        
    }
    
    private void _deregisterSecurityListener()
    //------------------------
    {
        NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
        if(secInfo != null) {
            secInfo.removeListener(this);                            
        }        
    }
    
/**
 * Compares ignoring case, so EM_Event, EV_ERROR, EV_HasExtendedInfo and EV_MultiERROR in any
 * letter case give false and every other name gives true. A null classname throws, and each caller
 * catches that.
 */
private boolean _isValidPoolObject(String classname)
    //------------------------
    {
		if(classname.compareToIgnoreCase("EM_Event") == 0 || classname.compareToIgnoreCase("EV_ERROR") == 0 ||
		classname.compareToIgnoreCase("EV_HasExtendedInfo") == 0 ||classname.compareToIgnoreCase("EV_MultiERROR") == 0)
		{
			return false;
		}
		return true;
	}
    
    /****************************************************
    *  IFxService Implementation	                        *
    ****************************************************/
    
    
    public String getName() {
        return "JNfxObjectPool";
    }
    
    /**
     * Empties the pool before it stops listening for login changes.
     */
    public void shutDown() {
		this._table.clear();
        _deregisterSecurityListener();
    }

	/**
	 * Must run before any pool operation. It creates the map and wraps it so that each single map
	 * call is synchronized, then registers for login changes.
	 */
	public void startup(IFxServiceManager sm, Map<String, String> props)
	{
		_table = java.util.Collections.synchronizedMap(getMap());
        _registerSecurityListener();    
    }	
}
