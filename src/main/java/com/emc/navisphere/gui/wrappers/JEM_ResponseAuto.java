/*
 * Gives typed access to an EM_Response object held by JEV_Object, through property getters and
 * through methods invoked by name via executeMethod. Method wrappers send named input parameters
 * and convert any non-null return value, wrapping EV_ERROR results through JEV_ERRORFactory.
 * IssueResponse and SetParentProfile take one-element arrays as in/out slots. Element 0 is sent by
 * instance name, and after the call an output parameter of the same name can replace it with a
 * newly wrapped object. Property and result conversion failures are logged and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_ResponseAuto 
    extends JEV_Object {

    public JEM_ResponseAuto(INaviObject naviObject)                                           {
        super(naviObject);
    }

    public JEM_ResponseAuto(INaviObject naviObject, boolean prefetch)                         {
        super(naviObject, prefetch);
    }

    public JEM_ResponseAuto(INaviObject naviObject, String[] assocClassNames)                 {
        super(naviObject, assocClassNames);
    }

    public JEM_ResponseAuto(INaviObject naviObject, boolean prefetch, String[] assocClassNames)  {
        super(naviObject, prefetch, assocClassNames);
    }


    /**
     * The property getters share one shape: testProperty names the property, the value is fetched
     * and converted, and any failure is logged under EM_Response and rethrown. The declared
     * defaults are therefore only starting values.
     */
    public String Name() throws Exception {
        String result = "unavailable";

        testProperty("Name");

        try {
            result = _naviObject.getPropertyByName("Name").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Name in class EM_Response", "EM_Response");
            throw e;
        }

        return result;
    }


    public boolean IsCommandLine() throws Exception {
        boolean result = false;

        testProperty("IsCommandLine");

        try {
            result = _naviObject.getPropertyByName("IsCommandLine").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsCommandLine in class EM_Response", "EM_Response");
            throw e;
        }

        return result;
    }


    public String ImagePath() throws Exception {
        String result = "unavailable";

        testProperty("ImagePath");

        try {
            result = _naviObject.getPropertyByName("ImagePath").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImagePath in class EM_Response", "EM_Response");
            throw e;
        }

        return result;
    }


    /**
     * Reads the count with getAsUInt into a long result. Nothing here ties this count to the
     * length returned by MessageList or GetMessageList.
     */
    public long NumberOfMessageLines() throws Exception {
        long result = 0;

        testProperty("NumberOfMessageLines");

        try {
            result = _naviObject.getPropertyByName("NumberOfMessageLines").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfMessageLines in class EM_Response", "EM_Response");
            throw e;
        }

        return result;
    }


    /**
     * Copies each element of the MessageList property array into a new String array of equal
     * length. An empty property array gives an empty result.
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
            JNfxLog.ERROR("Exception detected obtaining property MessageList in class EM_Response", "EM_Response");
            throw e;
        }

        return result;
    }


    /**
     * Sends the other response's instance name as the parameter RHS and returns the method's
     * boolean result, or false when no value comes back. A null ptr fails with a
     * NullPointerException before any call is made.
     */
    public boolean Compare (JEM_Response ptr) throws Exception {
        boolean compareResult      = false;
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("RHS", ptr.getNaviObject().getInstanceName()) };


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("Compare", inputs, outputParams);

        try {
        	if (valueResult != null) {
                compareResult = valueResult.getAsBool();
        	}
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method Compareobtaining return result", "Compare");
            throw e;
        }
        return compareResult;
    }

    /**
     * SetName, SetCommandLine and SetImagePath each send one input under the Java parameter's own
     * name and read nothing back.
     */
    public void SetName (String responseName) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("responseName", responseName) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetName", inputs, outputParams);

    }

    public void SetCommandLine (boolean commandLine) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("commandLine", commandLine) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetCommandLine", inputs, outputParams);

    }

    public void SetImagePath (String imagePath) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("imagePath", imagePath) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetImagePath", inputs, outputParams);

    }

    /**
     * Fetches one message line, sending lineIndex under the name index. It returns the line as
     * text, or the string unavailable when the call yields no value. Exceptions from executeMethod
     * itself are not logged here.
     */
    public String  GetMessageLineAt
                             (long lineIndex) throws Exception {
        String  messageLineAtResult      = "unavailable";
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("index", lineIndex) };


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("GetMessageLineAt", inputs, outputParams);

        try {
        	if (valueResult != null) {
                messageLineAtResult =  valueResult.getAsString();
        	}
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetMessageLineAtobtaining return result", "GetMessageLineAt");
            throw e;
        }
        return messageLineAtResult;
    }

    /**
     * Calls the GetMessageList method rather than reading the MessageList property. A null return
     * gives null, and an empty array gives a zero-length array.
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
     * Sends one line under the name messageLine; no result or output is read.
     */
    public void AddMessageLine (String messageLine) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("messageLine", messageLine) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("AddMessageLine", inputs, outputParams);

    }

    /**
     * Returns the EV_ERROR object produced by RemoveAllMessageLine, or null when the call returns
     * no value.
     */
    public JEV_ERROR RemoveAllMessageLine () throws Exception {
        JEV_ERROR jev_errorResult      = null;
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{};


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("RemoveAllMessageLine", inputs, outputParams);

        try {
        	if (valueResult != null) {
                jev_errorResult = JEV_ERRORFactory.Create(
                                    WrapperUtility.CopyObjectFromValue(valueResult, "EV_ERROR"), true);
        	}
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method RemoveAllMessageLineobtaining return result", "RemoveAllMessageLine");
            throw e;
        }
        return jev_errorResult;
    }

    /**
     * messagePtr is an in/out slot, so element 0 must exist and be non-null. Otherwise the array
     * access or the getNaviObject call throws before the method is invoked. The return value is
     * wrapped as EV_ERROR first, and if that conversion throws, the output parameters are never
     * examined.
     */
    public JEV_ERROR IssueResponse     (JEM_Message [] messagePtr) throws Exception {
        JEV_ERROR jev_errorResult      = null;
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("messagePtr", messagePtr[0].getNaviObject().getInstanceName()) };


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("IssueResponse", inputs, outputParams);

        // toArray with a pre-sized array gives a typed array. An empty output list gives a
        // zero-length array, and the loop below then does nothing.
        INaviActualParameter[] outputs = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);

        try {
        	if (valueResult != null) {
                jev_errorResult = JEV_ERRORFactory.Create(
                                    WrapperUtility.CopyObjectFromValue(valueResult, "EV_ERROR"), true);
        	}
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method IssueResponseobtaining return result", "IssueResponse");
            throw e;
        }
		
		// loop through the output parameters and set the appropriate values into the proper parameters
		for ( int counter = 0; ((outputs != null)&& (counter < outputs.length)); counter++) {
			// Null entries are skipped so that a gap in the output list does not cause an
			// exception.
			if (outputs[counter] == null) {
				continue;
			}
		 
			// Only the output named messagePtr is used; if several share that name, the last one
			// processed wins.
			if (outputs[counter].getName().compareTo("messagePtr") == 0 ) {
				try {
					// An array-valued output supplies its first element, so an array of two
					// objects yields the first. An empty or null array leaves messagePtr[0]
					// unchanged. A single object is wrapped directly.
					if (outputs[counter].getValue().getType().isArray()) {
						INaviValue[] iNaviValueArray = outputs[counter].getValue().getAsArray();
						if ((iNaviValueArray != null) && (iNaviValueArray.length > 0)) {
							// The factory returns null when the object's class name is not
							// EM_Message, so messagePtr[0] can become null without any exception.
							messagePtr[0] = JEM_MessageFactory.Create(
							         outputs[counter].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else {
						messagePtr[0] = JEM_MessageFactory.Create(
						       					 outputs[counter].getValue().getAsObject(), true);
					}
				}
				catch (Exception e) {
            				JNfxLog.ERROR("Exception retrieving output parameter messagePtr in method IssueResponse", "IssueResponse");
					// The slot is cleared before rethrowing, so after an exception element 0 is
					// null rather than the object that was sent in.
					messagePtr[0] = null;
					throw e;
				}
			}
		} //end output parameters
        return jev_errorResult;
    }

    /**
     * Sends commandPath then commandLineParams as two named inputs in that order. A non-null
     * result is wrapped as EV_ERROR; otherwise the method returns null.
     */
    public JEV_ERROR LaunchResponse    (String commandPath, String commandLineParams) throws Exception {
        JEV_ERROR jev_errorResult      = null;
        INaviValue valueResult       = null;

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("commandPath", commandPath)
                                          , new Param("commandLineParams", commandLineParams) };


        ParamArrayList outputParams = new ParamArrayList();
        valueResult = _naviObject.executeMethod("LaunchResponse", inputs, outputParams);

        try {
        	if (valueResult != null) {
                jev_errorResult = JEV_ERRORFactory.Create(
                                    WrapperUtility.CopyObjectFromValue(valueResult, "EV_ERROR"), true);
        	}
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method LaunchResponseobtaining return result", "LaunchResponse");
            throw e;
        }
        return jev_errorResult;
    }

    /**
     * Uses the same in/out pattern as IssueResponse, with parentProfile[0] required to be present
     * and non-null. There is no return value to convert, so the output scan runs straight after
     * the call.
     */
    public void SetParentProfile     (JEM_EventProfile [] parentProfile) throws Exception {

        // initialize input parameters
        final INaviActualParameter[] inputs = new INaviActualParameter[]{
                                            new Param("parentProfile", parentProfile[0].getNaviObject().getInstanceName()) };


        ParamArrayList outputParams = new ParamArrayList();
        _naviObject.executeMethod("SetParentProfile", inputs, outputParams);

        INaviActualParameter[] outputs = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);

		// loop through the output parameters and set the appropriate values into the proper parameters
		for ( int counter = 0; ((outputs != null)&& (counter < outputs.length)); counter++) {
			if (outputs[counter] == null) {
				continue;
			}
		 
			if (outputs[counter].getName().compareTo("parentProfile") == 0 ) {
				try {
					if (outputs[counter].getValue().getType().isArray()) {
						INaviValue[] iNaviValueArray = outputs[counter].getValue().getAsArray();
						if ((iNaviValueArray != null) && (iNaviValueArray.length > 0)) {
							// Wraps the object with JEM_EventProfileFactory, which gives null
							// unless the class name is EM_EventProfile.
							parentProfile[0] = JEM_EventProfileFactory.Create(
							         outputs[counter].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else {
						parentProfile[0] = JEM_EventProfileFactory.Create(
						       					 outputs[counter].getValue().getAsObject(), true);
					}
				}
				catch (Exception e) {
            				JNfxLog.ERROR("Exception retrieving output parameter parentProfile in method SetParentProfile", "SetParentProfile");
					// The slot is cleared before rethrowing so that a failed read leaves no
					// earlier profile in parentProfile[0].
					parentProfile[0] = null;
					throw e;
				}
			}
		} //end output parameters
    }

}
