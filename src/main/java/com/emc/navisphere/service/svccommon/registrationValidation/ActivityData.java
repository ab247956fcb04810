/*
 * Holds the activity ID and performer email read from an ARRAY_REG:ActivityDetail element, and
 * builds the XmlField chain that reaches it. The chain runs ActivityRegistrations, then
 * ActivityRegistration, then ActivityDetail. Beside ActivityDetail sits a Targets branch that
 * leads to a StorageArray's CLARiiON data. ActivityDetail allocates a new ActivityData, its two
 * child fields store their text into that object, and when the element closes the object is placed
 * into the shared ARUFileData.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

import com.emc.navisphere.service.svcframework.utility.XmlField;

public class ActivityData {

    // Activity ID
    private String _activityID;

    // Activity performed by email ID
    private String _performedByEmail;

    public void set_activityID(String _activityID) {
        this._activityID = _activityID;
    }

    public String get_activityID() {
        return _activityID;
    }

    public void set_performedByEmail(String _performedByEmail) {
        this._performedByEmail = _performedByEmail;
    }

    public String get_performedByEmail() {
        return _performedByEmail;
    }

    /**
     * Builds a new tree on each call, so every caller gets its own field objects.
     */
    public static XmlField getActivityDataXMLField() {

        XmlField activityRegsField = new XmlField(
            "ARRAY_REG:ActivityRegistrations") {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        XmlField activityRegField = new XmlField(
            "ARRAY_REG:ActivityRegistration") {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        // The only field in this chain that allocates. The ActivityID and email fields cast the
        // object they receive to ActivityData, so they work only beneath this element.
        XmlField activityDetailField = new XmlField(
            "ARRAY_REG:ActivityDetail") {
            @Override
            public Object allocate(Object obj) {
                return new ActivityData();
            }

            @Override
            public void store(Object obj, String value) {
            }

            // Runs when the detail element closes, after its children have stored their text. If a
            // file holds several ActivityDetail elements, each one replaces the one before,
            // because set_activityData simply assigns.
            @Override
            public void endElement(Object obj, Object value) {
                ARUXmlProcess.get_ARUDataUnderConstruction()
                    .set_activityData((ActivityData) value);
            }
        };

        XmlField activityIdField = new XmlField(
            "ARRAY_REG:ActivityID") {

            @Override
            public Object allocate(Object obj) {
                return null;
            }

            // Copies the element text into the detail object; a file that omits this element
            // leaves the ID null.
            @Override
            public void store(Object obj, String value) {
                ((ActivityData) obj).set_activityID(value);
            }
        };

        XmlField emailField = new XmlField(
            "ARRAY_REG:ActivityPerformedByEmail") {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
                ((ActivityData) obj).set_performedByEmail(value);
            }
        };

        activityDetailField.addSubField(activityIdField);

        activityDetailField.addSubField(emailField);

        activityRegField.addSubField(activityDetailField);

        // Targets sits beside ActivityDetail under the same ActivityRegistration, not inside the
        // detail.
        activityRegField.addSubField(_getTargetField());

        activityRegsField.addSubField(activityRegField);

        return activityRegsField;
    }

    /**
     * Walks Targets, Target and StorageArray, none of which hold data, to reach a CLARiiON
     * subtree. That subtree has the same effects on close as it does elsewhere, including marking
     * the config file valid.
     */
    private static XmlField _getTargetField() {

        XmlField targetsField = new XmlField(
            "ARRAY_REG:Targets") {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        XmlField targetField = new XmlField(
            "ARRAY_REG:Target") {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        XmlField storageArrayField = new XmlField(
            "ARRAY_REG:StorageArray") {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        storageArrayField.addSubField(SystemData
            .getClarClariionSystemDataXMLField());

        targetField.addSubField(storageArrayField);

        targetsField.addSubField(targetField);

        return targetsField;
    }
}
