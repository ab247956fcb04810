/*
 * Holds the list of subsystem entries under a SAN, each bound to the type from the other schema
 * package.
 */
package com.emc.uem.schemas.common_clariion_san_schema;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SANSubsystemsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SANSubsystemsType", propOrder = { "claRiiON" })
public class SANSubsystemsType {

    // The entries live in another schema's namespace and package, so both the namespace and the
    // fully qualified type are spelled out.
    @XmlElement(name = "CLARiiON", namespace = "http://emc.com/uem/schemas/Common_CLARiiON_schema")
    protected List<com.emc.uem.schemas.common_clariion_schema.CLARiiONType> claRiiON;

    // Returns the live list, which is null when the document had no entries, since nothing creates
    // it on demand.
    public List<com.emc.uem.schemas.common_clariion_schema.CLARiiONType> getCLARiiON() {
        return claRiiON;
    }
}
