package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Uses the same Blade type as GetStatusRebootbladeResponse, so any change to Blade alters both the
 * request and the reply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "blade"
})
@XmlRootElement(name = "get_status_rebootblade_request")
public class GetStatusRebootbladeRequest
    extends Request
{

    // Required, but nothing in the binding itself rejects a marshalled request with a null blade.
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
