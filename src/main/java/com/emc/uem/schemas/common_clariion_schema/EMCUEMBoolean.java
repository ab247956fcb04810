/*
 * Wraps one element whose text JAXB parses into a boolean held directly in the field.
 */
package com.emc.uem.schemas.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A capture value of type boolean (the element's text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMCUEMBoolean", propOrder = { "value" })
public class EMCUEMBoolean {

    @XmlValue
    protected boolean value;

    // False on an instance whose value was never set, the primitive default.
    public boolean isValue() {
        return value;
    }
}
