/*
 * Holds the major and minor schema revision strings and builds the subtree for
 * FILEMETADATA:SchemaVersions. Each SchemaVersion element allocates a new SchemaData, and its
 * MajorVersion and MinorVersion children store their text into it. When SchemaVersion closes, the
 * object is set on the shared ARUFileData.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

import com.emc.navisphere.service.svcframework.utility.XmlField;

public class SchemaData {

    // Schema major revision
    private String _majorRev;

    // Schema minor revision
    private String _minorRev;

    public void set_majorRev(String _majorRev) {
        this._majorRev = _majorRev;
    }

    public String get_majorRev() {
        return _majorRev;
    }

    public void set_minorRev(String _minorRev) {
        this._minorRev = _minorRev;
    }

    public String get_minorRev() {
        return _minorRev;
    }

    public static XmlField getSchemaXMLField() {

        XmlField schemaVersions = new XmlField(
            ElementTags.SCHEMA_VERSIONS_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        // If SchemaVersions lists several versions, each close replaces the previous one, so only
        // the last is kept. For example, an entry with major 1 and minor 0 followed by one with
        // major 2 and minor 3 leaves 2 and 3.
        XmlField schemaVersion = new XmlField(ElementTags.SCHEMA_VERSION_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return new SchemaData();
            }

            @Override
            public void store(Object obj, String value) {
            }

            @Override
            public void endElement(Object parent, Object value) {
                ARUXmlProcess.get_ARUDataUnderConstruction().set_schemaData(
                    (SchemaData) value);
            }
        };

        XmlField majorVersion = new XmlField(ElementTags.SCHEMA_MAJOR_VERSION) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            // The cast relies on this field being a child of SchemaVersion, which supplies the
            // allocated object.
            @Override
            public void store(Object obj, String value) {
                ((SchemaData) obj).set_majorRev(value);
            }
        };

        XmlField minorVersion = new XmlField(ElementTags.SCHEMA_MINOR_VERSION) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ((SchemaData) obj).set_minorRev(value);
            }
        };

        schemaVersion.addSubField(majorVersion);
        schemaVersion.addSubField(minorVersion);
        schemaVersions.addSubField(schemaVersion);

        // Returns the outer SchemaVersions field; the SchemaVersion field is reachable only
        // through it.
        return schemaVersions;

    }

}
