/*
 * Schema-independent read view of one LUN. The three implementations shown return "" rather than
 * throwing when a string property cannot be read.
 */
package com.emc.navisphere.service.SystemReports.issues.util;

import com.emc.navisphere.cxml.util.enumerations.ERaidType;

public interface LUNTypeFacade {

	public String getCurrentOwner();

	public String getDefaultOwner();

	public String getNumber();

	public String getName();

	public String getWWN();

	public ERaidType getRaidType();

	public String getAutoTrespass();

	public String getAutoAssigned();



}
