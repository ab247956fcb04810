package com.emc.uem.schemas.common_clariion_schema;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the MetaLUNsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetaLUNsType", propOrder = { "metaLUN" })
public class MetaLUNsType {

    @XmlElement(name = "MetaLUN")
    protected List<MetaLUNType> metaLUN;
}
