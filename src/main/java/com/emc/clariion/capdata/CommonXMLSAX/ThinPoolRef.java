package com.emc.clariion.capdata.CommonXMLSAX;

/**
 * Object used by the SAX parser to hold and store data about a Thin Pool Reference from the Common XML.
 *
 */
public class ThinPoolRef extends Handler
{
	/**
	 * The key is kept, but ThinPoolRefs records only the name.
	 */
	private String _ref = "";
	private String _name = "";

	/** Get the reference to the Thin Pool */
	public String getReference()
	{
		return _ref;
	}
	
	/** Get the name of the Thin Pool */
	public String getName()
	{
		return _name;
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		if("CLAR:Key".equals(qName))
		{
			_ref = value;
		}
		// This is a separate if rather than an else-if. A qName can match only one constant, so
		// the result is the same.
		if("CLAR:Name".equals(qName))
		{
			_name = value;
		}
	}
	
	@Override
	public void handleElementEnd()
	{
		
	}

	@Override
	protected void handleEndOfDocument()
	{
		
	}
}
