package com.emc.celerra.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element language_packages. It holds repeated language_package elements with no inner
 * wrapper.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "languagePackage"
})
@XmlRootElement(name = "language_packages")
public class LanguagePackages {

    // The XML name language_package differs from the Java field name, and propOrder must use the
    // Java name.
    @XmlElement(name = "language_package", required = true)
    protected List<LanguagePackage> languagePackage;

    /**
     * Gets the value of the languagePackage property.
     * 
     * &lt;p&gt;
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a &lt;CODE&gt;set&lt;/CODE&gt; method for the languagePackage property.
     * 
     * &lt;p&gt;
     * For example, to add a new item, do as follows:
     * &lt;pre&gt;
     *    getLanguagePackage().add(newItem);
     * &lt;/pre&gt;
     * 
     * 
     * &lt;p&gt;
     * Objects of the following type(s) are allowed in the list
     * {@link LanguagePackage }
     * 
     * 
     */
    public List<LanguagePackage> getLanguagePackage() {
        // The list is created lazily, so the field stays null until first access. An empty list
        // marshals no language_package elements even though required is set.
        if (languagePackage == null) {
            languagePackage = new ArrayList<LanguagePackage>();
        }
        return this.languagePackage;
    }

}
