package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.NaviSystem;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.loginservice.IFxCredential;

import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * Static helpers for the directory plugin: parsing CIMOM version strings, release checks, LDAP
 * support checks and whether a subsystem may be added to the domain.
 */
public class DirectoryUtils {

    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("Directory");
    /**
     * The secure port list is fetched once when the class loads, and every port scan below reuses
     * it.
     */
    private static String[] _securedPortsList = CIMAPI.getInstance().getSecurePorts();
    
    public static String strNewLine = System.getProperty("line.separator");
    
	public DirectoryUtils() {
		super();
	}

	/**
	 * Parses the string from CIMOMVersion and extracts the substring of format w.x.y.z
	 */
	public static String parseCIMOMVersion(String strVersionList) {
		// Stays null unless a well-formed provider version is found, so callers must handle a null
		// return.
		String versionStr = null;
		String subStr = null;

		try {
			StringTokenizer versionStrTok = new StringTokenizer(strVersionList, ",");

			while (versionStrTok.hasMoreTokens()) {
				subStr = versionStrTok.nextToken().trim();
				if (subStr.startsWith("CLARiiONProvider")) {
					// Delimiters are returned as tokens, so "CLARiiONProvider(6.26.0)" splits into
					// exactly 4 tokens: the name, "(", "6.26.0" and ")". A space before "(" or
					// extra text after ")" changes the count, and that entry is skipped.
					StringTokenizer subTokens = new StringTokenizer(subStr, "()", true);
					if (subTokens.countTokens() == 4) {
						//Skip "CLARiiONProvider"
						subTokens.nextToken();

						subStr = subTokens.nextToken();

						if (subStr.equals("(")) {
							String candidate = subTokens.nextToken();

							subStr = subTokens.nextToken();

							if (subStr.equals(")")) {
								int versionLength = candidate.length();

								char ch;
								int i = 0;
								// Accepted only if every character is a digit or '.'. "6.26.0"
								// runs to the end, while "6.26a" breaks early and leaves i below
								// the length.
								for (i = 0; i < versionLength; i++) {
									ch = candidate.charAt(i);
									if (!java.lang.Character.isDigit(ch) && (ch != '.'))
										break;
								}

								if (i == versionLength){
									return candidate;
								}
							}
						}

					}
				}
			}
		} catch (Exception e) {
			versionStr = null;
		}

		return versionStr;
	}


	/**
	 * Creates a string containing the IP address and firmware revision to display to the user
	 * in formatted prose.
	 * @param ip the IP address of the system
	 * @param version the firmware revision of the system
	 * @return A string formatted with the parameters supplied
	 */
	public static String createServerVersionInfoString(String ip, String version)
	{
		String temp;
		// A null address or version is replaced by the "unknown" resource text, so the message
		// never shows "null".
		if (ip == null)
		{
			temp = _rscMgr.getString("DIRECTORY_VERSION_UNKNOWN");
		}
		else
		{
			temp = ip;
		}
		String ipAddress = temp;

		if (version == null)
		{
			temp = _rscMgr.getString("DIRECTORY_VERSION_UNKNOWN");
		}
		else
		{
			temp = version;
		}
		String systemVersion = temp;

		String strSystemIP = _rscMgr.getString("DIRECTORY_VERSION_SYSTEM_NAME");

		Object [] versionArgs = { ipAddress, systemVersion };
		// The resource pattern receives {0} = address and {1} = version.
		MessageFormat mfVersion = new MessageFormat(strSystemIP);
		strSystemIP = mfVersion.format(versionArgs);

		return strSystemIP;
	}

	/**
	 * Takes the CIMOM revision string and verifies that Master is at least the
	 * specified release and version.
	 *
	 * @param major
	 *            major release number
	 * @param minor
	 *            revision of release
	 * @param ipAddress
	 *            ip address of system
	 * @return true if release number and version are equal to or newer than the
	 *         specified
	 */
	public static boolean isReleaseAtLeast(int major, int minor,
			String ipAddress) {
		boolean retValue = false;
		int rel = 0;
		int ver = 0;
		String cimomVersion = null;

		// Only the first two dot-separated numbers are compared. "6.26.0" passes for (6, 24) and
		// fails for (6, 30), and any 7.x passes for major 6. A failed lookup, fewer than two parts
		// or a non-numeric part returns false.
		try {
			//If there is no ipAddress defined, an exception here should simply return a false
			cimomVersion = Cimom.getCimomVersion(ipAddress);

			StringTokenizer st = new StringTokenizer(cimomVersion, ".");
			rel = Integer.parseInt(st.nextToken());
			ver = Integer.parseInt(st.nextToken());

			if ((rel > major) || ((rel == major) && (ver >= minor)))
				retValue = true;
		} catch (Exception e) {
			JNfxLog.DEBUG(e.getMessage(), "PullSystemPanel._isReleaseAtLeast");
		}
		return retValue;
	}

	/**
	 * True only for subsystem types 906 or 909. A missing property or any exception gives false.
	 */
	public static boolean isPiranhaSubsys (INaviObject  neaviObject){
		int PIRANHA1 = 906;
		int PIRANHA2 = 909;
		boolean bRet = false;
		int nType =0;

		try{
			nType = neaviObject.getPropertyByName("NaviSubsystemType").getValue().getAsInt();
			if((nType ==PIRANHA1)||(nType ==PIRANHA2)){
				bRet = true;
			}
		}catch (Exception e){
			JNfxLog.DEBUG(e.getMessage(), "PullSystemPanel._isPiranhaSubsys");
		}
		return bRet;
	}

	/**
	 * Determines if LDAP operations are allowed on the CIMOM. This involves
	 * checking for LDAP support on one of the secure ports.
	 *
	 * @param mastersIPAddress
	 *            IP address of Master
	 * @return boolean true if the operations are allowed
	 */
	public static boolean isLDAPOperationsAllowed(String mastersIPAddress) {
		// Non-LDAP authentication is always allowed. Under LDAP, true only if some secure port
		// reports LDAP support. The first exception ends the scan with false, so later ports are
		// not tried, and an empty port list gives false.
		if (NaviSecurityInformation.getInstance().getAuthenticationType() == IFxCredential.AuthenticationType.LDAP_AUTHENTICATION) {
			try {
				NaviSystem system = null;
				for(int i=0;i< _securedPortsList.length;i++) {
					system = new NaviSystem(mastersIPAddress,Integer.parseInt(_securedPortsList[i]));
					if (system != null) {
						system.setURL();
						if (system.ldapSupported()) {
							return true;
						}
					}
				}
			} catch (Exception e) {
				JNfxLog.ERROR(e.getMessage(),
						"isLDAPOperationsAllowed::DirectoryUtils");
				return false;
			}
			return false;
		} else
			return true;
	}

	/**
	 * Uses the location's "revision" property. Unlike the address overload, nothing is caught
	 * here, so exceptions reach the caller.
	 */
	public static boolean isSubsystemAdditionAllowed(String mastersIPAddress,INaviObject location) {
		return _isSubSystemAdditionAllowed(location.getPropertyValueByName("revision").toString());
	}

	private static boolean _isSubSystemAdditionAllowed(String cimomVersion){
		boolean retValue = false;

        // Only a result of exactly -1 counts as older than 6.26.0. Older CIMOMs allow addition
        // only when no security administrator is in use, and all others always allow it.
        if(JNfxVersionManager.compareCimomVersions(cimomVersion,"6.26.0")==-1){
        	retValue = _isSecAdminNotPresent();
        }else{
        	retValue =true;
        }

		return retValue;

	}

	public static boolean isSubsystemAdditionAllowed(String mastersIPAddress) {
		boolean retValue = false;

		try {

			INaviAPI naviAPI = CIMAPI.getInstance();

			INaviValue values[] = null;
			//Default value for webPort
			String webPort = "";
			// Ports are tried in order until one returns a Navi_Revision instance. If every port
			// returns nothing, values holds the last empty result and false is returned.
			for(int i=0;i< _securedPortsList.length;i++) {
				webPort = _securedPortsList[i];
				values = naviAPI.enumerateInstances("Navi_Revision", null, new String[]{"http://" + mastersIPAddress + ":" + webPort});
				if (values.length > 0) {
					break;
				}
			}

			INaviObject naviObjects[] = CIMAPI
					.NaviValuesToNaviObjects(values);
			if (naviObjects.length > 0) {
				INaviObject naviObject = naviObjects[0];

				retValue = _isSubSystemAdditionAllowed(naviObject.getPropertyValueByName("revision").toString());
			}

		} catch (Exception e) {
			JNfxLog.ERROR(e.getMessage(),
					"DirectoryUtils.isSubsystemAdditionAllowed");
		}

		return retValue;

	}

	public static boolean isSubsystemAdditionAllowed(INaviObject location) {

    	// 6.26.0 or newer always allows addition. Older versions fall back to the security
    	// administrator check.
    	if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(location,"6.26.0"))
        	return true;

		return _isSecAdminNotPresent();
	}


	/**
	 * Returns true unless the server explicitly reports the feature as used. A null reply,
	 * failure, empty output, or a first output not named "isFeatureUsed" all keep true.
	 * executeMethod sits outside the try, so its exceptions reach the caller.
	 */
	private static boolean _isSecAdminNotPresent(){
		boolean retValue = true;


		INaviObject securityAdminObject = NaviSecurityInformation.getInstance().getSecurityAdminObject();

		//default value for scope
		INaviValue retVal = null;
		long scope = 0;
	    ParamArrayList resultParameters = new ParamArrayList();
	    INaviActualParameter param = new Param("scope", scope);
	    retVal = securityAdminObject.executeMethod("IsSecurityAdministratorFeatureUsed", new INaviActualParameter[]{param}, resultParameters);

	    if ( null != retVal ){
            try{
                INaviObject retObj = retVal.getAsObject();
                if ((false == retObj.getPropertyByName("success").getValue().getAsBool()) || (resultParameters == null) || (resultParameters.size() <=0)) {
                    // No error translation;
                }
                else // success
                {
                    // Only the first output parameter is inspected.
                    INaviActualParameter isFeatureUsed = (INaviActualParameter) resultParameters.get(0);

                    if ((null != isFeatureUsed) && (null != isFeatureUsed.getValue()) && (isFeatureUsed.getName().equals("isFeatureUsed")))
                    {
                        if (isFeatureUsed.getValue().getAsBool()) //we have an open Security Admin account, return false
                        {
                            retValue = false;
                        }else{
                        	retValue = true;
                        }
                    }
                 }
            } catch (Exception e){
                JNfxLog.ERROR(e.getMessage(),"DirectoryUtils._isSecAdminNotPresent");
            }
		}
		return retValue;
	}

}
