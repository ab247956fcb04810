/*
 * Holds one disk entry as JAXB reads it. All fifteen fields keep their element text as strings,
 * including values that look numeric or boolean, so any parsing falls to the caller. propOrder
 * fixes the order in which the elements are written.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DiskType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiskType", propOrder = { "bus", "enclosure", "slot", "bank", "diskState", "deviceState", "replacing", "hardReadErrors", "hardWriteErrors", "softReadErrors", "softWriteErrors", "type", "product", "capacityInMBs", "isVaultDrive" })
public class DiskType {

    // Bus, Enclosure, Slot and Bank together place the disk, kept as text with no numeric check.
    @XmlElement(name = "Bus")
    protected EMCUEMStringType bus;
    @XmlElement(name = "Enclosure")
    protected EMCUEMStringType enclosure;
    @XmlElement(name = "Slot")
    protected EMCUEMStringType slot;
    @XmlElement(name = "Bank")
    protected EMCUEMStringType bank;
    @XmlElement(name = "DiskState")
    protected EMCUEMStringType diskState;
    @XmlElement(name = "DeviceState")
    protected EMCUEMStringType deviceState;
    @XmlElement(name = "Replacing")
    protected EMCUEMStringType replacing;
    // The four error counts arrive as text and must be parsed before any arithmetic, for example
    // with Long.parseLong on the wrapped value.
    @XmlElement(name = "HardReadErrors")
    protected EMCUEMStringType hardReadErrors;
    @XmlElement(name = "HardWriteErrors")
    protected EMCUEMStringType hardWriteErrors;
    @XmlElement(name = "SoftReadErrors")
    protected EMCUEMStringType softReadErrors;
    @XmlElement(name = "SoftWriteErrors")
    protected EMCUEMStringType softWriteErrors;

    @XmlElement(name = "Type")
    protected EMCUEMStringType type;
    @XmlElement(name = "Product")
    protected EMCUEMStringType product;
    // Capacity is also text and is not converted here.
    @XmlElement(name = "CapacityInMBs")
    protected EMCUEMStringType capacityInMBs;
    // Unlike the other flags in these schemas, this one is a string, so callers compare its text
    // rather than calling isValue.
    @XmlElement(name = "IsVaultDrive")
    protected EMCUEMStringType isVaultDrive;
    public EMCUEMStringType getBus() {
        return bus;
    }

    public EMCUEMStringType getEnclosure() {
        return enclosure;
    }

    public EMCUEMStringType getSlot() {
        return slot;
    }

    public EMCUEMStringType getBank() {
        return bank;
    }

    public EMCUEMStringType getDiskState() {
        return diskState;
    }

    public EMCUEMStringType getDeviceState() {
        return deviceState;
    }

    public EMCUEMStringType getReplacing() {
        return replacing;
    }

    public EMCUEMStringType getHardReadErrors() {
        return hardReadErrors;
    }

    public EMCUEMStringType getHardWriteErrors() {
        return hardWriteErrors;
    }

    public EMCUEMStringType getSoftReadErrors() {
        return softReadErrors;
    }

    public EMCUEMStringType getSoftWriteErrors() {
        return softWriteErrors;
    }

    public EMCUEMStringType getType() {
        return type;
    }

    public EMCUEMStringType getProduct() {
        return product;
    }

    // Returns the wrapper or null when the element was missing; the number is in getValue as a
    // string.
    public EMCUEMStringType getCapacityInMBs() {
        return capacityInMBs;
    }

    public EMCUEMStringType getIsVaultDrive() {
        return isVaultDrive;
    }
}
