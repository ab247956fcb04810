/*
 * Wraps one server-side object and exposes its FeatureKey property plus five remote operations,
 * each sent by name through the inherited _naviObject. Every operation packs its arguments as
 * named Param values and calls executeMethod. It then turns any returned value into a JNavi_Error
 * through JNavi_ErrorFactory. A null result therefore means either that the server sent nothing
 * back or that the value was not one of the error classes that factory accepts. GetStatus is the
 * only call that also reads output parameters; it writes the reported status back into the
 * caller's one-element array.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The four constructors forward naviObject, fetchProperties and propertyList unchanged to
 * JEV_Feature.
 */
public class JNavi_ConfigDuplicateFeatureAuto extends JEV_Feature
{
    public JNavi_ConfigDuplicateFeatureAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_ConfigDuplicateFeatureAuto(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_ConfigDuplicateFeatureAuto(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_ConfigDuplicateFeatureAuto(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }

    /**
     * testProperty runs before the read, so anything it throws leaves the property unread. A
     * failure in the read itself is logged under the Navi_ConfigDuplicateFeature name and
     * rethrown, so the caller gets either the server's string or an exception.
     */
    public String FeatureKey() throws Exception
    {
        String returnValue = "unavailable";

        testProperty("FeatureKey");

        try
        {
            returnValue = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_ConfigDuplicateFeature", "Navi_ConfigDuplicateFeature");
            throw e;
        }

        return returnValue;
    }


    /**
     * Sends inputFileName as the single argument named "inputFileName". A null reply from the
     * server yields null. Otherwise the reply is copied as a Navi_Error object and wrapped, but if
     * the factory rejects its class name the result is still null, so null alone does not show
     * which case happened.
     */
    public JNavi_Error Start(String inputFileName) throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        Param p_inputFileName = new Param("inputFileName", inputFileName);

        INaviActualParameter[] methodParameters =
        {
            p_inputFileName
        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("Start", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                // The true flag reaches the JNavi_Error constructor as fetchProperties; a failure
                // while copying the value is logged and rethrown, not turned into null.
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Startobtaining return result", "Start");
                throw e;
            }
        }

        return error;
    }

    /**
     * Stop takes no arguments, so an empty parameter array is still sent; the reply is handled
     * exactly as in Start.
     */
    public JNavi_Error Stop() throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        INaviActualParameter[] methodParameters =
        {

        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("Stop", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Stopobtaining return result", "Stop");
                throw e;
            }
        }

        return error;
    }

    /**
     * Same shape as Stop, sending the method name "Recover" with no arguments.
     */
    public JNavi_Error Recover() throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        INaviActualParameter[] methodParameters =
        {

        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("Recover", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Recoverobtaining return result", "Recover");
                throw e;
            }
        }

        return error;
    }

    /**
     * Same shape as Stop, sending the method name "Rollback" with no arguments.
     */
    public JNavi_Error Rollback() throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        INaviActualParameter[] methodParameters =
        {

        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("Rollback", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Rollbackobtaining return result", "Rollback");
                throw e;
            }
        }

        return error;
    }

    /**
     * status works as an in/out array: status[0] is sent as the "status" argument and later
     * overwritten with the server's output. The caller must pass an array of at least one element;
     * an empty array throws here, before the server is called.
     */
    public JNavi_Error GetStatus(String[] status) throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        Param p_status = new Param("status", status[0]);

        INaviActualParameter[] methodParameters =
        {
            p_status
        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("GetStatus", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetStatusobtaining return result", "GetStatus");
                throw e;
            }
        }

        // Output parameters are scanned only after the error result is built, so one call can both
        // return a JNavi_Error and update status[0]. Only entries named exactly "status" are used,
        // and if several are present the last one wins.
        INaviActualParameter[] returnValueParams = (INaviActualParameter[]) returnParameters.toArray(new INaviActualParameter[returnParameters.size()]);

        for (int i = 0; i < returnValueParams.length; i++)
        {
            if (returnValueParams[i] != null)
            {
                if (returnValueParams[i].getName().compareTo("status") == 0)
                {
                    try
                    {
                        // An array-valued output contributes only its first element, so an output
                        // of {"a","b"} sets status[0] to "a". An empty array throws here and goes
                        // to the catch below.
                        if (returnValueParams[i].getValue().getType().isArray())
                            status[0] = returnValueParams[i].getValue().getAsArray()[0].getAsString();
                        else
                            status[0] = returnValueParams[i].getValue().getAsString();
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter status in method GetStatus", "GetStatus");
                        // status[0] is set to "unavailable" before rethrowing, so a caller that
                        // catches the exception finds that marker rather than the value it sent.
                        status[0] = "unavailable";
                        throw e;
                    }
                }
            }
        }

        return error;
    }
}
