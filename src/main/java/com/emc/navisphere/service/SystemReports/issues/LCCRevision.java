/*
 * Reports each enclosure LCC that has one specific part number on an array whose model number
 * contains "CX200" or "CX400". The array entry sets the model flag, and each following enclosure
 * LCC is compared against the part number while that flag holds. Leaving an enclosures container
 * clears the flag and calls stop(). The flag therefore only applies to LCCs visited after the
 * array entry.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;
import com.emc.uem.schemas.common_clariion_schema.EnclosureLCCType;
import com.emc.uem.schemas.common_clariion_schema.EnclosuresType;

/** Check for CX200/400 series with incorrect revision LCC. */
public class LCCRevision extends BeanVisitorDefinition
{
	/**
	 * Compared with equals(), so the part number must match exactly, including leading zeros.
	 */
	public static final String LCC_PART_NUMBER = "005047452";

	public static final String CX200_STR = "CX200", CX400_STR = "CX400";

	/**
	 * Shared state between the array entry and the later enclosure entries. It is false until a
	 * CX200 or CX400 model has been seen.
	 */
	private boolean _isCX200CX400;

	private void processCLARiiON(String modelNumber)
	{
		// A substring test, so "CX200LC" and "CX400-series" also set the flag, while "CX300"
		// clears it.
		_isCX200CX400 = modelNumber.indexOf(CX200_STR) != -1
				|| modelNumber.indexOf(CX400_STR) != -1;
	}

	private void processEnclosure(String partNumber, String enclosureName)
	{
		// Both conditions are required. An LCC with this part number on any other model is not
		// reported.
		if (_isCX200CX400 && partNumber.equals(LCC_PART_NUMBER))
			addIssue(new String[] { enclosureName });
	}

	private void processExit()
	{
		// Clearing the flag keeps a later visit from inheriting the previous array's model.
		_isCX200CX400 = false;
		stop();
	}

	public void enter(CLARiiONType clariionType)
	{
		processCLARiiON(clariionType.getModelNumber().getValue());
	}

	public void enter(EnclosureLCCType enclosureLCCType)
	{
		processEnclosure(enclosureLCCType.getPartNumber().getValue(),
				enclosureLCCType.getName().getValue());
	}

	public void exit(EnclosuresType enclosuresType)
	{
		processExit();
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariionType)
	{
		processCLARiiON(clariionType.getModelNumber().getValue());
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosureLCCType enclosureLCCType)
	{
		processEnclosure(enclosureLCCType.getPartNumber().getValue(),
				enclosureLCCType.getName().getValue());
	}

	public void exit(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosuresType enclosuresType)
	{
		processExit();
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType clariionType)
	{
		processCLARiiON(clariionType.getModelNumber().getValue());
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosureLCCType enclosureLCCType)
	{
		processEnclosure(enclosureLCCType.getPartNumber().getValue(),
				enclosureLCCType.getName().getValue());
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.EnclosuresType enclosuresType)
	{
		processExit();
	}

}
