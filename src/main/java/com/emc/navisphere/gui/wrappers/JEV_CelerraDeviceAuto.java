/*
 * Extends the LU wrapper with typed access to a device's disk count, a remote update call and disk
 * lookups, all routed through the wrapped _naviObject. NumberOfDisks checks the name with
 * testProperty, reads the value as an unsigned int, and logs then rethrows failures.
 * UpdateCelerraDevice and GetDiskList call executeMethod with an input parameter array and an
 * output list, turning the returned value into a boolean or into JEV_DiskDevice wrappers. The two
 * association methods wrap related EV_DiskDevice objects and return null when there are none.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_CelerraDeviceAuto extends JEV_LU {

	public JEV_CelerraDeviceAuto( INaviObject obj )
	{
		super( obj );
	}

	public JEV_CelerraDeviceAuto( INaviObject obj, boolean isCompleteObj )
	{
		super( obj, isCompleteObj );
	}

	public JEV_CelerraDeviceAuto( INaviObject obj, String[] propertyList )
	{
		super( obj, propertyList );
	}

	public JEV_CelerraDeviceAuto( INaviObject obj, boolean isCompleteObj, String[] propertyList )
	{
		super( obj, isCompleteObj, propertyList );
	}


/**
  * This property contains the number of disks which make up
  * this device.
*/
  public long NumberOfDisks() throws Exception
  {
    // The 0 default is replaced by a successful read; a failed read is logged and rethrown instead
    // of being reported as 0.
    long propertyValue = 0;
    testProperty("NumberOfDisks");
    try
    {
			propertyValue =  _naviObject.getPropertyByName( "NumberOfDisks" ).getValue().getAsUInt();
    }
    catch( Exception e )
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfDisks in class EV_CelerraDevice", "EV_CelerraDevice");
      throw e;
    }
    return propertyValue;
  }			


/**
  * Tell a celerra device to update itself from the given source
*/
  public boolean UpdateCelerraDevice(JEV_CelerraDevice updateSource) throws Exception
  {
    // updateSource must be non-null, since its instance name is what is sent as the updateSource
    // parameter; the result stays false when executeMethod returns null, so false means either a
    // false answer or no answer.
    boolean returnValue = false;

		// Input parameters
		INaviActualParameter parameterupdateSource = new Param( "updateSource", updateSource.getNaviObject().getInstanceName() );


		// collect parameters for the method
		INaviActualParameter[] actualParameters = { parameterupdateSource };
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"UpdateCelerraDevice",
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
				JNfxLog.ERROR("Exception generated in method UpdateCelerraDevice obtaining return result", "UpdateCelerraDevice");
				throw e;
			}
		}
		
		return returnValue; 
  }


/**
* This method will return an array of disks which are in this device
*/
  public JEV_DiskDevice[] GetDiskList() throws Exception
  {
    // Null when the call returns nothing, while an empty returned array yields a zero-length
    // array.
    JEV_DiskDevice[] resultIsArray = null;

		// collect parameters for the method
		INaviActualParameter[] actualParameters = new INaviActualParameter[ 0 ];
		ParamArrayList outputParameters = new ParamArrayList();
		
		// Execute the method
		INaviValue result = _naviObject.executeMethod( 
			"GetDiskList",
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
			    resultIsArray = new JEV_DiskDevice[ resultLength ] ;
				for(int ii = 0 ; ii < resultLength ; ii++ )
				{
					// Each element is wrapped with isCompleteObj set to true; if any element fails
					// to convert, the exception escapes and no partial array is returned.
					resultIsArray[ ii ] =	JEV_DiskDeviceFactory.Create( resultValues[ ii ].getAsObject(), true );
				}
			} 
			catch( Exception e ) 
			{
				JNfxLog.ERROR("Exception generated in method GetDiskList obtaining return result", "GetDiskList");
				throw e;
			}
		}
		
		return resultIsArray; 
  }


/**
	* JEV_DeviceToDiskDeviceEP is an endpoint of the association EV_HasDisk and represents a EV_DiskDevice
	*/
  public JEV_DiskDevice[] EV_HasDisk(String[] propertyList)
  {
    JEV_DiskDevice[] javaMO = null;
    // Walks the EV_HasDisk association to EV_DiskDevice objects; the result is null, not empty,
    // when there are none, and each wrapper gets the same propertyList.
    INaviValue[] values = _naviObject.associators("EV_HasDisk", 
                                                  "EV_DiskDevice", 
                                                  propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
    if((naviObjects != null) && (naviObjects.length != 0))
    {
        int numMembers = naviObjects.length;
        javaMO = new JEV_DiskDevice[numMembers];
        for(int i = 0; i < numMembers; i++)
        {
            javaMO[i] = JEV_DiskDeviceFactory.Create(naviObjects[i], propertyList);
        }
    }
    return javaMO;
  }

	/**
	* JEV_DeviceToDiskDeviceEP is an endpoint of the association EV_HasDiskList and represents a EV_DiskDevice
	*/
  public JEV_DiskDevice[] EV_HasDiskList(String[] propertyList)
  {
    JEV_DiskDevice[] javaMO = null;
    // Identical to EV_HasDisk except that it follows the EV_HasDiskList association.
    INaviValue[] values = _naviObject.associators("EV_HasDiskList", 
                                                  "EV_DiskDevice", 
                                                  propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
    if((naviObjects != null) && (naviObjects.length != 0))
    {
        int numMembers = naviObjects.length;
        javaMO = new JEV_DiskDevice[numMembers];
        for(int i = 0; i < numMembers; i++)
        {
            javaMO[i] = JEV_DiskDeviceFactory.Create(naviObjects[i], propertyList);
        }
    }
    return javaMO;
  }

	
}
