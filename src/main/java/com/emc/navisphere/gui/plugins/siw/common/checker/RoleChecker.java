/*
 * Passes when the logged-in user holds at least one of the accepted roles for a scope, reading
 * roles from the block-side security information or otherwise from the Celerra roles service.
 * check() applies its gates in order: a runtime property can switch checking off, a null scope
 * gives the internal-error result, and uninitialized security on a block-only system fails before
 * any role lookup. Every failure carries a localized title and message for display.
 */
package com.emc.navisphere.gui.plugins.siw.common.checker;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserRole;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.sections.sectionServices.common.ICelerraRolesService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class RoleChecker implements IChecker {
    
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    
    private NaviUserRole[]  _acceptedRoles = null;
    private IMergedScope _currentScope = null;
    
    /**
     * At least one accepted role is required, so the unprivileged message always names a role; the
     * scope may be null here and is only rejected inside check().
     */
    public RoleChecker(IMergedScope currentScope, NaviUserRole ... acceptedRoles) {
        if(acceptedRoles==null || acceptedRoles.length==0)
            throw new IllegalArgumentException("Accepted roles cannot be null or empty.");
        
        this._currentScope = currentScope;
        this._acceptedRoles = acceptedRoles;
    }

    /**
     * Check the roles of the logging user
     */
    public CheckerResult check() {
        boolean disableRoleChecking = false;
        // A missing properties service leaves checking enabled, and the property itself defaults
        // to false.
        IFxRuntimePropertiesService propService = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
        if(propService!=null)
            disableRoleChecking = propService.getRuntimeProperty("UU_DISABLE_ROLE_CHECK", false);
        
        if(disableRoleChecking)
        {
        	// Role Checking has been disabled
        	return CheckerResult.createPassedResult();
        }
        
        // Must come before the scope-type tests below, which dereference _currentScope.
        if(_currentScope==null) {
            _logger.error("Invalid scope, current scope is null.");
            return CheckerResult.createInternalErrorResult();
        }
        
        // NameChooserUtil picks between two message keys for this scope, while the title key is
        // fixed.
        if(_isBlockOnlySystem() && (!SIWUtility.isSecurityInitialized())) {
            // block only system, can move on if security is initialized
            return CheckerResult.createFailedResult(
                    _rscMgr.getString("SECURITY_UNINIT_TITLE"), 
                    NameChooserUtil.getString(_currentScope, "SECURITY_UNINIT_MESSAGE_LEGACY", "SECURITY_UNINIT_MESSAGE_CULHAM"));
        }
        
        //--- Check roles
        List<Integer> userRoles = new ArrayList<Integer>();
        
        // Roles come from NaviSecurity when the block side is reachable,
        // otherwise from the Celerra roles service
        if (_isBlockOnlySystem() || _isBlockAvailable()) {
            NaviSecurityInformation naviSecInfo = NaviSecurityInformation.getInstance();
            // A null instance is reported as an internal error, not as missing privileges.
            if (naviSecInfo == null) {
                _logger.error("Unable to get NaviSecurityInformation.");
                return CheckerResult.createInternalErrorResult();
            }

            _logger.info("Got the roles information from the block side.");
            userRoles = naviSecInfo.getRoles();
        } else {
            ICelerraRolesService service = (ICelerraRolesService) FxServiceFactory.getService("CelerraRolesService");
            if (service == null) {
                _logger.error("Celerra role service is null.");
                return CheckerResult.createInternalErrorResult();
            }
            _logger.info("Got the roles information from the file side.");
            userRoles = service.getRoles(_currentScope);
        }
        
        // Any single match passes; for example, accepted roles A and B against user roles
        // containing only B pass on B. An empty user role list falls through to the unprivileged
        // failure.
        for(NaviUserRole role : _acceptedRoles) {
            if(userRoles.contains(role.getId()))
                return CheckerResult.createPassedResult();
        }
        
        return CheckerResult.createFailedResult(
                _rscMgr.getString("USER_UNPRIVILEGED_TITLE"), 
                _createErrorMessage());
    }
    
    /**
     * 是否单块存储系统
     */
    private boolean _isBlockOnlySystem() {
        // Both BASE and BLOCKONLY count as block-only, which also routes the role lookup to the
        // block side.
        IMergedScopeSystemConnection.SystemType systemType = _currentScope.getSystemType();
        return (systemType==IMergedScopeSystemConnection.SystemType.BASE || systemType==IMergedScopeSystemConnection.SystemType.BLOCKONLY);
    }
    
    /**
     * 能否从块节点获取到当前用户的角色
     */
    private boolean _isBlockAvailable() {
    	// 是否是单文件系统节点
    	boolean isFileOnlySystem = FxGUIConstants.containsEffect(32L, _currentScope.getScopeState());
    	// 块节点是否被登陆
    	boolean isBlockLogin = _currentScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK);
    	
    	//如果不是单文件系统节点或者（是单文件系统节点且块节点已被登陆），可以获取到当前角色
    	return ((false == isFileOnlySystem)||(isFileOnlySystem && isBlockLogin));
    }
    
    /**
     * Joins the localized names of every accepted role with StringUtility.joinAsOr and inserts the
     * result into the USER_UNPRIVILEGED_MESSAGE pattern.
     */
    private String _createErrorMessage() {
        // roles
        List<String> roles = new ArrayList<String>();
        for(NaviUserRole role : _acceptedRoles) {
            roles.add(role.getLocalizedString());
        }
        String roleString = StringUtility.joinAsOr(roles); // i.e. Administrator
        
        return MessageFormat.format(_rscMgr.getString("USER_UNPRIVILEGED_MESSAGE"), roleString);
    }

}
