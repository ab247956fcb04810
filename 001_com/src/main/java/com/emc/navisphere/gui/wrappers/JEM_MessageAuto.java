/*
 * Gives typed Java access to an EM_Message object held in the _naviObject inherited from
 * JEV_Object. Each property getter calls testProperty with the property name, fetches and converts
 * the value, and logs then rethrows any failure. Each method wrapper builds its input parameters,
 * calls the named method through executeMethod with an empty ParamArrayList for outputs, and
 * converts a non-null return value to a Java type. When the call yields no value, the wrapper
 * returns its default instead. EM_HasEventPtr follows an association to EM_Event objects and wraps
 * each one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_MessageAuto 
    extends JEV_Object {

    public JEM_MessageAuto(INaviObject naviObject)                                           {
        super(naviObject);
    }

    public JEM_MessageAuto(INaviObject naviObject, boolean prefetch)                         {
        super(naviObject, prefetch);
    }

    public JEM_MessageAuto(INaviObject naviObject, String[] assocClassNames)                 {
        super(naviObject, assocClassNames);
    }

    public JEM_MessageAuto(INaviObject naviObject, boolean prefetch, String[] assocClassNames)  {
        super(naviObject, prefetch, assocClassNames);
    }


    /**
     * Returns the FileName property as text. Any failure in the lookup or conversion is logged
     * under EM_Message and rethrown, so the caller gets the exception rather than a default
     * string.
     */
    public String FileName() throws Exception {
        String result = "unavailable";

        testProperty("FileName");

        try {
            result = _naviObject.getPropertyByName("FileName").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FileName in class EM_Message", "EM_Message");
            throw e;
        }

        return result;
    }


    /**
     * Copies each element of the MessageList property array into a new String array of the same
     * length. An empty property array gives a zero-length result, not null.
     */
    public String[] MessageList() throws Exception {
        String[] result = null;

        testProperty("MessageList");

        try {
            INaviValue[] valueArray = _naviObject.getPropertyByName("MessageList").getValue().getAsArray();
            result = new String[valueArray.length];
            for (int i=0; i< result.length; i++) {
                result[i] = valueArray[i].getAsString();
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MessageList in class EM_Message", "EM_Message");
            throw e;
        }

        return result;
    }


    /**
     * Calls WriteMessageToFile with no inputs and wraps the returned value as an EV_ERROR object,
     * or returns null when no value comes back. Exceptions from executeMethod itself pass up
     * without a log entry, because only the conversion sits inside the try.
     */
    public JEV_ERROR WriteMessageToFile() throws Exception {
        JEV_ERROR jev_errorResult      = null;
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{};


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("WriteMessageToFile", inputs, outputParams);

        try {
        	if (valueResult != null) {
                jev_errorResult = JEV_ERRORFactory.Create(
                                    WrapperUtility.CopyObjectFromValue(valueResult, "EV_ERROR"), true);
        	}
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method WriteMessageToFileobtaining return result", "WriteMessageToFile");
            throw e;
        }
        return jev_errorResult;
    }

    /**
     * Calls the GetMessageList method rather than reading the MessageList property. A null return
     * gives null, while an empty array gives a zero-length array.
     */
    public String [] GetMessageList  () throws Exception {
        String  [] messageListResult      = null;
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{};


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("GetMessageList", inputs, outputParams);

        try {
	                        if (valueResult != null) {
						INaviValue valueArray[] = valueResult.getAsArray();
						messageListResult  = new String[valueArray.length];
						for (int i=0; i< messageListResult.length; i++) {
    							messageListResult[i] = valueArray[i].getAsString();
						}
                        }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetMessageListobtaining return result", "GetMessageList");
            throw e;
        }
        return messageListResult;
    }

    /**
     * Sends fileName as the only input parameter; no return value or output parameter is read.
     */
    public void SetFileName (String fileName) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("fileName", fileName) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetFileName", inputs, outputParams);

    }

    /**
     * Passes initNum as a long under the name initNum; nothing is read back.
     */
    public void SetInitFileNumber (long initNum) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("initNum", initNum) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetInitFileNumber", inputs, outputParams);

    }

    /**
     * Calls RemoveAllMessageFiles with no inputs and does not look at any returned value.
     */
    public void RemoveAllMessageFiles () throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{};


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("RemoveAllMessageFiles", inputs, outputParams);

    }

    /**
     * Returns the boolean result of IsNaviExpressActive, or false when the call yields no value.
     * Only a failed getAsBool conversion is logged.
     */
    public boolean IsNaviExpressActive () throws Exception {
        boolean isNaviExpressActiveResult      = false;
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{};


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("IsNaviExpressActive", inputs, outputParams);

        try {
        	if (valueResult != null) {
                isNaviExpressActiveResult = valueResult.getAsBool();
        	}
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method IsNaviExpressActiveobtaining return result", "IsNaviExpressActive");
            throw e;
        }
        return isNaviExpressActiveResult;
    }



    /**
     * Collects the EM_Event objects linked through the EM_HasEventPtr association, passing
     * assocClassNames both to associators and to each created wrapper. It returns null, not an
     * empty array, when the association yields nothing, so callers must check for null before
     * iterating.
     */
    public JEM_Event[] EM_HasEventPtr(String[] assocClassNames) {
        JEM_Event[] result = null;

        // retrieve the associators
        INaviObject[] naviAssoc = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EM_HasEventPtr", "EM_Event", assocClassNames));

        // the associators is not null and is not empty
        if ((naviAssoc != null) && (naviAssoc.length != 0)) {

            // run through the list and create each object
            result = new JEM_Event[naviAssoc.length];
            for (int i=0; i<result.length; i++) {
                // Creates one wrapper per associated object, in the order the associators call
                // returned them.
                result[i] = JEM_EventFactory.Create(naviAssoc[i], assocClassNames);
            }
        }

        return result;
    }

}
