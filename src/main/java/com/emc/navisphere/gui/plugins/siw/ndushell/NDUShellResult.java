package com.emc.navisphere.gui.plugins.siw.ndushell;

import java.util.Hashtable;
import java.util.Map;

/**
 * Base of all NDUShell result object. 
 */
public class NDUShellResult {
	
	/** Data structure to keep properties resulted from current check.*/
	protected Map<String, Object> checkProperties = new Hashtable<String, Object>();
	
	/** Whether the check is succeeded. */
	protected boolean isSuccess = false;
	
	/** The data contains whatever needed for parsing. */
	protected String message = null;
	
	/** 
	 * The constructor of NDUShellResult is convinent only.
	 * Usually if isSuccess is true, the message will be set to null.
	 */
	public NDUShellResult(boolean isSuccess, String value) {
		// The value is stored as given. The constructor does not enforce the null-on-success
		// convention.
		this.isSuccess = isSuccess;
		this.message = value;
	}
	
	/**
	 * This method indicate whether this operation is successful.
	 * 
	 * @return True if succeed, else false.
	 */
	public boolean isCheckSuccess() {
		return this.isSuccess;
	}
	
	/**
	 * The method return special message to complete result check information.
	 * Usually if this message is needed, the method that return the result 
	 * will return false item.
	 * 
	 * @return Message.
	 */
	public String getCheckInfo() {
		return this.message;
	}
	
	/**
	 * Get value of any key passed in. If the key doesn't exist, return null.
	 * 
	 * To reduce the maintains, make the method return general Object type.
	 * 
	 * @param key Name of property(category).
	 * @return Required value or null if not found.
	 */
	public Object getValue(String key) {
		// Hashtable rejects null keys, so a null key throws NullPointerException here. It also
		// holds no null values, so a null return always means the key is absent.
		if (this.checkProperties.containsKey(key)) {
			return this.checkProperties.get(key);
		}
		
		return null;
	}
}
