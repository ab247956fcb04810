package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper holding a single LanguagePacks element. It adds one nesting level between the response
 * and the entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "languagePacks"
})
@XmlRootElement(name = "languagePackList")
public class LanguagePackList {

    // Required, but null after unmarshalling when absent. Check it before calling getLanguagePack.
    @XmlElement(required = true)
    protected LanguagePacks languagePacks;

    /**
     * Gets the value of the languagePacks property.
     * 
     * @return
     *     possible object is
     *     {@link LanguagePacks }
     *     
     */
    public LanguagePacks getLanguagePacks() {
        return languagePacks;
    }

    /**
     * Sets the value of the languagePacks property.
     * 
     * @param value
     *     allowed object is
     *     {@link LanguagePacks }
     *     
     */
    public void setLanguagePacks(LanguagePacks value) {
        this.languagePacks = value;
    }

}
