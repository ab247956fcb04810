/*
 * Wraps one boolean parsed from an element's text content; JAXB writes the field directly,
 * bypassing any accessor.
 */
package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type boolean (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClarBoolean", propOrder = { "value" })
public class ClarBoolean {

    // Primitive, so a new instance reads false until unmarshalling sets it.
    @XmlValue
    protected boolean value;

    public boolean isValue() {
        return value;
    }
}
