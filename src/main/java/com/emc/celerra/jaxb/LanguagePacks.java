package com.emc.celerra.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element languagePacks. It holds the languagePack entries directly, one element per item.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "languagePack"
})
@XmlRootElement(name = "languagePacks")
public class LanguagePacks {

    // No name is given, so each item is written as an element called languagePack, taken from the
    // field name.
    @XmlElement(required = true)
    protected List<LanguagePack> languagePack;

    /**
     * Gets the value of the languagePack property.
     * 
     * &lt;p&gt;
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method for the languagePack property.
     * 
     * &lt;p&gt;
     * For example, to add a new item, do as follows:
     * &lt;pre&gt;
     *    getLanguagePack().add(newItem);
     * &lt;/pre&gt;
     * 
     * 
     * &lt;p&gt;
     * Objects of the following type(s) are allowed in the list
     * {@link LanguagePack }
     * 
     * 
     */
    public List<LanguagePack> getLanguagePack() {
        // Lazily created on first access. Entries added through the returned list are what gets
        // marshalled, and an empty list writes no elements.
        if (languagePack == null) {
            languagePack = new ArrayList<LanguagePack>();
        }
        return this.languagePack;
    }

}
