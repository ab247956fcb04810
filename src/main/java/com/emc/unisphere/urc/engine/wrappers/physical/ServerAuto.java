/*
 * Reads a server record's HostID and HostName by name from the wrapped value object and returns
 * both as unparsed strings on every call.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

public class ServerAuto extends BaseObject 
{

    public ServerAuto(PlainValueObject obj) {
        super(obj);
    }

    //Accessors for available properties.

    public String HostID()
    {
        return getPropertyByName("HostID");
    }


    public String HostName()
    {
        return getPropertyByName("HostName");
    }


}
