/*
 * Wraps a cable object held in _naviObject and gives typed access to it: two string properties
 * read by name, a remote get/set pair for the parent subsystem, and three association walks that
 * turn related objects into wrapper instances. Property getters call testProperty with the
 * property name before reading, then log and rethrow any failure. Remote methods pass a parameter
 * array and a ParamArrayList for output parameters to executeMethod, and returned objects become
 * JEV_Subsystem instances through JEV_SubsystemFactory. The association methods return null, not
 * an empty array, when nothing is related.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_CableAuto extends JEV_Object
{

	public JEV_CableAuto( INaviObject obj )
	{
		super( obj );
	}

	public JEV_CableAuto( INaviObject obj, boolean isCompleteObj )
	{
		super( obj, isCompleteObj );
	}

	public JEV_CableAuto( INaviObject obj, String[] propertyList )
	{
		super( obj, propertyList );
	}

	public JEV_CableAuto( INaviObject obj, boolean isCompleteObj, String[] propertyList )
	{
		super( obj, isCompleteObj, propertyList );
	}


/**
	* This property represents the serial number from the card in the
	* slot used by the cable's input to the chassis.
*/
  public String LCCInSerialNumber() throws Exception
  {
    // The initial value is replaced by a successful read; when the read fails the catch rethrows,
    // so callers get the exception rather than this default.
    String propertyValue = "unavailable";
    testProperty("LCCInSerialNumber");
    try
    {
			// Chains name lookup, value access and string conversion; a null returned at any step
			// raises a NullPointerException that the catch below also handles.
			propertyValue =  _naviObject.getPropertyByName( "LCCInSerialNumber" ).getValue().getAsString();
    }
    catch( Exception e )
    {
      // Logs and then rethrows the same exception, so the caller still sees the original failure
      // type and message.
      JNfxLog.ERROR("Exception detected obtaining property LCCInSerialNumber in class EV_Cable", "EV_Cable");
      throw e;
    }
    return propertyValue;
  }			


/**
	* This property represents the serial number from the card in the
	* slot used by the cable's output from the chassis.
*/
  public String LCCOutSerialNumber() throws Exception
  {
    String propertyValue = "unavailable";
    // Same check, read, log and rethrow sequence as LCCInSerialNumber, applied to the output-side
    // property.
    testProperty("LCCOutSerialNumber");
    try
    {
			propertyValue =  _naviObject.getPropertyByName( "LCCOutSerialNumber" ).getValue().getAsString();
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property LCCOutSerialNumber in class EV_Cable", "EV_Cable");
      throw e;
    }
    return propertyValue;
  }			


	/*
	 * Gets the parent Subsystem object
	 * This is a pre populated object
	 */
	public JEV_Subsystem GetParentSubsystem() throws Exception
	{
		// Stays null when executeMethod returns no value, so callers must handle a null subsystem.
		JEV_Subsystem subsystem = null;
		
		// collect parameters for the method
		INaviActualParameter[] actualParameters = new INaviActualParameter[ 0 ];
		// Passed to executeMethod but never read afterwards here; the result comes only from the
		// return value.
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetParentSubsystem",
			actualParameters,
			outputParameters
		);

		// Handle return values - if any
		if( result != null )
		{
			try{
				// The returned value is unwrapped as an object and wrapped with isCompleteObj set
				// to true, matching the pre-populated object the method comment describes.
				subsystem =	JEV_SubsystemFactory.Create( result.getAsObject(), true );
			} 
			catch( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method GetParentSubsystem obtaining return result", "GetParentSubsystem");
				throw e;
			}
		}
		
		return subsystem; 
	}


	/*
	 * Sets the parent Subsystem object
	 * This is a pre populated object
	 */
	public void SetParentSubsystem(JEV_Subsystem[] parentSubsystem ) throws Exception
	{
		
		// Input parameters
		INaviActualParameter parameterparentSubsystem = new Param( "parentSubsystem", parentSubsystem[0].getNaviObject().getInstanceName() );

		// collect parameters for the method
		INaviActualParameter[] actualParameters = { parameterparentSubsystem };
		// parentSubsystem works as an in/out holder: element 0 must be non-null on entry because
		// its instance name is what gets sent, and after the call it may be replaced by the output
		// value.
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		_naviObject.executeMethod( 
			"SetParentSubsystem",
			actualParameters,
			outputParameters
		);

		// Handle output parameters
		INaviActualParameter[] outputParams = (INaviActualParameter []) outputParameters.toArray( new INaviActualParameter[ outputParameters.size() ] );
		// Every returned output parameter is scanned, and only those whose name is exactly
		// parentSubsystem (compareTo equal to 0) are used; null entries are skipped.
		for( int i = 0; i < outputParams.length; i++ )
			{
    			if( (outputParams[i] != null ) && ( outputParams[i].getName().compareTo("parentSubsystem") == 0 ) )
			{
				try{
					// The output may arrive as an array or as a single object; for an array only
					// the first element is used, and a null or empty array leaves
					// parentSubsystem[0] as it was.
					if( outputParams[i].getValue().getType().isArray() )
					{
						INaviValue[] arrayValue = outputParams[i].getValue().getAsArray();
						if( ( arrayValue != null ) && ( arrayValue.length > 0 ) )
						{
							parentSubsystem[0] = JEV_SubsystemFactory.Create( outputParams[i].getValue().getAsArray()[0].getAsObject(), true );
						}
					} 
					else
					{
						parentSubsystem[0] = JEV_SubsystemFactory.Create( outputParams[i].getValue().getAsObject(), true );
					}
				} 
				catch( Exception e )
				{
					JNfxLog.ERROR("Exception retrieving output parameter parentSubsystem in method SetParentSubsystem", "SetParentSubsystem");
					// On a conversion failure the holder is cleared to null before rethrowing, so
					// the caller sees null in element 0 together with the exception.
					parentSubsystem[0] = null;
					throw e;	
				}
			}

		}
		
	}


	/**
	* EV_CableToParentSubsystemEP  is an endpoint of the association EV_HasParentSubsystem and represents a EV_Subsystem
	*/
  public JEV_Subsystem[] EV_HasParentSubsystem(String[] propertyList)
  {
    JEV_Subsystem[] javaMO = null;
    // Asks for objects reached through the EV_HasParentSubsystem association whose class is
    // EV_Subsystem, passing propertyList through.
    INaviValue[] values = _naviObject.associators("EV_HasParentSubsystem", 
                                                  "EV_Subsystem", 
                                                  propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
    // A null or zero-length conversion leaves javaMO null, so having no related objects yields
    // null rather than an empty array.
    if((naviObjects != null) && (naviObjects.length != 0))
    {
        int numMembers = naviObjects.length;
        javaMO = new JEV_Subsystem[numMembers];
        for(int i = 0; i < numMembers; i++)
        {
            // Each wrapper receives the same propertyList, and the result keeps the length and
            // order of naviObjects one to one.
            javaMO[i] = JEV_SubsystemFactory.Create(naviObjects[i], propertyList);
        }
    }
    return javaMO;
  }

	/**
	* EV_CableToIntputDeviceEP is an endpoint of the association EV_HasLCCInDevice and represents a EV_LCCDevice
	*/
  public JEV_LCCDevice[] EV_HasLCCInDevice(String[] propertyList)
  {
    JEV_LCCDevice[] javaMO = null;
    // Same pattern as EV_HasParentSubsystem, following EV_HasLCCInDevice to EV_LCCDevice objects
    // wrapped through JEV_LCCDeviceFactory; returns null when none are found.
    INaviValue[] values = _naviObject.associators("EV_HasLCCInDevice", 
                                                  "EV_LCCDevice", 
                                                  propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
    if((naviObjects != null) && (naviObjects.length != 0))
    {
        int numMembers = naviObjects.length;
        javaMO = new JEV_LCCDevice[numMembers];
        for(int i = 0; i < numMembers; i++)
        {
            javaMO[i] = JEV_LCCDeviceFactory.Create(naviObjects[i], propertyList);
        }
    }
    return javaMO;
  }

	/**
	* EV_CableToOutputDeviceEP is an endpoint of the association EV_HasLCCOutDevice and represents a EV_LCCDevice
	*/
  public JEV_LCCDevice[] EV_HasLCCOutDevice(String[] propertyList)
  {
    JEV_LCCDevice[] javaMO = null;
    // Same as EV_HasLCCInDevice except that it follows the EV_HasLCCOutDevice association.
    INaviValue[] values = _naviObject.associators("EV_HasLCCOutDevice", 
                                                  "EV_LCCDevice", 
                                                  propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
    if((naviObjects != null) && (naviObjects.length != 0))
    {
        int numMembers = naviObjects.length;
        javaMO = new JEV_LCCDevice[numMembers];
        for(int i = 0; i < numMembers; i++)
        {
            javaMO[i] = JEV_LCCDeviceFactory.Create(naviObjects[i], propertyList);
        }
    }
    return javaMO;
  }

	
}
