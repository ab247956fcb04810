package com.emc.celerra.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output order is upgradeTimeElapsed, fromVersion, toVersion, description, exactly as propOrder
 * lists them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "upgradeTimeElapsed",
    "fromVersion",
    "toVersion",
    "description"
})
@XmlRootElement(name = "get_summary_upgradetasks_response")
public class GetSummaryUpgradetasksResponse
    extends Response
{

    // BigInteger holds any integer size. intValue or longValue silently drop high-order bits when
    // narrowing, whereas longValueExact throws instead. The unit of this value is not fixed here.
    @XmlElement(required = true)
    protected BigInteger upgradeTimeElapsed;
    // fromVersion, toVersion and description have no @XmlElement, so they are optional and null
    // when the reply omits them.
    protected String fromVersion;
    protected String toVersion;
    protected String description;

    /**
     * Gets the value of the upgradeTimeElapsed property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getUpgradeTimeElapsed() {
        return upgradeTimeElapsed;
    }

    /**
     * Sets the value of the upgradeTimeElapsed property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setUpgradeTimeElapsed(BigInteger value) {
        this.upgradeTimeElapsed = value;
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
