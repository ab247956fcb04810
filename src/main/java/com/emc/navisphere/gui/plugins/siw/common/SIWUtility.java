package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepository;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.services.domainservice.IFxClusterScope;

import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Utility class with convenience methods for application tasks
 */

public class SIWUtility
{
    private SIWUtility()
    {
        // this class does not need to be instantiated, hence is made private
    }

    /**
     * isServiceModeKeyValid - returns true if Lockdown key is valid
     *
     * @param lockdown
     * @return boolean
     */
    public static boolean isServiceModeKeyValid(String lockdown)
    {
        // Exact, case-sensitive match. Null returns false.
        if (lockdown != null && 0 == lockdown.compareTo("siw"))
        {
            return true;
        }

        return false;
    }

    
    
    /** Returns the repository working location, falling back to the base location or the current directory */
    public static String getRepositoryUserPref() 
    {
        // Each fallback is tried only when the previous step throws. A null returned without an
        // exception is passed through unchanged.
        String sLocation = null;
        try
        {
        	sLocation = SMSRepository.getInstance().getWorkingLocation("COLU");
        }
        catch (Exception ex)
        {
        	JNfxLog.ERROR("Unable to determine working location of repository", "SIWUtility.getRepositoryUserPref()");
        	
        	try
        	{
        		sLocation = SMSRepositoryLocation.getRepositoryBaseLocation();
        	}
        	catch(Exception e)
        	{
        		JNfxLog.ERROR("Exception while obtaining Repository base location. Reason: " + e.toString(), "SIWUtility.getRepositoryUserPref()");
        		sLocation = "."; 
        	}
        }
        
        return sLocation;
    }
    
    
    /** Same as SMSRepositoryLocation.isValidRepository(location) */
    public static int isValidRepository(String location)
    {
    	return SMSRepositoryLocation.isValidRepository(location);
    }
    
    /** Same as SMSRepositoryLocation.isValidRepository(location, checkIfReadonly) function */
    public static int isValidRepository(String location, boolean checkIfReadonly) 
    {
    	return SMSRepositoryLocation.isValidRepository(location, checkIfReadonly);
    }
    
    /** Same as SMSRepositoryLocation.getRepositoryErrorMessage(errorcode) function */
    public static String getRepositoryErrorMessage(int errorcode)
    {
    	return SMSRepositoryLocation.getRepositoryErrorMessage(errorcode);
    }
    

	/** Same as SMSRepositoryLocation.showBadRepositoryMessage(errorcode, attemptedDirectory) function */
	public static void showBadRepositoryMessage(int errorcode, String attemptedDirectory) 
	{
		SMSRepositoryLocation.showBadRepositoryMessage(errorcode, attemptedDirectory);
	}    
    
    

	/** Give a topic string that identifies which help page to navigate to and launch */
	public static void launchContextSensitiveHelp(String topic) 
	{		
		ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(topic);
    }

	
    
	/**
	 * 
	 * Compare the firmware release with the given one, and return the compare result.  
	 * In the most cases, you just need to pass in two strings, such as "28.13.0.3.46" and "27.41.0.3.80".  
	 * By default the major revision is skipped and only the minor revisions are compared.  
	 * 
	 *	Please note that we have a special case for "28.13.0.3.46" and "28.13.0.3.78", for the feature branch
	 *	will have bigger number than 100 to indicate the patch number.  If you want to remove the special
	 *	handling feature, just use the version instead of the revision.
	 *
	 * @param relOne 	contains the picofwrev string as found in Storage Platform information
	 * @param relTwo	revision that needs to be compared
	 * @param skipMajorRevCheck	true to compare only the minor revisions
	 * @return   	-1 if revision is invalid or comparison error
	 * 			REVISION_IS_EQUAL_TO	
	 * 			REVISION_IS_LESS_THAN
	 * 			REVISION_IS_GREATER_THAN
	 */
	
	

	// format of revision is major.minor.patch[.subpatch ]
	final private static int MAJOR_REV_INDEX = 0;
	final private static int MINOR_REV_INDEX = 1; 
	final private static int HW_MODEL_INDEX = 2;

	/**
	 * Result codes of compareReleases. ERROR is -1 so it cannot clash with the three outcomes.
	 */
	public static final int REVISION_IS_EQUAL_TO = 1;
	public static final int REVISION_IS_LESS_THAN = 2;
	public static final int REVISION_IS_GREATER_THAN = 3;
	public static final int ERROR = -1;
	public static final String WILDCARD = "*";

	public static int compareReleases(String relOne,
										String relTwo,
										boolean skipMajorRevCheck)
	{
		// Splits on a literal dot. A null argument throws NullPointerException here.
		String [] splitOne = relOne.split("\\.");
		String [] splitTwo = relTwo.split("\\.");

		// At least the major and minor fields are required: "28" returns ERROR, "28.13" is enough.
		// Fields after the minor are never read.
		if (splitOne.length < MINOR_REV_INDEX + 1)
		{
			JNfxLog.ERROR("relOne is invalid:" + relOne, "SIWUtility.compareReleases()");
			return ERROR;
		}

		if (splitTwo.length < MINOR_REV_INDEX + 1)
		{
			JNfxLog.ERROR("relTwo is invalid:" + relTwo, "SIWUtility.compareReleases()");
			return ERROR;
		}

		int major = MAJOR_REV_INDEX;
		int minor = MINOR_REV_INDEX;

		// With skipMajorRevCheck the loop runs for index 1 only, so "28.13" and "27.13" compare
		// equal.
		if (skipMajorRevCheck)
		{
			major = MINOR_REV_INDEX;
			minor = MINOR_REV_INDEX;
		}

		for (int i = major; i <= minor; i++)
		{
			int one = 0;
			int two = 0;
			try
			{
				// Surrounding whitespace is trimmed. A non-numeric field such as "x" returns
				// ERROR.
				one = Integer.parseInt(splitOne[i].trim());
				two = Integer.parseInt(splitTwo[i].trim());
			}
			catch(NumberFormatException e)
			{
				JNfxLog.ERROR("Error parsing revision substring " + e, " SIWUtility.compareReleases()");
				return ERROR;
			}
			
			// Example with the major skipped: "27.41" against "28.13" gives 41 > 13, so the result
			// is REVISION_IS_GREATER_THAN. "28.130" against "28.13" gives 130/10 = 13, so they are
			// equal.
			if (i == MINOR_REV_INDEX) //only patches on the left need to be dealt with
			{
				one = _adjustForFeatureBranch(one);
				two = _adjustForFeatureBranch(two);
			}

			if (one < two)
			{
				return REVISION_IS_LESS_THAN;
			}
			else if (one > two)
			{
				return REVISION_IS_GREATER_THAN;
			}
		}

		return REVISION_IS_EQUAL_TO;
	}

	/** Given a three digit number representing the minor rev's feature branch and sub rev */
	private static int _adjustForFeatureBranch(int rev)
	{
		int result = rev;
		
		if (rev >= 100)
		{ 
			if (rev < 1000)
			{
				result = rev/10; //return the actual branch patch
			}
			else //error condition
			{
				JNfxLog.ERROR("The revision " + rev + " is out of range.", " SIWUtility._adjustForFeatureBranch()");
			}
		}

		return result;
	}

	/**
	 * Defaults to comparing the minor revision only.
	 */
	public static int compareReleases(String relOne,
										String relTwo)
	{
		return compareReleases(relOne, relTwo, true);
	}

	/**
	 * This function returns true if security has been fully initialized.
	 * @return
	 */
	public static boolean isSecurityInitialized()
	{
	    // A NaviAPIException is reported as not initialized rather than thrown.
	    try
        {
            if (NaviSecurityInformation.getInstance().isSecurityInitialized())
            {
            	return true;
            }
        
            JNfxLog.DEBUG("Security is not initialized.","SIWUtility::isSecurityInitialized()");
            return false;
        }
        catch (NaviAPIException e)
        {
            JNfxLog.ERROR("Could not retrieve NaviSecurityInformation.", "SIWUtility::isSecurityInitialized()");
            return false;
        }
	}

	/**
	 * This function returns true if the user has Administrator or Manager privileges to
	 * perform SIW operations.
	 * @return
	 */
	public static boolean isUserPrivileged()
	{
	    NaviSecurityInformation nsi = NaviSecurityInformation.getInstance();
	    
	    if (nsi == null)
	    {
	    	JNfxLog.ERROR("Unable to get NaviSecurityInformation.", "SIWUtility::isUserPrivileged()");
	    	return false;
	    }
	    else if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(nsi.getSecurityAdminObject(), 
																		"7.31.0"))
	    {
	      	if (nsi.hasRole(0)
	      		|| nsi.hasRole(1)
	      		|| nsi.hasRole(64))
	      	{
	      		return true;
	      	}
	    }
	    else if(nsi.hasRole(0)
	        || nsi.hasRole(1))
	    {
	        return true;
	    }
	    
	    JNfxLog.DEBUG("User is not an admin or manager.", "SIWUtility::isUserPrivileged()");
		return false;
	}
	
	
	/**
	 * This function returns the model number based on the subsystem naviobject passed. Old method
	 * of checking revision is no longer supported.
	 * CX[2||3||4,5][0-9][0-9]  ||  FC[456]700 || CX[5-7]00[LC]  ||  CX40[LC]
	 * @return
	 */
	public static String getModelNumber(JEV_Subsystem subsystem)
	{
		// Returns "" for a null subsystem and null when both lookups throw.
		String sModel = "";
		String FC = "FC";
		
		JNfxVersionManager vm = JNfxVersionManager.getInstance();
		
		if (subsystem != null)
		{
			// On 6.8.0 or later the string property is refreshed only if it is absent. An empty or
			// failed result falls through to the numeric ModelNumber.
			if (vm.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.8.0"))
			{
				try
				{
					INaviObject naviObj = subsystem.getNaviObject();
					if (naviObj.getPropertyByName("ModelNumberString") == null)
					{
						String [] propertiesList = new String[]{"ModelNumberString"};
						naviObj.refreshProperties(propertiesList);
					}
					
					sModel = subsystem.ModelNumberString();
				}
				catch(Exception e)
				{
					sModel = null;
				}
			}

			if (sModel == null || sModel.length() == 0)
			{
				try
	       		{
					int modelNum = (int)subsystem.ModelNumber();
					String sModelNum = Integer.toString(modelNum);
					// Only these values become "CX<n>", e.g. 300 gives "CX300", or "CX300LC" when
					// IsX1LiteNonHA is true. Any other number is logged and returned as "FC<n>",
					// e.g. 4700 gives "FC4700".
					if (modelNum == 200 || modelNum == 300 || modelNum == 400 ||modelNum == 500 || modelNum == 600 || modelNum == 700)
					{
						sModel = "CX";
						sModel += sModelNum;
						
						//LC models need LC in the name
						if (subsystem.IsX1LiteNonHA())
						{
							sModel += "LC";
						}
					}
					else
					{
						JNfxLog.ERROR("Unsupported ModelNumber: " + modelNum, "SIWUtility.getModelNumber()");
						sModel = FC + modelNum; //in case we eventually need to ID it.
					}
	       		}
	       		catch(Exception e)
	       		{
	       			sModel = null;
	       			JNfxLog.ERROR("Exception getting properties: " + e.toString(),"SIWUtility.getModelNumber()");
	       		}
			}
			
		}
		
		return sModel;
	}
	
	/**
	 * Returns true if the user is logged in and a gateway URL path is available.
	 * @return
	 */
	public static boolean isConnected()
	{
		NaviSecurityInformation nsi = NaviSecurityInformation.getInstance();
		boolean loggedIn = nsi.isLoggedIn();
		
		// A missing gateway URL path makes this report false even when the session is logged in.
		if (JNfxRunEnvironment.getGatewayURLPath() == null)
		{
			loggedIn = false;
		}
		
		return loggedIn;
	}
	
	/**
	* This will return a MAP without any synchronization; thus it is the callers responsibility to
	* sync according to its use VS. the containers objects.
	* 
	* @param naviObj
	* @return a Map<SP,String> that contains the IP Addresses for the SPs of the given array
	 */
	public static Map<SP, String> getSpAddresses(INaviObject naviObj)
	{
		// Both SPs are always present in the map, with "" for any address that could not be read.
		// On an exception the partly filled map is returned.
		Map<SP, String> returnValue = new HashMap<SP, String>();
		returnValue.put(SP.SPA, "");
		returnValue.put(SP.SPB, "");
		
		try
		{
			// Get the network admin feature.
			JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(naviObj);
			JEV_NetworkAdminFeature naf =
					JEV_NetworkAdminFeatureFactory.Create(subsystem.GetFeatureByID(5L).getNaviObject(), true);

			if(naf == null)
			{
				return returnValue;
			}

			// Retrieve the IP Address of SPA.
			String[] properties = new String[]{"NetAdminIP"};
			JEV_SPNetAdmin[] spNetAdminArray = naf.EV_HasSPANetworkAdmin(properties);
			if ((spNetAdminArray != null) && (spNetAdminArray.length != 0))
			{
				// Only the first network admin entry is used.
				JEV_SPNetAdmin spNetAdmin = spNetAdminArray[0];
				String ipAddress = spNetAdmin.NetAdminIP();
				ipAddress =_trimSpIpAddress(ipAddress);
				returnValue.put(SP.SPA, ipAddress);
			}
			else
			{
				_logger.error("NetAdmin for SPA is null or empty.");
			}
			
			
			// Retrieve the IP Address of SPB.
			spNetAdminArray = naf.EV_HasSPBNetworkAdmin(properties);
			if ((spNetAdminArray != null) && (spNetAdminArray.length != 0))
			{
				JEV_SPNetAdmin spNetAdmin = spNetAdminArray[0];
				String ipAddress = spNetAdmin.NetAdminIP();
				ipAddress =_trimSpIpAddress(ipAddress);
				returnValue.put(SP.SPB, ipAddress);
			}
			else
			{
				_logger.error("NetAdmin for SPB is null or empty.");
			}
		}
		catch (Exception e)
		{
			_logger.exception(e);
		}
		
		return returnValue;
	}
	
	
	/**
	 * Just like what the method name itself shows, it try to 
	 * make sure the given IP address is trim-ed. If it is 
	 * null then empth string will be return. This method is 
	 * so tiny and yet is to make the code more readable.
	 * 
	 * @param ipAddress
	 * @return
	 */
	private static String _trimSpIpAddress(String ipAddress)
	{
		if (ipAddress == null)
			return "";
		else
			return ipAddress.trim();
	}
	
	
	/**
	 * the key of the map is the device suffix; the value is the cimon secure url.
	 * 
	 * @param subSysObj
	 * @return
	 */
	public static Map<SP, List<String>> getCimonSecureURLsMap(INaviObject subSysObj)
	{
		if(subSysObj == null)
		{
			throw new IllegalArgumentException("Null subSystemObj is specified");
		}
		
		Map<SP, List<String>> map = new HashMap<SP, List<String>>();
		Map<Integer, List<String>> result = NaviDomainMember.getCimomSecureURLsMap(subSysObj);
		if(result == null || result.isEmpty())
		{
			return map;
		}
		
		for(Integer key : result.keySet())
		{
			// Keys other than 1 or 2 make SP.parse throw IllegalArgumentException, and it is not
			// caught here.
			SP sPKey = SP.parse(key);
			List<String> urls = result.get(key);
			map.put(sPKey, urls);
		}
		
		return map;
	}

	/**
	 * Get the SP device suffix based on the cimom url.
	 * In anywhere it is supposed to only return 1 or 2.
	 * 
	 * 0 is invalid. 
	 * 
	 * @param systemObj
	 * @param cimomUrl
	 * @return
	 */
	public static int getSpDeviceSuffixByUrl(INaviObject systemObj, String cimomUrl)
	{
		String ipAddress = null;
		// 0 is returned on any failure, matching the invalid value described above.
		int deviceSuffix = 0;
		
		try
		{
			URL url = new URL(cimomUrl);
			String host = url.getHost();
			//Take care of the IPv6 format.
			ipAddress = CIMAPI.decodeIPv6Host(host);
			
			// In NAT mode the address decoded from the URL host is discarded, and the one from
			// getActualLocalSpIP is used for the lookup.
			if(NDUHelper.isLoggedInNATMode(systemObj))
			{
				ipAddress = NDUHelper.getActualLocalSpIP(cimomUrl);
			}
			
			deviceSuffix = DeviceSuffixCacheMgr.getInstance().getDeviceSuffix(systemObj, ipAddress);
		}
		catch(Exception e)
		{
			_logger.exception("Failed to get the device suffix, cimom url = " + cimomUrl, e);
		}
		
		return deviceSuffix;
	}
	
	/**
	 * Given a string with a format specifier to be used with only one argument; use the UI service provider
	 * naming convention as the argument in the string and return it.  
	 */
	public static String formatWithServiceProvider(String toBeFormatted)
	{
		RegCustomdata registryData = RegCustomdata.getInstance();

	    String spName = registryData.getServiceProviderName();

		String formatString = null;
		
		// MessageFormat replaces "{0}" with spName. Single quotes in the input act as escapes, so
		// a literal apostrophe must be written as two.
		formatString = MessageFormat.format(toBeFormatted, spName);
		
		return formatString;
	}
	
	public static String getUnifiedRevision(IFxClusterScope activeScope)
	{
		String ret = null;
		
		try
		{
			String propertyName = "softwareversion";
			INaviValue[] valueList = CIMAPI.getInstance().enumerateInstances(
					"NaviDir_LocalSystemInfo", 
					new String[]{propertyName}, 
					activeScope);
		
			// Returns null when there is no instance or a NaviAPIException occurs. Only the first
			// instance is read.
			if(valueList == null || valueList.length <= 0)
			{
				return ret;
			}
		
			INaviObject instance = valueList[0].getAsObject();
			if(instance != null)
			{
				ret = instance.getPropertyValueByName(propertyName);
			}
		}
		catch(NaviAPIException e)
		{
			_logger.exception(e);
		}

		return ret;
	}

	
	public static enum SP
	{
		SPA, SPB;
		
		/**
		 * Case-insensitive. Null throws NullPointerException; any other text throws
		 * IllegalArgumentException.
		 */
		public static SP parse(String aString)
		{
			if(aString == null)
			{
				throw new NullPointerException();
			}
			
			if(aString.equalsIgnoreCase(SPA.name()))
			{
				return SPA;
			}
			else if(aString.equalsIgnoreCase(SPB.name()))
			{
				return SPB;
			}
			else
			{
				throw new IllegalArgumentException("The given string is invalid. "
													+ "Only SPA or SPB is acceptable.");
			}
		}
		
		/**
		 * 1 maps to SPA and 2 to SPB. Anything else, including 0, throws.
		 */
		public static SP parse(int deviceSuffix)
		{
			if(deviceSuffix == 1)
			{
				return SP.SPA;
			}
			
			if(deviceSuffix == 2)
			{
				return SP.SPB;
			}
			
			throw new IllegalArgumentException("The given device suffix is invalide");
		}
	}
	
	// Package/class members 
	final static String SIWPath="/SIW/";
	final static String htmlPath="html/";
	
	/** Status codes and SA NDU directory locations. */
	public static final int SUCCESS = 0;
    /**
     * Chained values: SUCCESS 0, DIR_NOT_FOUND 1, NOT_DIR 2, DIR_READONLY 3, FAIL -1. New codes
     * must stay distinct from these.
     */
    public static final int DIR_NOT_FOUND = SUCCESS  + 1;
    public static final int NOT_DIR = DIR_NOT_FOUND + 1;
    public static final int DIR_READONLY = NOT_DIR + 1;
    public static final int FAIL = -1;
	public static final String SA_NDU_INSTALL_DIR_URI = "/temp/sa/";
	public static final String SA_NDU_HOME_DIR_ON_ARRAY = "c:\\temp\\sa\\";
	
	//Simple wrapper class for logging and tracing.
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SIWUtility.class.getName());

}
