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

    "blades"
})
@XmlRootElement(name = "run_rebootblades_request")
public class RunRebootbladesRequest
    extends Request
{

    // Marked required in the schema, but the setter accepts null. Callers must supply a Blades
    // value before marshalling for the output to match the schema.
    @XmlElement(required = true)
    protected Blades blades;

    /**
     * Gets the value of the blades property.
     * 
     */
    public Blades getBlades() {
        return blades;
    }

    /**
     * Sets the value of the blades property.
     * 
     */
    public void setBlades(Blades value) {
        this.blades = value;
    }

}
