/*
 * Reports each LUN with auto trespass "true" that is neither a meta LUN component nor of the hot
 * spare RAID type. Its number and name go into the issue.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.util.enumerations.ERaidType;
import com.emc.navisphere.service.SystemReports.issues.util.LUNProcessorWithMetaLUN;
import com.emc.navisphere.service.SystemReports.issues.util.LUNTypeFacade;

/** Check for LUNs with auto trespass enabled. */
public class LUNAutoTrespass extends LUNProcessorWithMetaLUN {
	@Override
	protected void processLUN(LUNTypeFacade lun) {
		// All three conditions must hold. For example, a hot spare LUN with auto trespass "true"
		// is skipped.
		if ("true".equals(lun.getAutoTrespass()) && !isMetaLUNComponent(lun) 
				&& !ERaidType.HOT_SPARE.equals(lun.getRaidType()))
			addIssue(new String[] { lun.getNumber(), lun.getName() });
	}
}
