/*
 * Wraps a remote performance-data service. Each method packs its arguments into Param objects and
 * calls a named remote method, either on the wrapped _naviObject or through the CIMAPI singleton
 * addressed by sanAddr and this object's instance name. The returned value becomes a JNavi_Error,
 * and output parameters are read according to whether that error reports success. A failure to
 * convert the return value is logged and rethrown; an unsuccessful error is logged and the data
 * methods return null. CreateArchive yields a name as a string, while GetCreateArchiveResult and
 * DeleteArchiveLog each take an archive name as "archiveName".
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

import java.util.Hashtable;

public class JNaviNPO_PerfDataService extends JNaviNPO_PerfDataServiceAuto{
  /**
   * Every constructor passes its arguments straight to the generated superclass, which owns the
   * wrapped object and property handling.
   */
  public JNaviNPO_PerfDataService(INaviObject steward) {
    super(steward);
  }

  public JNaviNPO_PerfDataService(INaviObject steward, boolean copyPropsLocally) {
    super(steward, copyPropsLocally);
  }

  public JNaviNPO_PerfDataService(INaviObject steward, String[] naturalKeys) {
    super(steward, naturalKeys);
  }

  public JNaviNPO_PerfDataService(INaviObject steward, boolean copyPropsLocally, String[] naturalKeys) {
    super(steward, copyPropsLocally, naturalKeys);
  }

   /**
    * Calls "CreateArchive" on the storage system at sanAddr with no input arguments and returns
    * the first output parameter as a string. It returns null when the call gives no return value,
    * when the error reports failure, or when there are no output parameters.
    */
   public String CreateArchive(String sanAddr) throws Exception{
    JNavi_Error navErr = null;
    String archFile = null;
    CIMAPI api = CIMAPI.getInstance();
    INaviActualParameter[] params = new INaviActualParameter[0];
    ParamArrayList outParams = new ParamArrayList();

    INaviValue nVal = api.executeMethod(sanAddr, getInstanceName(), "CreateArchive", params, outParams);
    // A null return value leaves navErr null, so no output is read and null comes back without
    // anything being logged.
    if (nVal != null) {
      try {
      INaviObject oNavErr = nVal.getAsObject();
       navErr = JNavi_ErrorFactory.Create(oNavErr, true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method CreateArchive" + "obtaining return result", "CreateArchive");
        throw e;
      }
    }

    INaviActualParameter[] retParams = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);

    if (navErr != null) {
      if (navErr.success()) {
        INaviActualParameter[] outArgs = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
        // Only the first output argument is read; any further outputs are ignored.
        if (outArgs != null && outArgs.length > 0) {
          INaviActualParameter outArg = outArgs[0];
          archFile = outArg.getValue().getAsString();
        }
      } else {
        JNfxLog.ERROR("Could not obtain archive name when creating archive" + navErr.why(), "CreateArchive");
      }
    }

    return archFile;
   }

   /**
    * Asks for the most recent sample of one performance class, sent as "npoClassID". Unlike the
    * archive methods, this goes through the wrapped _naviObject, so no storage address is needed.
    */
   public JNaviNPO_PerfData GetLatestPerf(String perfClassID) throws Exception{
    JNavi_Error navErr = null;

    JNaviNPO_PerfData perfObj = null;
    Param inParam_perfClassID = new Param("npoClassID", perfClassID);

    INaviActualParameter[] params = new INaviActualParameter[] {
      inParam_perfClassID };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue nVal = _naviObject.executeMethod("GetLatestPerf", params, outParams);
    if (nVal != null) {
      try {
        INaviObject oNavErr = nVal.getAsObject();
        navErr = JNavi_ErrorFactory.Create(oNavErr, true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method GetLatestPerf " + "obtaining return result","GetLatestPerf");
        throw e;
      }
    }

    if (navErr != null) {
      if (navErr.success()) {
        INaviActualParameter[] outArgs = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
        if (outArgs != null && outArgs.length > 0) {
          INaviActualParameter outArg = outArgs[0];
          INaviObject outObj =  outArg.getValue().getAsObject();
          // A null object in the output leaves perfObj null, so callers get null both for "no
          // data" and for a failed call.
          if (outObj != null) {
            perfObj = new JNaviNPO_PerfData(outObj, null);
          }
        }
      } else {
        JNfxLog.ERROR("Could not obtain latest data from provider" + navErr.why(), "GetLatestPerf");
      }
    }

    return perfObj;
   }

   /**
    * Fetches samples of one performance class covering the last minutes, sent as "numOfMinutes".
    * Each returned object is wrapped in the order the provider returned it.
    */
   public JNaviNPO_PerfData[] GetPerf(long minutes, String perfClassID) throws Exception{
    JNavi_Error navErr = null;

    JNaviNPO_PerfData[] perfObjs = null;
  
    Param inParam_minutes = new Param("numOfMinutes", minutes);
    Param inParam_perfClassID = new Param("npoClassID", perfClassID);


    INaviActualParameter[] params = new INaviActualParameter[] {
      inParam_minutes, inParam_perfClassID };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue nVal = _naviObject.executeMethod("GetPerf", params, outParams);
    if (nVal != null) {
      try {
        INaviObject oNavErr = nVal.getAsObject();
        navErr = JNavi_ErrorFactory.Create(oNavErr, true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method GetPerf" + "obtaining return result", "GetPerf");
        throw e;
      }
    }

    if (navErr != null) {
      if (navErr.success()) {
        INaviActualParameter[] outArgs = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
        // Here outArgs comes from toArray on a list, so only its length is checked before element
        // 0 is read.
        if (outArgs.length > 0) {
          INaviValue av = outArgs[0].getValue();
          // The first output must hold an array value; a null conversion result leaves perfObjs
          // null rather than an empty array.
          INaviObject[] perfArray = CIMAPI.NaviValuesToNaviObjects(av.getAsArray());          
          if (perfArray != null) {
            perfObjs = new JNaviNPO_PerfData[perfArray.length];
            for(int i = 0; i < perfObjs.length; i++){
              perfObjs[i] = new JNaviNPO_PerfData(perfArray[i]);
            }
          }
        }
      } else {
        JNfxLog.ERROR("Could not obtain data from provider" + navErr.why(), "GetLatestPerf");
      }
    }

    return perfObjs;
   }

   /**
    * Fetches the latest samples for several performance classes in one call and returns a
    * Hashtable keyed by class ID, each mapping to a JNaviNPO_PerfData array. The IDs are sent as a
    * single array-typed "npoClassID" parameter. A null perfClassIDs fails at once on its length.
    */
   public Hashtable GetAllLatestPerf(String[] perfClassIDs) throws Exception{
    JNavi_Error navErr = null;

    Hashtable perfDataTable = null;

    Value[] perfClasses = new Value[perfClassIDs.length];
    for(int i = 0; i < perfClasses.length; i++){
      perfClasses[i] = new Value(perfClassIDs[i]);
    }
  
    Param inParam_perfClassIDs = new Param("npoClassID", perfClasses, "array");

    INaviActualParameter[] params = new INaviActualParameter[] {inParam_perfClassIDs};

    ParamArrayList outParams = new ParamArrayList();
    INaviValue nVal = _naviObject.executeMethod("GetAllLatestPerf", params, outParams);
    if (nVal != null) {
      try {
        // The return value is first copied into a "Navi_Error" object by
        // WrapperUtility.CopyObjectFromValue rather than read with getAsObject as in the
        // single-class methods.
        navErr = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(nVal, "Navi_Error"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method GetAllLatestPerf" + "obtaining return result", "GetAllLatestPerf");
        throw e;
      }
    }

    if (navErr != null) {
      if (navErr.success()) {
        INaviActualParameter[] outArgs = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
        if (outArgs.length > 0) {
          INaviValue av = outArgs[0].getValue();
          INaviObject[] perfArray = CIMAPI.NaviValuesToNaviObjects(av.getAsArray());          
          if (perfArray != null) {
            perfDataTable = new Hashtable();
            // The provider returns one flat array, and it is split into equal consecutive blocks
            // in the order of perfClassIDs. For example, with 3 IDs and 12 objects the offset is
            // 4, so the second ID gets elements 4 through 7. With 10 objects, each ID gets 3 and
            // the last object is dropped. With an empty ID array the loop never runs, so no
            // division by zero happens and the table comes back empty.
            for(int i = 0; i < perfClassIDs.length; i++){
              int perfArrayOffset = perfArray.length / perfClassIDs.length;
              JNaviNPO_PerfData[] perfObjs = new JNaviNPO_PerfData[perfArray.length / perfClassIDs.length];            
              for(int j = 0; j < perfObjs.length; j++){
                perfObjs[j] = new JNaviNPO_PerfData(perfArray[i * perfArrayOffset + j]);
              }
              perfDataTable.put(perfClassIDs[i], perfObjs);
            }
          }
        }
      } else {
        JNfxLog.ERROR("Could not obtain data from provider" + navErr.why(), "GetAllLatestPerf");
      }
    }

    return perfDataTable;
   }

   /**
    * Same as GetAllLatestPerf but over the last minutes, sent as "numOfMinutes" ahead of the
    * class-ID array.
    */
   public Hashtable GetAllPerf(long minutes, String[] perfClassIDs) throws Exception{
    JNavi_Error navErr = null;

    Hashtable perfDataTable = null;
  
    Param inParam_minutes = new Param("numOfMinutes", minutes);
    Value[] perfClasses = new Value[perfClassIDs.length];
    for(int i = 0; i < perfClasses.length; i++){
      perfClasses[i] = new Value(perfClassIDs[i]);
    }
    Param inParam_perfClassIDs = new Param("npoClassID", perfClasses, "array");

    INaviActualParameter[] params = new INaviActualParameter[] {
      inParam_minutes, inParam_perfClassIDs};

    ParamArrayList outParams = new ParamArrayList();
    INaviValue nVal = _naviObject.executeMethod("GetAllPerf", params, outParams);
    if (nVal != null) {
      try {
        navErr = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(nVal, "Navi_Error"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method GetAllPerf" + "obtaining return result", "GetAllPerf");
        throw e;
      }
    }

    if (navErr != null) {
      if (navErr.success()) {
        INaviActualParameter[] outArgs = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
        if (outArgs.length > 0) {
          INaviValue av = outArgs[0].getValue();
          INaviObject[] perfArray = CIMAPI.NaviValuesToNaviObjects(av.getAsArray());          
          if (perfArray != null) {
            perfDataTable = new Hashtable();
            // Uses the same equal-block split as GetAllLatestPerf: the block for ID i starts at i
            // times the integer quotient of the array length and the ID count.
            for(int i = 0; i < perfClassIDs.length; i++){
              int perfArrayOffset = perfArray.length / perfClassIDs.length;
              JNaviNPO_PerfData[] perfObjs = new JNaviNPO_PerfData[perfArray.length / perfClassIDs.length];            
              for(int j = 0; j < perfObjs.length; j++){
                perfObjs[j] = new JNaviNPO_PerfData(perfArray[i * perfArrayOffset + j]);
              }
              perfDataTable.put(perfClassIDs[i], perfObjs);
            }
          }
        }
      } else {
        JNfxLog.ERROR("Could not obtain data from provider" + navErr.why(), "GetAllPerf");
      }
    }

    return perfDataTable;
   }

   /**
    * Queries the progress of an archive on the storage system at sanAddr. done and fileSize are
    * one-element holders: their current values are sent in and then overwritten from the output
    * parameters of the same name. Both arrays need at least one element, or building the
    * parameters throws ArrayIndexOutOfBoundsException. The error object is returned whether or not
    * it reports success, and is null when the call has no return value.
    */
   public JNavi_Error GetCreateArchiveResult(String sanAddr, String arch, boolean[] done, long[] fileSize) throws Exception{
    JNavi_Error navErr = null;

    CIMAPI api = CIMAPI.getInstance();
    Param inParam_arch = new Param("archiveName", arch);
    Param outParam_done = new Param("done", done[0]);
    Param outParam_fileSize = new Param("fileSize", fileSize[0]);

    INaviActualParameter[] params = new INaviActualParameter[] {
      inParam_arch, outParam_done, outParam_fileSize };
 
    ParamArrayList outParams = new ParamArrayList();
    INaviValue nVal = api.executeMethod(sanAddr, getInstanceName(), "GetCreateArchiveResult", params, outParams);
    if (nVal != null) {
      try {
      INaviObject oNavErr = nVal.getAsObject();
      navErr = JNavi_ErrorFactory.Create(oNavErr, true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method GetCreateArchiveResult" + "obtaining return result", "GetCreateArchiveResult");
        throw e;
      }
    }

    INaviActualParameter[] retParams = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    // Output parameters are matched by name, not by position, and are read even when navErr
    // reports failure; names other than "done" and "fileSize" are skipped.
    for (int i = 0; i < retParams.length; i++) {
      if (retParams[i] != null) {
      if (retParams[i].getName().compareTo("done") == 0) {
      try {
        // The provider may send the flag either as a scalar or wrapped in an array; in the array
        // case only element 0 is used.
        if(retParams[i].getValue().getType().isArray()){
          done[0] = retParams[i].getValue().getAsArray()[0].getAsBool();
        }
        else{
          done[0] =  retParams[i].getValue().getAsBool();
        }
      } catch (Exception e) {
        JNfxLog.ERROR("Exception retrieving output parameter done " + "in method GetCreateArchiveResult", "GetCreateArchiveResult");
        // The holder is reset to a known value before the exception propagates, so a caller that
        // catches it does not see the stale input value.
        done[0] = false;
        throw e;
      }
    }


      if (retParams[i].getName().compareTo("fileSize") == 0) {
      try {
        if(retParams[i].getValue().getType().isArray()){
          // The value is read as an unsigned int and widened into the long holder.
          fileSize[0] = retParams[i].getValue().getAsArray()[0].getAsUInt();
        }
        else{
          fileSize[0] = retParams[i].getValue().getAsUInt();
        }
      } catch (Exception e) {
        JNfxLog.ERROR("Exception retrieving output parameter fileSize " + "in method GetCreateArchiveResult", "GetCreateArchiveResult");
        fileSize[0] = 0;
        throw e;
      }
    }

      }
    }

    return navErr;
   }

   /**
    * Calls "DeleteArchiveLog" for the named archive on the storage system at sanAddr and returns
    * the provider's error object unchanged. Unlike the data methods, nothing is logged on an
    * unsuccessful result; the caller must check it, and null means the call returned no value.
    */
   public JNavi_Error DeleteArchiveLog(String sanAddr, String arch) throws Exception{
    JNavi_Error ret = null;

    CIMAPI api = CIMAPI.getInstance();
    Param inParam_arch = new Param("archiveName", arch);

    INaviActualParameter[] params = new INaviActualParameter[] {
      inParam_arch };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue nVal = api.executeMethod(sanAddr, getInstanceName(), "DeleteArchiveLog", params, outParams);
    if (nVal != null) {
      try {
      INaviObject oNavErr = nVal.getAsObject();
       ret = JNavi_ErrorFactory.Create(oNavErr, true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method DeleteArchiveLog" + "obtaining return result", "DeleteArchiveLog");
        throw e;
      }
    }

    return ret;
   }

}
