package com.emc.navisphere.gui.common.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.allscopesscopeservice.FxAllScopesScope;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

/**
 * Utility class to get more info from the current scope selected in the Uiframework.
 */
public class ScopeUtility  {
    private final static IFxCoreLogger LOGGER = FxCoreLogManager.getCoreLogger(ScopeUtility.class.getName());

    /**
     * This method fetches the current scope from the UIframework using IFxScopeService
     * If the current scope is a BLOCK only or a UNIFIED scope then it will return that
     * scope, if not it will check if it is a MergedScope and return the BLOCK node
     * if present. This method is to be used when the scope is used as a parent
     * scope for block related wizards.
     *
     * @return the current scope if its a block only or unified
     *             else null
     */
    public static IFxScope getCurrentBlockScope(){
        IFxScope currentScope = getCurrentScope();
        // NaviScope and FxAllScopesScope are returned unchanged. Any other type falls through to
        // the merged-scope check.
        if(currentScope!=null && (currentScope instanceof NaviScope || currentScope instanceof FxAllScopesScope)){
            return currentScope;
        }
        if(currentScope instanceof IMergedScope){
            // Only the first BLOCK node is used. The cast throws ClassCastException if that node
            // is not a NaviScope.
            IFxScope currentBlockScopes[] = ((IMergedScope)currentScope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
            if(currentBlockScopes!=null && currentBlockScopes.length>0){
                return (NaviScope)currentBlockScopes[0];
            }
        }
        // Reached when there is no current scope, the scope is of another type, or the merged
        // scope has no BLOCK node.
        return null;
    }

    /**
     * This method returns the block scope from the IFxscope
     * @return
     */
    public static NaviScope getBlockScope(IFxScope scope){
        // A null scope fails instanceof here and below, so it yields null.
        if(scope instanceof NaviScope){
            return (NaviScope)scope;
        }
        if(scope instanceof IMergedScope){
            IFxScope currentBlockScopes[] = ((IMergedScope)scope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
            if(currentBlockScopes!=null && currentBlockScopes.length>0){
                return (NaviScope)currentBlockScopes[0];
            }
        }
        return null;
    }

    /**
     * This method returns the blockScope of the rootsystem.
     * * @param domainScope
     * @return
     *
     * Null will be returned if the rootsystem does not have a BlockScope.
     */
    public static IFxScope getRootSystemBlockScope(IFxDomainScope domainScope){
        IFxScope blockScopeOfDomain = null;
        if (domainScope != null) {
            IFxClusterScope rootSystemScope = domainScope.getRootSystem();
            if (rootSystemScope != null) {
                // clarrion
                if (rootSystemScope instanceof NaviDomainMember) {
                    blockScopeOfDomain = rootSystemScope;
                }
                // vnx
                else if (rootSystemScope instanceof IMergedScope) {
                    IFxScope currentBlockScopes[] = ((IMergedScope)rootSystemScope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
                    if(currentBlockScopes!=null && currentBlockScopes.length>0){
                        if (currentBlockScopes[0] != null
                                && currentBlockScopes[0] instanceof NaviDomainMember) {
                            blockScopeOfDomain = currentBlockScopes[0];
                        }
                    }
                }
            }
        }
        return blockScopeOfDomain;
    }

    /**
     * This method fetches the current scope from the UIframework using IFxScopeService
     * If the current scope is a BLOCK only or a UNIFIED scope then it will return that
     * scope, if not it will check if it is a MergedScope and return the BLOCK node
     * if present. This method is to be used when the scope is used as a parent
     * scope for block related wizards.
     *
     * @return the current scope if its a block only or unified
     *             else null
     */
    @Deprecated
    public static IFxScope getBlockScope(){
        // NaviScope and FxAllScopesScope results from getCurrentBlockScope pass through the checks
        // below unchanged.
        IFxScope currentScope = getCurrentBlockScope();
        if(currentScope instanceof NaviScope || currentScope instanceof FxAllScopesScope){
            return currentScope;
        }
        if(currentScope instanceof IMergedScope){
            IFxScope currentBlockScopes[] = ((IMergedScope)currentScope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
            if(currentBlockScopes!=null && currentBlockScopes.length>0){
                return currentBlockScopes[0];
            }
        }
        return null;
    }

    /**
     * Simple wrapper method to get the current scope from the UIframework.
     *
     * @return current iFxscope selected.
     */
    public static IFxScope getCurrentScope(){
        // The service is looked up by name on every call, so nothing is cached between calls.
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        return scopeService.getCurrentScope();
    }

    /**
     * This method checks if the iFxScope belongs to the sub-Type mentioned in the second parameter.
     *
     * @param scope current scope selected.
     * @param subType type of sub-type
     *
     *@return boolean
     */
    public static boolean isScopeOfSubType(IFxScope scope, IMergedScopeSystemConnection.SystemType subType) {
        boolean ret=false;
        if (scope instanceof IMergedScope) {
            IMergedScope mergedScope = (IMergedScope) scope;
            // Only merged scopes have a system type. Every other scope, null included, gives
            // false.
            ret = (mergedScope.getSystemType() == subType ? true : false);
        }
        return ret;
    }

    /**
     * This method checks if the current scope belongs to block only (such as Clariion or VNX scope).
     *
     * @return boolean
     */
    @Deprecated
    public static boolean isBlockComponentOnly(){
        return isBlockComponentOnly(getCurrentScope());
    }

    /**
     * This method checks if the current scope belongs to block only (such as Clariion or VNX block only scope).
     *
     * @return boolean
     */
    public static boolean isBlockComponentOnly(IFxScope scope) {
        // A plain NaviScope always counts as block-only. A merged scope counts only when its type
        // is BASE or BLOCKONLY.
        if(scope instanceof NaviScope){
            return true;
        }else{
            return isVNXBlockComponentOnly(scope);
        }
    }

    /**
     * This method checks if the current scope belongs to VNX base or block only system.
     *
     * @return boolean
     */
    public static boolean isVNXBlockComponentOnly(IFxScope scope) {
        return isScopeOfSubType(scope, IMergedScopeSystemConnection.SystemType.BASE)
                || isScopeOfSubType(scope, IMergedScopeSystemConnection.SystemType.BLOCKONLY);
    }

    /**
     * This method checks if the current scope belongs unified or file only system.
     *
     * @return boolean
     */
    public static boolean isFileOrUnified(IFxScope scope) {
        if( scope == null ) {
            // nothing to examine
            return false;
        }
        // This tests the concrete MergedScope class, so other IMergedScope implementations give
        // false here and in isUnified.
        if (scope instanceof MergedScope) {
            MergedScope mergedScope = (MergedScope) scope;
            IMergedScopeSystemConnection.SystemType systemType = mergedScope.getSystemType();
            return (isUnified(scope) || systemType == IMergedScopeSystemConnection.SystemType.FILEONLY) ? true : false;
        }
        return false;
    }

    /**
     * Convenience method to check if a scope is unified
     *
     * @param scope scope to check
     * @return boolean
     */
    public static boolean isUnified(IFxScope scope) {
       if( scope == null ) {
            return false;
        }
        if (scope instanceof MergedScope) {
            MergedScope mergedScope = (MergedScope) scope;
            return (mergedScope.getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) ? true : false;
        }
        return false;
    }

    /**
     * Gets the VNX array type as String
	    * Possible return values are: "vnx" (for Unified array)
	                             "vnx_base" (for Base array)
	                             "vnx_blockOnly" (for Block Only array)
	                             "vnx_fileOnly" (for File Only array)
	                             "clariion"  (for CLARiiON arrays)
	*/
	public static String getArrayTypeAsString(IFxScope selectedScope)
    {
        // Each system type is tested in turn. Null, non-merged scopes and merged scopes of any
        // other type all map to "clariion".
        if( isScopeOfSubType(selectedScope, IMergedScopeSystemConnection.SystemType.BASE) ) {
            return "vnx_base";

    	} else if( isScopeOfSubType(selectedScope, IMergedScopeSystemConnection.SystemType.BLOCKONLY) ) {
            return "vnx_blockOnly";

        } else if( isScopeOfSubType(selectedScope, IMergedScopeSystemConnection.SystemType.FILEONLY) ) {
            return "vnx_fileOnly";

	    } else if( isScopeOfSubType(selectedScope, IMergedScopeSystemConnection.SystemType.UNIFIED) ) {
	        return "vnx";	

				// TODO:  do we also need to consider SystemType.MIXED for FB/CBFS coexistence? 

        } else {
	    	return "clariion";
		}
	}

    /**
     * Get the rootsystem's cimom version.
     *
     * @param domainScope
     * @return version string such as "7.33.5.10.0" (if the system is the rootsystem and a CimCluster Scope), null otherwise
     *
     * If the domainScope is not present the method returns null.
     */
    public static String getRootSystemCimomVersion(IFxDomainScope domainScope){
        String rootScopeVersion = null;
        if (domainScope != null) {
            IFxScope blockScopeOfDomain = getRootSystemBlockScope(domainScope);
            // The version is read only when the root block scope also implements ICimomCluster.
            // Otherwise the result stays null.
            if (blockScopeOfDomain != null
                    && blockScopeOfDomain instanceof ICimomCluster) {
                rootScopeVersion = ((ICimomCluster) blockScopeOfDomain).
                        getCimomClusterVersion();
            }
        }
        return rootScopeVersion;
    }

    /**
     * Get the rootsystem's subsystem object.
     *
     * @param domainScope
     * @return rootsystem's subsystem object
     *          Null is returned if the rootsystem is not an NaviDomainMember.
     */
    public static INaviObject getRootSystemSubsystemObject(IFxDomainScope domainScope){
        INaviObject subsystemObj = null;
        if (domainScope != null) {
            IFxScope blockScopeOfDomain = getRootSystemBlockScope(domainScope);
            if (blockScopeOfDomain != null
                    && blockScopeOfDomain instanceof NaviDomainMember) {
                subsystemObj = ((NaviDomainMember) blockScopeOfDomain).
                        getSubSystemObject();
            }
        }
        return subsystemObj;
    }

    /**
     * This is a convenience method.  This returns the Block Scope selected.
     * Call this if you are in a block only environment or also want to receive
     * a block only scope while in a unified environment.
     *
     * @return IFxscope which will be null if no scope was selected.
     */
    public static NaviScope getCurrentNaviScopeFromCulham() {

        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");

        // Without a scope service there is no current scope, so null is returned.
        if(scopeService == null) {
            return null;
        }

        IFxScope scope = scopeService.getCurrentScope();

        return ScopeUtility.getNaviScopeFromCulham(scope);
    }

    /**
     * This is a convenience method.  This returns the Block Scope selected.
     * Call this if you are in a block only environment or also want to receive
     * a block only scope while in a unified environment.
     *
     * This will try to return the blockComponent from the scopepassed in.
     * @param scope
     * @return
     */
    public static NaviScope getNaviScopeFromCulham(IFxScope scope) {

        // A null scope skips this block and reaches the cast below, which yields null.
        if ( !(scope instanceof NaviScope) && scope != null ) {

            if ( scope instanceof IMergedScope) {
                IMergedScope mscope = (IMergedScope)scope;

                IFxScope[] realScopes = mscope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);

                if(realScopes != null && realScopes.length > 0) {
                    // Throws ClassCastException if the first BLOCK node is not a NaviScope.
                    return (NaviScope)realScopes[0];
                }
            }
            return null;
        }

        return (NaviScope)scope;
    }

    /**
     * This is a convenience method.  This method returns whether the scope is
     * a culham or blocks only scope.
     *
     * @return true if the scope is a Culham scope
     */
    public static boolean isCulhamScope(IFxScope scope) {
        boolean returnValue = false;

        // Any merged scope counts, whatever its system type.
        if(scope instanceof IMergedScope) {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * This method returns true if scope is of of child of otherScope.
     *
     * This currently only works with Merged Scopes
     *
     * @param scope
     * @param otherScope
     * @return
     */
    public static boolean isChildOfScope(IFxScope scope, IFxScope  otherScope) {
        if (scope == null || otherScope == null)
            return false;
        if (otherScope instanceof IMergedScope) {

            // Only merged scopes list children. For any other otherScope the result is always
            // false.
            IFxScope children[] = ((IMergedScope)otherScope).getAllChildrenScopes();
            if (children != null && children.length > 0)
            {
                for (IFxScope child : children)
                {
                    // Identity, not equals(): a distinct but equal scope object does not match.
                    if (scope == child) // compare pointers for equality. that is how IFxScope compares
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true if the current scope is a unified configuration and is at the minimum revision passed in, and the cimom version is high enough.
     * @param cimomVersion the minimum cimom version
     * @param minimumVersion A list of the revision { major, minor, servicepack}
     * @return boolean
     */

    public static boolean isUnifiedAndAtLeast(String cimomVersion, int ... minimumVersion) {
        IFxScope currentScope = getCurrentScope();
        if(currentScope instanceof IMergedScope){
            IMergedScope mscope = (IMergedScope)currentScope;
            if (mscope.getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED){
                try {
                    // Unified management starts here
                    // Get the file scope revision
                    String revisions[] = ((String) mscope.getScopesOfType(IMergedScopeConnection.NodeType.FILE)[0].getPropertyValue("SCOPE_SW_REVISION")).split("[\\.-]");
                    final int major= Integer.parseInt(revisions[0]);

                    // Parts are compared in order: minor only when the majors are equal, and
                    // service pack only when the minors are equal. With minimum 8,1,6, "9.0.0"
                    // passes on major, "8.2.0" passes on minor, and "8.1.5" fails. A revision
                    // passing this check still needs the cimom check at the end.
                    if(major < minimumVersion[0])
                        return false;

                    // minimumVersion needs an element for every level read. Missing ones throw and
                    // give false.
                    if(major == minimumVersion[0]) {
                        final int minor = Integer.parseInt(revisions[1]);
                        if(minor<minimumVersion[1])
                            return false;
                        else if(minor==minimumVersion[1]) {
                            final int servicePack = Integer.parseInt(revisions[2]);
                            if(servicePack<minimumVersion[2])
                                return false;
                        }
                    }

                    // Ok the prereq os good. Now checking the version of this component is built with the correct version.
                    return JNfxVersionManager.getInstance().IsCimomAtLeastVersion(NaviScope.getSelectedSubsystemScope(),
                                                                                  cimomVersion);
                }
                catch (Exception e) {
                    // Any failure during parsing or the cimom check is logged, and the method
                    // returns false.
                    LOGGER.exception("Unable to check the system's version.", e);
                }
            }
        }
        return false;
    }

    /**
     * Check whether the current subsystem is a unified configuration and fileOS version is at least 8.1.6.
     * @return true or false
     */
    public static boolean isUnifiedAndAtLeastSalmonRiver(){
        // Requires file revision 8.1.6 or later and cimom "7.33.6" or later.
        return isUnifiedAndAtLeast("7.33.6", 8, 1, 6);
    }

    /**
     * Check whether the current subsystem is a unified configuration and fileOS version is at least 8.1.8.
     * @return true or false
     */
    public static boolean isUnifiedAndAtLeastPlatteRiver(){
        // Requires file revision 8.1.8 or later and cimom "7.33.8" or later.
        return isUnifiedAndAtLeast("7.33.8", 8, 1, 8);
    }

    /**
     * Checks if Block Dedup is supported.
     * @return true if Block Dedup is supported (ie: Enabled).
     */
    public static boolean isBlockDedupSupported(){
        try {
            // Dedup is queried only on unified systems passing the 8.1.8 check. Everywhere else
            // the result is false.
            if (isUnifiedAndAtLeastPlatteRiver()) {
                INaviObject currScope = NaviScope.getSelectedSubsystemScope();
                return JEV_SPSubsystemFactory.Create(currScope)
                        .getThinFeature()
                        .IsDeduplicationEnabled();
            }
        } catch (Exception e) {
            LOGGER.exception("Unable to check the status of Fixed-Block Deduplition.", e);
        }
        return false;  // default to false
    }
}
