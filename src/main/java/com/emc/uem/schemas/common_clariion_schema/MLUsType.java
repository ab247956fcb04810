package com.emc.uem.schemas.common_clariion_schema;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the MLUsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MLUsType", propOrder = { "mlu" })
public class MLUsType {

    @XmlElement(name = "MLU")
    protected List<MLUType> mlu;
}
