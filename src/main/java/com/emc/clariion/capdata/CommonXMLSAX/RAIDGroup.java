package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapRaidGroup;

/**
 * Object used by the SAX parser to hold and store data about a RAID Group from the Common XML.
 *
 */
public class RAIDGroup extends Handler
{
	/** Parent node of the RAID Group */
	public static final String NODE = "CLAR:RAIDGroup";
	
	/**
	 * Every field starts as an empty string, so a property missing from the XML leaves its getter
	 * returning "" rather than null.
	 */
	private String _id = "";
	private String _userDefinedPowerSaving = "";
	private String _userDefinedLatencyTolerance = "";
	private String _isHardwarePowerSavingEligible = "";
	private String _isPowerSavingEligible = "";
	private String _isInStandbyState = "";
	
	/** Get the ID of the RAID Group */
	public String getID()
	{
		return _id;
	}
	
	/** Get the amount of time the array is configured to idle before entering power saving mode on this RAID Group */
	public String getUserDefinedPowerSaving()
	{
		return _userDefinedPowerSaving;
	}
	
	/** Get the latency tolerance setting associated with the RAID group */
	public String getUserDefinedLatencyTolerance()
	{
		return _userDefinedLatencyTolerance;
	}
	
	/** Get whether or not this RAID Group is eligible for hardware power saving */
	public String isHardwarePowerSavingEligible()
	{
		return _isHardwarePowerSavingEligible;
	}
	
	/** Get whether or not power saving is enabled for this RAID Group */
	public String isPowerSavingEligible()
	{
		return _isPowerSavingEligible;
	}
	
	/** Get whether or not this RAID Group is in power saving mode */
	public String isInStandbyState()
	{
		return _isInStandbyState;
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		if("CLAR:ID".equals(qName))
		{
			_id = value;
		}
		else if("CLAR:RGUserDefinedPowerSaving".equals(qName))
		{
			_userDefinedPowerSaving = value;
		}
		else if("CLAR:RGUserDefinedLatencyTolerance".equals(qName))
		{
			_userDefinedLatencyTolerance = value;
		}
		else if("CLAR:IsRGHardwarePowerSavingEligible".equals(qName))
		{
			// The three eligibility flags are stored as yes/no text from booleanToYesNo, so their
			// getters return strings, not booleans.
			boolean b = convert(value, Boolean.class);
			_isHardwarePowerSavingEligible = booleanToYesNo(b);
		}
		else if("CLAR:IsRGPowerSavingEligible".equals(qName))
		{
			boolean b = convert(value, Boolean.class);
			_isPowerSavingEligible = booleanToYesNo(b);
		}
		else if("CLAR:IsRGInStandByState".equals(qName))
		{
			boolean b = convert(value, Boolean.class);
			_isInStandbyState = booleanToYesNo(b);
		}
	}

	@Override
	public void handleElementEnd()
	{
		// This runs after the properties have been read. Only a non-negative ID updates the
		// matching CAP RAID group; a negative ID is only logged.
		int id = convert(_id, Integer.class);
		if(id >= 0)
		{
			CapRaidGroup rg = getCap().getRaidGroup(id);
			rg.setPowerSavingInStandbyMode(isInStandbyState());
			rg.setPowerSavingIdleTime(convert(getUserDefinedPowerSaving(), Integer.class));
			rg.setPowerSavingLatencyTolerance(convert(getUserDefinedLatencyTolerance(), Integer.class));
			rg.setPowerSavingSupported(isPowerSavingEligible());
		}
		else
		{
			DEBUG.debugMessage("Failed to load properties for a RAID Group from Common XML into the CAP object, ID was invalid ("+id+")");
		}
	}

	@Override
	protected void handleEndOfDocument()
	{
		
	}

}
