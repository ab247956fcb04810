/*
 * Binds one MLU entry, as listed under a pool's MLUs element, through JAXB field access; getters
 * return the unmarshalled values and null for any absent element.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the MLUType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MLUType", propOrder = { "number", "consumedCapacity", "state", "status", "recoveryState" })
public class MLUType {

    // Unlike the LUN and RAID group identifiers, which are text, Number here is an unsigned int
    // wrapper.
    @XmlElement(name = "Number")
    protected EMCUEMUnsignedInt number;
    // Consumed capacity uses the unsigned long wrapper, the same type as the pool's capacity
    // fields.
    @XmlElement(name = "ConsumedCapacity")
    protected EMCUEMUnsignedLong consumedCapacity;
    @XmlElement(name = "State")
    protected EMCUEMStringType state;
    @XmlElement(name = "Status")
    protected EMCUEMStringType status;
    @XmlElement(name = "RecoveryState")
    protected EMCUEMStringType recoveryState;

    public EMCUEMUnsignedInt getNumber() {
        return number;
    }

    public EMCUEMUnsignedLong getConsumedCapacity() {
        return consumedCapacity;
    }

    public EMCUEMStringType getState() {
        return state;
    }

    public EMCUEMStringType getStatus() {
        return status;
    }

    public EMCUEMStringType getRecoveryState() {
        return recoveryState;
    }
}
