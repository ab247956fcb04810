/*
 * Subclass of java.util.Properties that logs property reads and writes through a class-wide
 * Debuggable whose debug flag starts off. It also stores booleans as the strings "true"/"false"
 * and reads them back.
 */
package com.emc.clariion.svcframework.ObjectBroker;

import java.util.Properties;

public class FrmkProperties extends Properties
{

	private static Debuggable debug = new Debuggable(FrmkProperties.class.getName(), false);  // Java Debug
	
	/* (non-Javadoc)
	 * @see java.util.Properties#getProperty(java.lang.String)
	 */
	
	public String getProperty(String key)
	{
		String value = super.getProperty(key);
		debug.debugMessage("getProperty("+key+") returns "+value);
		return value;
	}

	/* (non-Javadoc)
	 * @see java.util.Properties#getProperty(java.lang.String, java.lang.String)
	 */
	
	public String getProperty(String key, String defaultValue)
	{
		String value = super.getProperty(key, defaultValue);
		debug.debugMessage("getProperty("+key+") returns "+value);
		return value;
	}

	/* (non-Javadoc)
	 * @see java.util.Properties#setProperty(java.lang.String, java.lang.String)
	 */
	
	public synchronized Object setProperty(String key, String value)
	{
		debug.debugMessage("setProperty("+key+", "+value+")");
		return super.setProperty(key, value);
	}

    public void setBooleanProperty(String key, boolean value)
    {
        String sValue = Boolean.toString(value);
        debug.debugMessage("setBooleanProperty("+key+", "+sValue+")");
        // Goes through the logging setProperty override, so one boolean write produces two debug
        // messages.
        setProperty(key, sValue);
    }

    public boolean getBooleanProperty(String key)
    {
        String sValue = getProperty(key);
        boolean value = false;
        // A missing or empty value reads as false, and so does any text other than "true" in any
        // case: "TRUE" gives true, "yes" gives false.
        if (sValue != null && sValue.length() != 0) {
            value = getProperty(key).equalsIgnoreCase("true");
        }
        debug.debugMessage("getBooleanProperty("+key+", "+sValue+")");
        return value;
    }
}
