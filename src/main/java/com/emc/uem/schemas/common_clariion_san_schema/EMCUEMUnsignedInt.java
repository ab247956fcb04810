/*
 * Wraps one element whose text JAXB parses into a long, so the field is bound without a setter.
 */
package com.emc.uem.schemas.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type long (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMCUEMUnsignedInt", propOrder = { "value" })
public class EMCUEMUnsignedInt {

    @XmlValue
    protected long value;

    // The long covers values up to 4294967295, which an int could not hold.
    public long getValue() {
        return value;
    }
}
