/*
 * Gives the HBA reference inside a connection path its own type. It inherits the WWN accessor and
 * adds nothing.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

/**
 * ConnectedHBA element
 */
public class ConnectedHBARef  extends ConnectedHBARefAuto{

    public ConnectedHBARef(PlainValueObject mainObj) {
        super(mainObj);
    }
}
