package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DiskReferenceType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiskReferenceType", propOrder = { "name" })
public class DiskReferenceType {

    @XmlElement(name = "Name")
    protected EMCUEMStringType name;

    public EMCUEMStringType getName() {
        return name;
    }
}
