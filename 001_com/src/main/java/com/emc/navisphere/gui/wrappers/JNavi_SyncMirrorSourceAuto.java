/*
 * Exposes the properties and operations of a native Navi_SyncMirrorSource object through typed
 * Java calls, building on JNavi_MirrorSource. Each property getter calls testProperty with the
 * property name, reads the property from the inherited _naviObject, converts it with getAsUInt or
 * getAsBool, and logs then rethrows any conversion failure. Each operation packs its Java
 * arguments into named Param objects in a fixed order and passes them to executeMethod. If
 * executeMethod returns no value, the operation returns null; otherwise the value is copied into a
 * Navi_Error object and wrapped by JNavi_ErrorFactory. The class keeps no state of its own, so
 * every call goes straight to the native object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The four constructors pass their arguments unchanged to JNavi_MirrorSource, so the destroy flag
 * and the keysNeeded array mean whatever the parent class does with them.
 */
public class JNavi_SyncMirrorSourceAuto extends JNavi_MirrorSource
{
    /**
     ** constructors
     **/
    public JNavi_SyncMirrorSourceAuto(INaviObject naviObject) { super(naviObject); }
    public JNavi_SyncMirrorSourceAuto(INaviObject naviObject, boolean destroy) { super(naviObject, destroy); }
    public JNavi_SyncMirrorSourceAuto(INaviObject naviObject, String [] keysNeeded) { super(naviObject, keysNeeded); }
    public JNavi_SyncMirrorSourceAuto(INaviObject naviObject, boolean destroy, String [] keysNeeded) { super(naviObject, destroy, keysNeeded); }

    /**
     ** methods for Navi_SyncMirrorSource.PreferredSP
     **/
    public long PreferredSP() throws Exception
    {
        // The 0 is only a placeholder: a failed read rethrows, so the method returns either a
        // value actually read or nothing at all.
        long nativeRetVal = 0;
        // testProperty runs before the try, so anything it throws reaches the caller without the
        // log entry below.
        testProperty("PreferredSP");

        try {
            // Looks up the property by its exact native name, takes its value and reads it as an
            // unsigned integer; a missing property or a failed conversion shows up as an exception
            // here.
            nativeRetVal =  _naviObject.getPropertyByName("PreferredSP").getValue().getAsUInt();
        } catch (Exception e) {
            // The failure is logged under the class name Navi_SyncMirrorSource and then rethrown
            // unchanged, so callers still receive the original exception.
            JNfxLog.ERROR("Exception detected obtaining property PreferredSP in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
            throw e;
        }
        return nativeRetVal;
    }

    /**
     ** methods for Navi_SyncMirrorSource.WritePolicy
     **/
    public long WritePolicy() throws Exception
    {
        // Uses the same read pattern as PreferredSP for the WritePolicy property: testProperty
        // first, then getAsUInt, with failures logged and rethrown.
        long nativeRetVal = 0;
        testProperty("WritePolicy");

        try {
            nativeRetVal =  _naviObject.getPropertyByName("WritePolicy").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WritePolicy in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
            throw e;
        }
        return nativeRetVal;
    }

    /**
     ** methods for Navi_SyncMirrorSource.ActivationPolicy
     **/
    public long ActivationPolicy() throws Exception
    {
        // Reads ActivationPolicy the same way. A numeric code of this kind is also sent back
        // through the activationPolicy argument of SetProperties.
        long nativeRetVal = 0;
        testProperty("ActivationPolicy");

        try {
            nativeRetVal =  _naviObject.getPropertyByName("ActivationPolicy").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ActivationPolicy in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
            throw e;
        }
        return nativeRetVal;
    }

    /**
     ** methods for Navi_SyncMirrorSource.SynchronizationDelay
     **/
    public long SynchronizationDelay() throws Exception
    {
        // Reads SynchronizationDelay as an unsigned integer. SetProperties writes the same setting
        // through its synchronizationDelay argument.
        long nativeRetVal = 0;
        testProperty("SynchronizationDelay");

        try {
            nativeRetVal =  _naviObject.getPropertyByName("SynchronizationDelay").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SynchronizationDelay in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
            throw e;
        }
        return nativeRetVal;
    }

    /**
     ** methods for Navi_SyncMirrorSource.SynchronizationPriority
     **/
    public long SynchronizationPriority() throws Exception
    {
        // Reads SynchronizationPriority as an unsigned integer, with the same rule that errors are
        // logged and rethrown rather than turned into a default.
        long nativeRetVal = 0;
        testProperty("SynchronizationPriority");

        try {
            nativeRetVal =  _naviObject.getPropertyByName("SynchronizationPriority").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SynchronizationPriority in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
            throw e;
        }
        return nativeRetVal;
    }

    /**
     ** methods for Navi_SyncMirrorSource.IsUsingWriteIntentLog, boolean
     **/
    @Override
	public boolean IsUsingWriteIntentLog() throws Exception
    {
        // Overrides the parent getter. The value is converted with getAsBool, so a property that
        // is not boolean fails here instead of being coerced.
        boolean nativeRetVal = false;
        testProperty("IsUsingWriteIntentLog");

        try {
            // The false default never leaks out on error, because the catch below always rethrows.
            nativeRetVal = _naviObject.getPropertyByName("IsUsingWriteIntentLog").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsUsingWriteIntentLog in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
            throw e;
        }
        return nativeRetVal;
    }

    /**
     ** methods for Navi_SyncMirrorSource.IsDomino, boolean
     **/
    public boolean IsDomino() throws Exception
    {
        // Reads the boolean IsDomino property, which SetProperties sets through its isDomino
        // argument.
        boolean nativeRetVal = false;
        testProperty("IsDomino");

        try {
            nativeRetVal = _naviObject.getPropertyByName("IsDomino").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDomino in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
            throw e;
        }
        return nativeRetVal;
    }

     /**
      ** method for Error Navi_SyncMirrorSource.Activate()
      **/
    @Override
	public JNavi_Error Activate() throws Exception
    {
         
          // The result is null when the native call returns no value. Otherwise it is the wrapped
          // Navi_Error built from whatever the call returned.
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;
          // Activate takes no arguments, so an empty array and a fresh output list are passed.
          // executeMethod is outside the try, so its own failures propagate without being logged
          // here.
          nativeArgs = new INaviActualParameter[0];
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("Activate", nativeArgs, outParams);

        if (nativeRetVal != null) {
            INaviObject errObj = null;
            try {
                // CopyObjectFromValue turns the returned value into an object of class Navi_Error,
                // and JNavi_ErrorFactory.Create wraps it with the flag true.
                errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                jNaviError = JNavi_ErrorFactory.Create(errObj, true);
            } catch (Exception e) {
                // Only this conversion step is guarded. If it fails, the failure is logged under
                // the method name and rethrown.
                JNfxLog.ERROR("Exception generated in method Activateobtaining return result", "Activate");
                throw e;
            }
        }
        return jNaviError;
    }


     /**
      ** method for Error Navi_SyncMirrorSource.Deactivate()
      **/
    @Override
	public JNavi_Error Deactivate() throws Exception
    {
         
          // Makes the same no-argument call, with the same result handling, as Activate, but
          // invokes the native method Deactivate.
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;
          nativeArgs = new INaviActualParameter[0];
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("Deactivate", nativeArgs, outParams);

        if (nativeRetVal != null) {
            INaviObject errObj = null;
            try {
                errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                jNaviError = JNavi_ErrorFactory.Create(errObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Deactivateobtaining return result", "Deactivate");
                throw e;
            }
        }
        return jNaviError;
    }


     /**
      ** method for Error Navi_SyncMirrorSource.Destroy(forceDestroy)
      **/
    @Override
	public JNavi_Error Destroy(boolean forceDestroy) throws Exception
    {
         
          // Overrides the parent Destroy and handles the returned value the same way as Activate.
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;

          // forceDestroy travels as the only entry of a one-element argument array, under the
          // parameter name forceDestroy.
          INaviActualParameter param0  = new Param("forceDestroy", forceDestroy);
          nativeArgs = new INaviActualParameter[1];
          nativeArgs[0] = param0;
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("Destroy", nativeArgs, outParams);

        if (nativeRetVal != null) {
            INaviObject errObj = null;
            try {
                errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                jNaviError = JNavi_ErrorFactory.Create(errObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Destroyobtaining return result", "Destroy");
                throw e;
            }
        }
        return jNaviError;
    }


     /**
      ** method for Error Navi_SyncMirrorSource.AddSecondaryImage(wwnOfSecondaryArray, lunWWNs, recoveryPolicy, syncRate, isSyncRequired, userDefSyncRate)
      **/
    public JNavi_Error AddSecondaryImage(String wwnOfSecondaryArray, String[] lunWWNs, long recoveryPolicy, long syncRate, boolean isSyncRequired, long userDefSyncRate) throws Exception
    {
         
          // Adds a secondary image on the array named by wwnOfSecondaryArray, sending all six
          // arguments in a single native call.
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;

          INaviActualParameter param0  = new Param("wwnOfSecondaryArray", wwnOfSecondaryArray);
          // Each LUN WWN string is wrapped in its own Value so the whole list can go as one
          // parameter. If lunWWNs is null, a NullPointerException is thrown here before any native
          // call; an empty array sends an empty list. For example, {"a","b"} becomes a two-slot
          // Value array.
          Value[] tmpValue2 = new Value[lunWWNs.length];
          for (int i2 = 0; i2 < lunWWNs.length; i2++) {
               tmpValue2[i2] = new Value(lunWWNs[i2]);
          }
          // The "array" tag marks this parameter as a list of Values rather than a single scalar.
          INaviActualParameter param1  = new Param("lunWWNs", tmpValue2, "array");
          INaviActualParameter param2  = new Param("recoveryPolicy", recoveryPolicy);
          INaviActualParameter param3  = new Param("syncRate", syncRate);
          INaviActualParameter param4  = new Param("isSyncRequired", isSyncRequired);
          INaviActualParameter param5  = new Param("userDefSyncRate", userDefSyncRate);
          // The six entries follow the signature order: array WWN, LUN list, recoveryPolicy,
          // syncRate, isSyncRequired, userDefSyncRate.
          nativeArgs = new INaviActualParameter[6];
          nativeArgs[0] = param0;
          nativeArgs[1] = param1;
          nativeArgs[2] = param2;
          nativeArgs[3] = param3;
          nativeArgs[4] = param4;
          nativeArgs[5] = param5;
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("AddSecondaryImage", nativeArgs, outParams);

        if (nativeRetVal != null) {
            INaviObject errObj = null;
            try {
                errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                jNaviError = JNavi_ErrorFactory.Create(errObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method AddSecondaryImageobtaining return result", "AddSecondaryImage");
                throw e;
            }
        }
        return jNaviError;
    }


     /**
      ** method for Error Navi_SyncMirrorSource.SetProperties(name, description, activationPolicy, synchronizationDelay, minimumImagesRequired, useWriteIntentLog, synchronizationPriority, writePolicy, isDomino)
      **/
    public JNavi_Error SetProperties(String name, String description, long activationPolicy, long synchronizationDelay, long minimumImagesRequired, boolean useWriteIntentLog, long synchronizationPriority, long writePolicy, boolean isDomino) throws Exception
    {
         
          // Every call sends all nine settings in one native call, each as a Param named after its
          // Java argument.
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;

          INaviActualParameter param0  = new Param("name", name);
          INaviActualParameter param1  = new Param("description", description);
          INaviActualParameter param2  = new Param("activationPolicy", activationPolicy);
          INaviActualParameter param3  = new Param("synchronizationDelay", synchronizationDelay);
          INaviActualParameter param4  = new Param("minimumImagesRequired", minimumImagesRequired);
          INaviActualParameter param5  = new Param("useWriteIntentLog", useWriteIntentLog);
          INaviActualParameter param6  = new Param("synchronizationPriority", synchronizationPriority);
          INaviActualParameter param7  = new Param("writePolicy", writePolicy);
          INaviActualParameter param8  = new Param("isDomino", isDomino);
          // The array order matches the parameter order of the signature, from name through
          // isDomino.
          nativeArgs = new INaviActualParameter[9];
          nativeArgs[0] = param0;
          nativeArgs[1] = param1;
          nativeArgs[2] = param2;
          nativeArgs[3] = param3;
          nativeArgs[4] = param4;
          nativeArgs[5] = param5;
          nativeArgs[6] = param6;
          nativeArgs[7] = param7;
          nativeArgs[8] = param8;
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("SetProperties", nativeArgs, outParams);

        if (nativeRetVal != null) {
            INaviObject errObj = null;
            try {
                errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                jNaviError = JNavi_ErrorFactory.Create(errObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPropertiesobtaining return result", "SetProperties");
                throw e;
            }
        }
        return jNaviError;
    }


     /**
      ** method for Error Navi_SyncMirrorSource.SetPropertiesBDR(name, description, activationPolicy, synchronizationDelay, minimumImagesRequired, useWriteIntentLog, synchronizationPriority, writePolicy, isDomino, backdoorReadState)
      **/
    public JNavi_Error SetPropertiesBDR(String name, String description, long activationPolicy, long synchronizationDelay, long minimumImagesRequired, boolean useWriteIntentLog, long synchronizationPriority, long writePolicy, boolean isDomino, long backdoorReadState) throws Exception
    {
         
          // Works like SetProperties but adds a tenth value, backdoorReadState, sent last, and
          // calls the native method SetPropertiesBDR.
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;

          INaviActualParameter param0  = new Param("name", name);
          INaviActualParameter param1  = new Param("description", description);
          INaviActualParameter param2  = new Param("activationPolicy", activationPolicy);
          INaviActualParameter param3  = new Param("synchronizationDelay", synchronizationDelay);
          INaviActualParameter param4  = new Param("minimumImagesRequired", minimumImagesRequired);
          INaviActualParameter param5  = new Param("useWriteIntentLog", useWriteIntentLog);
          INaviActualParameter param6  = new Param("synchronizationPriority", synchronizationPriority);
          INaviActualParameter param7  = new Param("writePolicy", writePolicy);
          INaviActualParameter param8  = new Param("isDomino", isDomino);
          INaviActualParameter param9  = new Param("backdoorReadState", backdoorReadState);
          // Ten slots are used here, one more than in SetProperties, to hold backdoorReadState at
          // index 9.
          nativeArgs = new INaviActualParameter[10];
          nativeArgs[0] = param0;
          nativeArgs[1] = param1;
          nativeArgs[2] = param2;
          nativeArgs[3] = param3;
          nativeArgs[4] = param4;
          nativeArgs[5] = param5;
          nativeArgs[6] = param6;
          nativeArgs[7] = param7;
          nativeArgs[8] = param8;
          nativeArgs[9] = param9;
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("SetPropertiesBDR", nativeArgs, outParams);

        if (nativeRetVal != null) {
            INaviObject errObj = null;
            try {
                errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                jNaviError = JNavi_ErrorFactory.Create(errObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPropertiesBDRobtaining return result", "SetPropertiesBDR");
                throw e;
            }
        }
        return jNaviError;
    }


     /**
      ** method for String[] Navi_SyncMirrorSource.GetMirrorSourceLUUid()
      **/
    @Override
	public String[] GetMirrorSourceLUUid() throws Exception
    {
         
          // Returns null when executeMethod gives back no value. Otherwise the returned array is
          // converted element by element into strings, so an empty native array yields a
          // zero-length String[].
          String[] jStringArray = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;
          nativeArgs = new INaviActualParameter[0];
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("GetMirrorSourceLUUid", nativeArgs, outParams);

        if (nativeRetVal != null) {
            INaviValue[] val = null;
            try {
                // The cast expects getAsArray to return INaviValue elements. A ClassCastException,
                // or a getAsString failure on any element, is caught, logged and rethrown, and the
                // partly filled array is discarded.
                val = (INaviValue[]) nativeRetVal.getAsArray();

                int len = val.length;
                jStringArray = new String[len];
                for (int i = 0; i < len; i++) {
                    jStringArray[i] = val[i].getAsString();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMirrorSourceLUUidobtaining return result", "GetMirrorSourceLUUid");
                throw e;
            }
        }
        return jStringArray;
    }


}
