/*
 * Holds the subsystem entries of a SAN capture, each bound to the array type of the sibling schema
 * package.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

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

    // The namespace attribute puts these elements in the sibling schema's namespace instead of
    // this package's qualified default, so the XML must use that namespace for them to bind.
    @XmlElement(name = "CLARiiON", namespace = "http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema")
    protected List<com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType> claRiiON;
}
