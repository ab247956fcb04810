/*
 * Preselects, when the alert filter panel is initialized, the alert-system filter that matches the
 * system the user navigated from. After the base setup, it reads the "FX_ALERTS_SYSTEM_FILTER"
 * user data from the current navigation item. If that value is a String, it scans every
 * FxAlertSystemsFilterGroup for an FxAlertSystemFilter whose system scope unique ID equals it, and
 * selects that item.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxResettableTableFilterPanel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import java.util.List;

import org.w3c.dom.Node;

public class FxAlertsFilterPanel extends FxResettableTableFilterPanel 
{
	public FxAlertsFilterPanel(Node node) throws Exception
	{
		super(node);
	}

	public void initialize(FxTableControl tableControl)
	{
		super.initialize(tableControl);
		
		// A missing service, navigation item or user data leaves the selections made by the base
		// initialize.
		IFxNavigationService navigationService = (IFxNavigationService)FxServiceFactory.getService("NavigationService");
			
		if (navigationService != null)
		{
			FxNavigationInformation navigationInformation = navigationService.getCurrentItem();
			if (navigationInformation != null)
			{
				Object userDataObject = navigationInformation.getUserData("FX_ALERTS_SYSTEM_FILTER");
				List systemFilterGroups = getFilterGroups();
				if (userDataObject != null && userDataObject instanceof String)
				{
					for (int filterGroupIndex = 0; filterGroupIndex < systemFilterGroups.size(); filterGroupIndex++)
					{
						//				Get the filter group
						Object filterGroupObj = systemFilterGroups.get(filterGroupIndex);
						if (filterGroupObj instanceof FxAlertSystemsFilterGroup)
						{
							for (int i = 0; i < ((FxFilterGroup)filterGroupObj).getItemCount(); i++)
							{
								Object alertSystemFilter = ((FxFilterGroup)filterGroupObj).getItemAt(i);
								if (alertSystemFilter instanceof FxAlertSystemFilter)
								{
									FxAlertSystemFilter filter = (FxAlertSystemFilter)alertSystemFilter;
									if (filter.get_system() != null && 
										filter.get_system().getScopeUniqueID().equals(userDataObject))
									{
										// The loops do not stop at a match, so if several items
										// share the ID, the last one stays selected.
										getFilterGroups().get(filterGroupIndex).setSelectedIndex(i);	
									}
								}		
							}							
						}						
					}									
				}
			}			
		}		
	}
	
	public void unInitialize()
	{
		super.unInitialize();
	}
}
