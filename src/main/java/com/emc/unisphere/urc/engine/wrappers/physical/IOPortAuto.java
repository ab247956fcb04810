/*
 * Exposes an I/O port record's properties from the wrapped value object and parses them again on
 * every call. Numeric fields go through Integer.parseInt, which throws NumberFormatException on
 * text that is not a decimal integer, and IsPersisted goes through Boolean.parseBoolean.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

public class IOPortAuto extends BaseObject 
{

    public IOPortAuto(PlainValueObject obj) 
    {
        super(obj);
    }

    public int IOModuleSuffix()
    {
        return Integer.parseInt(getPropertyByName("IOModuleSuffix"));
    }


    public int PhysicalPortID()
    {
        return Integer.parseInt(getPropertyByName("PhysicalPortID"));
    }


    public int SPID()
    {
        return Integer.parseInt(getPropertyByName("SPID"));
    }


    public int State()
    {
        return Integer.parseInt(getPropertyByName("State"));
    }


    public int PortUsage()
    {
        return Integer.parseInt(getPropertyByName("PortUsage"));
    }


    public boolean IsPersisted()
    {
        // parseBoolean gives true only for "true" in any letter case; any other text, including
        // null, gives false.
        return Boolean.parseBoolean(getPropertyByName("IsPersisted"));
    }


    public int LogicalPortID()
    {
        return Integer.parseInt(getPropertyByName("LogicalPortID"));
    }


    public int PortRole()
    {
        return Integer.parseInt(getPropertyByName("PortRole"));
    }


    public int TransportType()
    {
        return Integer.parseInt(getPropertyByName("TransportType"));
    }


}
