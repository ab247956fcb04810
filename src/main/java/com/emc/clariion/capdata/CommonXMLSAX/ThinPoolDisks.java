package com.emc.clariion.capdata.CommonXMLSAX;

import java.util.ArrayList;

/**
 * Object used by the SAX parser to hold and store a list of Disks found within a Thin Pool from the Common XML.
 *
 */
public class ThinPoolDisks extends Handler
{
	private ArrayList<String> _disks = new ArrayList<String>();
	
	private ThinPoolDisk _disk = null;
	
	/** Add a found disk to the list */
	private void _addDisk()
	{
		if(_disk != null)
		{
			// The key has the form bus_enclosure_slot, e.g. bus 0, enclosure 1, slot 4 gives
			// "0_1_4".
			_disks.add(_disk.getBus()+"_"+_disk.getEnclosure()+"_"+_disk.getSlot());
			_disk = null;
		}
	}
	
	/** Get the list of Disks found within the Thin Pool */
	public ArrayList<String> getDisks()
	{
		return _disks;
	}
	
	@Override
	public Handler nextHandler(String uri, String qName, String value)
	{
		// The previous disk is flushed when the next child starts; the last disk is added in
		// handleElementEnd.
		_addDisk();
		
		if("CLAR:Disk".equals(qName))
		{
			_disk = new ThinPoolDisk();
			return _disk;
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
		_addDisk();
	}

	@Override
	protected void handleEndOfDocument()
	{
		
	}
}
