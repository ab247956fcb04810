/*
 * Holds one connected port entry as JAXB reads it from XML: its SPID, WWN and the LoggedIn and
 * Defined flags, each wrapped in a value type that carries the element's text. With FIELD access
 * JAXB fills the fields directly without setters, and propOrder fixes the element order for
 * writing.
 */
package com.emc.uem.schemas.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ConnectedSPPortType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectedSPPortType", propOrder = { "spid", "wwn", "loggedIn", "defined" })
public class ConnectedSPPortType {

    @XmlElement(name = "SPID")
    protected EMCUEMUnsignedInt spid;
    @XmlElement(name = "WWN")
    protected EMCUEMStringType wwn;
    @XmlElement(name = "LoggedIn")
    protected EMCUEMBoolean loggedIn;
    @XmlElement(name = "Defined")
    protected EMCUEMBoolean defined;

    // Null when the SPID element was absent; the number itself is read through getValue.
    public EMCUEMUnsignedInt getSPID() {
        return spid;
    }

    public EMCUEMStringType getWWN() {
        return wwn;
    }

    public EMCUEMBoolean getLoggedIn() {
        return loggedIn;
    }

    public EMCUEMBoolean getDefined() {
        return defined;
    }
}
