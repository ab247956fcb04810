/*
 * Collects the location and spin-down properties of one CLAR:Disk element and, when it ends,
 * copies them onto the matching disk already in the Cap. Unset values stay empty strings, and a
 * location with no disk in the Cap changes nothing.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapDisk;

public class Disk extends Handler 
{
	public static final String NODE = "CLAR:Disk";
	
	private String _bus;
	private String _enclosure;
	private String _slot;
	private String _powerSavingCapable;
	private String _powerSavingQualified;
	private String _powerSavingState;
	
	public Disk()
	{
		_bus = "";
		_enclosure = "";
		_slot = "";
		_powerSavingCapable = "";
		_powerSavingQualified = "";
		_powerSavingState = "";
	}
	
	public void handleProperty( String ns, String qName, String value )
	{
		if( "CLAR:Bus".equals( qName ) )
		{
			_bus = value;
		}
		else if( "CLAR:Enclosure".equals( qName ) )
		{
			_enclosure = value;
		}
		else if( "CLAR:Slot".equals( qName ) )
		{
			_slot = value;
		}
		else if( "CLAR:IsHWSpinDownQualified".equals(qName) )
		{
			// Any text other than "true" in any case converts to false and is stored as "No".
			boolean b = this.convert( value, Boolean.class );
			_powerSavingQualified = booleanToYesNo( b );
		}
		else if( "CLAR:IsHWSpinDownCapable".equals(qName) )
		{
			boolean b = this.convert(value, Boolean.class);
			_powerSavingCapable = this.booleanToYesNo(b);
		}
		else if( "CLAR:PowerSavingState".equals( qName ) )
		{
			_powerSavingState = value;
		}
	}
	
	public void handleElementEnd()
	{
		CapDisk disk = getCap().getDisk( _bus, _enclosure, _slot );
		if( disk != null )
		{
			disk.setPowerSavingCapable( _powerSavingCapable );
			disk.setPowerSavingQualified( _powerSavingQualified );
			disk.setPowerSavingState( _toPowerSavingState( _powerSavingState ) );
		}
	}
	
	protected void handleEndOfDocument()
	{
	}

	/**
	 * Maps the numeric state to a label; text that is not a number converts to -1, so an unset or
	 * non-numeric state reads "None", and an unlisted number such as 7 gives "Unknown (7)".
	 */
	private String _toPowerSavingState( String s )
	{
		int i = this.convert( s, Integer.class );
		String result = "";
		switch( i )
		{
		case -1:
			result = "None";
			break;
		case 0:
			result = "Full Power";
			break;
		case 1:
			result = "Low Power";
			break;
		case 2:
			result = "Reduced Power, Transitioning";
			break;
		default:
			result = "Unknown (" + s.trim() + ")";
			break;
		}
		return result;
	}	
}
