/*
 * Wraps a float taken from an element's text content; JAXB binds the field directly, with no
 * setter.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type float (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClarFloat", propOrder = { "value" })
public class ClarFloat {

    // Holds 0.0 until unmarshalling sets it.
    @XmlValue
    protected float value;

    public float getValue() {
        return value;
    }
}
