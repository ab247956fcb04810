package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapThinLun;

import java.util.ArrayList;

/**
 * Object used by the SAX parser to hold and store a list of Thin LUNs from the Common XML.
 *
 */
public class ThinLUsHandler extends Handler
{
	/**
	 * The list holds the CapThinLun objects themselves. ThinPoolHandler sums their capacities and
	 * later sets their disk type.
	 */
	ArrayList<CapThinLun> _lus = new ArrayList<CapThinLun>();
	
	ThinLUHandler _lu = null;
	
	/** Get the list of Thin LUs found within the list of Thin LUNS */
	public ArrayList<CapThinLun> getLUs()
	{
		return _lus;
	}
	
	/** Add a Thin LU to the list */
	private void _addLU(ThinLUHandler luHandler)
	{
		if(luHandler != null)
		{
			_lus.add(luHandler.getLU());
		}
	}
	
	@Override
	public Handler nextHandler(String uri, String qName, String value)
	{
		// Each LU is added when the next child starts or when this list ends. Nothing is added
		// before the first CLAR:ThinLU arrives.
		_addLU(_lu);
		_lu = null;
		
		if("CLAR:ThinLU".equals(qName))
		{
			_lu = new ThinLUHandler();
			return _lu;
		}
		
		return super.nextHandler(uri, qName, value);
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		
	}

	@Override
	public void handleElementEnd()
	{
		_addLU(_lu);
	}

	@Override
	protected void handleEndOfDocument()
	{

	}
}
