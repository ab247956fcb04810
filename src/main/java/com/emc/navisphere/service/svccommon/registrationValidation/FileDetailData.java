/*
 * Holds the creation date and time of an ARU configuration file and builds the XmlField subtree
 * for FILEMETADATA:FileMetaData. That element allocates a FileDetailData, and its date and time
 * children store their text into it. When the element closes, the object is set on the shared
 * ARUFileData. A SchemaVersions subtree is also attached under the same element.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

import com.emc.navisphere.service.svcframework.utility.XmlField;

public class FileDetailData {

    // Config file creation date
    private String _fileCreationDate;

    // Config file creation Time
    private String _fileCreationTime;

    public void set_fileCreationDate(String _fileCreationDate) {
        this._fileCreationDate = _fileCreationDate;
    }

    public String get_fileCreationDate() {
        return _fileCreationDate;
    }

    public void set_fileCreationTime(String _fileCreationTime) {
        this._fileCreationTime = _fileCreationTime;
    }

    public String get_fileCreationTime() {
        return _fileCreationTime;
    }

    /**
     * Date and time are kept as the raw element text, with no parsing or format check.
     */
    public static XmlField getFileDetailDataXMLField() {

        XmlField fileDetailDataField = new XmlField(ElementTags.FILE_METADATA_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return new FileDetailData();
            }

            @Override
            public void store(Object obj, String value) {
            }

            // Replaces the ARUFileData's default FileDetailData. FileMetaData sits under CLARiiON,
            // which can appear in several places, so when more than one FileMetaData occurs the
            // last to close wins.
            @Override
            public void endElement(Object parent, Object value) {
                ARUXmlProcess.get_ARUDataUnderConstruction()
                    .set_fileData((FileDetailData) value);
            }
        };

        XmlField fileCreationDate = new XmlField(
            ElementTags.FILE_CREATION_DATE_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ((FileDetailData) obj).set_fileCreationDate(value);
            }
        };

        XmlField fileCreationTime = new XmlField(
            ElementTags.FILE_CREATION_TIME_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ((FileDetailData) obj).set_fileCreationTime(value);
            }
        };

        fileDetailDataField.addSubField(fileCreationDate);

        fileDetailDataField.addSubField(fileCreationTime);

        // Schema versions are written to the ARUFileData directly, not into this object, even
        // though they sit inside this element.
        fileDetailDataField.addSubField(SchemaData.getSchemaXMLField());

        return fileDetailDataField;
    }

}
