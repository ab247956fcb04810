/*
 * Binds one LCC entry of an enclosure: its name, part number, assembly name and major programmable
 * revision, all kept as unparsed text. Each getter returns the ClarStringType wrapper, or null
 * when the element is missing. A revision of "5" must be converted by the caller before any
 * numeric comparison.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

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
    protected ClarStringType name;
    @XmlElement(name = "PartNumber")
    protected ClarStringType partNumber;
    @XmlElement(name = "AssemblyName")
    protected ClarStringType assemblyName;
    @XmlElement(name = "ProgrammableRevisionMajor")
    protected ClarStringType programmableRevisionMajor;

    public ClarStringType getName() {
        return name;
    }

    public ClarStringType getPartNumber() {
        return partNumber;
    }

    public ClarStringType getAssemblyName() {
        return assemblyName;
    }

    public ClarStringType getProgrammableRevisionMajor() {
        return programmableRevisionMajor;
    }
}
