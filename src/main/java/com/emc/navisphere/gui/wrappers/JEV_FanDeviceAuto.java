/*
 * Adds to the device wrapper a read of the SPID property and a remote UpdateFanDevice call, both
 * going through the base class's _naviObject. The getter calls testProperty before reading the
 * property with getAsUInt, and logs and rethrows any read failure under EV_FanDevice. The update
 * sends another fan device's instance name as its one argument and returns the remote boolean
 * reply.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public  class JEV_FanDeviceAuto extends JEV_Device {

    public JEV_FanDeviceAuto(INaviObject pNaviObject) { 
        super(pNaviObject);
    }
    
    public JEV_FanDeviceAuto(INaviObject pNaviObject, boolean bVerify) {
        super(pNaviObject, bVerify);
    }

    public JEV_FanDeviceAuto(INaviObject pNaviObject, String[] sReqSet) {
        super(pNaviObject, sReqSet);
    }
    
    public JEV_FanDeviceAuto(INaviObject pNaviObject, boolean bVerify, String[] sReqSet) {
        super(pNaviObject, bVerify, sReqSet);
    }


    /**
     * Determine what SP this item is attached to
     */
    public long SPID() throws Exception {
    	// Zero is only the starting value; a failed read rethrows, so callers never get 0 from a
    	// failure.
    	long sPID = 0;
    	// testProperty runs outside the try, so its exceptions propagate without this class's log
    	// entry.
    	testProperty("SPID");    	
       	try {
       		sPID = _naviObject.getPropertyByName("SPID").getValue().getAsUInt() ;
       	} catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_FanDevice", "EV_FanDevice"); 
       		throw e;
        } 
        return sPID; 
    }

    /**
     * Updates this device from the given fan device object
     */
    public boolean UpdateFanDevice(JEV_FanDevice pData)throws Exception{
        boolean bResult = false;
        // Only pData's instance name is sent, as RightHandSide; a null pData throws
        // NullPointerException before the remote call.
        Param _RightHandSide = new Param("RightHandSide", pData.getNaviObject().getInstanceName());
        final INaviActualParameter naviActualParameter[] = new INaviActualParameter[] { _RightHandSide};
        final ParamArrayList paramList = new ParamArrayList();
        INaviValue retv = _naviObject.executeMethod("UpdateFanDevice", naviActualParameter, paramList);
        // A missing reply yields false, the same as a remote false.
        if (retv != null) {
            try {
                bResult = retv.getAsBool();
            } catch (Exception e) {
                // The conversion failure is logged and rethrown unchanged, so the caller sees the
                // original exception.
                JNfxLog.ERROR("Exception generated in method UpdateFanDevice obtaining return result", "UpdateFanDevice");
                throw e;
            }
        } 

        return bResult;
    } 

}
