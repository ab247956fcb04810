/*
 * Maps one LUN: number, name, WWN, RAID type, state, current and default owner, auto-assign and
 * auto-trespass values, read and write cache flags, and a DisksReferenceType naming its disks.
 * Every scalar field is a ClarStringType, so numbers and flags arrive as text. LUNsType collects
 * these objects, while LUNsReferenceType refers to LUNs through WWNBasedReferenceType entries
 * instead.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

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

    // Number is text here, unlike MLUType's Number, which is a ClarUnsignedInt; code that handles
    // both must convert one of them.
    @XmlElement(name = "Number")
    protected ClarStringType number;
    @XmlElement(name = "Name")
    protected ClarStringType name;
    @XmlElement(name = "WWN")
    protected ClarStringType wwn;
    @XmlElement(name = "RAIDType")
    protected ClarStringType raidType;
    @XmlElement(name = "State")
    protected ClarStringType state;
    @XmlElement(name = "CurrentOwner")
    protected ClarStringType currentOwner;
    @XmlElement(name = "DefaultOwner")
    protected ClarStringType defaultOwner;
    @XmlElement(name = "AutoAssign")
    protected ClarStringType autoAssign;
    @XmlElement(name = "AutoTrespass")
    protected ClarStringType autoTrespass;
    // The cache flags are strings, not ClarBoolean, so a caller must interpret their text itself.
    @XmlElement(name = "ReadCacheEnabled")
    protected ClarStringType readCacheEnabled;
    @XmlElement(name = "WriteCacheEnabled")
    protected ClarStringType writeCacheEnabled;
    @XmlElement(name = "Disks")
    protected DisksReferenceType disks;

    public ClarStringType getNumber() {
        return number;
    }

    public ClarStringType getName() {
        return name;
    }

    public ClarStringType getWWN() {
        return wwn;
    }

    public ClarStringType getRAIDType() {
        return raidType;
    }

    public ClarStringType getState() {
        return state;
    }

    public ClarStringType getCurrentOwner() {
        return currentOwner;
    }

    public ClarStringType getDefaultOwner() {
        return defaultOwner;
    }

    public ClarStringType getAutoAssign() {
        return autoAssign;
    }

    public ClarStringType getAutoTrespass() {
        return autoTrespass;
    }

    public ClarStringType getReadCacheEnabled() {
        return readCacheEnabled;
    }

    public ClarStringType getWriteCacheEnabled() {
        return writeCacheEnabled;
    }

    // Returns the holder, not the list. When Disks is present, its getDisk creates an empty list
    // if none was unmarshalled, but this getter itself returns null when Disks was absent.
    public DisksReferenceType getDisks() {
        return disks;
    }
}
