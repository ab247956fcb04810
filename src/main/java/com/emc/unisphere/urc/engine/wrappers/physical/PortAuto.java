/*
 * Reads a port record's WWN as raw text and its ID and Type as ints, parsing them from the wrapped
 * value object on every call.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

public class PortAuto extends BaseObject 
{


    public PortAuto(PlainValueObject obj) {
        super(obj);
    }

    //Accessors for available properties.

    public String WWN()
    {
        return getPropertyByName("WWN");
    }


    public int ID()
    {
        return Integer.parseInt(getPropertyByName("ID"));
    }


    public int Type()
    {
        return Integer.parseInt(getPropertyByName("Type"));
    }


}
