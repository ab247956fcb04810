package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SANType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SANType", propOrder = { "servers", "subsystems" })
public class SANType {

    @XmlElement(name = "Servers")
    protected SANServersType servers;
    @XmlElement(name = "Subsystems")
    protected SANSubsystemsType subsystems;
}
