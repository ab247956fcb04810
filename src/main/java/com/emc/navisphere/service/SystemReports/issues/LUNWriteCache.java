/*
 * Reports the number of each LUN whose write cache value is "false", leaving out LUNs that
 * ERaidType.getRaidType classes as HOT_SPARE, RAID_3 or DISK; stop() is called when the LUN
 * collection is left. The handler pair repeats for each schema family.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.ERaidType;
import com.emc.uem.schemas.common_clariion_schema.LUNType;
import com.emc.uem.schemas.common_clariion_schema.LUNsType;

@SuppressWarnings("unused")
public class LUNWriteCache
        extends BeanVisitorDefinition {

    private void processLUN(String writeCache, ERaidType raidtype, String number) {
        // Only the exact string "false" counts as disabled; null, "FALSE" or other text is treated
        // as enabled and passed over.
        if ("false".equals(writeCache)) {
            // Every other RAID type, null included, is reported when the write cache is off.
            if (!(ERaidType.HOT_SPARE.equals(raidtype) ||
                  ERaidType.RAID_3.equals(raidtype) ||
                  ERaidType.DISK.equals(raidtype))) {
                addIssue(new String[]{number});
            }
        }
    }

    public void enter(LUNType lUNType) {
        processLUN(lUNType.getWriteCacheEnabled().getValue(),
                ERaidType.getRaidType(lUNType), lUNType.getNumber().getValue());
    }

    /**
     * stop() at the end of the LUN collection finishes this check.
     */
    public void exit(LUNsType lUNsType) {
        stop();
    }

    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        processLUN(lUNType.getWriteCacheEnabled().getValue(),
                ERaidType.getRaidType(lUNType), lUNType.getNumber().getValue());
    }

    public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNsType lUNsType) {
        stop();
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        processLUN(lUNType.getWriteCacheEnabled().getValue(),
                ERaidType.getRaidType(lUNType), lUNType.getNumber().getValue());
    }

    public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNsType lUNsType) {
        stop();
    }
}
