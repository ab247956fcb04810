/*
 * Decides whether a toolkit action is shown by comparing the roles configured for the rule with
 * the current user's roles on a merged scope. validateRules picks the role source from the scope's
 * health: file-side roles from the file roles service when the scope is degraded and the block
 * side is not logged in, otherwise block-side roles. _validateUnifiedRoles then succeeds as soon
 * as any configured role, read as an integer, equals any actual role.
 */
package com.emc.navisphere.common;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultRuleRolesValidator;
import com.emc.guitoolkit.action.IFxRole;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.sections.sectionServices.common.ICelerraRolesService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class UnifiedRolesRuleValidator extends FxDefaultRuleRolesValidator {

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public UnifiedRolesRuleValidator(Node node) throws Exception {
		super(node);
	}

	// /////////////////////////////////////////////////////////////////////////
	// Public methods
	// /////////////////////////////////////////////////////////////////////////

	public boolean validateRules() {
		// Starts as true, so a missing scope service or a scope that is not a MergedScope leaves
		// the action shown.
		boolean showAction = true;
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getService("ScopeService");

		if (null != scopeService) {
			IFxScope curScope = scopeService.getCurrentScope();
			if ((null != curScope) && (curScope instanceof MergedScope)) {
				ArrayList<Integer> rolesToCompare = null;
				MergedScope mergedScope = (MergedScope) curScope;

				// If the scope is degraded and both sides are logged in, neither branch runs and
				// rolesToCompare stays null, so validation returns false and the action is hidden.
				if ((mergedScope.isDegraded())
						&& (!mergedScope
								.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK))) {
					// The Block Scope is Not Logged In - Get File Side roles.
					rolesToCompare = _getFileRoles();
				} else if (((!mergedScope.isDegraded())) || // If its healthy
						// If its degraded but the FILE Scope is not logged in.
						(((mergedScope.isDegraded()) && (!mergedScope
						.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE)))
				)) {
					// Get Block Roles.
					rolesToCompare = _getBlockRoles();
				}

				// getRoles() supplies the roles configured for this rule by the base validator.
				showAction = _validateUnifiedRoles(getRoles(), rolesToCompare);

			}
		}

		return showAction;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Private methods
	// /////////////////////////////////////////////////////////////////////////

	private boolean _validateUnifiedRoles(IFxRole[] expRoles,
			ArrayList<Integer> actualRoles) {
		boolean found = false;

		// Null or empty actual roles, or null expected roles, give false.
		if (((null != actualRoles) && (!actualRoles.isEmpty()))
				&& (null != expRoles)) {
			for (int index = 0; index < expRoles.length; index++) {
				for (int j = 0; j < actualRoles.size(); j++) {
					if (_compareRoles(expRoles[index], actualRoles.get(j))) {
						found = true;
						// This break leaves only the inner loop; the check on found below ends the
						// outer loop.
						break;
					}
				}
				if (found)
					break;
			}
		}

		return found;
	}

	private boolean _compareRoles(IFxRole expectedRole, int actualRoleVal) {
		// A configured role such as "3" matches an actual role of 3; a non-numeric role becomes -1
		// and matches only an actual role of -1.
		if (_roleStringToInt(expectedRole.getRole()) == actualRoleVal) {
			return true;
		} else {
			return false;
		}
	}

	private ArrayList<Integer> _getFileRoles() {
		ArrayList<Integer> fileRoles = null;
		ICelerraRolesService celerraRolesService = (ICelerraRolesService) FxServiceFactory
				.getService("CelerraRolesService");
		List<Integer> tempRoles = celerraRolesService.getRoles();
		// Converting List<Integer> to ArrayList<Integer>
		fileRoles = new ArrayList<Integer>(tempRoles);
		return fileRoles;
	}

	private ArrayList<Integer> _getBlockRoles() {
		ArrayList<Integer> blockRoles = null;

		// With a selected subsystem, roles come from its cluster's user credentials; if those are
		// not a NaviUserCredential or the lookup throws, the result stays null and the rule fails.
		INaviObject obj = NaviScope.getSelectedSubsystemScope();
		if (null != obj) {
			try {
				IFxCredential userCred = obj.getInstanceName().getCimomCluster()
						.getUserCredentials();
				if (userCred instanceof NaviUserCredential) {
					blockRoles = ((NaviUserCredential) userCred).getRoles();
				}
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).log(
						FxCoreLevel.DEBUG,
						"Exception while gettng the Blcok side rolesUnifiedRolesRuleValidator::_getBlockRoles",
						e);
			}
		} else {
			// If no subsystem is selected, then get stashed roles.
			NaviSecurityInformation navSecInfo = NaviSecurityInformation
					.getInstance();
			blockRoles = navSecInfo.getRoles();
		}

		return blockRoles;
	}

	private int _roleStringToInt(String roleString) {
		// Stays -1 when the string cannot be parsed as an integer.
		int roleNumber = -1;

		try {
			roleNumber = Integer.parseInt(roleString);
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
					"UnifiedRolesRuleValidator._roleStringToInt()", e);
		}
		return roleNumber;
	}
}
