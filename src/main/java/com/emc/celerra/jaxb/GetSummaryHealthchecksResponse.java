package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both children are required and are written in the order canProceed, then description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "canProceed",
    "description"
})
@XmlRootElement(name = "get_summary_healthchecks_response")
public class GetSummaryHealthchecksResponse
    extends Response
{

    // canProceed is text rather than Boolean, so whatever value arrives is kept verbatim and must
    // be compared as a string.
    @XmlElement(required = true)
    protected String canProceed;
    // Like canProceed, description is not checked for presence when unmarshalling without
    // validation.
    @XmlElement(required = true)
    protected String description;

    /**
     * Gets the value of the canProceed property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCanProceed() {
        return canProceed;
    }

    /**
     * Sets the value of the canProceed property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCanProceed(String value) {
        this.canProceed = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
