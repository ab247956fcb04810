/*
 * Concrete SP port type that ConnectedHBA builds for each SPPorts element, inheriting all
 * accessors.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

/**
 * SPPort nested element
 */
public class SPPort  extends SPPortAuto{

    public SPPort(PlainValueObject mainObj) {
        super(mainObj);
    }
}
