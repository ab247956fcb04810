/*
 * Holds a system's serial number, model and active software revision. It builds subtrees that find
 * a CLAR:CLARiiON element either under SAN:SAN and SAN:Subsystems or wherever another field
 * attaches it. The model and serial are written straight into the SystemData that ARUFileData
 * creates, not into the object allocated for the CLARiiON element. As a result, several CLARiiON
 * blocks in one file overwrite one another, and the last value of each field wins.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

import com.emc.navisphere.service.svcframework.utility.XmlField;

public class SystemData {

    // System Serial Number
    private String _systemSerial;

    // System Model Number
    private String _systemModel;

    // System Software Rev
    private String _systemSoftwareRev;

    public void set_systemSerial(String _systemSerial) {
        this._systemSerial = _systemSerial;
    }

    public String get_systemSerial() {
        return _systemSerial;
    }

    public void set_systemModel(String _systemModel) {
        this._systemModel = _systemModel;
    }

    public String get_systemModel() {
        return _systemModel;
    }

    public void set_systemSoftwareRev(String _systemSoftwareRev) {
        this._systemSoftwareRev = _systemSoftwareRev;
    }

    public String get_systemSoftwareRev() {
        return _systemSoftwareRev;
    }

    /**
     * Only routes elements: both wrapper levels allocate nothing and store nothing.
     */
    public static XmlField getSANSANXMLField() {
        XmlField sanSanField = new XmlField(ElementTags.SAN_SAN_TAG) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        XmlField sanSubsystemsField = new XmlField(
            ElementTags.SAN_SUBSYSTEMS_TAG) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        sanSubsystemsField.addSubField(getClarClariionSystemDataXMLField());

        sanSanField.addSubField(sanSubsystemsField);

        return sanSanField;
    }

    /**
     * Builds a fresh CLARiiON subtree on each call. It is attached at several depths, and closing
     * any of them sets the config-file flag.
     */
    public static XmlField getClarClariionSystemDataXMLField() {

        XmlField clariionField = new XmlField(ElementTags.CLAR_CLARIION_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return new SystemData();
            }

            @Override
            public void store(Object obj, String value) {
            }

            // Sets the flag on close whatever children were present, so a CLARiiON element with no
            // serial or model still marks the config file valid.
            @Override
            public void endElement(Object parent, Object value) {
                ARUXmlProcess.get_ARUDataUnderConstruction().setConfigFileValid(true);
            }
        };

        XmlField form = new XmlField(ElementTags.CLAR_SOFTWARES_TAG) {
            @Override
            public Object allocate(Object topObject) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };
        // The software list lives under CLAR:Softwares. Each CLAR:Software entry decides on close
        // whether to set the software revision.
        form.addSubField(SystemSoftwareData.getSystemSoftwareDataXMLField());
        clariionField.addSubField(form);

        XmlField systemModelField = new XmlField(
            ElementTags.CLAR_MODEL_NUMBER_TAG) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                // Writes into the shared ARUFileData's system data, which the ARUFileData
                // constructor creates, so this holds only while no caller has replaced it with
                // null.
                ARUXmlProcess.get_ARUDataUnderConstruction().get_systemData()
                    .set_systemModel(value);
            }
        };
        clariionField.addSubField(systemModelField);

        XmlField systemSerialField = new XmlField(
            ElementTags.CLAR_SERIAL_NUMBER_TAG) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ARUXmlProcess.get_ARUDataUnderConstruction().get_systemData()
                    .set_systemSerial(value);
            }
        };
        clariionField.addSubField(systemSerialField);

        // File metadata sits inside each CLARiiON element, so it is reached only through this
        // subtree.
        clariionField.addSubField(FileDetailData.getFileDetailDataXMLField());

        return clariionField;
    }
}
