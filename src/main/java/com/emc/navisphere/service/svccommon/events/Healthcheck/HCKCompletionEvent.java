/*
 * Exposes the named results of a health-check completion event. The constructor stores a list of
 * related objects, and each getter passes a fixed parameter name to one of three private helpers.
 * Each helper finds the value through getResultParameter and converts it to a String, a boolean or
 * a String array. A getter throws a checked Exception when its parameter is absent, so callers
 * must handle missing results.
 */
package com.emc.navisphere.service.svccommon.events.Healthcheck;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

import java.util.ArrayList;

public class HCKCompletionEvent extends SVCSuccessEvent {

    /**
     * The related objects stored here are the only data the getters read; each element is expected
     * to be an INaviActualParameter.
     */
    public HCKCompletionEvent(Object source, ArrayList<?> relatedObjects) {
        super(source, 1);
        addRelatedObjectList(relatedObjects);
    }

    public String getIssuesUri() throws Exception {
        return (_getResultByName("IssuesURI"));
    }

    public String getNumberOfIssues() throws Exception {
        return (_getResultByName("NumberOfIssues"));
    }

    public String getRunTime() throws Exception {
        return (_getResultByName("RunTime"));
    }

    public String getXmlReportName() throws Exception {
        return (_getResultByName("XmlReportName"));
    }

    public String getZipReportName() throws Exception {
        return (_getResultByName("ZipReportName"));
    }

    public boolean getZipStatus() throws Exception {
        return _getBooleanValue("ZipStatus");
    }

    public boolean getLogCollectStatus() throws Exception {
        return _getBooleanValue("LogCollectStatus");
    }


    public String[] getLogCollectErrorId() throws Exception {
        return _getStringArrayValue("LogCollectErrorId");
    }

    public boolean getSPCollectStatus() throws Exception {
        return _getBooleanValue("SPCollectStatus");
    }

    public boolean getSPCollectAStatus() throws Exception {
        return _getBooleanValue("SPCAStatus");
    }

    public boolean getSPCollectBStatus() throws Exception {
        return _getBooleanValue("SPCBStatus");
    }

    /**
     * Scans the related objects in order and returns the value of the first parameter whose name
     * equals paramName, or null when none matches. Any element that is not an INaviActualParameter
     * raises UnsupportedOperationException as soon as the scan reaches it, even if a matching
     * parameter comes later in the list.
     */
    public INaviValue getResultParameter(String paramName) {
        ArrayList arrayList = this.getRelatedObjects();

        for (int i = 0; i < arrayList.size(); i++) {
            Object obj = arrayList.get(i);

            if (obj instanceof INaviActualParameter) {
                INaviActualParameter naviParam = (INaviActualParameter) obj;

                if (naviParam.getName().equals(paramName)) {
                    return naviParam.getValue();
                }
            }
            else {
                throw new UnsupportedOperationException();

            }
        }
        return null;
    }

    /**
     * A null name skips the lookup and is reported in the exception as an unspecified parameter. A
     * located value whose Java object is not a String[] yields null rather than an exception.
     */
    private String[] _getStringArrayValue(String param) throws Exception {
        INaviValue val = null;
        if (param != null)
            val = getResultParameter(param);
        else
            param = "Unspecified parameter";

        if (val == null) {
            throw new Exception("Unable to locate " + param +
                    " in completion event");
        }
        Object o = val.getAsJavaObject();
        if (o instanceof String[])
            return (String[]) o;
        else {
            return null;
        }
    }


    private String _getResultByName(String param)
            throws Exception {
        INaviValue val = null;
        if (param != null)
            val = getResultParameter(param);
        else
            param = "Unspecified parameter";

        if (val == null) {
            throw new Exception("Unable to locate " + param +
                    " in success event");
        }
        return val.getAsString();
    }


    private boolean _getBooleanValue(String param) throws Exception {
        INaviValue val = null;
        if (param != null)
            val = getResultParameter(param);
        else
            param = "Unspecified parameter";

        if (val == null) {
            throw new Exception("Unable to locate " + param +
                    " in success event");
        }
        // Boolean parsing of the value's toString text gives true only for "true" in any letter
        // case, so text such as "yes" or "1" gives false.
        return (new Boolean(val.toString())).booleanValue();
    }
}
