/*
 * Keeps the CLAR:Key value of one disk pool element; the enclosing DiskPoolKeys reads it, since
 * this handler does nothing at its own end.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

public class DiskPool extends Handler 
{
	private String _key;
	
	public DiskPool() 
	{ 
		_key = "";
	}
	
	public String getKey()
	{
		return _key;
	}
	
	@Override
	public void handleProperty(String ns, String qName, String value) 
	{
		if( "CLAR:Key".equals( qName ) )
		{
			_key = value;
		}
	}

	@Override
	protected void handleEndOfDocument() 
	{
	}

	@Override
	public void handleElementEnd() 
	{
	}
}
