/*
 * Builds one CapThinLun from the property callbacks for a thin LU element and registers it with
 * the CAP object when the element ends. Each recognised property name goes to one setter, either
 * as raw text, converted to a number or boolean, or turned into a readable label by the private
 * `_to...` helpers. Unrecognised names are ignored. ThinLUsHandler collects the same LU object
 * through getLU, so the list and the CAP object share one instance.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapThinLun;

/**
 * Object used by the SAX parser to hold and store data about a Thin LUN from the Common XML.
 */
public class ThinLUHandler extends Handler
{
	/**
	 * Created once per handler and never replaced. getLU and setThinLun hand out this same object,
	 * so later changes to it, such as ThinPoolHandler setting the disk type, are seen through
	 * both.
	 */
	private CapThinLun _lu = new CapThinLun();

	/** Get the Thin LU object found within the Common XML */
	public CapThinLun getLU()
	{
		return _lu;
	}

	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		if("CLAR:Number".equals(qName))
		{
			_lu.setNumber(convert(value,Integer.class));
		}
		else if("CLAR:Name".equals(qName))
		{
			_lu.setName(value);
		}
		else if("CLAR:WWN".equals(qName))
		{
			_lu.setUID(value);
		}
		else if("CLAR:RAIDType".equals(qName))
		{
			_lu.setRAIDType(toRAIDType(value));
		}
		else if("CLAR:CurrentOwner".equals(qName))
		{
			_lu.setCurrentOwner(_toSP(value));
		}
		else if("CLAR:DefaultOwner".equals(qName))
		{
			_lu.setDefaultOwner(_toSP(value));
		}
		else if("CLAR:AllocationOwner".equals(qName))
		{
			_lu.setAllocationOwner(_toSP(value));
		}
		else if("CLAR:IsAutoAssignEnabled".equals(qName))
		{
			_lu.setAutoAssign(convert(value,Boolean.class));
		}
		else if("CLAR:IsAutoTrespassEnabled".equals(qName))
		{
			_lu.setAutoTrespass(convert(value,Boolean.class));
		}
		else if("CLAR:State".equals(qName))
		{
			_lu.setState(_toLUState(value));
		}
		else if("CLAR:Status".equals(qName))
		{
			_lu.setStatus(_toLUStatus(value));
		}
		else if("CLAR:RecoveryState".equals(qName))
		{
			_lu.setRecoveryState(_toLURecoveryState(value));
		}
		else if("CLAR:DataState".equals(qName))
		{
			_lu.setRecoveryDataState(_toLURecoveryStateData(value));
		}
		else if("CLAR:IsFaulted".equals(qName))
		{
			_lu.setIsFaulted(convert(value,Boolean.class));
		}
		else if("CLAR:IsTransitioning".equals(qName))
		{
			_lu.setIsTransitioning(convert(value,Boolean.class));
		}
		else if("CLAR:OperationType".equals(qName))
		{
			_lu.setCurrentOperation(_toLUOperation(value));
		}
		else if("CLAR:OperationStatus".equals(qName))
		{
			_lu.setCurrentOperationStatus(_toLUOperationStatus(value));
		}
		else if("CLAR:OperationCompletePrcnt".equals(qName))
		{
			_lu.setCurrentOperationPercentComplete(value);
		}
		else if("CLAR:AlignmentOffset".equals(qName))
		{
			_lu.setOffset(convert(value,Integer.class));
		}
		else if("CLAR:UserCapacity".equals(qName))
		{
			_lu.setUserCapacityBlocks(convert(value,Long.class));
			// The GB figure is worked out from the block count just stored, so the block setter
			// must run first. The same order holds for consumed capacity below.
			_lu.setUserCapacityGB(blocksToGB(_lu.getUserCapacityBlocks()));
		}
		else if("CLAR:ConsumedCapacity".equals(qName))
		{
			_lu.setConsumedCapacityBlocks(convert(value,Long.class));
			_lu.setConsumedCapacityGB(blocksToGB(_lu.getConsumedCapacityBlocks()));
		}
	}

	@Override
	public void handleElementEnd()
	{
		// Registers the LU even if no CLAR:Number or other property was seen, so the object then
		// keeps whatever defaults CapThinLun starts with.
		getCap().setThinLun(_lu);
	}

	@Override
	protected void handleEndOfDocument()
	{

	}
	
	/**
	 * Maps an owner code to an SP letter: 1 gives 'A', and any other integer, such as 0 or 2,
	 * gives 'B'. Text that is not an integer is logged and gives 'X'.
	 */
	private char _toSP(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			if(i == 1)
				return 'A';
			else
				return 'B';
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
			return 'X';
		}
	}
	
	/**
	 * Codes 1 to 6 have labels; any other integer falls out of the switch to the shared fallback.
	 * For example "7" gives "Unknown (7)". A parse failure is logged and also reaches the
	 * fallback.
	 */
	private String _toLUState(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 1:
					return "Initializing";
					
				case 2:
					return "Ready";
					
				case 3:
					return "Faulted";
					
				case 4:
					return "Offline";
					
				case 5:
					return "Destroying";
					
				case 6:
					return "Default";
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		// Only the label is trimmed; parseInt above sees the untrimmed text, so " 2" fails to
		// parse and gives "Unknown (2)".
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Zero means "Ok", and any other value is shown in hex, for example 255 gives "0xff". A
	 * negative value is shown as its two's-complement hex, so -1 gives "0xffffffffffffffff".
	 */
	private String _toLUStatus(String s)
	{
		try
		{	
			long l = Long.parseLong(s);
			if(l == 0)
				return "Ok";
			else
				return "0x"+Long.toHexString(l);
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Only operation codes 0 and 3 have labels; every other value gives the "Unknown (...)"
	 * fallback.
	 */
	private String _toLUOperation(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 0:
					return "None";
					
				case 3:
					return "Recovery";
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Operation status codes 101 to 107 have labels; values outside that range, including 0, give
	 * the fallback.
	 */
	private String _toLUOperationStatus(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 101:
					return "Running";
					
				case 102:
					return "Completed";
				
				case 103:
					return "Aborted";
					
				case 104:
					return "Failure";
					
				case 105:
					return "Destroy";
					
				case 106:
					return "Destroying";
					
				case 107:
					return "Aborting";
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Only code 0 has a label, so every other recovery state is reported as "Unknown (...)".
	 */
	private String _toLURecoveryState(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 0:
					return "Invalid";
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
	
	/**
	 * Same mapping as _toLURecoveryState, applied to the data state property.
	 */
	private String _toLURecoveryStateData(String s)
	{
		try
		{
			int i = Integer.parseInt(s);
			switch(i)
			{
				case 0:
					return "Invalid";
			}
		}
		catch(NumberFormatException e)
		{
			DEBUG.debugMessage(e);
		}
		
		return "Unknown ("+s.trim()+")";
	}
}
