/*
 * Maps each accessor to a fixed property or child name on the wrapped value object. Scalars are
 * read through getPropertyByName and arrays through getChildAsArrayByName, both inherited from
 * BaseObject. StorageProcessor builds its typed lists and address checks on these raw values.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class StorageProcessorAuto extends BaseObject {

    public StorageProcessorAuto(PlainValueObject valueObj) {
        super(valueObj);
    }

    /* begin wrappers for system expression properties */

    public String Name() {
        return getPropertyByName("Name");
    }

    public String IPAddress()
    {
        return getPropertyByName("IPAddress");
    }

    public String SubnetMask()
    {
        return getPropertyByName("SubnetMask");
    }

    public String IPv6Address()
    {
        return getPropertyByName("IPv6Address");
    }

    public String IPv6Gateway()
    {
        return getPropertyByName("IPv6Gateway");
    }

    public String ID()
    {
        return getPropertyByName("ID");
    }

    public ArrayValueObject ModuleDevices()
    {
        return getChildAsArrayByName("ModuleDevices");
    }

    public ArrayValueObject Ports()
    {
        return getChildAsArrayByName("Ports");
    }

    public ArrayValueObject BackendBuses()
    {
        // Reads the child stored under the key BackEndBuss, which differs from the accessor's own
        // name.
        return getChildAsArrayByName("BackEndBuss");
    }

    /* end wrappers for system expression properties */
}
