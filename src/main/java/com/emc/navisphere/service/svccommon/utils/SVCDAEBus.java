package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;

public class SVCDAEBus
{

	private int _ID;
	/**
	 * 0 means the speed is not known. The speed checks only test for 2 and 4, so an unset speed
	 * never satisfies them.
	 */
	public static int BUS_SPEED_UNSET = 0;
	public static final int DAE_TYPE_STILETTO_2G = 907;
	public static final int DAE_TYPE_STILETTO_4G = 908;
	public static final int STILETTO_4G_DRIVE_2G = 9081;
	public static final int STILETTO_4G_DRIVE_4G = 9082;
	public static final int DAE_TYPE_KATANA = 17;
	public static final int DAE_TYPE_KLONDIKE = 905;
	public static final int DAE_TYPE_DPE2 = 906;
	public static final int DAE_TYPE_DPE = 904;
	public static final int DAE_TYPE_VIPER = 916;
	public static final int DAE_TYPE_SENTRY = 918;
	public static final int DAE_TYPE_SENTRY25 = 919;
	public static final int DAE_TYPE_DERRINGER = 920;
	public static final int DAE_TYPE_DAE7S = 921;
	public static final int DAE_TYPE_DAE8S = 929;
	public static final int DPE_TYPE_JETFIRE = 923;	
	
	private int _type;
	private int _DAEcount;
	private int _iCurrentSpeed;
	private long[] _ports;
	
	private final int DAE_TYPE_UNSET              = -1;
	private final int NAVI_CABINET_TYPE_DEFAULT   = 900;
	private final int NAVI_CABINET_TYPE_2GBIT_XPE = 902;
	private final int NAVI_CABINET_TYPE_2GBIT_X1_DPE = 904;
	private final int NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DPE = 906;

	
	private int _katana        = 0;
	private int _klondike      = 0;
	private int _stiletto2     = 0;
	private int _stiletto4     = 0;
	private int _viper         = 0;
	private int _derringer     = 0;
	private JNfxResourceManager _rscMgr;
	
	/**
	 * Constructor.  
	 */
	public SVCDAEBus(JNfxResourceManager rscMgr ) 
	{
		// -1 marks both the bus number and the type as not yet known. notifyBusContains relies on
		// this value for _type to take the type of the first DAE.
		_ID = DAE_TYPE_UNSET;
		_type = DAE_TYPE_UNSET;
		_iCurrentSpeed = BUS_SPEED_UNSET;
		_rscMgr = rscMgr;
		// Until setPorts is called, the ports hold a single entry of -1 rather than being null.
		_ports = new long[] {DAE_TYPE_UNSET};
	}
	
	/**
	 * Get the Bus Number that this object represents.
	 * @return int, the bus number.
	 */
	public int getID() 
	{
		return _ID;
	}
	
	/**
	 * Set the Bus Number that this object represents.
	 * @param id int, the bus number.
	 */
	public void setID(int id) 
	{
		this._ID = id;
	}
	
	/**
	 * Determine the Description of this DAE.
	 * @param daeType int, the type of DAE to be installed.
	 * @param isFirstPart boolean, True if description is for 1st part of message, false if it is for the 2nd.
	 * @param busSpeedGbps int, the speed in Gbit of the bus if it is for a second part of the message.
	 * @return String, the requested part of the description of the DAE.
	 */
	public String daeMatchDescription(int daeType, boolean isFirstPart, int busSpeedGbps) 
	{
	    String strMessage = _daeMatchDescription(daeType, busSpeedGbps);
	    // Only the first '|' splits the text. For example, "A|B" gives "A" for the first part and
	    // "B" for the second, and "A|B|C" gives "B|C" as the second part. Text without '|' is
	    // returned whole for either part.
	    int position = strMessage.indexOf('|');
	    // Is there a "|" -- meaning two descriptions.
	    if (position<0) 
	    {
	    	// No so just return the message.
	        return strMessage;
	    }	    
	    // Yes so parse out the one requested.
	    return isFirstPart ? 
	    	(strMessage.substring(0, position)) 
	    	: 
	    	(strMessage.substring(position + 1));
	}
	
	/**
	 * Determine the Description of this DAE, assuming a 2Gbit bus speed.
	 * @param daeType int, the type of DAE to be installed.
	 * @return String, the Text of the DAE.
	 */
	@SuppressWarnings("unused")
	private String _daeMatchDescription(int daeType) 
	{
		// A 2 Gbit bus speed is assumed here.
		return _daeMatchDescription (daeType, 2);
	}
	
	/**
	 * Determine the Description of this DAE.
	 * @param daeType int, the type of DAE to be installed.
	 * @param busSpeedGbps int, the speed in Gbit of the bus if it is for a second part of the message.
	 * @return String, the Text of the DAE.
	 */
	private String _daeMatchDescription(int daeType, int busSpeedGbps) 
	{
	    String strDescKey = _getDAEDescProperty(daeType, busSpeedGbps);
	    // A null key falls back to the unknown-combination message, with the service provider name
	    // filled in as argument {0}.
	    if (strDescKey != null) 
	    	{ return _rscMgr.getString(strDescKey); }
	    // Should not get here 
	    return (new MessageFormat(_rscMgr.getString("DAE_INSTALLATION_BUS_MESSAGE_UNKNOWN"))).format(
	    		new Object[] {RegCustomdata.getInstance().getServiceProviderName()});
	}
	
	/**
	 * Determine the Texts associated with this conditon.
	 * @param daeType int, the type of DAE to be installed.
	 * @param busSpeedGbps int, the speed in Gbit of the bus if it is for a second part of the message.
	 * @return String, the Text with property names, to be resolved..
	 */
	private String _getDAEDescProperty(int daeType, int busSpeedGbps) 
	{
		// With no DAE counted on the bus yet, the "first" message is returned whatever the types
		// or speeds are.
		if (_DAEcount == 0) 
		{
            return "DAE_INSTALLATION_BUS_MESSAGE_FIRST";
		}
		// Check for a "MATCH" condition.
		if ((daeType == _type) && (daeType != DAE_TYPE_STILETTO_4G)) 
		{
			return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
		}
		// Check for combinations where the new DAE (daeType) is a Katana 1Gbit.
		if (daeType == DAE_TYPE_KATANA) 
		{
			if (_type == DAE_TYPE_KATANA)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH"; // General Match for same type.
			}
			else if (_type == DAE_TYPE_KLONDIKE)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if (_type == DAE_TYPE_DPE || _type == DAE_TYPE_DPE2)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if (_type == DAE_TYPE_STILETTO_2G)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH_EXIST";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 2))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH_EXIST";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 4))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_RESET_SPEED_DIAGNOSTIC_EXIST";
			}
		}
		// Check for combinations where the new DAE (daeType) is a Klondike 1Gbit.
		else if (daeType == DAE_TYPE_KLONDIKE) 
		{
			if (_type == DAE_TYPE_KATANA)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if (_type == DAE_TYPE_KLONDIKE)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if (_type == DAE_TYPE_DPE || _type == DAE_TYPE_DPE2)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if (_type == DAE_TYPE_STILETTO_2G)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 2))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 4))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_RESET_SPEED_REQUIRED";
			}
			else
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
		}
		// Check for combinations where the new DAE (daeType) is a Stiletto 2Gbit.
		else if (daeType == DAE_TYPE_STILETTO_2G) 
		{
			if (_type == DAE_TYPE_KATANA)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH";
			}
			else if (_type == DAE_TYPE_KLONDIKE)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if (_type == DAE_TYPE_DPE || _type == DAE_TYPE_DPE2)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH";
			}
			else if (_type == DAE_TYPE_STILETTO_2G)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 2))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 4))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_RESET_SPEED_REQUIRED";
			}
			else
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH";
			}
		}
		// Check for combinations where the new DAE (daeType) is a Stiletto 4Gbit at 2Gbit.
		else if ((daeType == DAE_TYPE_STILETTO_4G) && (busSpeedGbps == 2)) 
		{
			if (_type == DAE_TYPE_KATANA)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH";
			}
			else if (_type == DAE_TYPE_KLONDIKE)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if (_type == DAE_TYPE_DPE || _type == DAE_TYPE_DPE2)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH";
			}
			else if (_type == DAE_TYPE_STILETTO_2G)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 2))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 4))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_RESET_SPEED_REQUIRED";
			}
			else
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_MISMATCH";
			}
		}
		// Check for combinations where the new DAE (daeType) is a Stiletto 4Gbit.
		else if ((daeType == DAE_TYPE_STILETTO_4G) && (busSpeedGbps == 4)) 
		{
			if (_type == DAE_TYPE_KATANA)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_DOWNGRADE";
			}
			else if (_type == DAE_TYPE_KLONDIKE)
			{ 
				return "DAE_INSTALLATION_BUS_MESSAGE_SPEED_DOWNGRADE";
			}
			else if (_type == DAE_TYPE_DPE || _type == DAE_TYPE_DPE2)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_DOWNGRADE";
			}
			else if (_type == DAE_TYPE_STILETTO_2G)
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_SPEED_DOWNGRADE";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 2))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_SPEED_DOWNGRADE";
			}
			else if ((_type == DAE_TYPE_STILETTO_4G) && (_iCurrentSpeed == 4))
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
			}
			else
			{
				return "DAE_INSTALLATION_BUS_MESSAGE_DIAGNOSTIC_DOWNGRADE";
			}
		}
		// When adding a Viper, Derringer or DAE7S, we have a match.
		if ((daeType == DAE_TYPE_VIPER) || (daeType == DAE_TYPE_DERRINGER) || (daeType == DAE_TYPE_DAE7S)) 
		{
			return "DAE_INSTALLATION_BUS_MESSAGE_MATCH";
		}
		// Should not get here.
		return null;
	}
	
	/**
	 * Get the type of DAE that is on this bus.
	 * @return int, the type of DAE.
	 */
	public int getType() 
	{
		return _type;
	}
	
	/**
	 * Set the type of DAE that is on this bus.
	 * @param daeType int, the type of DAE.
	 */
	public void setType(int daeType) 
	{
		this._type = daeType;
	}
	/**
	 * Get the count of DAE that are associated with this bus.
	 * @return int, the count of DAE.
	 */
	public int getCount() 
	{
		return _DAEcount;
	}
	
	/** 
	 * Set the number of DAE associated with this bus.
	 * @param DAECount int, the number of DAE on this bus.
	 */
	public void setCount(int DAECount) 
	{
		this._DAEcount = DAECount;
	}
	/** 
	 * Set the current speed of this bus.
	 * @param iSpeed int, the Current Speed, 2, 4.
	 */
	public void setCurrentSpeed(int iSpeed) 
	{
		this._iCurrentSpeed = iSpeed;
	}
	
	/** 
	 * Get the current speed of this bus.
	 */
	public int getCurrentSpeed() 
	{
		return _iCurrentSpeed;
	}
	
	/**
	 * Increment the number of DAE associated with this bus.
	 */
	public void incrementCount() 
	{
		this._DAEcount++;
	}
	
	/** 
	 * Notify this bus object that it contains the noted DAE.
	 * @param daeInfo SVCDAEInfo, the DAE in question.
	 */
	public void notifyBusContains(SVCDAEInfo daeInfo) 
	{
		// Increment count and check type.
		this.incrementCount();
		// The first DAE only records the bus type and is not added to any per-type counter. Later
		// DAEs raise the counter chosen by the bus's recorded _type, not by daeInfo's type.
		if (_type == DAE_TYPE_UNSET) 
		{
			// Set the unset value.
			_type = daeInfo.getType();
		}
		else if (_type == DAE_TYPE_KATANA)
		{
			this._katana++;
		}
		else if (_type == DAE_TYPE_KLONDIKE)
		{
			this._klondike++;
		}
		else if (_type == DAE_TYPE_STILETTO_2G)
		{
			this._stiletto2++;
		}
		else if (_type == DAE_TYPE_STILETTO_4G)
		{
			this._stiletto4++;
		}
		else if (_type == DAE_TYPE_VIPER)
		{
			// Viper.
			this._viper++;
		}
		else if (_type == DAE_TYPE_DERRINGER)
		{
			// Derringer.
			this._derringer++;
		}
	}
	/**
	 * Set the ports associated with this bus.
	 * @param ports long[], the ports.
	 */
	public void setPorts(long[] ports) 
	{
		// The array is stored as given, and getPorts returns that same array, so changes made by
		// the caller are visible here.
		this._ports = ports;
	}
	
	/**
	 * Get the ports associated with this bus.
	 * @return long[], the ports.
	 */
	public long[] getPorts() 
	{
		return _ports;
	}
}
