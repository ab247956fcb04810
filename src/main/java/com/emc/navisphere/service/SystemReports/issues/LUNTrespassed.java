/*
 * Reports a LUN whose current owner differs from its default owner, giving number, name and both
 * owners, unless it is a hot spare or isMetaLUNComponent says it belongs to a meta LUN.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.util.enumerations.ERaidType;
import com.emc.navisphere.service.SystemReports.issues.util.LUNProcessorWithMetaLUN;
import com.emc.navisphere.service.SystemReports.issues.util.LUNTypeFacade;

public class LUNTrespassed
        extends LUNProcessorWithMetaLUN {

    @Override
    public void processLUN(LUNTypeFacade lunTypeFacade) {
        String currentOwner = lunTypeFacade.getCurrentOwner();
        String defaultOwner = lunTypeFacade.getDefaultOwner();
        // A null default owner throws here; a null current owner with a set default counts as a
        // mismatch.
        if (!defaultOwner.equals(currentOwner)) {
            ERaidType raidtype = lunTypeFacade.getRaidType();
            if (!(ERaidType.HOT_SPARE.equals(raidtype) || isMetaLUNComponent(lunTypeFacade))) {
                String number = lunTypeFacade.getNumber();
                String name = lunTypeFacade.getName();
                addIssue(new String[]{number, name, currentOwner, defaultOwner});
            }
        }
    }
}
