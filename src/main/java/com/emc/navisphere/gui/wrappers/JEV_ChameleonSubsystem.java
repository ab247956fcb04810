/*
 * Extends the generated subsystem wrapper with three more property getters: tier level, tier
 * enclosure maximum and the tier SAS flag. Each one reads its property by name from the inherited
 * _naviObject after calling testProperty.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/*******************************************************************************
 **                                                                           **
 **             WRAPPER CLASS FOR EV_CHAMELEONSUBSYSTEM                       **
 **                                                                           **
 *******************************************************************************/


public class JEV_ChameleonSubsystem extends JEV_ChameleonSubsystemAuto
{

	// Constuctors

	public JEV_ChameleonSubsystem(INaviObject           naviObject                                                   )
	{ super(naviObject               ); }
	/**
	 * Each constructor forwards its arguments unchanged to JEV_ChameleonSubsystemAuto.
	 */
	public JEV_ChameleonSubsystem(INaviObject           naviObject, boolean theIsAttributeListComplete               )
	{ super(naviObject, theIsAttributeListComplete        ); }
	public JEV_ChameleonSubsystem(INaviObject           naviObject, String[] theAttributeList                        )
	{ super(naviObject, theAttributeList        ); }
	public JEV_ChameleonSubsystem(INaviObject           naviObject, boolean theIsAttributeListComplete, 
		String[] theAttributeList                                           )
	{ super(naviObject, theIsAttributeListComplete, theAttributeList); }



	// Propertys

	public String TierLevel() throws Exception
	{
		String retValString = "unavailable";
		// testProperty runs outside the try, so its exceptions are not logged here.
		testProperty("TierLevel");
		// The string is returned from inside the try; any failure in lookup or conversion is
		// logged and rethrown.
		try	{ retValString = _naviObject.getPropertyByName("TierLevel").getValue().getAsString(); return retValString; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property TierLevel in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}
	public long TierMaxEnclosures() throws Exception
	{
		long retValLong = 0;
		testProperty("TierMaxEnclosures");
		// The unsigned value read with getAsUInt is returned as a long.
		try	{ retValLong = _naviObject.getPropertyByName("TierMaxEnclosures").getValue().getAsUInt(); return retValLong; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property TierMaxEnclosures in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}
	public boolean IsTierSASEnabled() throws Exception
	{
		boolean retValBoolean = false;
		testProperty("IsTierSASEnabled");
		// Read with getAsBool; a value that does not convert is logged under this class name and
		// rethrown.
		try	{ retValBoolean = _naviObject.getPropertyByName("IsTierSASEnabled").getValue().getAsBool(); return retValBoolean; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsTierSASEnabled in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}

}
