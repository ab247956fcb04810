/*
 * Wraps a management object of the EV_PSM class, giving typed getters for its properties, calls to
 * its server-side methods, and two associations returned as arrays of wrappers. Each property
 * getter calls testProperty, then reads the named property from the inherited _naviObject and
 * converts it. A failed conversion is logged under the EV_PSM tag and rethrown unchanged. Method
 * wrappers build named input parameters, run executeMethod, and fall back to a default when no
 * return value comes back. Association calls build each wrapper through its factory, passing on
 * the same property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The four constructors only forward to JEV_Object, passing ignoreInstanceCache and propertyNames
 * through unchanged, so what those arguments mean is decided there.
 */
public class JEV_PSMAuto extends JEV_Object {
	public JEV_PSMAuto(INaviObject naviObject) {
		super(naviObject);
	}
	
	public JEV_PSMAuto(INaviObject naviObject, boolean ignoreInstanceCache) {
		super(naviObject, ignoreInstanceCache);
	}

	public JEV_PSMAuto(INaviObject naviObject, String propertyNames[]) {
		super(naviObject, propertyNames);
	}
	
	public JEV_PSMAuto(INaviObject naviObject, boolean ignoreInstanceCache, String propertyNames[]) {
		super(naviObject, ignoreInstanceCache, propertyNames);
	}

	/**
	 * The 0 start value is never returned: either getAsUInt succeeds and overwrites it, or the
	 * exception is rethrown.
	 */
	public long CurrentNumberOfLUNS() throws Exception {
		long rtnval = 0;
        String propertyName = "CurrentNumberOfLUNS";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PSM", "EV_PSM");
    		throw cie;
    	}
		return rtnval;
	}
	public long MaxNumberOfLUNS() throws Exception {
		long rtnval = 0;
        String propertyName = "MaxNumberOfLUNS";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PSM", "EV_PSM");
    		throw cie;
    	}
		return rtnval;
	}
	/**
	 * Unlike GetReservedLunNumbers, which asks the server through a method call, this reads the
	 * stored property. Each element is converted separately, so one bad element aborts the whole
	 * read and no partial array is returned. An empty property array gives a zero-length result,
	 * not null.
	 */
	public long[] ReservedLunNumbers() throws Exception {
		long rtnval[] = null;
        String propertyName = "ReservedLunNumbers";
		testProperty(propertyName);
    	try {
    		INaviValue properties[] = _naviObject.getPropertyByName(propertyName).getValue().getAsArray();
    		rtnval = new long[properties.length];
    		for(int i=0; i<rtnval.length; i++) rtnval[i] = properties[i].getAsUInt();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PSM", "EV_PSM");
    		throw cie;
    	}
		return rtnval;
	}
	public long ReservedRaidGroupId() throws Exception {
		long rtnval = 0;
        String propertyName = "ReservedRaidGroupId";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PSM", "EV_PSM");
    		throw cie;
    	}
		return rtnval;
	}
	public long MinimumSize() throws Exception {
		long rtnval = 0;
        String propertyName = "MinimumSize";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PSM", "EV_PSM");
    		throw cie;
    	}
		return rtnval;
	}
	/**
	 * Returns the raw state code as stored, with no local mapping applied.
	 */
	public long PSMState() throws Exception {
		long rtnval = 0;
        String propertyName = "PSMState";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PSM", "EV_PSM");
    		throw cie;
    	}
		return rtnval;
	}
	/**
	 * Reads "NumberOfLUNs", a different property name from the "CurrentNumberOfLUNS" read above,
	 * so the two getters are not interchangeable.
	 */
	public long NumberOfLUNs() throws Exception {
		long rtnval = 0;
        String propertyName = "NumberOfLUNs";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PSM", "EV_PSM");
    		throw cie;
    	}
		return rtnval;
	}

	/**
	 * Sends wwn[0] as the input and returns the server's unsigned index, or 0 when executeMethod
	 * returns null. The array is used for both input and output: args refers to the same array as
	 * wwn, so an output parameter named wwn overwrites the caller's wwn[0]. The caller must pass
	 * at least one element, or indexing throws before any call is made.
	 */
	public long GetIndexFromWWN(String wwn[]) throws Exception {
		long rtnval = 0;
        String methodName = "GetIndexFromWWN";
		Param wwnP = new Param("wwn", wwn[0]);
		INaviActualParameter inParams[] = {wwnP};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                rtnval = returnValue.getAsUInt();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		String args[] = wwn;
        // Output parameters are matched by name, and null entries are skipped. If several outputs
        // are named wwn, the last one wins.
        INaviActualParameter parms[] = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
        for(int i=0; i<parms.length; i++) {
            if(parms[i] != null && parms[i].getName().compareTo("wwn") == 0) {
            	try {
		            // The returned wwn may be a single string or an array. For an array only the
		            // first element is kept, so an array of two strings writes the first into
		            // wwn[0].
		            if(parms[i].getValue().getType().isArray() == true)
		            	args[0] = parms[i].getValue().getAsArray()[0].getAsString();
		            else
		                args[0] = parms[i].getValue().getAsString();
                } catch(Exception cie) {
        			JNfxLog.ERROR("Exception retrieving output parameter wwn in method " +methodName, methodName);
                	// Marks the caller's slot before rethrowing, so a caller that catches the
                	// exception finds "unavailable" in wwn[0] instead of the value it sent.
                	args[0] = "unavailable";
                    throw cie;
                }
            }
        }
		return rtnval;
	}
	/**
	 * Asks the server for the WWN at this index. If executeMethod returns null, the result is the
	 * string "unavailable" rather than null.
	 */
	public String GetLUNWWN(long index) throws Exception {
		String rtnval = "unavailable";
        String methodName = "GetLUNWWN";
		Param indexP = new Param("index", index);
		INaviActualParameter inParams[] = {indexP};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                rtnval = returnValue.getAsString();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		return rtnval;
	}
	/**
	 * Returns null, not an empty array, when there is no return value, while an empty server array
	 * gives a zero-length array. Callers must handle both cases.
	 */
	public long[] GetReservedLunNumbers() throws Exception {
		long[] rtnval = null;
        String methodName = "GetReservedLunNumbers";
		INaviActualParameter inParams[] = {};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                INaviValue iVal[] = returnValue.getAsArray();
                rtnval = new long[iVal.length];
                for(int i=0; i <iVal.length; i++)
                	rtnval[i] = iVal[i].getAsUInt();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		return rtnval;
	}
	/**
	 * false is also the result when no return value arrives, so a missing answer and a negative
	 * answer look the same to the caller.
	 */
	public boolean IsLUInPSM(String wwn) throws Exception {
		boolean rtnval = false;
        String methodName = "IsLUInPSM";
		Param wwnP = new Param("wwn", wwn);
		INaviActualParameter inParams[] = {wwnP};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                rtnval = returnValue.getAsBool();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		return rtnval;
	}
	/**
	 * Only the instance name of updateSource's object is sent, and a null updateSource throws
	 * before any server call. The result is false both on a false reply and on a null return
	 * value.
	 */
	public boolean UpdatePSM(final JEV_PSM updateSource) throws Exception {
		boolean rtnval = false;
        String methodName = "UpdatePSM";
		Param updateSourceP = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter inParams[] = {updateSourceP};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                rtnval = returnValue.getAsBool();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		return rtnval;
	}
	/**
	 * Sends the code to the server and returns the server's number, or 0 when nothing comes back.
	 */
	public long ConvertPSMstate(long psmState) throws Exception {
		long rtnval = 0;
        String methodName = "ConvertPSMstate";
		Param psmStateP = new Param("psmState", psmState);
		INaviActualParameter inParams[] = {psmStateP};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                rtnval = returnValue.getAsUInt();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		return rtnval;
	}

	/**
	 * Follows the EV_HasParentSubsystem association to EV_K10Subsystem instances, passing
	 * properties to the query. Each result is wrapped through JEV_K10SubsystemFactory with that
	 * same list. When nothing is found it returns null rather than an empty array.
	 */
	public JEV_K10Subsystem[] EV_HasParentSubsystem(String[] properties) {
        INaviObject instances[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentSubsystem", "EV_K10Subsystem", properties));
        if(instances == null || instances.length == 0) return null;
        JEV_K10Subsystem rtnval[] = new JEV_K10Subsystem[instances.length];
        for(int i=0; i < instances.length; i++) {
        	rtnval[i] = JEV_K10SubsystemFactory.Create(instances[i], properties);
        }
        return rtnval;
    }
	/**
	 * Follows EV_HasLUN the same way, building EV_LUN wrappers through JEV_LUNFactory. No matches
	 * yield null.
	 */
	public JEV_LUN[] EV_HasLUN(String[] properties) {
        INaviObject instances[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUN", "EV_LUN", properties));
        if(instances == null || instances.length == 0) return null;
        JEV_LUN rtnval[] = new JEV_LUN[instances.length];
        for(int i=0; i < instances.length; i++) {
        	rtnval[i] = JEV_LUNFactory.Create(instances[i], properties);
        }
        return rtnval;
    }
}
