/*
 * Works out which numeric role codes the user logged in to a storage system holds. startup fills a
 * table from role names to codes, and getRoles reads the user's comma-separated role names and
 * maps each known one through that table. getRoles opens an SSH connection when the host has none,
 * and reads roles by one of two routes depending on whether the system reports upgrade mode.
 */
package com.emc.celerra.service;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHManager;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.sections.sectionServices.common.ICelerraRolesService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.uniman.login.CelerraSystemInfo;
import com.emc.uniman.login.LoginUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CelerraRolesService implements ICelerraRolesService {

    /**
     * Empty until startup runs, so getRoles called earlier maps no names and returns an empty
     * list.
     */
    HashMap<String, Integer> _rolesMap = new HashMap<String, Integer>();

    public String getName() {
        return "CelerraRolesService";
    }

    public void shutDown() {
        // Nothing
    }

    public void startup(IFxServiceManager mgr, Map<String, String> properties) {
        // Most codes are distinct powers of two. "administrator" and "root" both map to 0, so a
        // user holding both gets a single 0.
        _rolesMap.put("administrator", 0);
        _rolesMap.put("storageadmin", 1);
        _rolesMap.put("operator", 2);
        _rolesMap.put("securityadministrator", 4);
        _rolesMap.put("dataprotection", 8);
        _rolesMap.put("localdataprotection", 16);
        _rolesMap.put("datarecovery", 32);
        _rolesMap.put("sanadmin", 64);
        _rolesMap.put("networkadmin", 128);
        _rolesMap.put("nasadmin", 256);
        _rolesMap.put("root", 0);
    }

    @Override
    public List<Integer> getRoles(IFxScope scope) {
        // Every early exit below returns this list empty, so callers cannot tell "no roles" apart
        // from a failed lookup.
        List<Integer> intList = new ArrayList<Integer>();
        IFxCoreLogger logger;

        if (scope == null) {
            return intList;
        }

        IFxScope fileScope = CutServiceUtils.getCelerraScope(scope);
        if (fileScope == null) {
            return intList;
        }

        // Get the CUT host from file scope
        CutHost cuthost = (CutHost) fileScope.getPropertyValue("cutHost");

        /*
         * If there is no active connection to this scope, create one
         */
        if (cuthost.getPrimaryLogin().getConnection() == null) {
            try {
                SSHConnection.connect(cuthost);
            }
            catch (CelerraException e) {
                logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
                logger.exception(e);
                return intList;
            }
        }

        CelerraSystemInfo systemInfo = LoginUtil.getSystemPropertiesLevelOne(cuthost.getPrimaryLogin().getHost());

        if (systemInfo == null) {
            return intList;
        }

        String userRolesName = null;

        // Upgrade mode, matched case-insensitively, reads roles through the SSH manager; any other
        // mode asks the APL interface.
        if ("upgrade".equalsIgnoreCase(systemInfo.getMode())) {
            userRolesName = SSHManager.getCurrentUserRoles(cuthost);
        }
        else {
            // for regular mode
            userRolesName = LoginUtil.getUserRolesFromAPL(cuthost);
        }

        if (userRolesName == null) {
            return intList;
        }

        // Names are trimmed, unknown names are dropped and repeats are kept once in first-seen
        // order. For example, "operator, nasadmin,operator,guest" gives [2, 256].
        String[] arrayStr = userRolesName.split(",");
        List<String> list = Arrays.asList(arrayStr);

        // getting the rolesId in the corresponding roles_name of that user
        for (String tmp : list) {
            Integer intVal = _rolesMap.get(tmp.trim());
            if (intVal != null && !intList.contains(intVal)) {
                intList.add(intVal);
            }
        }

        return intList;
    }

    /**
     * Resolves the current scope and defers to getRoles(scope), so a missing current scope gives
     * an empty list.
     */
    @Override
    public List<Integer> getRoles() {
        IFxScope currentScope = ScopeUtility.getCurrentScope();
        return getRoles(currentScope);
    }
}
