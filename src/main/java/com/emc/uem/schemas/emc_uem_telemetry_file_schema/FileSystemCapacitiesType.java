package com.emc.uem.schemas.emc_uem_telemetry_file_schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileSystemCapacitiesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FileSystemCapacitiesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element name="FSCapacityErrorSize" type="{}EMCUEMStringType" minOccurs="0"/>
 *         &lt;element name="FileSystemCapacity" type="{}FileSystemCapacityType" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "FileSystemCapacitiesType", propOrder = {
    "fileSystemCapacityOrFSCapacityErrorSize"
})
public class FileSystemCapacitiesType {

    // One list holds both elements, so their interleaving in the document is kept. JAXB picks the
    // element name from each item's runtime class: EMCUEMStringType is written as
    // FSCapacityErrorSize and FileSystemCapacityType as FileSystemCapacity. Items of any other
    // class have no element name mapped here. The choice has no minOccurs, so valid XML needs at
    // least one item, and an empty list yields an element the schema rejects.
    @XmlElements({
        @XmlElement(name = "FSCapacityErrorSize", type = EMCUEMStringType.class),
        @XmlElement(name = "FileSystemCapacity", type = FileSystemCapacityType.class)
    })
    protected List<Object> fileSystemCapacityOrFSCapacityErrorSize;
    @XmlAttribute(name = "type")
    protected String typeAttribute;

    /**
     * Gets the value of the fileSystemCapacityOrFSCapacityErrorSize property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fileSystemCapacityOrFSCapacityErrorSize property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFileSystemCapacityOrFSCapacityErrorSize().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EMCUEMStringType }
     * {@link FileSystemCapacityType }
     * 
     * 
     */
    public List<Object> getFileSystemCapacityOrFSCapacityErrorSize() {
        if (fileSystemCapacityOrFSCapacityErrorSize == null) {
            fileSystemCapacityOrFSCapacityErrorSize = new ArrayList<Object>();
        }
        return this.fileSystemCapacityOrFSCapacityErrorSize;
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
        // Null means the attribute is absent. "Category" is the schema default and is not written
        // back on marshal.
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
        this.typeAttribute = value;
    }

}
