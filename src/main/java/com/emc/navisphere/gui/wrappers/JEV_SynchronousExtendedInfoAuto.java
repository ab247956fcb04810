/*
 * Typed accessors for the ExtendedInfoKey and MirrorState properties of a synchronous
 * extended-info object, built on JEV_ExtendedInfo. Each accessor calls testProperty with the
 * property name and then reads the value from the wrapped INaviObject. A read failure is logged
 * and rethrown, so callers must handle the exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <p>Accessor class for EV_SynchronousExtendedInfo objects.</p>
 *
 */

public class JEV_SynchronousExtendedInfoAuto extends JEV_ExtendedInfo
{
	public JEV_SynchronousExtendedInfoAuto(INaviObject theNaviObject)
	{
		super(theNaviObject);
	}

	public JEV_SynchronousExtendedInfoAuto(INaviObject theNaviObject, boolean refreshNow)
	{
		super(theNaviObject, refreshNow);
	}

	public JEV_SynchronousExtendedInfoAuto(INaviObject theNaviObject, String[] properties)
	{
		super(theNaviObject, properties);
	}

	public JEV_SynchronousExtendedInfoAuto(INaviObject theNaviObject, boolean refreshNow, String[] properties)
	{
		super(theNaviObject, refreshNow, properties);
	}

	 /** Accessor for the ExtendedInfoKey property.
	 * @return The Extended Info Key value
	 */
	public String ExtendedInfoKey() throws Exception
	{
		String key = "unavailable";
		testProperty("ExtendedInfoKey");
		try {
			// A missing property or an unreadable value throws here, and the catch below rethrows
			// after logging.
			key =  _naviObject.getPropertyByName("ExtendedInfoKey").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ExtendedInfoKey in class EV_SynchronousExtendedInfo", "EV_SynchronousExtendedInfo");
			throw e;
		}
		return (key);
	 }
	 /** Accessor for the MirrorState property.
	 * @return The MirrorState
	 */
	public long MirrorState() throws Exception
	{
		long iVal = (long)0;
		testProperty("MirrorState");
		try {
			// Read with getAsInt and widened to the long return type.
			iVal =  _naviObject.getPropertyByName("MirrorState").getValue().getAsInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MirrorState in class EV_SynchronousExtendedInfo", "EV_SynchronousExtendedInfo");
			throw e;
		}
		return (iVal);
	 }

}
