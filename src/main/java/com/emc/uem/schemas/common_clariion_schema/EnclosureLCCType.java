/*
 * Holds one LCC entry as JAXB reads it: its name, part number, assembly name and major
 * programmable revision. Each is kept as element text in a string wrapper and written in propOrder
 * order.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the EnclosureLCCType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnclosureLCCType", propOrder = { "name", "partNumber", "assemblyName", "programmableRevisionMajor" })
public class EnclosureLCCType {

    @XmlElement(name = "Name")
    protected EMCUEMStringType name;
    @XmlElement(name = "PartNumber")
    protected EMCUEMStringType partNumber;
    @XmlElement(name = "AssemblyName")
    protected EMCUEMStringType assemblyName;
    // The revision is text, so comparing two revisions as numbers needs parsing first.
    @XmlElement(name = "ProgrammableRevisionMajor")
    protected EMCUEMStringType programmableRevisionMajor;

    // Null when the Name element was absent; the text is in getValue.
    public EMCUEMStringType getName() {
        return name;
    }

    public EMCUEMStringType getPartNumber() {
        return partNumber;
    }

    public EMCUEMStringType getAssemblyName() {
        return assemblyName;
    }

    // Null when the revision element was missing.
    public EMCUEMStringType getProgrammableRevisionMajor() {
        return programmableRevisionMajor;
    }
}
