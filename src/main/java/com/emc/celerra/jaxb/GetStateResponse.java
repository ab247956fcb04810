package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output element sequence and must name every bound field by its Java name.
 * Renaming a field without updating this list makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operation",
    "simpleState",
    "ponr",
    "fromVersion",
    "toVersion",
    "havePKG"
})
@XmlRootElement(name = "get_state_response")
public class GetStateResponse
    extends Response
{

    // Only operation and simpleState are declared required. Both can still be null after
    // unmarshalling without validation.
    @XmlElement(required = true)
    protected String operation;
    @XmlElement(required = true)
    protected String simpleState;
    // Fields without @XmlElement are optional elements named exactly as the field, so ponr maps to
    // ponr and havePKG to havePKG. Each is null when its element is absent.
    protected String ponr;
    protected String fromVersion;
    protected String toVersion;
    // havePKG is held as a String, not a boolean, so its content is kept verbatim and must be
    // compared as text.
    protected String havePKG;

    /**
     * Gets the value of the operation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Sets the value of the operation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperation(String value) {
        this.operation = value;
    }

    /**
     * Gets the value of the simpleState property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSimpleState() {
        return simpleState;
    }

    /**
     * Sets the value of the simpleState property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSimpleState(String value) {
        this.simpleState = value;
    }

    /**
     * Gets the value of the ponr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPonr() {
        return ponr;
    }

    /**
     * Sets the value of the ponr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPonr(String value) {
        this.ponr = value;
    }

    /**
     * Gets the value of the fromVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFromVersion() {
        return fromVersion;
    }

    /**
     * Sets the value of the fromVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFromVersion(String value) {
        this.fromVersion = value;
    }

    /**
     * Gets the value of the toVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToVersion() {
        return toVersion;
    }

    /**
     * Sets the value of the toVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToVersion(String value) {
        this.toVersion = value;
    }

    /**
     * Gets the value of the havePKG property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHavePKG() {
        return havePKG;
    }

    /**
     * Sets the value of the havePKG property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHavePKG(String value) {
        this.havePKG = value;
    }

}
