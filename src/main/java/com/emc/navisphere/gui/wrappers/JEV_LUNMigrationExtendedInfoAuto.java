package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Class JEV_LUNMigrationExtendedInfo
 */
public class JEV_LUNMigrationExtendedInfoAuto
	extends com.emc.navisphere.gui.wrappers.JEV_ExtendedInfo
	{

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 */
	public JEV_LUNMigrationExtendedInfoAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj)
	{
		super(obj);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 */
	public JEV_LUNMigrationExtendedInfoAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable)
	{
		super(obj,liveAndWriteable);
	}
	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_LUNMigrationExtendedInfoAuto(com.emc.navisphere.commapi.interfaces.INaviObject obj,String[] AttributesAvailable)
	{
		super(obj,AttributesAvailable);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_LUNMigrationExtendedInfoAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable,String[] AttributesAvailable)
	{
		super(obj,liveAndWriteable,AttributesAvailable);
	}

	// Methods for properties
	/**
	 * Accessor for underlying ExtendedInfoKey property.
	 * @return String 
	 * The ExtendedInfoKey property.
	 */
	public String ExtendedInfoKey() throws Exception
	{
		// Always overwritten on success. Any failure is logged and rethrown, so a caller never
		// receives this default.
		String retval = "unavailable";
		testProperty("ExtendedInfoKey");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("ExtendedInfoKey").getValue().getAsString();
		}
		catch(Exception e)
		{
			// Logs and then rethrows the same exception, so the caller still has to handle it. The
			// log text uses the server class name without the J prefix.
			JNfxLog.ERROR("Exception detected obtaining property ExtendedInfoKey in class EV_LUNMigrationExtendedInfo","EV_LUNMigrationExtendedInfo");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying MigrationState property.
	 * @return long 
	 * The MigrationState property.
	 */
	public long MigrationState() throws Exception
	{
		long retval = 0;
		testProperty("MigrationState");//Test to see if in the right state to call the propery

		try
		{
			// Read with the signed accessor, unlike the unsigned reads in sibling wrappers, so a
			// negative value stays negative after widening to long.
			retval = (long)_naviObject.getPropertyByName("MigrationState").getValue().getAsInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MigrationState in class EV_LUNMigrationExtendedInfo","EV_LUNMigrationExtendedInfo");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying IsPrivate property.
	 * @return boolean 
	 * The IsPrivate property.
	 */
	public boolean IsPrivate() throws Exception
	{
		boolean retval = false;
		// Runs before the try block, so an exception from the state check is not logged here.
		testProperty("IsPrivate");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("IsPrivate").getValue().getAsBool();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsPrivate in class EV_LUNMigrationExtendedInfo","EV_LUNMigrationExtendedInfo");
			throw e;
		}
		return retval;
	}
}
