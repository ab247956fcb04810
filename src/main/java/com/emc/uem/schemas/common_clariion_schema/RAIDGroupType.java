/*
 * Binds one RAID group entry, its ID and RAID type, through JAXB field access; both getters return
 * null when the element is absent.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the RAIDGroupType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RAIDGroupType", propOrder = { "id", "raidType" })
public class RAIDGroupType {

    @XmlElement(name = "ID")
    protected EMCUEMStringType id;
    // Held as text, the same wrapper type LUNType uses for its own RAIDType.
    @XmlElement(name = "RAIDType")
    protected EMCUEMStringType raidType;

    public EMCUEMStringType getID() {
        return id;
    }

    public EMCUEMStringType getRAIDType() {
        return raidType;
    }
}
