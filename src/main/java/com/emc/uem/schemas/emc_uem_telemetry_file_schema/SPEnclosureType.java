package com.emc.uem.schemas.emc_uem_telemetry_file_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SPEnclosureType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SPEnclosureType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="enclosureType" type="{}EMCUEMStringType" minOccurs="0"/>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;elementRef name="ShortName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="VendorAssemblyNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="VendorName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="Bus" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="EMCProductSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="Enclosure" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="DayofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="VendorSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="ProgrammableName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="AssemblyName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="EMCArtworkRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="ProgrammableRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="EMCSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="VendorArtworkNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="MonthofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="EMCProductPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="VendorPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="LocationofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="EMCProductRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="EMCAssemblyRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="EMCPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;elementRef name="YearofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *           &lt;element name="Assembly" type="{}ClariionAssemblyType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="Category" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SPEnclosureType", propOrder = {
    "enclosureType",
    "clariionResumeGroup",
    "assembly"
})
public class SPEnclosureType {

    // This field has no annotation, so under FIELD access the element name is the field name,
    // enclosureType. propOrder writes it first, before any resume element or Assembly, as the
    // schema sequence requires. A null value is omitted.
    protected EMCUEMStringType enclosureType;
    // All 22 resume fields share this list, so their document order is kept. Each item is a
    // JAXBElement because the shared value type alone cannot tell which element it came from; use
    // getName(). Unlike DAEnclosureType, the Assembly entries here use a separate type,
    // ClariionAssemblyType.
    @XmlElementRefs({
        @XmlElementRef(name = "ShortName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorAssemblyNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "Bus", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "Enclosure", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "DayofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "ProgrammableName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "AssemblyName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCArtworkRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "ProgrammableRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorArtworkNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "MonthofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "LocationofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCAssemblyRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "YearofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class)
    })
    protected List<JAXBElement<EMCUEMStringType>> clariionResumeGroup;
    // Per propOrder this list is marshalled after every resume element. Assembly elements that
    // were interleaved with resume elements in the input are written out grouped at the end.
    @XmlElement(name = "Assembly")
    protected List<ClariionAssemblyType> assembly;
    // Null when the attribute is absent. The getter supplies the schema default without it being
    // written.
    @XmlAttribute(name = "type")
    protected String typeAttribute;

    /**
     * Gets the value of the enclosureType property.
     * 
     * @return
     *     possible object is
     *     {@link EMCUEMStringType }
     *     
     */
    public EMCUEMStringType getEnclosureType() {
        return enclosureType;
    }

    /**
     * Sets the value of the enclosureType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EMCUEMStringType }
     *     
     */
    public void setEnclosureType(EMCUEMStringType value) {
        // Null removes the element from marshalled output.
        this.enclosureType = value;
    }

    /**
     * Gets the value of the clariionResumeGroup property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the clariionResumeGroup property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getClariionResumeGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<EMCUEMStringType>> getClariionResumeGroup() {
        // Lazy creation; the method never returns null after this point, and the list returned is
        // the live field.
        if (clariionResumeGroup == null) {
            clariionResumeGroup = new ArrayList<JAXBElement<EMCUEMStringType>>();
        }
        return this.clariionResumeGroup;
    }

    /**
     * Gets the value of the assembly property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assembly property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAssembly().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ClariionAssemblyType }
     * 
     * 
     */
    public List<ClariionAssemblyType> getAssembly() {
        // Lazy creation; the live field is returned, so added items are marshalled as Assembly
        // elements.
        if (assembly == null) {
            assembly = new ArrayList<ClariionAssemblyType>();
        }
        return this.assembly;
    }

    /**
     * Gets the value of the typeAttribute property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTypeAttribute() {
        // An explicit "Category" and an absent attribute read the same here but marshal
        // differently: only the explicit value is written.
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
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTypeAttribute(String value) {
        // Null restores the default seen through the getter.
        this.typeAttribute = value;
    }

}
