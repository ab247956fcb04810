/*
 * Alert wrapper that keeps every accessor of JNavi_AlertAuto and changes only how timeStamp is
 * reported, by multiplying the stored value by 1000. Its four constructors pass their arguments
 * straight to the base class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_Alert extends JNavi_AlertAuto {

    public JNavi_Alert(INaviObject nvObj) {
        super(nvObj);
    }

    public JNavi_Alert(INaviObject nvObj, boolean refresh) {
        super(nvObj, refresh);
    }

    public JNavi_Alert(INaviObject nvObj, String[] ourKeys) {
        super(nvObj, ourKeys);
    }

    public JNavi_Alert(INaviObject nvObj, boolean refresh, String[] ourKeys) {
        super(nvObj, refresh, ourKeys);
    }

    /**
     * Dynamic dispatch means callers get the scaled value even through a JNavi_AlertAuto
     * reference. For example, a raw 5 is returned as 5000, and eventTimeStamp stays unscaled.
     */
    @Override
    public long timeStamp() throws Exception {
        long retObject = 0;
        try {
            retObject = super.timeStamp();
            retObject = retObject * 1000;
        } catch (Exception ex) {
            // A failure inside super.timeStamp() is logged there first and then logged again here
            // before it is rethrown.
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property timeStamp in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }
}
