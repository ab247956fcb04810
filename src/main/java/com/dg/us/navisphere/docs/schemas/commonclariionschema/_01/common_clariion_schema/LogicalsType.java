/*
 * Maps the logical-configuration element of a CXML capture onto JAXB field bindings, one optional
 * child object per field. propOrder fixes the marshalled child order as RAIDGroups, LUNs,
 * MetaLUNs, StorageGroups, ThinPools.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the LogicalsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogicalsType", propOrder = { "raidGroups", "luNs", "metaLUNs", "storageGroups", "thinPools" })
public class LogicalsType {

    // With FIELD access, JAXB fills these fields directly, without getters. An element missing
    // from the input leaves its field null.
    @XmlElement(name = "RAIDGroups")
    protected RAIDGroupsType raidGroups;
    @XmlElement(name = "LUNs")
    protected LUNsType luNs;
    @XmlElement(name = "MetaLUNs")
    protected MetaLUNsType metaLUNs;
    @XmlElement(name = "StorageGroups")
    protected StorageGroupsType storageGroups;
    @XmlElement(name = "ThinPools")
    protected ThinPoolsType thinPools;
}
