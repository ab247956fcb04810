package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

    "mode"
})
@XmlRootElement(name = "run_healthchecks_response")
public class RunHealthchecksResponse
    extends Response
{

    // Marked required in the schema, but the setter accepts null. Code building a response must
    // set a mode for the output to match the schema.
    @XmlElement(required = true)
    protected String mode;

    /**
     * Gets the value of the mode property.
     * 
     */
    public String getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     */
    public void setMode(String value) {
        this.mode = value;
    }

}
