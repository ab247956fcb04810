/*
 * Binds one thin LU entry to typed JAXB fields: Number, ConsumedCapacity, State, Status,
 * RecoveryState. Getters expose them unchanged.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ThinLUType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ThinLUType", propOrder = { "number", "consumedCapacity", "state", "status", "recoveryState" })
public class ThinLUType {

    // The field types differ: Number uses the unsigned-int wrapper and ConsumedCapacity the
    // unsigned-long wrapper. Changing a field's type changes how JAXB parses that element.
    @XmlElement(name = "Number")
    protected ClarUnsignedInt number;
    @XmlElement(name = "ConsumedCapacity")
    protected ClarUnsignedLong consumedCapacity;
    @XmlElement(name = "State")
    protected ClarStringType state;
    @XmlElement(name = "Status")
    protected ClarStringType status;
    @XmlElement(name = "RecoveryState")
    protected ClarStringType recoveryState;

    // Returns null when the Number element was absent.
    public ClarUnsignedInt getNumber() {
        return number;
    }

    public ClarUnsignedLong getConsumedCapacity() {
        return consumedCapacity;
    }

    public ClarStringType getState() {
        return state;
    }

    public ClarStringType getStatus() {
        return status;
    }

    public ClarStringType getRecoveryState() {
        return recoveryState;
    }
}
