package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * JEV_WriteCache
 *
 * JEV_WriteCache represents the write cache object
 */
 
public class JEV_WriteCache extends JEV_WriteCacheAuto {
    /**
	 * Constructor using a remote NaviObject
	 **
	 ** @param anode The node reference
	**/
	 public JEV_WriteCache(INaviObject anode) {
		 // All constructors only forward to JEV_WriteCacheAuto, and this class adds no members.
		 super(anode);
	 } //end constructor JEV_WriteCache

    /**
	 * Constructor using a remote NaviObject with property pre-fetching
	 * if fParams = true
	 *
 	 ** @param anode The node reference
	 ** @param fParams flag for property pre-fetching
	 **/
	 public JEV_WriteCache(INaviObject anode, boolean fParams) {
		 // fParams is passed in the same position as getAllParams in the other wrappers and
		 // controls pre-fetching.
		 super(anode,fParams);
	 } //end constructor JEV_WriteCache()
	 
	/**
     * Constructor with an array of property names to be cached
 	 * from node sent in
	 *
	 ** @param anode The node reference
	 ** @param propertyNames The array of property names
	**/
	 public JEV_WriteCache(INaviObject anode, String[] propertyNames) {
		 // Only the named properties are given for caching. The pre-fetch flag is left to the
		 // superclass.
		 super(anode,propertyNames);
	 } //end constructor JEV_WriteCache

    /**
     * Constructor with property pre-fetching.
     *
     ** @param anode The node reference
    ** @param getAllParams The state of pre-fetching
     ** @param paramNames The names of properties to pre-fetch
	 **/
    public JEV_WriteCache(INaviObject anode,boolean getAllParams,
                                       String [] paramNames) {
		 super(anode,getAllParams,paramNames);
	 } //end constructor JEV_WriteCache()
	 
 }
