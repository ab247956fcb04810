/*
 * Holds one software entry's name, revision and active flag from a CLAR:Software element, and
 * builds the field that reads it. Each entry allocates a new object, and its Name, Revision and
 * IsActive children store their raw text into it. When the entry closes, it copies its revision to
 * the shared SystemData, but only if its name passes OperatingEnvUtility.isValidOeName and the
 * entry is active.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.service.svcframework.utility.XmlField;

public class SystemSoftwareData {

    // System Software Name
    private String _softwareName;

    // System Software Revision
    private String _softwareRevision;

    // Flag indicating if this software element is Active
    private String _softwareIsActive;

    public void set_softwareName(String _softwareName) {
        this._softwareName = _softwareName;
    }

    public String get_softwareName() {
        return _softwareName;
    }

    public void set_softwareRevision(String softwareRevision) {
        this._softwareRevision = softwareRevision;
    }

    public String get_softwareRevision() {
        return _softwareRevision;
    }

    public void setSoftwareIsActive(String isActive) {
        this._softwareIsActive = isActive;
    }

    /**
     * Returns the raw IsActive text, not a boolean; callers compare it to "true" themselves.
     */
    public String isSoftwareActive() {
        return _softwareIsActive;
    }

    public static XmlField getSystemSoftwareDataXMLField() {
        XmlField systemSoftwareDetailField = new XmlField(
            ElementTags.CLAR_SOFTWARE_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return new SystemSoftwareData();
            }

            @Override
            public void store(Object obj, String value) {
            }

            @Override
            public void endElement(Object parent, Object value) {
                // Looked up at close time from the shared ARUFileData, so it is the same object
                // the CLARiiON model and serial fields write to.
                SystemData systemData = ARUXmlProcess.get_ARUDataUnderConstruction()
                    .get_systemData();

                // Both tests must pass. An IsActive of "TRUE" or "true" counts, but "1", "yes" or
                // a missing element does not; a missing element leaves null, and equalsIgnoreCase
                // returns false for null. If several entries qualify, each one overwrites the
                // revision as it closes, so the last in document order wins. Entries that fail
                // leave any earlier revision in place.
                if (OperatingEnvUtility
                    .isValidOeName(((SystemSoftwareData) value)
                        .get_softwareName())
                    && "true".equalsIgnoreCase(((SystemSoftwareData) value)
                        .isSoftwareActive())) {
                    systemData
                        .set_systemSoftwareRev(((SystemSoftwareData) value)
                            .get_softwareRevision());
                }
            }
        };

        XmlField softwareName = new XmlField(ElementTags.CLAR_SOFTWARE_NAME_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ((SystemSoftwareData) obj).set_softwareName(value);
            }
        };

        XmlField softwareRevision = new XmlField(ElementTags.CLAR_SOFTWARE_REV_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ((SystemSoftwareData) obj).set_softwareRevision(value);
            }
        };

        XmlField softwareIsActive = new XmlField(ElementTags.CLAR_SOFTWARE_ACTIVE_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ((SystemSoftwareData) obj).setSoftwareIsActive(value);
            }
        };

        // The children read the allocated entry through their obj argument, so they work only
        // beneath CLAR:Software.
        systemSoftwareDetailField.addSubField(softwareName);

        systemSoftwareDetailField.addSubField(softwareRevision);

        systemSoftwareDetailField.addSubField(softwareIsActive);

        return systemSoftwareDetailField;
    }
}
