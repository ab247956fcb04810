/*
 * Concrete memory partition wrapper. It declares nothing new and forwards each constructor to
 * JEV_MemoryPartitionAuto, from which it inherits the location and update calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_MemoryPartition extends JEV_MemoryPartitionAuto{
    public JEV_MemoryPartition(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_MemoryPartition(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_MemoryPartition(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_MemoryPartition(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }


}
