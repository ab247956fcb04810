/*
 * JAXB binding for one storage processor: its ID, network name, memory figures and cache states,
 * bound field by field in propOrder sequence and exposed through getters that return the fields
 * unchanged.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the StorageProcessorType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageProcessorType", propOrder = { "id", "networkName", "freeMemory", "raid3Memory", "readCacheState", "writeCacheState", "writeCacheMirrored" })
public class StorageProcessorType {

    @XmlElement(name = "ID")
    protected ClarStringType id;
    @XmlElement(name = "NetworkName")
    protected ClarStringType networkName;
    // Memory figures are bound as text wrappers, not numbers, so any arithmetic needs the caller
    // to parse them first.
    @XmlElement(name = "FreeMemory")
    protected ClarStringType freeMemory;
    @XmlElement(name = "RAID3Memory")
    protected ClarStringType raid3Memory;
    // The three cache values are also text, so the states and the mirrored flag are compared as
    // strings.
    @XmlElement(name = "ReadCacheState")
    protected ClarStringType readCacheState;
    @XmlElement(name = "WriteCacheState")
    protected ClarStringType writeCacheState;
    @XmlElement(name = "WriteCacheMirrored")
    protected ClarStringType writeCacheMirrored;

    // Every getter returns null when its element was missing from the input XML.
    public ClarStringType getID() {
        return id;
    }

    public ClarStringType getNetworkName() {
        return networkName;
    }

    public ClarStringType getFreeMemory() {
        return freeMemory;
    }

    public ClarStringType getRAID3Memory() {
        return raid3Memory;
    }

    public ClarStringType getReadCacheState() {
        return readCacheState;
    }

    public ClarStringType getWriteCacheState() {
        return writeCacheState;
    }

    public ClarStringType getWriteCacheMirrored() {
        return writeCacheMirrored;
    }
}
