package com.emc.services.supportsectionservice;

import com.emc.core.servicemgr.IFxService;

/**
 * The support section service knows which support partner serves the user, which decides the
 * support links offered, and the class that handles the support actions.
 */
public interface IFxSupportSectionService extends IFxService
{
    /**
     * Name under which the service is registered; read by FxServiceFactory.getService(Class).
     */
    public static final String SERVICE_ID = "SupportSectionService";

    /**
     * Who provides the user's support.
     */
    public enum PartnerType
    {
        Unknown, EMC, Dell, Other
    }

    /**
     * @return the support partner, Unknown until it is found out
     */
    PartnerType getPartnerType();

    /**
     * Sets the support partner; it is kept for the next runs.
     */
    void setPartnerType(PartnerType partnerType);

    /**
     * Names the action handler class of the support actions.
     */
    void registerSupportHandler(String handlerClassName);
}
