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
 * <p>Java class for FileSystemCapacityInodesType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="FileSystemCapacityInodesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="FSCapacityErrorInode"/>
 *         &lt;element ref="FileSystemCapacityInodes"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileSystemCapacityInodesType", propOrder = {
    "fileSystemCapacityInodesOrFSCapacityErrorInode"
})
public class FileSystemCapacityInodesType {

    // On unmarshal, the element name picks the Java class. On marshal, each item's runtime class
    // picks the element name, so only EMCUEMStringType or FileSystemCapacityInodeType items can be
    // written. Error and inode entries share one list in document order.
    @XmlElements({
        @XmlElement(name = "FSCapacityErrorInode", type = EMCUEMStringType.class),
        @XmlElement(name = "FileSystemCapacityInodes", type = FileSystemCapacityInodeType.class)
    })
    protected List<Object> fileSystemCapacityInodesOrFSCapacityErrorInode;
    // Null means absent. The getter reports "Category", but nothing is written on marshal while
    // the field is null.
    @XmlAttribute(name = "type")
    protected String typeAttribute;

    /**
     * Gets the value of the fileSystemCapacityInodesOrFSCapacityErrorInode property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fileSystemCapacityInodesOrFSCapacityErrorInode property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFileSystemCapacityInodesOrFSCapacityErrorInode().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link EMCUEMStringType }
     * {@link FileSystemCapacityInodeType }
     *
     *
     */
    public List<Object> getFileSystemCapacityInodesOrFSCapacityErrorInode() {
        // Created on first access; an empty list means neither element appeared.
        if (fileSystemCapacityInodesOrFSCapacityErrorInode == null) {
            fileSystemCapacityInodesOrFSCapacityErrorInode = new ArrayList<Object>();
        }
        // This is the live list. Callers must check each item's type before casting.
        return this.fileSystemCapacityInodesOrFSCapacityErrorInode;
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
        // The default is on read only and is not stored in the field.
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
