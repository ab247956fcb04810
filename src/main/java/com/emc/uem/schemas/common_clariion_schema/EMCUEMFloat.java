/*
 * Wraps one element whose text JAXB parses into a float held directly in the field.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type float (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMCUEMFloat", propOrder = { "value" })
public class EMCUEMFloat {

    @XmlValue
    protected float value;

    // Returns 0.0 on an instance whose value was never set, with float precision only.
    public float getValue() {
        return value;
    }
}
