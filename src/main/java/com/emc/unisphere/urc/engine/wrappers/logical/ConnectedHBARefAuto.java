/*
 * Reads the WWN property of an HBA reference. ConnectionPathAuto creates the concrete
 * ConnectedHBARef from a path's ConnectedHBA child.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

/**
 * Wrapper for ConnectedHBA element
 */
public class ConnectedHBARefAuto  extends BaseObject{
    
    public ConnectedHBARefAuto (PlainValueObject mainObj){
        super(mainObj);
    }
            
    public String WWN(){
        return getPropertyByName("WWN");
    }
     
}
