/*
 * Declares the enterprise section service and the name its implementation reports.
 */
package com.emc.services.enterprisesectionservice;

import com.emc.core.servicemgr.IFxService;

/**
 * Enterprise section service interface.
 */
public interface IFxEnterpriseSectionService extends IFxService
{
    String ENTERPRISE_SECTION_SERVICE_NAME = "EnterpriseSectionService";
}
