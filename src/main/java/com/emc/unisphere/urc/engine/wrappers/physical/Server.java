/*
 * Server wrapper; its HostID and HostName accessors are inherited from ServerAuto.
 */
package com.emc.unisphere.urc.engine.wrappers.physical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class Server extends ServerAuto {

    public Server(PlainValueObject obj) {
        super(obj);
    }
}
