/*
 * Binds one software entry through JAXB field access; getters return the unmarshalled values, or
 * null for an absent element.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SoftwareType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoftwareType", propOrder = { "name", "commitRequired", "revision", "isActive" })
public class SoftwareType {

    @XmlElement(name = "Name")
    protected EMCUEMStringType name;
    // CommitRequired and IsActive are kept as text rather than a boolean wrapper, so any yes or no
    // reading of them is left to the caller.
    @XmlElement(name = "CommitRequired")
    protected EMCUEMStringType commitRequired;

    // propOrder puts Revision third, after CommitRequired, which sets the element order on output.
    @XmlElement(name = "Revision")
    protected EMCUEMStringType revision;
    @XmlElement(name = "IsActive")
    protected EMCUEMStringType isActive;
    public EMCUEMStringType getName() {
        return name;
    }

    public EMCUEMStringType getCommitRequired() {
        return commitRequired;
    }

    public EMCUEMStringType getRevision() {
        return revision;
    }

    public EMCUEMStringType getIsActive() {
        return isActive;
    }
}
