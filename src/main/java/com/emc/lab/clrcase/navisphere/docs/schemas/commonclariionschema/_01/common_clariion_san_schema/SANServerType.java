/*
 * Maps one server entry: a host name wrapper and an HBAPortsType holder whose HBAPort list leads
 * to the WWN and SP connection data for each port.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SANServerType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SANServerType", propOrder = { "hostName", "hbaPorts" })
public class SANServerType {

    @XmlElement(name = "HostName")
    protected ClarStringType hostName;
    @XmlElement(name = "HBAPorts")
    protected HBAPortsType hbaPorts;

    // Returns the wrapper itself, which is null when HostName was absent, so check it before
    // calling getValue.
    public ClarStringType getHostName() {
        return hostName;
    }
}
