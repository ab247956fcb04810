/*
 * Module device wrapper that adds an empty-slot check.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class ModuleDevice extends ModuleDeviceAuto {

    public ModuleDevice(PlainValueObject obj) {
        super(obj);
    }
    public boolean isEmptySlot(){
        // Matches "Empty" in any case; a null State gives false.
        return "Empty".equalsIgnoreCase(State());
    }
}
