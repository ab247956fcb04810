/*
 * Wraps one remote event monitor object, held in the inherited _naviObject, so Java callers can
 * read its properties, call its remote methods and follow its associations. Property getters call
 * testProperty with a name, read that property, convert it to a Java type, and log then rethrow
 * any failure. Method wrappers pack arguments into named Param objects and call executeMethod.
 * They then turn the returned INaviValue into a JEV_ERROR, JEM_SA, boolean or long, and copy named
 * output parameters back into one-element holder arrays supplied by the caller. Associator
 * wrappers fetch related objects by association name and result class, and wrap each one through a
 * factory.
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
 * Declares no fields of its own. All state and every remote call go through _naviObject, which
 * comes from JEV_Object, so each instance speaks for one wrapped object.
 */
public class JEM_EventMonitorAuto extends JEV_Object{


   /**
    * Each of the four constructors hands its arguments to JEV_Object unchanged. Whatever weakRef
    * and prop mean is decided in the superclass, not here.
    */
   public JEM_EventMonitorAuto(INaviObject na) {
      super(na);
   }

   public JEM_EventMonitorAuto(INaviObject na, boolean weakRef) {
      super(na,weakRef);
   }

   public JEM_EventMonitorAuto(INaviObject na, String[] prop) {
      super(na,prop);
   }

   public JEM_EventMonitorAuto(INaviObject na, boolean weakRef, String[] prop) {
      super(na,weakRef,prop);
   }


/******** getters for properties ********/

    public boolean IsQuietMode() throws Exception {
    boolean ret = false;
    // testProperty gets the same name that getPropertyByName uses below. Both strings name one
    // remote property, so a change to one must be made to the other.
    testProperty("IsQuietMode");
    try {
       // A failure in the lookup, in getValue or in the boolean conversion is logged under the
       // EM_EventMonitor category and rethrown as is. The caller never silently gets the false
       // default.
       ret = _naviObject.getPropertyByName("IsQuietMode").getValue().getAsBool();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property IsQuietMode in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public long RemainingQuietTime() throws Exception {
    long ret =0;
    testProperty("RemainingQuietTime");
    try {
       // The value is converted with getAsUInt into the long return. A failure propagates instead
       // of returning 0, so a 0 result is a real reading.
       ret = _naviObject.getPropertyByName("RemainingQuietTime").getValue().getAsUInt();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property RemainingQuietTime in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public long NumberOfEventsInQueue() throws Exception {
    long ret =0;
    testProperty("NumberOfEventsInQueue");
    try {
       // The counter is read fresh on each call, and nothing is cached between calls, so two calls
       // in a row can return different counts.
       ret = _naviObject.getPropertyByName("NumberOfEventsInQueue").getValue().getAsUInt();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property NumberOfEventsInQueue in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public long NumberOfEventsInSPBQueue() throws Exception {
    long ret =0;
    testProperty("NumberOfEventsInSPBQueue");
    try {
       // Read separately from NumberOfEventsInQueue. Nothing here adds the two counts or relates
       // them to each other.
       ret = _naviObject.getPropertyByName("NumberOfEventsInSPBQueue").getValue().getAsUInt();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property NumberOfEventsInSPBQueue in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public String WorkingDirectory() throws Exception {
    // Although ret starts as unavailable, a failed read rethrows. The caller gets either what
    // getAsString yields or an exception.
    String ret = "unavailable";
    testProperty("WorkingDirectory");
    try {
       // This is the value that SetWorkingDirectory further down changes. That change goes through
       // a remote method call, not a property write.
       ret = _naviObject.getPropertyByName("WorkingDirectory").getValue().getAsString();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property WorkingDirectory in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public boolean AmISPA() throws Exception {
    boolean ret = false;
    testProperty("AmISPA");
    try {
       // Read independently of AmISPB. Nothing in this class stops both flags from being true, or
       // both false, at the same time.
       ret = _naviObject.getPropertyByName("AmISPA").getValue().getAsBool();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property AmISPA in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public boolean AmISPB() throws Exception {
    boolean ret = false;
    testProperty("AmISPB");
    try {
       // Can be changed through SetIAmSPB, which is a separate remote call from SetIAmSPA.
       ret = _naviObject.getPropertyByName("AmISPB").getValue().getAsBool();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property AmISPB in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public boolean doesLogDirExist() throws Exception {
    boolean ret = false;
    testProperty("doesLogDirExist");
    try {
       // The property name here starts with a lowercase letter, unlike most others in this class.
       // The lookup uses the exact string, so the case must be kept.
       ret = _naviObject.getPropertyByName("doesLogDirExist").getValue().getAsBool();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property doesLogDirExist in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public String PeerIP() throws Exception {
    String ret = "unavailable";
    testProperty("PeerIP");
    try {
       // Read counterpart of setPeerIP. No format check is made on the returned string.
       ret = _naviObject.getPropertyByName("PeerIP").getValue().getAsString();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property PeerIP in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public long LastHeardFromA() throws Exception {
    long ret =0;
    testProperty("LastHeardFromA");
    try {
       // Read counterpart of setLastHeardFromA, whose argument is sent under the lowercase name
       // now.
       ret = _naviObject.getPropertyByName("LastHeardFromA").getValue().getAsUInt();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property LastHeardFromA in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public boolean RespondingLastPoll() throws Exception {
    boolean ret = false;
    testProperty("RespondingLastPoll");
    try {
       // Read counterpart of setRespondingLastPoll. The value reflects whatever was last stored
       // remotely, not a poll made during this call.
       ret = _naviObject.getPropertyByName("RespondingLastPoll").getValue().getAsBool();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property RespondingLastPoll in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public long MaxNumEventToBeResponded() throws Exception {
    long ret =0;
    testProperty("MaxNumEventToBeResponded");
    try {
       // A plain unsigned count read through getAsUInt. This class does not use it to limit any
       // other call.
       ret = _naviObject.getPropertyByName("MaxNumEventToBeResponded").getValue().getAsUInt();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property MaxNumEventToBeResponded in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public long LastGotBEvents() throws Exception {
    long ret =0;
    testProperty("LastGotBEvents");
    try {
       // Read counterpart of setLastGotBEvents, which takes the same kind of long timestamp-style
       // argument, named now.
       ret = _naviObject.getPropertyByName("LastGotBEvents").getValue().getAsUInt();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property LastGotBEvents in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public boolean DoesSPBExist() throws Exception {
    boolean ret = false;
    testProperty("DoesSPBExist");
    try {
       // A boolean property. No method shown here sets it, so this class can only read it.
       ret = _naviObject.getPropertyByName("DoesSPBExist").getValue().getAsBool();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property DoesSPBExist in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

    public String EMExePath() throws Exception {
    String ret = "unavailable";
    testProperty("EMExePath");
    try {
       // Read counterpart of SetEMExePath. Like the other string getters, a failure rethrows
       // rather than returning unavailable.
       ret = _naviObject.getPropertyByName("EMExePath").getValue().getAsString();
    } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property EMExePath in class EM_EventMonitor","EM_EventMonitor");
       throw e;
    }
    return ret;
 }

/******* Wrapper functions for each method ********/

    public JEV_ERROR OpenNaviEventLog() throws Exception {
    JEV_ERROR ret = null;

    // The method takes no input arguments. An empty array is still built so executeMethod is never
    // given null for its parameters.
    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    // A new output list is made for each call. Any output parameters that executeMethod places in
    // it are not read by this method.
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("OpenNaviEventLog", inParams, outParams);
    // When executeMethod returns null, ret stays null and no exception is raised, so callers must
    // check the result for null.
    if (value != null) {
        try {
            // The returned value passes through WrapperUtility.CopyObjectFromValue, with class
            // name EV_ERROR, before JEV_ERRORFactory wraps it with the flag true. The JEM_SA
            // methods skip this step and wrap value.getAsObject() directly.
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method OpenNaviEventLog obtaining return result", "OpenNaviEventLog");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR OpenNaviEventLogA(String logfile) throws Exception {
    JEV_ERROR ret = null;
    // The argument is labelled by the string logfile, not by the Java variable name. Renaming the
    // parameter is harmless, but changing this string changes what is sent.
    Param p1 = new Param("logfile", logfile);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("OpenNaviEventLogA", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method OpenNaviEventLogA obtaining return result", "OpenNaviEventLogA");
            throw e;
        }
    }
    return ret;
 }

    public JEM_SA GetLocalServerAttributes() throws Exception {
    JEM_SA ret = null;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("GetLocalServerAttributes", inParams, outParams);
    if (value != null) {
        try {
            // The returned object is wrapped straight from value.getAsObject(), with no
            // CopyObjectFromValue step. A failure here is logged under GetLocalServerAttributes
            // and rethrown.
            ret = JEM_SAFactory.Create(value.getAsObject(), true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetLocalServerAttributes obtaining return result", "GetLocalServerAttributes");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR CreateEventLog() throws Exception {
    JEV_ERROR ret = null;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // Follows the same zero-argument, EV_ERROR-returning steps as OpenNaviEventLog; only the
    // remote method name differs.
    INaviValue value = _naviObject.executeMethod("CreateEventLog", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method CreateEventLog obtaining return result", "CreateEventLog");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR CloseEventLog() throws Exception {
    JEV_ERROR ret = null;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // Same shape as CreateEventLog. A null result means the remote call returned no value; it does
    // not mean an exception happened.
    INaviValue value = _naviObject.executeMethod("CloseEventLog", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method CloseEventLog obtaining return result", "CloseEventLog");
            throw e;
        }
    }
    return ret;
 }

    public void CopyToNonNTEventQueue(JEM_Event[] newEventPtr) throws Exception {
    // newEventPtr is an in-out holder. Element 0 must already hold a wrapper, because only its
    // instance name is sent. An empty array or a null element fails here, before any remote call
    // is made.
    Param p1 = new Param("newEventPtr", newEventPtr[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    // The return value is dropped. The result comes back only through outParams.
    _naviObject.executeMethod("CopyToNonNTEventQueue", inParams, outParams);
    // The output list is copied into an array of matching size so entries can be indexed. Null
    // entries are skipped just below.
    INaviActualParameter[] outActuals = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for (int i = 0; i < outActuals.length; i++) {
        if (outActuals[i] == null) { continue; }
        String outName = outActuals[i].getName();
        // Only an entry named newEventPtr is used. If several entries share that name, each
        // overwrites element 0 in turn and the last one stays.
        if (outName.compareTo("newEventPtr") == 0) {
            try {
                       // An array-typed value gives up its first element. A null or empty array
                       // leaves element 0 holding the wrapper that was passed in. A scalar value
                       // is wrapped directly. Example: an output holding three events sets element
                       // 0 to a wrapper of the first event and ignores the other two.
                       if (outActuals[i].getValue().getType().isArray()){
                           INaviValue[] valueArray = outActuals[i].getValue().getAsArray();
                           if ((valueArray!=null)&&(valueArray.length>0)){
                                newEventPtr[0] = JEM_EventFactory.Create(outActuals[i].getValue().getAsArray()[0].getAsObject(), true);
                           }
                        }else{
                                newEventPtr[0] =  JEM_EventFactory.Create(outActuals[i].getValue().getAsObject(), true);
                        }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception retrieving output parameter newEventPtr in method CopyToNonNTEventQueue","CopyToNonNTEventQueue");
                // Element 0 is cleared before the rethrow. After a failure, the caller's holder no
                // longer points to the wrapper it sent.
                newEventPtr[0] = null;
                throw e;
            }
        }
    }
 }

    public void AddToNonNTEventQueue(JEM_Event[] newEventPtr) throws Exception {
    // Same in-out holder contract as CopyToNonNTEventQueue. If no newEventPtr output comes back,
    // element 0 keeps the wrapper the caller passed.
    Param p1 = new Param("newEventPtr", newEventPtr[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("AddToNonNTEventQueue", inParams, outParams);
    INaviActualParameter[] outActuals = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for (int i = 0; i < outActuals.length; i++) {
        if (outActuals[i] == null) { continue; }
        String outName = outActuals[i].getName();
        if (outName.compareTo("newEventPtr") == 0) {
            try {
                       if (outActuals[i].getValue().getType().isArray()){
                           INaviValue[] valueArray = outActuals[i].getValue().getAsArray();
                           if ((valueArray!=null)&&(valueArray.length>0)){
                                newEventPtr[0] = JEM_EventFactory.Create(outActuals[i].getValue().getAsArray()[0].getAsObject(), true);
                           }
                        }else{
                                newEventPtr[0] =  JEM_EventFactory.Create(outActuals[i].getValue().getAsObject(), true);
                        }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception retrieving output parameter newEventPtr in method AddToNonNTEventQueue","AddToNonNTEventQueue");
                newEventPtr[0] = null;
                throw e;
            }
        }
    }
 }

    public void RemoveEvent(long index) throws Exception {
    // Removes by numeric index rather than by event. The long is sent as given, with no range
    // check here.
    Param p1 = new Param("index", index);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    // Both the return value and outParams are discarded, so only an exception shows that the call
    // went wrong.
    _naviObject.executeMethod("RemoveEvent", inParams, outParams);
 }

    public void RemoveEventA(JEM_Event[] eventPtr) throws Exception {
    // Removes by event reference: the instance name of eventPtr[0] is sent, and eventPtr[0] may
    // afterwards be replaced by the eventPtr output.
    Param p1 = new Param("eventPtr", eventPtr[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("RemoveEventA", inParams, outParams);
    INaviActualParameter[] outActuals = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for (int i = 0; i < outActuals.length; i++) {
        if (outActuals[i] == null) { continue; }
        String outName = outActuals[i].getName();
        if (outName.compareTo("eventPtr") == 0) {
            try {
                       if (outActuals[i].getValue().getType().isArray()){
                           INaviValue[] valueArray = outActuals[i].getValue().getAsArray();
                           if ((valueArray!=null)&&(valueArray.length>0)){
                                eventPtr[0] = JEM_EventFactory.Create(outActuals[i].getValue().getAsArray()[0].getAsObject(), true);
                           }
                        }else{
                                eventPtr[0] =  JEM_EventFactory.Create(outActuals[i].getValue().getAsObject(), true);
                        }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception retrieving output parameter eventPtr in method RemoveEventA","RemoveEventA");
                eventPtr[0] = null;
                throw e;
            }
        }
    }
 }

    public void RemoveSPBEvent(JEM_Event[] eventPtr) throws Exception {
    // Same holder handling as RemoveEventA, but under the remote name RemoveSPBEvent. The two
    // calls share the parameter name eventPtr.
    Param p1 = new Param("eventPtr", eventPtr[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("RemoveSPBEvent", inParams, outParams);
    INaviActualParameter[] outActuals = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for (int i = 0; i < outActuals.length; i++) {
        if (outActuals[i] == null) { continue; }
        String outName = outActuals[i].getName();
        if (outName.compareTo("eventPtr") == 0) {
            try {
                       if (outActuals[i].getValue().getType().isArray()){
                           INaviValue[] valueArray = outActuals[i].getValue().getAsArray();
                           if ((valueArray!=null)&&(valueArray.length>0)){
                                eventPtr[0] = JEM_EventFactory.Create(outActuals[i].getValue().getAsArray()[0].getAsObject(), true);
                           }
                        }else{
                                eventPtr[0] =  JEM_EventFactory.Create(outActuals[i].getValue().getAsObject(), true);
                        }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception retrieving output parameter eventPtr in method RemoveSPBEvent","RemoveSPBEvent");
                eventPtr[0] = null;
                throw e;
            }
        }
    }
 }

    public JEM_SA GetMonitorServerAttribute() throws Exception {
    JEM_SA ret = null;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // The same steps as GetLocalServerAttributes, but calling GetMonitorServerAttribute. Both
    // return JEM_SA and give null when no value comes back.
    INaviValue value = _naviObject.executeMethod("GetMonitorServerAttribute", inParams, outParams);
    if (value != null) {
        try {
            ret = JEM_SAFactory.Create(value.getAsObject(), true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetMonitorServerAttribute obtaining return result", "GetMonitorServerAttribute");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR MonitorLocalServer() throws Exception {
    JEV_ERROR ret = null;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // Takes no arguments. Any error comes back as a wrapped EV_ERROR object, or as an exception if
    // wrapping fails.
    INaviValue value = _naviObject.executeMethod("MonitorLocalServer", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method MonitorLocalServer obtaining return result", "MonitorLocalServer");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR RegisterObservers() throws Exception {
    JEV_ERROR ret = null;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // Zero-argument form. RegisterObserversA below is the variant that names a server.
    INaviValue value = _naviObject.executeMethod("RegisterObservers", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method RegisterObservers obtaining return result", "RegisterObservers");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR RegisterObserversA(String serverName) throws Exception {
    JEV_ERROR ret = null;
    // serverName is sent as is. Neither null nor an empty string is checked here.
    Param p1 = new Param("serverName", serverName);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("RegisterObserversA", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method RegisterObserversA obtaining return result", "RegisterObserversA");
            throw e;
        }
    }
    return ret;
 }

    public void DeregisterObservers(boolean raidxxFirst) throws Exception {
    // The flag goes out under the name raidxxFirst. Nothing is returned to the caller, and any
    // remote return value is dropped.
    Param p1 = new Param("raidxxFirst", raidxxFirst);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("DeregisterObservers", inParams, outParams);
 }

    public JEV_ERROR ProcessEventQueue(boolean atStartup) throws Exception {
    JEV_ERROR ret = null;
    // The boolean atStartup is the only input. The result is handled like the other EV_ERROR
    // methods.
    Param p1 = new Param("atStartup", atStartup);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("ProcessEventQueue", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ProcessEventQueue obtaining return result", "ProcessEventQueue");
            throw e;
        }
    }
    return ret;
 }

    public void SetWorkingDirectory(String filePath) throws Exception {
    // filePath is sent without any check. WorkingDirectory reads the stored path back as a
    // property.
    Param p1 = new Param("filePath", filePath);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("SetWorkingDirectory", inParams, outParams);
 }

    public JEV_ERROR AddHostArrayInfoMapping(String host, JEM_ArrayInfo arrayInfo) throws Exception {
    JEV_ERROR ret = null;
    Param p1 = new Param("host", host);
    // arrayInfo is passed as a plain wrapper, not a holder array, and only its instance name is
    // sent. A null arrayInfo fails here, before the call, and no output is read back afterwards.
    Param p2 = new Param("arrayInfo", arrayInfo.getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1,  p2 };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("AddHostArrayInfoMapping", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostArrayInfoMapping obtaining return result", "AddHostArrayInfoMapping");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR GetArrayInfoByHostName(String host, JEM_ArrayInfo[] arrayInfo) throws Exception {
    JEV_ERROR ret = null;
    Param p1 = new Param("host", host);
    // arrayInfo is a holder array. Element 0 must hold a wrapper whose instance name is sent, and
    // it may be replaced by the arrayInfo output.
    Param p2 = new Param("arrayInfo", arrayInfo[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1,  p2 };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("GetArrayInfoByHostName", inParams, outParams);
    // The EV_ERROR return is wrapped first. If that wrapping throws, the method exits before the
    // outputs are read, so arrayInfo[0] keeps the wrapper the caller passed.
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetArrayInfoByHostName obtaining return result", "GetArrayInfoByHostName");
            throw e;
        }
    }
    // Output handling runs even when value was null. So arrayInfo[0] can be replaced while the
    // method still returns null.
    INaviActualParameter[] outActuals = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for (int i = 0; i < outActuals.length; i++) {
        if (outActuals[i] == null) { continue; }
        String outName = outActuals[i].getName();
        if (outName.compareTo("arrayInfo") == 0) {
            try {
                       if (outActuals[i].getValue().getType().isArray()){
                           INaviValue[] valueArray = outActuals[i].getValue().getAsArray();
                           if ((valueArray!=null)&&(valueArray.length>0)){
                                // Wrapped with JEM_ArrayInfoFactory rather than JEM_EventFactory.
                                // Otherwise the output handling matches the event holder methods.
                                arrayInfo[0] = JEM_ArrayInfoFactory.Create(outActuals[i].getValue().getAsArray()[0].getAsObject(), true);
                           }
                        }else{
                                arrayInfo[0] =  JEM_ArrayInfoFactory.Create(outActuals[i].getValue().getAsObject(), true);
                        }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception retrieving output parameter arrayInfo in method GetArrayInfoByHostName","GetArrayInfoByHostName");
                arrayInfo[0] = null;
                throw e;
            }
        }
    }
    return ret;
 }

    public void SetIAmSPA(boolean Value) throws Exception {
    // The flag is sent under the parameter name Value. SetIAmSPB is a separate call, so this
    // method does not change the SPB flag.
    Param p1 = new Param("Value", Value);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("SetIAmSPA", inParams, outParams);
 }

    public void SetIAmSPB(boolean Value) throws Exception {
    // Mirrors SetIAmSPA for the SPB flag, also under the parameter name Value.
    Param p1 = new Param("Value", Value);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("SetIAmSPB", inParams, outParams);
 }

    public void setPeerIP(String peerIP) throws Exception {
    // peerIP is sent as given. Its format is not checked here.
    Param p1 = new Param("peerIP", peerIP);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("setPeerIP", inParams, outParams);
 }

    public void setLastHeardFromA(long Now) throws Exception {
    // The Java argument is called Now, but the Param is labelled now in lowercase. The string, not
    // the Java name, is what labels the argument in the call.
    Param p1 = new Param("now", Now);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("setLastHeardFromA", inParams, outParams);
 }

    public void setLastEventToSPA(JEM_Event[] LastEvent) throws Exception {
    // Holder array again: LastEvent[0] supplies the instance name sent, and it can be replaced by
    // the LastEvent output or cleared to null on a failure.
    Param p1 = new Param("LastEvent", LastEvent[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("setLastEventToSPA", inParams, outParams);
    INaviActualParameter[] outActuals = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for (int i = 0; i < outActuals.length; i++) {
        if (outActuals[i] == null) { continue; }
        String outName = outActuals[i].getName();
        if (outName.compareTo("LastEvent") == 0) {
            try {
                       if (outActuals[i].getValue().getType().isArray()){
                           INaviValue[] valueArray = outActuals[i].getValue().getAsArray();
                           if ((valueArray!=null)&&(valueArray.length>0)){
                                LastEvent[0] = JEM_EventFactory.Create(outActuals[i].getValue().getAsArray()[0].getAsObject(), true);
                           }
                        }else{
                                LastEvent[0] =  JEM_EventFactory.Create(outActuals[i].getValue().getAsObject(), true);
                        }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception retrieving output parameter LastEvent in method setLastEventToSPA","setLastEventToSPA");
                LastEvent[0] = null;
                throw e;
            }
        }
    }
 }

    public void setRespondingLastPoll(boolean value) throws Exception {
    // A plain flag write with no output; its value is read back through RespondingLastPoll.
    Param p1 = new Param("value", value);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("setRespondingLastPoll", inParams, outParams);
 }

    public void setLastGotBEvents(long now) throws Exception {
    // Sends now as a long without conversion. LastGotBEvents reads the stored value back.
    Param p1 = new Param("now", now);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("setLastGotBEvents", inParams, outParams);
 }

    public boolean LogDuplicateEvent(JEM_Event eventPtr) throws Exception {
    boolean ret = false;
    // Unlike the queue methods, eventPtr is a single wrapper rather than a holder, and no output
    // is copied back. It must be non-null, since its instance name is read here.
    Param p1 = new Param("eventPtr", eventPtr.getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("LogDuplicateEvent", inParams, outParams);
    if (value != null) {
        try {
            // The result is false when executeMethod returns null. A false result therefore does
            // not tell the caller whether a value was returned at all.
            ret = value.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method LogDuplicateEvent obtaining return result", "LogDuplicateEvent");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR EnableQuietMode(long quietModeTime) throws Exception {
    JEV_ERROR ret = null;
    // quietModeTime is not checked here. Zero or negative values reach the remote call unchanged.
    Param p1 = new Param("quietModeTime", quietModeTime);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("EnableQuietMode", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method EnableQuietMode obtaining return result", "EnableQuietMode");
            throw e;
        }
    }
    return ret;
 }

    public JEV_ERROR DisableQuietMode() throws Exception {
    JEV_ERROR ret = null;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // Takes no arguments and is handled like the other EV_ERROR methods.
    INaviValue value = _naviObject.executeMethod("DisableQuietMode", inParams, outParams);
    if (value != null) {
        try {
            INaviObject retObj = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            ret = JEV_ERRORFactory.Create(retObj, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method DisableQuietMode obtaining return result", "DisableQuietMode");
            throw e;
        }
    }
    return ret;
 }

    public void SetEMExePath(String path) throws Exception {
    // path is sent without checks. EMExePath reads the stored value back.
    Param p1 = new Param("path", path);

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("SetEMExePath", inParams, outParams);
 }

    public void SetLastProcessedEvent(JEM_Event[] event) throws Exception {
    // Holder array: event[0] supplies the instance name sent. After a successful call it holds
    // either the returned event wrapper or, if no event output came back, the original.
    Param p1 = new Param("event", event[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inParams = new INaviActualParameter[] {  p1 };
    ParamArrayList outParams = new ParamArrayList();
    _naviObject.executeMethod("SetLastProcessedEvent", inParams, outParams);
    INaviActualParameter[] outActuals = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for (int i = 0; i < outActuals.length; i++) {
        if (outActuals[i] == null) { continue; }
        String outName = outActuals[i].getName();
        if (outName.compareTo("event") == 0) {
            try {
                       if (outActuals[i].getValue().getType().isArray()){
                           INaviValue[] valueArray = outActuals[i].getValue().getAsArray();
                           if ((valueArray!=null)&&(valueArray.length>0)){
                                event[0] = JEM_EventFactory.Create(outActuals[i].getValue().getAsArray()[0].getAsObject(), true);
                           }
                        }else{
                                event[0] =  JEM_EventFactory.Create(outActuals[i].getValue().getAsObject(), true);
                        }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception retrieving output parameter event in method SetLastProcessedEvent","SetLastProcessedEvent");
                event[0] = null;
                throw e;
            }
        }
    }
 }

    public long maxLogEntries() throws Exception {
    long ret = 0;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // Although its name looks like a property, this is a remote method call, so testProperty is
    // never consulted. A null return gives 0.
    INaviValue value = _naviObject.executeMethod("maxLogEntries", inParams, outParams);
    if (value != null) {
        try {
            ret = value.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method maxLogEntries obtaining return result", "maxLogEntries");
            throw e;
        }
    }
    return ret;
 }

    public boolean isFleet() throws Exception {
    boolean ret = false;

    INaviActualParameter[] inParams = new INaviActualParameter[] {  };
    ParamArrayList outParams = new ParamArrayList();
    // Also a remote method call rather than a property read. A null return gives false.
    INaviValue value = _naviObject.executeMethod("isFleet", inParams, outParams);
    if (value != null) {
        try {
            ret = value.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method isFleet obtaining return result", "isFleet");
            throw e;
        }
    }
    return ret;
 }

/*******  Associator wrappers *******/

public JEM_EventMonitor[] EM_HasEventMonitor(String[] requestedProperties) {
	String name = "EM_HasEventMonitor";
	JEM_EventMonitor[] retArray = null;
	INaviObject[] objArray = null;
	String resultClass = "EM_EventMonitor";
	// associators takes the association name, the expected result class and the properties to
	// fetch. requestedProperties is passed both here and to each factory call below.
	INaviValue[]  returnedArray = _naviObject.associators(name, resultClass, requestedProperties);
    // The values are converted by CIMAPI.NaviValuesToNaviObjects. The check below treats a null
    // result the same as an empty one.
    objArray = CIMAPI.NaviValuesToNaviObjects(returnedArray);
	// An empty result gives null, not an empty array, so callers must check for null before
	// iterating.
	if ((objArray==null)||(objArray.length==0)){
		return null;
	}else{
		int count = objArray.length;
        retArray =  new JEM_EventMonitor[count];
		for (int i=0;i<count;i++){
			// Each wrapper is built with requestedProperties, not with the true flag that the
			// method wrappers pass. Example: three associated objects produce an array of length
			// 3, in the order associators returned them.
			retArray[i] = JEM_EventMonitorFactory.Create(objArray[i], requestedProperties);
		}
		return retArray;
	}
}

public JEM_SA[] EM_HasLocalServerAttributes(String[] requestedProperties) {
	String name = "EM_HasLocalServerAttributes";
	JEM_SA[] retArray = null;
	INaviObject[] objArray = null;
	String resultClass = "EM_SA";
	// Follows the same association pattern as EM_HasEventMonitor, with the result class EM_SA, and
	// likewise returns null when nothing matches.
	INaviValue[]  returnedArray = _naviObject.associators(name, resultClass, requestedProperties);
    objArray = CIMAPI.NaviValuesToNaviObjects(returnedArray);
	if ((objArray==null)||(objArray.length==0)){
		return null;
	}else{
		int count = objArray.length;
        retArray =  new JEM_SA[count];
		for (int i=0;i<count;i++){
			retArray[i] = JEM_SAFactory.Create(objArray[i], requestedProperties);
		}
		return retArray;
	}
}

public JEM_Event[] EM_HasFirstEvent(String[] requestedProperties) {
	String name = "EM_HasFirstEvent";
	JEM_Event[] retArray = null;
	INaviObject[] objArray = null;
	String resultClass = "EM_Event";
	// Returns an array even though the association name suggests a single event. If several
	// objects come back, all of them are wrapped.
	INaviValue[]  returnedArray = _naviObject.associators(name, resultClass, requestedProperties);
    objArray = CIMAPI.NaviValuesToNaviObjects(returnedArray);
	if ((objArray==null)||(objArray.length==0)){
		return null;
	}else{
		int count = objArray.length;
        retArray =  new JEM_Event[count];
		for (int i=0;i<count;i++){
			retArray[i] = JEM_EventFactory.Create(objArray[i], requestedProperties);
		}
		return retArray;
	}
}

public JEM_Event[] EM_HasFirstSPBEvent(String[] requestedProperties) {
	String name = "EM_HasFirstSPBEvent";
	JEM_Event[] retArray = null;
	INaviObject[] objArray = null;
	String resultClass = "EM_Event";
	// Shares the EM_Event result class with EM_HasFirstEvent; only the association name differs.
	INaviValue[]  returnedArray = _naviObject.associators(name, resultClass, requestedProperties);
    objArray = CIMAPI.NaviValuesToNaviObjects(returnedArray);
	if ((objArray==null)||(objArray.length==0)){
		return null;
	}else{
		int count = objArray.length;
        retArray =  new JEM_Event[count];
		for (int i=0;i<count;i++){
			retArray[i] = JEM_EventFactory.Create(objArray[i], requestedProperties);
		}
		return retArray;
	}
}

public JEM_SA[] EM_HasMonitorServerAttribute(String[] requestedProperties) {
	String name = "EM_HasMonitorServerAttribute";
	JEM_SA[] retArray = null;
	INaviObject[] objArray = null;
	String resultClass = "EM_SA";
	// Returns JEM_SA wrappers, like EM_HasLocalServerAttributes, under a different association
	// name.
	INaviValue[]  returnedArray = _naviObject.associators(name, resultClass, requestedProperties);
    objArray = CIMAPI.NaviValuesToNaviObjects(returnedArray);
	if ((objArray==null)||(objArray.length==0)){
		return null;
	}else{
		int count = objArray.length;
        retArray =  new JEM_SA[count];
		for (int i=0;i<count;i++){
			retArray[i] = JEM_SAFactory.Create(objArray[i], requestedProperties);
		}
		return retArray;
	}
}

public JEM_Event[] EM_HasLastEventToSPA(String[] requestedProperties) {
	String name = "EM_HasLastEventToSPA";
	JEM_Event[] retArray = null;
	INaviObject[] objArray = null;
	String resultClass = "EM_Event";
	// Reads the association that setLastEventToSPA's target has to this object through associators
	// rather than through a method call.
	INaviValue[]  returnedArray = _naviObject.associators(name, resultClass, requestedProperties);
    objArray = CIMAPI.NaviValuesToNaviObjects(returnedArray);
	if ((objArray==null)||(objArray.length==0)){
		return null;
	}else{
		int count = objArray.length;
        retArray =  new JEM_Event[count];
		for (int i=0;i<count;i++){
			retArray[i] = JEM_EventFactory.Create(objArray[i], requestedProperties);
		}
		return retArray;
	}
}

public JEM_Event[] EM_HasLastProcessedEvent(String[] requestedProperties) {
	String name = "EM_HasLastProcessedEvent";
	JEM_Event[] retArray = null;
	INaviObject[] objArray = null;
	String resultClass = "EM_Event";
	// The last association wrapper here. It returns null when no processed event is linked, and
	// otherwise one JEM_Event per associated object.
	INaviValue[]  returnedArray = _naviObject.associators(name, resultClass, requestedProperties);
    objArray = CIMAPI.NaviValuesToNaviObjects(returnedArray);
	if ((objArray==null)||(objArray.length==0)){
		return null;
	}else{
		int count = objArray.length;
        retArray =  new JEM_Event[count];
		for (int i=0;i<count;i++){
			retArray[i] = JEM_EventFactory.Create(objArray[i], requestedProperties);
		}
		return retArray;
	}
}



}
