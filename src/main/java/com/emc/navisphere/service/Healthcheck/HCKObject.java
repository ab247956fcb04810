/*
 * Generic object bound to a configuration and an XML file; HCKObjectConstructor builds one for
 * each single XML file, and all of its behavior comes from GenericObject.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;

import java.io.File;

public class HCKObject extends GenericObject {
    public HCKObject(Object config, File xmlFile)
    {
        super(config, xmlFile);
    }
}
