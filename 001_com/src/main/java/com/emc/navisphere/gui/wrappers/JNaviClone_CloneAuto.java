/*
 * Exposes one wrapped management object's properties, operations and associations as typed Java
 * calls on the INaviObject held in _naviObject, which comes from JEV_BASE. Each property getter
 * runs testProperty, fetches the property by name and converts its value to String, long, boolean
 * or String[]; lookup or conversion failures are logged through JNfxLog and rethrown. Each
 * operation call packs named Param arguments for executeMethod and wraps any non-null reply as a
 * JNavi_Error. Each association call fetches related objects by association and result class and
 * wraps each one through the matching factory. The class declares no fields, so any state lives in
 * the base class.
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
 * Each constructor hands its arguments unchanged to the matching JEV_BASE constructor, so what
 * bDefChecked and properties control is decided there.
 */
public class JNaviClone_CloneAuto extends JEV_BASE
{

    public JNaviClone_CloneAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviClone_CloneAuto(INaviObject naviObject, boolean bDefChecked)
    {
        super(naviObject, bDefChecked);
    }

    public JNaviClone_CloneAuto(INaviObject naviObject, String properties[])
    {
        super(naviObject, properties);
    }

    public JNaviClone_CloneAuto(INaviObject naviObject, boolean bDefChecked, String properties[])
    {
        super(naviObject, bDefChecked, properties);
    }

/**
 * testProperty runs before the try, so anything it throws reaches the caller without a JNfxLog
 * entry; only failures in the lookup or the conversion are logged. The "unavailable" default is
 * overwritten on success, and on failure the exception is rethrown, so callers get either the
 * property text or an exception. Every getter below follows this pattern, differing only in
 * property name and conversion.
 */
public String CloneID() throws Exception
{
    String result = "unavailable";
    testProperty("CloneID");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("CloneID");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsString();
        }
    catch(Exception exception1)
        {
            // The message and category name NaviClone_Clone rather than this class, in this and
            // every other getter here, which matters when searching logs.
            JNfxLog.ERROR("Exception detected obtaining property CloneID in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public String CloneViewID() throws Exception
{
    String result = "unavailable";
    testProperty("CloneViewID");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("CloneViewID");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsString();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property CloneViewID in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

/**
 * The value is read with getAsInt and held in the long return; the 0L default cannot escape,
 * because a failure rethrows instead of returning.
 */
public long ArraySetCount() throws Exception
{
    long result = 0L;
    testProperty("ArraySetCount");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("ArraySetCount");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property ArraySetCount in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public long CloneState() throws Exception
{
    long result = 0L;
    testProperty("CloneState");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("CloneState");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property CloneState in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public long MediaFailure() throws Exception
{
    long result = 0L;
    testProperty("MediaFailure");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("MediaFailure");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property MediaFailure in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

/**
 * Read with getAsBool; the false default is only a placeholder, since a failure rethrows rather
 * than returning it.
 */
public boolean AvailableForIO() throws Exception
{
    boolean result = false;
    testProperty("AvailableForIO");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("AvailableForIO");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsBool();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property AvailableForIO in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public boolean IsDirty() throws Exception
{
    boolean result = false;
    testProperty("IsDirty");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("IsDirty");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsBool();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsDirty in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public long PercentSynced() throws Exception
{
    long result = 0L;
    testProperty("PercentSynced");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("PercentSynced");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property PercentSynced in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public long RecoveryPolicy() throws Exception
{
    long result = 0L;
    testProperty("RecoveryPolicy");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("RecoveryPolicy");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property RecoveryPolicy in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public long SyncDelayType() throws Exception
{
    long result = 0L;
    testProperty("SyncDelayType");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("SyncDelayType");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property SyncDelayType in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

/**
 * This is the only numeric getter here that converts with getAsUInt instead of getAsInt, so a
 * change to the conversion must keep that distinction.
 */
public long SyncDelay() throws Exception
{
    long result = 0L;
    testProperty("SyncDelay");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("SyncDelay");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsUInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property SyncDelay in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public long FrozenDuringReverseSync() throws Exception
{
    long result = 0L;
    testProperty("FrozenDuringReverseSync");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("FrozenDuringReverseSync");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property FrozenDuringReverseSync in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

/**
 * Converts the array property element by element in order; for example, an array of three values
 * yields a String[3] with the same order, and an empty array yields a zero-length array rather
 * than null. If any element fails to convert, the partly filled array is discarded and the
 * exception is logged and rethrown.
 */
public String[] CloneLUs() throws Exception
{
    String result[] = null;
    testProperty("CloneLUs");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("CloneLUs");
            INaviValue navivalue = naviproperty.getValue();
            INaviValue values[] = navivalue.getAsArray();
            int length = values.length;
            result = new String[length];
            for(int i = 0; i < length; )
                {
                    result[i] = values[i].getAsString();
                    i++;
                }

        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property CloneLUs in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public long ImageCondition() throws Exception
{
    long result = 0L;
    testProperty("ImageCondition");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("ImageCondition");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsInt();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property ImageCondition in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public boolean IsFractured() throws Exception
{
    boolean result = false;
    testProperty("IsFractured");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("IsFractured");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsBool();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFractured in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

public boolean canFracture() throws Exception
{
    boolean result = false;
    testProperty("canFracture");
    try
        {
            INaviProperty naviproperty = _naviObject.getPropertyByName("canFracture");
            INaviValue navivalue = naviproperty.getValue();
            result = navivalue.getAsBool();
        }
    catch(Exception exception1)
        {
            JNfxLog.ERROR("Exception detected obtaining property canFracture in class NaviClone_Clone", "NaviClone_Clone");
            throw exception1;
        }
    return result;
}

/**
 * Invokes the RemoveClone operation with an empty argument array and a fresh ParamArrayList. A
 * null reply gives a null result. Otherwise the reply is copied into a Navi_Error object and
 * wrapped by JNavi_ErrorFactory. Exceptions from executeMethod itself occur outside the try and
 * reach the caller unlogged; only failures while wrapping the reply are logged.
 */
public JNavi_Error RemoveClone() throws Exception
{
    JNavi_Error jnavi_error = null;
    INaviActualParameter anaviactualparameter[] = new INaviActualParameter[0];
    ParamArrayList paramarraylist = new ParamArrayList();
    INaviValue navivalue = _naviObject.executeMethod("RemoveClone", anaviactualparameter, paramarraylist);
    if(navivalue != null)
        try
            {
                INaviObject naviobject = WrapperUtility.CopyObjectFromValue(navivalue, "Navi_Error");
                jnavi_error = JNavi_ErrorFactory.Create(naviobject, true);
            }
        catch(Exception exception1)
            {
                JNfxLog.ERROR("Exception generated in method RemoveClone" + "obtaining return result", "RemoveClone");
                throw exception1;
            }
    return jnavi_error;
}

/**
 * Same flow as RemoveClone, invoking the FractureClone operation with no arguments.
 */
public JNavi_Error FractureClone() throws Exception
{
    JNavi_Error jnavi_error = null;
    INaviActualParameter anaviactualparameter[] = new INaviActualParameter[0];
    ParamArrayList paramarraylist = new ParamArrayList();
    INaviValue navivalue = _naviObject.executeMethod("FractureClone", anaviactualparameter, paramarraylist);
    if(navivalue != null)
        try
            {
                INaviObject naviobject = WrapperUtility.CopyObjectFromValue(navivalue, "Navi_Error");
                jnavi_error = JNavi_ErrorFactory.Create(naviobject, true);
            }
        catch(Exception exception1)
            {
                JNfxLog.ERROR("Exception generated in method FractureClone" + "obtaining return result", "FractureClone");
                throw exception1;
            }
    return jnavi_error;
}

/**
 * Same flow as RemoveClone, invoking the SynchronizeClone operation with no arguments.
 */
public JNavi_Error SynchronizeClone() throws Exception
{
    JNavi_Error jnavi_error = null;
    INaviActualParameter anaviactualparameter[] = new INaviActualParameter[0];
    ParamArrayList paramarraylist = new ParamArrayList();
    INaviValue navivalue = _naviObject.executeMethod("SynchronizeClone", anaviactualparameter, paramarraylist);
    if(navivalue != null)
        try
            {
                INaviObject naviobject = WrapperUtility.CopyObjectFromValue(navivalue, "Navi_Error");
                jnavi_error = JNavi_ErrorFactory.Create(naviobject, true);
            }
        catch(Exception exception1)
            {
                JNfxLog.ERROR("Exception generated in method SynchronizeClone" + "obtaining return result", "SynchronizeClone");
                throw exception1;
            }
    return jnavi_error;
}

/**
 * Same flow as RemoveClone, invoking the ResetFractureLog operation with no arguments.
 */
public JNavi_Error ResetFractureLog() throws Exception
{
    JNavi_Error jnavi_error = null;
    INaviActualParameter anaviactualparameter[] = new INaviActualParameter[0];
    ParamArrayList paramarraylist = new ParamArrayList();
    INaviValue navivalue = _naviObject.executeMethod("ResetFractureLog", anaviactualparameter, paramarraylist);
    if(navivalue != null)
        try
            {
                INaviObject naviobject = WrapperUtility.CopyObjectFromValue(navivalue, "Navi_Error");
                jnavi_error = JNavi_ErrorFactory.Create(naviobject, true);
            }
        catch(Exception exception1)
            {
                JNfxLog.ERROR("Exception generated in method ResetFractureLog" + "obtaining return result", "ResetFractureLog");
                throw exception1;
            }
    return jnavi_error;
}

/**
 * Sends a single argument named frozen that carries the caller's value unchanged; the reply is
 * handled as in RemoveClone.
 */
public JNavi_Error ReverseSynchronizeClone(long frozen) throws Exception
{
    JNavi_Error jnavi_error = null;
    Param param = new Param("frozen", frozen);
    INaviActualParameter anaviactualparameter[] = new INaviActualParameter[1];
    anaviactualparameter[0] = param;
    ParamArrayList paramarraylist = new ParamArrayList();
    INaviValue navivalue = _naviObject.executeMethod("ReverseSynchronizeClone", anaviactualparameter, paramarraylist);
    if(navivalue != null)
        try
            {
                INaviObject naviobject = WrapperUtility.CopyObjectFromValue(navivalue, "Navi_Error");
                jnavi_error = JNavi_ErrorFactory.Create(naviobject, true);
            }
        catch(Exception exception1)
            {
                JNfxLog.ERROR("Exception generated in method ReverseSynchronizeClone" + "obtaining return result", "ReverseSynchronizeClone");
                throw exception1;
            }
    return jnavi_error;
}

/**
 * Each value travels as a Param named after its argument, and the array keeps argument order:
 * recoveryPolicy, syncDelayType, syncDelay, frozen. The reply is handled as in RemoveClone, with
 * the same split between logged wrapping failures and unlogged executeMethod failures.
 */
public JNavi_Error SetProperties(long recoveryPolicy, long syncDelayType, long syncDelay, long frozen) throws Exception
{
    JNavi_Error jnavi_error = null;
    Param param = new Param("recoveryPolicy", recoveryPolicy);
    Param param1 = new Param("syncDelayType", syncDelayType);
    Param param2 = new Param("syncDelay", syncDelay);
    Param param3 = new Param("frozen", frozen);
    INaviActualParameter anaviactualparameter[] = new INaviActualParameter[4];
    anaviactualparameter[0] = param;
    anaviactualparameter[1] = param1;
    anaviactualparameter[2] = param2;
    anaviactualparameter[3] = param3;
    ParamArrayList paramarraylist = new ParamArrayList();
    INaviValue navivalue = _naviObject.executeMethod("SetProperties", anaviactualparameter, paramarraylist);
    if(navivalue != null)
        try
            {
                INaviObject naviobject = WrapperUtility.CopyObjectFromValue(navivalue, "Navi_Error");
                jnavi_error = JNavi_ErrorFactory.Create(naviobject, true);
            }
        catch(Exception exception1)
            {
                JNfxLog.ERROR("Exception generated in method SetProperties" + "obtaining return result", "SetProperties");
                throw exception1;
            }
    return jnavi_error;
}

/**
 * Asks _naviObject for objects reached through the NaviClone_ViewHasClones association whose class
 * is NaviClone_CloneView, and passes properties both to that query and to each wrapper it creates.
 * The result array follows the order returned; for example, two linked objects give a two-element
 * array.
 */
public JNaviClone_CloneView[] NaviClone_ViewHasClones(String properties[])
{
    JNaviClone_CloneView ajnaviclone_cloneview[] = null;
    INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviClone_ViewHasClones", "NaviClone_CloneView", properties));
    // This guard covers both a null and an empty conversion result, so the method returns null
    // rather than an empty array when nothing is linked.
    if(objects != null && objects.length != 0)
        {
            int length = objects.length;
            ajnaviclone_cloneview = new JNaviClone_CloneView[length];
            for(int i = 0; i < length; i++)
                {
                    ajnaviclone_cloneview[i] = JNaviClone_CloneViewFactory.Create(objects[i], properties);
                }

        }
    return ajnaviclone_cloneview;
}

/**
 * Same flow as NaviClone_ViewHasClones, following NaviClone_CloneHasLUs to EV_LU objects and
 * wrapping each through JEV_LUFactory; it also returns null when nothing is linked.
 */
public JEV_LU[] NaviClone_CloneHasLUs(String properties[])
{
    JEV_LU ajev_lu[] = null;
    INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviClone_CloneHasLUs", "EV_LU", properties));
    if(objects != null && objects.length != 0)
        {
            int length = objects.length;
            ajev_lu = new JEV_LU[length];
            for(int i = 0; i < length; i++)
                {
                    ajev_lu[i] = JEV_LUFactory.Create(objects[i], properties);
                }

        }
    return ajev_lu;
}

}
