/*
 * Adds to the feature wrapper one remote call that switches fairness and reports the outcome as a
 * JEV_ERROR wrapper. The boolean is sent under the name "enableTrueDisableFalse" through
 * executeMethod on the base class's _naviObject. The reply value is copied into an EV_ERROR object
 * and then wrapped through JEV_ERRORFactory with verification on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public  class JEV_FairnessFeatureAuto extends JEV_Feature {

    public JEV_FairnessFeatureAuto(INaviObject pNaviObject) { 
        super(pNaviObject);
    }
    
    public JEV_FairnessFeatureAuto(INaviObject pNaviObject, boolean bVerify) {
        super(pNaviObject, bVerify);
    }

    public JEV_FairnessFeatureAuto(INaviObject pNaviObject, String[] sReqSet) {
        super(pNaviObject, sReqSet);
    }
    
    public JEV_FairnessFeatureAuto(INaviObject pNaviObject, boolean bVerify, String[] sReqSet) {
        super(pNaviObject, bVerify, sReqSet);
    }


    public JEV_ERROR EnableDisableFairness(boolean Enable)throws Exception{
        JEV_ERROR pError = null;
        // Enable is passed through unchanged; the remote side receives it under the name
        // enableTrueDisableFalse.
        Param _EnableTrueDisableFalse = new Param("enableTrueDisableFalse", Enable);
        final INaviActualParameter naviActualParameter[] = new INaviActualParameter[] { _EnableTrueDisableFalse};
        final ParamArrayList paramList = new ParamArrayList();
        INaviValue retv = _naviObject.executeMethod("EnableDisableFairness", naviActualParameter, paramList);
        // With no reply the method returns null rather than an error wrapper, so callers must
        // null-check.
        if (retv != null) {
            try {
                INaviObject retObj = WrapperUtility.CopyObjectFromValue(retv, "EV_ERROR");
                // The factory also returns null if the copied object's class name is not EV_ERROR.
                pError = JEV_ERRORFactory.Create(retObj, true);
            } catch (Exception e) {
                // Failures while copying or wrapping the reply are logged and the original
                // exception is rethrown.
                JNfxLog.ERROR("Exception generated in method EnableDisableFairness obtaining return result", "EnableDisableFairness");
                throw e;
            }
        } 

        return pError;
    } 

}
