/*
 * Exposes the properties and methods of a CIM service on a wrapped Navisphere object as typed Java
 * calls. Each property getter first calls testProperty with the property name, then reads the
 * value from the inherited _naviObject, logging and rethrowing any exception. Each method wrapper
 * packs its arguments into Param objects and calls executeMethod with a fresh ParamArrayList that
 * receives output parameters. It then converts the return value with getAsUInt.
 * ChangeAffectedElementsAssignedSequence also scans that list for a Job output.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_ServiceAuto extends JCIM_EnabledLogicalElement {
		
	public JCIM_ServiceAuto( INaviObject naviObject ) {
		super( naviObject );
	}
			
	public JCIM_ServiceAuto( INaviObject naviObject, boolean bDoNaviRefresh ) {
		super( naviObject, bDoNaviRefresh );
	}
	
	public JCIM_ServiceAuto( INaviObject naviObject, String[] properties ) {
		super( naviObject, properties );
	}
				
	public JCIM_ServiceAuto( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		super( naviObject, bDoNaviRefresh, properties );
	}
	
	/**
	 * The "unavailable" default is either overwritten or bypassed by a propagating exception, so
	 * callers never receive it.
	 */
	public String SystemCreationClassName() throws Exception {
		String value = "unavailable";
		
		testProperty( "SystemCreationClassName" );
		try {
			value = _naviObject.getPropertyByName( "SystemCreationClassName" ).getValue().getAsString();
		}
		catch( Exception e ) {
			// The log tag names the CIM class CIM_Service, the class whose property is being read.
			JNfxLog.ERROR( "Exception detected obtaining property SystemCreationClassName in class CIM_Service", "CIM_Service" );
			throw e;
		}
		return value;
	}
	
	public String SystemName() throws Exception {
		String value = "unavailable";
		
		testProperty( "SystemName" );
		try {
			value = _naviObject.getPropertyByName( "SystemName" ).getValue().getAsString();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property SystemName in class CIM_Service", "CIM_Service" );
			throw e;
		}
		return value;
	}
	
	public String CreationClassName() throws Exception {
		String value = "unavailable";
		
		testProperty( "CreationClassName" );
		try {
			value = _naviObject.getPropertyByName( "CreationClassName" ).getValue().getAsString();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property CreationClassName in class CIM_Service", "CIM_Service" );
			throw e;
		}
		return value;
	}
	
	public String PrimaryOwnerName() throws Exception {
		String value = "unavailable";
		
		testProperty( "PrimaryOwnerName" );
		try {
			value = _naviObject.getPropertyByName( "PrimaryOwnerName" ).getValue().getAsString();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property PrimaryOwnerName in class CIM_Service", "CIM_Service" );
			throw e;
		}
		return value;
	}
	
	public String PrimaryOwnerContact() throws Exception {
		String value = "unavailable";
		
		testProperty( "PrimaryOwnerContact" );
		try {
			value = _naviObject.getPropertyByName( "PrimaryOwnerContact" ).getValue().getAsString();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property PrimaryOwnerContact in class CIM_Service", "CIM_Service" );
			throw e;
		}
		return value;
	}
	
	public String StartMode() throws Exception {
		String value = "unavailable";
		
		testProperty( "StartMode" );
		try {
			value = _naviObject.getPropertyByName( "StartMode" ).getValue().getAsString();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property StartMode in class CIM_Service", "CIM_Service" );
			throw e;
		}
		return value;
	}
	
	/**
	 * Read failures propagate rather than falling back to false, so false always comes from the
	 * object itself.
	 */
	public boolean Started() throws Exception {
		boolean value = false;
		
		testProperty( "Started" );
		try {
			value = _naviObject.getPropertyByName( "Started" ).getValue().getAsBool();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property Started in class CIM_Service", "CIM_Service" );
			throw e;
		}
		return value;
	}
	
	/**
	 * A null result from executeMethod leaves returnValue at 0, so 0 covers both a zero return
	 * code and no return value at all.
	 */
	public long StartService( ) throws Exception {
		long returnValue = 0;
		
		INaviActualParameter[] params = new INaviActualParameter[ 0 ];
		
		ParamArrayList list = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "StartService", params, list );
		if( result != null ) {
			try {
				returnValue = result.getAsUInt();
			}
			catch( Exception e ) {
				JNfxLog.ERROR( "Exception generated in method StartService obtaining return result", "StartService" );
				throw e;
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Follows the same pattern as StartService, with no arguments and 0 returned when the result
	 * is null.
	 */
	public long StopService( ) throws Exception {
		long returnValue = 0;
		
		INaviActualParameter[] params = new INaviActualParameter[ 0 ];
		
		ParamArrayList list = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "StopService", params, list );
		if( result != null ) {
			try {
				returnValue = result.getAsUInt();
			}
			catch( Exception e ) {
				JNfxLog.ERROR( "Exception generated in method StopService obtaining return result", "StopService" );
				throw e;
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Job is an output holder, not an input: only Job[0] is ever written, so callers must pass an
	 * array of at least one element. For example, two elements with AssignedSequence {1, 2}
	 * produce two Params, each holding a two-entry Value array.
	 */
	public long ChangeAffectedElementsAssignedSequence(JCIM_ManagedElement[] ManagedElements, int[] AssignedSequence, JCIM_ConcreteJob[] Job) throws Exception {
		long returnValue = 0;
		
		// Each element contributes only its instance name. A null entry therefore fails here,
		// before anything is sent.
		Value[] _Value0 = new Value[ManagedElements.length];
		for( int i = 0; i < ManagedElements.length; i++ )
			_Value0[i] = new Value( ManagedElements[i].getNaviObject().getInstanceName() );
		Param _Param0 = new Param( "ManagedElements", _Value0, "array" );
		
		Value[] _Value1 = new Value[AssignedSequence.length];
		for( int i = 0; i < AssignedSequence.length; i++ )
			_Value1[i] = new Value( AssignedSequence[i] );
		Param _Param1 = new Param( "AssignedSequence", _Value1, "array" );
		
		// Only the two input arrays are sent. Job is never passed in and is filled afterwards from
		// the output list.
		INaviActualParameter[] params = new INaviActualParameter[ 2 ];
		params[0] = _Param0;
		params[1] = _Param1;
		
		ParamArrayList list = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "ChangeAffectedElementsAssignedSequence", params, list );
		if( result != null ) {
			try {
				returnValue = result.getAsUInt();
			}
			catch( Exception e ) {
				JNfxLog.ERROR( "Exception generated in method ChangeAffectedElementsAssignedSequence obtaining return result", "ChangeAffectedElementsAssignedSequence" );
				throw e;
			}
		}
		
		// executeMethod fills list with the output parameters. Copying them into an array lets
		// them be matched by name.
		INaviActualParameter[] output_params = new INaviActualParameter[ list.size() ];
		output_params = (INaviActualParameter[])list.toArray( output_params );
		for( int i = 0; i < output_params.length; i++ ) {
			// Only entries named exactly "Job" are handled. Null entries and other names are
			// skipped.
			if( ( output_params[i] != null ) && ( output_params[i].getName().compareTo( "Job" ) == 0 ) ) {
				try {
					// Job may come back as an array of object references or as a single reference.
					// For an array only the first element is wrapped, and a null or empty array
					// leaves Job[0] unchanged.
					if( output_params[i].getValue().getType().isArray() ) {
						INaviValue[] array = output_params[i].getValue().getAsArray();
						if( array != null ) {
							if( array.length > 0 )
								Job[0] = JCIM_ConcreteJobFactory.Create( output_params[i].getValue().getAsArray()[0].getAsObject(), true );
						}
					}
					else
						Job[0] = JCIM_ConcreteJobFactory.Create( output_params[i].getValue().getAsObject(), true );
				}
				catch( Exception e ) {
					// Job[0] is cleared before the exception propagates, so a failed conversion
					// never leaves an older wrapper in place.
					JNfxLog.ERROR( "Exception retrieving output parameter Job in method ChangeAffectedElementsAssignedSequence", "ChangeAffectedElementsAssignedSequence" );
					Job[0] = null;
					throw e;
				}
			}
		}
		
		return returnValue;
	}
	
}
