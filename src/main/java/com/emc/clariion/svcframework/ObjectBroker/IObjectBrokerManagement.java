/*
 * Contract for a broker that registers object managers, gathers their file browser filters and
 * finds the ReportManager for an object's class.
 */
package com.emc.clariion.svcframework.ObjectBroker;

import com.emc.clariion.svcframework.ReportManager.ReportManager;

import java.util.ArrayList;

public interface IObjectBrokerManagement 
{
    public void registerObjectManager(IObjectManagement objectManager);

    public ReportManager getReportManager(IGenericObject genObj);
    public ReportManager getReportManager(Class objectClass);

    public ArrayList getBrowserFilters();

    public BrowserFilter getStandardBrowserFilter();
}
