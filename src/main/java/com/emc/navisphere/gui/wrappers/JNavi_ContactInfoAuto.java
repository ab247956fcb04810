/*
 * Wraps a remote Navi_ContactInfo object, reading its ContactInfoKey and ContactInfo properties
 * and invoking its save and query methods. Properties are fetched by name from the inherited
 * _naviObject after testProperty, and any failure is logged and rethrown. SaveContactInfo sends
 * four strings as named inputs. QueryContactInfo sends the first slot of four one-element arrays
 * and overwrites each from the same-named entry in the output list. Both return a JNavi_Error
 * built from a non-null remote return value, or null when none comes back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Class Wrapper for: Navi_ContactInfo
 */
public class JNavi_ContactInfoAuto extends JEV_BASE {

	/**
	 * The constructors forward to JEV_BASE rather than to a feature base class; the flag and field
	 * list are handled there.
	 */
	public JNavi_ContactInfoAuto(INaviObject obj) {
		super(obj);
	}

	public JNavi_ContactInfoAuto(INaviObject obj, boolean propertiesAvailable) {
		super(obj, propertiesAvailable);
	}

	public JNavi_ContactInfoAuto(INaviObject obj, String[] moreFieldsToSupport) {
		super(obj, moreFieldsToSupport);
	}

	public JNavi_ContactInfoAuto(INaviObject obj,
			boolean propertiesAvailable, String[] moreFieldsToSupport) {
		super(obj, propertiesAvailable, moreFieldsToSupport);
	}

	/**
	 * Gets the ContactInfoKey property.
	 * @returns String
	 */
	public String ContactInfoKey() throws Exception {
		String retVal = "unavailable";
		// testProperty runs before the read with the same name, so its effect happens even if the
		// read below fails.
		testProperty("ContactInfoKey");
		try {
			retVal = _naviObject.getPropertyByName("ContactInfoKey").getValue().getAsString();
		} catch (Exception e) {
                       // The failure is logged under the wrapped class name and rethrown, so the
                       // "unavailable" default is returned only after a successful read.
                       JNfxLog.ERROR("Exception detected obtaining property ContactInfoKey in class Navi_ContactInfo",
                             "Navi_ContactInfo");
                        throw e;
		}
		return retVal;
	}

	/**
	 * Gets the ContactInfo property.
	 * @returns String
	 */
	public String ContactInfo() throws Exception {
		String retVal = "unavailable";
		testProperty("ContactInfo");
		try {
			// ContactInfo is read the same way as ContactInfoKey, as a string property fetched by
			// name.
			retVal = _naviObject.getPropertyByName("ContactInfo").getValue().getAsString();
		} catch (Exception e) {
                       JNfxLog.ERROR("Exception detected obtaining property ContactInfo in class Navi_ContactInfo",
                             "Navi_ContactInfo");
                        throw e;
		}
		return retVal;
	}

	/**
	 * Saves the contact info data
	 *
	 * contactInfo - contact information
	 * reminder - reminder period
	 * expireTime - contact info expire time
	 * isSoapSucceeded - SOAP success flag
	 * return Navi_Error
	 */
	public JNavi_Error SaveContactInfo(String contactInfo, String reminder, String expireTime, String isSoapSucceeded) throws Exception {
		JNavi_Error result = null;
		// All four values, including the reminder period, expiry time and success flag, are sent
		// as strings, and they go out in this order by name.
		INaviActualParameter[] aps = new INaviActualParameter[4];
		Param p = new Param("contactInfo", contactInfo);
		aps[0] = (INaviActualParameter)p;
		p = new Param("reminder", reminder);
		aps[1] = (INaviActualParameter)p;
		p = new Param("expireTime", expireTime);
		aps[2] = (INaviActualParameter)p;
		p = new Param("isSoapSucceeded", isSoapSucceeded);
		aps[3] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		// SaveContactInfo reads nothing from the output list; its only result is the converted
		// JNavi_Error.
		naviValue_retVal = _naviObject.executeMethod("SaveContactInfo", aps, out);
		// A null remote return leaves result null, which callers must handle before using the
		// error.
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method SaveContactInfo obtaining return result", 
                                      "SaveContactInfo");
                        throw e;
                   }
                }
		return result;
	}

	/**
	 * Retrieves the contact info data
	 *
	 * contactInfo - out parameter to receive contact information
	 * reminder - out parameter to receive the reminder period
	 * expireTime - out parameter to receive contact info expire time
	 * isSoapSucceeded - out parameter to receive the SOAP success flag
	 * return Navi_Error
	 */
	public JNavi_Error QueryContactInfo(String[] contactInfo, String[] reminder, String[] expireTime, String[] isSoapSucceeded) throws Exception {
		JNavi_Error result = null;
		INaviActualParameter[] aps = new INaviActualParameter[4];
		// Each of the four arrays needs at least one element; its current first slot is sent as
		// the input value and may be null.
		Param p = new Param("contactInfo", contactInfo[0]);
		aps[0] = (INaviActualParameter)p;
		p = new Param("reminder", reminder[0]);
		aps[1] = (INaviActualParameter)p;
		p = new Param("expireTime", expireTime[0]);
		aps[2] = (INaviActualParameter)p;
		p = new Param("isSoapSucceeded", isSoapSucceeded[0]);
		aps[3] = (INaviActualParameter)p;
		INaviValue naviValue_retVal = null;
		ParamArrayList out = new  ParamArrayList();
		naviValue_retVal = _naviObject.executeMethod("QueryContactInfo", aps, out);
		if (naviValue_retVal != null) { 
                   try {
                        result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue_retVal, "Navi_Error"), true);
                   } catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method QueryContactInfo obtaining return result", 
                                      "QueryContactInfo");
                        throw e;
                   }
                }
		// Out parameters are copied only after the return value converts, so a conversion failure
		// leaves all four caller slots untouched.
		INaviActualParameter[] op = (INaviActualParameter[])out.toArray(new INaviActualParameter[out.size()]);
		//OUT ARGS
		for (int i = 0; i < op.length; i++) {
			if (op[i] != null) {
                           //contactInfo ---- Output argument.
			   if (op[i].getName().compareTo("contactInfo") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						// For an array-typed value only its first element is kept; an empty array
						// throws and is handled by the catch below.
						contactInfo[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						contactInfo[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter contactInfo in method QueryContactInfo", "QueryContactInfo");
					// A failed read marks the slot "unavailable" and rethrows, so slots handled
					// later in the loop keep their previous values.
					contactInfo[0] = "unavailable";
                        		throw e;
				}
			   }
                           //reminder ---- Output argument.
			   if (op[i].getName().compareTo("reminder") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						reminder[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						reminder[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter reminder in method QueryContactInfo", "QueryContactInfo");
					reminder[0] = "unavailable";
                        		throw e;
				}
			   }
                           //expireTime ---- Output argument.
			   if (op[i].getName().compareTo("expireTime") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						expireTime[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						expireTime[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter expireTime in method QueryContactInfo", "QueryContactInfo");
					// As with the other fields, expireTime stays a string here and is not parsed
					// into a time.
					expireTime[0] = "unavailable";
                        		throw e;
				}
			   }
                           //isSoapSucceeded ---- Output argument.
			   if (op[i].getName().compareTo("isSoapSucceeded") == 0) {
			   	try {
					if (op[i].getValue().getType().isArray()) {
						isSoapSucceeded[0] = op[i].getValue().getAsArray()[0].getAsString();
					}
					else {
						isSoapSucceeded[0] = op[i].getValue().getAsString();
					}
				} catch (Exception e) {
			   		JNfxLog.ERROR("Exception retrieving output parameter isSoapSucceeded in method QueryContactInfo", "QueryContactInfo");
					// isSoapSucceeded is also returned as a string, not a boolean, and is set to
					// "unavailable" on a failed read.
					isSoapSucceeded[0] = "unavailable";
                        		throw e;
				}
			   }
                        }
		}
		return result;
	}

}
