package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>One back-end storage system of the Celerra: its name, its model and its microcode or
 * flare version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "model",
    "ucodeOrFlareVersion"
})
@XmlRootElement(name = "backend")
public class Backend {

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String model;
    @XmlElement(required = true)
    protected String ucodeOrFlareVersion;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the model property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModel(String value) {
        this.model = value;
    }

    /**
     * Gets the value of the ucodeOrFlareVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUcodeOrFlareVersion() {
        return ucodeOrFlareVersion;
    }

    /**
     * Sets the value of the ucodeOrFlareVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUcodeOrFlareVersion(String value) {
        this.ucodeOrFlareVersion = value;
    }

}
