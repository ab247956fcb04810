/*
 * Reads a module device record's properties by name from the wrapped value object on every call.
 * The ids and TransportType are parsed as ints, so non-numeric text throws NumberFormatException,
 * while State, SlotIDString and SLICType come back as raw strings.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.BaseObject;

public class ModuleDeviceAuto extends BaseObject 
{

    public ModuleDeviceAuto(PlainValueObject obj) 
    {
        super(obj);
    }

    //Accessors for available properties.

    public int DeviceSuffix()
    {
        return Integer.parseInt(getPropertyByName("DeviceSuffix"));
    }


    public int BusID()
    {
        return Integer.parseInt(getPropertyByName("BusID"));
    }


    public int SPID()
    {
        return Integer.parseInt(getPropertyByName("SPID"));
    }


    public int SlotID()
    {
        return Integer.parseInt(getPropertyByName("SlotID"));
    }


    public int TransportType()
    {
        return Integer.parseInt(getPropertyByName("TransportType"));
    }


    public String State()
    {
        // Left unparsed because ModuleDevice compares it against the text "Empty".
        return getPropertyByName("State");
    }

    public String SlotIDString()
    {
        return getPropertyByName("SlotIDString");
    }

    public String SLICType()
    {
        return getPropertyByName("SLICType");
    }
}
