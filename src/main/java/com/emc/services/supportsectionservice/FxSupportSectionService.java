/*
 * Holds the support partner type and a handler class name. The partner type is read at startup
 * from the section persistence service, found through the service manager, and saved back on each
 * change.
 */
package com.emc.services.supportsectionservice;

import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.services.sectionpersistenceservice.IFxSectionPersistenceService;

import java.io.Serializable;
import java.util.Map;

/**
 * Support section service implementation. The partner type is kept through the section
 * persistence service.
 */
public class FxSupportSectionService implements IFxSupportSectionService
{
    private static final String PARTNER_TYPE_KEY = "SUPPORT_PARTNER_TYPE";

    private IFxServiceManager _manager = null;
    private PartnerType _partnerType = PartnerType.Unknown;
    private String _handlerClassName = null;

    public FxSupportSectionService()
    {
    }

    @Override
    public String getName()
    {
        return SERVICE_ID;
    }

    @Override
    public void startup(IFxServiceManager manager, Map<String, String> propertyMap)
    {
        _manager = manager;
        IFxSectionPersistenceService persistence = _getPersistenceService();
        // Without a persistence service, or when nothing of type PartnerType is stored under the
        // key, the default Unknown stays.
        if (persistence != null && persistence.getProfileObject(PARTNER_TYPE_KEY) instanceof PartnerType)
        {
            _partnerType = (PartnerType) persistence.getProfileObject(PARTNER_TYPE_KEY);
        }
    }

    @Override
    public void shutDown()
    {
        _manager = null;
    }

    @Override
    public PartnerType getPartnerType()
    {
        return _partnerType;
    }

    @Override
    public void setPartnerType(PartnerType partnerType)
    {
        // Null is stored as Unknown, so getPartnerType never returns null.
        _partnerType = (partnerType != null) ? partnerType : PartnerType.Unknown;
        IFxSectionPersistenceService persistence = _getPersistenceService();
        if (persistence != null)
        {
            // Enum values are serializable, so the cast succeeds; after shutDown the manager is
            // gone and the value is kept in memory only.
            persistence.setProfileObject(PARTNER_TYPE_KEY, (Serializable) _partnerType);
        }
    }

    @Override
    public void registerSupportHandler(String handlerClassName)
    {
        // The name is only stored here.
        _handlerClassName = handlerClassName;
    }

    private IFxSectionPersistenceService _getPersistenceService()
    {
        // The lookup repeats on each call and yields null once shutDown has cleared the manager.
        return (_manager != null) ? (IFxSectionPersistenceService) _manager.getService("SectionPersistenceService") : null;
    }
}
