/*
 * Gathers the keys of the CLAR:DiskPool children of its element into a list.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import java.util.ArrayList;

public class DiskPoolKeys extends Handler
{
	ArrayList<String> _keys = new ArrayList<String>();
	DiskPool _dp = null;
	
	public DiskPoolKeys() { }
	public ArrayList<String> getKeys()
	{
		return _keys;
	}
	private void _addDiskPool()
	{
		if( _dp != null )
		{
			_keys.add( _dp.getKey() );
			_dp = null;
		}
	}

	public Handler nextHandler( String ns, String qName, String type )
	{
		// A pending pool is added when the next child starts or when this element ends, then
		// cleared so each key is added once.
		_addDiskPool();

		if( "CLAR:DiskPool".equals( qName ) )
		{
			_dp = new DiskPool();
			return _dp;
		}
		
		return super.nextHandler( ns, qName, type );
	}

	@Override
	public void handleProperty( String ns, String qName, String value ) { }
	@Override
	protected void handleEndOfDocument() {}
	@Override
	public void handleElementEnd() 
	{
		_addDiskPool();
	}
}
