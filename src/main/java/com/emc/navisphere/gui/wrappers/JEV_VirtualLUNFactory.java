package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * JEV_VirtualLUNFactory
 *
 * The JEV_VirtualLUNFactory generates JEV_VirtualLUN(s)
 */
public class JEV_VirtualLUNFactory
{
    /**
	 * Creates a wrapper without property pre-fetching.
	 *
	 ** @param anode The node reference
	 **/
    public static JEV_VirtualLUN Create(INaviObject anode) {
        JEV_VirtualLUN thevla = null;
        // The single-argument form means no pre-fetching and no property names.
        thevla = JEV_VirtualLUNFactory.Create(anode,false,null);
        return thevla;
    }

  /**
     * Creates a wrapper with the given pre-fetching option
     **
     ** @param anode The node reference
     ** @param getAllParams the Pre-Fetch flag to access property table
     */
    public static JEV_VirtualLUN Create(INaviObject anode,
                                          boolean getAllParams) {
        JEV_VirtualLUN thevla = null;
        // Property names are left null, so only getAllParams controls pre-fetching.
        thevla = JEV_VirtualLUNFactory.Create(anode,getAllParams,null);
        return thevla;
    }

	/**
     * Creates a wrapper with property pre-fetching.
     *
     ** @param anode The node reference
     ** @param paramNames The names of properties to pre-fetch
	 **/
    public static JEV_VirtualLUN Create(INaviObject anode, String [] paramNames) {
        JEV_VirtualLUN thevla = null;
        // Giving property names always turns pre-fetching on.
        thevla = JEV_VirtualLUNFactory.Create(anode,true,paramNames);
        return thevla;
    }

    /**
     * Creates a wrapper with the given pre-fetching option
 	 * and an array of property names to be cached from node sent in.
     * Returns null if the node is not an EV_VirtualLUN.
     *
     ** @param anode The node reference
     ** @param getAllParams the Pre-Fetch flag to access property table
     ** @param paramNames The names of properties to pre-fetch
     **/
    public static JEV_VirtualLUN Create(INaviObject anode,
                                          boolean getAllParams, String [] paramNames) {
        JEV_VirtualLUN thevla = null;
        // The match is exact on "EV_VirtualLUN", so any other class name gives null. A null anode
        // throws NullPointerException here.
        if ((anode.getInstanceName().getClassName()).equals("EV_VirtualLUN")) {
        	thevla = new JEV_VirtualLUN(anode,getAllParams,paramNames);
        }
        // Callers of every Create overload must handle a null result.
        return thevla;
    }
}
