/*
 * Adds a remote enable or disable call to a feature wrapper that otherwise inherits everything
 * from JEV_Feature. EnableDisableFairness sends the flag under the parameter name
 * enableTrueDisableFalse and runs the remote method on _naviObject. A non-null reply is copied
 * into an EV_ERROR object and wrapped through JEV_ERRORFactory, so the caller gets an error
 * wrapper rather than a plain status.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_FairnessFeatureAuto extends JEV_Feature{
    public JEV_FairnessFeatureAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FairnessFeatureAuto(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FairnessFeatureAuto(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FairnessFeatureAuto(INaviObject naviObject,
                                   boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

    public JEV_ERROR EnableDisableFairness(boolean boEnable)
    throws Exception {
            JEV_ERROR eResult = null;
            Param param0 = new Param("enableTrueDisableFalse", boEnable);
            INaviActualParameter[] naviParamsIn =
            {param0};
            // An empty in/out list is supplied, and nothing is read from it after the call.
            ParamArrayList naviParamsInOut = new ParamArrayList();
            INaviValue naviValue = _naviObject.executeMethod("EnableDisableFairness", naviParamsIn, naviParamsInOut);
            // If the remote method gives no reply, the method returns null instead of an error
            // wrapper, so callers must check for null.
            if(naviValue != null)
            {
                try
                {
                    // A failure while copying the reply or building the wrapper is logged under
                    // this method's name and rethrown unchanged.
                    eResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
                } catch(Exception e)
                {
                    JNfxLog.ERROR("Exception generated in method EnableDisableFairnessobtaining return result", "EnableDisableFairness");
                    throw e;
                }
            }
            return eResult;
        }

}
