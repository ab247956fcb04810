/*
 * Wraps a remote mirror-feature object so GUI code can read its properties and call its methods as
 * ordinary Java methods. Property getters call the inherited testProperty with the property name,
 * read the value through _naviObject.getPropertyByName, and log and rethrow any conversion
 * failure. Operation methods work differently: they wrap each argument in a named Param, pass the
 * array to _naviObject.executeMethod with an empty ParamArrayList, and convert a non-null return
 * value into a JNavi_Error, a boolean, a String or a String array. When executeMethod returns
 * null, each operation returns its starting default instead of throwing. No state is kept beyond
 * what the superclass holds.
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
 * The remote names passed to getPropertyByName and executeMethod are plain strings. They must
 * match the remote class exactly, because nothing checks them at compile time.
 */
public class JNavi_PMFeatureAuto extends JNavi_MirrorFeature
{
	/**
	 * All four constructors hand their arguments straight to JNavi_MirrorFeature. How
	 * readDriverList and deviceList are used is decided there.
	 */
	public JNavi_PMFeatureAuto( INaviObject obj )
	{
		super( obj );
	}
	public JNavi_PMFeatureAuto( INaviObject obj, boolean readDriverList )
	{
		super( obj, readDriverList );
	}
	public JNavi_PMFeatureAuto( INaviObject obj, String[] deviceList )
	{
		super( obj, deviceList );
	}
	public JNavi_PMFeatureAuto( INaviObject obj, boolean readDriverList, String[] deviceList )
	{
		super( obj, readDriverList, deviceList );
	}
	/**
	 * The 0 initializer is never returned on failure. Any exception from the lookup or from
	 * getAsUInt is logged and rethrown, so a 0 result means the remote value was 0.
	 */
	public long PollTime() throws Exception
	{
		long tResult = 0;
		// testProperty runs outside the try block. Anything it throws therefore reaches the caller
		// without the log entry written below.
		testProperty( "PollTime" );
		try{
			tResult = _naviObject.getPropertyByName( "PollTime" ).getValue().getAsUInt();
		}
		catch ( Exception x ){
			JNfxLog.ERROR( "Exception detected obtaining property PollTime in class Navi_PMFeature", "Navi_PMFeature" );
			// Rethrowing x itself, instead of wrapping it, keeps the original exception type and
			// stack trace for the caller.
			throw x;
		}
		return ( tResult );
	}
	/**
	 * Determines whether the group is faulted.
	 */
	public boolean IsGroupFaulted() throws Exception
	{
		// Works like PollTime, but converts with getAsBool. A false result is a real remote value,
		// because failures are rethrown rather than defaulting to false.
		boolean tResult = false;
		testProperty( "IsGroupFaulted" );
		try{
			tResult = _naviObject.getPropertyByName( "IsGroupFaulted" ).getValue().getAsBool();
		}
		catch ( Exception x ){
			JNfxLog.ERROR( "Exception detected obtaining property IsGroupFaulted in class Navi_PMFeature", "Navi_PMFeature" );
			throw x;
		}
		return ( tResult );
	}
	/**
	 * Determines whether the group is transitioning.
	 */
	public boolean IsGroupTransitioning() throws Exception
	{
		// Same read-log-rethrow pattern as IsGroupFaulted, for the IsGroupTransitioning property.
		boolean tResult = false;
		testProperty( "IsGroupTransitioning" );
		try{
			tResult = _naviObject.getPropertyByName( "IsGroupTransitioning" ).getValue().getAsBool();
		}
		catch ( Exception x ){
			JNfxLog.ERROR( "Exception detected obtaining property IsGroupTransitioning in class Navi_PMFeature", "Navi_PMFeature" );
			throw x;
		}
		return ( tResult );
	}
	/**
	 * Creates a Mirror from the given LUs.
	 */
	public JNavi_Error CreateMirror( String name, String desc, String[] luWWNs, long minImages ) throws Exception
	{
		// Stays null when executeMethod returns null, so callers must handle a null JNavi_Error as
		// well as a populated one.
		JNavi_Error tResult = null;

		Param pname = new Param( "name", name );
		Param pdesc = new Param( "description", desc );
		Param pluWWNs = null;
		// Each WWN becomes its own Value, in input order, and the whole set is sent as one Param
		// typed "array". For example, two WWNs give a two-element array. A null luWWNs throws
		// NullPointerException here, before any remote call, while an empty array sends a
		// zero-length array.
		Value[] values = new Value[luWWNs.length];
		for ( int i=0; i<luWWNs.length; i++ ) {
			values[i] = new Value ( luWWNs[i] );
		}
		pluWWNs = new Param( "luWWNs", values, "array" );
		// minImages is sent as a long with no range check in this method.
		Param pminImages = new Param( "minImages", minImages );

		// The same four parameters in the same order are built by CreateMirrorBDR, which appends
		// backdoorReadState as a fifth.
		INaviActualParameter[] params = { pname, pdesc, pluWWNs, pminImages };

		// outParams is handed to executeMethod but never read afterwards, so any output values it
		// receives go unused here.
		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "CreateMirror", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				// The return value is given to WrapperUtility.CopyObjectFromValue with the class
				// name Navi_Error, and that result is passed with true to
				// JNavi_ErrorFactory.Create. A failure in either step is logged and rethrown.
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method CreateMirror" + "obtaining return result", "CreateMirror" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Creates a Mirror from the given LUs, with a backdoor read state.
	 */
	public JNavi_Error CreateMirrorBDR( String name, String desc, String[] luWWNs, long minImages, long backdoorReadState ) throws Exception
	{
		// Identical to CreateMirror apart from the remote method name CreateMirrorBDR and the
		// extra backdoorReadState long.
		JNavi_Error tResult = null;

		Param pname = new Param( "name", name );
		Param pdesc = new Param( "description", desc );
		Param pluWWNs = null;
		Value[] values = new Value[luWWNs.length];
		for ( int i=0; i<luWWNs.length; i++ ) {
			values[i] = new Value ( luWWNs[i] );
		}
		pluWWNs = new Param( "luWWNs", values, "array" );
		Param pminImages = new Param( "minImages", minImages );
		Param pbackdoorReadState = new Param( "backdoorReadState", backdoorReadState );

		INaviActualParameter[] params = { pname, pdesc, pluWWNs, pminImages, pbackdoorReadState };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "CreateMirrorBDR", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method CreateMirrorBDR" + "obtaining return result", "CreateMirrorBDR" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * The parameter name sent is pollTime in lower camel case, while the getter reads the property
	 * PollTime. These two strings are distinct names and are not interchangeable.
	 */
	public JNavi_Error SetProperties( long pollTime ) throws Exception
	{
		JNavi_Error tResult = null;

		Param ppollTime = new Param( "pollTime", pollTime );

		INaviActualParameter[] params = { ppollTime };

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
	 * Creates a Mirror Group.
	 */
	public JNavi_Error CreateMirrorGroup( String name, String desc, long recoveryPolicy, long syncRate, String[] updateScheduleTypes, String[] updatePeriods ) throws Exception
	{
		// Both string arrays are converted separately into array Params, and each must be non-null
		// or a NullPointerException is thrown before the call. Nothing here requires them to have
		// the same length, so types of length 1 with periods of length 2 are sent as given.
		JNavi_Error tResult = null;

		Param pname = new Param( "name", name );
		Param pdesc = new Param( "description", desc );
		Param precoveryPolicy = new Param( "recoveryPolicy", recoveryPolicy );
		Param psyncRate = new Param( "syncRate", syncRate );
		Param pupdateScheduleTypes = null;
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
		INaviValue iValue = _naviObject.executeMethod( "CreateMirrorGroup", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method CreateMirrorGroup" + "obtaining return result", "CreateMirrorGroup" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Adds the feature driver to a LU.
	 */
	@Override
	public JNavi_Error AddDriverToLUN( String luWWN ) throws Exception
	{
		// luWWN is passed to Param directly with no null check, unlike the array arguments of the
		// create methods, which are dereferenced first.
		JNavi_Error tResult = null;

		Param pluWWN = new Param( "luWWN", luWWN );

		INaviActualParameter[] params = { pluWWN };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "AddDriverToLUN", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method AddDriverToLUN" + "obtaining return result", "AddDriverToLUN" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Removes the feature driver from a LU.
	 */
	@Override
	public JNavi_Error RemoveDriverFromLUN( String luWWN ) throws Exception
	{
		// Mirrors AddDriverToLUN: one luWWN parameter, and a null result when executeMethod
		// returns nothing.
		JNavi_Error tResult = null;

		Param pluWWN = new Param( "luWWN", luWWN );

		INaviActualParameter[] params = { pluWWN };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "RemoveDriverFromLUN", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method RemoveDriverFromLUN" + "obtaining return result", "RemoveDriverFromLUN" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Used to determine if remote Mirrors can be created
	 */
	@Override
	public boolean CanCreateRemoteMirror() throws Exception
	{
		// Sends an empty parameter array. A null return from executeMethod gives false, which a
		// caller cannot tell apart from a remote false.
		boolean tResult = false;


		INaviActualParameter[] params = {  };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "CanCreateRemoteMirror", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = iValue.getAsBool();
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method CanCreateRemoteMirror" + "obtaining return result", "CanCreateRemoteMirror" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Determines whether a Mirror Group can be created
	 */
	@Override
	public boolean CanCreateMirrorGroup() throws Exception
	{
		// Same as CanCreateRemoteMirror, but calls the remote CanCreateMirrorGroup.
		boolean tResult = false;


		INaviActualParameter[] params = {  };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "CanCreateMirrorGroup", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = iValue.getAsBool();
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method CanCreateMirrorGroup" + "obtaining return result", "CanCreateMirrorGroup" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Given the Mirror and Image WWNs and LU WWNs, determines and returns the Group ID
	 */
	@Override
	public String GetGroupIDByMemberInfo( String mirrorWWN, String imageWWN, String luWWN ) throws Exception
	{
		// "unavailable" is returned as-is when executeMethod returns null, so callers must treat
		// that string as "no answer" rather than as a group ID.
		String tResult = "unavailable";

		Param pmirrorWWN = new Param( "mirrorWWN", mirrorWWN );
		Param pimageWWN = new Param( "imageWWN", imageWWN );
		Param pluWWN = new Param( "luWWN", luWWN );

		// The three WWNs are sent in the same order that JNavi_PMGroupAuto.AddMember and
		// RemoveMember use for a group member.
		INaviActualParameter[] params = { pmirrorWWN, pimageWWN, pluWWN };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "GetGroupIDByMemberInfo", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = iValue.getAsString();
			}
			catch ( Exception x ) {
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetGroupIDByMemberInfo" + "obtaining return result", "GetGroupIDByMemberInfo" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Determines if feature drivers can be inserted on the given LUs
	 */
	@Override
	public boolean CanInsertFeatureDrivers( String[] luDriverList ) throws Exception
	{
		boolean tResult = false;

		Param pluDriverList = null;
		// Converted the same way as the luWWNs in CreateMirror: order is kept, an empty array is
		// sent as zero-length, and a null array throws before the remote call.
		Value[] luValues = new Value[luDriverList.length];
		for ( int i=0; i<luDriverList.length; i++ ) {
			luValues[i] = new Value ( luDriverList[i] );
		}
		pluDriverList = new Param( "luDriverList", luValues, "array" );

		INaviActualParameter[] params = { pluDriverList };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "CanInsertFeatureDrivers", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = iValue.getAsBool();
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method CanInsertFeatureDrivers" + "obtaining return result", "CanInsertFeatureDrivers" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Sends waitTillComplete as a boolean Param. The returned value, if any, becomes a
	 * JNavi_Error.
	 */
	@Override
	public JNavi_Error Poll( boolean waitTillComplete ) throws Exception
	{
		JNavi_Error tResult = null;

		Param pwaitTillComplete = new Param( "waitTillComplete", waitTillComplete );

		INaviActualParameter[] params = { pwaitTillComplete };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "Poll", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method Poll" + "obtaining return result", "Poll" );
				throw x;
			}
		}
		return ( tResult );
	}
	public JNavi_Error FullPoll( boolean waitTillComplete ) throws Exception
	{
		JNavi_Error tResult = null;

		Param pwaitTillComplete = new Param( "waitTillComplete", waitTillComplete );

		INaviActualParameter[] params = { pwaitTillComplete };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "FullPoll", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = JNavi_ErrorFactory.Create( com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue( iValue, "Navi_Error" ), true );
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method FullPoll" + "obtaining return result", "FullPoll" );
				throw x;
			}
		}
		return ( tResult );
	}
	@Override
	public String[] PollForRollbackExceptions() throws Exception
	{
		// Null is returned, not an empty array, when executeMethod returns null. Callers must
		// check for null before iterating.
		String[] tResult = null;


		INaviActualParameter[] params = {  };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "PollForRollbackExceptions", params, outParams );
		if ( iValue != null ) {
			try {
				// The return value must be an array. Each element is converted with getAsString in
				// order, so a three-element remote array gives a String[3]. A failure on any
				// element is logged and rethrown, and no partial array is returned.
				INaviValue[] iArray = iValue.getAsArray();

				int count = iArray.length;
				tResult = new String[count];
				for ( int i=0; i<count; i++ ) {
					tResult[i] = iArray[i].getAsString();
				}
			}
			catch ( Exception x ) {
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method PollForRollbackExceptions" + "obtaining return result", "PollForRollbackExceptions" );
				throw x;
			}
		}
		return ( tResult );
	}
	/**
	 * Determines if a Mirror with a given name already exists.
	 */
	public boolean DoesMirrorWithNameAlreadyExist( String name ) throws Exception
	{
		// A null return from executeMethod reads as false. This check therefore cannot tell a
		// missing answer apart from a name that is free.
		boolean tResult = false;

		Param pname = new Param( "name", name );

		INaviActualParameter[] params = { pname };

		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod( "DoesMirrorWithNameAlreadyExist", params, outParams );
		if ( ( iValue != null ) )
		{
			try{
				tResult = iValue.getAsBool();
			}
			catch ( Exception x ){
				com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method DoesMirrorWithNameAlreadyExist" + "obtaining return result", "DoesMirrorWithNameAlreadyExist" );
				throw x;
			}
		}
		return ( tResult );
	}
}
