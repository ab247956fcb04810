package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Results are nested three deep: languagePackList, then languagePacks, then the languagePack
 * entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "languagePackList"
})
@XmlRootElement(name = "install_language_packs_response")
public class InstallLanguagePacksResponse
    extends Response
{

    // Required, but may be null after unmarshalling. Check it before descending to the individual
    // packs.
    @XmlElement(required = true)
    protected LanguagePackList languagePackList;

    /**
     * Gets the value of the languagePackList property.
     * 
     * @return
     *     possible object is
     *     {@link LanguagePackList }
     *     
     */
    public LanguagePackList getLanguagePackList() {
        return languagePackList;
    }

    /**
     * Sets the value of the languagePackList property.
     * 
     * @param value
     *     allowed object is
     *     {@link LanguagePackList }
     *     
     */
    public void setLanguagePackList(LanguagePackList value) {
        this.languagePackList = value;
    }

}
