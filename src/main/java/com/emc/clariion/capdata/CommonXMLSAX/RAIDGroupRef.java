package com.emc.clariion.capdata.CommonXMLSAX;

/**
 * Object used by the SAX parser to hold and store data about a reference to a RAID Group from the Common XML.
 *
 */
public class RAIDGroupRef extends Handler
{
	/** Node of the referenced RAID Group */
	public static final String NODE = "CLAR:RAIDGroup";
	
	/**
	 * Only CLAR:ID is kept, and it stays "" if absent. Other properties of the referenced group
	 * are ignored.
	 */
	private String _id = "";
	
	/** Get the ID of the RAID Group */
	public String getID()
	{
		return _id;
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		if("CLAR:ID".equals(qName))
		{
			_id = value;
		}
	}

	@Override
	public void handleElementEnd() {
		
	}

	@Override
	protected void handleEndOfDocument() {
	}
}
