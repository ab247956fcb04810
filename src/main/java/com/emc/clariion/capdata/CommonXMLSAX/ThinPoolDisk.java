package com.emc.clariion.capdata.CommonXMLSAX;

/**
 * Object used by the SAX parser to hold and store a single Disk found within a Thin Pool from the Common XML.
 *
 */
public class ThinPoolDisk extends Handler
{
	/**
	 * Bus, enclosure and slot are raw text and stay "" when absent, so a key built from them can
	 * contain empty parts.
	 */
	private String _bus = "";
	private String _enclosure = "";
	private String _slot = "";
	
	/** Get the bus that the disk is on */
	public String getBus()
	{
		return _bus;
	}
	
	/** Get the enclosure that the disk is in */
	public String getEnclosure()
	{
		return _enclosure;
	}
	
	/** Get the slot of the disk */
	public String getSlot()
	{
		return _slot;
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		if("CLAR:Bus".equals(qName))
		{
			_bus = value;
		}
		else if("CLAR:Enclosure".equals(qName))
		{
			_enclosure = value;
		}
		else if("CLAR:Slot".equals(qName))
		{
			_slot = value;
		}
	}
	
	/**
	 * Nothing is stored here; ThinPoolDisks builds the disk key from the getters.
	 */
	@Override
	public void handleElementEnd()
	{
		
	}

	@Override
	protected void handleEndOfDocument()
	{
		
	}
}
