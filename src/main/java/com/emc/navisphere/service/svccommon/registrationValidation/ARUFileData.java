/*
 * Holds the values gathered from one ARU XML file: activity, file metadata, system and schema
 * details, plus two flags that record which parts of the file were seen. ARUXmlProcess creates a
 * fresh instance at document start, and the field callbacks fill it as elements close. A reader
 * should check the flags before relying on the data.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

public class ARUFileData {

    // Activity data
    private ActivityData _activityData = null;

    // File Details
    private FileDetailData _fileData = null;

    // System specific data
    private SystemData _systemData = null;

    // Schema specific data
    private SchemaData _schemaData = null;

    // validity flags
    private boolean _isconfigFileValid = false;

    /**
     * The parse callbacks set this true when an ARRAY_REG:ProcessRegistration element closes, so
     * it stays false for a file that has none.
     */
    private boolean _isARUFileValid = false;

    /**
     * Creates every part up front so each getter returns a non-null object before any element is
     * parsed. The CLARiiON model and serial fields write straight into the system part and depend
     * on it already existing.
     */
    public ARUFileData() {
        _activityData = new ActivityData();
        _fileData = new FileDetailData();
        _systemData = new SystemData();
        _schemaData = new SchemaData();
    }

    public void set_activityData(ActivityData data) {
        _activityData = data;
    }

    public ActivityData get_activityData() {
        return _activityData;
    }

    public void set_fileData(FileDetailData _fileData) {
        this._fileData = _fileData;
    }

    public FileDetailData get_fileData() {
        return _fileData;
    }

    public void set_systemData(SystemData _sysData) {
        _systemData = _sysData;
    }

    public SystemData get_systemData() {
        return _systemData;
    }

    public void set_schemaData(SchemaData _schemaData) {
        this._schemaData = _schemaData;
    }

    public SchemaData get_schemaData() {
        return _schemaData;
    }

    public void setConfigFileValid(boolean isValid) {
        _isconfigFileValid = isValid;
    }

    public boolean isconfigFileValid() {
        return _isconfigFileValid;
    }

    public void setARUFileValid(boolean isValid) {
        _isARUFileValid = isValid;
    }

    public boolean isARUFileValid() {
        return _isARUFileValid;
    }

}
