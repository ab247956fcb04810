/*
 * Holds one subsystem entry as JAXB reads it: its serial and model numbers as text, an MCR state
 * flag, and three child containers written in propOrder order. Each getter returns null when its
 * element was absent.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the CLARiiONType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CLARiiONType", propOrder = { "serialNumber", "modelNumber", "mcrState", "softwares", "physicals", "logicals" })
public class CLARiiONType {

    @XmlElement(name = "SerialNumber")
    protected EMCUEMStringType serialNumber;
    @XmlElement(name = "ModelNumber")
    protected EMCUEMStringType modelNumber;
    // Kept as a wrapped boolean, so a missing element gives a null wrapper rather than false.
    @XmlElement(name = "MCRState")
    protected EMCUEMBoolean mcrState;
    @XmlElement(name = "Softwares")
    protected SoftwaresType softwares;
    @XmlElement(name = "Physicals")
    protected PhysicalsType physicals;
    // Logicals has no getter here and is filled by JAXB through the field.
    @XmlElement(name = "Logicals")
    protected LogicalsType logicals;

    public EMCUEMStringType getSerialNumber() {
        return serialNumber;
    }

    public EMCUEMStringType getModelNumber() {
        return modelNumber;
    }

    public EMCUEMBoolean getMCRState() {
        return mcrState;
    }

    public SoftwaresType getSoftwares() {
        return softwares;
    }

    // Null when there is no Physicals element.
    public PhysicalsType getPhysicals() {
        return physicals;
    }
}
