/*
 * Wraps a remote mirror-group object, exposing its properties as getters and its group-level
 * operations as methods that return a JNavi_Error. Getters call the inherited testProperty, read
 * through _naviObject.getPropertyByName, and log and rethrow any failure, so they never return
 * their initial defaults on error. Operations wrap each argument in a named Param, call
 * _naviObject.executeMethod, and convert a non-null return through
 * WrapperUtility.CopyObjectFromValue and JNavi_ErrorFactory.Create. They return null when
 * executeMethod returns null. Members are named by a mirror WWN, an image WWN and an LU WWN passed
 * together.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * JNavi_PMGroup extends this class and adds IsWaitingOnAdmin on top of these generated accessors.
 */
public class JNavi_PMGroupAuto extends JNavi_MirrorGroup
{
	/**
	 * The constructors only forward their arguments to JNavi_MirrorGroup.
	 */
	public JNavi_PMGroupAuto( INaviObject obj )
	{
		super( obj );
	}
	public JNavi_PMGroupAuto( INaviObject obj, boolean readDriverList )
	{
		super( obj, readDriverList );
	}
	public JNavi_PMGroupAuto( INaviObject obj, String[] deviceList )
	{
		super( obj, deviceList );
	}
	public JNavi_PMGroupAuto( INaviObject obj, boolean readDriverList, String[] deviceList )
	{
		super( obj, readDriverList, deviceList );
	}
	/**
	 * Read with getAsUInt into a long. The 0 initializer is only returned if the remote value is
	 * 0, because every failure is rethrown.
	 */
	public long TimeUntilNextUpdate() throws Exception
	{
		long tResult = 0;
		testProperty( "TimeUntilNextUpdate" );
		try{
			tResult = _naviObject.getPropertyByName( "TimeUntilNextUpdate" ).getValue().getAsUInt();
		}
		catch ( Exception x ){
			JNfxLog.ERROR( "Exception detected obtaining property TimeUntilNextUpdate in class Navi_PMGroup", "Navi_PMGroup" );
			throw x;
		}
		return ( tResult );
	}
	/**
	 * This getter reads the property SyncRate, while SetProperties sends the value back under the
	 * parameter name syncRate.
	 */
	public long SyncRate() throws Exception
	{
		long tResult = 0;
		testProperty( "SyncRate" );
		try{
			tResult = _naviObject.getPropertyByName( "SyncRate" ).getValue().getAsUInt();
		}
		catch ( Exception x ){
			JNfxLog.ERROR( "Exception detected obtaining property SyncRate in class Navi_PMGroup", "Navi_PMGroup" );
			throw x;
		}
		return ( tResult );
	}
	/**
	 * String array of update schedule types
	 */
	public String[] UpdateScheduleTypes() throws Exception
	{
		// The property must hold an array. Each element is converted with getAsString into a new
		// array of the same length and order, and an empty remote array gives a zero-length
		// result. Because failures are rethrown, null is never returned.
		String[] tResult = null;
		testProperty( "UpdateScheduleTypes" );
		try{
			INaviValue iValue = _naviObject.getPropertyByName( "UpdateScheduleTypes" ).getValue();
			INaviValue[] iArray = iValue.getAsArray();

			int count = iArray.length;
			tResult = new String[count];
			for ( int i=0; i<count; i++ ) {
				tResult[i] = iArray[i].getAsString();
			}
		}
		catch ( Exception x ){
			JNfxLog.ERROR( "Exception detected obtaining property UpdateScheduleTypes in class Navi_PMGroup", "Navi_PMGroup" );
			throw x;
		}
		return ( tResult );
	}
	/**
	 * String array of update periods
	 */
	public String[] UpdatePeriods() throws Exception
	{
		// Built the same way as UpdateScheduleTypes. This getter does not check that the two
		// arrays have equal length.
		String[] tResult = null;
		testProperty( "UpdatePeriods" );
		try{
			INaviValue iValue = _naviObject.getPropertyByName( "UpdatePeriods" ).getValue();
			INaviValue[] iArray = iValue.getAsArray();

			int count = iArray.length;
			tResult = new String[count];
			for ( int i=0; i<count; i++ ) {
				tResult[i] = iArray[i].getAsString();
			}
		}
		catch ( Exception x ){
			JNfxLog.ERROR( "Exception detected obtaining property UpdatePeriods in class Navi_PMGroup", "Navi_PMGroup" );
			throw x;
		}
		return ( tResult );
	}
	/**
	 * Synchronizes an entire Mirror Group
	 */
	public JNavi_Error Synchronize( long syncType ) throws Exception
	{
		// syncType is sent as a long with no range check in this method.
		JNavi_Error tResult = null;

		Param psyncType = new Param( "syncType", syncType );

		INaviActualParameter[] params = { psyncType };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "Synchronize", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method Synchronize" + "obtaining return result", "Synchronize" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Promotes the Mirror Group
	 */
	public JNavi_Error Promote( long promoteType ) throws Exception
	{
		// Same single-long-parameter pattern as Synchronize, calling the remote Promote method.
		JNavi_Error tResult = null;

		Param ppromoteType = new Param( "promoteType", promoteType );

		INaviActualParameter[] params = { ppromoteType };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "Promote", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method Promote" + "obtaining return result", "Promote" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Fractures the Mirror Group
	 */
	public JNavi_Error Fracture( long fractureType ) throws Exception
	{
		// Same pattern again, calling the remote Fracture method with fractureType.
		JNavi_Error tResult = null;

		Param pfractureType = new Param( "fractureType", fractureType );

		INaviActualParameter[] params = { pfractureType };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "Fracture", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method Fracture" + "obtaining return result", "Fracture" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Enables users to set new properties
	 */
	public JNavi_Error SetProperties( String name, String desc, long recoveryPolicy, long syncRate, String[] updateScheduleTypes, String[] updatePeriods ) throws Exception
	{
		// Every call sends all six parameters. Current values for settings that should stay
		// unchanged can be read with SyncRate(), UpdateScheduleTypes() and UpdatePeriods().
		JNavi_Error tResult = null;

		Param pname = new Param( "name", name );
		Param pdesc = new Param( "description", desc );
		Param precoveryPolicy = new Param( "recoveryPolicy", recoveryPolicy );
		Param psyncRate = new Param( "syncRate", syncRate );
		Param pupdateScheduleTypes = null;
		// A null updateScheduleTypes or updatePeriods throws NullPointerException here, before any
		// remote call. Empty arrays are sent as zero-length array Params.
		Value[] usValues = new Value[updateScheduleTypes.length];
		for ( int i=0; i<updateScheduleTypes.length; i++ ) {
			usValues[i] = new Value ( updateScheduleTypes[i] );
		}
		pupdateScheduleTypes = new Param( "updateScheduleTypes", usValues, "array" );
		Param pupdatePeriods = null;
		Value[] upValues = new Value[updatePeriods.length];
		for ( int i=0; i<updatePeriods.length; i++ ) {
			upValues[i] = new Value ( updatePeriods[i] );
		}
		pupdatePeriods = new Param( "updatePeriods", upValues, "array" );

		INaviActualParameter[] params = { pname, pdesc, precoveryPolicy, psyncRate, pupdateScheduleTypes, pupdatePeriods };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "SetProperties", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method SetProperties" + "obtaining return result", "SetProperties" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Destroys a Mirror Group
	 */
	@Override
	public JNavi_Error DestroyMirrorGroup( long overrideChecks ) throws Exception
	{
		// overrideChecks is passed as a long and is not interpreted in this method.
		JNavi_Error tResult = null;

		Param poverrideChecks = new Param( "overrideChecks", overrideChecks );

		INaviActualParameter[] params = { poverrideChecks };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "DestroyMirrorGroup", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method DestroyMirrorGroup" + "obtaining return result", "DestroyMirrorGroup" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Adds a Mirror to a Mirror Group
	 */
	@Override
	public JNavi_Error AddMember( String mirrorWWN, String imageWWN, String luWWN ) throws Exception
	{
		// The three WWNs together identify the member. RemoveMember takes the same triple,
		// followed by overrideChecks.
		JNavi_Error tResult = null;

		Param pmirrorWWN = new Param( "mirrorWWN", mirrorWWN );
		Param pimageWWN = new Param( "imageWWN", imageWWN );
		Param pluWWN = new Param( "luWWN", luWWN );

		INaviActualParameter[] params = { pmirrorWWN, pimageWWN, pluWWN };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "AddMember", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method AddMember" + "obtaining return result", "AddMember" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Removes a Mirror from a Mirror Group
	 */
	@Override
	public JNavi_Error RemoveMember( String mirrorWWN, String imageWWN, String luWWN, long overrideChecks ) throws Exception
	{
		// overrideChecks is placed last, after the three identifying WWNs.
		JNavi_Error tResult = null;

		Param pmirrorWWN = new Param( "mirrorWWN", mirrorWWN );
		Param pimageWWN = new Param( "imageWWN", imageWWN );
		Param pluWWN = new Param( "luWWN", luWWN );
		Param poverrideChecks = new Param( "overrideChecks", overrideChecks );

		INaviActualParameter[] params = { pmirrorWWN, pimageWWN, pluWWN, poverrideChecks };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "RemoveMember", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method RemoveMember" + "obtaining return result", "RemoveMember" );
				throw x;
			}
		}
		return ( tResult );
	}
}
