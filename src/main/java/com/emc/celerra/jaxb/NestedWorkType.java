package com.emc.celerra.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for nestedWorkType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="nestedWorkType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="checksum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileType" type="{}fileType" minOccurs="0"/>
 *         &lt;element name="locale" type="{}locale" minOccurs="0"/>
 *         &lt;element name="timewait" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="timeout" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="bladeType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="rebootRequired" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nestedWorkType", propOrder = {
    "id",
    "path",
    "size",
    "checksum",
    "fileType",
    "locale",
    "timewait",
    "timeout",
    "bladeType",
    "rebootRequired"
})
public class NestedWorkType {

    // Field access means JAXB reads and writes these fields directly and bypasses the setters, so
    // a check added to a setter does not run during unmarshalling. Every field must stay named in
    // propOrder, which fixes the output order id, path, size and so on; renaming a field without
    // updating propOrder makes JAXBContext creation fail. The required flag on id marks it
    // mandatory in the schema only, and without a schema set on the unmarshaller a missing id
    // leaves the field null.
    @XmlElement(required = true)
    protected String id;
    // All fields from here on are optional. A null field is left out of the output, and a field
    // stays null when its element is absent from the input.
    protected String path;
    // xs:integer maps to BigInteger, so a size of any length parses without overflow and a
    // negative value is not rejected here. Compare values with compareTo, not with ==.
    protected BigInteger size;
    protected String checksum;
    // FileType and Locale are types of this package. Importing java.util.Locale into a file here
    // would shadow this Locale.
    protected FileType fileType;
    protected Locale locale;
    // timewait and timeout are also unbounded. intValue silently keeps only the low 32 bits of a
    // value above 2147483647, whereas intValueExact throws instead.
    protected BigInteger timewait;
    protected BigInteger timeout;
    protected String bladeType;
    // rebootRequired is free text rather than a boolean, so any string passes through unchanged
    // and the reader decides what it means.
    protected String rebootRequired;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSize(BigInteger value) {
        this.size = value;
    }

    /**
     * Gets the value of the checksum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChecksum() {
        return checksum;
    }

    /**
     * Sets the value of the checksum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChecksum(String value) {
        this.checksum = value;
    }

    /**
     * Gets the value of the fileType property.
     * 
     * @return
     *     possible object is
     *     {@link FileType }
     *     
     */
    public FileType getFileType() {
        return fileType;
    }

    /**
     * Sets the value of the fileType property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileType }
     *     
     */
    public void setFileType(FileType value) {
        this.fileType = value;
    }

    /**
     * Gets the value of the locale property.
     * 
     * @return
     *     possible object is
     *     {@link Locale }
     *     
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Sets the value of the locale property.
     * 
     * @param value
     *     allowed object is
     *     {@link Locale }
     *     
     */
    public void setLocale(Locale value) {
        this.locale = value;
    }

    /**
     * Gets the value of the timewait property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTimewait() {
        return timewait;
    }

    /**
     * Sets the value of the timewait property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTimewait(BigInteger value) {
        this.timewait = value;
    }

    /**
     * Gets the value of the timeout property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTimeout() {
        return timeout;
    }

    /**
     * Sets the value of the timeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTimeout(BigInteger value) {
        this.timeout = value;
    }

    /**
     * Gets the value of the bladeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBladeType() {
        return bladeType;
    }

    /**
     * Sets the value of the bladeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBladeType(String value) {
        this.bladeType = value;
    }

    /**
     * Gets the value of the rebootRequired property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRebootRequired() {
        return rebootRequired;
    }

    /**
     * Sets the value of the rebootRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRebootRequired(String value) {
        this.rebootRequired = value;
    }

}
