/*
 * Chooses which partition wrapper class to build for a management object, based on its CIM class
 * name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *  A factory for wrappers of subsystem CIM class EV_Partition and its subclasses.
 */
public class JEV_PartitionFactory {
    public static JEV_Partition Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }
    public static JEV_Partition Create(INaviObject naviObject, boolean ignoreInstanceCache) {
        return Create(naviObject, ignoreInstanceCache, null);
    }
    public static JEV_Partition Create(INaviObject naviObject, String propertyNames[]) {
        return Create(naviObject, true, propertyNames);
    }
    /**
     * An exact EV_Partition class name yields the base wrapper. Any other name is offered in turn
     * to the memory, disk and RAID-group partition factories, and the first non-null result wins.
     * If none accepts it, null is returned. The overload taking only propertyNames forces
     * ignoreInstanceCache to true.
     */
    public static JEV_Partition Create(INaviObject naviObject, boolean ignoreInstanceCache, String propertyNames[]) {
		JEV_Partition rtnval = null;
        if(naviObject.getInstanceName().getClassName().equals("EV_Partition"))
            rtnval = new JEV_Partition(naviObject, ignoreInstanceCache, propertyNames);
        else {
        	if(rtnval == null) rtnval = JEV_MemoryPartitionFactory.Create(naviObject, ignoreInstanceCache, propertyNames);
        	if(rtnval == null) rtnval = JEV_DiskPartitionFactory.Create(naviObject, ignoreInstanceCache, propertyNames);
        	if(rtnval == null) rtnval = JEV_RAIDGroupPartitionFactory.Create(naviObject, ignoreInstanceCache, propertyNames);
        }
		return rtnval;
    }
}
