package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Chooses the form of CreateRAIDGroup by CIMOM version. Older CIMOMs receive the call without
 * alignmentOffset.
 */
public class JEV_RAIDGroupFeature  extends JEV_RAIDGroupFeatureAuto
{


		public JEV_RAIDGroupFeature(INaviObject obj)
		{
			super (obj);
		}
		public JEV_RAIDGroupFeature(INaviObject obj, boolean retriveDisplayProperties)
		{
			super (obj, retriveDisplayProperties);
		}
		public JEV_RAIDGroupFeature(INaviObject obj, String[] trendProps)
		{
			super (obj, trendProps);
		}
		public JEV_RAIDGroupFeature(INaviObject obj, boolean retriveDisplayProperties, String[] trendProps)
		{
			super (obj, retriveDisplayProperties, trendProps);
		}	

	/**
	*  This method call the 'CreateRAIDGroup' method within the EV_RAIDGroupFeature class.
	*/
	@Override
	public JEV_ERROR CreateRAIDGroup(JEV_DiskDevice[] diskList, long rgNumber, long priority, boolean implicitlyRemove, long alignmentOffset) throws Exception

	{
        /**
         * If the version of the CIMOM is at or above 6.16.0, the alignmentOffset
         * parameter is added to the createRaidGroup method call in the CIMOM
		 */
        JNfxVersionManager vm = JNfxVersionManager.getInstance();
        Param p4 = null;
        // Stays null if the older call returns no value.
        JEV_ERROR retVal = null;
        // Check if the alignmentOffset argument is supported by the CIMOM.
        if (vm.IsCimomAtLeastVersion(
                getNaviObject(),
                "6.16.0")) {
            // The createRaidGroup method on the CIMOM supports the
            // alignmentOffset argument
            retVal = super.CreateRAIDGroup(
                diskList,
                rgNumber,
                priority,
                implicitlyRemove,
                alignmentOffset);
        } else {
            // The createRaidGroup method on the CIMOM does not
            // support the alignmentOffset argument.

            /** create a list of all the parameters */
            Value[] diskListValues = new Value[diskList.length];
            // Each disk is sent by its instance name. diskList and its entries must not be null,
            // and an empty list sends an empty array.
            for (int j = 0; j < diskList.length; j++) {
                Value v = new Value(diskList[j].getNaviObject().getInstanceName());
                diskListValues[j] = v;
            }
            // The disk names are sent as a single parameter tagged "array".
            Param p0 = new Param("diskList", diskListValues, "array");
            Param p1 = new Param("rgNumber", rgNumber);
            Param p2 = new Param("priority", priority);
            Param p3 = new Param("implicitlyRemove", implicitlyRemove);

            // Only four parameters are sent, in this order. Because alignmentOffset is dropped,
            // any value given for it has no effect on a CIMOM older than 6.16.0.
            INaviActualParameter[] g_actualParams =
            {		   	
                p0,
                p1,
                p2,
                p3,
            };

               /** the list to receive the output parameters from the method */

               ParamArrayList outputParams = new ParamArrayList();
               INaviValue returnValue = _naviObject.executeMethod("CreateRAIDGroup", g_actualParams, outputParams);

            /** assign return value from the method */
            if (returnValue != null)
            {
                try {
                     // The return value is copied into an EV_ERROR object before it is wrapped. A
                     // failure is logged and rethrown.
                     retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue( returnValue, "EV_ERROR" ), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception generated in method CreateRAIDGroup" + "obtaining return result","CreateRAIDGroup");
                    throw e;
                }
            }
        }
		return retVal;
	} //end of CreateRAIDGroup --
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////

} //end of class JEV_RAIDGroupFeature.java
