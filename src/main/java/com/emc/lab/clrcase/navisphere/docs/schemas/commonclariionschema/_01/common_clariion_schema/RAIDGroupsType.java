package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the RAIDGroupsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RAIDGroupsType", propOrder = { "raidGroup" })
public class RAIDGroupsType {

    @XmlElement(name = "RAIDGroup")
    protected List<RAIDGroupType> raidGroup;
}
