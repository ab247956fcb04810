/*
 * Restores a mirror table's filter selections from state kept on the current navigation item.
 * After the superclass initializes against the table control, saved filter arrays are read under
 * fixed keys. Each saved filter's localized display text is matched against the items of every
 * filter group, and a match selects that item in its group.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxResettableTableFilterPanel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import java.util.List;

import org.w3c.dom.Node;

public class MirrorPageFilterPanel extends FxResettableTableFilterPanel
{
	public MirrorPageFilterPanel(Node layoutNode) throws Exception
	{
		super(layoutNode);
	}
	
	/**
	 * Resets the filter panel to the selections stored with the current navigation item.
	 */
	public void initialize(FxTableControl tableControl) 
	{
		// allow super-class to do its work
		super.initialize(tableControl);

		// retrieve the UI state from the persistence map
		final String[] filterKeys = {
				"FAULTED_MIRROR_FILTER",
				"MIRROR_TYPE_ASYNC_FILTER",
				"MIRROR_TYPE_SYNC_FILTER"};
		// Nothing is restored if the navigation service or its current item is missing.
		IFxNavigationService navService = (IFxNavigationService)FxServiceFactory.getService("NavigationService");
		if(navService != null)
		{
			FxNavigationInformation navItem = navService.getCurrentItem();
			if(navItem != null)
			{
				for(int i = 0;i < filterKeys.length; i++)
				{
					Object filterObj = navItem.getUserData(filterKeys[i]);
					// Keys are tried in order. A key with no stored value, or with a value that is
					// not an FxTableFilter array, is skipped.
					String name = "";
					if(filterObj != null && filterObj instanceof FxTableFilter[])
					{
						// initialize the UI state with the retrieved state
						FxTableFilter[] filter = new FxTableFilter[((FxTableFilter[])filterObj).length];
						filter = (FxTableFilter[])filterObj;

						for(int j = 0; j < filter.length; j++)
						{
							if(filter[j] != null)
							{
								String selectedFilterName = filter[j].getDisplayBuilder().getLocalizedText();
								List filterGroups = getFilterGroups();

								for(int m = 0;  m < filterGroups.size() ; m++)
								{
									for(int l = 0; l < ((FxFilterGroup)filterGroups.get(m)).getItemCount(); l++)
									{
										Object filterObject = ((FxFilterGroup)filterGroups.get(m)).getItemAt(l);

										if(filterObject instanceof FxTableFilter)
										{
											name = ((FxTableFilter)filterObject).getDisplayBuilder().getLocalizedText();

											// Matching is by exact localized text, not by filter
											// object, so any group item with the same text as a
											// saved filter gets selected. Null entries in the
											// saved array are skipped.
											if(name != null && selectedFilterName.equals(name))
											{
												getFilterGroups().get(m).setSelectedIndex(l);
											}
										}
									}
								}
							}
						}
						// Only the first key holding a filter array is applied; the loop over keys
						// stops after it.
						break;
					}
				}
			}
		}
	}
}
