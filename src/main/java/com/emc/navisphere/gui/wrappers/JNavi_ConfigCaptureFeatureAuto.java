/*
 * Wraps a remote Navi_ConfigCaptureFeature object held in the inherited _naviObject and turns Java
 * calls into named remote invocations. Each action packs its arguments as named Param entries in a
 * fixed-order array, calls executeMethod with a fresh output list, and turns a non-null return
 * into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory. When nothing comes back it
 * returns null. Out parameters are one-element arrays whose first slot is sent as input and then
 * overwritten from the matching named entry in the output list. StartCapture hands back an id that
 * GetCaptureStatusByID and EndCapture take to address the same task.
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
 * Class Wrapper for: Navi_ConfigCaptureFeature
 */
public class JNavi_ConfigCaptureFeatureAuto extends JEV_Feature {

	/**
	 * All four constructors pass their arguments unchanged to JEV_Feature, which decides what the
	 * flag and the extra field names mean.
	 */
	public JNavi_ConfigCaptureFeatureAuto(INaviObject obj) {
		super(obj);
	}

	public JNavi_ConfigCaptureFeatureAuto(INaviObject obj, boolean propertiesAvailable) {
		super(obj, propertiesAvailable);
	}

	public JNavi_ConfigCaptureFeatureAuto(INaviObject obj, String[] moreFieldsToSupport) {
		super(obj, moreFieldsToSupport);
	}

	public JNavi_ConfigCaptureFeatureAuto(INaviObject obj,
			boolean propertiesAvailable, String[] moreFieldsToSupport) {
		super(obj, propertiesAvailable, moreFieldsToSupport);
	}

	/**
	 * Gets the FeatureKey property.
	 * @returns String
	 */
	public String FeatureKey() throws Exception {
		String retVal = "unavailable";
		// The inherited testProperty runs with the same name before the read, so it runs even when
		// the read below later fails.
		testProperty("FeatureKey");
		try {
			retVal = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception e) {
                       // A failed read is logged under the wrapped class name and rethrown, so the
                       // caller gets the exception and never the "unavailable" default from this
                       // path.
                       JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_ConfigCaptureFeature",
                             "Navi_ConfigCaptureFeature");
                        throw e;
		}
		return retVal;
	}

	/**
	 * Performs the feature action to capture the requested files.
	 *
	 * inputFileName - The layout XML file that contains the settings for packaging the capture files.
	 * outputFileName - The name of the file to write the layout XML to.
	 * outputFormat - The desired format for packaging the capture files
	 * return Navi_Error
	 */
	public JNavi_Error Perform(String inputFileName, String outputFileName, long outputFormat) throws Exception {
		JNavi_Error result = null;
		// The remote method receives its arguments by name in this order: inputFileName,
		// outputFileName, then outputFormat as a long.
		INaviActualParameter[] aps = new INaviActualParameter[3];
		Param p = new Param("inputFileName", inputFileName);
		aps[0] = (INaviActualParameter)p;
		p = new Param("outputFileName", outputFileName);
		aps[1] = (INaviActualParameter)p;
		p = new Param("outputFormat", outputFormat);
		aps[2] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		// Perform reads no out parameters, but executeMethod still needs an output list, so an
		// empty one is passed and then ignored.
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("Perform", aps, out);
		// A null remote return leaves result null, so callers must check for null before using the
		// returned error.
		if (naviValue_retVal != null) { 
                   try {
                        // The raw value is copied into a Navi_Error-typed object first and only
                        // then wrapped by the factory; a failure in either step is logged and
                        // rethrown.
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Perform obtaining return result", 
                                      "Perform");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Gets the configuration capture status of the feature action.
	 *
	 * return Navi_Error
	 */
	public JNavi_Error GetCaptureStatus() throws Exception {
		JNavi_Error result = null;
		// GetCaptureStatus takes no arguments, so a zero-length parameter array is sent rather
		// than null.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("GetCaptureStatus", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCaptureStatus obtaining return result", 
                                      "GetCaptureStatus");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Starts a capture that gathers files and packages them.
	 *
	 * packagingLayoutName - the name of the layout to use
	 * logProgress - whether to log the progress
	 * smallLayouts - names of the small layouts to use
	 * reportIDs - the report IDs
	 * id - out parameter to receive the id used to track the task.
	 * return Navi_Error
	 */
	public JNavi_Error StartCapture(String packagingLayoutName, boolean logProgress, String[] smallLayouts, String[] reportIDs, String[] id) throws Exception {
		JNavi_Error result = null;
		INaviActualParameter[] aps = new INaviActualParameter[5];
		Param p = new Param("packagingLayoutName", packagingLayoutName);
		aps[0] = (INaviActualParameter)p;
		p = new Param("logProgress", logProgress);
		aps[1] = (INaviActualParameter)p;
		Value[] va = null;
		// smallLayouts must not be null because its length is read directly; an empty array is
		// sent as an empty "array" parameter. For example, {"a","b"} becomes two Value entries.
		va = new Value[smallLayouts.length];
		for (int i = 0; i < smallLayouts.length; i++) {
			va[i] = new Value(smallLayouts[i]);
		}
		p = new Param("smallLayouts", va, "array");
		aps[2] = (INaviActualParameter)p;
		// The same va variable is reused for reportIDs, which must also be non-null; each list
		// gets its own new array.
		va = new Value[reportIDs.length];
		for (int i = 0; i < reportIDs.length; i++) {
			va[i] = new Value(reportIDs[i]);
		}
		p = new Param("reportIDs", va, "array");
		aps[3] = (INaviActualParameter)p;
		// id needs at least one element; its current first slot is sent as the input value of the
		// out parameter, and it may be null.
		p = new Param("id", id[0]);
		aps[4] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("StartCapture", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method StartCapture obtaining return result", 
                                      "StartCapture");
                        throw e;
                   }
                }
		// Out parameters are read only after the return value is converted, so if that conversion
		// throws, id[0] keeps the caller's value.
		INaviActualParameter[] op = (INaviActualParameter[])out.toArray(new INaviActualParameter[out.size()]);
		//OUT ARGS
		for (int i = 0; i < op.length; i++) {
			if (op[i] != null) {
                           //id ---- Output argument.
			   if (op[i].getName().compareTo("id") == 0) {
			   	try {
					// An array-typed value contributes only its first element, so {"7","8"} yields
					// "7"; an empty array throws and lands in the catch below.
					if (op[i].getValue().getType().isArray()) {
						id[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						id[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter id in method StartCapture", "StartCapture");
					// id[0] is set to "unavailable" before the rethrow, so a caller that catches
					// the exception still sees a marker in its array.
					id[0] = "unavailable";
                        		throw e;
				}
			   }
                        }
		}
		return result;
	}

	/**
	 * This call returns the status and report locations given an ID
	 *
	 * id - The ID returned from StartCapture.
	 * status - Out parameter that receives the status of the task with this ID.
	 * outputfile - The location of the capture output file
	 * logfile - The location of the capture log file
	 * return Navi_Error
	 */
	public JNavi_Error GetCaptureStatusByID(String id, long[] status, String[] outputfile, String[] logfile) throws Exception {
		JNavi_Error result = null;
		// status, outputfile and logfile must each have at least one element; their first slots go
		// out as inputs and are overwritten from the reply.
		INaviActualParameter[] aps = new INaviActualParameter[4];
		Param p = new Param("id", id);
		aps[0] = (INaviActualParameter)p;
		p = new Param("status", status[0]);
		aps[1] = (INaviActualParameter)p;
		p = new Param("outputfile", outputfile[0]);
		aps[2] = (INaviActualParameter)p;
		p = new Param("logfile", logfile[0]);
		aps[3] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("GetCaptureStatusByID", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCaptureStatusByID obtaining return result", 
                                      "GetCaptureStatusByID");
                        throw e;
                   }
                }
		INaviActualParameter[] op = (INaviActualParameter[])out.toArray(new INaviActualParameter[out.size()]);
		//OUT ARGS
		for (int i = 0; i < op.length; i++) {
			if (op[i] != null) {
                           //status ---- Output argument.
			   if (op[i].getName().compareTo("status") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						// The status is read as an unsigned integer and stored in the caller's
						// long slot.
						status[0] = op[i].getValue().getAsArray()[0].getAsUInt();
					}
					else {
						status[0] = op[i].getValue().getAsUInt();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter status in method GetCaptureStatusByID", "GetCaptureStatusByID");
					// A failed status read resets the slot to 0, while a failed string read uses
					// "unavailable"; both then rethrow and stop the loop.
					status[0] = 0;
                        		throw e;
				}
			   }
                           //outputfile ---- Output argument.
			   if (op[i].getName().compareTo("outputfile") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						outputfile[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						outputfile[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter outputfile in method GetCaptureStatusByID", "GetCaptureStatusByID");
					outputfile[0] = "unavailable";
                        		throw e;
				}
			   }
                           //logfile ---- Output argument.
			   if (op[i].getName().compareTo("logfile") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						logfile[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						logfile[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter logfile in method GetCaptureStatusByID", "GetCaptureStatusByID");
					logfile[0] = "unavailable";
                        		throw e;
				}
			   }
                        }
		}
		return result;
	}

	/**
	 * Ends the capture task with the given id.
	 *
	 * input id
	 * return Navi_Error
	 */
	public JNavi_Error EndCapture(String id) throws Exception {
		JNavi_Error result = null;
		// EndCapture sends only the task id, normally the one StartCapture wrote into its id
		// array.
		INaviActualParameter[] aps = new INaviActualParameter[1];
		Param p = new Param("id", id);
		aps[0] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("EndCapture", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method EndCapture obtaining return result", 
                                      "EndCapture");
                        throw e;
                   }
                }
		return result;
	}

}
