package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Adds EV_ChameleonSubsystem properties and methods to JEV_K10Subsystem. Several methods below
 * override the parent's versions.
 */
public class JEV_ChameleonSubsystemAuto extends JEV_K10Subsystem{

	public JEV_ChameleonSubsystemAuto( INaviObject obj )
	{
		super( obj );
	}

	public JEV_ChameleonSubsystemAuto( INaviObject obj, boolean isCompleteObj )
	{
		super( obj, isCompleteObj );
	}

	public JEV_ChameleonSubsystemAuto( INaviObject obj, String[] propertyList )
	{
		super( obj, propertyList );
	}

	public JEV_ChameleonSubsystemAuto( INaviObject obj, boolean isCompleteObj, String[] propertyList )
	{
		super( obj, isCompleteObj, propertyList );
	}


/**
  * This property provides access to what ever was set using the ModelNumber property.
  * In a Chameleon, the ModelNumber property returns a different value that is only
  * used in client decision logic. This property returns the actual user defined 
  * name of the Chameleon.
*/
  public String ModelNumberAsString() throws Exception
  {
    // "unavailable" is never returned. The read either assigns a value or rethrows.
    String propertyValue = "unavailable";
    testProperty("ModelNumberAsString");
    try
    {
			propertyValue =  _naviObject.getPropertyByName( "ModelNumberAsString" ).getValue().getAsString();
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property ModelNumberAsString in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem");
      throw e;
    }
    return propertyValue;
  }			


/**
  * This property indicates if the backend of the Chameleon is using
  * iSCSI LUNS. If this is true, a connection to a standard CLARiiON
  * via iSCSI is employed.
*/
  public boolean IsiSCSI() throws Exception
  {
    // false is only the initial value. A failed read rethrows rather than returning it.
    boolean propertyValue = 	false;
    testProperty("IsiSCSI");
    try
    {
			propertyValue =  _naviObject.getPropertyByName( "IsiSCSI" ).getValue().getAsBool();
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property IsiSCSI in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem");
      throw e;
    }
    return propertyValue;
  }			


/**
  * This property represents the port types which are
  * supported by the current backend.
*/
  public long[] SupportedPortTypes() throws Exception
  {
    // The result is null only before the read. Any failure, including while converting an element,
    // is logged and rethrown, so callers never get a partly filled array.
    long[] propertyValue = null;
    testProperty("SupportedPortTypes");
    try
    {
			INaviValue[] tempArray =  _naviObject.getPropertyByName( "SupportedPortTypes" ).getValue().getAsArray();
			int numMembers = tempArray.length;
			propertyValue = new long[ numMembers ];
			for(int ii = 0 ; ii < numMembers ; ii++ )
			{
				propertyValue[ ii ] = tempArray[ ii ].getAsUInt();
			}
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property SupportedPortTypes in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem");
      throw e;
    }
    return propertyValue;
  }			


/**
  * This property can be used to determine of the backing subsystem of a websub
  * is a Bigfoot or not.
*/
  public boolean IsBigfoot() throws Exception
  {
    // false is only the initial value and is never returned on failure.
    boolean propertyValue = 	false;
    testProperty("IsBigfoot");
    try
    {
			propertyValue =  _naviObject.getPropertyByName( "IsBigfoot" ).getValue().getAsBool();
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property IsBigfoot in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem");
      throw e;
    }
    return propertyValue;
  }			


/**
  * This property can be used to determine whether or not the WebSubSubsystem is in the 
  * "Navi Express Path" V-P mapping.  If so, the subsystem will have many more restrictions
  * placed on it during LUN creation or when the V-P mapping is created.
*/
  public boolean IsNaviExpressActive() throws Exception
  {
    // As with IsBigfoot, a failed read rethrows instead of returning false.
    boolean propertyValue = 	false;
    testProperty("IsNaviExpressActive");
    try
    {
			propertyValue =  _naviObject.getPropertyByName( "IsNaviExpressActive" ).getValue().getAsBool();
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property IsNaviExpressActive in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem");
      throw e;
    }
    return propertyValue;
  }			


/**
	* This property returns the max enclosure number that this subsystem supports.
*/
  public long MaxEnclosureNumber() throws Exception
  {
    // 0 is only the initial value. The read either assigns a value or rethrows.
    long propertyValue = 0;
    testProperty("MaxEnclosureNumber");
    try
    {
			propertyValue =  _naviObject.getPropertyByName( "MaxEnclosureNumber" ).getValue().getAsUInt();
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property MaxEnclosureNumber in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem");
      throw e;
    }
    return propertyValue;
  }			


/**
  * Tell a chameleon subsystem to update itself from the given source
*/
  public boolean UpdateChameleonSubsystem(JEV_ChameleonSubsystem updateSource) throws Exception
  {
    // Returns false when executeMethod returns null, the same value as an explicit false result.
    // updateSource must be non-null, and only its instance name is sent.
    boolean returnValue = false;

		// Input parameters
		INaviActualParameter parameterupdateSource = new Param( "updateSource", updateSource.getNaviObject().getInstanceName() );


		// collect parameters for the method
		INaviActualParameter[] actualParameters = { parameterupdateSource };
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"UpdateChameleonSubsystem",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			try{
				returnValue = result.getAsBool();
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method UpdateChameleonSubsystem obtaining return result", "UpdateChameleonSubsystem");
				throw e;
			}
		}
		
		return returnValue; 
  }


/**
* This method is used to get a specific resume for either spare drives, unassigned luns
* or unassigned flare disks.
* Type indicates which resume type to return (spare, lun, flare disk)
*/
  public JEV_Resume GetResume(long type, long enclosureID, long devNumber, long busID) throws Exception
  {
    // Null when the method returns nothing. The four values are sent in declaration order: type,
    // enclosureID, devNumber, busID.
    JEV_Resume returnValue = null;

		// Input parameters
		INaviActualParameter parametertype = new Param( "resumeType", type );
		// The parameter name is sent exactly as written here. Changing its spelling changes the
		// name the remote method receives.
		INaviActualParameter parameterenclosureID = new Param( "ensclosureID", enclosureID );
		INaviActualParameter parameterdevNumber = new Param( "devNumber", devNumber );
		INaviActualParameter parameterbusID = new Param( "busID", busID );


		// collect parameters for the method
		INaviActualParameter[] actualParameters = { parametertype, parameterenclosureID, parameterdevNumber, parameterbusID };
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetResume",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			try{
				returnValue =	JEV_ResumeFactory.Create( result.getAsObject(), true );
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method GetResume obtaining return result", "GetResume");
				throw e;
			}
		}
		
		return returnValue; 
  }


/**
* This method will return all the resume for either all spare drives or all unassigned luns
* (one resume for every one of that type)
* type indicates which resume type (spare or lun) to be returned
*/
  public JEV_Resume[] GetResumeList(long type) throws Exception
  {
    // Null when there is no result, an empty array when the method returns no resumes. A single
    // failed conversion fails the whole call.
    JEV_Resume[] resultIsArray = null;

		// Input parameters
		INaviActualParameter parametertype = new Param( "resumeType", type );


		// collect parameters for the method
		INaviActualParameter[] actualParameters = { parametertype };
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetResumeList",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			INaviValue[] resultValues = null;
			try
			{
				resultValues = result.getAsArray();
				int resultLength = resultValues.length;
			    resultIsArray = new JEV_Resume[ resultLength ] ;
				for(int ii = 0 ; ii < resultLength ; ii++ )
				{
					resultIsArray[ ii ] =	JEV_ResumeFactory.Create( resultValues[ ii ].getAsObject(), true );
				}
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method GetResumeList obtaining return result", "GetResumeList");
				throw e;
			}
		}
		
		return resultIsArray; 
  }


/**
* Get an array of IDs of LUN's that are unbound and unsharable.
* @return: array of LUN ID's.
*/
  @Override
  public long[] GetAvailableLUNIDs() throws Exception
  {
    // Overrides the parent version with a direct executeMethod call. Returns null when there is no
    // result, otherwise one ID per returned value.
    long[] resultIsArray = null;

		// collect parameters for the method
		INaviActualParameter[] actualParameters = new INaviActualParameter[ 0 ];
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetAvailableLUNIDs",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			INaviValue[] resultValues = null;
			try
			{
				resultValues = result.getAsArray();
				int resultLength = resultValues.length;
			    resultIsArray = new long[ resultLength ] ;
				for(int ii = 0 ; ii < resultLength ; ii++ )
				{
					resultIsArray[ ii ] = resultValues[ ii ].getAsUInt();
				}
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method GetAvailableLUNIDs obtaining return result", "GetAvailableLUNIDs");
				throw e;
			}
		}
		
		return resultIsArray; 
  }


/**
* Get an array of IDs of numLunIds number of LUN's that are unbound and unsharable.
* @return: array of LUN ID's.
*/
  @Override
  public long[] GetAvailableLUNIDsByNumInOrder(long numLunIds, boolean order) throws Exception
  {
    // numLunIds and order are forwarded unchanged. The result length comes from the method and is
    // not checked against numLunIds.
    long[] resultIsArray = null;

		// Input parameters
		INaviActualParameter parameternumLunIds = new Param( "numLunIds", numLunIds );
		INaviActualParameter parameterorder = new Param( "order", order );


		// collect parameters for the method
		INaviActualParameter[] actualParameters = { parameternumLunIds, parameterorder };
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetAvailableLUNIDsByNumInOrder",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			INaviValue[] resultValues = null;
			try
			{
				resultValues = result.getAsArray();
				int resultLength = resultValues.length;
			    resultIsArray = new long[ resultLength ] ;
				for(int ii = 0 ; ii < resultLength ; ii++ )
				{
					resultIsArray[ ii ] = resultValues[ ii ].getAsUInt();
				}
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method GetAvailableLUNIDsByNumInOrder obtaining return result", "GetAvailableLUNIDsByNumInOrder");
				throw e;
			}
		}
		
		return resultIsArray; 
  }


/**
* Returns a string array giving the high level status of the system.
*/
  @Override
  public String[] GetStatus() throws Exception
  {
    // Null when executeMethod returns null. Each status line is read with getAsString, and any
    // failure rethrows without a partial array.
    String[] resultIsArray = null;

		// collect parameters for the method
		INaviActualParameter[] actualParameters = new INaviActualParameter[ 0 ];
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetStatus",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			INaviValue[] resultValues = null;
			try
			{
				resultValues = result.getAsArray();
				int resultLength = resultValues.length;
			    resultIsArray = new String[ resultLength ] ;
				for(int ii = 0 ; ii < resultLength ; ii++ )
				{
					resultIsArray[ ii ] = resultValues[ ii ].getAsString();
				}
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
				throw e;
			}
		}
		
		return resultIsArray; 
  }


/**
* Get an array of the port types supported by the current backend
*/
  public long[] GetSupportedPortTypes() throws Exception
  {
    // Method-based counterpart of the SupportedPortTypes property. Both read each element with
    // getAsUInt into a long.
    long[] resultIsArray = null;

		// collect parameters for the method
		INaviActualParameter[] actualParameters = new INaviActualParameter[ 0 ];
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetSupportedPortTypes",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			INaviValue[] resultValues = null;
			try
			{
				resultValues = result.getAsArray();
				int resultLength = resultValues.length;
			    resultIsArray = new long[ resultLength ] ;
				for(int ii = 0 ; ii < resultLength ; ii++ )
				{
					resultIsArray[ ii ] = resultValues[ ii ].getAsUInt();
				}
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method GetSupportedPortTypes obtaining return result", "GetSupportedPortTypes");
				throw e;
			}
		}
		
		return resultIsArray; 
  }


}
