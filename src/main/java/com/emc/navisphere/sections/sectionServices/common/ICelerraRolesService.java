/*
 * Service contract for user roles. It defines integer role codes, the service name with an
 * identical SERVICE_ID, and two role-list lookups, one without a scope and one for a given scope.
 */
package com.emc.navisphere.sections.sectionServices.common;

import com.emc.core.servicemgr.IFxService;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

public interface ICelerraRolesService extends IFxService
{
    /**
     * ADMINISTRATOR is 0. The other codes are distinct powers of two from 1 to 256, so each
     * non-zero role occupies its own bit.
     */
    public static final int USER_ROLE_ADMINISTRATOR = 0;
    public static final int USER_ROLE_STORAGE_ADMINISTRATOR = 1;
    public static final int USER_ROLE_OPERATOR = 2;
    public static final int USER_ROLE_SECURITY_ADMINISTRATOR = 4;
    public static final int USER_ROLE_DATA_PROTECTION = 8;
    public static final int USER_ROLE_LOCAL_DATA_PROTECTION = 16;
    public static final int USER_ROLE_DATA_RECOVERY = 32;
    public static final int USER_ROLE_SAN_ADMINISTRATOR = 64;
    public static final int USER_ROLE_NETWORK_ADMINISTRATOR = 128;
    public static final int USER_ROLE_NAS_ADMINISTRATOR = 256;

    /**
     * Celerra Roles service name
     */
    public static final String CELERRA_ROLES_SERVICE = "CelerraRolesService";

    /**
     * Service ID
     */
    public static final String SERVICE_ID = CELERRA_ROLES_SERVICE;

    public List<Integer> getRoles();

    public List<Integer> getRoles(IFxScope currentScope);
}
