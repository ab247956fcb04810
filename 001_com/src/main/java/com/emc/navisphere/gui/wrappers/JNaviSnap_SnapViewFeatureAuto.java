/*
 * Exposes one remote feature object as typed Java calls, all routed through the _naviObject
 * inherited from JEV_Feature. Property getters call testProperty, read the named property and
 * convert it to a String, long or boolean. Action methods pack their arguments into Param objects,
 * run the remote method of the same name with executeMethod, and wrap any result with a factory.
 * Association methods ask for objects linked by a named association and wrap each one with the
 * matching factory, passing the caller's filter on. Getters and action methods log an ERROR and
 * rethrow any conversion failure; the association methods declare no checked exceptions.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so every call depends only on the object and settings that the
 * chosen JEV_Feature constructor stored.
 */
public class JNaviSnap_SnapViewFeatureAuto  extends JEV_Feature
{
    // Constructors
    public JNaviSnap_SnapViewFeatureAuto (INaviObject naviObject)
    {
        // Delegates entirely to JEV_Feature, passing neither a properties flag nor a filter.
        super (naviObject);
    }
    
    public JNaviSnap_SnapViewFeatureAuto (INaviObject naviObject, boolean gettingProperties)
    {
        // gettingProperties is handed to the superclass unchanged; what it controls is decided
        // there.
        super (naviObject, gettingProperties);
    }

    public JNaviSnap_SnapViewFeatureAuto (INaviObject naviObject, String [] filter)
    {
        // The filter array is forwarded as given, including null.
        super (naviObject, filter);
    }

    public JNaviSnap_SnapViewFeatureAuto (INaviObject naviObject, boolean isActual, String [] filter)
    {
        // Forwards both the isActual flag and the filter to the four-argument superclass
        // constructor.
        super (naviObject, isActual, filter);
    }    
    
    
    //.............................................................................................
    //
    //        The following section has the property methods
    //
    //.............................................................................................
    //
    // Gets for defined properties
    //
    public String FeatureKey ()
        throws Exception
    {
        // The placeholder never reaches a caller: the try block either assigns the property string
        // or rethrows.
        String rValue = "unavailable";
        // testProperty runs outside the try, so anything it throws propagates without the ERROR
        // log below.
        testProperty ("FeatureKey");
        try {
            // Looks the property up by name, takes its value and converts it to a String; a
            // failure at any step of the chain lands in the catch.
            rValue = _naviObject.getPropertyByName ("FeatureKey").getValue().getAsString();
        } catch (Exception e){
            // Logs under the feature's class name and rethrows the same exception object, so
            // callers still see the original cause.
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long ChunkSize ()
        throws Exception
    {
        // The 0 default is overwritten on success; on failure the method throws, so callers never
        // see it as a real reading.
        long rValue = 0;
        testProperty ("ChunkSize");
        try {
            // Same lookup pattern as FeatureKey, but using the unsigned-integer conversion, whose
            // result is stored in a long.
            rValue = _naviObject.getPropertyByName ("ChunkSize").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property ChunkSize in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long DefaultGranularity ()
        throws Exception
    {
        long rValue = 0;
        // Checked before the read, in the same order as every other getter, so a property rejected
        // by testProperty is never fetched.
        testProperty ("DefaultGranularity");
        try {
            rValue = _naviObject.getPropertyByName ("DefaultGranularity").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property DefaultGranularity in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long MaxSnapShotCountPerSourceLU ()
        throws Exception
    {
        long rValue = 0;
        // The property name string must match the remote name exactly; it appears both here and in
        // the lookup below.
        testProperty ("MaxSnapShotCountPerSourceLU");
        try {
            rValue = _naviObject.getPropertyByName ("MaxSnapShotCountPerSourceLU").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property MaxSnapShotCountPerSourceLU in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long MaxSessionCountPerSourceLU ()
        throws Exception
    {
        long rValue = 0;
        // Same check-then-read sequence as MaxSnapShotCountPerSourceLU, for the session limit.
        testProperty ("MaxSessionCountPerSourceLU");
        try {
            rValue = _naviObject.getPropertyByName ("MaxSessionCountPerSourceLU").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property MaxSessionCountPerSourceLU in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public boolean IsRollBackSupported ()
        throws Exception
    {
        // false is only the starting value; a failed conversion throws rather than returning it.
        boolean rValue = false;
        testProperty ("IsRollBackSupported");
        try {
            // Boolean properties use getAsBool, so a value that cannot be read as a boolean raises
            // an exception, which is logged and rethrown.
            rValue = _naviObject.getPropertyByName ("IsRollBackSupported").getValue().getAsBool();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property IsRollBackSupported in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public boolean IsUsingGlobalLUNPool ()
        throws Exception
    {
        boolean rValue = false;
        testProperty ("IsUsingGlobalLUNPool");
        try {
            // Same boolean read as IsRollBackSupported, under a different property name.
            rValue = _naviObject.getPropertyByName ("IsUsingGlobalLUNPool").getValue().getAsBool();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property IsUsingGlobalLUNPool in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long MaxSnapCacheLUNs ()
        throws Exception
    {
        long rValue = 0;
        testProperty ("MaxSnapCacheLUNs");
        try {
            // Unsigned-integer read, identical in shape to ChunkSize.
            rValue = _naviObject.getPropertyByName ("MaxSnapCacheLUNs").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property MaxSnapCacheLUNs in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long MaxSnapShots ()
        throws Exception
    {
        long rValue = 0;
        testProperty ("MaxSnapShots");
        try {
            // Unsigned-integer read, identical in shape to ChunkSize.
            rValue = _naviObject.getPropertyByName ("MaxSnapShots").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property MaxSnapShots in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long NumberOfSnapShots ()
        throws Exception
    {
        long rValue = 0;
        testProperty ("NumberOfSnapShots");
        try {
            // Reads the current count as an unsigned integer and stores it in a long.
            rValue = _naviObject.getPropertyByName ("NumberOfSnapShots").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSnapShots in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long NumberOfSessions ()
        throws Exception
    {
        long rValue = 0;
        testProperty ("NumberOfSessions");
        try {
            // Reads the current count as an unsigned integer and stores it in a long.
            rValue = _naviObject.getPropertyByName ("NumberOfSessions").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    public long MaxLunsPerCacheOperation ()
        throws Exception
    {
        long rValue = 0;
        testProperty ("MaxLunsPerCacheOperation");
        try {
            // Last of the getters; an unsigned-integer read like the others.
            rValue = _naviObject.getPropertyByName ("MaxLunsPerCacheOperation").getValue().getAsUInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property MaxLunsPerCacheOperation in class NaviSnap_SnapViewFeature", "NaviSnap_SnapViewFeature");
            throw e;
        }    
        return rValue;
    }
    
    //.............................................................................................
    //
    //        The following section has the method methods
    //
    //.............................................................................................

    public JNavi_Error StartSession (String [] sourceLUWWNlist,String sessionName,boolean persistentMode,boolean consistentStartMode)
        throws Exception
    {    
        // Stays null when executeMethod returns null, so callers must handle a null result as well
        // as a JNavi_Error.
        JNavi_Error rValue = null;
        String methodName = "StartSession";
        
        // Wraps each WWN string in a Value, keeping the caller's order. A null array throws
        // NullPointerException here, and an empty array yields a zero-element array parameter.
        Value [] work4488795 = new Value[sourceLUWWNlist.length];
        for (int i = 0; i < sourceLUWWNlist.length; i++){
            work4488795[i] = new Value(sourceLUWWNlist[i]);
        }
        // The third argument marks this parameter as an array; the other three parameters are
        // scalars built with the two-argument Param constructor.
        Param param4488795 = new Param ("sourceLUWWNlist",work4488795,("array"));
        Param param4488798 = new Param ("sessionName",sessionName);
        Param param4488801 = new Param ("persistentMode",persistentMode);
        Param param4488804 = new Param ("consistentStartMode",consistentStartMode);
        // The parameter order is list, session name, persistent flag, consistent flag; it is
        // passed positionally to the remote method.
        INaviActualParameter[] params = {param4488795,param4488798,param4488801,param4488804};
        // An empty signature list is passed on every call in this class; none of these methods
        // fills it before executeMethod.
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                // The raw result is copied into an object of class Navi_Error and then wrapped by
                // the factory with properties requested (true).
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNavi_Error CreateSnapShot (String sourceWWN,String snapShotName,boolean makePublic)
        throws Exception
    {    
        JNavi_Error rValue = null;
        String methodName = "CreateSnapShot";
        
        // Three scalar parameters, passed in the order source WWN, snapshot name, public flag.
        Param param4488982 = new Param ("sourceWWN",sourceWWN);
        Param param4488985 = new Param ("snapShotName",snapShotName);
        Param param4488988 = new Param ("makePublic",makePublic);
        INaviActualParameter[] params = {param4488982,param4488985,param4488988};
        ParamArrayList methodSigList = new ParamArrayList();
        // Runs CreateSnapShot remotely; a null result leaves rValue null, and any other result is
        // converted to JNavi_Error below.
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNavi_Error AddSnapDriverToLUN (String lunWWN)
        throws Exception
    {    
        JNavi_Error rValue = null;
        String methodName = "AddSnapDriverToLUN";
        
        // The single LUN WWN parameter is named "lunWWN", matching RemoveSnapDriverFromLUN and
        // IsLUNRollingBack.
        Param param4489312 = new Param ("lunWWN",lunWWN);
        INaviActualParameter[] params = {param4489312};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNavi_Error RemoveSnapDriverFromLUN (String lunWWN)
        throws Exception
    {    
        JNavi_Error rValue = null;
        String methodName = "RemoveSnapDriverFromLUN";
        
        // Mirrors AddSnapDriverToLUN apart from the remote method name.
        Param param4489436 = new Param ("lunWWN",lunWWN);
        INaviActualParameter[] params = {param4489436};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    // 
    // Query to indicate if the LUN is in a roll back
    //
    public boolean IsLUNRollingBack (String lunWWN)
        throws Exception
    {    
        // Returns false when the remote call gives a null result, so false can mean either "not
        // rolling back" or "no answer".
        boolean rValue = false;
        String methodName = "IsLUNRollingBack";
        
        Param param =  new Param ("lunWWN",lunWWN);
        INaviActualParameter[] params = {param};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                // Converts the result straight to a boolean instead of building a Navi_Error
                // wrapper like the other action methods.
                rValue =  methodResult.getAsBool();
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }     
        return rValue;    
    }
    public JNavi_Error ToggleSnapCopyDriverRemoval (boolean removeDriver)
        throws Exception
    {    
        JNavi_Error rValue = null;
        String methodName = "ToggleSnapCopyDriverRemoval";
        
        // The boolean is sent as given; how the remote side treats true or false is not decided
        // here.
        Param param4488050 = new Param ("removeDriver",removeDriver);
        INaviActualParameter[] params = {param4488050};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNavi_Error Poll (boolean waitTillComplete)
        throws Exception
    {    
        JNavi_Error rValue = null;
        String methodName = "Poll";
        
        // The waitTillComplete flag is forwarded unchanged; any waiting happens on the remote side
        // of executeMethod.
        Param param4488227 = new Param ("waitTillComplete",waitTillComplete);
        INaviActualParameter[] params = {param4488227};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNavi_Error FullPoll (boolean waitTillComplete)
        throws Exception
    {    
        JNavi_Error rValue = null;
        String methodName = "FullPoll";
        
        // Built exactly like Poll; only the remote method name differs.
        Param param4488344 = new Param ("waitTillComplete",waitTillComplete);
        INaviActualParameter[] params = {param4488344};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNaviSnap_Session GetSessionByName (String sessionName)
        throws Exception
    {    
        JNaviSnap_Session rValue = null;
        String methodName = "GetSessionByName";
        
        Param param4489638 = new Param ("sessionName",sessionName);
        INaviActualParameter[] params = {param4489638};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                // Uses getAsObject directly, with no CopyObjectFromValue step, before wrapping the
                // result as a session.
                INaviObject methodObj = methodResult.getAsObject ();
                rValue = JNaviSnap_SessionFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNaviSnap_Session [] GetSessionsOnSourceLU (String sourceLUWWN)
        throws Exception
    {    
        JNaviSnap_Session [] rValue = null;
        String methodName = "GetSessionsOnSourceLU";
        
        Param param4489144 = new Param ("sourceLUWWN",sourceLUWWN);
        INaviActualParameter[] params = {param4489144};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                // The result must be an array value. Each element is converted in order, so a
                // two-element result gives a two-element session array, while an empty array gives
                // a zero-length array rather than null.
                INaviValue [] work = methodResult.getAsArray ();
                int iLength = work.length;
                rValue = new JNaviSnap_Session [iLength];
                for (int i = 0; i < iLength; i++){
                    INaviObject mObj = work[i].getAsObject();
                    // Every session wrapper is created with properties requested, as in
                    // GetSessionByName.
                    rValue[i] = JNaviSnap_SessionFactory.Create (mObj,true);    
                }
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    public JNavi_Error isLUAvailable (String LUWWN)
        throws Exception
    {    
        JNavi_Error rValue = null;
        String methodName = "isLUAvailable";
        
        // The parameter name is "LUWWN" here, unlike the "lunWWN" used by the driver methods; it
        // must match what the remote method expects.
        Param param4489828 = new Param ("LUWWN",LUWWN);
        INaviActualParameter[] params = {param4489828};
        ParamArrayList methodSigList = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod (methodName,params,methodSigList);
        if (methodResult != null){
            try {
                INaviObject methodObj = WrapperUtility.CopyObjectFromValue (methodResult, "Navi_Error");
                rValue = JNavi_ErrorFactory.Create (methodObj,true);    
            } catch (Exception e){
                JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
                throw e;            
            }
        }  
        return rValue;
    }
    
    //.............................................................................................
    //
    //        The following section has the association methods
    //
    //.............................................................................................
    public JNaviSnap_CachePool [] NaviSnap_FeatureHasSPACache (String [] filterList)
    {    
        // Returns null both when the association yields nothing and when it yields an empty array,
        // so callers never receive a zero-length array. For example, three associated objects give
        // an array of three wrappers.
        JNaviSnap_CachePool [] rValue = null;
        
        // associators takes the association name, the expected result class and the filter;
        // NaviValuesToNaviObjects then turns the returned values into objects.
        INaviObject [] work1 = CIMAPI.NaviValuesToNaviObjects (_naviObject. associators ("NaviSnap_FeatureHasSPACache","NaviSnap_CachePool",filterList ));
        if ((work1 != null && work1.length != 0)){
            int iLength =work1.length;
            rValue = new JNaviSnap_CachePool [iLength];
            for (int i = 0; i < iLength; i++){
                // The same filterList is passed to each wrapper, so every wrapper is built with
                // the filter used for the query.
                rValue[i] = JNaviSnap_CachePoolFactory.Create (work1[i], filterList);
            }
        }  
        return rValue;
    }
    public JNaviSnap_CachePool [] NaviSnap_FeatureHasSPBCache (String [] filterList)
    {    
        JNaviSnap_CachePool [] rValue = null;
        
        // Same query as the SPA variant, with the same result class but a different association
        // name.
        INaviObject [] work1 = CIMAPI.NaviValuesToNaviObjects (_naviObject. associators ("NaviSnap_FeatureHasSPBCache","NaviSnap_CachePool",filterList ));
        if ((work1 != null && work1.length != 0)){
            int iLength =work1.length;
            rValue = new JNaviSnap_CachePool [iLength];
            for (int i = 0; i < iLength; i++){
                rValue[i] = JNaviSnap_CachePoolFactory.Create (work1[i], filterList);
            }
        }  
        return rValue;
    }
    public JNaviSnap_CachePool [] NaviSnap_FeatureHasCachePool (String [] filterList)
    {    
        JNaviSnap_CachePool [] rValue = null;
        
        // Also returns NaviSnap_CachePool wrappers, through a third association name.
        INaviObject [] work1 = CIMAPI.NaviValuesToNaviObjects (_naviObject. associators ("NaviSnap_FeatureHasCachePool","NaviSnap_CachePool",filterList ));
        if ((work1 != null && work1.length != 0)){
            int iLength =work1.length;
            rValue = new JNaviSnap_CachePool [iLength];
            for (int i = 0; i < iLength; i++){
                rValue[i] = JNaviSnap_CachePoolFactory.Create (work1[i], filterList);
            }
        }  
        return rValue;
    }
    public JNaviSnap_SnapShot [] NaviSnap_FeatureHasSnapShot (String [] filterList)
    {    
        JNaviSnap_SnapShot [] rValue = null;
        
        // Snapshots are wrapped by JNaviSnap_SnapShotFactory, each with the caller's filter.
        INaviObject [] work1 = CIMAPI.NaviValuesToNaviObjects (_naviObject. associators ("NaviSnap_FeatureHasSnapShot","NaviSnap_SnapShot",filterList ));
        if ((work1 != null && work1.length != 0)){
            int iLength =work1.length;
            rValue = new JNaviSnap_SnapShot [iLength];
            for (int i = 0; i < iLength; i++){
                rValue[i] = JNaviSnap_SnapShotFactory.Create (work1[i], filterList);
            }
        }  
        return rValue;
    }
    public JNaviSnap_Session [] NaviSnap_FeatureHasSession (String [] filterList)
    {    
        JNaviSnap_Session [] rValue = null;
        
        // Sessions reached this way are wrapped with the filter, unlike the session methods above,
        // which request properties with true.
        INaviObject [] work1 = CIMAPI.NaviValuesToNaviObjects (_naviObject. associators ("NaviSnap_FeatureHasSession","NaviSnap_Session",filterList ));
        if ((work1 != null && work1.length != 0)){
            int iLength =work1.length;
            rValue = new JNaviSnap_Session [iLength];
            for (int i = 0; i < iLength; i++){
                rValue[i] = JNaviSnap_SessionFactory.Create (work1[i], filterList);
            }
        }  
        return rValue;
    }
    public JEV_LU [] NaviSnap_SnapFeatureHasAvailableLUs (String [] filterList)
    {    
        JEV_LU [] rValue = null;
        
        // Asks for objects of class EV_LU and wraps each with JEV_LUFactory, applying the same
        // null-for-empty rule.
        INaviObject [] work1 = CIMAPI.NaviValuesToNaviObjects (_naviObject. associators ("NaviSnap_SnapFeatureHasAvailableLUs","EV_LU",filterList ));
        if ((work1 != null && work1.length != 0)){
            int iLength =work1.length;
            rValue = new JEV_LU [iLength];
            for (int i = 0; i < iLength; i++){
                rValue[i] = JEV_LUFactory.Create (work1[i], filterList);
            }
        }  
        return rValue;
    }
}
