package com.emc.uem.schemas.common_clariion_san_schema;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ConnectedSPPortsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectedSPPortsType", propOrder = { "connectedSPPort" })
public class ConnectedSPPortsType {

    @XmlElement(name = "ConnectedSPPort")
    protected List<ConnectedSPPortType> connectedSPPort;
}
