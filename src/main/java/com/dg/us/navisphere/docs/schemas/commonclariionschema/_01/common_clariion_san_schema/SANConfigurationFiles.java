/*
 * The root of a SAN capture document. Because of @XmlRootElement, an Unmarshaller can return this
 * type directly for a SANConfigurationFiles root element, and the single SAN child is bound into
 * its field.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SANConfigurationFiles complex type of a configuration capture (CXML).
 */
@XmlRootElement(name = "SANConfigurationFiles")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SANConfigurationFiles", propOrder = { "san" })
public class SANConfigurationFiles {

    @XmlElement(name = "SAN")
    protected SANType san;
}
