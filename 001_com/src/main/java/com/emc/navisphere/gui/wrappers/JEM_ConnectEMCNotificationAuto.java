/*
 * Exposes a remote EM_ConnectEMCNotification object, held in _naviObject, as typed Java calls.
 * Each getter reads one named property, converts it to long or String, and logs then rethrows any
 * failure, so the caller gets the exception. Each setter packs one named argument into a
 * single-element parameter array and calls the remote method of the same name through
 * executeMethod. Verify and SetParentResponse also read results back. Verify wraps a returned
 * value as a JEV_ERROR. SetParentResponse treats its array argument as an in/out slot and replaces
 * the first element with the response object the call hands back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_ConnectEMCNotificationAuto extends JEV_Object
{

    /**
     * The four constructors pass their arguments unchanged to JEV_Object, so flush and
     * propertyNames carry whatever meaning JEV_Object gives them.
     */
    public JEM_ConnectEMCNotificationAuto(INaviObject objectEM_ConnectEMCNotification)
    {
        super(objectEM_ConnectEMCNotification);
    }

    public JEM_ConnectEMCNotificationAuto(INaviObject objectEM_ConnectEMCNotification, boolean flush)
    {
        super(objectEM_ConnectEMCNotification, flush);
    }

    public JEM_ConnectEMCNotificationAuto(INaviObject objectEM_ConnectEMCNotification, String propertyNames[])
    {
        super(objectEM_ConnectEMCNotification, propertyNames);
    }

    public JEM_ConnectEMCNotificationAuto(INaviObject objectEM_ConnectEMCNotification, boolean flush, String propertyNames[])
    {
        super(objectEM_ConnectEMCNotification, flush, propertyNames);
    }

    /**
     * Calls testProperty with the property name, fetches the property with getPropertyByName using
     * the identical string, and converts it with getAsUInt into a long. If the lookup or the
     * conversion fails, the failure is logged under the EM_ConnectEMCNotification tag and
     * rethrown, so the 0L start value never reaches the caller on that path.
     */
    public long Retry()
        throws Exception
    {
        long value = 0L;
        testProperty("Retry");
        try
        {
            value = _naviObject.getPropertyByName("Retry").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property Retry in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
            throw exception;
        }
        return value;
    }

    /**
     * Follows the same read pattern as Retry. The names given to testProperty and
     * getPropertyByName must stay identical when either is changed.
     */
    public long Timeout()
        throws Exception
    {
        long value = 0L;
        testProperty("Timeout");
        try
        {
            value = _naviObject.getPropertyByName("Timeout").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property Timeout in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
            throw exception;
        }
        return value;
    }

    /**
     * String getters start from "unavailable", but like the numeric ones they rethrow any
     * exception instead of swallowing it. A call that succeeds returns whatever getAsString
     * produced.
     */
    public String Type()
        throws Exception
    {
        String value = "unavailable";
        testProperty("Type");
        try
        {
            value = _naviObject.getPropertyByName("Type").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property Type in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
            throw exception;
        }
        return value;
    }

    /**
     * Reads the property in the same way as Type. The log call tags the message with the class
     * name, not the method name.
     */
    public String Destination()
        throws Exception
    {
        String value = "unavailable";
        testProperty("Destination");
        try
        {
            value = _naviObject.getPropertyByName("Destination").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property Destination in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
            throw exception;
        }
        return value;
    }

    public String Method()
        throws Exception
    {
        String value = "unavailable";
        testProperty("Method");
        try
        {
            value = _naviObject.getPropertyByName("Method").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property Method in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
            throw exception;
        }
        return value;
    }

    public String MailServer()
        throws Exception
    {
        String value = "unavailable";
        testProperty("MailServer");
        try
        {
            value = _naviObject.getPropertyByName("MailServer").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property MailServer in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
            throw exception;
        }
        return value;
    }

    /**
     * Reads the property with getAsUInt, the same conversion Retry and Timeout use.
     */
    public long Id()
        throws Exception
    {
        long value = 0L;
        testProperty("Id");
        try
        {
            value = _naviObject.getPropertyByName("Id").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property Id in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
            throw exception;
        }
        return value;
    }

    /**
     * Sends the value to the remote SetRetry method as the single argument "retry". The
     * ParamArrayList is passed as the output list, but this setter never reads it, and it discards
     * whatever executeMethod returns.
     */
    public void SetRetry(long retry)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("retry", retry);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetRetry", parameters, paramList);
    }

    public void SetTimeout(long timeout)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("timeout", timeout);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetTimeout", parameters, paramList);
    }

    /**
     * Setters differ only in the argument name and type. The argument name is lowercase ("type")
     * and the remote method name is capitalized ("SetType"), and both strings are sent exactly as
     * written.
     */
    public void SetType(String type)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("type", type);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetType", parameters, paramList);
    }

    public void SetDestination(String destination)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("destination", destination);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetDestination", parameters, paramList);
    }

    public void SetMethod(String method)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("method", method);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetMethod", parameters, paramList);
    }

    /**
     * Sends the server as the single argument "mailServer". As with the other setters, no output
     * is read back.
     */
    public void SetMailServer(String mailServer)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("mailServer", mailServer);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetMailServer", parameters, paramList);
    }

    public void SetId(long id)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("id", id);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetId", parameters, paramList);
    }

    /**
     * Calls the remote Verify with an empty argument array. A null result is returned to the
     * caller as null. Any other result is converted to a JEV_ERROR.
     */
    public JEV_ERROR Verify()
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[0];
        ParamArrayList paramList = new ParamArrayList();
        INaviValue result = _naviObject.executeMethod("Verify", parameters, paramList);
        JEV_ERROR error = null;
        if(result != null)
        {
            try
            {
                // CopyObjectFromValue turns the returned value into an object of class "EV_ERROR",
                // and the factory wraps it with flush set to true. A failure here is logged and
                // rethrown, so no partial error object is returned.
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_ERROR"), true);
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method Verifyobtaining return result", "Verify");
                throw exception;
            }
        }
        return error;
    }

    /**
     * Uses responses as an in/out slot in which only index 0 matters. Its instance name is sent as
     * "parentResponse", and after the call index 0 is overwritten with the response the remote
     * side returns. The array must have a non-null first element, or reading responses[0] fails
     * before the remote call is made.
     */
    public void SetParentResponse(JEM_Response responses[])
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("parentResponse", responses[0].getNaviObject().getInstanceName());
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetParentResponse", parameters, paramList);
        // copy the returned output parameter back into the caller's array
        INaviActualParameter outParameters[] = (INaviActualParameter[])paramList.toArray(new INaviActualParameter[paramList.size()]);
        // Scans every returned output parameter by exact, case-sensitive name. If several are
        // named "parentResponse", each one overwrites responses[0] in turn, so the last one wins.
        // If none match, the caller's original value stays in place.
        for(int i = 0; i < outParameters.length; i++)
        {
            if(outParameters[i] != null && outParameters[i].getName().compareTo("parentResponse") == 0)
            {
                try
                {
                    // The output can come back as an array or as a single object. For an array
                    // only the first element is used; a returned array of length 3 replaces
                    // responses[0] with element 0 alone. A null or empty array leaves the slot
                    // unchanged.
                    if(outParameters[i].getValue().getType().isArray())
                    {
                        INaviValue values[] = outParameters[i].getValue().getAsArray();
                        if(values != null && values.length > 0)
                            responses[0] = JEM_ResponseFactory.Create(outParameters[i].getValue().getAsArray()[0].getAsObject(), true);
                    } else
                    {
                        responses[0] = JEM_ResponseFactory.Create(outParameters[i].getValue().getAsObject(), true);
                    }
                }
                catch(Exception exception)
                {
                    // Any conversion failure clears the slot to null before the exception is
                    // rethrown, so the caller does not keep the response it passed in once an
                    // error occurs.
                    JNfxLog.ERROR("Exception retrieving output parameter parentResponse in method SetParentResponse", "SetParentResponse");
                    responses[0] = null;
                    throw exception;
                }
            }
        }

    }
}
