/*
 * Reports an issue for each software package named exactly "Base" or "FLARE-Operating-Environment"
 * whose commit-required value is the string "true". Each of the three schema variants of the
 * software entry feeds its name and flag into processPackage. For the first variant, stop() is
 * called when leaving a package that passed the same test. For the other two, stop() is called
 * only on leaving the whole software container.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.SoftwareType;

import java.util.regex.Pattern;

/** Check for a Base / FLARE Operating Environment package that still requires a commit. */
public class BasePackageCommitted extends BeanVisitorDefinition
{
	/**
	 * matches() must cover the whole name, so "Base" qualifies but "Base-Patch" or
	 * "FLARE-Operating-Environment-2" does not.
	 */
	public static final Pattern pattern = Pattern
			.compile("(?:Base|FLARE-Operating-Environment)");

	private void processPackage(String packageName, String commitRequired)
	{
		// The constant-first equals is null-safe and case-sensitive, so a null or "TRUE" commit
		// flag is not reported.
		if (pattern.matcher(packageName).matches()
				&& "true".equals(commitRequired))
			addIssue();
	}

	public void enter(SoftwareType softwareType)
	{
		processPackage(softwareType.getName().getValue(), softwareType
				.getCommitRequired().getValue());
	}

	/**
	 * Repeats the test from processPackage, so stop() runs only after a package that has just been
	 * reported.
	 */
	public void exit(SoftwareType softwareType)
	{
		if (pattern.matcher(softwareType.getName().getValue()).matches()
				&& "true".equals(softwareType.getCommitRequired().getValue()))
			stop();
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwareType containerType)
	{
		processPackage(containerType.getName().getValue(), containerType
				.getCommitRequired().getValue());
	}

	public void exit(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwaresType containerType)
	{
		stop();
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwareType containerType)
	{
		processPackage(containerType.getName().getValue(), containerType
				.getCommitRequired().getValue());
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwaresType containerType)
	{
		stop();
	}
}
