package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * JEV_VirtualLUNAuto
 *
 * JEV_VirtualLUNAuto is generated based upon class EV_VirtualLUN.
 */
public class JEV_VirtualLUNAuto extends JEV_Object {

	/**
	 * Constructor using a remote NaviObject
	 *
	 ** @param anode The node reference
	 **/
	public JEV_VirtualLUNAuto(INaviObject anode) {
        super(anode);
    }//end constructor JEV_VirtualLUNAuto(INaviObject anode)

    /**
	 * Constructor with property pre-fetching.
	 *
	 ** @param anode The node reference
	 ** @param getAllParams The state of pre-fetching
	 **/
	public JEV_VirtualLUNAuto(INaviObject anode,boolean getAllParams) {
        super(anode,getAllParams);
    }//end constructor JEV_VirtualLUNAuto(INaviObject anode,boolean getAllParams)

	/**
     * Constructor with property pre-fetching.
     *
     ** @param anode The node reference
     ** @param paramNames The names of properties to pre-fetch
	 **/
	public JEV_VirtualLUNAuto(INaviObject anode,String [] paramNames) {
        super(anode,paramNames);
    }//end constructor JEV_VirtualLUNAuto(INaviObject anode,String [] paramNames)

	/**
     * Constructor with property pre-fetching.
     *
     ** @param anode The node reference
    ** @param getAllParams The state of pre-fetching
     ** @param paramNames The names of properties to pre-fetch
	 **/
	public JEV_VirtualLUNAuto(INaviObject anode,boolean getAllParams,
                                       String [] paramNames) {
        super(anode,getAllParams,paramNames);
    }//end constructor JEV_VirtualLUNAuto(INaviObject anode,boolean,String [] paramNames)

	/**************************************************
	 * Getter methods  for property fields of node    *
	 **************************************************/
    /**
	 * Get value of property VirtualLUNNumber from EV_VirtualLUN 
     * @return long The VirtualLUNNumber
	 */
    public long VirtualLUNNumber() throws Exception {
        long value = 0;
        // testProperty is called before the try, so its failures skip the log entry below and go
        // straight to the caller.
        testProperty("VirtualLUNNumber");  // Force property fetching
        try {
            INaviValue theValue = _naviObject.getPropertyByName(
                                            "VirtualLUNNumber").getValue();
            // The result is widened into a long. The 0 default is never returned, because a failed
            // read rethrows.
            value = theValue.getAsUInt();
        } catch(Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+
                          "VirtualLUNNumber in class EV_VirtualLUN",
                          "EV_VirtualLUN");
            // The failure is logged and then rethrown, so a caller never gets 0 in place of an
            // error.
            throw e;
        }
        return value;
    }

    /**
	 * Get value of property FlareLUNWWN from EV_VirtualLUN 
     * @return String The FlareLUNWWN
	 */
    public String FlareLUNWWN() throws Exception {
        String value = "unavailable";
        // The same pattern as VirtualLUNNumber, but for a string property. A failure rethrows, so
        // "unavailable" is never returned from this path.
        testProperty("FlareLUNWWN");  // Force property fetching
        try {
            INaviValue theValue = _naviObject.getPropertyByName("FlareLUNWWN").getValue(); 
            value = theValue.getAsString();
        } catch(Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FlareLUNWWN in class EV_VirtualLUN","EV_VirtualLUN");
            throw e;
        }
         return value;
    }

    /**
	 * Get value of property FlareLUNNumber from EV_VirtualLUN 
     * @return long The FlareLUNNumber
	 */
    public long FlareLUNNumber() throws Exception {
        long value = 0;
        testProperty("FlareLUNNumber");  // Force property fetching
        try {
            INaviValue theValue = _naviObject.getPropertyByName(
                                                "FlareLUNNumber").getValue();
            value = theValue.getAsUInt();
        } catch(Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+
                          "FlareLUNNumber in class EV_VirtualLUN",
                          "EV_VirtualLUN");
            throw e;
        }
        return value;
    }

    /**
	 * Get value of property ParentVAWWN from EV_VirtualLUN 
     * @return String The ParentVAWWN
	 */
    public String ParentVAWWN() throws Exception {
        String value = "unavailable";
        testProperty("ParentVAWWN");  // Force property fetching
        try {
            INaviValue theValue = _naviObject.getPropertyByName("ParentVAWWN").getValue(); 
            value = theValue.getAsString();
        } catch(Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ParentVAWWN in class EV_VirtualLUN","EV_VirtualLUN");
            throw e;
        }
         return value;
    }

    /**
	 * Get value of property VLUTag from EV_VirtualLUN 
     * @return String The VLUTag
     */
    public String VLUTag() throws Exception {
        String value = "unavailable";
        testProperty("VLUTag");  // Force property fetching
        try {
            INaviValue theValue = _naviObject.getPropertyByName("VLUTag").getValue(); 
            value = theValue.getAsString();
        } catch(Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property VLUTag in class EV_VirtualLUN","EV_VirtualLUN");
            throw e;
        }
         return value;
    }

    /**
     * GetFlareLUN() method wrapper
     * @param flareLunKey the wwn of the flare LUN
     * 
     * @return  JEV_LUN wrapper     
     *
     */
    public JEV_LUN GetFlareLUN(String flareLunKey) throws Exception {
        JEV_LUN rvals = null;
        // The remote side matches arguments by the name "wwn", not by the Java parameter name.
        // Keep this string as it is if flareLunKey is renamed.
        Param flareLunKeyParam = new Param("wwn",flareLunKey);
        INaviActualParameter actParams[] = {flareLunKeyParam};
        ParamArrayList stolen = new ParamArrayList();
        INaviValue ret= _naviObject.executeMethod("GetFlareLUN",actParams,stolen);
        // A null result makes this method return null rather than throw, so callers must check for
        // null.
        if (ret != null) {
            try {
                // Passing true asks the factory to pre-fetch all properties of the new LUN
                // wrapper.
                rvals = JEV_LUNFactory.Create(ret.getAsObject(),true);
            } catch(Exception e) {
                    JNfxLog.ERROR("Exception generated in method GetFlareLUN" +
                    "obtaining return result","GetFlareLUN");                
                throw e;
            } //end try
        } //end if 
        return rvals;
    } //end GetFlareLUN

    /**
     * GetSLU() method wrapper
     * 
     * @return  JEV_SLU wrapper     
     *
     */
    public JEV_SLU GetSLU() throws Exception {
        JEV_SLU rvals = null;
        // The empty array means the remote method is called with no arguments.
        INaviActualParameter actParams[] = {};
        ParamArrayList stolen = new ParamArrayList();
        // As in GetFlareLUN, a null remote result leads to a null return.
        INaviValue ret= _naviObject.executeMethod("GetSLU",actParams,stolen);
        if (ret != null) {
            try {
                rvals = JEV_SLUFactory.Create(ret.getAsObject(),true);
            } catch(Exception e) {
                    JNfxLog.ERROR("Exception generated in method GetSLU" +
                    "obtaining return result","GetSLU");                
                throw e;
            } //end try
        } //end if 
        return rvals;
    } //end GetSLU
    
    /**
     * GetLU() method wrapper
     * 
     * @return  JEV_LU wrapper     
     *
     */
    public JEV_LU GetLU() throws Exception {
        JEV_LU rvals = null;
        INaviActualParameter actParams[] = {};
        ParamArrayList stolen = new ParamArrayList();
        // A null result gives a null JEV_LU, and a failure turning the result into a wrapper is
        // logged and rethrown.
        INaviValue ret= _naviObject.executeMethod("GetLU",actParams,stolen);
        if (ret != null) {
            try {
                rvals = JEV_LUFactory.Create(ret.getAsObject(),true);
            } catch(Exception e) {
                    JNfxLog.ERROR("Exception generated in method GetLU" +
                    "obtaining return result","GetLU");                
                throw e;
            } //end try
        } //end if 
        return rvals;
    } //end GetLU
    
    /**
     * GetParentVirtualArray() method wrapper
     * 
     * @return  JEV_VirtualArray wrapper     
     *
     */
    public JEV_VirtualArray GetParentVirtualArray() throws Exception {
        JEV_VirtualArray rvals = null;
        INaviActualParameter actParams[] = {};
        ParamArrayList stolen = new ParamArrayList();
        // This calls a remote method. EV_HasParentVirtualArray reaches the parent through the
        // association instead and returns an array.
        INaviValue ret= _naviObject.executeMethod("GetParentVirtualArray",actParams,stolen);
        if (ret != null) {
            try {
                rvals = JEV_VirtualArrayFactory.Create(ret.getAsObject(),true);
            } catch(Exception e) {
                    JNfxLog.ERROR("Exception generated in method GetParentVirtualArray" +
                    "obtaining return result","GetParentVirtualArray");                
                throw e;
            } //end try
        } //end if 
        return rvals;
    } //end GetParentVirtualArray
    
    /**
     * UpdateVirtualLUN() method wrapper
     * @param updateSource The virtual LUN to update from
     * 
     * @return  boolean     result of the remote method, false if none
     *
     */
    public boolean UpdateVirtualLUN(JEV_VirtualLUN updateSource) throws Exception {
        boolean rvals = false;
        // The source is sent by instance name. A null updateSource fails with NullPointerException
        // before the remote call.
        Param updateSourceParam = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
        INaviActualParameter actParams[] = {updateSourceParam};
        ParamArrayList stolen = new ParamArrayList();
        INaviValue ret= _naviObject.executeMethod("UpdateVirtualLUN",actParams,stolen);
        // A null result leaves rvals false, which cannot be told apart from a remote false.
        if (ret != null) {
            try {
                rvals = ret.getAsBool();
            } catch(Exception e) {
                    JNfxLog.ERROR("Exception generated in method UpdateVirtualLUN" +
                    "obtaining return result","UpdateVirtualLUN");                
                throw e;
            } //end try
        } //end if 
        return rvals;
    } //end UpdateVirtualLUN
    
   /**
     * BuildVLUTag() method wrapper
     * @param flareWWN
     * @param vluNumber
     * 
     * @return  String wrapper     
     *
     * Builds a VLUTag from a flare wwn and vlu number
     *
     */
    public String BuildVLUTag(String flareWWN, long vluNumber) throws Exception {
        // Unlike the property getters, this default is returned whenever the remote method gives
        // no value. A caller cannot tell it from a tag that is literally "unavailable".
        String rvals = "unavailable";
        Param flareWWNParam = new Param("flareWWN",flareWWN);
        // vluNumber is sent as a long. The remote side matches on the names "flareWWN" and
        // "vluNumber".
        Param vluNumberParam = new Param("vluNumber",vluNumber);
        INaviActualParameter actParams[] = {flareWWNParam,vluNumberParam};
        ParamArrayList stolen = new ParamArrayList();
        INaviValue ret= _naviObject.executeMethod("BuildVLUTag",actParams,stolen);
        if (ret != null) {
            try {
                rvals = ret.getAsString();
            } catch(Exception e) {
                    JNfxLog.ERROR("Exception generated in method BuildVLUTag" +
                    "obtaining return result","BuildVLUTag");                
                throw e;
            } //end try
        } //end if 
        return rvals;
    } //end BuildVLUTag
    
	/**************************************************
	 * Get Association for EV_VirtualLUN to EV_SLU	  *
	 **************************************************/
    public JEV_SLU[] EV_HasSLU(String [] paramNames) {
        // With no associated objects this returns null, not an empty array, so callers must check
        // for null before using length.
        JEV_SLU[] thevlun = null;
        // The same paramNames limit which properties associators fetches and are passed on to each
        // wrapper below.
        INaviObject[] allResult = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSLU",
                                                                    "EV_SLU",paramNames));
        if((allResult != null)&&(allResult.length != 0)) {
            int numvluns = allResult.length;
            thevlun = new JEV_SLU[numvluns];
            for (int i = 0; i < numvluns; i++) {
                // Each entry comes from the factory in result order, and the array length equals
                // the association count.
                thevlun[i]=JEV_SLUFactory.Create(allResult[i],paramNames);
            } 
        } 
        return thevlun;
    }

	/**************************************************
     * Get Association for EV_VirtualLUN to EV_LU	  *
	 **************************************************/
    public JEV_LU[] EV_HasLU(String [] paramNames){
		// Returns null when nothing is associated. The paramNames are passed to both the query and
		// each new wrapper.
		JEV_LU[] thelu = null;
		INaviObject[] allResult = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLU",
																	"EV_LU",paramNames));
		if((allResult != null)&&(allResult.length != 0)) {
			int numluns = allResult.length;
			thelu = new JEV_LU[numluns];
			for (int i = 0; i < numluns; i++) {
				thelu[i]=JEV_LUFactory.Create(allResult[i],paramNames);
			} 
		} 
		return thelu;
	}

    	/**************************************************
     * Get Association for EV_VirtualLUN to EV_VirtualArray	  *
	 * ie: get parent array obj for given vlun            *
	 **************************************************/
    public JEV_VirtualArray[] EV_HasParentVirtualArray(String [] paramNames){
		// Returns null when no parent is associated. Otherwise one wrapper is made per associated
		// EV_VirtualArray, in result order.
		JEV_VirtualArray[] thevla = null;
		INaviObject[] allResult = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentVirtualArray",
																	"EV_VirtualArray",paramNames));
		if((allResult != null)&&(allResult.length != 0)) {
			int numvlas = allResult.length;
			thevla = new JEV_VirtualArray[numvlas];
			for (int i = 0; i < numvlas; i++) {
				thevla[i]=JEV_VirtualArrayFactory.Create(allResult[i],paramNames);
			} 
		} 
		return thevla;
	}

}
