package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Accessors for EV_R3Partition. The properties inherited from JEV_MemoryPartition come from that
 * class.
 */
public class JEV_R3PartitionAuto  extends JEV_MemoryPartition
{


	public JEV_R3PartitionAuto(INaviObject obj){
		super(obj);
	} //end of constructor    
	
	public JEV_R3PartitionAuto(INaviObject obj, boolean x){
		super(obj, x);
	} //end of constructor   
	
	public JEV_R3PartitionAuto(INaviObject obj, String [] trendProperties){
		super(obj, trendProperties);
	} //end of constructor   
	
	public JEV_R3PartitionAuto(
		INaviObject obj,
		boolean retrieveDisplayProperties, 
		String [] trendProperties){
		
			super(
				obj, 
				retrieveDisplayProperties, 
				trendProperties);
	} //end of constructor      		

	/**
	*  This method call the 'UpdateR3Partition' method within the EV_R3Partition class.
	*/
	public boolean UpdateR3Partition(JEV_R3Partition updateSource) throws Exception

	{
		// Stays false when the remote method returns no value, so false can also mean no answer.
		boolean retVal = false;;

		/** create a list of all the parameters */

	   	Param p0 = new Param("RightHandSide", updateSource.getNaviObject().getInstanceName());
	   	// The source is sent by instance name under the parameter name RightHandSide. updateSource
	   	// must not be null.
	   	INaviActualParameter[] g_actualParams =
		{		   	
	   	 		p0,	   	
		};

   		/** the list to receive the output parameters from the method */

   		ParamArrayList outputParams = new ParamArrayList();
   		INaviValue returnValue = _naviObject.executeMethod("UpdateR3Partition", g_actualParams, outputParams);

		/** assign return value from the method */
		if (returnValue != null)
		{
			try {
				// A return value that cannot be read as a boolean is logged and rethrown.
				retVal = returnValue.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method UpdateR3Partition" + "obtaining return result","UpdateR3Partition");
				throw e;
			}
		}
		return retVal;
	} //end of UpdateR3Partition --
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////


} //end of class JEV_R3PartitionAuto.java
