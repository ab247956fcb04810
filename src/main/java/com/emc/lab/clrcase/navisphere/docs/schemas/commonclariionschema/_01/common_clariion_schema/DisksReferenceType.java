package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DisksReferenceType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisksReferenceType", propOrder = { "disk" })
public class DisksReferenceType {

    @XmlElement(name = "Disk")
    protected List<DiskReferenceType> disk;

    /**
     * The live list of Disk entries (never null).
     */
    public List<DiskReferenceType> getDisk() {
        if (disk == null) {
            disk = new ArrayList<DiskReferenceType>();
        }
        return this.disk;
    }
}
