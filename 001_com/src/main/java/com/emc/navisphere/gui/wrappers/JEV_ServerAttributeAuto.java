/*
 * Wraps a remote server-attribute object held in the inherited _naviObject, giving typed getters
 * for its properties and Java calls for its remote methods. Each getter calls testProperty with
 * the property name, reads the value by that same name and converts it to a Java type. Each method
 * packs its arguments into named Param entries, runs executeMethod under the method's name and
 * converts the returned INaviValue. Conversion failures are logged and rethrown, not swallowed.
 * Error results are copied out of the value and wrapped through JEV_ERRORFactory, and the one
 * association is followed with associators and wrapped element by element.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Each constructor forwards its arguments unchanged to the matching JEV_Object constructor;
 * JEV_ServerAttributeFactory reaches the four-argument form through JEV_ServerAttribute.
 */
public class JEV_ServerAttributeAuto extends JEV_Object
{
	/**
	* Class constructors
	*
	* These will be called by the factory class and are needed to be
	* instantiated.
	*/
	public JEV_ServerAttributeAuto(INaviObject object)
	{
		super(object);
	}
	public JEV_ServerAttributeAuto(INaviObject object, boolean retrieveNow)
	{
		super(object, retrieveNow);
	}
	public JEV_ServerAttributeAuto(INaviObject object, String[] optionalArray)
	{
		super(object, optionalArray);
	}
	public JEV_ServerAttributeAuto(INaviObject object, boolean retrieveNow, String[] optionalArray)
	{
		super(object, retrieveNow, optionalArray);
	}

   /**
	* Begin properties
	*/
    public String AttributeName() throws Exception
    {
        String value =new String("unavailable");

        // testProperty runs before the read with the same name string, so both spellings must
        // match; if it throws, the exception leaves the method outside the try block and is not
        // logged here.
        testProperty("AttributeName");
        try
        {
            value =_naviObject.getPropertyByName("AttributeName").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property AttributeName in class EV_ServerAttribute", "EV_ServerAttribute");
            // The exception is rethrown after logging, so the starting value "unavailable" is not
            // handed back when the read fails; callers must handle the exception.
            throw ex;
        }

        return value;
    }
    public boolean IsFaulted() throws Exception
    {
        boolean value =false;

        testProperty("IsFaulted");
        try
        {
            // getAsBool converts the remote value; false is only a starting value, and a failed
            // read is logged and rethrown as in AttributeName.
            value =_naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_ServerAttribute", "EV_ServerAttribute");
            throw ex;
        }

        return value;
    }
    public boolean IsUnsupported() throws Exception
    {
        boolean value =false;

        testProperty("IsUnsupported");
        try
        {
            value =_naviObject.getPropertyByName("IsUnsupported").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsUnsupported in class EV_ServerAttribute", "EV_ServerAttribute");
            throw ex;
        }

        return value;
    }
    public String[] Status() throws Exception
    {
        String[] values = null;

        testProperty("Status");
        try
        {
            // Status is read as an array value and each element is converted with getAsString in
            // the same order, so three remote elements give a three-entry String[] and an empty
            // remote array gives a zero-length one.
            INaviValue[] naviValues =_naviObject.getPropertyByName("Status").getValue().getAsArray();
            int length = naviValues.length;
            values =new String[length];
            for (int i =0; i < length; i++) values[i] =naviValues[i].getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property Status in class EV_ServerAttribute", "EV_ServerAttribute");
            throw ex;
        }

        return values;
    }
    public long LastPollTime() throws Exception
    {
        long value =0;

        testProperty("LastPollTime");
        try
        {
            // The value from getAsUInt is held in a long, the same type SetLastPollTime sends
            // back.
            value =_naviObject.getPropertyByName("LastPollTime").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property LastPollTime in class EV_ServerAttribute", "EV_ServerAttribute");
            throw ex;
        }

        return value;
    }

	/**
	* Begin Methods
	*/
    public JEV_AttachedServer GetAttachedServer() throws Exception
    {
        JEV_AttachedServer retVal = null;
        // GetAttachedServer takes no arguments, so an empty parameter array is passed rather than
        // null.
        INaviActualParameter[] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        INaviValue method_return_value = _naviObject.executeMethod("GetAttachedServer",
        inParams, outParams);
        // A null return from executeMethod is not treated as an error: the method just returns
        // null, so callers must check the result.
        if (method_return_value != null)
        {
            try
            {
                // Unlike the EV_ERROR results below, the returned value is taken directly as an
                // object and wrapped with retrieveNow set to true.
                INaviObject method_return_object = method_return_value.getAsObject();
                retVal = JEV_AttachedServerFactory.Create(method_return_object, true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetAttachedServer" +
                "obtaining return result", "GetAttachedServer");
                throw ex;
            }
        }

        return retVal;
    }
    public void SetAttributeName( String  attributeName) throws Exception
    {
        ParamArrayList paramlist = new ParamArrayList();

        // The Param name string must match the remote method's parameter name; the value
        // executeMethod returns is discarded, so only exceptions reach the caller.
        INaviActualParameter np0 = new Param ("attributeName",  attributeName);
            INaviActualParameter[] inParams = {np0};

        _naviObject.executeMethod("SetAttributeName", inParams, paramlist);
    }

    public String[] GetStatus() throws Exception
    {
        String method_return_values[] = null;

        INaviActualParameter[] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();

        // Same conversion as the Status property, but the array comes from running GetStatus
        // remotely; a null return gives null rather than an empty array.
        INaviValue method_return_value = _naviObject.executeMethod("GetStatus",
            inParams,
            outParams);

        if (method_return_value != null)
        {
            try
            {
                INaviValue values[] = method_return_value.getAsArray();
                int length = values.length;
                method_return_values = new String[length];
                for (int i =0 ; i < length; i++)
                {
                    method_return_values[i] = values[i].getAsString();
                }//for
            }//try
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetStatus" +
                       "obtaining return result", "GetStatus");
                throw ex;
            }//catch
        }//if
        return method_return_values;
    }

    public JEV_ERROR Poll( boolean forceHardwarePoll,  boolean restrictedAccess) throws Exception
    {
        JEV_ERROR retVal = null;

        // Arguments are sent in this order under these exact names; for example Poll(true, false)
        // sends forceHardwarePoll=true and restrictedAccess=false.
        Param np0 = new Param("forceHardwarePoll",  forceHardwarePoll);
        Param np1 = new Param("restrictedAccess",  restrictedAccess);
        INaviActualParameter[] inParams = {np0, np1};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue method_return_value =
            _naviObject.executeMethod("Poll", inParams,outParams);

        if (method_return_value != null)
        {
            try
            {

                // The error result is copied out of the returned value as an EV_ERROR object and
                // then wrapped with retrieveNow true; a null return leaves the result null.
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(method_return_value, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(returnObject, true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method Poll" +
                "obtaining return result", "Poll");
                throw ex;

            }

        }

        return retVal;
    }
    /**
     * Differs from Poll by a third flag and by sending its first argument under the name forcePoll
     * instead of forceHardwarePoll.
     */
    public JEV_ERROR PollA( boolean forcePoll,  boolean restrictedAccess,  boolean forceDeepPoll) throws Exception
    {
        JEV_ERROR retVal = null;


        Param np0 = new Param("forcePoll",  forcePoll);
        Param np1 = new Param("restrictedAccess",  restrictedAccess);
        Param np2 = new Param("forceDeepPoll",  forceDeepPoll);
        INaviActualParameter[] inParams = {np0, np1, np2};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue method_return_value =
            _naviObject.executeMethod("PollA", inParams,outParams);

        if (method_return_value != null)
        {
            try
            {
                INaviObject returnObject = WrapperUtility.CopyObjectFromValue(method_return_value, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(returnObject, true);

            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method PollA" +
                             "obtaining return result", "PollA");
                throw ex;
            }
        }

        return retVal;
    }

    public JEV_ERROR MaybePollSetState( boolean forceHardwarePoll) throws Exception
    {

            JEV_ERROR retVal = null;

            Param np0 = new Param("forceHardwarePoll",  forceHardwarePoll);
            INaviActualParameter[] inParams = {np0};

            ParamArrayList outParams = new ParamArrayList();

            // Only forceHardwarePoll is sent; the result is unwrapped the same way as in Poll.
            INaviValue method_return_value =
                _naviObject.executeMethod("MaybePollSetState", inParams,outParams);

            if (method_return_value != null)
            {
                try
                {

                    INaviObject returnObject = WrapperUtility.CopyObjectFromValue(method_return_value, "EV_ERROR");
                    retVal = JEV_ERRORFactory.Create(returnObject, true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception generated in method MaybePollSetState" +
                                  "obtaining return result", "MaybePollSetState");
                    throw ex;
                }
            }

            return retVal;

    }
    public boolean AlwaysPoll( boolean forceHardwarePoll,  long whichAttribute) throws Exception {

            boolean retVal = false;

            Param np0 = new Param("forceHardwarePoll",  forceHardwarePoll);
            Param np1 = new Param("whichAttribute",  whichAttribute);
            INaviActualParameter[] inParams = {np0, np1};

            ParamArrayList outParams = new ParamArrayList();

            INaviValue method_return_value =
                _naviObject.executeMethod("AlwaysPoll", inParams,outParams);

            // A null return is reported as false, so a false result does not tell "no value" apart
            // from a real false.
            if (method_return_value != null)
            {
                try
                {

                    retVal = method_return_value.getAsBool();
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception generated in method AlwaysPoll" +
                                         "obtaining return result", "AlwaysPoll");
                    throw ex;
                }
            }

            return retVal;
    }
    public void SetLastPollTime(long _lastPollTime) throws Exception {

        ParamArrayList paramlist = new ParamArrayList();

        // The argument goes out under the name "_lastPollTime", underscore included, so this
        // string must stay exactly as it is.
        INaviActualParameter np0 = new Param ("_lastPollTime",  _lastPollTime);
        INaviActualParameter[] inParams = {np0};

        _naviObject.executeMethod("SetLastPollTime", inParams, paramlist);

    }

    public JEV_ERROR GetLastPollError() throws Exception {

            JEV_ERROR retVal = null;
            INaviActualParameter[] inParams = new INaviActualParameter[0];

            ParamArrayList outParams = new ParamArrayList();

            INaviValue method_return_value =
                _naviObject.executeMethod("GetLastPollError", inParams,outParams);

            if (method_return_value != null)
            {
                try
                {

                    // GetLastPollError takes no arguments and unwraps its EV_ERROR result as Poll
                    // does, giving null when nothing is returned.
                    INaviObject returnObject = WrapperUtility.CopyObjectFromValue(method_return_value, "EV_ERROR");
                    retVal = JEV_ERRORFactory.Create(returnObject, true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception generated in method " +
                    "GetLastPollErrorobtaining return result", "GetLastPollError");
                    throw ex;
                }
            }

            return retVal;
     }

	/**
	* Begin Associations
	*/

	public JEV_AttachedServer[] EV_HasAttachedServer(String[] keys)
	{
		JEV_AttachedServer[] retVal = null;

		// Follows the EV_HasAttachedServer association to EV_AttachedServer instances; the same
		// keys are passed here and to the factory for each result.
		INaviValue[] tempValues = _naviObject.associators("EV_HasAttachedServer",
			"EV_AttachedServer", keys);
		//Convert the above tempValues, which is of an array of values, to INaviObjects and store
		//them into our new temp array.
		INaviObject[] tempObjs = CIMAPI.NaviValuesToNaviObjects(tempValues);
		// No associated objects gives null, not an empty array, so callers must check for null
		// before iterating.
		if (tempObjs == null || tempObjs.length == 0)
			return retVal;
		//Wrap each of the tempObjs here.
		int length = tempObjs.length;
		// One wrapper is built per associated object, in the order CIMAPI.NaviValuesToNaviObjects
		// returned them.
		retVal = new JEV_AttachedServer[length];
		for(int i =0; i < length; i++)
			retVal[i] = JEV_AttachedServerFactory.Create(tempObjs[i], keys);

		return retVal;
	}
}
