/*
 * Wraps one management object, held in the inherited _naviObject, as a synchronous secondary
 * mirror image and offers its remote properties and methods as typed Java calls. Property getters
 * read a named property and convert it to a number. Action methods invoke a named remote method
 * and turn any returned value into a JNavi_Error through JNavi_ErrorFactory. The class keeps no
 * fields of its own, so each call goes to _naviObject again and nothing is cached between calls.
 * Failures while converting a result are logged through JNfxLog and rethrown unchanged, while
 * failures in the remote call itself pass up without being logged here.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The four constructor overloads only forward to JNavi_SecondaryMirrorImage, so that class decides
 * how the base object, the existence flag and the property list are kept.
 */
public class JNavi_SyncSecondaryMirrorImageAuto extends JNavi_SecondaryMirrorImage
{
public JNavi_SyncSecondaryMirrorImageAuto(INaviObject aBaseObject)
        {
                super(aBaseObject);
        }
public JNavi_SyncSecondaryMirrorImageAuto(INaviObject aBaseObject,
                        boolean instanceExists)
        {
                super(aBaseObject, instanceExists);
        }
public JNavi_SyncSecondaryMirrorImageAuto(INaviObject aBaseObject,
                        String[] aModularProps)
        {
                super(aBaseObject, aModularProps);
        }
public JNavi_SyncSecondaryMirrorImageAuto(INaviObject aBaseObject,
                        boolean instanceExists, String[] aModularProps)
        {
                super(aBaseObject, instanceExists, aModularProps);
        }
/**
 * Reads PreferredSP through getAsUInt. The starting 0 is never returned: success overwrites it,
 * and any failure in the lookup or the conversion is rethrown.
 */
public long      PreferredSP()	throws Exception  
{
		long   aPropVal                = 0;
        	// testProperty runs before and outside the try, so anything it throws reaches the
        	// caller without the log line below.
        	testProperty("PreferredSP");	
		try
		{
			// Chains lookup, value and conversion in one expression; a null from getPropertyByName
			// or getValue surfaces as a NullPointerException and also lands in the catch.
			aPropVal = _naviObject.getPropertyByName
                                ("PreferredSP").getValue().getAsUInt();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property PreferredSP in class "+
                                        "Navi_SyncSecondaryMirrorImage",
                                       "Navi_SyncSecondaryMirrorImage");
                        // Rethrowing keeps the original exception type and stack trace; the log
                        // entry only records which property could not be read.
                        throw ex;
		}
		return aPropVal;
}
/**
 * Same read pattern as PreferredSP, applied to SyncRate; a caller gets either the converted value
 * or the exception, never a default.
 */
public long      SyncRate()	throws Exception  
{
		long   aPropVal                = 0;
        	testProperty("SyncRate");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("SyncRate").getValue().getAsUInt();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property SyncRate in class "+
                                        "Navi_SyncSecondaryMirrorImage",
                                       "Navi_SyncSecondaryMirrorImage");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Same read pattern again, for UserDefinedSyncRate, which SetProperties can change through its
 * userDefSyncRate argument.
 */
public long      UserDefinedSyncRate()	throws Exception  
{
		long   aPropVal                = 0;
        	testProperty("UserDefinedSyncRate");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("UserDefinedSyncRate").getValue().getAsUInt();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property UserDefinedSyncRate in class "+
                                        "Navi_SyncSecondaryMirrorImage",
                                       "Navi_SyncSecondaryMirrorImage");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Invokes RemoveImage on the object with no arguments and returns a JNavi_Error built from the
 * result, or null when the call returns no value.
 */
public JNavi_Error RemoveImage() throws Exception
        {
        JNavi_Error anObj             = null;
        INaviActualParameter[] paramsArray = null;
        // A zero-length array is passed, so the remote call receives an empty argument list.
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        // executeMethod sits outside the try below, so its exceptions propagate to the caller
        // without being logged here.
        INaviValue  anOutputValue = _naviObject.
                executeMethod("RemoveImage",
                        paramsArray, outROParams);

        // A null result means no Navi_Error came back; the method then returns null, so callers
        // must check for null before reading the error.
        if (anOutputValue != null)
                        {
                        try
                                {
                        // CopyObjectFromValue turns the returned value into an object of class
                        // Navi_Error, and the factory wraps it with instanceExists set to true;
                        // the cast expects the factory to return a JNavi_Error.
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "RemoveImage" +
                                        "obtaining return result",
                                        "RemoveImage");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Same call-and-wrap sequence as RemoveImage, invoking Fracture; a null return means the call
 * produced no error object.
 */
public JNavi_Error Fracture() throws Exception
        {
        JNavi_Error anObj             = null;
        INaviActualParameter[] paramsArray = null;
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
                executeMethod("Fracture",
                        paramsArray, outROParams);

        if (anOutputValue != null)
                        {
                        try
                                {
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "Fracture" +
                                        "obtaining return result",
                                        "Fracture");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Same call-and-wrap sequence, invoking Synchronize with no arguments; the returned JNavi_Error,
 * or null, is all the caller gets back.
 */
public JNavi_Error Synchronize() throws Exception
        {
        JNavi_Error anObj             = null;
        INaviActualParameter[] paramsArray = null;
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
                executeMethod("Synchronize",
                        paramsArray, outROParams);

        if (anOutputValue != null)
                        {
                        try
                                {
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "Synchronize" +
                                        "obtaining return result",
                                        "Synchronize");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Same call-and-wrap sequence, invoking Promote with no arguments.
 */
public JNavi_Error Promote() throws Exception
        {
        JNavi_Error anObj             = null;
        INaviActualParameter[] paramsArray = null;
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
                executeMethod("Promote",
                        paramsArray, outROParams);

        if (anOutputValue != null)
                        {
                        try
                                {
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "Promote" +
                                        "obtaining return result",
                                        "Promote");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Sends all four settings in one SetProperties call; each Param pairs an argument name with its
 * value, so SetProperties(1, 50, 0, 80) sends recoveryPolicy=1, syncRate=50, preferredSP=0 and
 * userDefSyncRate=80.
 */
public JNavi_Error SetProperties(long recoveryPolicy, long syncRate, long preferredSP, long userDefSyncRate) throws Exception
        {
        JNavi_Error anObj             = null;
        Param params0   = new Param("recoveryPolicy",        recoveryPolicy);
        Param params1   = new Param("syncRate",        syncRate);
        Param params2   = new Param("preferredSP",        preferredSP);
        Param params3   = new Param("userDefSyncRate",        userDefSyncRate);
        // The array keeps the order recoveryPolicy, syncRate, preferredSP, userDefSyncRate. All
        // four values are sent on every call, so a caller changing one setting must still supply
        // the other three.
        INaviActualParameter[] paramsArray = {params0, params1, params2, params3};
        ParamArrayList outROParams         = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
        executeMethod("SetProperties", paramsArray, outROParams);

        if (anOutputValue != null)
                        {
                        try
                                {
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "SetProperties" +
                                        "obtaining return result",
                                        "SetProperties");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Calls GetMirrorSecondaryImageLUUid with no arguments and converts the returned array value into
 * a String array, element by element.
 */
public String[] GetMirrorSecondaryImageLUUid() throws Exception
        {
        String[] arrayObj             = null;
        INaviActualParameter[] paramsArray = null;
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
                executeMethod("GetMirrorSecondaryImageLUUid",
                        paramsArray, outROParams);

        // There are three outcomes: a null result gives null, an empty array gives a zero-length
        // String array, and otherwise one string per element in the same order, so a three-element
        // value gives a String[3].
        if (anOutputValue != null)
                        {
                        try
                                {
                INaviValue[]  stringsValue =
        anOutputValue.getAsArray();
                int len = stringsValue.length;
                arrayObj = new String[len];

                // If any element cannot be read as a string, the catch rethrows, so a partly
                // filled array is never returned.
                for(int i = 0; i < len; i++)
                        {
                        arrayObj[i] = stringsValue[i].getAsString();
                        }
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "GetMirrorSecondaryImageLUUid" +
                                        "obtaining return result",
                                        "GetMirrorSecondaryImageLUUid");
                                throw ex;
                                }
                        }

        return arrayObj;
        }
}
