/*
 * Wraps one element whose text JAXB parses into a BigInteger, so values of any size can be held.
 */
package com.emc.uem.schemas.common_clariion_schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type BigInteger (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMCUEMUnsignedLong", propOrder = { "value" })
public class EMCUEMUnsignedLong {

    @XmlValue
    protected BigInteger value;

    // Values above Long.MAX_VALUE (9223372036854775807) still fit; the result is null when never
    // set.
    public BigInteger getValue() {
        return value;
    }
}
