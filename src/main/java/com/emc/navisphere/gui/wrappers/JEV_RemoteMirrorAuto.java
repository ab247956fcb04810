/*
 * Wraps one INaviObject, held in the inherited _naviObject, and exposes it as typed Java calls of
 * three kinds: property readers, remote method invocations and association lookups. Each property
 * reader calls testProperty with the property name, then reads that property and converts it with
 * getAsString, getAsUInt, getAsUInt64, getAsBool or getAsArray. Each method builds named Param
 * arguments, calls executeMethod and, only when the returned value is non-null, turns it into a
 * string, boolean or wrapper object. Failures inside these conversion blocks are logged through
 * JNfxLog.ERROR and then rethrown unchanged to the caller.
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
 * Holds no fields of its own, so every call reads or acts on the object passed to the constructor
 * through the inherited _naviObject. Nothing is cached between calls, so each accessor or method
 * call goes back to that object again. Properties can only be changed through the Set* methods
 * further down, and each of those returns a result object.
 */
public class JEV_RemoteMirrorAuto extends JEV_Object
{            
      
    /**
     * Helper constructor for JEV_RemoteMirror
     */
    public JEV_RemoteMirrorAuto ( INaviObject naviObject )
    {
        // Passes the wrapped object straight to JEV_Object and does nothing else, so any check or
        // copying of the object happens only in the superclass.
        super(naviObject);
    }

    /**
     * Helper constructor for JEV_RemoteMirror
     */
    public JEV_RemoteMirrorAuto ( INaviObject naviObject, boolean bCopy )
    {
        // Forwards bCopy unchanged to JEV_Object, so what the flag does is decided entirely by the
        // superclass constructor.
        super(naviObject, bCopy);
    }

    /**
     * Helper constructor for JEV_RemoteMirror filtered per user request
     */
    public JEV_RemoteMirrorAuto ( INaviObject naviObject, String[] props)
    {
        // Forwards the props array unchanged to the superclass, so which property names are
        // accepted is decided there.
        super(naviObject, props);
    }

    /**
     * Helper constructor for JEV_RemoteMirror filtered per user request
     */
    public JEV_RemoteMirrorAuto ( INaviObject naviObject, boolean bCopy, String[] props)
    {
        // Combines the bCopy and props forms, passing both arguments to the superclass in the same
        // order as they are received.
        super(naviObject, bCopy, props);
    }
          
    //Class Property Accessors    
    //Property Setters are not available for this class.
    
    /**
     * Retrieves property WWN from class EV_RemoteMirror
     */
    public String WWN() throws Exception
    {
        // The "unavailable" default is replaced by the value read inside the try block. If that
        // read throws, the exception leaves the method, so on a normal return the caller always
        // gets the value that was read.
        String WWN_Return = "unavailable";
        // testProperty is called outside the try block, so anything it throws reaches the caller
        // without the JNfxLog.ERROR entry written below.
        testProperty("WWN");
        try
        {
            // Looks up the property by its exact string name, so this literal must match the
            // property name on the wrapped object. Renaming the Java method does not change it.
            WWN_Return = _naviObject.getPropertyByName("WWN").getValue().getAsString();
        }
        catch (Exception ex)
        {
            // Property readers log with the class name "EV_RemoteMirror" as the second argument,
            // while the method wrappers further down pass their own method name.
            JNfxLog.ERROR("Exception detected obtaining property WWN in class EV_RemoteMirror", "EV_RemoteMirror");
            // Rethrows the same exception object, so callers see the original type and stack trace
            // and the log entry is only a side record.
            throw ex;
        }
        return WWN_Return;
    }        
    /**
     * Retrieves property Name from class EV_RemoteMirror
     */
    public String Name() throws Exception
    {
        String Name_Return = "unavailable";
        testProperty("Name");
        try
        {
            Name_Return = _naviObject.getPropertyByName("Name").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property Name in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return Name_Return;
    }        
    /**
     * Retrieves property Size from class EV_RemoteMirror
     */
    public long Size() throws Exception
    {
        // Size is the only numeric property read with getAsUInt64. The other numeric readers use
        // getAsUInt, even though they also return long.
        long Size_Return = 0L;
        testProperty("Size");
        try
        {
            // The property name "Size" is passed as a literal string. Changing it here changes
            // which property is read, whatever the Java method is called.
            Size_Return = _naviObject.getPropertyByName("Size").getValue().getAsUInt64();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property Size in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return Size_Return;
    }        
    /**
     * Retrieves property Description from class EV_RemoteMirror
     */
    public String Description() throws Exception
    {
        String Description_Return = "unavailable";
        testProperty("Description");
        try
        {
            Description_Return = _naviObject.getPropertyByName("Description").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property Description in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return Description_Return;
    }        
    /**
     * Retrieves property StateAsString from class EV_RemoteMirror
     */
    public String StateAsString() throws Exception
    {
        String StateAsString_Return = "unavailable";
        testProperty("StateAsString");
        try
        {
            StateAsString_Return = _naviObject.getPropertyByName("StateAsString").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property StateAsString in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return StateAsString_Return;
    }        
    /**
     * Retrieves property WritePolicy from class EV_RemoteMirror
     */
    public long WritePolicy() throws Exception
    {
        // WritePolicy is returned as a plain long read with getAsUInt. This class gives no meaning
        // to the numbers, so callers have to interpret them themselves.
        long WritePolicy_Return = 0L;
        testProperty("WritePolicy");
        try
        {
            // The same conversion is used for SynchronizationDelay, MinimumImagesRequired,
            // SynchronizationPriority and NumberOfImagesInMirror.
            WritePolicy_Return = _naviObject.getPropertyByName("WritePolicy").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property WritePolicy in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return WritePolicy_Return;
    }        
    /**
     * Retrieves property IsActivationPolicyManual from class EV_RemoteMirror
     */
    public boolean IsActivationPolicyManual() throws Exception
    {
        // Boolean readers start from false, but as with the other readers a failed read throws
        // rather than returning this default.
        boolean IsActivationPolicyManual_Return = false;
        testProperty("IsActivationPolicyManual");
        try
        {
            // getAsBool is applied directly to the property value, so a value of another type
            // fails inside the try block and is logged before it is rethrown.
            IsActivationPolicyManual_Return = _naviObject.getPropertyByName("IsActivationPolicyManual").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsActivationPolicyManual in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return IsActivationPolicyManual_Return;
    }        
    /**
     * Retrieves property SynchronizationDelay from class EV_RemoteMirror
     */
    public long SynchronizationDelay() throws Exception
    {
        long SynchronizationDelay_Return = 0L;
        testProperty("SynchronizationDelay");
        try
        {
            SynchronizationDelay_Return = _naviObject.getPropertyByName("SynchronizationDelay").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SynchronizationDelay in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return SynchronizationDelay_Return;
    }        
    /**
     * Retrieves property MinimumImagesRequired from class EV_RemoteMirror
     */
    public long MinimumImagesRequired() throws Exception
    {
        long MinimumImagesRequired_Return = 0L;
        testProperty("MinimumImagesRequired");
        try
        {
            MinimumImagesRequired_Return = _naviObject.getPropertyByName("MinimumImagesRequired").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property MinimumImagesRequired in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return MinimumImagesRequired_Return;
    }        
    /**
     * Retrieves property SynchronizationPriority from class EV_RemoteMirror
     */
    public long SynchronizationPriority() throws Exception
    {
        long SynchronizationPriority_Return = 0L;
        testProperty("SynchronizationPriority");
        try
        {
            SynchronizationPriority_Return = _naviObject.getPropertyByName("SynchronizationPriority").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SynchronizationPriority in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return SynchronizationPriority_Return;
    }        
    /**
     * Retrieves property IsUsingWriteIntentLog from class EV_RemoteMirror
     */
    public boolean IsUsingWriteIntentLog() throws Exception
    {
        boolean IsUsingWriteIntentLog_Return = false;
        testProperty("IsUsingWriteIntentLog");
        try
        {
            IsUsingWriteIntentLog_Return = _naviObject.getPropertyByName("IsUsingWriteIntentLog").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsUsingWriteIntentLog in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return IsUsingWriteIntentLog_Return;
    }        
    /**
     * Retrieves property NumberOfImagesInMirror from class EV_RemoteMirror
     */
    public long NumberOfImagesInMirror() throws Exception
    {
        long NumberOfImagesInMirror_Return = 0L;
        testProperty("NumberOfImagesInMirror");
        try
        {
            NumberOfImagesInMirror_Return = _naviObject.getPropertyByName("NumberOfImagesInMirror").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfImagesInMirror in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return NumberOfImagesInMirror_Return;
    }        
    /**
     * Retrieves property MasterImageWWN from class EV_RemoteMirror
     */
    public String MasterImageWWN() throws Exception
    {
        // MasterImageWWN is a string property read without a remote call. The GetMasterImage
        // method further down instead returns a full image wrapper through executeMethod.
        String MasterImageWWN_Return = "unavailable";
        testProperty("MasterImageWWN");
        try
        {
            MasterImageWWN_Return = _naviObject.getPropertyByName("MasterImageWWN").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property MasterImageWWN in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return MasterImageWWN_Return;
    }        
    /**
     * Retrieves property CanActivate from class EV_RemoteMirror
     */
    public boolean CanActivate() throws Exception
    {
        boolean CanActivate_Return = false;
        testProperty("CanActivate");
        try
        {
            // CanActivate, CanDeactivate, CanDestroy and CanAddRemoteImage are plain boolean
            // reads. Nothing in this class checks them before Activate, Deactivate, Destroy or
            // AddRemoteImage run.
            CanActivate_Return = _naviObject.getPropertyByName("CanActivate").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property CanActivate in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return CanActivate_Return;
    }        
    /**
     * Retrieves property CanDeactivate from class EV_RemoteMirror
     */
    public boolean CanDeactivate() throws Exception
    {
        boolean CanDeactivate_Return = false;
        testProperty("CanDeactivate");
        try
        {
            CanDeactivate_Return = _naviObject.getPropertyByName("CanDeactivate").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property CanDeactivate in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return CanDeactivate_Return;
    }        
    /**
     * Retrieves property CanDestroy from class EV_RemoteMirror
     */
    public boolean CanDestroy() throws Exception
    {
        boolean CanDestroy_Return = false;
        testProperty("CanDestroy");
        try
        {
            CanDestroy_Return = _naviObject.getPropertyByName("CanDestroy").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property CanDestroy in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return CanDestroy_Return;
    }        
    /**
     * Retrieves property CanAddRemoteImage from class EV_RemoteMirror
     */
    public boolean CanAddRemoteImage() throws Exception
    {
        boolean CanAddRemoteImage_Return = false;
        testProperty("CanAddRemoteImage");
        try
        {
            CanAddRemoteImage_Return = _naviObject.getPropertyByName("CanAddRemoteImage").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property CanAddRemoteImage in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return CanAddRemoteImage_Return;
    }        
    /**
     * Retrieves property Status from class EV_RemoteMirror
     */
    public String[] Status() throws Exception
    {
        // Unlike the scalar readers, this reader starts from null. On a normal return the array
        // has been rebuilt from the property value.
        String[] Status_Return = null;
        testProperty("Status");
        try
        {
            // The property value is expected to be an array. If it is not, getAsArray fails inside
            // the try block and is logged as a Status failure.
            INaviValue[] Status_Values = _naviObject.getPropertyByName("Status").getValue().getAsArray();
            // The result has exactly as many entries as the property value. For example, two
            // status values give a two-element String array, and an empty value gives a
            // zero-length array rather than null.
            Status_Return = new String[Status_Values.length];
            for (int i=0; i< Status_Values.length; i++)
            {
                // Each element is converted on its own, so one element that cannot be read as a
                // string makes the whole call throw. No partial array is returned.
                Status_Return[i] = Status_Values[i].getAsString();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property Status in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return Status_Return;
    }        
    /**
     * Retrieves property IsFaulted from class EV_RemoteMirror
     */
    public boolean IsFaulted() throws Exception
    {
        boolean IsFaulted_Return = false;
        testProperty("IsFaulted");
        try
        {
            IsFaulted_Return = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return IsFaulted_Return;
    }        
    /**
     * Retrieves property IsTransitioning from class EV_RemoteMirror
     */
    public boolean IsTransitioning() throws Exception
    {
        boolean IsTransitioning_Return = false;
        testProperty("IsTransitioning");
        try
        {
            IsTransitioning_Return = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_RemoteMirror", "EV_RemoteMirror");
            throw ex;
        }
        return IsTransitioning_Return;
    }        

    //Class Method Interface
    /**
     * Invokes the Activate method on the wrapped object.
     */
    public JEV_ERROR Activate() throws Exception
    {
        // Stays null when executeMethod returns null, so callers must handle a null result as well
        // as a result object.
        JEV_ERROR Activate_Return = null;
        // Activate takes no arguments, so an empty parameter array is sent together with a fresh
        // output list.
        INaviActualParameter actualParam [] = { };
        ParamArrayList outParam = new ParamArrayList();
        // executeMethod is called outside the try block, so its own exceptions reach the caller
        // without the method-specific log line.
        INaviValue retVal = _naviObject.executeMethod("Activate", actualParam, outParam);
        // The return value is converted only when it is non-null. A null return skips the
        // conversion and the method returns null.
        if (retVal != null)
        {
            try
            {
                // The raw return value goes through WrapperUtility.CopyObjectFromValue with the
                // class name "EV_ERROR", and the result is passed to JEV_ERRORFactory.Create with
                // true as its second argument.
                Activate_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method Activate obtaining return result", "Activate");
                throw ex;
            }
        }
        return Activate_Return;
    }    
    /**
     * Invokes the Deactivate method on the wrapped object.
     */
    public JEV_ERROR Deactivate() throws Exception
    {
        JEV_ERROR Deactivate_Return = null;
        INaviActualParameter actualParam [] = { };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("Deactivate", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // Follows the same path as Activate: an empty argument list, and a JEV_ERROR
                // result only when the remote call returns a value.
                Deactivate_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method Deactivate obtaining return result", "Deactivate");
                throw ex;
            }
        }
        return Deactivate_Return;
    }    
    /**
     * Invokes the Destroy method on the wrapped object.
     */
    public JEV_MultiError Destroy(boolean isOrphan, boolean removeDriver) throws Exception
    {
        JEV_MultiError Destroy_Return = null;
        // The string given to each Param, not the Java variable name, labels the argument. The two
        // boolean flags are sent as "isOrphan" and "removeDriver" in that order.
        Param actualParam0 = new Param("isOrphan",isOrphan);
Param actualParam1 = new Param("removeDriver",removeDriver);
        INaviActualParameter actualParam [] = { actualParam0,actualParam1 };
        ParamArrayList outParam = new ParamArrayList();
        // The arguments are sent in the same order as the Java signature, so keep the array and
        // the signature in step when adding a parameter.
        INaviValue retVal = _naviObject.executeMethod("Destroy", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // Destroy is the only method here whose result is built as EV_MultiError through
                // JEV_MultiErrorFactory. All other status-returning methods use EV_ERROR.
                Destroy_Return = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_MultiError"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method Destroy obtaining return result", "Destroy");
                throw ex;
            }
        }
        return Destroy_Return;
    }    
    /**
     * Invokes the AddRemoteImage method on the wrapped object.
     */
    public JEV_ERROR AddRemoteImage(String wwnOfRemoteK10, String[] lunWWNs, boolean recoveryPolicyManual, long syncRate, boolean isSyncRequired, long userDefSyncRate) throws Exception
    {
        JEV_ERROR AddRemoteImage_Return = null;
        // The remote system identifier is sent as a single string argument named "wwnOfRemoteK10".
        Param actualParam0 = new Param("wwnOfRemoteK10",wwnOfRemoteK10);
// lunWWNs is dereferenced here for its length, so it must be non-null. Each string is wrapped in
// its own Value, in the caller's order.
Value values1[] = new Value[lunWWNs.length];
for (int i = 0; i < lunWWNs.length; i++) {
values1[i] = new Value(lunWWNs[i]);
}
// The wrapped values are sent as one Param tagged "array". For example, two LUN identifiers become
// a single array argument holding two Values.
Param actualParam1 = new Param("lunWWNs",values1,"array");
Param actualParam2 = new Param("recoveryPolicyManual",recoveryPolicyManual);
Param actualParam3 = new Param("syncRate",syncRate);
Param actualParam4 = new Param("isSyncRequired",isSyncRequired);
Param actualParam5 = new Param("userDefSyncRate",userDefSyncRate);
        // There are six arguments in signature order. syncRate and userDefSyncRate are both sent
        // as longs, and isSyncRequired and recoveryPolicyManual as booleans.
        INaviActualParameter actualParam [] = { actualParam0,actualParam1,actualParam2,actualParam3,actualParam4,actualParam5 };
        ParamArrayList outParam = new ParamArrayList();
        // This is the only method in the class that reads outParam after the call, because the
        // remote method can return data for lunWWNs through it.
        INaviValue retVal = _naviObject.executeMethod("AddRemoteImage", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                AddRemoteImage_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method AddRemoteImage obtaining return result", "AddRemoteImage");
                throw ex;
            }
        }
        // Copy the returned lunWWNs output parameter back into the caller's array
        INaviActualParameter[] outParamArray = (INaviActualParameter[])outParam.toArray(new INaviActualParameter[outParam.size()]);
        // Scans every entry of the output list, so if more than one entry is named "lunWWNs", each
        // one overwrites lunWWNs[0] in turn and the last one wins.
        for (int grg = 0; grg < outParamArray.length; grg++)
        {
// Null entries are skipped. The name must equal "lunWWNs" exactly, because compareTo is
// case-sensitive.
if ((outParamArray[grg] != null) && (outParamArray[grg].getName().compareTo("lunWWNs") == 0))
{
    try
    {
// The output value may come back as a single value or as an array, and the two cases are read
// differently.
if (!outParamArray[grg].getValue().getType().isArray())
{
    // For a scalar output, its string form replaces the first element of the caller's array. The
    // other elements are left as they were sent.
    lunWWNs[0] = outParamArray[grg].getValue().getAsString();
}
else
{
    // For an array output, only its first element is copied. For example, returned values
    // ["A","B"] leave lunWWNs[0] as "A", and "B" is not copied.
    lunWWNs[0] = outParamArray[grg].getValue().getAsArray()[0].getAsString();
}
    }
    catch (Exception ex)
    {
        JNfxLog.ERROR("Exception retrieving output parameter lunWWNs in method AddRemoteImage", "AddRemoteImage");
        // The "unavailable" marker is written into lunWWNs[0] before rethrowing, so a caller that
        // catches the exception can still see that this slot was not filled.
        lunWWNs[0] = "unavailable";
        throw ex;
    }
}
        }
        // The result object is returned only after the output parameters have been copied. A
        // failure while copying them therefore throws, even if the call itself returned a result
        // object.
        return AddRemoteImage_Return;
    }    
    /**
     * Invokes the RemoveRemoteImage method on the wrapped object.
     */
    public JEV_ERROR RemoveRemoteImage(String imageWWN) throws Exception
    {
        JEV_ERROR RemoveRemoteImage_Return = null;
        // The image to remove is given by its identifier string alone. No local image wrapper is
        // needed.
        Param actualParam0 = new Param("imageWWN",imageWWN);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("RemoveRemoteImage", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // Produces the result object the same way as the other EV_ERROR methods, and
                // returns null when the remote call returns nothing.
                RemoveRemoteImage_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method RemoveRemoteImage obtaining return result", "RemoveRemoteImage");
                throw ex;
            }
        }
        return RemoveRemoteImage_Return;
    }    
    /**
     * Invokes the SetMirrorProperties method on the wrapped object.
     */
    public JEV_ERROR SetMirrorProperties(String name, String description, boolean activationPolicyManual, long synchronizationDelay, long minimumImagesRequired, boolean useWriteIntentLog, long synchronizationPriority, long writePolicy) throws Exception
    {
        JEV_ERROR SetMirrorProperties_Return = null;
        // Sends all eight settings in one call, so every value is sent, including ones the caller
        // does not mean to change. The single-setting Set* methods below each send just one
        // argument.
        Param actualParam0 = new Param("name",name);
Param actualParam1 = new Param("description",description);
Param actualParam2 = new Param("activationPolicyManual",activationPolicyManual);
Param actualParam3 = new Param("synchronizationDelay",synchronizationDelay);
Param actualParam4 = new Param("minimumImagesRequired",minimumImagesRequired);
Param actualParam5 = new Param("useWriteIntentLog",useWriteIntentLog);
Param actualParam6 = new Param("synchronizationPriority",synchronizationPriority);
Param actualParam7 = new Param("writePolicy",writePolicy);
        // The argument order follows the Java signature, with writePolicy last. Each Param label
        // is a fixed string that has to match the remote parameter name.
        INaviActualParameter actualParam [] = { actualParam0,actualParam1,actualParam2,actualParam3,actualParam4,actualParam5,actualParam6,actualParam7 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetMirrorProperties", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetMirrorProperties_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetMirrorProperties obtaining return result", "SetMirrorProperties");
                throw ex;
            }
        }
        return SetMirrorProperties_Return;
    }    
    /**
     * Invokes the SetName method on the wrapped object.
     */
    public JEV_ERROR SetName(String name) throws Exception
    {
        JEV_ERROR SetName_Return = null;
        // Sends only the name. Reading the Name property afterwards queries the wrapped object
        // again, because nothing is cached here.
        Param actualParam0 = new Param("name",name);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetName", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetName_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetName obtaining return result", "SetName");
                throw ex;
            }
        }
        return SetName_Return;
    }    
    /**
     * Invokes the SetDescription method on the wrapped object.
     */
    public JEV_ERROR SetDescription(String description) throws Exception
    {
        JEV_ERROR SetDescription_Return = null;
        // Sends only the description, using the same result handling as SetName.
        Param actualParam0 = new Param("description",description);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetDescription", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetDescription_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetDescription obtaining return result", "SetDescription");
                throw ex;
            }
        }
        return SetDescription_Return;
    }    
    /**
     * Invokes the SetActivationPolicy method on the wrapped object.
     */
    public JEV_ERROR SetActivationPolicy(boolean activateManually) throws Exception
    {
        JEV_ERROR SetActivationPolicy_Return = null;
        // The Java parameter activateManually is sent under that same label. It corresponds to the
        // value read back by IsActivationPolicyManual.
        Param actualParam0 = new Param("activateManually",activateManually);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetActivationPolicy", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetActivationPolicy_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetActivationPolicy obtaining return result", "SetActivationPolicy");
                throw ex;
            }
        }
        return SetActivationPolicy_Return;
    }    
    /**
     * Invokes the SetSynchronizationDelay method on the wrapped object.
     */
    public JEV_ERROR SetSynchronizationDelay(long syncDelay) throws Exception
    {
        JEV_ERROR SetSynchronizationDelay_Return = null;
        // Sent under the label "syncDelay", although SetMirrorProperties sends the same setting as
        // "synchronizationDelay". Each remote method keeps its own parameter names.
        Param actualParam0 = new Param("syncDelay",syncDelay);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetSynchronizationDelay", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetSynchronizationDelay_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetSynchronizationDelay obtaining return result", "SetSynchronizationDelay");
                throw ex;
            }
        }
        return SetSynchronizationDelay_Return;
    }    
    /**
     * Invokes the SetRequiredMinimumImages method on the wrapped object.
     */
    public JEV_ERROR SetRequiredMinimumImages(long minimumImages) throws Exception
    {
        JEV_ERROR SetRequiredMinimumImages_Return = null;
        // Sent as "minimumImages". The matching property reader is MinimumImagesRequired.
        Param actualParam0 = new Param("minimumImages",minimumImages);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetRequiredMinimumImages", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetRequiredMinimumImages_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetRequiredMinimumImages obtaining return result", "SetRequiredMinimumImages");
                throw ex;
            }
        }
        return SetRequiredMinimumImages_Return;
    }    
    /**
     * Invokes the SetWriteIntentLogUse method on the wrapped object.
     */
    public JEV_ERROR SetWriteIntentLogUse(boolean useLog) throws Exception
    {
        JEV_ERROR SetWriteIntentLogUse_Return = null;
        // Sent as "useLog". The matching property reader is IsUsingWriteIntentLog.
        Param actualParam0 = new Param("useLog",useLog);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetWriteIntentLogUse", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetWriteIntentLogUse_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetWriteIntentLogUse obtaining return result", "SetWriteIntentLogUse");
                throw ex;
            }
        }
        return SetWriteIntentLogUse_Return;
    }    
    /**
     * Invokes the SetSynchronizationPriority method on the wrapped object.
     */
    public JEV_ERROR SetSynchronizationPriority(long syncPriority) throws Exception
    {
        JEV_ERROR SetSynchronizationPriority_Return = null;
        // Sent as "syncPriority". The matching property reader is SynchronizationPriority.
        Param actualParam0 = new Param("syncPriority",syncPriority);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetSynchronizationPriority", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetSynchronizationPriority_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetSynchronizationPriority obtaining return result", "SetSynchronizationPriority");
                throw ex;
            }
        }
        return SetSynchronizationPriority_Return;
    }    
    /**
     * Invokes the SetWritePolicy method on the wrapped object.
     */
    public JEV_ERROR SetWritePolicy(long writePolicy) throws Exception
    {
        JEV_ERROR SetWritePolicy_Return = null;
        // The long is passed through unchanged, with no range check in this class.
        Param actualParam0 = new Param("writePolicy",writePolicy);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("SetWritePolicy", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                SetWritePolicy_Return = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetWritePolicy obtaining return result", "SetWritePolicy");
                throw ex;
            }
        }
        return SetWritePolicy_Return;
    }    
    /**
     * Invokes the GetImages method on the wrapped object.
     */
    public JEV_RemoteMirrorImage[] GetImages() throws Exception
    {
        // Stays null when the remote call returns nothing. An empty returned array gives a
        // zero-length wrapper array instead.
        JEV_RemoteMirrorImage[] GetImages_Return = null;
        INaviActualParameter actualParam [] = { };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetImages", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // The return value must be an array. Each element is unwrapped with getAsObject
                // before it is wrapped.
                INaviValue arr [] = retVal.getAsArray();
                GetImages_Return = new JEV_RemoteMirrorImage[arr.length];
                for (int i = 0; i < arr.length; i++)
                {
                    // Each image wrapper is built from its own returned element, so the result
                    // keeps the same order and length as the remote array.
                    GetImages_Return[i] = JEV_RemoteMirrorImageFactory.Create(arr[i].getAsObject(), true);
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetImages obtaining return result", "GetImages");
                throw ex;
            }
        }
        return GetImages_Return;
    }    
    /**
     * Invokes the GetImageByWWN method on the wrapped object.
     */
    public JEV_RemoteMirrorImage GetImageByWWN(String imageWWN) throws Exception
    {
        JEV_RemoteMirrorImage GetImageByWWN_Return = null;
        Param actualParam0 = new Param("imageWWN",imageWWN);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetImageByWWN", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // A single object is unwrapped with getAsObject and wrapped. A null return from
                // the remote call gives null, which callers should treat as "no such image".
                GetImageByWWN_Return = JEV_RemoteMirrorImageFactory.Create(retVal.getAsObject(), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetImageByWWN obtaining return result", "GetImageByWWN");
                throw ex;
            }
        }
        return GetImageByWWN_Return;
    }    
    /**
     * Invokes the GetImageByWWNA method on the wrapped object.
     */
    public JEV_RemoteMirrorImage GetImageByWWNA(String imageWWN) throws Exception
    {
        JEV_RemoteMirrorImage GetImageByWWNA_Return = null;
        Param actualParam0 = new Param("imageWWN",imageWWN);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetImageByWWNA", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // Has the same shape as GetImageByWWN but calls the separate remote method
                // "GetImageByWWNA". The two differ only in which remote method runs.
                GetImageByWWNA_Return = JEV_RemoteMirrorImageFactory.Create(retVal.getAsObject(), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetImageByWWNA obtaining return result", "GetImageByWWNA");
                throw ex;
            }
        }
        return GetImageByWWNA_Return;
    }    
    /**
     * Invokes the GetWWNForImageAt method on the wrapped object.
     */
    public String GetWWNForImageAt(long index) throws Exception
    {
        // Unlike the property readers, this default is really returned when executeMethod gives
        // null. In that case a call with index 0 returns "unavailable" instead of an identifier.
        String GetWWNForImageAt_Return = "unavailable";
        // The index is sent as a long. It is not checked against NumberOfImagesInMirror here.
        Param actualParam0 = new Param("index",index);
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetWWNForImageAt", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                GetWWNForImageAt_Return = retVal.getAsString();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetWWNForImageAt obtaining return result", "GetWWNForImageAt");
                throw ex;
            }
        }
        return GetWWNForImageAt_Return;
    }    
    /**
     * Invokes the GetMasterImage method on the wrapped object.
     */
    public JEV_RemoteMirrorImage GetMasterImage() throws Exception
    {
        JEV_RemoteMirrorImage GetMasterImage_Return = null;
        INaviActualParameter actualParam [] = { };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetMasterImage", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // The master image comes from a remote call, while the MasterImageWWN property
                // gives only its identifier string.
                GetMasterImage_Return = JEV_RemoteMirrorImageFactory.Create(retVal.getAsObject(), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetMasterImage obtaining return result", "GetMasterImage");
                throw ex;
            }
        }
        return GetMasterImage_Return;
    }    
    /**
     * Invokes the GetStatus method on the wrapped object.
     */
    public String[] GetStatus() throws Exception
    {
        String[] GetStatus_Return = null;
        INaviActualParameter actualParam [] = { };
        ParamArrayList outParam = new ParamArrayList();
        // Calls the remote GetStatus method instead of reading the Status property, but converts
        // the result the same way, element by element into strings.
        INaviValue retVal = _naviObject.executeMethod("GetStatus", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                INaviValue arr [] = retVal.getAsArray();
                GetStatus_Return = new String[arr.length];
                for (int i = 0; i < arr.length; i++)
                {
                    GetStatus_Return[i] = arr[i].getAsString();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
                throw ex;
            }
        }
        return GetStatus_Return;
    }    
    /**
     * Invokes the GetParentSubsystem method on the wrapped object.
     */
    public JEV_SPSubsystem GetParentSubsystem() throws Exception
    {
        JEV_SPSubsystem GetParentSubsystem_Return = null;
        INaviActualParameter actualParam [] = { };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("GetParentSubsystem", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // The parent is wrapped with true as the factory's second argument. The
                // EV_HasParentSubsystem association below instead passes the props filter.
                GetParentSubsystem_Return = JEV_SPSubsystemFactory.Create(retVal.getAsObject(), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetParentSubsystem obtaining return result", "GetParentSubsystem");
                throw ex;
            }
        }
        return GetParentSubsystem_Return;
    }    
    /**
     * Invokes the UpdateRemoteMirror method on the wrapped object.
     */
    public boolean UpdateRemoteMirror(JEV_RemoteMirror updateSource) throws Exception
    {
        boolean UpdateRemoteMirror_Return = false;
        // Only the instance name of the source's wrapped object is sent, not the object itself, so
        // updateSource must be non-null with a non-null wrapped object.
        Param actualParam0 = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
        INaviActualParameter actualParam [] = { actualParam0 };
        ParamArrayList outParam = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod("UpdateRemoteMirror", actualParam, outParam);
        if (retVal != null)
        {
            try
            {
                // Returns the remote boolean as is. When the call returns null, the result stays
                // false, which is the same value as a remote false.
                UpdateRemoteMirror_Return = retVal.getAsBool();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UpdateRemoteMirror obtaining return result", "UpdateRemoteMirror");
                throw ex;
            }
        }
        return UpdateRemoteMirror_Return;
    }    
    
    
    //Class Associations    
    /**
     * Retrieve class EV_HasImages associated with this instance of class EV_RemoteMirror
     */
    public JEV_RemoteMirrorImage[] EV_HasImages(String props[])
    {
        // Association lookups return null, not an empty array, when nothing is associated. Callers
        // must check for null before using the length.
        JEV_RemoteMirrorImage r[] = null;
        // Asks for objects of class EV_RemoteMirrorImage linked through EV_HasImages, restricted
        // to the property names in props.
        INaviValue[] resultValues = _naviObject.associators("EV_HasImages", "EV_RemoteMirrorImage", props);
        
        // Converts the raw values to objects in one step. A null or empty result skips the
        // wrapping loop below.
        INaviObject[] resultObjects = CIMAPI.NaviValuesToNaviObjects(resultValues);
        // Both null and zero-length results leave r as null. For example, three associated images
        // give a three-element array.
        if((resultObjects!=null) && (resultObjects.length!=0)) {
            r=new JEV_RemoteMirrorImage[resultObjects.length];
            for (int i = 0; i<r.length; i++) {
                // The same props array is passed to the factory, so each wrapper is built with the
                // same property filter used in the query.
                r[i]=JEV_RemoteMirrorImageFactory.Create(resultObjects[i], props);
            }
        }
        return r;
    }
    /**
     * Retrieve class EV_HasMasterImage associated with this instance of class EV_RemoteMirror
     */
    public JEV_RemoteMirrorImage[] EV_HasMasterImage(String props[])
    {
        JEV_RemoteMirrorImage r[] = null;
        // Uses the EV_HasMasterImage association but the same image class and null-on-empty rule,
        // so this can return several wrappers even though only one master is expected.
        INaviValue[] resultValues = _naviObject.associators("EV_HasMasterImage", "EV_RemoteMirrorImage", props);
        
        INaviObject[] resultObjects = CIMAPI.NaviValuesToNaviObjects(resultValues);
        if((resultObjects!=null) && (resultObjects.length!=0)) {
            r=new JEV_RemoteMirrorImage[resultObjects.length];
            for (int i = 0; i<r.length; i++) {
                r[i]=JEV_RemoteMirrorImageFactory.Create(resultObjects[i], props);
            }
        }
        return r;
    }
    /**
     * Retrieve class EV_HasParentFeature associated with this instance of class EV_RemoteMirror
     */
    public JEV_RemoteMirrorFeature[] EV_HasParentFeature(String props[])
    {
        JEV_RemoteMirrorFeature r[] = null;
        // Follows the same pattern with the EV_HasParentFeature association and
        // EV_RemoteMirrorFeature results, wrapped through JEV_RemoteMirrorFeatureFactory.
        INaviValue[] resultValues = _naviObject.associators("EV_HasParentFeature", "EV_RemoteMirrorFeature", props);
        
        INaviObject[] resultObjects = CIMAPI.NaviValuesToNaviObjects(resultValues);
        if((resultObjects!=null) && (resultObjects.length!=0)) {
            r=new JEV_RemoteMirrorFeature[resultObjects.length];
            for (int i = 0; i<r.length; i++) {
                r[i]=JEV_RemoteMirrorFeatureFactory.Create(resultObjects[i], props);
            }
        }
        return r;
    }
    /**
     * Retrieve class EV_HasParentSubsystem associated with this instance of class EV_RemoteMirror
     */
    public JEV_SPSubsystem[] EV_HasParentSubsystem(String props[])
    {
        JEV_SPSubsystem r[] = null;
        // Follows the association path to EV_SPSubsystem. It returns an array, while
        // GetParentSubsystem returns one wrapper through a remote call.
        INaviValue[] resultValues = _naviObject.associators("EV_HasParentSubsystem", "EV_SPSubsystem", props);
        
        INaviObject[] resultObjects = CIMAPI.NaviValuesToNaviObjects(resultValues);
        if((resultObjects!=null) && (resultObjects.length!=0)) {
            r=new JEV_SPSubsystem[resultObjects.length];
            for (int i = 0; i<r.length; i++) {
                r[i]=JEV_SPSubsystemFactory.Create(resultObjects[i], props);
            }
        }
        return r;
    }


}
