/*
 * Holds one server entry as JAXB reads it: its host name, an expandable flag and a container of
 * HBA ports, written in propOrder order.
 */
package com.emc.uem.schemas.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SANServerType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SANServerType", propOrder = { "hostName", "isExpandable", "hbaPorts" })
public class SANServerType {

    @XmlElement(name = "HostName")
    protected EMCUEMStringType hostName;
    @XmlElement(name = "IsExpandable")
    protected EMCUEMBoolean isExpandable;
    // The HBA port container has no getter here and is filled by JAXB through the field.
    @XmlElement(name = "HBAPorts")
    protected HBAPortsType hbaPorts;

    public EMCUEMStringType getHostName() {
        return hostName;
    }

    // Null when IsExpandable was absent; otherwise the flag is read with isValue.
    public EMCUEMBoolean getIsExpandable() {
        return isExpandable;
    }
}
