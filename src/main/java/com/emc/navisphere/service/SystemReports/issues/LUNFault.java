/*
 * Reports each LUN whose state, as derived by ELUNState.getLUNState, is DEGRADED or
 * DEVICE_MAP_CORRUPT, giving its number, its name and the configured service provider name;
 * leaving the LUN collection calls stop(). The same two handlers are repeated for each schema
 * family.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.ELUNState;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.uem.schemas.common_clariion_schema.LUNType;
import com.emc.uem.schemas.common_clariion_schema.LUNsType;

@SuppressWarnings("unused")
public class LUNFault
        extends BeanVisitorDefinition {

    private void process(ELUNState lunStatus, String lunNumber, String name) {
        // Any other state, a null one included, fails both equals checks and files nothing.
        if (ELUNState.DEGRADED.equals(lunStatus)
                || ELUNState.DEVICE_MAP_CORRUPT.equals(lunStatus)) {
            // The provider name is read from the RegCustomdata singleton once per flagged LUN and
            // becomes the third issue field.
            RegCustomdata reg = RegCustomdata.getInstance();
            String serviceProvider = reg.getServiceProviderName();
            addIssue(new String[]{lunNumber, name, serviceProvider});
        }
    }

    public void enter(LUNType lUNType) {
        process(ELUNState.getLUNState(lUNType), lUNType.getNumber().getValue(), lUNType.getName().getValue());
    }

    /**
     * Calling stop() at the end of the LUN collection ends this check's work there.
     */
    public void exit(LUNsType lUNsType) {
        stop();
    }

    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        process(ELUNState.getLUNState(lUNType), lUNType.getNumber().getValue(), lUNType.getName().getValue());
    }

    public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNsType lUNsType) {
        stop();
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        process(ELUNState.getLUNState(lUNType), lUNType.getNumber().getValue(), lUNType.getName().getValue());
    }

    public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNsType lUNsType) {
        stop();
    }
}
