/*
 * Maps the physical-configuration element of a capture onto JAXB fields. propOrder makes storage
 * processors, disks and enclosures marshal in that order.
 */
package com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PhysicalsType complex type of a configuration capture (CXML).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhysicalsType", propOrder = { "storageProcessors", "disks", "enclosures" })
public class PhysicalsType {

    // Each field holds one wrapper object, or null when its element is absent from the XML.
    @XmlElement(name = "StorageProcessors")
    protected StorageProcessorsType storageProcessors;
    @XmlElement(name = "Disks")
    protected DisksType disks;
    @XmlElement(name = "Enclosures")
    protected EnclosuresType enclosures;
}
