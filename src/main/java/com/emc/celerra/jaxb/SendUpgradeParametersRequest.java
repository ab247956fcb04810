package com.emc.celerra.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

    "runUpgrade",
    "onlineUpgrade",
    "languagePackages",
    "customComponent",
    "domainUserCelerraAdmin"
})
@XmlRootElement(name = "send_upgrade_parameters_request")
public class SendUpgradeParametersRequest
    extends Request
{

    // These are boxed Booleans with no required flag, so null leaves the element out, which is not
    // the same as false. The getters use the is- prefix but return Boolean, so callers must check
    // for null before unboxing.
    @XmlElement(name = "run_upgrade")
    protected Boolean runUpgrade;
    @XmlElement(name = "online_upgrade")
    protected Boolean onlineUpgrade;
    @XmlElement(name = "language_packages")
    protected LanguagePackages languagePackages;
    // There is no setter for this list. Callers change it only through getCustomComponent(), and
    // element order in the XML follows list order.
    @XmlElement(name = "custom_component")
    protected List<CustomComponent> customComponent;
    // The element names here and the propOrder entries must stay in step. Renaming a field without
    // updating propOrder breaks the type mapping.
    @XmlElement(name = "domain_user_celerra_admin")
    protected DomainUserCelerraAdmin domainUserCelerraAdmin;

    /**
     * Gets the value of the runUpgrade property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRunUpgrade() {
        return runUpgrade;
    }

    /**
     * Sets the value of the runUpgrade property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRunUpgrade(Boolean value) {
        this.runUpgrade = value;
    }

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

    /**
     * Gets the value of the languagePackages property.
     * 
     * @return
     *     possible object is
     *     {@link LanguagePackages }
     *     
     */
    public LanguagePackages getLanguagePackages() {
        return languagePackages;
    }

    /**
     * Sets the value of the languagePackages property.
     * 
     * @param value
     *     allowed object is
     *     {@link LanguagePackages }
     *     
     */
    public void setLanguagePackages(LanguagePackages value) {
        this.languagePackages = value;
    }

    /**
     * Gets the value of the customComponent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customComponent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomComponent }
     * 
     * 
     */
    public List<CustomComponent> getCustomComponent() {
        // The list is created on first access, so this getter never returns null. With FIELD
        // access the field stays null after unmarshalling when no custom_component element was
        // present.
        if (customComponent == null) {
            customComponent = new ArrayList<CustomComponent>();
        }
        return this.customComponent;
    }

    /**
     * Gets the value of the domainUserCelerraAdmin property.
     * 
     * @return
     *     possible object is
     *     {@link DomainUserCelerraAdmin }
     *     
     */
    public DomainUserCelerraAdmin getDomainUserCelerraAdmin() {
        return domainUserCelerraAdmin;
    }

    /**
     * Sets the value of the domainUserCelerraAdmin property.
     * 
     * @param value
     *     allowed object is
     *     {@link DomainUserCelerraAdmin }
     *     
     */
    public void setDomainUserCelerraAdmin(DomainUserCelerraAdmin value) {
        this.domainUserCelerraAdmin = value;
    }

}
