/*
 * Keeps view settings as serializable values in one map under string keys. The map is loaded once
 * in startup from a file through the persistence service and written back whole after each change.
 * Reads and writes are synchronized on the service, so a write never runs while another call is
 * changing the map.
 */
package com.emc.services.sectionpersistenceservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.services.persistenceservice.IFxPersistenceService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Section persistence service implementation. All settings are kept in one map, written through
 * the persistence service to the file named by the "file" attribute (default
 * sectionpersistence.ser) each time a setting changes.
 */
public class FxSectionPersistenceService implements IFxSectionPersistenceService
{
    private IFxPersistenceService _persistenceService = null;
    private String _fileName = "sectionpersistence.ser";
    private HashMap<String, Serializable> _profile = new HashMap<String, Serializable>();

    public FxSectionPersistenceService()
    {
    }

    @Override
    public String getName()
    {
        return SECTION_PERSISTENCE_SERVICE_NAME;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void startup(IFxServiceManager manager, Map<String, String> propertyMap)
    {
        // A "file" property replaces the default file name; without one the default stays.
        if (propertyMap.get("file") != null)
        {
            _fileName = propertyMap.get("file");
        }
        _persistenceService = (IFxPersistenceService) manager.getService(IFxPersistenceService.PERSISTENCE_SERVICE_NAME);
        try
        {
            Object stored = _persistenceService.readFromDisk(_fileName);
            // Anything stored that is not a HashMap is ignored and the empty map kept; a failed
            // read is logged at debug level and also leaves the map empty.
            if (stored instanceof HashMap)
            {
                _profile = (HashMap<String, Serializable>) stored;
            }
        }
        catch (Exception e)
        {
            // no settings kept yet
            FxCoreLogManager.getCoreLogger(this).debug("No section settings read: " + e.getMessage());
        }
    }

    @Override
    public void shutDown()
    {
        _persistenceService = null;
    }

    @Override
    public synchronized Serializable getProfileObject(String key)
    {
        return _profile.get(key);
    }

    @Override
    public synchronized void setProfileObject(String key, Serializable settings)
    {
        // A null value removes the key rather than storing null, so getProfileObject returns null
        // for it either way.
        if (settings == null)
        {
            _profile.remove(key);
        }
        else
        {
            _profile.put(key, settings);
        }

        // After shutDown the change stays in memory only; a failed write is logged and the
        // in-memory change is kept.
        if (_persistenceService != null)
        {
            try
            {
                // The whole map is written on every call, not just the key that changed.
                _persistenceService.writeToDisk(_profile, _fileName);
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).exception("Section settings not written", e);
            }
        }
    }
}
