package com.emc.clariion.capdata.CommonXMLSAX;

import java.util.ArrayList;

/**
 * Object used by the SAX parser to hold and store a list of references to Thin Pool from the Common XML.
 *
 */
public class ThinPoolRefs extends Handler
{
	private ArrayList<String> _refs = new ArrayList<String>();
	
	private ThinPoolRef _thinPoolRef = null;
	
	/** Get the list of Thin Pool references */
	public ArrayList<String> getThinPoolRefs()
	{
		return _refs;
	}
	
	/** Add a found reference to the list */
	private void _addThinPoolRef()
	{
		if(_thinPoolRef != null)
		{
			// The list holds pool names, not the CLAR:Key references.
			_refs.add(_thinPoolRef.getName());
			_thinPoolRef = null;
		}
	}
	
	@Override
	public Handler nextHandler(String uri, String qName, String value)
	{
		// Only CLAR:ThinPool children whose value is "Reference" start a new reference. The
		// previous one is flushed first, and the last one is added in handleElementEnd.
		if("Reference".equals(value) && "CLAR:ThinPool".equals(qName))
		{
			_addThinPoolRef();
			_thinPoolRef = new ThinPoolRef();
			return _thinPoolRef;
		}
		
		return super.nextHandler(uri, qName, value);
	}
	
	@Override
	public void handleProperty(String uri, String qName, String value)
	{
		
	}

	@Override
	protected void handleEndOfDocument()
	{
		
	}

	@Override
	public void handleElementEnd()
	{
		_addThinPoolRef();
	}
}
