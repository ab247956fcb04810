package com.emc.clariion.capdata.CommonXMLSAX;

import java.util.ArrayList;

/**
 * Object used by the SAX parser to hold and store data about a list of references to RAID Groups from the Common XML.
 *
 */
public class RAIDGroupsRef extends Handler
{
	private ArrayList<String> _rgs = new ArrayList<String>();
	
	private RAIDGroupRef _rg = null;
	
	/** Get the list of references to the RAID Groups */
	public ArrayList<String> getRGs()
	{
		return _rgs;
	}
	
	/** Add a found RAID Group to the list */
	private void _addRG()
	{
		if(_rg != null)
		{
			_rgs.add(_rg.getID());
			_rg = null;
		}
	}
	
	@Override
	public Handler nextHandler(String uri, String qName, String value)
	{
		// The previous reference is recorded only when another child starts or when this list
		// ends, so it must be flushed first.
		_addRG();
		
		// RAIDGroup.NODE and RAIDGroupRef.NODE hold the same value, so either constant matches.
		if(RAIDGroup.NODE.equals(qName))
		{
			_rg = new RAIDGroupRef();
			return _rg;
		}
		
		return super.nextHandler(uri, qName, value);
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		
	}

	@Override
	public void handleElementEnd() {
		// The last reference in the list is only added here.
		_addRG();
	}

	@Override
	protected void handleEndOfDocument() {
	}
}
