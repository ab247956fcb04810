/*
 * Runs getCrus with -spa and -spb and records whether each SP reports "Present". _processOutput
 * clears a shared map, hands it to every SpCruStringInfo field, splits the output into pieces and
 * offers each piece to the fields in turn. A matching field stores its captured value in the map
 * under its key, and spaPresent and spbPresent read that value back.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.FieldMatchBase;
import com.emc.clariion.utility.FieldMatch_StringValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

//****************************************************************************
public class SpCruInfo extends ProcessedArrayComms
//****************************************************************************
{
	public static final String SPASTATE = "SP A State";
	public static final String SPBSTATE = "SP B State";
	public static final String VALIDSTATE = "Present";
	
	private Vector _spCruFields = new Vector();
	
	HashMap _valueHash = new HashMap();
	
	private String []_values;

	public SpCruInfo( SpCollectParams params, String ip )
	//----------------------------------
	{
		super( params, ip );
		
		setName("SpCruInfo");
		
		setCmdArgs( new String[] 	{ 	"getCrus",
			"-spa",
		"-spb" } );
		
		setNoPoll(true);
		
		// each field registers itself in _spCruFields
		new SpCruStringInfo(SPASTATE);
		new SpCruStringInfo(SPBSTATE);
		
	}	// ctor
	
	
	public boolean spaPresent()
	{
		// Reads the value left by the last _processOutput run, so the result has meaning only
		// after command output has been processed.
		return _valueHash.get(SPASTATE).equals(VALIDSTATE);
	}
	
	public boolean spbPresent()
	{
		return _valueHash.get(SPBSTATE).equals(VALIDSTATE);
	}
	
	
	@Override
	protected void _processOutput( String output )
		throws Exception
	//-----------------------------------------------------------------
	{
		_valueHash.clear();
		// The fields must hold the cleared map before matching starts, because processResult
		// writes into whatever map each field was given.
		setValueHash(_valueHash);
		
		_values = splitOutput( output );
		
		for ( int i = 0; i < _values.length; i++ )
		{
            _findMatch(_values[i]);
		}
	}	// _processOutput
	
	// do a linear search through FieldMatch objects asking them
	// if the data matches them.
	//----------------------------------
	private void _findMatch(String data)
	//----------------------------------
	{
		// Stops at the first field that matches, so each piece of output feeds at most one key.
		final int size = _spCruFields.size();
		FieldMatchBase result;
		
		for(int j=0; j < size; j++)	{
			result = (FieldMatchBase) _spCruFields.get(j);
			if ( result.matches(data) )
				return;
		}
	}	// _findMatch
	
	private void setValueHash(HashMap map)
	{
		Iterator i = _spCruFields.iterator();
		Object o;
		while ( i.hasNext() )
		{
			o = i.next();
			if ( o instanceof SpCruStringInfo )
			{
				((SpCruStringInfo)o).setValueHash(map);
			}
		}
	}
	//****************************************************************************
	private class SpCruStringInfo extends FieldMatch_StringValue
	//****************************************************************************
	{
		// need a hook into parent framework to push the data into
		HashMap _valueHash;
		
		SpCruStringInfo( String key)
		{
			// For the key "SP A State", the pattern captures everything after the colon, so "SP A
			// State: Present" yields "Present".
			super(key, "\\A\\s*" + key + ":\\s*(.*)\\s*\\z" );
			_spCruFields.add(this);
		}
		
		public void setValueHash(HashMap valueHash)
		{
			_valueHash = valueHash;
		}
		
		@Override
		public void processResult()
		{
			// Stores the captured string under this field's key in the map given by setValueHash;
			// a second value for the same key replaces the first.
			_valueHash.put(getKey(), getStrVal());
		}
		
	} // class SpCruStringInfo
	
} // class SpCruInfo
