/*
 * Base for the element handlers: each subclass picks the handler for a child element, takes
 * property values, and acts when its element ends. Handlers needing data from the whole document
 * queue themselves to run after parsing. The Cap being filled and that queue are static, so every
 * handler of every builder shares them and one parse must finish before the next starts.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public abstract class Handler 
{
	// Values of the "type" attribute
	public static final String TYPE_CATEGORY="Category";
	public static final String TYPE_CONTAINER="Container";
	public static final String TYPE_REFERENCE="Reference";
	public static final String TYPE_PROPERTY="Property";

	/**
	 * Handlers in the order they queued themselves; emptied after each run so none carries into
	 * the next parse.
	 */
	private static final ArrayList<Handler> _finalize = new ArrayList<Handler>();

	protected static final Debuggable DEBUG = new Debuggable( Handler.class, false );
	protected static Cap cap = null;

	public Handler ( ) {}

	public abstract void handleProperty( String namespace, String localName, String value );
	public abstract void handleElementEnd();
	protected abstract void handleEndOfDocument();

	public static void processEndOfDocumentQueue()
	{
		for( Handler h : _finalize )
		{
			h.handleEndOfDocument();
		}
		_finalize.clear();
	}

	protected void queueEndOfDocument()
	{
		_finalize.add(this);
	}

	/**
	 * The default routing sends the child to the shared no-op handler, so its whole subtree is
	 * ignored.
	 */
	public Handler nextHandler( String ns, String qName, String type )
	{
		return DefaultHandler.getInstance();
	}

	/**
	 * Sets the static field, so the Cap changes for every handler, not only this one.
	 */
	public void setCap( Cap c )
	{
	    cap = c;
	}

	public Cap getCap()
	{
	    return cap;
	}

	/**
	 * Booleans use parseBoolean, so only "true" in any case is true; Integer, Long and Float text
	 * that fails to parse gives -1, e.g. "abc" as Integer gives -1; other types are cast and a
	 * failed cast gives null.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T convert( String s, Class<T> type )
	{
		T returnValue = null;

		if( Boolean.class.equals( type ) )
		{
			returnValue = type.cast(Boolean.parseBoolean( s ));
		}
		else if( Integer.class.equals( type ) )
		{
			try
			{
				returnValue = type.cast(Integer.parseInt( s ));
			}
			catch( NumberFormatException e )
			{
				DEBUG.debugMessage( e );
				returnValue = type.cast(-1);
			}
		}
		else if( Long.class.equals( type ) )
		{
			try
			{
				returnValue = type.cast(Long.parseLong( s ));
			}
			catch( NumberFormatException e )
			{
				DEBUG.debugMessage( e );
				returnValue = type.cast((long)-1);
			}
		}
		else if( Float.class.equals( type ) )
		{
			try
			{
				returnValue = type.cast(Float.parseFloat( s ));
			}
			catch( NumberFormatException e )
			{
				DEBUG.debugMessage( e );
				returnValue = type.cast((float)-1);
			}
		}
		else
		{
			try
			{
				returnValue = type.cast(s);
			}
			catch( Exception e )
			{
			}
		}
		return returnValue;
	}

	/**
	 * Divides by 2097152, so 4194304 blocks give 2.0.
	 */
	protected float blocksToGB( long blocks )
	{
		return blocks / 2097152f;
	}

	protected String booleanToYesNo( boolean b )
	{
		String result = "";

		if( b )
		{
			result = "Yes";
		}
		else
		{
			result = "No";
		}
		return result;
	}

	/**
	 * Codes outside 0 to 7 or non-numeric text give "Unknown (text)", e.g. "9" gives "Unknown
	 * (9)".
	 */
	protected String toDiskType( String s )
	{
		try
		{
			int i = Integer.parseInt( s );
			switch( i )
			{
			case 0:
				return "Fibre Channel";
			case 1:
				return "ATA";
			case 2:
				return "SATA";
			case 3:
				return "Unknown";
			case 4:
				return "SATAII";
			case 5:
				return "SAS";
			case 6:
				return "Fibre Channel SSD";
			case 7:
				return "SATAII SSD";
			}
		}
		catch( NumberFormatException e )
		{
			DEBUG.debugMessage( e );
		}
		return "Unknown (" + s.trim() + ")";
	}

	/**
	 * Same pattern for RAID codes: 0 to 11 and 255 are named, anything else gives "Unknown
	 * (text)".
	 */
	protected String toRAIDType( String s )
	{
		try
		{
			int i = Integer.parseInt( s );
			switch( i )
			{
			case 0:
				return "Invalid";
			case 1:
				return "RAID 5";
			case 2:
				return "Disk";
			case 3:
				return "RAID 1";
			case 4:
				return "RAID 0";
			case 5:
				return "RAID 3";
			case 6:
				return "Hot Spare";
			case 7:
				return "RAID 1/0";
			case 8:	
				return "Hi5";
			case 9:
				return "LogHi5";
			case 10:
				return "Unknown";
			case 11:
				return "RAID 6";
			case 255:
				return "Unbound";
			}
		}
		catch( NumberFormatException e )
		{
			DEBUG.debugMessage( e );
		}
		return "Unknown (" + s.trim() + ")";
	}

	/**
	 * Each entry must read bus_enclosure_slot as three integers; other entries are skipped. The
	 * drive types of the found disks are kept as map keys to drop duplicates, so two SAS disks
	 * give "SAS"; the joined order follows the HashMap and is not fixed.
	 */
	protected String toDiskTypes( ArrayList<String> disks )
	{
		HashMap<String, String> diskTypes = new HashMap<String, String>();
		for( String s: disks )
		{
			String[] diskLocation = s.split("_");
			if (diskLocation.length == 3)
			{
				try
				{
					int bus = Integer.parseInt( diskLocation[0] );
					int enclosure = Integer.parseInt( diskLocation[1] );
					int slot = Integer.parseInt( diskLocation[2] );

					CapDisk disk = getCap().getDisk( bus, enclosure, slot );
					diskTypes.put( disk.getDriveType(), "");
				}
				catch( NumberFormatException e )
				{
					DEBUG.debugMessage(e);
				}
			}
		}

		Set<String> diskTypeList = diskTypes.keySet();
		String diskType = "";
		for( String s : diskTypeList )
		{
			diskType += s + ", ";
		}
		if( diskType.length() > 2 )
		{
			return diskType.substring(0, diskType.length() - 2 );
		}
		return diskType;
	}


	/**
	 * Does nothing for every event; one shared instance, created on first getInstance through the
	 * holder class, receives every element no handler recognizes.
	 */
	public static class DefaultHandler extends Handler
	{

		@Override
		public void handleProperty( String namespace, String name, String value ) {}

		@Override
		protected void handleEndOfDocument() {}

		@Override
		public void handleElementEnd() {}

		public static class DefaultHandlerHolder
		{
			public final static DefaultHandler _INSTANCE = new DefaultHandler();
		}

		protected DefaultHandler()
		{
		}

	    public static DefaultHandler getInstance()
	    {
	       return DefaultHandlerHolder._INSTANCE;
	    }

	    protected static final Debuggable DEBUG = new Debuggable( HandlerFactory.class, false );

	}
}
