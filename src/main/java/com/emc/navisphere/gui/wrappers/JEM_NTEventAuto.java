/*
 * Adds EM_NTEvent accessors on top of JEM_Event. Its three property getters call testProperty,
 * read and convert the named property, and on failure log under EM_NTEvent and rethrow. Its two
 * setters pass one named input through executeMethod and read nothing back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_NTEventAuto 
    extends JEM_Event {

    public JEM_NTEventAuto(INaviObject naviObject)                                           {
        super(naviObject);
    }

    public JEM_NTEventAuto(INaviObject naviObject, boolean prefetch)                         {
        super(naviObject, prefetch);
    }

    public JEM_NTEventAuto(INaviObject naviObject, String[] assocClassNames)                 {
        super(naviObject, assocClassNames);
    }

    public JEM_NTEventAuto(INaviObject naviObject, boolean prefetch, String[] assocClassNames)  {
        super(naviObject, prefetch, assocClassNames);
    }


    /**
     * Returns SourceName as text; CategoryStr below follows the same steps for its own property.
     */
    public String SourceName() throws Exception {
        String result = "unavailable";

        testProperty("SourceName");

        try {
            result = _naviObject.getPropertyByName("SourceName").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SourceName in class EM_NTEvent", "EM_NTEvent");
            throw e;
        }

        return result;
    }


    public String CategoryStr() throws Exception {
        String result = "unavailable";

        testProperty("CategoryStr");

        try {
            result = _naviObject.getPropertyByName("CategoryStr").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CategoryStr in class EM_NTEvent", "EM_NTEvent");
            throw e;
        }

        return result;
    }


    /**
     * Reads LogSource with getAsInt. The 0 starting value is replaced on success, and a failed
     * conversion throws rather than returning 0.
     */
    public int LogSource() throws Exception {
        int result = 0;

        testProperty("LogSource");

        try {
            result = _naviObject.getPropertyByName("LogSource").getValue().getAsInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LogSource in class EM_NTEvent", "EM_NTEvent");
            throw e;
        }

        return result;
    }


    /**
     * The value is sent under the name logSouce exactly as written in the string. Renaming the
     * Java argument does not change that name, because the string is separate.
     */
    public void SetLogSource (int logSouce) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("logSouce", logSouce) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetLogSource", inputs, outputParams);

    }

    /**
     * Sends index as a long to the method named setEventIndex. That method string starts in lower
     * case, unlike the other method strings in these wrappers.
     */
    public void setEventIndex (long index) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("index", index) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("setEventIndex", inputs, outputParams);

    }

}
