/*
 * Binds one storage processor entry through JAXB field access, holding its identity, memory
 * figures and cache settings. There are no setters; each getter returns what the unmarshaller
 * stored, or null when that element was missing.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the StorageProcessorType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageProcessorType", propOrder = { "id", "networkName", "memory", "freeMemory", "raid3Memory", "isSPCacheFeaturePresent", "readCacheState", "writeCacheState", "writeCacheMirrored" })
public class StorageProcessorType {

    @XmlElement(name = "ID")
    protected EMCUEMStringType id;
    @XmlElement(name = "NetworkName")
    protected EMCUEMStringType networkName;
    // Memory, FreeMemory and RAID3Memory are text, so comparing or subtracting them needs a parse
    // first.
    @XmlElement(name = "Memory")
    protected EMCUEMStringType memory;
    @XmlElement(name = "FreeMemory")
    protected EMCUEMStringType freeMemory;
    @XmlElement(name = "RAID3Memory")
    protected EMCUEMStringType raid3Memory;
    // The only field of this type bound to a boolean wrapper; the cache states and
    // WriteCacheMirrored stay text.
    @XmlElement(name = "IsSPCacheFeaturePresent")
    protected EMCUEMBoolean isSPCacheFeaturePresent;
    @XmlElement(name = "ReadCacheState")
    protected EMCUEMStringType readCacheState;
    @XmlElement(name = "WriteCacheState")
    protected EMCUEMStringType writeCacheState;
    @XmlElement(name = "WriteCacheMirrored")
    protected EMCUEMStringType writeCacheMirrored;

    public EMCUEMStringType getID() {
        return id;
    }

    public EMCUEMStringType getNetworkName() {
        return networkName;
    }

    public EMCUEMStringType getMemory() {
        return memory;
    }

    public EMCUEMStringType getFreeMemory() {
        return freeMemory;
    }

    public EMCUEMStringType getRAID3Memory() {
        return raid3Memory;
    }

    // Named with the Is prefix of its element, so getIsSPCacheFeaturePresent rather than
    // isSPCacheFeaturePresent; JAXB ignores the getter either way under field access.
    public EMCUEMBoolean getIsSPCacheFeaturePresent() {
        return isSPCacheFeaturePresent;
    }

    public EMCUEMStringType getReadCacheState() {
        return readCacheState;
    }

    public EMCUEMStringType getWriteCacheState() {
        return writeCacheState;
    }

    public EMCUEMStringType getWriteCacheMirrored() {
        return writeCacheMirrored;
    }
}
