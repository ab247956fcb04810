/*
 * Reports each LUN with auto assign "true" that is not a component of a meta LUN. Its number and
 * name go into the issue.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.service.SystemReports.issues.util.LUNProcessorWithMetaLUN;
import com.emc.navisphere.service.SystemReports.issues.util.LUNTypeFacade;

/** Check for LUNs with auto assign enabled. */
public class LUNAutoAssigned extends LUNProcessorWithMetaLUN {
	@Override
	protected void processLUN(LUNTypeFacade lun) {
		// Only the exact string "true" counts, and meta LUN components are left out even when the
		// flag is set.
		if ("true".equals(lun.getAutoAssigned()) && !isMetaLUNComponent(lun))
			addIssue(new String[] { lun.getNumber(), lun.getName() });
	}
}
