package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element get_status_rebootblade_response. The blade child is read and written through the
 * field, not through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "blade"
})
@XmlRootElement(name = "get_status_rebootblade_response")
public class GetStatusRebootbladeResponse
    extends Response
{

    // Required in the schema, but blade can be null after unmarshalling when the reply leaves it
    // out.
    @XmlElement(required = true)
    protected Blade blade;

    /**
     * Gets the value of the blade property.
     * 
     * @return
     *     possible object is
     *     {@link Blade }
     *     
     */
    public Blade getBlade() {
        return blade;
    }

    /**
     * Sets the value of the blade property.
     * 
     * @param value
     *     allowed object is
     *     {@link Blade }
     *     
     */
    public void setBlade(Blade value) {
        this.blade = value;
    }

}
