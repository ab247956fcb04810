package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means any logic added to getBlades or setBlades never runs while marshalling or
 * unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "blades"
})
@XmlRootElement(name = "get_rebootblades_response")
public class GetRebootbladesResponse
    extends Response
{

    // Required in the schema, yet blades can still be null after unmarshalling a reply that omits
    // it.
    @XmlElement(required = true)
    protected Blades blades;

    /**
     * Gets the value of the blades property.
     * 
     * @return
     *     possible object is
     *     {@link Blades }
     *     
     */
    public Blades getBlades() {
        return blades;
    }

    /**
     * Sets the value of the blades property.
     * 
     * @param value
     *     allowed object is
     *     {@link Blades }
     *     
     */
    public void setBlades(Blades value) {
        this.blades = value;
    }

}
