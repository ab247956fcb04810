/*
 * Wraps one managed session object, held in the inherited _naviObject field, so callers can read
 * its properties, invoke its server-side methods and follow its associations as typed Java values.
 * Property getters call testProperty first, then fetch the property by name and convert its value
 * to a String, boolean or long, logging and rethrowing any failure. Method calls pack their
 * arguments into Param arrays, run executeMethod, and turn a non-null result into a JNavi_Error
 * through WrapperUtility and JNavi_ErrorFactory. Association methods fetch related objects with
 * associators and hand each one to the matching factory, passing the caller's property set along.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so every getter asks the wrapped object for its property on each
 * call instead of caching it here.
 */
public class JNaviSnap_SessionAuto extends JEV_Object {

	/**
	 * All four constructors only forward to the matching JEV_Object constructor, so the refresh
	 * flag and the property-name list are handled there, not here.
	 */
	public JNaviSnap_SessionAuto(INaviObject pObject)
	{
		super(pObject);
	}

	public JNaviSnap_SessionAuto(INaviObject pObject, boolean pRefresh)
	{
		super(pObject, pRefresh);
	}

	public JNaviSnap_SessionAuto(INaviObject pObject, String[] pPropertyNames)
	{
		super(pObject, pPropertyNames);
	}

	public JNaviSnap_SessionAuto(INaviObject pObject, boolean pRefresh, String[] pPropertyNames)
	{
		super(pObject, pRefresh, pPropertyNames);
	}

    /**
     * testProperty runs before the try block, so anything it throws reaches the caller without the
     * error log below. The "unavailable" default is replaced on success and is never returned on
     * failure, because the catch rethrows.
     */
    public String SessionName()
        throws Exception
    {
        String retVal = "unavailable";
        testProperty("SessionName");
        try
        {
            INaviProperty prop = null;
            // If the lookup yields null, or the property holds no value, a NullPointerException is
            // raised inside the try and is logged and rethrown like any other failure.
            prop = _naviObject.getPropertyByName("SessionName");
            INaviValue val = prop.getValue();
            retVal = val.getAsString();
        }
        catch(Exception e)
        {
            // The log names the CIM class NaviSnap_Session and uses it as the category. Rethrowing
            // the same exception keeps its original type and stack for the caller.
            JNfxLog.ERROR("Exception detected obtaining property SessionName in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    /**
     * Follows the same lookup-and-convert steps as SessionName but converts with getAsBool. The
     * false default is not a failure signal, since errors always surface as exceptions.
     */
    public boolean IsPersistent()
        throws Exception
    {
        boolean retVal = false;
        testProperty("IsPersistent");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("IsPersistent");
            INaviValue val = prop.getValue();
            retVal = val.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsPersistent in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public boolean IsTransitioning()
        throws Exception
    {
        boolean retVal = false;
        testProperty("IsTransitioning");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("IsTransitioning");
            INaviValue val = prop.getValue();
            retVal = val.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    /**
     * Converts with getAsUInt and returns a long. As with the other numeric getters, the 0 default
     * is never seen on error, because the exception is rethrown.
     */
    public long NumberOfLUNRegions()
        throws Exception
    {
        long retVal = 0L;
        testProperty("NumberOfLUNRegions");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("NumberOfLUNRegions");
            INaviValue val = prop.getValue();
            retVal = val.getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNRegions in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public boolean IsRollBackInProgress()
        throws Exception
    {
        boolean retVal = false;
        testProperty("IsRollBackInProgress");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("IsRollBackInProgress");
            INaviValue val = prop.getValue();
            retVal = val.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRollBackInProgress in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public boolean IsIncremental()
        throws Exception
    {
        boolean retVal = false;
        testProperty("IsIncremental");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("IsIncremental");
            INaviValue val = prop.getValue();
            retVal = val.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsIncremental in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public boolean IsUserCreated()
        throws Exception
    {
        boolean retVal = false;
        testProperty("IsUserCreated");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("IsUserCreated");
            INaviValue val = prop.getValue();
            retVal = val.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsUserCreated in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public boolean IsConsistentlyStarted()
        throws Exception
    {
        boolean retVal = false;
        testProperty("IsConsistentlyStarted");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("IsConsistentlyStarted");
            INaviValue val = prop.getValue();
            retVal = val.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsConsistentlyStarted in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    /**
     * Returns the raw number stored in the property, with no unit conversion or date handling
     * here.
     */
    public long CreationTime()
        throws Exception
    {
        long retVal = 0L;
        testProperty("CreationTime");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("CreationTime");
            INaviValue val = prop.getValue();
            retVal = val.getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CreationTime in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public boolean IsProtected()
        throws Exception
    {
        boolean retVal = false;
        testProperty("IsProtected");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("IsProtected");
            INaviValue val = prop.getValue();
            retVal = val.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsProtected in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    /**
     * SessionState, iscCopyType and iscMarkState return raw codes from the server. This class
     * defines no meaning or named constants for them, so callers must interpret the numbers
     * themselves.
     */
    public long SessionState()
        throws Exception
    {
        long retVal = 0L;
        testProperty("SessionState");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("SessionState");
            INaviValue val = prop.getValue();
            retVal = val.getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SessionState in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public long iscCopyType()
        throws Exception
    {
        long retVal = 0L;
        testProperty("iscCopyType");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("iscCopyType");
            INaviValue val = prop.getValue();
            retVal = val.getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property iscCopyType in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    public long iscMarkState()
        throws Exception
    {
        long retVal = 0L;
        testProperty("iscMarkState");
        try
        {
            INaviProperty prop = null;
            prop = _naviObject.getPropertyByName("iscMarkState");
            INaviValue val = prop.getValue();
            retVal = val.getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property iscMarkState in class NaviSnap_Session", "NaviSnap_Session");
            throw e;
        }
        return retVal;
    }

    /**
     * Invokes the server-side Stop method with an empty argument array. A null return value gives
     * a null result; otherwise the value is copied out as a Navi_Error object and wrapped with
     * refresh set to true.
     */
    public JNavi_Error Stop()
        throws Exception
    {
        JNavi_Error retVal = null;
        INaviActualParameter actualParams[] = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        // executeMethod sits outside the try, so its exceptions reach the caller without being
        // logged here.
        INaviValue val = _naviObject.executeMethod("Stop", actualParams, outParams);
        if(val != null)
            try
            {
                // Only the conversion of the returned value is guarded; a failure here is logged
                // under the method name and rethrown.
                INaviObject obj = WrapperUtility.CopyObjectFromValue(val, "Navi_Error");
                retVal = JNavi_ErrorFactory.Create(obj, true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Stop" + "obtaining return result", "Stop");
                throw e;
            }
        return retVal;
    }

    /**
     * Sends the delay as a single String argument named flushDelay. The text is passed through
     * unchecked, so its format must be whatever the server method accepts.
     */
    public JNavi_Error StartRollBack(String flushDelay)
        throws Exception
    {
        JNavi_Error retVal = null;
        Param inParam0 = new Param("flushDelay", flushDelay);
        INaviActualParameter actualParams[] = {
            inParam0
        };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("StartRollBack", actualParams, outParams);
        if(val != null)
            try
            {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(val, "Navi_Error");
                retVal = JNavi_ErrorFactory.Create(obj, true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method StartRollBack" + "obtaining return result", "StartRollBack");
                throw e;
            }
        return retVal;
    }

    /**
     * Makes the same call as StartRollBack except for the server method name; both send flushDelay
     * as a String.
     */
    public JNavi_Error SetRollBackFlushDelayAsString(String flushDelay)
        throws Exception
    {
        JNavi_Error retVal = null;
        Param inParam0 = new Param("flushDelay", flushDelay);
        INaviActualParameter actualParams[] = {
            inParam0
        };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("SetRollBackFlushDelayAsString", actualParams, outParams);
        if(val != null)
            try
            {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(val, "Navi_Error");
                retVal = JNavi_ErrorFactory.Create(obj, true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetRollBackFlushDelayAsString" + "obtaining return result", "SetRollBackFlushDelayAsString");
                throw e;
            }
        return retVal;
    }

    /**
     * Uses the same parameter name as the String variant but hands the long itself to Param
     * instead of text.
     */
    public JNavi_Error SetRollBackFlushDelay(long flushDelay)
        throws Exception
    {
        JNavi_Error retVal = null;
        Param inParam0 = new Param("flushDelay", flushDelay);
        INaviActualParameter actualParams[] = {
            inParam0
        };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("SetRollBackFlushDelay", actualParams, outParams);
        if(val != null)
            try
            {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(val, "Navi_Error");
                retVal = JNavi_ErrorFactory.Create(obj, true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetRollBackFlushDelay" + "obtaining return result", "SetRollBackFlushDelay");
                throw e;
            }
        return retVal;
    }

    /**
     * Follows the NaviSnap_FeatureHasSession association to NaviSnap_SnapViewFeature objects.
     * propertySet is passed to associators and then again to the factory for each result.
     */
    public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSession(String propertySet[])
    {
        JNaviSnap_SnapViewFeature[] retVal = (JNaviSnap_SnapViewFeature[])null;
        INaviObject objArray[] = null;
        INaviValue[] refs = _naviObject.associators("NaviSnap_FeatureHasSession", "NaviSnap_SnapViewFeature", propertySet);
        // The converted array may be null or empty, and both cases leave retVal null, so callers
        // get null rather than an empty array when nothing is associated.
        objArray = CIMAPI.NaviValuesToNaviObjects(refs);
        if(objArray != null && objArray.length != 0)
        {
            int numAssocs = objArray.length;
            retVal = new JNaviSnap_SnapViewFeature[numAssocs];
            // Each element is built by the factory, so the result keeps the order and count of
            // objArray. For example, three associated objects give a three-element array in the
            // same order.
            for(int i = 0; i < numAssocs; i++)
                retVal[i] = JNaviSnap_SnapViewFeatureFactory.Create(objArray[i], propertySet);

        }
        return retVal;
    }

    /**
     * Uses the same pattern as NaviSnap_FeatureHasSession, following
     * NaviSnap_SessionHasSourceLURegion to NaviSnap_SourceLURegion objects.
     */
    public JNaviSnap_SourceLURegion[] NaviSnap_SessionHasSourceLURegion(String propertySet[])
    {
        JNaviSnap_SourceLURegion[] retVal = (JNaviSnap_SourceLURegion[])null;
        INaviObject objArray[] = null;
        INaviValue[] refs = _naviObject.associators("NaviSnap_SessionHasSourceLURegion", "NaviSnap_SourceLURegion", propertySet);
        objArray = CIMAPI.NaviValuesToNaviObjects(refs);
        if(objArray != null && objArray.length != 0)
        {
            int numAssocs = objArray.length;
            retVal = new JNaviSnap_SourceLURegion[numAssocs];
            for(int i = 0; i < numAssocs; i++)
                retVal[i] = JNaviSnap_SourceLURegionFactory.Create(objArray[i], propertySet);

        }
        return retVal;
    }

    /**
     * Uses the same pattern, following NaviSnap_SessionHasPerformance to
     * NaviSnap_SessionPerformance objects.
     */
    public JNaviSnap_SessionPerformance[] NaviSnap_SessionHasPerformance(String propertySet[])
    {
        JNaviSnap_SessionPerformance[] retVal = (JNaviSnap_SessionPerformance[])null;
        INaviObject objArray[] = null;
        INaviValue[] refs = _naviObject.associators("NaviSnap_SessionHasPerformance", "NaviSnap_SessionPerformance", propertySet);
        objArray = CIMAPI.NaviValuesToNaviObjects(refs);
        if(objArray != null && objArray.length != 0)
        {
            int numAssocs = objArray.length;
            retVal = new JNaviSnap_SessionPerformance[numAssocs];
            for(int i = 0; i < numAssocs; i++)
                retVal[i] = JNaviSnap_SessionPerformanceFactory.Create(objArray[i], propertySet);

        }
        return retVal;
    }

    /**
     * Uses the same pattern, following NaviSnap_SessionHasAllocatedCache to
     * NaviSnap_AllocatedCache objects.
     */
    public JNaviSnap_AllocatedCache[] NaviSnap_SessionHasAllocatedCache(String propertySet[])
    {
        JNaviSnap_AllocatedCache[] retVal = (JNaviSnap_AllocatedCache[])null;
        INaviObject objArray[] = null;
        INaviValue[] refs = _naviObject.associators("NaviSnap_SessionHasAllocatedCache", "NaviSnap_AllocatedCache", propertySet);
        objArray = CIMAPI.NaviValuesToNaviObjects(refs);
        if(objArray != null && objArray.length != 0)
        {
            int numAssocs = objArray.length;
            retVal = new JNaviSnap_AllocatedCache[numAssocs];
            for(int i = 0; i < numAssocs; i++)
                retVal[i] = JNaviSnap_AllocatedCacheFactory.Create(objArray[i], propertySet);

        }
        return retVal;
    }

    /**
     * Here the target class name is EV_LU and each result is wrapped as a JEV_LU. Null is again
     * returned when nothing is associated.
     */
    public JEV_LU[] NaviSnap_SessionHasSourceLU(String propertySet[])
    {
        JEV_LU[] retVal = (JEV_LU[])null;
        INaviObject objArray[] = null;
        INaviValue[] refs = _naviObject.associators("NaviSnap_SessionHasSourceLU", "EV_LU", propertySet);
        objArray = CIMAPI.NaviValuesToNaviObjects(refs);
        if(objArray != null && objArray.length != 0)
        {
            int numAssocs = objArray.length;
            retVal = new JEV_LU[numAssocs];
            for(int i = 0; i < numAssocs; i++)
                retVal[i] = JEV_LUFactory.Create(objArray[i], propertySet);

        }
        return retVal;
    }
}
