package com.emc.uem.schemas.emc_uem_telemetry_file_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RESUME_INFORMATION_IO_SFP_MODULES complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="RESUME_INFORMATION_IO_SFP_MODULES">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="IOModule"/>
 *         &lt;element name="ResumeInformationIoModuleSfpModule" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="Category" />
 *                 &lt;attribute name="IDENTIFIER" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="CONNECTOR" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="VENDOR_NAME" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="VENDOR_PART_NUMBER" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="VENDOR_REV" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="VENDOR_SERIAL_NUMBER" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="Container" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RESUME_INFORMATION_IO_SFP_MODULES", propOrder = {
    "ioModule",
    "resumeInformationIoModuleSfpModule"
})
public class RESUMEINFORMATIONIOSFPMODULES {

    // Typed as Object, so the setter accepts any value. Only a value whose class the JAXB context
    // can map will marshal. propOrder writes this element before any SFP module entries.
    @XmlElement(name = "IOModule", required = true)
    protected Object ioModule;
    // Zero or more entries follow IOModule. On marshal they always come after it, regardless of
    // when they were added.
    @XmlElement(name = "ResumeInformationIoModuleSfpModule")
    protected List<RESUMEINFORMATIONIOSFPMODULES.ResumeInformationIoModuleSfpModule> resumeInformationIoModuleSfpModule;
    // Null means absent. This type reports "Container" by default, unlike the nested entries,
    // which report "Category".
    @XmlAttribute(name = "type")
    protected String type;

    /**
     * Gets the value of the ioModule property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getIOModule() {
        // This returns whatever was unmarshalled or set, and may be null if the element was
        // missing.
        return ioModule;
    }

    /**
     * Sets the value of the ioModule property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setIOModule(Object value) {
        this.ioModule = value;
    }

    /**
     * Gets the value of the resumeInformationIoModuleSfpModule property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resumeInformationIoModuleSfpModule property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getResumeInformationIoModuleSfpModule().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RESUMEINFORMATIONIOSFPMODULES.ResumeInformationIoModuleSfpModule }
     *
     *
     */
    public List<RESUMEINFORMATIONIOSFPMODULES.ResumeInformationIoModuleSfpModule> getResumeInformationIoModuleSfpModule() {
        // Created on first access; an empty list means no SFP module entries.
        if (resumeInformationIoModuleSfpModule == null) {
            resumeInformationIoModuleSfpModule = new ArrayList<RESUMEINFORMATIONIOSFPMODULES.ResumeInformationIoModuleSfpModule>();
        }
        // This is the live list. Entries keep document order and are not checked for duplicate
        // IDENTIFIER values.
        return this.resumeInformationIoModuleSfpModule;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getType() {
        // The default applies on read only. The field stays null, so nothing is written for it on
        // marshal unless a value is set.
        if (type == null) {
            return "Container";
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setType(String value) {
        // Passing null restores the reported default of "Container".
        this.type = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within
     * this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="Category" />
     *       &lt;attribute name="IDENTIFIER" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="CONNECTOR" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="VENDOR_NAME" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="VENDOR_PART_NUMBER" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="VENDOR_REV" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="VENDOR_SERIAL_NUMBER" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ResumeInformationIoModuleSfpModule {

        /**
         * Every value of this type is an attribute, so an entry has no child elements. Only "type"
         * has a default; the other getters return null when their attribute is absent.
         */
        @XmlAttribute(name = "type")
        protected String typeAttribute;
        /**
         * This is stored and returned exactly as read, with no trimming or format check.
         */
        @XmlAttribute(name = "IDENTIFIER")
        protected String identifier;
        @XmlAttribute(name = "CONNECTOR")
        protected String connector;
        @XmlAttribute(name = "VENDOR_NAME")
        protected String vendorname;
        @XmlAttribute(name = "VENDOR_PART_NUMBER")
        protected String vendorpartnumber;
        @XmlAttribute(name = "VENDOR_REV")
        protected String vendorrev;
        @XmlAttribute(name = "VENDOR_SERIAL_NUMBER")
        protected String vendorserialnumber;

        /**
         * Gets the value of the typeAttribute property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getTypeAttribute() {
            // This is reported as "Category" when absent, but the field stays null, so nothing is
            // written on marshal.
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
            // Passing null restores the reported default of "Category".
            this.typeAttribute = value;
        }

        /**
         * Gets the value of the identifier property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getIDENTIFIER() {
            return identifier;
        }

        /**
         * Sets the value of the identifier property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setIDENTIFIER(String value) {
            this.identifier = value;
        }

        /**
         * Gets the value of the connector property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getCONNECTOR() {
            return connector;
        }

        /**
         * Sets the value of the connector property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setCONNECTOR(String value) {
            this.connector = value;
        }

        /**
         * Gets the value of the vendorname property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getVENDORNAME() {
            return vendorname;
        }

        /**
         * Sets the value of the vendorname property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setVENDORNAME(String value) {
            this.vendorname = value;
        }

        /**
         * Gets the value of the vendorpartnumber property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getVENDORPARTNUMBER() {
            return vendorpartnumber;
        }

        /**
         * Sets the value of the vendorpartnumber property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setVENDORPARTNUMBER(String value) {
            this.vendorpartnumber = value;
        }

        /**
         * Gets the value of the vendorrev property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getVENDORREV() {
            return vendorrev;
        }

        /**
         * Sets the value of the vendorrev property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setVENDORREV(String value) {
            this.vendorrev = value;
        }

        /**
         * Gets the value of the vendorserialnumber property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getVENDORSERIALNUMBER() {
            return vendorserialnumber;
        }

        /**
         * Sets the value of the vendorserialnumber property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setVENDORSERIALNUMBER(String value) {
            this.vendorserialnumber = value;
        }

    }

}
