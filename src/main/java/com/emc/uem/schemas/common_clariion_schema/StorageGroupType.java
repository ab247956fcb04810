/*
 * Binds one storage group, its name and connection paths, through JAXB field access.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the StorageGroupType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageGroupType", propOrder = { "name", "connectionPaths" })
public class StorageGroupType {

    @XmlElement(name = "Name")
    protected EMCUEMStringType name;
    // Connection paths have no getter; getName is the only accessor, and this list wrapper is
    // reachable through package or subclass access.
    @XmlElement(name = "ConnectionPaths")
    protected SGConnectionPathsType connectionPaths;

    public EMCUEMStringType getName() {
        return name;
    }
}
