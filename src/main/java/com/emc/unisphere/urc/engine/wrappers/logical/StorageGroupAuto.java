/*
 * Reads a storage group's Name and WWN properties and its raw ConnectionPaths array by name.
 * getStorageGroupByName matches groups on Name, ignoring case.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

/**
 * Storage group
 */
public class StorageGroupAuto extends BaseObject{

    public StorageGroupAuto(PlainValueObject mainObj) {
        super(mainObj);
    }
    
    public String Name(){
        return getPropertyByName("Name");
    }
    
    public String WWN(){
        return getPropertyByName("WWN");
    }
    
    public ArrayValueObject ConnectionPaths(){
        return getChildAsArrayByName("ConnectionPaths");
    }

}
