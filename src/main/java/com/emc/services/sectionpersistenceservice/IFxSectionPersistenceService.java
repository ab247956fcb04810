package com.emc.services.sectionpersistenceservice;

import com.emc.core.servicemgr.IFxService;

import java.io.Serializable;

/**
 * Keeps the settings of the user's views (table columns, split positions, dashboards) from one
 * run of the application to the next, each under its own key.
 */
public interface IFxSectionPersistenceService extends IFxService
{
    /**
     * Name under which the service is registered.
     */
    public static final String SECTION_PERSISTENCE_SERVICE_NAME = "SectionPersistenceService";

    /**
     * @return the settings kept under the key, or null
     */
    Serializable getProfileObject(String key);

    /**
     * Keeps settings under a key; null removes them.
     */
    void setProfileObject(String key, Serializable settings);
}
