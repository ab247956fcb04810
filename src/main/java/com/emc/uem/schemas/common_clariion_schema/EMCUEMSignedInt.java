/*
 * Wraps one element whose text JAXB parses into an int held directly in the field.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type int (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMCUEMSignedInt", propOrder = { "value" })
public class EMCUEMSignedInt {

    @XmlValue
    protected int value;

    // Returns 0 on an instance whose value was never set; negative values are allowed.
    public int getValue() {
        return value;
    }
}
