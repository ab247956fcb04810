/*
 * Wraps a string taken from an element's text content for the SAN schema package; JAXB binds the
 * field directly, with no setter.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type String (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClarStringType", propOrder = { "value" })
public class ClarStringType {

    // Null until unmarshalling sets it.
    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }
}
