/*
 * Builds the ARRAY_REG:ProcessRegistration field used inside SANConfigurationFiles. It holds no
 * data itself, carries the activity subtree, and marks the shared ARUFileData as a valid ARU file
 * when it closes.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

import com.emc.navisphere.service.svcframework.utility.XmlField;

public class ProcessRegData {

    public static XmlField getProcessRegDataXmlField() {

        XmlField processRegSchemaField = new XmlField(
            "ARRAY_REG:ProcessRegistration") {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }

            @Override
            public void endElement(Object parent, Object field) {
                // The flag is set on close even if no activity data was found beneath the element.
                ARUXmlProcess.get_ARUDataUnderConstruction().setARUFileValid(true);
            }
        };

        processRegSchemaField.addSubField(ActivityData
            .getActivityDataXMLField());

        return processRegSchemaField;
    }

}
