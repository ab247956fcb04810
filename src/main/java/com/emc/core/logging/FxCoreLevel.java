/*
 * Defines this package's logging levels as java.util.logging levels, adding ERROR, DEBUG, TIMER,
 * NONE and ALWAYS beside the standard ones. parse maps configuration text to these constants, and
 * getLocalizedValue reads a display name through the log manager's service manager.
 */
package com.emc.core.logging;

import com.emc.core.utilities.FxURLClassLoader;

import java.util.ResourceBundle;
import java.util.logging.Level;

public final class FxCoreLevel extends Level {

	/**
	 * Level.OFF's value is Integer.MAX_VALUE, so NONE and ALWAYS share one rank, and a handler set
	 * to NONE still passes records logged at ALWAYS.
	 */
	public final static FxCoreLevel NONE = new FxCoreLevel("NONE", Level.OFF.intValue());	
	public final static FxCoreLevel ALWAYS = new FxCoreLevel("ALWAYS", Integer.MAX_VALUE);	
	public final static FxCoreLevel SEVERE = new FxCoreLevel(Level.SEVERE);	
	/**
	 * 950 sits between WARNING (900) and SEVERE (1000).
	 */
	public final static FxCoreLevel ERROR = new FxCoreLevel("ERROR", 950);	
	public final static FxCoreLevel WARNING = new FxCoreLevel(Level.WARNING);	
	public final static FxCoreLevel INFO = new FxCoreLevel(Level.INFO);	
	public final static FxCoreLevel DEBUG = new FxCoreLevel("DEBUG", Level.CONFIG.intValue());
	/**
	 * (500 + 700) / 2 = 600, which places TIMER between FINE and DEBUG.
	 */
	public final static FxCoreLevel TIMER = new FxCoreLevel("TIMER", (Level.FINE.intValue()+Level.CONFIG.intValue())/2);	
	public final static FxCoreLevel FINE = new FxCoreLevel(Level.FINE);	
	public final static FxCoreLevel FINER = new FxCoreLevel(Level.FINER);	
	/**
	 * 0 is below FINEST (300), so a threshold of ALL lets every level defined here through.
	 */
	public final static FxCoreLevel ALL = new FxCoreLevel("ALL", 0);	
	public final static FxCoreLevel FINEST = new FxCoreLevel(Level.FINEST);

	protected FxCoreLevel(String strName, int intLevel){
		super(strName, intLevel);
	}

	protected FxCoreLevel(Level level){
		super(level.getName(), level.intValue(), level.getResourceBundleName());
	}
	
	/**
	 * Matching ignores case and surrounding whitespace; null and any name not tested below, such
	 * as FINEST, yield ALL.
	 */
	public static synchronized FxCoreLevel parse(String strLevel){

		if(null == strLevel)
		{
			return ALL;
		}

		String strParsedString = strLevel.trim();
		if(strParsedString.equalsIgnoreCase("NONE"))
		{
			return NONE;
		}
		else if(strParsedString.equalsIgnoreCase("DEBUG"))
		{
			return DEBUG;
		}
		else if(strParsedString.equalsIgnoreCase("INFO"))
		{
			return INFO;
		}
		else if(strParsedString.equalsIgnoreCase("ERROR"))
		{
			return ERROR;
		}
		else if(strParsedString.equalsIgnoreCase("WARNING"))
		{
			return WARNING;
		}
		else if(strParsedString.equalsIgnoreCase("TIMER"))
		{
			return TIMER;
		}
		else if(strParsedString.equalsIgnoreCase("ALWAYS"))
		{
			return ALWAYS;
		}
		else if(strParsedString.equalsIgnoreCase("SEVERE"))
		{
			return SEVERE;
		}
		else if(strParsedString.equalsIgnoreCase("FINE"))
		{
			return FINE;
		}
		else if(strParsedString.equalsIgnoreCase("FINER"))
		{
			return FINER;
		}
		else{
			return ALL;
		}
	}

	@Override
	public String getLocalizedName() {
		return super.getLocalizedName();
	}
	
	/**
	 * Needs FxCoreLogManager.setServiceManager called first; ResourceBundle throws
	 * MissingResourceException when the bundle or the level-name key is absent.
	 */
	public String getLocalizedValue() {
		String value = getName();
		FxURLClassLoader loader = FxCoreLogManager._serviceManager.getServiceClassLoader();
		
		ResourceBundle bundle = ResourceBundle.getBundle(
				"com.emc.core.logging.resources.logging", FxCoreLogManager._serviceManager.getLocale()
						.getBaseLocale(), loader);
		if(bundle != null)
		{
			value= bundle.getString(getName());
		}
		return value;
	}

}
