package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CabinetFactory
{

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Factory method
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Generic factory method for JEV_Cabinet objects.
     * @param naviObject The INaviObject that we are interested in
     */
    public static JEV_Cabinet Create(INaviObject naviObject)
    {
        // With no property list the wrapper is built without a refresh, because explicit is false.
        return Create(naviObject, false, (String[])null);
    }

    /**
     * Generic factory method for JEV_Cabinet objects.
     * @param naviObject The INaviObject that we are interested in
     * @param explicit If true, refresh the object
     */
    public static JEV_Cabinet Create(INaviObject naviObject, boolean explicit)
    {
        return Create(naviObject, explicit, (String[])null);
    }

    /**
     * Generic factory method for JEV_Cabinet objects.
     * @param naviObject The INaviObject that we are interested in
     * @param props The property names to fill
     */
    public static JEV_Cabinet Create(INaviObject naviObject, String[] props)
    {
        // Passing a property list forces explicit to true, unlike the single-argument and boolean
        // overloads.
        return Create(naviObject, true, props);
    }

    /**
     * Generic factory method for JEV_Cabinet objects.
     * @param naviObject The INaviObject that we are interested in
     * @param explicit If true, refresh the object
     * @param props The property names to fill
     */
    public static JEV_Cabinet Create(INaviObject naviObject, boolean explicit, String[] props)
    {
        // A null naviObject throws NullPointerException on the class-name lookup below. Only the
        // exact name EV_Cabinet builds the base wrapper.
        JEV_Cabinet retval = null;

        // Check to see if its the base object
        if (naviObject.getInstanceName().getClassName().equals("EV_Cabinet")) {
            retval = new JEV_Cabinet(naviObject, explicit, props);
        }
        else {
           // Otherwise try each subclass factory in turn
           if (retval == null) {
               // Subclass factories are tried in this order, and the first non-null result wins,
               // so the later ones are skipped.
               retval = JEV_10ElmoCabinetFactory.Create(naviObject, explicit, props);
           }
           if (retval == null) {
               retval = JEV_20ElmoCabinetFactory.Create(naviObject, explicit, props);
           }
           if (retval == null) {
               retval = JEV_30ElmoCabinetFactory.Create(naviObject, explicit, props);
           }
           if (retval == null) {
               retval = JEV_DAECabinetFactory.Create(naviObject, explicit, props);
           }
        }
        // This is null if no subclass factory accepts the object's class.
        return retval;
    }
}
