/*
 * Wraps a server-feature object so callers can read its FeatureKey property, call its remote
 * PollServer, PollServers, SetDebugParameter and GetVMsInHypervisorUsesLun methods, and follow two
 * of its associations. Each remote call packs its arguments into named Param objects and passes
 * them to executeMethod on the inherited _naviObject. A non-null return value is then turned into
 * a JNavi_Error through WrapperUtility.CopyObjectFromValue and JNavi_ErrorFactory. The association
 * methods ask _naviObject for related instances and wrap each one through the matching factory.
 * All state lives in the inherited _naviObject that the constructors hand to JEV_Feature, and
 * conversion failures are logged with JNfxLog and rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSrv_ServerFeatureAuto
extends JEV_Feature
{

/**
 * Each constructor passes its arguments straight to JEV_Feature, which holds the wrapped object
 * that every method here reaches through _naviObject.
 */
public JNaviSrv_ServerFeatureAuto( INaviObject naviObject )
   {
      super( naviObject );
   }
   
public JNaviSrv_ServerFeatureAuto( INaviObject naviObject, boolean fetchProperties )
   {
      super( naviObject, fetchProperties );
   }
   
public JNaviSrv_ServerFeatureAuto( INaviObject naviObject, String [] propertyNamesToFetch )
   {
      super( naviObject, propertyNamesToFetch );
   }
   
public JNaviSrv_ServerFeatureAuto( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
   {
      super( naviObject, fetchAllProperties, propertyNamesToFetch );
   }
   

    /** 
     * Accessor for the FeatureKey Property.
     *
     * @return String 
     *     
     */
				    public String FeatureKey()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			// testProperty runs before the try block, so anything it throws reaches the caller
			// without the log entry written below.
			testProperty( "FeatureKey" );
		try
		    		{
				    	        // The value is read from the wrapped object on every call and this
				    	        // class keeps no field for it; any exception from the lookup or
				    	        // the string conversion goes to the catch below.
				    	        return _naviObject.getPropertyByName( "FeatureKey" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviSrv_ServerFeature", "NaviSrv_ServerFeature");
		// The same exception object is rethrown after logging, so callers still see its original
		// type and message.
		throw ex;
	}		    		}

     /**
     *
     * Method PollServer
     *
     * @param  server  com.emc.navisphere.gui.wrappers.JEV_Server
     * @param  forceHardwarePoll  boolean
     * @param  pollStorageOnly  boolean
     *
     * @return JNavi_Error 
     *     
     */
    public JNavi_Error PollServer( JEV_Server server, boolean forceHardwarePoll, boolean pollStorageOnly )
    		throws Exception
	{
		JNavi_Error methodResult      = null;
		// Only the server's instance name is sent, not the wrapper itself; a null server throws
		// NullPointerException here, before any remote call is made.
		Param server_Param = new Param( "server", server.getNaviObject().getInstanceName() );
		Param forceHardwarePoll_Param = new Param( "forceHardwarePoll", forceHardwarePoll );
		Param pollStorageOnly_Param = new Param( "pollStorageOnly", pollStorageOnly );

		// Each Param carries its own name; for example, PollServer(s, true, false) sends server as
		// s's instance name, forceHardwarePoll=true and pollStorageOnly=false.
		INaviActualParameter[]    inParamList = new INaviActualParameter[] { server_Param, 
                                                                             forceHardwarePoll_Param, 
                                                                             pollStorageOnly_Param, };

		// outParams is handed to executeMethod as the list for output parameters, but this method
		// reads only the return value, so anything placed in it is dropped.
		ParamArrayList outParams   = new ParamArrayList();
		INaviValue     result      = _naviObject.executeMethod( "PollServer",inParamList,outParams );
	
		// A null return leaves methodResult null, so in that case the caller gets null rather than
		// an error object.
		if ( result != null )
		{
			try
			{
				// The return value is first copied into an object of class Navi_Error and then
				// wrapped by the factory with fetch set to true.
				INaviObject modelResult = WrapperUtility.CopyObjectFromValue( result, "Navi_Error");
				methodResult = JNavi_ErrorFactory.Create( modelResult, true );	
			}
			catch (Exception ex)
			{
				// Only failures while converting the result are logged here; an exception from
				// executeMethod itself propagates without a log entry.
				JNfxLog.ERROR("Exception generated in method PollServerobtaining return result", "PollServer");
				throw ex;
			}		
		}
			
		return methodResult;
	}

     /**
     *
     * Method PollServers
     *
     * @param  forceHardwarePoll  boolean
     *
     * @return JNavi_Error 
     *     
     */
    public JNavi_Error PollServers( boolean forceHardwarePoll )
    		throws Exception
	{
		JNavi_Error methodResult      = null;
		// This uses the same call pattern as PollServer with one named argument and no server
		// reference; for example, PollServers(true) sends forceHardwarePoll=true.
		Param forceHardwarePoll_Param = new Param( "forceHardwarePoll", forceHardwarePoll );

		INaviActualParameter[]    inParamList = new INaviActualParameter[] { forceHardwarePoll_Param, };

		ParamArrayList outParams   = new ParamArrayList();
		INaviValue     result      = _naviObject.executeMethod( "PollServers",inParamList,outParams );
	
		if ( result != null )
		{
			try
			{
				INaviObject modelResult = WrapperUtility.CopyObjectFromValue( result, "Navi_Error");
				methodResult = JNavi_ErrorFactory.Create( modelResult, true );	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method PollServersobtaining return result", "PollServers");
				throw ex;
			}		
		}
			
		return methodResult;
	}

     /**
     *
     * Method SetDebugParameter
     *
     * @param  paramName  java.lang.String
     * @param  paramValue  java.lang.String
     *
     * @return JNavi_Error 
     *     
     */
    public JNavi_Error SetDebugParameter( String paramName, String paramValue )
    		throws Exception
	{
		JNavi_Error methodResult      = null;
		// Neither string is checked here before it is sent as a named parameter.
		Param paramName_Param = new Param( "paramName", paramName );
		Param paramValue_Param = new Param( "paramValue", paramValue );

		INaviActualParameter[]    inParamList = new INaviActualParameter[] { paramName_Param, 
                                                                             paramValue_Param, };

		ParamArrayList outParams   = new ParamArrayList();
		INaviValue     result      = _naviObject.executeMethod( "SetDebugParameter",inParamList,outParams );
	
		if ( result != null )
		{
			try
			{
				INaviObject modelResult = WrapperUtility.CopyObjectFromValue( result, "Navi_Error");
				methodResult = JNavi_ErrorFactory.Create( modelResult, true );	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method SetDebugParameterobtaining return result", "SetDebugParameter");
				throw ex;
			}		
		}
			
		return methodResult;
	}

     /**
     *
     * Method GetVMsInHypervisorUsesLun
     *
     * @param  server  java.lang.String
     * @param  lunWWN  java.lang.String
     * @param  pvmList  com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem []
     * @return JNavi_Error 
     *
	 * Output Parameters:
     *    vmList	com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem 
     */
    public JNavi_Error GetVMsInHypervisorUsesLun( String server, String lunWWN, JNaviSrv_VMComputerSystem [] pvmList )
    		throws Exception
	{
		JNavi_Error methodResult      = null;
		Param server_Param = new Param( "server", server );
		Param lunWWN_Param = new Param( "lunWWN", lunWWN );
		// pvmList is both input and output: each element's instance name becomes one entry of the
		// vmList array, and slot 0 is overwritten with the result below. A null array or a null
		// element throws before the remote call.
		Value[] vmList_Values = new Value[ pvmList.length ];
		for ( int i = 0 ; i < pvmList.length ; i++ )
		{
			vmList_Values[ i ] = new Value( pvmList[ i ].getNaviObject().getInstanceName() );
		}
		// The third argument marks the value list as an array parameter, so two VMs passed in give
		// a two-entry array of instance names.
		Param vmList_Param = new Param( "vmList", vmList_Values, "array" );

		INaviActualParameter[]    inParamList = new INaviActualParameter[] { server_Param, 
                                                                             lunWWN_Param, 
                                                                             vmList_Param, };

		ParamArrayList outParams   = new ParamArrayList();
		INaviValue     result      = _naviObject.executeMethod( "GetVMsInHypervisorUsesLun",inParamList,outParams );
	
		if ( result != null )
		{
			try
			{
				INaviObject modelResult = WrapperUtility.CopyObjectFromValue( result, "Navi_Error");
				methodResult = JNavi_ErrorFactory.Create( modelResult, true );	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetVMsInHypervisorUsesLunobtaining return result", "GetVMsInHypervisorUsesLun");
				throw ex;
			}		
		}
			
		// Output parameters are scanned only after the return value has been converted, so a
		// conversion failure ends the method before pvmList is changed.
		INaviActualParameter[] naviParamList = (INaviActualParameter[])outParams.toArray( new INaviActualParameter[ outParams.size() ] );

		for ( int i = 0 ; i < naviParamList.length ; i++ )
		{
			// Null entries in the output list are skipped.
			if ( naviParamList[ i ] == null )
			{
				continue;
			}
			// Names are matched exactly with compareTo, and outputs with any other name are
			// ignored.
			if ( naviParamList[ i ].getName().compareTo( "vmList" ) == 0 )
			{
				try
				{
					// The output may arrive as an array or as a single object. For an array only
					// the first element is wrapped: three returned VMs still set only pvmList[0]
					// and leave the other slots as they were on input, while an empty array leaves
					// pvmList untouched.
					if ( naviParamList[ i ].getValue().getType().isArray() )
					{	
						INaviValue[] naviValues = naviParamList[ i ].getValue().getAsArray();
						if ( naviValues != null && naviValues.length > 0 )
						{
							pvmList[ 0 ] = JNaviSrv_VMComputerSystemFactory.Create( naviParamList[ i ].getValue().getAsArray()[ 0 ].getAsObject(), true );
						}
					}
					else
					{
						// A single object is wrapped and stored in slot 0 in the same way.
						pvmList[ 0 ] = JNaviSrv_VMComputerSystemFactory.Create( naviParamList[ i ].getValue().getAsObject(), true );
					}
				}
				catch (Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter vmList in method GetVMsInHypervisorUsesLun", "GetVMsInHypervisorUsesLun" );
			        // On failure slot 0 is set to null before the exception is rethrown, so the
			        // input value in that slot is lost as well.
			        pvmList[ 0 ] = null;
					throw ex;
				}
			}
			
		}

		return methodResult;
	}

     /**
     *
     * AssociatorsOf NaviSrv_FeatureHasVirtualConfig
     *
     * @param propertyNamesToFetch String []
     * @return com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig []
     *     
     */
    public JNaviSrv_VirtualConfig [] NaviSrv_FeatureHasVirtualConfig( String [] propertyNamesToFetch )
    {
    		JNaviSrv_VirtualConfig [] methodResult = null;

			// associators looks up instances linked through NaviSrv_FeatureHasVirtualConfig, with
			// NaviSrv_VirtualConfig as the result class and only the named properties fetched, and
			// the values are then turned into objects.
			INaviObject[]     naviObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "NaviSrv_FeatureHasVirtualConfig", 
																									"NaviSrv_VirtualConfig", 
																									propertyNamesToFetch ) );
																											 
			// When nothing is associated the method returns null, not an empty array, so callers
			// must check for null.
			if ( naviObjects == null || naviObjects.length == 0 ) return null;
			int numObjects = naviObjects.length;
			methodResult  = new JNaviSrv_VirtualConfig[ numObjects ];
            for ( int i = 0 ; i < numObjects ; i++ ) 
            {     
				 // Each result keeps its position, and the factory receives the same property list
				 // that was given to associators.
				 methodResult[ i ] = JNaviSrv_VirtualConfigFactory.Create ( naviObjects[ i ], propertyNamesToFetch );   
            }

			return methodResult;
    }
     /**
     *
     * AssociatorsOf NaviSrv_FeatureHasPollServersStatus
     *
     * @param propertyNamesToFetch String []
     * @return com.emc.navisphere.gui.wrappers.JNaviSrv_CommandStatus []
     *     
     */
    public JNaviSrv_CommandStatus [] NaviSrv_FeatureHasPollServersStatus( String [] propertyNamesToFetch )
    {
    		JNaviSrv_CommandStatus [] methodResult = null;

			// This is the same lookup through NaviSrv_FeatureHasPollServersStatus with
			// NaviSrv_CommandStatus results, and it also returns null when there are none.
			INaviObject[]     naviObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "NaviSrv_FeatureHasPollServersStatus", 
																									"NaviSrv_CommandStatus", 
																									propertyNamesToFetch ) );
																											 
			if ( naviObjects == null || naviObjects.length == 0 ) return null;
			int numObjects = naviObjects.length;
			methodResult  = new JNaviSrv_CommandStatus[ numObjects ];
            for ( int i = 0 ; i < numObjects ; i++ ) 
            {     
				 methodResult[ i ] = JNaviSrv_CommandStatusFactory.Create ( naviObjects[ i ], propertyNamesToFetch );   
            }

			return methodResult;
    }
}
