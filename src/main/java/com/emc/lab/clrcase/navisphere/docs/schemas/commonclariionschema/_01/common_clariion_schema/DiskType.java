/*
 * Maps one physical disk entry: bus, enclosure, slot and bank values, DiskState, DeviceState and
 * Replacing status text, and four counters of hard and soft read and write errors. Every field is
 * a ClarStringType, so even the counters arrive as text that callers must parse. JAXB fills the
 * fields directly, and each getter returns the wrapper as stored, null when its element was
 * absent.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DiskType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiskType", propOrder = { "bus", "enclosure", "slot", "bank", "diskState", "deviceState", "replacing", "hardReadErrors", "hardWriteErrors", "softReadErrors", "softWriteErrors" })
public class DiskType {

    // Bus, Enclosure, Slot and Bank are kept as text, so leading zeros or non-numeric labels pass
    // through unchanged.
    @XmlElement(name = "Bus")
    protected ClarStringType bus;
    @XmlElement(name = "Enclosure")
    protected ClarStringType enclosure;
    @XmlElement(name = "Slot")
    protected ClarStringType slot;
    @XmlElement(name = "Bank")
    protected ClarStringType bank;
    @XmlElement(name = "DiskState")
    protected ClarStringType diskState;
    @XmlElement(name = "DeviceState")
    protected ClarStringType deviceState;
    @XmlElement(name = "Replacing")
    protected ClarStringType replacing;
    // The four error counters are strings; parse them with Long.parseLong or similar, which throws
    // NumberFormatException on empty or non-numeric text.
    @XmlElement(name = "HardReadErrors")
    protected ClarStringType hardReadErrors;
    @XmlElement(name = "HardWriteErrors")
    protected ClarStringType hardWriteErrors;
    @XmlElement(name = "SoftReadErrors")
    protected ClarStringType softReadErrors;
    @XmlElement(name = "SoftWriteErrors")
    protected ClarStringType softWriteErrors;

    public ClarStringType getBus() {
        return bus;
    }

    public ClarStringType getEnclosure() {
        return enclosure;
    }

    public ClarStringType getSlot() {
        return slot;
    }

    public ClarStringType getBank() {
        return bank;
    }

    public ClarStringType getDiskState() {
        return diskState;
    }

    public ClarStringType getDeviceState() {
        return deviceState;
    }

    public ClarStringType getReplacing() {
        return replacing;
    }

    public ClarStringType getHardReadErrors() {
        return hardReadErrors;
    }

    public ClarStringType getHardWriteErrors() {
        return hardWriteErrors;
    }

    public ClarStringType getSoftReadErrors() {
        return softReadErrors;
    }

    public ClarStringType getSoftWriteErrors() {
        return softWriteErrors;
    }
}
