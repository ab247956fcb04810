/*
 * Supplies one child per domain returned by NaviDomain.getAllDomains, in list order. Each child is
 * built by ScopeSelectionComboBox, and only the first child gets the true flag. unInitialize runs
 * the base cleanup first and then clears bRegistered.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;
import com.emc.navisphere.gui.jnfx.framework.searchGUI.ScopeSelectionComboBox;
import com.emc.services.domainservice.IFxDomainScope;

public class DomainNodeBuilder extends DefaultNodeBuilder
{
	/**
	 * Constructor for DomainNodeBuilder.
	 */
	public DomainNodeBuilder()
	{
		super();
	}

	/**
	 * Loads one child per known domain; the first one is marked as the default.
	 */
	protected INaviObject[] loadChildren()
	{
		// Stays null when the domain list is null. An empty domain list gives an empty array
		// instead.
		INaviObject[] oLoadedChildren = null;
		
		IFxDomainScope[] domainList = NaviDomain.getAllDomains();
		
		if(domainList != null)
		{
			oLoadedChildren = new INaviObject[domainList.length];
			
			for(int lcv = 0; lcv < domainList.length; lcv++)
			{
				// The flag is true only for index 0. With three domains, only the first child is
				// flagged.
				INaviObject dummyNaviObj = ScopeSelectionComboBox.createDummyNaviGatewaySystemNaviObj(
						domainList[lcv], ( lcv == 0 ? true : false) );
				
				oLoadedChildren[lcv] = dummyNaviObj;
			}
		}		
		
		return oLoadedChildren;
	}

	/**
	 * Method unInitialize
	 */
	public void unInitialize()
	{
		super.unInitialize();
		// Cleared only after super.unInitialize has completed.
		bRegistered=false;
	}

	protected boolean bRegistered = false;
}
