/*
 * Port wrapper; its WWN, ID and Type accessors are inherited from PortAuto.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class Port extends PortAuto {

    public Port(PlainValueObject obj) {
        super(obj);
    }
}
