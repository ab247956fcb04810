package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the MetaLUNComponentType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetaLUNComponentType", propOrder = { "luNs" })
public class MetaLUNComponentType {

    @XmlElement(name = "LUNs")
    protected LUNsReferenceType luNs;

    public LUNsReferenceType getLUNs() {
        return luNs;
    }
}
