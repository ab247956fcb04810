/*
 * Rule whose validateRules result depends on the ScopeService's current scope. A classic NaviScope
 * passes when its revision is at least 22, or when the revision cannot be read. A merged scope
 * passes for block-only or base systems, and for file-only or unified systems only when
 * isAtLeastDoradoVersion holds. Every other scope, including null, fails.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

public class RegistrationDisplayRule implements IFxRule
{
    private static IFxCoreLogger _logger = null;

    public RegistrationDisplayRule(Node ruleNode) throws Exception
    {
    // The logger is static, so each new rule replaces the one shared by all instances.
    _logger = FxCoreLogManager.getCoreLogger(this);
    }

    public boolean validateRules()
    {
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
                .getService("ScopeService");
        IFxScope scope = scopeService.getCurrentScope();
        // Allow on classic Navi if revision is at least
        // a certain version.
        if (scope instanceof NaviScope)
        {
            try
            {
                return scope instanceof NaviScope
                        && NSTLayoutUtil.isRevisionAtLeast(scope, 22);
            }
            catch (ScopePropertyNotAvailableException e)
            {
                _logger.debug(e.getMessage());
                // An unreadable revision counts as a pass, not a failure, so the rule stays true
                // when the property is missing.
                return true;
            }
        }
        else if(scope instanceof IMergedScope)
        {
        	IMergedScopeSystemConnection.SystemType type = ((IMergedScope)scope).getSystemType();
        	if(IMergedScopeSystemConnection.SystemType.BLOCKONLY.equals(type) || IMergedScopeSystemConnection.SystemType.BASE.equals(type))
        	{
        		// Block-only and base systems pass regardless of version.
        		return true;
        	}
        	else if(CulhamScopeUtility.isAtLeastDoradoVersion() && ((IMergedScopeSystemConnection.SystemType.FILEONLY.equals(type) || IMergedScopeSystemConnection.SystemType.UNIFIED.equals(type))))
        	{
        		return true;
        	}
        }
        // Also reached for a merged scope of any other type, or for a file-only or unified one
        // when the version check is false.
        return false;
    }

    /**
     * Yields a navi object only when getSubSystem returns exactly one element; a null array, zero
     * elements or several elements all give null.
     */
    private static INaviObject _getSubsystemObjectFromScope(IFxScope scope)
    {
        INaviObject subsystemObject = null;
        INaviObject[] naviObjects = SwInstallUtility.getSubSystem(scope);

        if (naviObjects != null && naviObjects.length == 1)
        {
            subsystemObject = JEV_SubsystemFactory.Create(naviObjects[0]).getNaviObject();
        }

        return subsystemObject;
    }

}
