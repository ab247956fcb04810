/*
 * Converts an SP port's string properties into typed values. LoggedIn and Defined go through
 * Boolean.valueOf, and InitiatorType goes through Integer.parseInt. The Port child is wrapped as a
 * PortRef.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

/**
 * SPPort wrapper
 */
public class SPPortAuto extends BaseObject {

    public SPPortAuto(PlainValueObject mainObj) {
        super(mainObj);
    }
    
    /**
     * Boolean.valueOf returns true only for the text "true" in any letter case. Any other text or
     * null gives false.
     */
    public boolean LoggedIn(){
        return Boolean.valueOf(getPropertyByName("LoggedIn"));
    }
    
    public boolean Defined(){
        return Boolean.valueOf(getPropertyByName("Defined"));
    }
    
    public String DeviceName(){
        return getPropertyByName("DeviceName");
    }
    
    /**
     * Integer.parseInt throws NumberFormatException on null or on non-integer text, and the
     * exception reaches getPortRefsByInitiatorType.
     */
    public int InitiatorType(){
        return Integer.parseInt(getPropertyByName("InitiatorType"));
    }
    
    /**
     * Returns null when the Port child lookup yields null.
     */
    public PortRef PortRef(){
        PlainValueObject pp = getChildAsObjectByName("Port");
        if(pp != null)
            return new PortRef(pp);
        else
            return null;
    }

}
