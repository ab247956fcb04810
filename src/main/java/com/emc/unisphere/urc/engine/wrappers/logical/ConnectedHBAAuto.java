/*
 * Reads a connected HBA record's WWN and HostName properties and its AttachedSystems and SPPorts
 * child arrays by name through BaseObject. ConnectedHBA builds its typed lists on top of these raw
 * arrays.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

/**
 * Wrapper for ConnectedHBA element
 */
public class ConnectedHBAAuto  extends BaseObject{
    
    public ConnectedHBAAuto (PlainValueObject mainObj){
       super(mainObj);
    }
    
    public String WWN(){
        return getPropertyByName("WWN");
    }
      
    public String HostName() {
       return getPropertyByName("HostName");
    }
    
    public ArrayValueObject AttachedSystems(){
        return getChildAsArrayByName("AttachedSystems");
    }
    
    public ArrayValueObject SPPorts(){
        return getChildAsArrayByName("SPPorts");
    }
}
