/*
 * Turns a storage group's ConnectionPaths child array into ConnectionPath wrappers. The list is
 * built anew on each call, and elements that are not PlainValueObject are dropped.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage group
 */
public class StorageGroup extends StorageGroupAuto{

    public StorageGroup(PlainValueObject mainObj) {
        super(mainObj);
    }
    
    public List<ConnectionPath> getConnectionPaths(){
        List<ConnectionPath> paths = new ArrayList<ConnectionPath>();
        
        ArrayValueObject arr = ConnectionPaths();
        
        // A null ConnectionPaths array gives an empty list, so callers can iterate the result
        // without a null check.
        if(arr == null)
            return paths;
        int len = arr.getLength();
        
        for(int i = 0; i < len; i++ ){
            IValueObject iv = arr.getValueAt(i);
            if(iv instanceof PlainValueObject){
                ConnectionPath p = new ConnectionPath((PlainValueObject)iv);
                paths.add(p);
            }
        }
        
        return paths;
    }

}
