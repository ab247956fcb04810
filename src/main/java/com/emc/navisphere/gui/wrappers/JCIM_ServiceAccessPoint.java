package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *  Wrapper for CIM objects of the class CIM_ServiceAccessPoint.
 */
public class JCIM_ServiceAccessPoint extends JCIM_ServiceAccessPointAuto {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JCIM_ServiceAccessPoint(INaviObject naviObject) {
      // This class adds no state or checks; the object is handed unchanged to the generated
      // superclass.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JCIM_ServiceAccessPoint(INaviObject naviObject, 
                                 boolean useLocalCache) {
      // The cache flag is forwarded as given; nothing in this class reads it.
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JCIM_ServiceAccessPoint(INaviObject naviObject,
                                 String[] propertyList) {
        // The property list is passed straight through, neither checked nor altered here.
        super(naviObject, propertyList);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     *  @param propertyList the list of properties passed on to the superclass.
     */
     public JCIM_ServiceAccessPoint(INaviObject naviObject, 
                                 boolean useLocalCache, 
                                 String[] propertyList) {
      // Each shorter constructor calls its own superclass constructor rather than filling in
      // defaults here.
      super(naviObject, useLocalCache, propertyList);
    }
}
