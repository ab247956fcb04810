package com.emc.services.versionservice;

import com.emc.core.servicemgr.IFxService;

import java.net.URL;

/**
 * The version service tells the versions of the application, of each service and of each
 * service group.
 */
public interface IFxVersionService extends IFxService
{
    /**
     * Name under which the service is registered.
     */
    public static final String VERSION_SERVICE_NAME = "VersionService";

    /**
     * @return the version of the running application
     */
    FxApplicationVersion getApplicationVersion();

    /**
     * @param systemURL the system the application is used with
     * @return the version of the application used with that system
     */
    FxApplicationVersion getApplicationVersion(URL systemURL);

    /**
     * @return the version of a service, or null when there is no such service
     */
    FxServiceVersion getServiceVersion(String serviceID);

    /**
     * @return the version of every configured service
     */
    FxServiceVersion[] getServiceVersions();

    /**
     * @return the version of a service group, or null when there is no such group
     */
    FxServiceVersion getGroupVersion(String groupName);

    /**
     * @return the version of every service group
     */
    FxServiceVersion[] getGroupVersions();
}
