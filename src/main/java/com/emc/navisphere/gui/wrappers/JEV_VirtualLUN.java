package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * JEV_VirtualLUN
 *
 * JEV_VirtualLUN wraps class EV_VirtualLUN.
 */
public class JEV_VirtualLUN extends JEV_VirtualLUNAuto {
	
	/**
	 * Constructor using a remote NaviObject
	 *
	 ** @param anode The node reference
	 **/
	public JEV_VirtualLUN(INaviObject anode) {
        // All four constructors only forward to JEV_VirtualLUNAuto. This class adds no members, so
        // its behaviour comes from there and from JEV_Object.
        super(anode);
    }//end constructor JEV_VirtualLUN(INaviObject anode)

   /**
	 * Constructor with property pre-fetching.
	 *
	 ** @param anode The node reference
	 ** @param getAllParams The state of pre-fetching
	 **/
	public JEV_VirtualLUN(INaviObject anode,boolean getAllParams) {
        super(anode,getAllParams);
    }//end constructor JEV_VirtualLUN(INaviObject anode,boolean getAllParams)

	/**
     * Constructor with property pre-fetching.
     *
     ** @param anode The node reference
     ** @param paramNames The names of properties to pre-fetch
	 **/
	public JEV_VirtualLUN(INaviObject anode,String [] paramNames) {
        super(anode,paramNames);
    }//end constructor JEV_VirtualLUN(INaviObject anode,String [] paramNames)

	/**
     * Constructor with property pre-fetching.
     *
     ** @param anode The node reference
    ** @param getAllParams The state of pre-fetching
     ** @param paramNames The names of properties to pre-fetch
	 **/
	public JEV_VirtualLUN(INaviObject anode,boolean getAllParams,
                                       String [] paramNames) {
        // JEV_VirtualLUNFactory builds every wrapper through this form, so a change here affects
        // all factory-made instances.
        super(anode,getAllParams,paramNames);
    }//end constructor JEV_VirtualLUN(INaviObject anode,boolean,String [] paramNames)


}
