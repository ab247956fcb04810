/*
 * Builds the wrapper for a memory partition object, choosing by class name. An exact
 * EV_MemoryPartition match gives a JEV_MemoryPartition, and any other name is offered in turn to
 * other partition factories.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_MemoryPartitionFactory {

    public static JEV_MemoryPartition Create(INaviObject naviObject){
        return Create(naviObject,false,null);
    }

    public static JEV_MemoryPartition Create(INaviObject naviObject,boolean loadProperties){
        return Create(naviObject,loadProperties,null);
    }

    public static JEV_MemoryPartition Create(INaviObject naviObject,String ckeys[]){
        return Create(naviObject,true,ckeys);
    }


    public static JEV_MemoryPartition Create(INaviObject naviObject, boolean loadProperties,String ckeys[]){
        JEV_MemoryPartition NewObject = null;
        String className = naviObject.getInstanceName().getClassName();
        // For any other class name, the R3Partition, ReadCache and WriteCache factories are tried
        // in that order, and the first non-null result is returned. If all of them decline, the
        // result is null. Their results must be JEV_MemoryPartition subtypes to be assignable
        // here.
        if(className.equals("EV_MemoryPartition"))
            NewObject = new JEV_MemoryPartition(naviObject,loadProperties,ckeys);
        else {
            if (NewObject == null)NewObject = JEV_R3PartitionFactory.Create(naviObject,loadProperties,ckeys);
            if (NewObject == null)NewObject = JEV_ReadCacheFactory.Create(naviObject,loadProperties,ckeys);
            if (NewObject == null)NewObject = JEV_WriteCacheFactory.Create(naviObject,loadProperties,ckeys);

        }


        return NewObject;
    }
}
