package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.ERaidType;
import com.emc.uem.schemas.common_clariion_schema.RAIDGroupType;
import com.emc.uem.schemas.common_clariion_schema.RAIDGroupsType;

/**
 * This class is designed to process only 1 RAID Group within the system.
 * However, the XML document may have multiple RAID Groups defined for abstraction support.
 * If the XML has multiple RAID Groups defined, they must be evaluated independent from one and other.
 */
public class RAIDGroupNonResiliet extends BeanVisitorDefinition {

	/**
	 * Individual disk and RAID 0 groups have no redundancy, so each one is reported by ID. Every
	 * other RAID type adds no issue.
	 */
	private void processRAIDGroup(final ERaidType raidType, final String id) {
		if (ERaidType.DISK.equals(raidType) || ERaidType.RAID_0.equals(raidType)) {
			addIssue(new String[]{id});
		}
	}

	public void enter(RAIDGroupType raidGroup) {
		processRAIDGroup(ERaidType.getRaidType(raidGroup), raidGroup.getID().getValue());
	}

	/**
	 * Leaving the RAID group collection stops the walk, so only the first collection is evaluated.
	 */
	public void exit(RAIDGroupsType raidGroups) {
		stop(); // stop processing the document
	}

	/**
	 * The two other schema packages get the identical check.
	 */
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.RAIDGroupType raidGroup) {
		processRAIDGroup(ERaidType.getRaidType(raidGroup), raidGroup.getID().getValue());
	}

	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.RAIDGroupsType raidGroups) {
		stop(); // stop processing the document
	}

	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.RAIDGroupType raidGroup) {
		processRAIDGroup(ERaidType.getRaidType(raidGroup), raidGroup.getID().getValue());
	}

	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.RAIDGroupsType raidGroups) {
		stop(); // stop processing the document
	}

}
