/*
 * Wraps a remote Navi_ConfigDuplicateFeature object and exposes its duplication actions and
 * several configuration queries as Java methods. The actions are start from an input file, stop,
 * recover, rollback and status checks. Every action follows one pattern: build an array of named
 * Param inputs and call executeMethod on the inherited _naviObject with an empty output list. A
 * non-null return becomes a JNavi_Error via WrapperUtility.CopyObjectFromValue and
 * JNavi_ErrorFactory, and otherwise the method returns null. GetStatus is the only method that
 * also reads back an out parameter. For the rest, the returned JNavi_Error is the whole result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Class Wrapper for: Navi_ConfigDuplicateFeature
 */
public class JNavi_ConfigDuplicateFeatureAuto extends JEV_Feature {

	/**
	 * Each constructor only forwards to JEV_Feature; this class adds no fields of its own.
	 */
	public JNavi_ConfigDuplicateFeatureAuto(INaviObject obj) {
		super(obj);
	}

	public JNavi_ConfigDuplicateFeatureAuto(INaviObject obj, boolean propertiesAvailable) {
		super(obj, propertiesAvailable);
	}

	public JNavi_ConfigDuplicateFeatureAuto(INaviObject obj, String[] moreFieldsToSupport) {
		super(obj, moreFieldsToSupport);
	}

	public JNavi_ConfigDuplicateFeatureAuto(INaviObject obj,
			boolean propertiesAvailable, String[] moreFieldsToSupport) {
		super(obj, propertiesAvailable, moreFieldsToSupport);
	}

	/**
	 * Gets the FeatureKey property.
	 *
	 * @returns String
	 */
	public String FeatureKey() throws Exception {
		String retVal = "unavailable";
		// testProperty from the base class runs first with the same property name that is read on
		// the next lines.
		testProperty("FeatureKey");
		try {
			retVal = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception e) {
                       // Any failure is logged with the wrapped class name and rethrown, so the
                       // "unavailable" default is returned only if the read itself completes.
                       JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_ConfigDuplicateFeature",
                             "Navi_ConfigDuplicateFeature");
                        throw e;
		}
		return retVal;
	}

	/**
	 * Starts a Duplication
	 *
	 * inputFileName - The file containing the Duplication input parameters
	 * return Navi_Error
	 */
	public JNavi_Error Start(String inputFileName) throws Exception {
		JNavi_Error result = null;
		// Start sends the single inputFileName argument by name; the file is passed as a name only
		// and is never opened here.
		INaviActualParameter[] aps = new INaviActualParameter[1];
		Param p = new Param("inputFileName", inputFileName);
		aps[0] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		// The remote method is addressed by the literal name "Start"; the output list is created
		// but never read afterwards.
		naviValue_retVal = _naviObject.executeMethod("Start", aps, out);
		// When the remote side returns nothing, result stays null, so callers must check for null
		// before inspecting the error.
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Start obtaining return result", 
                                      "Start");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Stops a Duplication
	 *
	 * return Navi_Error
	 */
	public JNavi_Error Stop() throws Exception {
		JNavi_Error result = null;
		// Stop, Recover, Rollback and the query methods below take no arguments, so each sends a
		// zero-length parameter array.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		// Only the method name differs from the other parameterless calls; the conversion and
		// error handling below are identical.
		naviValue_retVal = _naviObject.executeMethod("Stop", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Stop obtaining return result", 
                                      "Stop");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Performs a recover of the Duplication
	 *
	 * return Navi_Error
	 */
	public JNavi_Error Recover() throws Exception {
		JNavi_Error result = null;
		// Recover passes no arguments, so which duplication it recovers is decided entirely on the
		// remote side.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		// A conversion failure is logged with the method name and rethrown instead of returning a
		// partial result.
		naviValue_retVal = _naviObject.executeMethod("Recover", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Recover obtaining return result", 
                                      "Recover");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Performs a rollback of the Duplication
	 *
	 * return Navi_Error
	 */
	public JNavi_Error Rollback() throws Exception {
		JNavi_Error result = null;
		// Rollback follows the same no-argument call and result conversion as Stop and Recover.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("Rollback", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Rollback obtaining return result", 
                                      "Rollback");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Gets a Status of the last Duplication
	 *
	 * out: status - String which identifies the status of the last Duplication run
	 * return Navi_Error
	 */
	public JNavi_Error GetStatus(String[] status) throws Exception {
		JNavi_Error result = null;
		INaviActualParameter[] aps = new INaviActualParameter[1];
		// status must have at least one element; its first slot is sent as the input value of the
		// out parameter, and it may be null.
		Param p = new Param("status", status[0]);
		aps[0] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("GetStatus", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", 
                                      "GetStatus");
                        throw e;
                   }
                }
		// The output list is read only after the return value converts, so a conversion failure
		// leaves status[0] as the caller set it.
		INaviActualParameter[] op = (INaviActualParameter[])out.toArray(new INaviActualParameter[out.size()]);
		//OUT ARGS
		for (int i = 0; i < op.length; i++) {
			if (op[i] != null) {
                           //status ---- Output argument.
			   if (op[i].getName().compareTo("status") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						// For an array-typed value only the first element is used; an empty array
						// throws here and is handled by the catch.
						status[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						status[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter status in method GetStatus", "GetStatus");
					// status[0] becomes "unavailable" before the exception is rethrown, so the
					// caller's array still shows that the read failed.
					status[0] = "unavailable";
                        		throw e;
				}
			   }
                        }
		}
		return result;
	}

	/**
	 * Checks if the Duplication is running
	 *
	 * return Navi_Error
	 */
	public JNavi_Error IsDuplicationRunning() throws Exception {
		JNavi_Error result = null;
		// The running state comes back only through the returned JNavi_Error; no boolean or out
		// parameter is read.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("IsDuplicationRunning", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method IsDuplicationRunning obtaining return result", 
                                      "IsDuplicationRunning");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Gets the IO Port configuration information
	 *
	 * return Navi_Error
	 */
	public JNavi_Error Ioportconfig() throws Exception {
		JNavi_Error result = null;
		// Despite returning configuration information remotely, this wrapper passes back only the
		// JNavi_Error and reads nothing from the output list.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("Ioportconfig", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Ioportconfig obtaining return result", 
                                      "Ioportconfig");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Gets the ThinLUN configuration information
	 *
	 * return Navi_Error
	 */
	public JNavi_Error Thinlun() throws Exception {
		JNavi_Error result = null;
		// Like Ioportconfig, Thinlun hands back only the converted JNavi_Error; any other reply
		// data is not read.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("Thinlun", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Thinlun obtaining return result", 
                                      "Thinlun");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Gets Storagepool configuration
	 *
	 * return Navi_Error
	 */
	public JNavi_Error Storagepool() throws Exception {
		JNavi_Error result = null;
		// Storagepool is another parameterless query whose only Java result is the JNavi_Error, or
		// null when the remote side returns nothing.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("Storagepool", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Storagepool obtaining return result", 
                                      "Storagepool");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Gets the Thin configuration information
	 *
	 * return Navi_Error
	 */
	public JNavi_Error Thin() throws Exception {
		JNavi_Error result = null;
		// Thin is the last parameterless query; it uses the same call, conversion and
		// log-then-rethrow handling as the others.
		INaviActualParameter[] aps = new INaviActualParameter[0];
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("Thin", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Thin obtaining return result", 
                                      "Thin");
                        throw e;
                   }
                }
		return result;
	}

}
