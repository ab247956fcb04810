/*
 * Root of a capture document. Unmarshalling an XML document whose root is SANConfigurationFiles
 * yields this object. From here, getSAN leads to SANType, and its getSubsystems leads to the
 * subsystem list. The package's qualified element form puts SAN in this package's namespace.
 */
package com.emc.uem.schemas.common_clariion_san_schema;

import com.emc.uem.schemas.common_clariion_type_schema.FileMetaDataType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the SANConfigurationFiles complex type of a configuration capture (CXML).
 */
@XmlRootElement(name = "SANConfigurationFiles")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SANConfigurationFiles", propOrder = { "fileMetaData", "san" })
public class SANConfigurationFiles {

    // FileMetaData belongs to the type schema's namespace, so it is named here explicitly instead
    // of taking the package default.
    @XmlElement(name = "FileMetaData", namespace = "http://emc.com/uem/schemas/Common_CLARiiON_Type_schema")
    protected FileMetaDataType fileMetaData;
    @XmlElement(name = "SAN")
    protected SANType san;

    public FileMetaDataType getFileMetaData() {
        return fileMetaData;
    }

    // Null when the SAN element is missing.
    public SANType getSAN() {
        return san;
    }
}
