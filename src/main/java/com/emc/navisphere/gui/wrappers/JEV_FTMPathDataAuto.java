/*
 * Gives path-data objects two property getters and one remote update call, all working on the base
 * class's _naviObject. Each getter calls testProperty before reading its named property, then logs
 * and rethrows any read failure under EV_FTMPathData. The update method sends another path
 * object's instance name as its only argument to a remote method and turns the reply into a
 * boolean.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public  class JEV_FTMPathDataAuto extends JEV_Object {

    public JEV_FTMPathDataAuto(INaviObject pNaviObject) { 
        super(pNaviObject);
    }
    
    public JEV_FTMPathDataAuto(INaviObject pNaviObject, boolean bVerify) {
        super(pNaviObject, bVerify);
    }

    public JEV_FTMPathDataAuto(INaviObject pNaviObject, String[] sReqSet) {
        super(pNaviObject, sReqSet);
    }
    
    public JEV_FTMPathDataAuto(INaviObject pNaviObject, boolean bVerify, String[] sReqSet) {
        super(pNaviObject, bVerify, sReqSet);
    }


    /**
     * Property holding the name of the path
     */
    public String PathName() throws Exception {
    	// The placeholder only lives until the read succeeds; a failed read rethrows, so
    	// "unavailable" is never returned from a failure.
    	String pName = "unavailable";
    	// testProperty runs outside the try, so anything it throws skips the log line below.
    	testProperty("PathName");    	
       	try {
       		pName = _naviObject.getPropertyByName("PathName").getValue().getAsString() ;
       	} catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PathName in class EV_FTMPathData", "EV_FTMPathData"); 
       		throw e;
        } 
        return pName; 
    }

    /**
     * Property that determines WHAT the type of PATH is
     */
    public long PathType() throws Exception {
    	long pType = 0;
    	// As with PathName, a failure in testProperty propagates without being logged here.
    	testProperty("PathType");    	
       	try {
       		pType = _naviObject.getPropertyByName("PathType").getValue().getAsUInt() ;
       	} catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PathType in class EV_FTMPathData", "EV_FTMPathData"); 
       		throw e;
        } 
        return pType; 
    }

    /**
     * Updates this object from the given path data
     */
    public boolean _updateFTMPathData(JEV_FTMPathData pData)throws Exception{
        boolean bResult = false;
        // Only pData's instance name is sent, as the RightHandSide argument; a null pData throws
        // NullPointerException before any remote call.
        Param _RightHandSide = new Param("RightHandSide", pData.getNaviObject().getInstanceName());
        final INaviActualParameter naviActualParameter[] = new INaviActualParameter[] { _RightHandSide};
        final ParamArrayList paramList = new ParamArrayList();
        INaviValue retv = _naviObject.executeMethod("_updateFTMPathData", naviActualParameter, paramList);
        // With no reply the method returns false, which callers cannot tell apart from a remote
        // false.
        if (retv != null) {
            try {
                bResult = retv.getAsBool();
            } catch (Exception e) {
                // A reply that cannot be read as a boolean is logged and the original exception is
                // rethrown to the caller.
                JNfxLog.ERROR("Exception generated in method _updateFTMPathData obtaining return result", "_updateFTMPathData");
                throw e;
            }
        } 

        return bResult;
    } 

}
