/*
 * Maps one storage system: serial and model number wrappers plus three branch holders, Softwares,
 * Physicals and Logicals, that lead to the detailed configuration. LogicalsType, for example,
 * carries the RAID groups, LUNs, MetaLUNs, storage groups and pools. JAXB fills the fields
 * directly, and propOrder fixes the element order used when marshalling.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the CLARiiONType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CLARiiONType", propOrder = { "serialNumber", "modelNumber", "softwares", "physicals", "logicals" })
public class CLARiiONType {

    @XmlElement(name = "SerialNumber")
    protected ClarStringType serialNumber;
    @XmlElement(name = "ModelNumber")
    protected ClarStringType modelNumber;
    @XmlElement(name = "Softwares")
    protected SoftwaresType softwares;
    @XmlElement(name = "Physicals")
    protected PhysicalsType physicals;
    @XmlElement(name = "Logicals")
    protected LogicalsType logicals;

    // Null when SerialNumber was absent.
    public ClarStringType getSerialNumber() {
        return serialNumber;
    }

    public ClarStringType getModelNumber() {
        return modelNumber;
    }
}
