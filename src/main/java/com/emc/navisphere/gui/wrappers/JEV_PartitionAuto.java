/*
 * Wraps an EV_Partition management object, giving typed access to its Offset and Size properties
 * and to the server-side UpdatePartition method. Both getters call testProperty, read from the
 * inherited _naviObject and convert the value to a long. Failures are logged under the
 * EV_Partition tag and rethrown. UpdatePartition identifies its argument to the server by instance
 * name only.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_PartitionAuto extends JEV_Object {

	public JEV_PartitionAuto(INaviObject naviObject) {
		super(naviObject);
	}
	
	public JEV_PartitionAuto(INaviObject naviObject, boolean ignoreInstanceCache) {
		super(naviObject, ignoreInstanceCache);
	}

	public JEV_PartitionAuto(INaviObject naviObject, String propertyNames[]) {
		super(naviObject, propertyNames);
	}
	
	public JEV_PartitionAuto(INaviObject naviObject, boolean ignoreInstanceCache, String propertyNames[]) {
		super(naviObject, ignoreInstanceCache, propertyNames);
	}

	/**
	 * Offset and Size are read with getAsUInt64, unlike the getAsUInt reads used for the PSM
	 * counts, so the full long range is carried through.
	 */
	public long Offset() throws Exception {
		long rtnval = 0;
        String propertyName = "Offset";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt64();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_Partition", "EV_Partition");
    		throw cie;
    	}
		return rtnval;
	}
	public long Size() throws Exception {
		long rtnval = 0;
        String propertyName = "Size";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt64();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_Partition", "EV_Partition");
    		throw cie;
    	}
		return rtnval;
	}

	/**
	 * Sends only the instance name of RightHandSide's object, and a null argument throws before
	 * the call. It returns false when the server gives no return value, which callers cannot tell
	 * apart from a false reply.
	 */
	public boolean UpdatePartition(final JEV_Partition RightHandSide) throws Exception {
		boolean rtnval = false;
        String methodName = "UpdatePartition";
		Param RightHandSideP = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
		INaviActualParameter inParams[] = {RightHandSideP};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                rtnval = returnValue.getAsBool();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		return rtnval;
	}
}
