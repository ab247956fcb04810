/*
 * Verifies that security is initialized on the scope's system and that the current user holds a
 * role allowed to run this upgrade. Checks run in a fixed order: a null scope, or a scope that is
 * not a NaviDomainMember, is an internal error. Uninitialized security gives a failure whose
 * message key NameChooserUtil selects for the scope. Next the security information singleton is
 * fetched. The set of accepted roles then depends on whether the CIMOM is at least version 7.31.0.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.checker;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.IChecker;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.services.scopeservice.IFxScope;

public class SecurityChecker implements IChecker { 

	private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
	private IFxScope _scope = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

	public SecurityChecker(IFxScope scope) {
		this._scope = scope;
	}
	
    public CheckerResult check() {
    	if(_scope == null) {
    		_logger.error("Invalid scope, current scope is null.");
    		// With no scope there is no system to inspect, so this is reported as an internal
    		// error rather than as a failed check.
    		return CheckerResult.createInternalErrorResult();
    	}

    	if(_scope instanceof NaviDomainMember) {
    		if(!((NaviDomainMember)_scope).isSecurityInitialized()){ // If security not init.
    			// NameChooserUtil chooses between the two message keys based on the scope; the
    			// title is the same either way.
    			return CheckerResult.createFailedResult( 
    					_rscMgr.getString("SECURITY_UNINIT_TITLE"), 
    					NameChooserUtil.getString(_scope,
    							"SECURITY_UNINIT_MESSAGE_LEGACY", 
    							"SECURITY_UNINIT_MESSAGE_CULHAM"));
    		}
    	} else {
    		// The security test above needs NaviDomainMember, so any other scope type cannot be
    		// checked.
    		_logger.error("_scope is not of type NaviDomainMember");
    		return CheckerResult.createInternalErrorResult();
    	}
    	
    	NaviSecurityInformation securityInfo = NaviSecurityInformation.getInstance();
    	if(securityInfo == null) {
    		_logger.error("Unable to get NaviSecurityInformation.");
    		return CheckerResult.createInternalErrorResult();
    	}

    	final String ADMIN_OPEN_ROLE_VERSION = "7.31.0";
    	// The version is read from the security admin object, so the accepted role set follows the
    	// CIMOM that object refers to.
    	boolean isVnxCimomBuild = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
    			securityInfo.getSecurityAdminObject(), ADMIN_OPEN_ROLE_VERSION);

    	// Newer CIMOM builds also accept role 64 besides roles 0 and 1.
    	if (isVnxCimomBuild) {
    		// The check fails only when the user holds none of the three roles; holding any one of
    		// them is enough to pass.
    		if(!securityInfo.hasRole(0) &&
    				!securityInfo.hasRole(1) &&
    				!securityInfo.hasRole(64)) {
    			return CheckerResult.createFailedResult(
    					_rscMgr.getString("USER_UNPRIVILEGED_TITLE"),
       					_rscMgr.getString("USER_UNAUTHORIZED_ODFU_MESSAGE_VNX"));
    		}
    	}
    	else {
    		// On older builds role 64 alone is not enough: a user with only that role fails here
    		// but would pass above.
    		if(!securityInfo.hasRole(0) &&
    				!securityInfo.hasRole(1)) {
    			return CheckerResult.createFailedResult(
    					_rscMgr.getString("USER_UNPRIVILEGED_TITLE"),
       					_rscMgr.getString("USER_UNAUTHORIZED_ODFU_MESSAGE_LEGACY"));
    		}
    	}
		// Reached only after security is initialized and the user holds an accepted role for this
		// CIMOM version.
		return CheckerResult.createPassedResult();
	}
}
