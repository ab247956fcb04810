package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.TimeZone;
import java.util.prefs.Preferences;

public class AnalyzerCommonUtilities {
	/**
	 * The leading slash makes the class path lookup absolute; the file system lookup below strips
	 * it to get the bare file name.
	 */
	private static final String ANALYZER_DECRYPTE_FILE = "/nazdecrypt.exe";
	private static final String NAZ = "naz";
	private static final String NAR = "nar";


    /**
     * Method to check whether a file is in encrypted format or NOT.
     * The file is treated as encrypted when the second integer of its
     * header matches the encryption magic number.
     * <p>
     * @param file A file whose status needs to be checked.
     * @return (boolean)True if the file is encrypted else false.
     */
    public static boolean isEncryptedFile(File file)
	{
        FileInputStream inputFileStream = null;
        BufferedInputStream bufferInput = null;
        ByteArrayInputStream byteArrayInput = null;
        DataInputStream dataStream = null;
        byte[] buffer = null;

        // Two big-endian ints are read from this header, so eight bytes are needed.
        int bufferSize = 8;
        boolean isEncryptedFile = true;
        
        try
          {
        buffer = null;
        inputFileStream = new FileInputStream(file);
        bufferInput =    new BufferedInputStream(inputFileStream);
        buffer = new byte[bufferSize]; 
       
        // An empty file returns -1 here and is reported as not encrypted. A shorter read leaves
        // the unread bytes of the buffer at zero.
        if (bufferInput.read(buffer, 0, bufferSize) != -1)
            {
            byteArrayInput = new ByteArrayInputStream(buffer);
            dataStream = new DataInputStream(byteArrayInput);            
            // The first integer is skipped; only the second is compared.
            dataStream.readInt();
            
            int value = dataStream.readInt();
            
            // the header holds a version and a magic number, both big-endian integers
            if ( value != 0x4E415A44)
            	isEncryptedFile = false;
             }
        else 
            {
        	isEncryptedFile = false;
            }         
    }
    catch (IOException e)
    {
    	// A file that cannot be opened or read is reported as not encrypted, not as an error to
    	// the caller.
    	JNfxLog.ERROR(e.getMessage(), "Error in reading the file.");
    	isEncryptedFile = false;
    } finally
       {
        try
          {
            // Closing the buffered stream also closes the file stream it wraps, which is why the
            // file stream is not closed separately.
            if (bufferInput != null)
                bufferInput.close();
            if (byteArrayInput != null)
                byteArrayInput.close();
            if (dataStream != null)
                dataStream.close();
          } catch (IOException e)
            {
            	JNfxLog.ERROR(e.getMessage(), "Error in closing buffs.");
            }
        }
    
    return isEncryptedFile;
	}
		
		
		  
	  // Statistics logging can not be disabled while the data logger of a provider 6.23 or newer is running
	  public static boolean statLoggingCanBeDisabled(INaviObject sys) {
          
	  	// When no provider is found, logging can always be disabled.
	  	if(AnalyzerCommonUtilities.isProviderInstalledFor(sys)) {
	        INaviObject softwareObj = null;
	        INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
	            sys.associators("EV_HasFeature", "NaviAP_AnalyzerFeature",null));
	        if(objs!= null && objs.length > 0) {
	        	softwareObj = objs[0];          
	        }

	        if (softwareObj == null)
	        	return true;

	        // Only the first associated feature object supplies the version.
	        String verStr = softwareObj.getPropertyValueByName("Version");
        
	        AnalyzerVersion analyzerVersion = new AnalyzerVersion(verStr);

	        // Only providers at 6.23 or above are checked for a running data logger; older ones
	        // always allow disabling.
	        if (analyzerVersion.isGreaterEqualThan(AnalyzerVersion.ANALYZER_PROVIDER_623)) {  
	        	// Check if the data logger is active
	        	if (isDataLoggerRunning(sys) == true) 
	        		return false;
	        	else
	        		return true;
	            }
	        else {
	        	return true;
	            }
        
	    }
		return true;	      
	  }
	  
	  
	  // This method returns a value indicating whether the Analyzer provider is installed for the system or not
	  // This method finds out by looking up the instance of the NaviAP_PerfDataService object
	  public static boolean isProviderInstalledFor(INaviObject sys) {

	    try {

	      // The location part of the system's instance name is the single target passed to the
	      // enumeration.
	      String spIPAddress = sys.getInstanceName().getLocation();

	      INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(((INaviAPI)CIMAPI.getInstance()).enumerateInstances("NaviAP_PerfDataService", null, new String[] {spIPAddress}));
	      // Any instance found counts as installed. Any exception, including a failed lookup,
	      // reads as not installed.
	      if (objs!= null && objs.length >= 1)
	        return true;
	    } catch (Exception e) {
	      return false;
	    }

	    return false;
	  }

	  
	  // This method returns a value indicating whether the Analyzer provider is installed for the system or not
	  // This method finds out by looking up the instance of the NaviAP_PerfDataService object
	  public static boolean isProviderInstalledFor(String spIPAddress) {

	    try {

	      // Same check as the overload above, but the caller supplies the target location
	      // directly.
	      INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(((INaviAPI)CIMAPI.getInstance()).enumerateInstances("NaviAP_PerfDataService", null, new String[] {spIPAddress}));
	      if (objs!= null && objs.length >= 1)
	        return true;
	    } catch (Exception e) {
	      return false;
	    }

	    return false;
	  }
	  
	  
	  // This finds out whether the data logger is running on a SP or not
	  public static boolean isDataLoggerRunning(INaviObject sys) {

	    boolean active = false;
	    
		try {
			
		  String spIPAddress = sys.getInstanceName().getLocation();
		  String[] targetLocation = new String[1];
		  targetLocation[0] = spIPAddress;
		  
		  String[] propertyNames = null;
		  INaviAPI naviAPI = (INaviAPI) CIMAPI.getInstance();
		  ParamArrayList paramValueList = new ParamArrayList();
      
		  
		  // Only the first logging info instance is consulted. An empty result throws on the index
		  // below and is caught, giving false.
		  INaviObject[] loggingInfoObj = CIMAPI.NaviValuesToNaviObjects(naviAPI.enumerateInstances("NaviAP_LoggingInfo", propertyNames, targetLocation));
		           
		  // A missing property or a null value leaves the logger reported as not running.
		  if (loggingInfoObj[0].getPropertyByName("IsLoggerRunning") != null  && loggingInfoObj[0].getPropertyByName("IsLoggerRunning").getValue() != null)
			  active = loggingInfoObj[0].getPropertyByName("IsLoggerRunning").getValue().getAsBool();
		} catch (Exception e) {
			return false;
		}  

	    return active;
	  }
	  

	  // Returns true if statistics logging is enabled on every SP that is present.
	  public static boolean getStatisticsLogging(INaviObject system) {
	      int spA = 0;
	      int spB = 0;
	      INaviObject[] associateObjs = CIMAPI.NaviValuesToNaviObjects(
	          system.associators("EV_HasSP","",new String[]{"DeviceSuffix","IsEmpty","IsStatisticsLoggingEnabled","ModelNumber"}));
	      
	      // This loop only records which SPs are present. Suffix 1 marks SP A and suffix 2 marks
	      // SP B. A property read that fails leaves that SP counted as absent.
	      for (int k = 0; k < associateObjs.length; k++) {
	          
	          int devId = 0;
	          try {
	              devId = associateObjs[k].getPropertyByName("DeviceSuffix").getValue().getAsInt();
	              if (1 == devId && !associateObjs[k].getPropertyByName("IsEmpty").getValue().getAsBool())
	                  spA = 1;
	              if (2 == devId && !associateObjs[k].getPropertyByName("IsEmpty").getValue().getAsBool())
	                  spB = 1;
	          } catch (NaviAPIException e) {
	          }
	      }
	      
	      // Each SP's logging flag is fetched again by its device suffix, regardless of presence.
	      boolean spALoggingVal = getSpStatisticsLogging(system, 1);
	      boolean spBLoggingVal = getSpStatisticsLogging(system, 2);

	      boolean isLogging = false;
	      
	      // An absent SP does not block the result, so one present SP that is logging is enough.
	      // If both are present, both must be logging. If neither is found, both flags come back
	      // false and so does the result.
	      if ((spA != 1 && spBLoggingVal)
	              || (spB != 1 && spALoggingVal) 
	                || (spALoggingVal && spBLoggingVal)){
	          isLogging = true;
	      }

	      return isLogging;
	  }
	  
	  
	  // This method gets the statistics logging property for the SP
	  public static boolean getSpStatisticsLogging(INaviObject sys, int desiredSpId) {
	    
	    try {

	      // Unavailable systems, unsupported SPs, no associated SPs, an empty SP, no matching
	      // suffix and API errors all give false.
	      if (isUnavailable(sys))
	    	 return false;

	      // An SP not present is the equivalent of returning false
	      if (!sys.getPropertyByName("IsSPSupported").getValue().getAsBool())
	        return false;

	      INaviObject[] associateObjs = CIMAPI.NaviValuesToNaviObjects(
	          sys.associators("EV_HasSP","",new String[]{"DeviceSuffix","IsEmpty","IsStatisticsLoggingEnabled"}));

	      if (associateObjs.length == 0)
	        return false;
	      
	    int desiredDeviceId = desiredSpId;

	      for (int k = 0; k < associateObjs.length; k++) {
	  
	          int devId = associateObjs[k].getPropertyByName("DeviceSuffix").getValue().getAsInt();
	        // The first associated object whose suffix matches decides the result.
	        if (desiredDeviceId == devId) {
	          if (associateObjs[k].getPropertyByName("IsEmpty").getValue().getAsBool())
	            return false;
	          else {
	              return associateObjs[k].getPropertyByName("IsStatisticsLoggingEnabled").getValue().getAsBool();
	          }
	        }
	      }
	    } catch (NaviAPIException e) {
	        System.out.println("Exception SubsystemHelperClass::getSpStatisticsLogging");
	    }
	    return false;
	  }
	  
	  
	  

	  //-------------------------------------------------------------------------------------------
	  //---------------------- Related methods for the methods in this class ----------------------
	  //-------------------------------------------------------------------------------------------
	  
	  public static boolean isUnavailable(INaviObject sys) {      
	      
	      try {
		    // A null system, a SubsystemType of 27 or 28, or a failure reading the type all count
		    // as unavailable.
		    if (null == sys)
		      return true;
		    
		    int val = sys.getPropertyByName("SubsystemType").getValue().getAsInt();
		      
		    if ((val == 27) || (val == 28))
		      return true;
	      } catch (NaviAPIException e) {
	          System.out.println("Exception SubsystemHelperClass::isUnavailable");
	          return true;
	      }
		    
		    return false;
	      
	    }
	  
	  
	  /**
	   * Check whether the tool is in the Service mode (when it has key).
	   * @return whether the tool is in service mode
	   */
	  public static boolean isInServiceMode()
	      {
	        boolean retVal = false;
	        URL url = null;
	        
	        url = getDecryptResource();
	        
	        if(url != null)
	           JNfxLog.DEBUG("Service Mode", "isInServiceMode");  
	        
	        else
	        	JNfxLog.DEBUG("NONE service Mode", "isInServiceMode");
	        
	        // Service mode is exactly the case where a decrypt utility location was found.
	        if (url != null)
	            retVal = true;
	        return retVal;
	      }
	  
	  /**
	   * Locates the decrypt utility, first as a class path resource and then
	   * in the directory stored in the system preferences.
	   * @return the location of the decrypt utility or null if there is none
	   */
	  public static URL getDecryptResource()
	      {

	        URL url = AnalyzerCommonUtilities.class.getResource(ANALYZER_DECRYPTE_FILE);
	        if (url == null)
	          {
	            String fileName = null;
	            File f = null;
	            URI serviceURI;
	            fileName = ANALYZER_DECRYPTE_FILE.substring(1);
	            
	
	            // The path is read from the empty key of this system preferences node. An empty
	            // default means nothing is configured, and null is returned.
	            Preferences pref = Preferences.systemRoot().node("/emc/analyzerserviceskeypath");
	            String gotData = pref.get("", "");
	            
	            if ("".equals(gotData))
	            {
		        JNfxLog.DEBUG("NULL ", "Resource = ");      
		        return url;
	            }
	            
	            try
	              {

	                // The URL is built from the path string alone, so it is returned whether or
	                // not the file exists there.
	                String nazdecryptFilePath = gotData + System.getProperty("file.separator")
	                        + fileName;
	                f = new File(nazdecryptFilePath);
	                
	                serviceURI = f.toURI();
	                url = serviceURI.toURL();
	                
	              }
	            catch (Exception e)
	              {
        	      JNfxLog.ERROR(e.getMessage(), "AnalyzerCommonUtilities::getDecryptResource()");  
	              }
	          } else
	          {
	        	  JNfxLog.DEBUG( AnalyzerCommonUtilities.class.getResource(ANALYZER_DECRYPTE_FILE).getPath(), "Resouce = ");	    	  
	          }
	        return url;
	      }

	    /*
	     * return Local Time Zone Description in format PHH-MM
	     */	    
	    static public String getLocalTimeZoneDesc() {
	        // The sign letter and the HH-MM part are built separately from the same raw offset.
	        // For example, an offset of -5:30 gives "M05-30", and UTC gives "P00-00".
	        String str = getPlusMinusForTimeZone() + getDefTime();
	        return str;
	    }
 

	    static public String getDefTime() {
	        // The sign is dropped here and supplied by getPlusMinusForTimeZone. For example,
	        // -19800 s becomes 19800 s, which is 5 h and 30 min, giving "05-30".
	        long timeInSecond = getDefTimeInSecond();
	        if (timeInSecond < 0)
	            timeInSecond = timeInSecond * -1;

	        long hour = timeInSecond / 3600;
	        long min = ((timeInSecond % 3600) / 60);
	        String timeStr = "";
	        if (hour < 10) {
	            timeStr += "0" + hour;
	        } else
	            timeStr += hour;

	        timeStr += "-";

	        if (min < 10) {
	            timeStr += ("0" + min);
	        } else
	            timeStr += min;

	        return timeStr;
	    }

	    static public String getPlusMinusForTimeZone() {
	        // Zero counts as positive, giving "P".
	        int rawOffset = TimeZone.getDefault().getRawOffset();
	        if (rawOffset < 0)
	            return "M";
	        else
	            return "P";
	    }

	    // Get default time in second
	    static public long getDefTimeInSecond() {
	        // The raw offset excludes daylight saving, so the description does not change across
	        // the year.
	        long tz = TimeZone.getDefault().getRawOffset() / 1000;
	        return tz;

	    }
	  
	  
	  
	  
	  
	}
