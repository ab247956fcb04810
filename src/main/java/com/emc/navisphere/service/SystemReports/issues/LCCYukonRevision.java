/*
 * Reports each enclosure LCC whose assembly name starts with "YUKON" and whose programmable major
 * revision parses to a number below 1.53. All three schema variants of the LCC entry pass assembly
 * name, revision text and enclosure name to processEnclosure. Leaving an enclosures container
 * calls stop().
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.EnclosureLCCType;
import com.emc.uem.schemas.common_clariion_schema.EnclosuresType;

/** Check for Yukon LCCs with a revision below the required minimum. */
public class LCCYukonRevision extends BeanVisitorDefinition
{
	public static final String ASSEMBLY_NAME = "YUKON";

	/**
	 * The minimum is compared as a double. For example, "1.5" gives 1.5 < 1.53 and is reported,
	 * while "1.53", "1.60" and "2" are not.
	 */
	public static final double REVISION = 1.53;

	private void processEnclosure(String assemblyName, String revision,
			String enclosureName)
	{
		// The prefix test is case-sensitive, so "Yukon" does not match but "YUKON-2" does.
		if (assemblyName.startsWith(ASSEMBLY_NAME))
		{
			try
			{
				// A revision such as "1.5a" or an empty string throws NumberFormatException, which
				// the catch ignores, so that LCC is never reported.
				if (Double.parseDouble(revision) < REVISION)
					addIssue(new String[] { enclosureName });
			}
			catch (NumberFormatException e)
			{
				// unparsable revision: not reported
			}
		}
	}

	public void enter(EnclosureLCCType enclosureLCCType)
	{
		processEnclosure(enclosureLCCType.getAssemblyName().getValue(),
				enclosureLCCType.getProgrammableRevisionMajor().getValue(),
				enclosureLCCType.getName().getValue());
	}

	/**
	 * No further LCC entries follow once the enclosures container has been left.
	 */
	public void exit(EnclosuresType enclosuresType)
	{
		stop();
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosureLCCType enclosureLCCType)
	{
		processEnclosure(enclosureLCCType.getAssemblyName().getValue(),
				enclosureLCCType.getProgrammableRevisionMajor().getValue(),
				enclosureLCCType.getName().getValue());
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosuresType enclosuresType)
	{
		stop();
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosureLCCType enclosureLCCType)
	{
		processEnclosure(enclosureLCCType.getAssemblyName().getValue(),
				enclosureLCCType.getProgrammableRevisionMajor().getValue(),
				enclosureLCCType.getName().getValue());
	}

	public void exit(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosuresType enclosuresType)
	{
		stop();
	}
}
