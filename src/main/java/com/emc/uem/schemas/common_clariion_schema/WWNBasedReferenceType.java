package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the WWNBasedReferenceType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WWNBasedReferenceType", propOrder = { "wwn" })
public class WWNBasedReferenceType {

    @XmlElement(name = "WWN")
    protected EMCUEMStringType wwn;

    public EMCUEMStringType getWWN() {
        return wwn;
    }
}
