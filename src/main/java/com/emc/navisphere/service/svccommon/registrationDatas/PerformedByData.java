/*
 * Records who performed an array site registration: category, company, name, email and comments,
 * plus a utility name and a save flag. A registration ID is generated once, when the object is
 * built. Each performer field has a plain getter and a getXMLData getter that returns the value
 * passed through ServiceUtils.handleSpecialCharacters. The ID is an MD5 hex digest of the local
 * host, the current time and a random long.
 */
package com.emc.navisphere.service.svccommon.registrationDatas;

import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.ServiceUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * contains the data related to the user who is performing the site registration of the array
 *
 */
public class PerformedByData {

	private String _utilName = "";
	private String _rId = "";
	private String _actPerformedByCategory = "";
	private String _actPerformedByCompany = "";
	private String _actPerformedByName = "";
	private String _actPerformedByEmail = "";
	private String _actPerformedByComments = "";
	private boolean _savePerformedByInfo = true;
	
	public PerformedByData() {
		// There is no setter for the ID, so it stays fixed for the object's lifetime and differs
		// between instances.
		_rId = _generateRegID();
	}

	public String getRegId() {
		return(_rId);
	}

	public void setUtilName(String name) {
		_utilName = name;
	}

	public String getUtilName() {
		return (_utilName);
	}

	public void setActivityPerformedBy(String performedBy) {
		_actPerformedByCategory = performedBy;
	}
	
	/**
	 * Passes the stored value through ServiceUtils.handleSpecialCharacters; the other getXMLData
	 * getters follow the same pattern for their fields.
	 */
	public String getXMLDataActivityPerformedBy() {
	    return ServiceUtils.handleSpecialCharacters(_actPerformedByCategory); 
	}

	public String getActivityPerformedBy() {
	    return _actPerformedByCategory;
	}
	
	public void setActivityPerformedByCompany(String performedByCompany) {
		_actPerformedByCompany = performedByCompany;
	}
	
	public String getXMLDataActivityPerformedByCompany() {
	    return ServiceUtils.handleSpecialCharacters(_actPerformedByCompany); 
	}

	public String getActivityPerformedByCompany() {
	    return _actPerformedByCompany;
	}
	
	public void setActivityPerformedByName(String performedByName) {
		_actPerformedByName = performedByName;
	}

	public String getXMLDataActivityPerformedByName() {
	    return ServiceUtils.handleSpecialCharacters(_actPerformedByName); 
	}

	public String getActivityPerformedByName() {
	    return _actPerformedByName;
	}

	public void setActivityPerformedByEmail(String performedByEmail) {
		_actPerformedByEmail = performedByEmail;
	}
	
	public String getXMLDataActivityPerformedByEmail() {
	    return ServiceUtils.handleSpecialCharacters(_actPerformedByEmail); 
	}

	public String getActivityPerformedByEmail() {
	    return _actPerformedByEmail;
	}

	public void setActivityPerformedByComments(String performedByComments) {
		_actPerformedByComments = performedByComments;
	}
	
	public String getXMLDataActivityPerformedByComments() {
	    return ServiceUtils.handleSpecialCharacters(_actPerformedByComments); 
	}

	public String getActivityPerformedByComments() {
	    return _actPerformedByComments;
	}

	public boolean getSavePerformedByInfo() {
		return _savePerformedByInfo;
	}

	public void setSavePerformedByInfo(boolean save) {
		_savePerformedByInfo = save;
	}

	/**
	 * Builds the message "host:millis:random", hashes its default-charset bytes with MD5 and
	 * returns the 16-byte digest as 32 lowercase hex characters. If the digest step throws, it
	 * returns the initial empty string.
	 */
	private static String _generateRegID()
	{
		String returnString="", hostName=null;
		
		// Seed the random number generator from a secure random source.
		long seed = new SecureRandom().nextLong();
		// Each call creates a fresh generator seeded from SecureRandom, so the random part differs
		// between calls.
		Random rnd = new Random(seed);
		
		try {
			hostName = InetAddress.getLocalHost().toString();
		} 
		catch (UnknownHostException e) {
			// A lookup failure is only logged. hostName stays null, and StringBuffer.append then
			// writes the text "null" into the message, so an ID is still produced.
			JNfxLog.WARNING("UnknownHostException : " + e.getMessage(), "PerformedByData.getRegID");
			e.printStackTrace();
		}
		
	    MessageDigest md5Value = null;
	    StringBuffer sbValues = new StringBuffer();
	    
        try {
        	// Get the MD5 instance
            md5Value = MessageDigest.getInstance("MD5");

            long time = System.currentTimeMillis();
            long rand = 0;
                                   
            rand = rnd.nextLong();

	        //This is our intermediate message itself
	        sbValues.append(hostName).append(":").append(Long.toString(time)).append(":").append(Long.toString(rand));
	        
	        // Feed the intermediate message into the MD5 digest
	        md5Value.update(sbValues.toString().getBytes());

	        // Convert the byte digest to the string representation
	        byte byteData[] = md5Value.digest();

	        StringBuffer hexString = new StringBuffer();
	        for (int i = 0; i < byteData.length; i++) {
	                // Masking with 0xff maps a signed byte into 0-255; for example, byte -1
	                // becomes 255 and prints as "ff".
	                int val = ((int) byteData[i]) & 0xff;
	                // Pads single-digit values so each byte yields exactly two characters: 10
	                // prints as "0a", not "a".
	                if (val < 16) {
	                        hexString.append('0');
	                }
	                hexString.append(Integer.toHexString(val));
	        }
	        returnString = hexString.toString();
        }
        catch (NoSuchAlgorithmException nsaex) {
        	// If MD5 is unavailable, returnString is never assigned and the method returns "".
        	JNfxLog.WARNING("NoSuchAlgorithmException : " + nsaex.getMessage(), "PerformedByData.getRegID");
        }
        catch (Exception ex) {
        	JNfxLog.WARNING("Exception : " + ex.getMessage(), "PerformedByData.getRegID");
        }
        return returnString;
	}
}
