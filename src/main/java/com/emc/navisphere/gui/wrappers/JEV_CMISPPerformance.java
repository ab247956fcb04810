package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/** This is the UI wrapper class for the EV_CMISPPerformance type.
*/
public class JEV_CMISPPerformance extends JEV_CMISPPerformanceAuto
{

    /** constructor for JEV_CMISPPerformance */
    public JEV_CMISPPerformance(INaviObject naviObject)
    {
        super (naviObject);
    }

    /** constructor for JEV_CMISPPerformance */
    public JEV_CMISPPerformance(INaviObject naviObject, boolean getAll)
    {
        super (naviObject, getAll);
    }

    /** constructor for JEV_CMISPPerformance */
    public JEV_CMISPPerformance(INaviObject naviObject, String[] propertiesWanted)
    {
        super (naviObject, propertiesWanted);
    }

    /** constructor for JEV_CMISPPerformance */
    public JEV_CMISPPerformance(INaviObject naviObject, boolean getAll, String[] propertiesWanted)
    {
        // JEV_BASEFactory creates this class by reflection through this constructor, so its
        // (INaviObject, boolean, String[]) signature must stay.
        super (naviObject, getAll, propertiesWanted);
    }

}
