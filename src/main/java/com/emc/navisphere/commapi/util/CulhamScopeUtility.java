package com.emc.navisphere.commapi.util;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;

/**
 * A utility method class
 *
 */

public class CulhamScopeUtility 
{
	private static final String[] VNX_GATEWAY_MODLES = new String[] {"VG2", "VG8", "VG10","VG50","VX10VG50"};
	private static final double VNX_GATEWAY_MIN_VERSION = 7.0;
	
    /**
     * Version constants used at GUI level
     */
    public static final String DORADO_VERSION_PREFFIX = "7.1";
    public static final String FRANKLIN_VERSION_PREFFIX = "7.0";
    public static final int MAX_NAS_VERSION_LENGTH = 4;
    public static final String RESPIN_SEPARATOR = "-";
    public static final String VERSION_SEPARATOR = ".";

	/* Check if this is a MergedScope  and return the appropriate NaviScope part*/
	public static NaviScope getNaviScopeFromCulham(IFxScope scope)
	{
		NaviScope culhamScope = null;
		if (scope instanceof NaviScope)
		{
			culhamScope = (NaviScope)scope;
		}
		else if (scope != null)
		{
			if (scope instanceof IMergedScope) 
			{
				IMergedScope merged = (IMergedScope)scope;

				IFxScope [] scopes = merged.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
				if (scopes != null && scopes.length > 0)
				{				
					culhamScope = (NaviScope)scopes[0];
				}
			}
		}
		return culhamScope;
	}
	
	public static boolean isCulhamScope(IFxScope scope)
	{
		return (scope instanceof IMergedScope);
	}
	
	public static boolean isAVNXGateway(IFxScope culhamScope)
	{
	    Object objModel = culhamScope.getPropertyValue("SCOPE_MODEL");
	    if (objModel == null) {
	        FxCoreLogManager.getCoreLogger(CulhamScopeUtility.class).error("Get null model from scope for SCOPE_MODEL");
	        return false;
	    }
	    Object objVersion = culhamScope.getPropertyValue("SCOPE_SW_REVISION");
        if (objVersion == null) {
            FxCoreLogManager.getCoreLogger(CulhamScopeUtility.class).error("Get null version from scope for SCOPE_SW_REVISION");
            return false;
        }
       	return isAVNXGateway(objModel.toString(), objVersion.toString());
	}
	
	public static boolean isAVNXGateway(String model, String version){
		if (model == null || version == null) {
			FxCoreLogManager.getCoreLogger(CulhamScopeUtility.class).error("Get null model from scope for SCOPE_MODEL");
			return false;
		}
		String[] verItems = version.split("\\"+VERSION_SEPARATOR);
        if (verItems == null || verItems.length < 2) {
        	FxCoreLogManager.getCoreLogger(CulhamScopeUtility.class).error("Invaid file version :"+version);
            return false;
        }
        double verValue = 0;
        try {
        	verValue = Double.parseDouble(verItems[0]+VERSION_SEPARATOR+verItems[1]);
        }catch (NumberFormatException e) {
        	FxCoreLogManager.getCoreLogger(CulhamScopeUtility.class).error("Invalid file version: "+version);
            return false;
        }
        
        if(isAGatewayHwModel(model))
        {
        	if(verValue >= VNX_GATEWAY_MIN_VERSION)
        	{
        		return true;
        	}
        	else
        	{
        		return false;
        	}
        }
        else
        	return false;	
	}

	public static boolean isAGatewayHwModel(String model){
		if (model == null)
			return false;
		for(int i = 0;i < VNX_GATEWAY_MODLES.length;i++){
			if(VNX_GATEWAY_MODLES[i].equalsIgnoreCase(model)){
				return true;
			}
		}
		return false;
	}
	
	public static boolean isVMAXVg50(String model){
		return model != null && 
              model.equalsIgnoreCase(VNX_GATEWAY_MODLES[VNX_GATEWAY_MODLES.length - 1]);
	}
	
	public static boolean isChildOfScope(IFxScope childScope, IFxScope parentScope)
	{
		boolean result = false;
		if (childScope == null ||  parentScope == null)
		{
			return result;
		}
				
		if (parentScope instanceof IMergedScope) 
		{
			IFxScope[] children = ((IMergedScope)parentScope).getAllChildrenScopes();
			
			// Is the child a child of the parent?
			if(children != null && children.length > 0)
			{				
				for(IFxScope child: children)
				{
					// If the child scope is found in the parent's children
					if(childScope == child)
					{
						result = true;
						break;
					}
				}
			}	
		}
		return result;
	}
	
	    /**
	     * Compare two version strings. Return 0 if they have the same version; 
	     *  -1 if version1 older than version2; 1 if version1 newer than version2.
	     * The version string is dot or '-' splitted string, such as "7.1-6"  
	     * @param version1  The first version string
	     * @param version2  The second version string
	     * @return  0 if they have the same version, -1 if version1 older than version2, 
	     *          otherwise 1
	     */
	    public static int compareFileVersion(String version1, String version2) {
	        int[] v1Values = parseVersion(version1);
	        int[] v2Values = parseVersion(version2);
	        
	        for ( int i=0; i<MAX_NAS_VERSION_LENGTH; i++) {
	        	if (v1Values[i] < v2Values[i]) {
	        		return -1;
	        	} else  if (v1Values[i] > v2Values[i]) {
	                return 1;
	            }
	        }
	        
	        return 0;
	    }
	    
	    /**
	     * Compare the file part's version of the merged scope to version2.
	     * @return  0 if they have the same version, -1 if the file version is older than version2, 
	     *          -2 if the file version is unknown, otherwise 1
	     */
	    public static int compareFileVersion(IFxScope mergedScope, String version2) {
	        String version1 = null;
	        IFxScope[] fileScope = ((IMergedScope)mergedScope).getScopesOfType(IMergedScopeConnection.NodeType.FILE);
	        if (fileScope.length > 0 && fileScope[0] != null) {
	            version1 = (String)fileScope[0].getPropertyValue("SCOPE_SW_REVISION");
	        }
	        if (version1 == null) {
	            return -2;
	        }
	        return compareFileVersion(version1, version2);
	    }

	    /**
	     * Compare the provider's version to specific version, version should not be NULL  
	     * @param version  The version string 
	     * @return  0 if they have the same version, -1 if the provider's version is older; 
	     *          otherwise 1
	     *          Note: If the provider is not MergedScope, then return -3 to indicate a Failure. 
	     */
	    public static int compareFileVersion(String version) {
			IFxScope mergedScope = ScopeUtility.getCurrentScope();
			if (mergedScope instanceof MergedScope) {
				return compareFileVersion(mergedScope, version);
	    	} else {
	    		return -3;
	    	} 
	    }

	    // Missing parts are treated as 0
	    private static int[] parseVersion(String version) {
	        String[] items = version.split("["+RESPIN_SEPARATOR+VERSION_SEPARATOR+"]");
	        int[] intItems = new int[MAX_NAS_VERSION_LENGTH];
	        for (int i=0; i<MAX_NAS_VERSION_LENGTH; i++) {
	        	if ( i > items.length -1 ) {
	        		intItems[i] = 0;
	        	} else {
	        		intItems[i] = Integer.parseInt(items[i]);
	        	}
	        }
	        return intItems;
	    }
	    
	    public static boolean isAtLeastDoradoVersion()
	    {
	        IFxScope culhamScope = ScopeUtility.getCurrentScope();
			if(culhamScope instanceof MergedScope)
			{
				MergedScope scope = (MergedScope)culhamScope;
				if(scope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE)
						&&scope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE))
				{
					return (compareFileVersion(culhamScope, DORADO_VERSION_PREFFIX) >= 0);
				}
				else if(scope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK)
						&&scope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.BLOCK))
				{
					INaviObject cimomObj = null;
					NaviScope naviScope = ScopeUtility.getBlockScope(culhamScope);
					if(naviScope != null)
                        cimomObj = naviScope.getBaseObject();
					if(cimomObj == null)
					{
				            FxCoreLogManager.getCoreLogger(CulhamScopeUtility.class).error("The block part is failed");
				            return false;
					}
					return JNfxVersionManager.getInstance().IsCimomAtLeastVersion(cimomObj,"7.32.0");
				}
			}
			return false;
	    }
}
