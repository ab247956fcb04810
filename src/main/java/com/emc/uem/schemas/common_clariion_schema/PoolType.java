/*
 * Binds one storage pool entry through JAXB field access; getters return what the unmarshaller
 * set, or null for an absent element, and nothing here computes values from them.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PoolType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PoolType", propOrder = { "id", "userCapacity", "allocatedCapacity", "sharedCapAlertLevelPrcnt", "state", "status", "mlUs" })
public class PoolType {

    // ID is a signed int wrapper, while RAIDGroupType keeps its ID as text, so the two identifiers
    // are not directly comparable.
    @XmlElement(name = "ID")
    protected EMCUEMSignedInt id;
    @XmlElement(name = "UserCapacity")
    protected EMCUEMUnsignedLong userCapacity;
    @XmlElement(name = "AllocatedCapacity")
    protected EMCUEMUnsignedLong allocatedCapacity;
    @XmlElement(name = "SharedCapAlertLevelPrcnt")
    protected EMCUEMFloat sharedCapAlertLevelPrcnt;
    @XmlElement(name = "State")
    protected EMCUEMStringType state;
    @XmlElement(name = "Status")
    protected EMCUEMStringType status;
    // The pool's MLU list has no getter; it is filled on unmarshalling and reached through package
    // or subclass access.
    @XmlElement(name = "MLUs")
    protected MLUsType mlUs;

    public EMCUEMSignedInt getID() {
        return id;
    }

    public EMCUEMUnsignedLong getUserCapacity() {
        return userCapacity;
    }

    public EMCUEMUnsignedLong getAllocatedCapacity() {
        return allocatedCapacity;
    }

    public EMCUEMFloat getSharedCapAlertLevelPrcnt() {
        return sharedCapAlertLevelPrcnt;
    }

    public EMCUEMStringType getState() {
        return state;
    }

    public EMCUEMStringType getStatus() {
        return status;
    }
}
