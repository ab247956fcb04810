/*
 * Reads a backend bus record's Bus and State properties by name from the wrapped value object and
 * parses each as an int on every call.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

public class BackendBusAuto extends BaseObject 
{

    public BackendBusAuto(PlainValueObject obj) 
    {
        super(obj);
    }

    //Accessors for available properties.

    public int Bus()
    {
        return Integer.parseInt(getPropertyByName("Bus"));
    }


    public int State()
    {
        return Integer.parseInt(getPropertyByName("State"));
    }


}
