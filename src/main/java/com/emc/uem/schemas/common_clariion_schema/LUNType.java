/*
 * Binds one LUN entry of a configuration capture to Java through JAXB field access: the
 * unmarshaller writes each child element straight into the field named for it, and the getters
 * only hand those values back. There are no setters, so an instance carries what the XML held and
 * nothing else. Each getter returns null when its element was missing from the input.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the LUNType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LUNType", propOrder = { "number", "name", "wwn", "raidType", "state", "currentOwner", "defaultOwner", "autoAssign", "autoTrespass", "readCacheEnabled", "writeCacheEnabled", "disks" })
public class LUNType {

    // With field access, JAXB matches elements by these annotation names and not by the getter
    // names, so renaming a getter leaves binding unchanged while changing a name here does not.
    @XmlElement(name = "Number")
    protected EMCUEMStringType number;
    @XmlElement(name = "Name")
    protected EMCUEMStringType name;
    @XmlElement(name = "WWN")
    protected EMCUEMStringType wwn;
    @XmlElement(name = "RAIDType")
    protected EMCUEMStringType raidType;
    @XmlElement(name = "State")
    protected EMCUEMStringType state;
    @XmlElement(name = "CurrentOwner")
    protected EMCUEMStringType currentOwner;
    @XmlElement(name = "DefaultOwner")
    protected EMCUEMStringType defaultOwner;
    @XmlElement(name = "AutoAssign")
    protected EMCUEMStringType autoAssign;
    @XmlElement(name = "AutoTrespass")
    protected EMCUEMStringType autoTrespass;
    @XmlElement(name = "ReadCacheEnabled")
    protected EMCUEMStringType readCacheEnabled;
    @XmlElement(name = "WriteCacheEnabled")
    protected EMCUEMStringType writeCacheEnabled;
    // Typed DisksReferenceType, distinct from the DisksType that PhysicalsType holds; null when
    // the LUN has no Disks element.
    @XmlElement(name = "Disks")
    protected DisksReferenceType disks;

    public EMCUEMStringType getNumber() {
        return number;
    }

    public EMCUEMStringType getName() {
        return name;
    }

    public EMCUEMStringType getWWN() {
        return wwn;
    }

    public EMCUEMStringType getRAIDType() {
        return raidType;
    }

    public EMCUEMStringType getState() {
        return state;
    }

    public EMCUEMStringType getCurrentOwner() {
        return currentOwner;
    }

    public EMCUEMStringType getDefaultOwner() {
        return defaultOwner;
    }

    public EMCUEMStringType getAutoAssign() {
        return autoAssign;
    }

    public EMCUEMStringType getAutoTrespass() {
        return autoTrespass;
    }

    public EMCUEMStringType getReadCacheEnabled() {
        return readCacheEnabled;
    }

    public EMCUEMStringType getWriteCacheEnabled() {
        return writeCacheEnabled;
    }

    public DisksReferenceType getDisks() {
        return disks;
    }
}
