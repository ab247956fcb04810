/*
 * Exposes a server faults object: its key, its list of fault strings and the subsystems linked to
 * it. The getters call testProperty, read from the inherited _naviObject, and log and rethrow on
 * failure. The association query walks EV_SubsystemHasFaultsInfo and wraps each EV_Subsystem
 * result with JEV_SubsystemFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_FaultsInfoAuto extends JEV_BASE
{
    public JNavi_FaultsInfoAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_FaultsInfoAuto(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_FaultsInfoAuto(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_FaultsInfoAuto(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }

    public String faultsKey() throws Exception
    {
        String returnValue = "unavailable";

        testProperty("faultsKey");

        try
        {
            returnValue = _naviObject.getPropertyByName("faultsKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property faultsKey in class Navi_FaultsInfo", "Navi_FaultsInfo");
            throw e;
        }

        return returnValue;
    }

    /**
     * Converts the array-valued faultStrings property element by element, so an array of three
     * values gives a String[3] in the same order. An empty array gives an empty String[] rather
     * than null. Any element that fails getAsString aborts the whole read, which is then logged
     * and rethrown.
     */
    public String[] faultStrings() throws Exception
    {
        String[] returnValue = null;

        testProperty("faultStrings");

        try
        {
            INaviValue value[] = _naviObject.getPropertyByName("faultStrings").getValue().getAsArray();

            int numKeys = value.length;

            returnValue = new String[numKeys];

            for (int i = 0; i < numKeys; i++)
                returnValue[i] = value[i].getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property faultStrings in class Navi_FaultsInfo", "Navi_FaultsInfo");
            throw e;
        }

        return returnValue;
    }

    /**
     * Returns null for both a null and an empty answer, never a zero-length array; propertyList is
     * used for the query and for each wrapper.
     */
    public JEV_Subsystem[] EV_SubsystemHasFaultsInfo(String[] propertyList)
    {
        JEV_Subsystem[] returnValue = null;

        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_SubsystemHasFaultsInfo", "EV_Subsystem", propertyList));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int numObjects = naviObjects.length;

                returnValue = new JEV_Subsystem[numObjects];

                for (int i = 0; i < numObjects; i++)
                    returnValue[i] = JEV_SubsystemFactory.Create(naviObjects[i], propertyList);
            }
        }

        return returnValue;
    }
}
