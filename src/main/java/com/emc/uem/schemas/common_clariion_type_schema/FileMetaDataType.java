package com.emc.uem.schemas.common_clariion_type_schema;

import com.emc.uem.schemas.common_clariion_san_schema.EMCUEMStringType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FileMetaDataType complex type of a configuration capture (CXML): the date
 * (MM/dd/yy) and time (HH:mm:ss) the capture was created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileMetaDataType", propOrder = { "creationDate", "creationTime" })
public class FileMetaDataType {

    @XmlElement(name = "CreationDate")
    protected EMCUEMStringType creationDate;
    @XmlElement(name = "CreationTime")
    protected EMCUEMStringType creationTime;

    public EMCUEMStringType getCreationDate() {
        return creationDate;
    }

    public EMCUEMStringType getCreationTime() {
        return creationTime;
    }
}
