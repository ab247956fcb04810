/*
 * Subclass of JNaviConnection_FeatureAuto that keeps the parent constructors and overrides only
 * the initiatorIsEnabled getter. The override reads the boolean property the same way the
 * generated getters do, but first checks whether the property lookup returned null and answers
 * false in that case instead of failing.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviConnection_Feature extends JNaviConnection_FeatureAuto {

    public JNaviConnection_Feature(INaviObject inaviobject) {
      super(inaviobject);
    }

    public JNaviConnection_Feature(INaviObject inaviobject, boolean materialize) {
      super(inaviobject, materialize);
    }

    public JNaviConnection_Feature(INaviObject inaviobject, String[] currentKeyNames) {
      super(inaviobject, currentKeyNames);
    }

    public JNaviConnection_Feature(INaviObject inaviobject, boolean materialize, String[] currentKeyNames) {
      super(inaviobject, materialize, currentKeyNames);
    }


    /** Is it okay for the initiators to be visible to the array.
     */
    @Override
    public boolean initiatorIsEnabled() throws Exception {
        boolean returnValue = false;
        String propertyName = "initiatorIsEnabled";
        // testProperty is called outside the try, so any exception it throws bypasses the error
        // log.
        testProperty(propertyName);
        try {
            INaviProperty property = _naviObject.getPropertyByName(propertyName);
            // A missing property yields false instead of a NullPointerException; a failure in
            // getValue or getAsBool still reaches the catch, which logs and rethrows it.
            if (property != null) {
                returnValue = property.getValue().getAsBool();
              }
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName +
                          " in class " + "NaviConnection_Feature", 
                          "NaviConnection_Feature");
            throw e;
        }
        return returnValue;
    }
    
}
