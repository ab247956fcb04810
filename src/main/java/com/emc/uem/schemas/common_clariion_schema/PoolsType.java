package com.emc.uem.schemas.common_clariion_schema;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PoolsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PoolsType", propOrder = { "pool" })
public class PoolsType {

    @XmlElement(name = "Pool")
    protected List<PoolType> pool;
}
