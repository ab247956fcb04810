/*
 * JAXB binding for one storage pool: its ID, capacities, alert threshold, state, status and MLUs,
 * bound field by field in the propOrder sequence and read back through plain getters.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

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

    // The pool ID is a signed integer type, while RAIDGroupType keeps its ID as a string.
    @XmlElement(name = "ID")
    protected ClarSignedInt id;
    // Capacities are bound as unsigned long wrapper objects, so callers unwrap them before doing
    // any arithmetic.
    @XmlElement(name = "UserCapacity")
    protected ClarUnsignedLong userCapacity;
    @XmlElement(name = "AllocatedCapacity")
    protected ClarUnsignedLong allocatedCapacity;
    @XmlElement(name = "SharedCapAlertLevelPrcnt")
    protected ClarFloat sharedCapAlertLevelPrcnt;
    @XmlElement(name = "State")
    protected ClarStringType state;
    @XmlElement(name = "Status")
    protected ClarStringType status;
    @XmlElement(name = "MLUs")
    protected MLUsType mlUs;

    // Each getter returns the field as bound, so null means the element was missing from the
    // input.
    public ClarSignedInt getID() {
        return id;
    }

    public ClarUnsignedLong getUserCapacity() {
        return userCapacity;
    }

    public ClarUnsignedLong getAllocatedCapacity() {
        return allocatedCapacity;
    }

    public ClarFloat getSharedCapAlertLevelPrcnt() {
        return sharedCapAlertLevelPrcnt;
    }

    public ClarStringType getState() {
        return state;
    }

    public ClarStringType getStatus() {
        return status;
    }
}
