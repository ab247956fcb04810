package com.emc.uem.schemas.common_clariion_san_schema;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SANServersType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SANServersType", propOrder = { "server" })
public class SANServersType {

    @XmlElement(name = "Server")
    protected List<SANServerType> server;
}
