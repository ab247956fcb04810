package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.utilities.i18n.FxResourceBundle;

//******************************************************************************
public class JNavi_LUNCompressionSession extends JNavi_LUNCompressionSessionAuto
{
	/**
	 * Adds display text for a session's state, rate and reason code, looked up in the compression
	 * resource bundle.
	 */
	public JNavi_LUNCompressionSession(INaviObject navi)
	{
		super(navi);
	}
	//------------------------------------------------------------------------------
	public JNavi_LUNCompressionSession(INaviObject navi, boolean copyParams)
	{
		super(navi,copyParams);
	}
	//------------------------------------------------------------------------------
	public JNavi_LUNCompressionSession(INaviObject navi, String[] properties)
	{
		super(navi,properties);
	}
	//------------------------------------------------------------------------------
	public JNavi_LUNCompressionSession(INaviObject navi, boolean copyParams, String[] properties)
	{
		super(navi,copyParams, properties);
	}
	//------------------------------------------------------------------------------
	public String UserVisibleState()throws Exception
	{
		final FxResourceBundle RESOURCEBUNDLE = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.compression.resources.compression");
		String ret = null;
		int op = 0;
		int state = 0;

		// The value is turned into text and parsed, so a value outside int range throws
		// NumberFormatException rather than being truncated.
		try{op = Integer.parseInt(String.valueOf(Operation()));}//Throws Exception
		catch(Exception e){throw e;}

		try{state = Integer.parseInt(String.valueOf(CompressionState()));}//Throws Exception
		catch(Exception e){throw e;}

		//for compression operations
		if(op == 1)
		{
			//Following Switch outputs a String value that corresponds to 
			//a particular numeric value obtained from the CompressionState()
			switch(state)
			{
			case 1: // initializing
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_INITIALIZING");
				break;
			case 2: // activated
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_COMPRESSION_QUEUED");
				break;
			case 3: // migrating data
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_MIGRATING");
				break;
			case 4: // compressing
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_COMPRESSING");
				break;
			case 6: // paused
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_COMPRESSION_PAUSED");
				break;
			case 7: // system paused
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_COMPRESSION_SYSTEM_PAUSED");
				break;
			case 8: // compressed
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_COMPRESSED");
				break;
			case 9: // faulted
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_COMPRESSION_FAULTED");
				break;
			// States 3 and 32 both show the same migrating text.
			case 32: // sync migrating data
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_MIGRATING");
				break;
			case 33: // migration activated
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_MIGRATION_QUEUED");
				break;
			case 34: // migration faulted
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_MIGRATION_FAULTED");
				break;
			case 35: // migration paused
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_MIGRATION_PAUSED");
				break;
			// Any state without a case here, including 5 (decompressing), gives null.
			default:    
				ret = null;
				break;   
			}
		}else if (op == 2){
			//Following Switch outputs a String value that corresponds to 
			//a particular numeric value obtained from the CompressionState()
			//for decompression operations

			switch(state)
			{
			// Unlike compression, an initializing decompression has no display text.
			case 1: // initializing
				ret = null;
				break;
			case 2: // activated
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_DECOMPRESSION_QUEUED");
				break;
			case 6: // paused
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_DECOMPRESSION_PAUSED");
				break;
			case 7: // system paused
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_DECOMPRESSION_SYSTEM_PAUSED");
				break;
			case 9: // faulted
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_DECOMPRESSION_FAULTED");
				break;
			case 5: // decompressing
				ret = RESOURCEBUNDLE.getString("COMPRESSION_VISIBLE_STATE_DECOMPRESSING");
				break; 
			default:               
				ret = null;    
				break;
			}
		}else{ //neither a compression nor a decompression operation
			// Callers must handle null, both for unknown operations and for unmapped states.
			ret = null;
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	//This method returns the rate at which compression or decompression operation is happening in some human readable format.
	//The operation type is not checked here.
	public String getRateAsString() throws Exception
	{
		final FxResourceBundle RESOURCEBUNDLE = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.compression.resources.compression");
		int rateValue = 0;
		// Same parsing as the state above. A rate outside 1 to 3 falls through the switch and
		// returns null.
		try{rateValue = Integer.parseInt(String.valueOf(CompressionRate()));}//Throws Exception
		catch(Exception e){throw e;}

		String ret = null;
		switch(rateValue)
		{
		case 1: // low
			ret = RESOURCEBUNDLE.getString("COMPRESSION_RATE_LOW");
			break;
		case 2: // medium
			ret = RESOURCEBUNDLE.getString("COMPRESSION_RATE_MEDIUM");
			break;
		case 3: // high
			ret = RESOURCEBUNDLE.getString("COMPRESSION_RATE_HIGH");
			break;
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	//This function returns a String for the ReasonCode derived from the ReasonCode() if it is not -1
	public String getReasonCodeAsString() throws Exception
	{
		FxResourceBundle RESOURCEBUNDLE = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.compression.resources.compression");
		// -1 means there is no reason code, and the method then returns null.
		long reasonCodeValue = -1;
		try{reasonCodeValue = ReasonCode();}//Throws Exception
		catch(Exception e){throw e;}

		String ret = null;
		if(reasonCodeValue != -1)
		{
			//convert that numeric value to a text value
			String temp = Long.toHexString(reasonCodeValue).toUpperCase();
			if(temp !=null)
			{
				// The bundle key is "0x" plus upper-case hex. For example, 255 gives "0xFF", and a
				// negative value other than -1 gives all 16 hex digits, such as -2 giving
				// "0xFFFFFFFFFFFFFFFE".
				ret = RESOURCEBUNDLE.getString("0x"+ temp);
			}
		}
		return ret;

	}
}
