/*
 * Binds one HBA port: its WWN, a port count and its connected SP ports. NumberOfSPPorts is taken
 * as written in the capture, not counted from ConnectedSPPorts, so the two can disagree. Getters
 * return null when their element is absent.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the HBAPortType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HBAPortType", propOrder = { "wwn", "numberOfSPPorts", "connectedSPPorts" })
public class HBAPortType {

    @XmlElement(name = "WWN")
    protected ClarStringType wwn;
    @XmlElement(name = "NumberOfSPPorts")
    protected ClarUnsignedInt numberOfSPPorts;
    @XmlElement(name = "ConnectedSPPorts")
    protected ConnectedSPPortsType connectedSPPorts;

    public ClarStringType getWWN() {
        return wwn;
    }

    public ClarUnsignedInt getNumberOfSPPorts() {
        return numberOfSPPorts;
    }
}
