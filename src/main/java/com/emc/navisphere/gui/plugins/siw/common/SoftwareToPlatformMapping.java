package com.emc.navisphere.gui.plugins.siw.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Singleton mapping of software releases and hardware ids to platforms. */
public class SoftwareToPlatformMapping
{
	//The singleton instance
	private static SoftwareToPlatformMapping _theOnlyInstance = null;
	
	private static final String CONFIG_SOFTWARE_MAPPING_FILE = "config/SoftwareMappings/SoftwareMappings.properties";
	private static final String DELIM = ",";
	/**
	 * Lookup keys are a one-letter prefix plus the field value, e.g. major release "28" is looked
	 * up as "A28".
	 */
	private static final String MAJOR_RELEASE_PREFIX = "A";
	private static final String MINOR_RELEASE_PREFIX = "B"; 
	private static final String HARDWARE_ID_PREFIX = "C";
	
	private static Properties _softwareMappings = null;

	/** Private constructor; use getInstance() */
	private SoftwareToPlatformMapping() { } 
	
	/** Return the singleton instance */
	public static synchronized SoftwareToPlatformMapping getInstance()
		throws IOException
	{
	  // Loading happens on each call until it first succeeds; later calls reuse the same Properties object.
	  if (_theOnlyInstance == null)
	  {
		ClassLoader cl = SoftwareToPlatformMapping.class.getClassLoader();
		InputStream in = cl.getResourceAsStream(CONFIG_SOFTWARE_MAPPING_FILE);
		_softwareMappings = new Properties();
		try
		{
			_softwareMappings.load(in);
		}
		finally
		{
			if (in != null)
			{
				in.close();
			}
		}
		
	    _theOnlyInstance = new SoftwareToPlatformMapping();		
	  }
	    
	  return _theOnlyInstance;
	}
	
	/** 
	 * All fields must be specified and if any don't match the mapping file, this function
	 * will return true.
	 * 
	 * @param majorRelease from properties in Storage Plaftorm info
	 * @param minorRelease from properties in Storage Plaftorm info
	 * @param hwId 	       From the Hardware tab of Storage Plaftorm info
	 * @param platform     First part of the model number <status> FC4 <status>
	 * @return true if this is not appropriate for this hardware
	 */
	public boolean isWrongSwForHw(String majorRelease,
								  String minorRelease,
								  String hwId,
								  String platform)
	{
		// As soon as one fails, we return.
	
		if (_isWrongSw(MAJOR_RELEASE_PREFIX + majorRelease, platform))
		{
			return true;
		}
		
		// Checks run in order: major release, minor release, then hardware id. The first key whose
		// list excludes the platform decides the result.
		if (_isWrongSw(MINOR_RELEASE_PREFIX + minorRelease, platform))
		{
			return true;
		}
		
		if (_isWrongSw(HARDWARE_ID_PREFIX + hwId, platform))
		{
			return true;
		}
		
		return false;
	}
	 
	/** \return true if the given key fails to find the given platform */
	private boolean _isWrongSw(String key, String platform)
	{
		// A key missing from the file, or present with an empty value, places no restriction on
		// the platform.
		String value = _softwareMappings.getProperty(key);
		
   		if (value != null)
   		{
   			if (value.length() == 0)
   			{
   				return false;
   			}
   			
   			// Entries are comma separated and trimmed one by one in _isModelMatched, so "FC4, FC5"
   			// works.
   			String [] platforms = value.split(DELIM);
   			if (platforms != null && platforms.length > 0)
   			{
   				if (_isModelMatched(platform, platforms) == false)
   				{
   					return true;
   				}
   			}
   		}
   		
   		return false;
	}
	
    /**
     * Check whether model match specified input       
     * @param model: the source model name 
     * @param modelPrefixPatterns: model string can be containing '*',
     *   which need to only check the model prefix
     * @return true, if model equals a pattern or starts with the prefix of a pattern containing '*'
     * */
    private boolean _isModelMatched(String model, String[] modelPrefixPatterns) 
    {
        // A null or empty model matches nothing, so any listed key reports it as the wrong
        // software.
        if (model == null || model.length() <= 0)
        {
            return false;
        }
       
        if (modelPrefixPatterns == null)
        {
            return false;
        }

        String trim = model.trim();        
        
        String eachModelpattern;
        
        for (String aModelpattern : modelPrefixPatterns)
        {    
            eachModelpattern = aModelpattern.trim();
        	// Only the text before the first '*' is compared, case-insensitively. "FC5200*"
        	// matches "fc5200-x", and a bare "*" matches every model.
        	int wildCardIndex = eachModelpattern.indexOf(SIWUtility.WILDCARD);
        	
            if (wildCardIndex > -1)          
            {
                //Only check the prefix, eg. FC5200- model only match FC5200-
                String modelPrefix = eachModelpattern.substring(0, wildCardIndex);                
                if(trim.toLowerCase().startsWith(modelPrefix.toLowerCase()))
                {
                    return true;
                }
            }
            else if (trim.equalsIgnoreCase(eachModelpattern))
            {
                return true;
            }
        } 
        
        return false;
    }
	
	/** Prevents cloning of the singleton */
	@Override
	public Object clone() throws CloneNotSupportedException
	{ 
		throw new CloneNotSupportedException(); 
	}
}
