/*
 * Reads the WWN property of a port reference. SPPortAuto and ConnectionPathAuto each create
 * PortRef objects from a Port child.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

public class PortRefAuto extends BaseObject{

    public PortRefAuto(PlainValueObject mainObj){
        super(mainObj);
    }
    
    public String WWN(){
        return getPropertyByName("WWN");
    }
}
