/*
 * Concrete path type that StorageGroup builds for each ConnectionPaths element, with every
 * accessor inherited.
 */
package com.emc.unisphere.urc.engine.wrappers.logical;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

/**
 * Path 
 */
public class ConnectionPath extends ConnectionPathAuto {

    public ConnectionPath(PlainValueObject mainObj) {
        super(mainObj);
    }

}
