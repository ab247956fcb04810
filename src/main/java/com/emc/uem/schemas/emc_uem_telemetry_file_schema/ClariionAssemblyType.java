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
 * <p>Java class for ClariionAssemblyType complex type.
 * <p/>
 * <p>The "type" attribute defaults to "Category".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClariionAssemblyType", propOrder = {
    "clariionResumeGroup",
    "subAssembly"
})
public class ClariionAssemblyType {

    // Every resume element shares the value type EMCUEMStringType, so each entry is a JAXBElement
    // and its QName records which element it was. The list keeps document order and may hold
    // repeats. Output order follows the list, not the order of these refs. JAXB needs a matching
    // @XmlElementDecl for each name listed, or building the context fails.
    @XmlElementRefs({
        @XmlElementRef(name = "LocationofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "DayofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorArtworkNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCProductPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "MonthofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "ProgrammableName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "YearofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "VendorAssemblyNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "ProgrammableRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCArtworkRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "Enclosure", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "AssemblyName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "Bus", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "ShortName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCAssemblyRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
        @XmlElementRef(name = "EMCSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class)
    })
    protected List<JAXBElement<EMCUEMStringType>> clariionResumeGroup;
    // Each SubAssembly child becomes one list entry, in document order. propOrder writes all of
    // them after the resume group elements.
    @XmlElement(name = "SubAssembly")
    protected List<ClariionAssemblyType.SubAssembly> subAssembly;
    // The field holds only what was read or set, and it is null when the attribute is absent.
    // Because access is by field, a null here leaves the attribute out of the output even though
    // the getter reports "Category".
    @XmlAttribute(name = "type")
    protected String typeAttribute;

    /** 
     * Gets the value of the clariionResumeGroup property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ClariionResumeGroup property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClariionResumeGroup().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<EMCUEMStringType>> getClariionResumeGroup() {
        // The list is created on first access, so an instance read from XML with none of these
        // elements keeps a null field until this getter runs. Callers never see null from this
        // method, but code reading the field directly can.
        if (clariionResumeGroup == null) {
            clariionResumeGroup = new ArrayList<JAXBElement<EMCUEMStringType>>();
        }
        return this.clariionResumeGroup;
    }

    /** 
     * Gets the value of the subAssembly property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the SubAssembly property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubAssembly().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link ClariionAssemblyType.SubAssembly }
     * 
     * 
     */
    public List<ClariionAssemblyType.SubAssembly> getSubAssembly() {
        // Same lazy creation as the resume group. A null field and an empty list both marshal to
        // no SubAssembly elements.
        if (subAssembly == null) {
            subAssembly = new ArrayList<ClariionAssemblyType.SubAssembly>();
        }
        return this.subAssembly;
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
        // The default applies only when reading. setTypeAttribute(null) brings back "Category"
        // from this getter and drops the attribute on output, while setting "Category" explicitly
        // writes it out.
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
        // The value is stored as given, with no check against allowed values. An empty string is
        // not null, so the getter returns it as is instead of the default.
        this.typeAttribute = value;
    }


    /** 
     * <p>Java class for anonymous complex type.
     * <p/>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;group ref="{http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema}ClariionResumeGroup"/>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * <p/>
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "clariionResumeGroup"
    })
    public static class SubAssembly {

        // SubAssembly uses the same element names as the outer resume group, listed in a different
        // order that does not affect output. It has no SubAssembly list and no type attribute, so
        // nesting stops at one level.
        @XmlElementRefs({
            @XmlElementRef(name = "LocationofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "ProgrammableRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "ProgrammableName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCProductPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorAssemblyNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "AssemblyName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorPartNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCProductRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "Enclosure", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "Bus", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCProductSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "VendorArtworkNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "DayofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCArtworkRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCAssemblyRevision", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "MonthofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "YearofManufacture", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "EMCSerialNumber", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class),
            @XmlElementRef(name = "ShortName", namespace = "http://emc.com/uem/schemas/EMC_UEM_Telemetry_File_Schema", type = JAXBElement.class)
        })
        protected List<JAXBElement<EMCUEMStringType>> clariionResumeGroup;

        /** 
         * Gets the value of the clariionResumeGroup property.
         * <p/>
         * <p/>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the ClariionResumeGroup property.
         * <p/>
         * <p/>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getClariionResumeGroup().add(newItem);
         * </pre>
         * <p/>
         * <p/>
         * <p/>
         * Objects of the following type(s) are allowed in the list
         * {@link JAXBElement }{@code <}{@link EMCUEMStringType }{@code >}
         * 
         * 
         */
        public List<JAXBElement<EMCUEMStringType>> getClariionResumeGroup() {
            // Created on first access like the outer lists, so a sub-assembly with no resume
            // elements has a null field until this getter is called. The getter always returns a
            // list, and changes to it go straight into the object.
            if (clariionResumeGroup == null) {
                clariionResumeGroup = new ArrayList<JAXBElement<EMCUEMStringType>>();
            }
            return this.clariionResumeGroup;
        }

    }

}
