/*
 * Reports one issue, carrying only the service provider name, when the array serial number
 * contains a hyphen. All three schema variants of the array entry pass their serial number to
 * processSerial, which calls stop() after the first serial it sees.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;

/** Check for invalid characters ("-") in the serial number. */
public class InvalidSerialNumber extends BeanVisitorDefinition  {
   private static final String INVALID_CHARACTER = "-";

	private void processSerial(String serialNumber) {
        // A null serial is not reported. Any position of "-" counts, so both "AB-12" and "-AB" are
        // reported.
        if ((serialNumber != null) && (serialNumber.indexOf(INVALID_CHARACTER) != -1)) {
            String sp = RegCustomdata.getInstance().getServiceProviderName();
            addIssue(new String[] { sp });
        }
        // stop() runs whether or not an issue was added, so only the first serial number is
        // examined.
        stop();
    }

    public void enter(CLARiiONType clariionType) {
        processSerial(clariionType.getSerialNumber().getValue());
    }

   public void enter(
      com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariionType) {
      processSerial(clariionType.getSerialNumber().getValue());
   }
   
   public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariionType) {
      processSerial(clariionType.getSerialNumber().getValue());
   }
}
