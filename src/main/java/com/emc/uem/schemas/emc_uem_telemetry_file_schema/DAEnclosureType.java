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
 * <p>Java class for DAEnclosureType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DAEnclosureType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;elementRef name="Bus" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="ShortName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="Enclosure" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="EMCSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="EMCProductRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="EMCPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="EMCProductPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="VendorName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="VendorArtworkNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="ProgrammableName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="ProgrammableRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="VendorSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="EMCAssemblyRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="EMCArtworkRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="EMCProductSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="VendorAssemblyNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="VendorPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="AssemblyName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="YearofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="MonthofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="DayofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;elementRef name="LocationofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
 *         &lt;element name="Assembly" type="{}Assembly" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/choice>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="Category" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DAEnclosureType", propOrder = {
    "clariionResumeGroup",
    "assembly"
})
public class DAEnclosureType {

    // All 22 resume fields share this one list, so the order they appear in the document is kept
    // on unmarshal and reproduced on marshal. Each item is a JAXBElement because every one of
    // these elements carries the same EMCUEMStringType value. Only getName() tells which field an
    // item holds. The order of names inside this annotation has no effect on output. Adding a name
    // here requires a matching element declaration in this namespace that the JAXBContext knows;
    // otherwise the context cannot be built.
    @XmlElementRefs({
        @XmlElementRef(name = "ProgrammableName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "AssemblyName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "DayofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "MonthofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorArtworkNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "LocationofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "ProgrammableRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "YearofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCAssemblyRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCArtworkRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "Bus", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "ShortName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorAssemblyNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "Enclosure", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class)
    })
    protected List<JAXBElement<EMCUEMStringType>> clariionResumeGroup;
    // Assembly items are kept apart from the resume group. propOrder puts clariionResumeGroup
    // first, so marshalling writes every resume element and then every Assembly. An input that
    // interleaves them, which the unbounded choice allows, is therefore written back regrouped
    // rather than in its original order.
    @XmlElement(name = "Assembly")
    protected List<DAEnclosureType.Assembly> assembly;
    // Stays null when the attribute is absent from the input. A null field is not written on
    // marshal, so the schema default is only supplied by the getter and never emitted.
    @XmlAttribute(name = "type")
    protected String typeAttribute;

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
        // Lazy creation: the field is null until the first call, or until unmarshalling meets one
        // of these elements. From here on the method never returns null. An empty list marshals to
        // no elements at all.
        if (clariionResumeGroup == null) {
            clariionResumeGroup = new ArrayList<JAXBElement<EMCUEMStringType>>();
        }
        // The caller gets the field itself, not a copy. Adding, removing or reordering items
        // changes exactly what this object marshals.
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
     * {@link DAEnclosureType.Assembly }
     * 
     * 
     */
    public List<DAEnclosureType.Assembly> getAssembly() {
        // Same lazy creation as the resume group; the method never returns null after this point.
        if (assembly == null) {
            assembly = new ArrayList<DAEnclosureType.Assembly>();
        }
        // Live list, not a copy; each item is written as one Assembly element after all resume
        // elements.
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
        // Null means the attribute was absent or was cleared, and "Category" mirrors the schema
        // default. The getter cannot tell an explicit "Category" from a missing attribute, but
        // marshalling can: only an explicitly set value is written.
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
        // Null is accepted and brings back the default seen through the getter. No value is
        // checked here, since the attribute type is a plain string.
        this.typeAttribute = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;choice maxOccurs="unbounded" minOccurs="0">
     *         &lt;elementRef name="VendorSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="AssemblyName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="EMCArtworkRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="VendorArtworkNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="ShortName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="VendorAssemblyNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="YearofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="Enclosure" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="EMCSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="VendorName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="DayofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="ProgrammableName" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="EMCProductSerialNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="EMCProductRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="VendorPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="Bus" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="EMCProductPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="EMCAssemblyRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="MonthofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="LocationofManufacture" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="EMCPartNumber" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *         &lt;elementRef name="ProgrammableRevision" namespace="http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema" minOccurs="0"/>
     *       &lt;/choice>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "clariionResumeGroup"
    })
    public static class Assembly {

        // Same shared-list scheme as the outer resume group, with the same 22 names but no
        // Assembly entry. An Assembly therefore cannot contain further Assembly elements.
        @XmlElementRefs({
            @XmlElementRef(name = "VendorSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "AssemblyName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCArtworkRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorArtworkNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "ShortName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorAssemblyNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "YearofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "Enclosure", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "DayofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "ProgrammableName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCProductSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCProductRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "Bus", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCProductPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCAssemblyRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "MonthofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "LocationofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "ProgrammableRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class)
        })
        protected List<JAXBElement<EMCUEMStringType>> clariionResumeGroup;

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
            // Lazily created; never null once this method has run.
            if (clariionResumeGroup == null) {
                clariionResumeGroup = new ArrayList<JAXBElement<EMCUEMStringType>>();
            }
            // Live list, not a copy; changes are marshalled with this Assembly.
            return this.clariionResumeGroup;
        }

    }

}
