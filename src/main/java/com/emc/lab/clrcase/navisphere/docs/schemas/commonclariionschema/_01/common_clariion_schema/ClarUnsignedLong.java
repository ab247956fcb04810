/*
 * Wraps one element's text parsed as a BigInteger, filled directly by JAXB.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type BigInteger (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClarUnsignedLong", propOrder = { "value" })
public class ClarUnsignedLong {

    // BigInteger holds values past Long.MAX_VALUE 9223372036854775807, such as
    // 18446744073709551615; the field is null, not 0, when unset.
    @XmlValue
    protected BigInteger value;

    public BigInteger getValue() {
        return value;
    }
}
