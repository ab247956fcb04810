/*
 * Server reference wrapper; its HostID and HostName accessors come from ServerRefAuto.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class ServerRef extends ServerRefAuto {

    public ServerRef(PlainValueObject obj) {
        super(obj);
    }
}
