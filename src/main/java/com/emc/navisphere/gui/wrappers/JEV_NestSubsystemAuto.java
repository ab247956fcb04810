package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper methods here follow the same pattern as the other generated wrappers. SetId,
 * SetIdNoReboot and ResetCabinet take a one-element array that serves as an in/out holder.
 */
public class JEV_NestSubsystemAuto extends JEV_KFlareSubsystem {
	/** Create a fully realized JEV_NestSubsystem.
	@param naviObject to be associated with this JEV_NestSubsystem
	*/
	public JEV_NestSubsystemAuto(INaviObject naviObject) {
	    super(naviObject);
	}
	
	/** Create a fully realized JEV_NestSubsystem.
	@param naviObject to be associated with this JEV_NestSubsystem
	@param isSubclass should be set to true if this is a subclass of this wrapper
	*/
	public JEV_NestSubsystemAuto(INaviObject naviObject, boolean isSubclass) {
	    super(naviObject,isSubclass);
	}
	
	/** Create a fully realized JEV_NestSubsystem.
	@param naviObject to be associated with this JEV_NestSubsystem
	@param valuesToAssign name/value pairs to initialize object from.
	*/
	public JEV_NestSubsystemAuto(INaviObject naviObject, String[] valuesToAssign) {
	    super(naviObject, valuesToAssign);
	}
	
	/** Create a fully realized JEV_NestSubsystem.
	@param naviObject to be associated with this JEV_NestSubsystem
	@param isSubclass should be set to true if this is a subclass of this wrapper
	@param valuesToAssign name/value pairs to initialize object from.
	*/
	public JEV_NestSubsystemAuto(INaviObject naviObject, boolean isSubclass, String[] valuesToAssign) {
	    super(naviObject,isSubclass, valuesToAssign);
	}
	
	/**
	 * id must have at least one element, otherwise an ArrayIndexOutOfBoundsException occurs before
	 * the call. Only id[0] is sent. On return, id[0] is replaced by the "id" output parameter if
	 * one arrives; otherwise it keeps the value that was sent.
	 */
	public JEV_ERROR SetId(String id[]) throws Exception {
	    String methodName = "SetId";
	    JEV_ERROR retVal = null;
	    
	    Param param1 = new Param("id",id[0]);
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nVal,"EV_ERROR"),true);
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method SetId obtaining return result","SetId");
	        throw ex;
	    }
	    
	    // Process output parameters
	    INaviActualParameter nParams[] = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
	    // The return value is converted before this loop, so a failure there throws while id[0]
	    // still holds the input. Name matching is exact and case-sensitive, and if several "id"
	    // parameters arrive, the last one wins.
	    for(int nCount = 0; nCount < nParams.length; nCount++) {
	        if((nParams[nCount] != null) && (nParams[nCount].getName().compareTo("id") == 0)) {
	            try {
	                if(nParams[nCount].getValue().getType().isArray()) {
	                    INaviValue[] nArray = nParams[nCount].getValue().getAsArray();
	                    // An array-typed output with no elements throws here and is handled by the
	                    // catch below.
	                    id[0] = nArray[0].getAsString();
	                } else {
	                    id[0] = nParams[nCount].getValue().getAsString();    
	                }
	            } catch(Exception ex) {
	                JNfxLog.ERROR("Exception retrieving output parameter id in method SetId","SetId");
	                // id[0] is set to "unavailable" before rethrowing, so the holder does not keep
	                // looking like the value that was sent.
	                id[0] = "unavailable";
	                throw ex;
	            }
	        }
	    }
	    
	    return retVal;
	}
	
	/**
	 * Same in/out handling of id[0] as SetId, but it invokes the remote method SetIdNoReboot.
	 */
	public JEV_ERROR SetIdNoReboot(String id[]) throws Exception {
	    String methodName = "SetIdNoReboot";
	    JEV_ERROR retVal = null;
	    
	    Param param1 = new Param("id",id[0]);
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nVal,"EV_ERROR"),true);
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method SetIdNoReboot obtaining return result","SetIdNoReboot");
	        throw ex;
	    }
	    
	    // Process output parameters
	    INaviActualParameter nParams[] = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
	    for(int nCount = 0; nCount < nParams.length; nCount++) {
	        if((nParams[nCount] != null) && (nParams[nCount].getName().compareTo("id") == 0)) {
	            try {
	                if(nParams[nCount].getValue().getType().isArray()) {
	                    INaviValue[] nArray = nParams[nCount].getValue().getAsArray();
	                    id[0] = nArray[0].getAsString();
	                } else {
	                    id[0] = nParams[nCount].getValue().getAsString();    
	                }
	            } catch(Exception ex) {
	                JNfxLog.ERROR("Exception retrieving output parameter id in method SetIdNoReboot","SetIdNoReboot");
	                id[0] = "unavailable";
	                throw ex;
	            }
	        }
	    }
	    
	    return retVal;
	}
	
	/**
	 * Only the instance name of updateSource is sent. A null argument throws NullPointerException
	 * before the call. false covers both a false result and no returned value.
	 */
	public boolean UpdateNestSubsystem(JEV_NestSubsystem updateSource) throws Exception {
	    String methodName = "UpdateNestSubsystem";
	    boolean retVal = false;
	    
	    Param param1 = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        retVal = nVal.getAsBool();
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method UpdateNestSubsystem obtaining return result","UpdateNestSubsystem");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * dpeCab[0] must be non-null, because its instance name is sent. It is replaced by the
	 * "dpeCab" output parameter. An empty array output leaves it unchanged, and any failure sets
	 * it to null before rethrowing.
	 */
	public void ResetCabinet(JEV_DPECabinet dpeCab[]) throws Exception {
	    String methodName = "ResetCabinet";
	    
	    Param param1 = new Param("dpeCab",dpeCab[0].getNaviObject().getInstanceName());
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    _naviObject.executeMethod(methodName, params, outParams);
	    
	    // Process output parameters
	    INaviActualParameter nParams[] = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
	    for(int nCount = 0; nCount < nParams.length; nCount++) {
	        if((nParams[nCount] != null) && (nParams[nCount].getName().compareTo("dpeCab") == 0)) {
	            try {
	                if(nParams[nCount].getValue().getType().isArray()) {
	                    INaviValue[] nArray = nParams[nCount].getValue().getAsArray();
	                    if((nArray != null) && (nArray.length > 0)) {
	                    	dpeCab[0] = JEV_DPECabinetFactory.Create(nParams[nCount].getValue().getAsArray()[0].getAsObject(),true);
	                    }
	                } else {
	                    dpeCab[0] = JEV_DPECabinetFactory.Create(nParams[nCount].getValue().getAsObject(),true);    
	                }
	            } catch(Exception ex) {
	                JNfxLog.ERROR("Exception retrieving output parameter dpeCab in method ResetCabinet","ResetCabinet");
	                dpeCab[0] = null;
	                throw ex;
	            }
	        }
	    }
	    
	    // No return value expected, values are returned in output parameters
	    return;
	}
	
	/**
	 * Returns the EV_DPECabinet associated objects of the EV_HasDPE class.
	 * @param getValues Array of string values to preset the returned objects with
	 * @return JEV_DPECabinet Returned array of navisphere objects
	 */
	public JEV_DPECabinet[] EV_HasDPE(String[] getValues) {
	    JEV_DPECabinet[] nObjArray = null;
	    INaviObject[] nArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDPE", "EV_DPECabinet", getValues));
	    if((nArray != null) && (nArray.length != 0)) {
	        int nLength = nArray.length;
	        nObjArray = new JEV_DPECabinet[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	           nObjArray[nIndex] = JEV_DPECabinetFactory.Create(nArray[nIndex],getValues); 
	        }
	    }
	    return nObjArray;
	}

}
