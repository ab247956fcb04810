/*
 * Typed wrapper for a backend bus record; all of its accessors come from BackendBusAuto.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class BackendBus extends BackendBusAuto {

    public BackendBus(PlainValueObject obj) {
        super(obj);
    }
}
