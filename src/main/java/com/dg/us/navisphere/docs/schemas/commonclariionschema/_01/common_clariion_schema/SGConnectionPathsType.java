package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SGConnectionPathsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SGConnectionPathsType", propOrder = { "connectionPath" })
public class SGConnectionPathsType {

    @XmlElement(name = "ConnectionPath")
    protected List<SGConnectionPathType> connectionPath;

    /**
     * The live list of ConnectionPath entries (never null).
     */
    public List<SGConnectionPathType> getConnectionPath() {
        if (connectionPath == null) {
            connectionPath = new ArrayList<SGConnectionPathType>();
        }
        return this.connectionPath;
    }
}
