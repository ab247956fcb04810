package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * JEV_VirtualArrayStateAuto
 *
 * JEV_VirtualArrayStateAuto is generated based upon class EV_VirtualArrayState.
 */
public class JEV_VirtualArrayStateAuto extends JEV_Object {
    /**
	 * Constructor using a remote NaviObject
	 *
	 ** @param anode The node reference
	 **/
    public JEV_VirtualArrayStateAuto(INaviObject anode){
		 super(anode);
	 } //end constructor JEV_VirtualArrayStateAuto()
	 
	  /**
	 * Constructor with property pre-fetching.
	 *
	 ** @param anode The node reference
	 ** @param getAllParams The state of pre-fetching
	 **/
    public JEV_VirtualArrayStateAuto(INaviObject anode,boolean getAllParams){
		 super(anode,getAllParams);
	 } //end constructor JEV_VirtualArrayStateAuto()

	/**
     * Constructor with property pre-fetching.
     *
     ** @param anode The node reference
     ** @param paramNames The names of properties to pre-fetch
	 **/
    public JEV_VirtualArrayStateAuto(INaviObject anode,String [] paramNames){
		 super(anode,paramNames);
	 } //end constructor JEV_VirtualArrayStateAuto()

	/**
     * Constructor with property pre-fetching.
     *
     ** @param anode The node reference
    ** @param getAllParams The state of pre-fetching
     ** @param paramNames The names of properties to pre-fetch
	 **/
    public JEV_VirtualArrayStateAuto(INaviObject anode,boolean getAllParams,
                                       String [] paramNames){
		 super(anode,getAllParams,paramNames);
	 } //end constructor JEV_VirtualArrayStateAuto()

    /**************************************************
	 * Getter methods  for property fields of node    *
	 **************************************************/
    /**
	 * Get value of property WWName from EV_VirtualArrayState 
     * @return String The WWName
	 */
    public String WWName() throws Exception {
        // This default is always overwritten on success, and any failure is rethrown, so this path
        // never returns it.
        String value = "unavailable";
        // testProperty runs outside the try, so an exception it throws reaches the caller without
        // the log entry below.
        testProperty("WWName");  // Force property fetching
        try {
            INaviValue theValue = _naviObject.getPropertyByName("WWName").getValue(); 
            value = theValue.getAsString();
        } catch(Exception e) {
            // The failure is only logged here; the exception is still rethrown, so callers must
            // handle it.
            JNfxLog.ERROR("Exception detected obtaining property WWName in class EV_VirtualArrayState","EV_VirtualArrayState");
            throw e;
        }
         return value;
    }  

    /**
     * UpdateVirtualArrayState() method wrapper
     * @param updateSource The state to update from
     * 
     * @return  boolean     result of the remote method, false if none
     *
     */
    public boolean UpdateVirtualArrayState(JEV_VirtualArrayState updateSource) throws Exception {
        boolean rvals = false;
        // The remote call takes the source's instance name, not the wrapper. A null updateSource
        // throws NullPointerException before anything is sent.
        Param updateSourceParam = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
        INaviActualParameter actParams[] = {updateSourceParam};
        // The list is passed to executeMethod, but its contents are never read afterwards.
        ParamArrayList stolen = new ParamArrayList();
        INaviValue ret= _naviObject.executeMethod("UpdateVirtualArrayState",actParams,stolen);
        // A null result leaves rvals false, so false can mean either that the remote method
        // returned false or that it returned nothing.
        if (ret != null) {
            try {
                rvals = ret.getAsBool();
            } catch(Exception e) {
                    JNfxLog.ERROR("Exception generated in method UpdateVirtualArrayState" +
                    "obtaining return result","UpdateVirtualArrayState");                
                throw e;
            } //end try
        } //end if 
        return rvals;
    } //end UpdateVirtualArrayState
    
}
