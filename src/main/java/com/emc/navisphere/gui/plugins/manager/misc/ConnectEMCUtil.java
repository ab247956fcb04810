/*
 * Gathers static helpers for the remote support dialogs. Some of them check user input: text
 * length, email lists, host names, IPv4 addresses with an optional port, and HTTPS locations.
 * Others call CIM methods through CIMAPI: they find the configurator instance, send agent status,
 * and send ConnectEMC data. The CIM helpers wrap the returned value as a Navi_Error, or return
 * null if the call gave no value.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.wrappers.JNaviESRS_Configurator;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ConfiguratorFactory;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ConnectEMC;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

public class ConnectEMCUtil {
	
	/**
	 * Returns true when the trimmed text is longer than maxLength. For example, "  abcd " with
	 * maxLength 3 gives true.
	 */
	public static boolean isTextFieldLengthValid(JTextField jField, int maxLength) {
		if (jField.getText().trim().length() > maxLength) {
			return true;
		}
		return false;
	}
	
	public static boolean isEmailValid(String address) {
		if (!Pattern.matches("(([A-Za-z0-9_\\-\\.])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,4}))(((;|; | ;| ; ){1}([A-Za-z0-9_\\-\\.])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,4}))*)", address)) {
			return false;
		}
		return true;
	}

	/**
	 * Uses only the first enumerated configurator instance. Returns null when there is none or
	 * when lookup throws, and the exception is logged.
	 */
	public static JNaviESRS_Configurator getESRSConfigurator(INaviObject ivObj) {
		JNaviESRS_Configurator configurator = null;
		try {
			INaviValue[] instances = (com.emc.navisphere.commapi.cimapi.CIMAPI.getInstance()).enumerateInstances("NaviESRS_Configurator", null, ivObj.getInstanceName().getCimomCluster());
			if (instances != null && instances.length != 0) {
				configurator = JNaviESRS_ConfiguratorFactory.Create(CIMAPI.NaviValuesToNaviObjects(instances)[0]);
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method getESRSConfigurator obtaining return result", "getESRSConfigurator");
		}
		return configurator;
	}

	/**
	 * The vector must hold Strings, which are sent as the agentStatusList array. boolArray[0] is
	 * both input and output: it is sent as reprovision and then overwritten from the returned
	 * output parameter.
	 */
	public static JNavi_Error getAgentStatus(Vector vector, boolean[] boolArray, String className, JNaviESRS_Configurator configurator) throws Exception {
		JNavi_Error navi_error = null;
		Value value[] = new Value[vector.size()];
		for(int i=0;i < vector.size(); i++) {
			value[i] = new Value((String)(vector.elementAt(i)));
		}
		Param agentStatus = new Param("agentStatusList",value,"array");
		Param reprovision = new Param("reprovision",boolArray[0]);
		INaviActualParameter[] pval = new INaviActualParameter[2];
		pval[0] = agentStatus;
		pval[1] = reprovision;	
		ParamArrayList oParamArray = new ParamArrayList();
		INaviValue retValue = CIMAPI.getInstance().executeMethod(className,configurator.getInstanceName(),"AgentStatus",pval,oParamArray);
		if(retValue != null) {
			try {
				navi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
			} catch(Exception e) {
				JNfxLog.ERROR("Exception generated in method GetEMCData obtaining return result", "GetEMCData");
				throw e;
			}
		}//End of if
		INaviActualParameter avals[] = (INaviActualParameter[])oParamArray.toArray(new INaviActualParameter[oParamArray.size()]);
		for(int i=0;i < avals.length; i++) {
			if(avals[i] != null && avals[i].getName().equals("reprovision")) {
				try {
					// The reprovision output may come back as an array, in which case its first
					// element is used, or as a single boolean. If reading it fails, the flag is
					// set to false and the exception is rethrown.
					if(avals[i].getValue().getType().isArray()) {
						boolArray[0] = avals[i].getValue().getAsArray()[0].getAsBool();
					} else {
						boolArray[0] = avals[i].getValue().getAsBool();
					}
				} catch(Exception e) {
					JNfxLog.ERROR("Exception retrieving output parameter reprovision in method AgentStatus", "AgentStatus");
					boolArray[0]=false;
					throw e;
				}
			}
		}
		return navi_error;
	}

	/**
	 * Sends every string in data, in order, as the Inputdata array of SetEMCData on the given
	 * instance.
	 */
	public static JNavi_Error setConnectEMCData(JNaviESRS_ConnectEMC iosspa, String className, String[] data) throws Exception {
		JNavi_Error navi_error = null;
		Value value[] = new Value[data.length];
		for(int i=0;i < data.length; i++) {
			value[i] = new Value(data[i]);
		}
		Param param0 = new Param("Inputdata",value,"array");
		INaviActualParameter[] pval = new INaviActualParameter[1];
		pval[0] = param0;
		ParamArrayList oParamArray = new ParamArrayList();
		INaviValue retValue = CIMAPI.getInstance().executeMethod(className,iosspa.getInstanceName(),"SetEMCData",pval,oParamArray);
		if(retValue != null) {
			try {
				navi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
			} catch(Exception e) {
				JNfxLog.ERROR("Exception generated in method SetEMCData obtaining return result", "SetEMCData");
				throw e;
			}
		}//End of if
		return navi_error;	
	}

	/**
	 * Splitting with a positive limit keeps trailing empty labels, so "host.example." gives a last
	 * empty label and is accepted. "a..b" is rejected because an empty label sits in the middle.
	 * An empty string gives one empty label and is rejected.
	 */
	public static boolean isIpAddressLegalName(String hn) {
		if (hn.length() > 255) {
			return false;
		}
		Pattern p = Pattern.compile("[a-zA-Z0-9]([a-zA-Z0-9_\\-]*[a-zA-Z0-9_])?");
		String[] labels = hn.split("\\.", 85);
		for (int i = 0; i < labels.length; i++) {
			int length = labels[i].length();
			if (length == 0) {
				if (i < labels.length - 1) {
					return false; 
				} else {
					if (labels.length == 1) {
						return false;
					}
				}
			} else {
				// Each non-empty label may be 1 to 63 characters long. It must start with a letter
				// or digit and end with a letter, digit or underscore.
				if (length > 63) {
					return false; 
				}
				Matcher m = p.matcher(labels[i]);
				if (!m.matches()) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean isIpAddressLegalV4(String ipAddr) {
		// The limit of 5 makes any fifth part show up as a length of 5, so the string falls back
		// to the host name check. For example, "1.2.3" also falls back, and it passes because each
		// label is a valid name.
		String[] ipaddr = ipAddr.split("\\.", 5);
		if (ipaddr.length != 4) {
			return isIpAddressLegalName(ipAddr);
		}
		if (ipaddr[3].contains(":")) {
			String[] strIPPort = ipaddr[3].split("\\:", 2);
			ipaddr[3] = strIPPort[0];
			try {
				int nPort = Integer.parseInt(strIPPort[1]);
			} catch (NumberFormatException ex) {
				JNfxLog.ERROR("exception: " + ex, "NetUtil:isIpAddressLegalV4()");
				return false;
			}
		}
		for (int i = 0; i < ipaddr.length; i++) {
			try {
				int n = Integer.parseInt(ipaddr[i]);
				if (n < 0 || n > 255) {
					return false;
				}
			} catch (NumberFormatException ex) {
				return false;
			}
		}
		return true;
	}

	public static boolean isFQDNValid(String fqdn) {
		if (ConnectEMCConstant.FQDN_PATTERN.matcher(fqdn).matches()) {
			return true;
		}
		return false;
	}

	public static boolean isCustomHTTPSLocationValid(String customLocation) {
		if(customLocation.endsWith(ConnectEMCConstant.HTTPS_SUFFIX)) {
			return true;
		}
		return false;
	}
	
	public static String getHTTPSServer(String customLocation) {
		// Takes the text between the end of the last HTTPS prefix and the last IP and port
		// separator. Both must be present, with the separator after the prefix, or substring
		// throws StringIndexOutOfBoundsException.
		String matchedFQDN = customLocation.substring(customLocation.lastIndexOf(ConnectEMCConstant.HTTPS_PREFIX) + ConnectEMCConstant.HTTPS_PEFIX_LENGTH, customLocation.lastIndexOf(ConnectEMCConstant.HTTPS_IP_PORT_SEPERATOR));
		return matchedFQDN;	
	}
	
	public static String getCustomHTTPSLocation(String customLocation) {
		// Returns everything after the last separator, skipping HTTPS_SEPERATOR_LENTH characters
		// from where that separator starts.
		String formattedLocation = customLocation.substring(customLocation.lastIndexOf(ConnectEMCConstant.HTTPS_IP_PORT_SEPERATOR) + ConnectEMCConstant.HTTPS_SEPERATOR_LENTH, customLocation.length());		
		return formattedLocation;
	}
	
	public static boolean isValidHTTPSPreFix(String customLocation) {
		if (customLocation.startsWith(ConnectEMCConstant.HTTPS_PREFIX)) {
			return true;
		}
		return false;
	}
}
