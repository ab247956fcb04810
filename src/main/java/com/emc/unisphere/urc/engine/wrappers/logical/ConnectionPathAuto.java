/*
 * Exposes the two ends of a connection path. The ConnectedHBA child is wrapped as a
 * ConnectedHBARef and the Port child as a PortRef.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

/**
 * Path 
 */
public class ConnectionPathAuto extends BaseObject {

    public ConnectionPathAuto(PlainValueObject mainObj) {
        super(mainObj);
    }
    
    /**
     * Returns null instead of a wrapper when the child lookup yields null, so callers must
     * null-check the result.
     */
    public ConnectedHBARef ConnectedHBARef(){
        PlainValueObject hba = getChildAsObjectByName("ConnectedHBA");
        if(hba != null)
            return new ConnectedHBARef(hba);
        else
            return null;
    }
    
    public PortRef  PortRef(){
        PlainValueObject port = getChildAsObjectByName("Port");
        if(port != null)
            return new PortRef(port);
        else
            return null;
    }
}
