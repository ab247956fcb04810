/*
 * Wraps a remote LUN compression-session object, held in the inherited _naviObject, with typed
 * Java accessors. Each property getter calls testProperty with the property name, reads the
 * property by name, and converts it to a String, boolean or long. If reading or converting fails,
 * the getter logs the failure and rethrows it. Each action method sends a named server method
 * through executeMethod and wraps any returned value as a JNavi_Error. An action returns null when
 * the call gives back nothing. The last two methods follow named associations to related feature
 * and LU objects and wrap each result with that type's factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_LUNCompressionSessionAuto extends JEV_ExtendedInfo 
{
    /**
     * All four constructors pass their arguments unchanged to JEV_ExtendedInfo. The iApi flag and
     * the names array are not read in this class.
     */
    public 
    JNavi_LUNCompressionSessionAuto(INaviObject obj) 
    { 
        super(obj); 
    }
    public JNavi_LUNCompressionSessionAuto(INaviObject obj, boolean iApi)
    {
        super(obj, iApi);
    }
    public JNavi_LUNCompressionSessionAuto(INaviObject obj, String[] names)
    {
        super(obj, names);
    }
    public JNavi_LUNCompressionSessionAuto(INaviObject obj, boolean iApi, String[] names)
    {
        super(obj, iApi, names);
    }
    public String ExtendedInfoKey() throws Exception 
    {
        String value = "unavailable";
        // testProperty runs before the try block, so anything it throws propagates without the log
        // entry below.
        testProperty("ExtendedInfoKey");
        try 
        {
            // The property is looked up by its exact name string, which must match the server's
            // property name character for character.
            value = _naviObject.getPropertyByName("ExtendedInfoKey")
                    .getValue().getAsString();
        } 
        catch(Exception e) 
        {
            // The log entry is filed under the Navi_LUNCompressionSession tag. The same exception
            // is then rethrown, so callers see the original failure.
            JNfxLog.ERROR("Exception detected obtaining property ExtendedInfoKey in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public String SourceWWN() throws Exception 
    {
        String value = "unavailable";
        testProperty("SourceWWN");
        try 
        {
            value = _naviObject.getPropertyByName("SourceWWN")
                    .getValue().getAsString();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property SourceWWN in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long DestinationPoolID() throws Exception 
    {
        long value = 0;
        testProperty("DestinationPoolID");
        try 
        {
            // The result of getAsUInt is widened into the long return type; the same pattern
            // repeats in the other getAsUInt getters below.
            value = _naviObject.getPropertyByName("DestinationPoolID")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property DestinationPoolID in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long Operation() throws Exception 
    {
        long value = 0;
        testProperty("Operation");
        try 
        {
            value = _naviObject.getPropertyByName("Operation")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property Operation in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long CompressionState() throws Exception 
    {
        long value = 0;
        testProperty("CompressionState");
        try 
        {
            value = _naviObject.getPropertyByName("CompressionState")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property CompressionState in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long ReasonCode() throws Exception 
    {
        long value = 0;
        testProperty("ReasonCode");
        try 
        {
            value = _naviObject.getPropertyByName("ReasonCode")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property ReasonCode in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long PercentComplete() throws Exception 
    {
        long value = 0;
        testProperty("PercentComplete");
        try 
        {
            value = _naviObject.getPropertyByName("PercentComplete")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property PercentComplete in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long CompressionRate() throws Exception 
    {
        long value = 0;
        testProperty("CompressionRate");
        try 
        {
            value = _naviObject.getPropertyByName("CompressionRate")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property CompressionRate in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long PercentSaving() throws Exception 
    {
        long value = 0;
        testProperty("PercentSaving");
        try 
        {
            value = _naviObject.getPropertyByName("PercentSaving")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property PercentSaving in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long SpaceSavings() throws Exception 
    {
        long value = 0;
        testProperty("SpaceSavings");
        try 
        {
            // SpaceSavings and DecompressedSize are the only numeric getters here that use
            // getAsUInt64 rather than getAsUInt.
            value = _naviObject.getPropertyByName("SpaceSavings")
                    .getValue().getAsUInt64();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property SpaceSavings in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long OriginalLUNType() throws Exception 
    {
        long value = 0;
        testProperty("OriginalLUNType");
        try 
        {
            value = _naviObject.getPropertyByName("OriginalLUNType")
                    .getValue().getAsUInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property OriginalLUNType in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public boolean IsSystemPausedOverridden() throws Exception 
    {
        boolean value = false;
        testProperty("IsSystemPausedOverridden");
        try 
        {
            // getAsBool converts the stored value directly to a Java boolean.
            value = _naviObject.getPropertyByName("IsSystemPausedOverridden")
                    .getValue().getAsBool();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSystemPausedOverridden in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public long DecompressedSize() throws Exception 
    {
        long value = 0;
        testProperty("DecompressedSize");
        try 
        {
            value = _naviObject.getPropertyByName("DecompressedSize")
                    .getValue().getAsUInt64();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property DecompressedSize in class Navi_LUNCompressionSession", "Navi_LUNCompressionSession");
            throw e;
        }
        return value;
    }
    public JNavi_Error PauseCompressionSession () throws Exception
    {        
        JNavi_Error results = null;
        
        // An empty parameter array is sent, so the server method receives no arguments.
        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        // catTypes is passed to executeMethod empty; nothing in this class adds entries to it.
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("PauseCompressionSession", naviParams, catTypes);
        // A null reply means the call produced no value. In that case the method returns null
        // instead of a JNavi_Error, so callers must null-check the result.
        if (null != retValue)
        {
            try
            {
                // The reply is copied out as a Navi_Error object, then wrapped by
                // JNavi_ErrorFactory with true as its second argument. Every action method in this
                // class follows this same pattern.
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                // Only failures while converting the reply are logged here. A failure inside
                // executeMethod itself propagates without a log entry.
                JNfxLog.ERROR ("Exception generated in method PauseCompressionSession obtaining return result", "PauseCompressionSession");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_Error ResumeCompressionSession () throws Exception
    {        
        JNavi_Error results = null;
        
        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("ResumeCompressionSession", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method ResumeCompressionSession obtaining return result", "ResumeCompressionSession");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_Error ModifyCompressionSession (long CompressionRate) throws Exception
    {        
        JNavi_Error results = null;
        
        // The long argument is sent under the parameter name CompressionRate, the same name that
        // the CompressionRate getter reads.
        Param p_CompressionRate = new Param("CompressionRate", CompressionRate);
        INaviActualParameter[] naviParams = new INaviActualParameter[]{p_CompressionRate};
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("ModifyCompressionSession", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method ModifyCompressionSession obtaining return result", "ModifyCompressionSession");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_Error StopCompressionSession () throws Exception
    {        
        JNavi_Error results = null;
        
        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("StopCompressionSession", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method StopCompressionSession obtaining return result", "StopCompressionSession");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_Error StopCompressionSessionInyo (boolean IgnoreThresholds) throws Exception
    {        
        JNavi_Error results = null;
        
        // The boolean is sent as the only argument, under the name IgnoreThresholds.
        Param p_IgnoreThresholds = new Param("IgnoreThresholds", IgnoreThresholds);
        INaviActualParameter[] naviParams = new INaviActualParameter[]{p_IgnoreThresholds};
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("StopCompressionSessionInyo", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method StopCompressionSessionInyo obtaining return result", "StopCompressionSessionInyo");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_Error ForceOverrideSystemPause () throws Exception
    {        
        JNavi_Error results = null;
        
        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList catTypes = new ParamArrayList();
        // This call takes no arguments and handles its reply the same way as the pause and resume
        // methods.
        INaviValue retValue = _naviObject.executeMethod("ForceOverrideSystemPause", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method ForceOverrideSystemPause obtaining return result", "ForceOverrideSystemPause");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_Error ForceUpdateCompressionSession () throws Exception
    {        
        JNavi_Error results = null;
        
        INaviActualParameter[] naviParams = new INaviActualParameter[0];
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("ForceUpdateCompressionSession", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method ForceUpdateCompressionSession obtaining return result", "ForceUpdateCompressionSession");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_LUNCompressionFeature[] 
    Navi_LUNCompressionFeatureHasSessions(String[] Navi_LUNCompressionFeature_properties)
    {
        // voRet stays null when the association returns null or no objects, so callers receive
        // null rather than an empty array.
        JNavi_LUNCompressionFeature[] voRet = null;

        // The query asks for Navi_LUNCompressionFeature objects linked through the named
        // association and requests only the given property names. CIMAPI then converts the
        // returned values into objects.
        INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNCompressionFeatureHasSessions","Navi_LUNCompressionFeature",Navi_LUNCompressionFeature_properties));

        if(naviObjs != null) 
        {
            if(naviObjs.length != 0) 
            {
                int size = naviObjs.length;
                voRet = new JNavi_LUNCompressionFeature[size];
                // Each element is built with the same property list as the query. Whatever the
                // factory returns for an element is stored unchanged.
                for(int i = 0; i < size; i++) 
                    voRet[i] = JNavi_LUNCompressionFeatureFactory 
                            .Create(naviObjs[i], Navi_LUNCompressionFeature_properties);
            }
        }
        return voRet;
    }
    public JEV_LU[] 
    Navi_LUNCompressionSessionHasLU(String[] EV_LU_properties)
    {
        JEV_LU[] voRet = null;

        // This follows the same steps as the feature lookup above, but for EV_LU objects reached
        // through the session-to-LU association.
        INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNCompressionSessionHasLU","EV_LU",EV_LU_properties));

        if(naviObjs != null) 
        {
            if(naviObjs.length != 0) 
            {
                int size = naviObjs.length;
                voRet = new JEV_LU[size];
                for(int i = 0; i < size; i++) 
                    voRet[i] = JEV_LUFactory 
                            .Create(naviObjs[i], EV_LU_properties);
            }
        }
        return voRet;
    }
}
