/*
 * Static checks for ESRS form input: length bounds for user and password text, a numeric port
 * range, and blank tests for text and password fields.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.logging.JNfxLog;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ESRSManagerUtil {
	    
	public static boolean isPasswordFieldEmpty(JPasswordField passwordField){
	      return passwordField.getPassword().length == 0;
	  }	
	/**
	 * Accepts 1 to 256 characters, so "" and a 257-character string fail; a null argument throws
	 * NullPointerException.
	 */
	public static boolean checkUserFieldValidity(String field) {
        if (field.length() < 1 || field.length() > 256)
            return false;
	    return true;
    }

	public static boolean checkPasswordFieldValidity(String field) {

        if (field.length() < 1 || field.length() > 256)
    		return false;
	    else
	        return true;
    }
    
    /**
     * "8443" passes, "0" and "70000" fail without logging, and "abc" or "" is logged and fails.
     */
    public static boolean checkPortValidity(String field) {
        int port = 0;
        try {
            port = Integer.parseInt(field);
            if (port < 1 || port > 65535)
                return false;
        } catch (NumberFormatException ne) {
            JNfxLog.ERROR("Port is not a Number",
                    "ESRSManagerUtil::_checkPortValidity()");
            return false;
        }
        return true;
    }
    
    public static boolean isTextFieldEmpty(JTextField jTextField){
        String jTextFieldValue = jTextField.getText();
        return checkFieldEmpty(jTextFieldValue);
    }

	

	/**
	 * Trims first, so "   " counts as empty, unlike isPasswordFieldEmpty, which counts spaces as
	 * content.
	 */
	public  static boolean checkFieldEmpty(String jTextFieldValue) {
		return jTextFieldValue == null || jTextFieldValue.trim().isEmpty();
	}
}
