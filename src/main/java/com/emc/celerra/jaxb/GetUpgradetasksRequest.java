package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element get_upgradetasks_request. Its one optional child is written under the XML name
 * online_upgrade.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "onlineUpgrade"
})
@XmlRootElement(name = "get_upgradetasks_request")
public class GetUpgradetasksRequest
    extends Request
{

    // The XML name online_upgrade differs from the Java name used in propOrder. A null Boolean
    // omits the element, so unboxing the result of isOnlineUpgrade can throw NullPointerException.
    @XmlElement(name = "online_upgrade")
    protected Boolean onlineUpgrade;

    /**
     * Gets the value of the onlineUpgrade property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isOnlineUpgrade() {
        return onlineUpgrade;
    }

    /**
     * Sets the value of the onlineUpgrade property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOnlineUpgrade(Boolean value) {
        this.onlineUpgrade = value;
    }

}
