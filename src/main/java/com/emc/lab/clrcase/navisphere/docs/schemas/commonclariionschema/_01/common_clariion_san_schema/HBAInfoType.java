package com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for HBAInfoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="HBAInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="NumberOfHBAPorts" minOccurs="0"/>
 *         &lt;element ref="LoggedInPorts" minOccurs="0"/>
 *         &lt;element ref="HBAPorts" minOccurs="0"/>
 *         &lt;element ref="HostManagementStatus" minOccurs="0"/>
 *         &lt;element ref="IsAttachedHost" minOccurs="0"/>
 *         &lt;element ref="HostLoginStatus" minOccurs="0"/>
 *       &lt;/choice>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HBAInfoType", propOrder = { "hbaInfoGroup" })
public class HBAInfoType {

    // The schema choice is unbounded, so all six element kinds share one list in document order,
    // and any kind may repeat. NumberOfHBAPorts, HostManagementStatus and HostLoginStatus all
    // carry ClarUnsignedInt. So read each entry's element name, not its value type, to tell them
    // apart. New entries must be JAXBElements built with the matching QName, as the ObjectFactory
    // create methods for HBAInfoType do.
    @XmlElementRefs({
        @XmlElementRef(name = "NumberOfHBAPorts", namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema", type = JAXBElement.class),
        @XmlElementRef(name = "LoggedInPorts", namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema", type = JAXBElement.class),
        @XmlElementRef(name = "HBAPorts", namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema", type = JAXBElement.class),
        @XmlElementRef(name = "HostManagementStatus", namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema", type = JAXBElement.class),
        @XmlElementRef(name = "IsAttachedHost", namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema", type = JAXBElement.class),
        @XmlElementRef(name = "HostLoginStatus", namespace = "http://navisphere.clrcase.lab.emc.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema", type = JAXBElement.class) })
    protected List<JAXBElement<?>> hbaInfoGroup;
    // This attribute is optional in the schema. Null means it is absent.
    @XmlAttribute(name = "type")
    protected String typeAttribute;

    /**
     * Gets the value of the hbaInfoGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the hbaInfoGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getHBAInfoGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link JAXBElement
     * }{@code <}{@link ClarUnsignedInt }{@code >} {@link JAXBElement
     * }{@code <}{@link LoggedInPortsType }{@code >} {@link JAXBElement
     * }{@code <}{@link ClarBoolean }{@code >} {@link JAXBElement
     * }{@code <}{@link ClarUnsignedInt }{@code >} {@link JAXBElement
     * }{@code <}{@link ClarUnsignedInt }{@code >} {@link JAXBElement
     * }{@code <}{@link HBAPortsType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<?>> getHBAInfoGroup() {
        // The list is created lazily, so a new object and an unmarshalled one without child
        // elements both return an empty list, never null. The returned list is the field itself,
        // so adding to it changes this object.
        if (hbaInfoGroup == null) {
            hbaInfoGroup = new ArrayList<JAXBElement<?>>();
        }
        return this.hbaInfoGroup;
    }

    /**
     * Gets the value of the typeAttribute property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTypeAttribute() {
        // A null field reports "Category", but the field itself stays null. With field access,
        // marshalling reads the field, so it leaves the attribute out instead of writing the
        // default.
        if (typeAttribute == null) {
            return "Category";
        } else {
            return typeAttribute;
        }
    }

    /**
     * Sets the value of the typeAttribute property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTypeAttribute(String value) {
        // Passing null removes the attribute, and the getter then returns "Category" again.
        this.typeAttribute = value;
    }

}
