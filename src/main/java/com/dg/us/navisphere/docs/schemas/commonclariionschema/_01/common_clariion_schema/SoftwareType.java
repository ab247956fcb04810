/*
 * Binds one software entry to its Name and CommitRequired elements, filled by field access and
 * marshalled in that order.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SoftwareType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoftwareType", propOrder = { "name", "commitRequired" })
public class SoftwareType {

    @XmlElement(name = "Name")
    protected ClarStringType name;
    @XmlElement(name = "CommitRequired")
    protected ClarStringType commitRequired;

    // The getters return the fields directly; each is null when its element was missing from the
    // input.
    public ClarStringType getName() {
        return name;
    }

    public ClarStringType getCommitRequired() {
        return commitRequired;
    }
}
