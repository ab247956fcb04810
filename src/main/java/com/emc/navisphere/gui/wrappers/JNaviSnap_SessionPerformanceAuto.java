/*
 * Gives read-only access to the properties of one CIM object of class NaviSnap_SessionPerformance,
 * held in the inherited _naviObject. Each getter passes its property name to testProperty, then
 * looks the property up by that same name and converts it with getAsString, getAsInt, getAsUInt or
 * getAsBool. If the lookup or conversion throws, the getter writes an error entry tagged with the
 * CIM class name and rethrows, so the failure reaches the caller instead of the starting value.
 * The last method follows the NaviSnap_SessionHasPerformance association to NaviSnap_Session
 * objects and wraps each one through JNaviSnap_SessionFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSnap_SessionPerformanceAuto extends JEV_Object
{
	/**
	 * Each of the four constructors hands its arguments unchanged to JEV_Object, which handles the
	 * refresh flag and property list; this class adds no state of its own.
	 */
	public JNaviSnap_SessionPerformanceAuto( INaviObject naviObject )
	{
		super( naviObject );
	}

	public JNaviSnap_SessionPerformanceAuto( INaviObject naviObject, boolean _refreshOnFault )
	{
		super( naviObject, _refreshOnFault );
	}

	public JNaviSnap_SessionPerformanceAuto( INaviObject naviObject, String[] properties )
	{
		super( naviObject, properties );
	}

	public JNaviSnap_SessionPerformanceAuto( INaviObject naviObject, boolean _refreshOnFault, String[] properties )
	{
		super( naviObject, _refreshOnFault, properties );
	}

	/**
	 * Returns the session name as a string. The "unavailable" starting value is overwritten when
	 * the read succeeds, and it is never returned on failure because the catch rethrows after
	 * logging.
	 */
	public String SessionName() throws Exception
	{
		String value = "unavailable";
		// testProperty is called outside the try, so anything it throws goes straight to the
		// caller without the log entry written in the catch below.
		testProperty( "SessionName" );
		try
		{
			// The lookup, getValue and the conversion are chained, so a failure at any step of the
			// chain lands in the catch.
			value = _naviObject.getPropertyByName( "SessionName" ).getValue().getAsString();
		}
		catch ( Exception e )
		{
			// The log text and source tag name the CIM class NaviSnap_SessionPerformance rather
			// than this Java class, as in every getter here.
			JNfxLog.ERROR( "Exception detected obtaining property SessionName in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	/**
	 * Unlike the counters that follow, this reads its value with getAsInt and widens it to long.
	 */
	public long OwnerSP() throws Exception
	{
		long value = 0;
		testProperty( "OwnerSP" );
		try
		{
			value = _naviObject.getPropertyByName( "OwnerSP" ).getValue().getAsInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property OwnerSP in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	/**
	 * From here on the numeric properties are read with getAsUInt and returned as long; the 0
	 * starting value is either replaced or the call throws.
	 */
	public long readsOnCache() throws Exception
	{
		long value = 0;
		testProperty( "readsOnCache" );
		try
		{
			value = _naviObject.getPropertyByName( "readsOnCache" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property readsOnCache in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long readsOnSnapShot() throws Exception
	{
		long value = 0;
		testProperty( "readsOnSnapShot" );
		try
		{
			value = _naviObject.getPropertyByName( "readsOnSnapShot" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property readsOnSnapShot in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	/**
	 * The string passed to testProperty and the one passed to getPropertyByName must be identical,
	 * because lookup is by name and a mismatch only shows up at run time.
	 */
	public long writesLargerThanChunkSize() throws Exception
	{
		long value = 0;
		testProperty( "writesLargerThanChunkSize" );
		try
		{
			value = _naviObject.getPropertyByName( "writesLargerThanChunkSize" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property writesLargerThanChunkSize in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long writesTriggeringCOW() throws Exception
	{
		long value = 0;
		testProperty( "writesTriggeringCOW" );
		try
		{
			value = _naviObject.getPropertyByName( "writesTriggeringCOW" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property writesTriggeringCOW in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long writesOnSource() throws Exception
	{
		long value = 0;
		testProperty( "writesOnSource" );
		try
		{
			value = _naviObject.getPropertyByName( "writesOnSource" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property writesOnSource in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long chunksUsed() throws Exception
	{
		long value = 0;
		testProperty( "chunksUsed" );
		try
		{
			value = _naviObject.getPropertyByName( "chunksUsed" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property chunksUsed in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	/**
	 * The only boolean property, read through getAsBool. As with the other getters, the false
	 * starting value is never returned when the read fails.
	 */
	public boolean rbInProgress() throws Exception
	{
		boolean value = false;
		testProperty( "rbInProgress" );
		try
		{
			value = _naviObject.getPropertyByName( "rbInProgress" ).getValue().getAsBool();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbInProgress in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	/**
	 * The rb-prefixed getters use the same name, test, read, log and rethrow sequence. Nothing is
	 * combined or scaled here, so each value is returned exactly as the conversion delivers it.
	 */
	public long rbFlushDelay() throws Exception
	{
		long value = 0;
		testProperty( "rbFlushDelay" );
		try
		{
			value = _naviObject.getPropertyByName( "rbFlushDelay" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbFlushDelay in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbChunksNotRolled() throws Exception
	{
		long value = 0;
		testProperty( "rbChunksNotRolled" );
		try
		{
			value = _naviObject.getPropertyByName( "rbChunksNotRolled" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property rbChunksNotRolled in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbChunksRolled() throws Exception
	{
		long value = 0;
		testProperty( "rbChunksRolled" );
		try
		{
			value = _naviObject.getPropertyByName( "rbChunksRolled" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbChunksRolled in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbSessionReads() throws Exception
	{
		long value = 0;
		testProperty( "rbSessionReads" );
		try
		{
			value = _naviObject.getPropertyByName( "rbSessionReads" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbSessionReads in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbSessionWrites() throws Exception
	{
		long value = 0;
		testProperty( "rbSessionWrites" );
		try
		{
			value = _naviObject.getPropertyByName( "rbSessionWrites" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbSessionWrites in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbSpanningReads() throws Exception
	{
		long value = 0;
		testProperty( "rbSpanningReads" );
		try
		{
			value = _naviObject.getPropertyByName( "rbSpanningReads" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property rbSpanningReads in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbSpanningWrites() throws Exception
	{
		long value = 0;
		testProperty( "rbSpanningWrites" );
		try
		{
			value = _naviObject.getPropertyByName( "rbSpanningWrites" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property rbSpanningWrites in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbBlocksRead() throws Exception
	{
		long value = 0;
		testProperty( "rbBlocksRead" );
		try
		{
			value = _naviObject.getPropertyByName( "rbBlocksRead" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbBlocksRead in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbBlocksWritten() throws Exception
	{
		long value = 0;
		testProperty( "rbBlocksWritten" );
		try
		{
			value = _naviObject.getPropertyByName( "rbBlocksWritten" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbBlocksWritten in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbChunksFlushed() throws Exception
	{
		long value = 0;
		testProperty( "rbChunksFlushed" );
		try
		{
			value = _naviObject.getPropertyByName( "rbChunksFlushed" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR( "Exception detected obtaining property rbChunksFlushed in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long rbChunksInvalidated() throws Exception
	{
		long value = 0;
		testProperty( "rbChunksInvalidated" );
		try
		{
			value = _naviObject.getPropertyByName( "rbChunksInvalidated" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property rbChunksInvalidated in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	/**
	 * The isc-prefixed getters follow the same pattern. iscTimeLastMarked and iscGranularity are
	 * also converted with getAsUInt, so their units are whatever the object supplies.
	 */
	public long iscBlocksToBeCopiedNext() throws Exception
	{
		long value = 0;
		testProperty( "iscBlocksToBeCopiedNext" );
		try
		{
			value = _naviObject.getPropertyByName( "iscBlocksToBeCopiedNext" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property iscBlocksToBeCopiedNext in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long iscTimeLastMarked() throws Exception
	{
		long value = 0;
		testProperty( "iscTimeLastMarked" );
		try
		{
			value = _naviObject.getPropertyByName( "iscTimeLastMarked" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog
			        .ERROR(
			                "Exception detected obtaining property iscTimeLastMarked in class NaviSnap_SessionPerformance",
			                "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long iscChunksModified() throws Exception
	{
		long value = 0;
		testProperty( "iscChunksModified" );
		try
		{
			value = _naviObject.getPropertyByName( "iscChunksModified" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property iscChunksModified in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long iscGranularity() throws Exception
	{
		long value = 0;
		testProperty( "iscGranularity" );
		try
		{
			value = _naviObject.getPropertyByName( "iscGranularity" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property iscGranularity in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	public long iscBlocksToBeCopiedNow() throws Exception
	{
		long value = 0;
		testProperty( "iscBlocksToBeCopiedNow" );
		try
		{
			value = _naviObject.getPropertyByName( "iscBlocksToBeCopiedNow" ).getValue().getAsUInt();
		}
		catch ( Exception e )
		{
			JNfxLog.ERROR(
			        "Exception detected obtaining property iscBlocksToBeCopiedNow in class NaviSnap_SessionPerformance",
			        "NaviSnap_SessionPerformance" );
			throw e;
		}
		return value;
	}

	/**
	 * Follows the NaviSnap_SessionHasPerformance association from this object to instances of
	 * NaviSnap_Session, asking for the given properties. Unlike the getters, it declares no
	 * exception and writes no log entry.
	 */
	public JNaviSnap_Session[] NaviSnap_SessionHasPerformance( String[] properties )
	{
		JNaviSnap_Session[] naviSnap_SessionPerformanceList = null;
		// associators returns raw values, and NaviValuesToNaviObjects turns them into INaviObject
		// instances that the session factory can accept.
		INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators(
		        "NaviSnap_SessionHasPerformance", "NaviSnap_Session", properties ) );
		// A null or zero-length result gives null rather than an empty array, so callers must test
		// for null.
		if ( naviObjectList == null || naviObjectList.length == 0 )
			return naviSnap_SessionPerformanceList;

		int numberOfObjects = naviObjectList.length;
		// The array is sized to the association result, so each index lines up with
		// naviObjectList.
		naviSnap_SessionPerformanceList = new JNaviSnap_Session[numberOfObjects];
		// One wrapper is built per associated object, in the order the association returned them,
		// each with the same property list. For example, two associated sessions give an array of
		// length 2.
		for ( int i = 0; i < numberOfObjects; i++ )
			naviSnap_SessionPerformanceList[i] = JNaviSnap_SessionFactory.Create( naviObjectList[i], properties );

		return naviSnap_SessionPerformanceList;
	}

}
