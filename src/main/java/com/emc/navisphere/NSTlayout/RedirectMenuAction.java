/*
 * Action handler that reads a key attribute once when built, then on each action moves the
 * selection from the current scope down the path that key names.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

public class RedirectMenuAction extends FxDefaultActionHandler 
{
	private String _key;
	
	public RedirectMenuAction(Node actionHandlerNode) throws Exception 
	{
		super(actionHandlerNode);
		// Read only here, so each later action reuses this one string.
		_key = FxXMLLoader.getAttributeValue(actionHandlerNode, "key");
	}
	
	
	/**
	 * Navigates from the current scope along the comma-separated path in the "key" attribute.
	 */
	public void performAction(IFxActionSource[] actionSource) 
	{
      IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService( "ScopeService");	
      
      FxNavigationInformation navigationInfo = new FxNavigationInformation( scopeService.getCurrentScope() );
      
      // Example: key "Storage, Hosts" splits into "Storage" and " Hosts", which are trimmed and
      // added in that order; a key without commas gives a single step.
      String[] dirs = _key.split(",");
      
      if ( dirs != null )
      {
         for(String dir : dirs )
         {
            navigationInfo.add( dir.trim() );
         }
      }
	  
      FxNavigationInformation.requestCurrentSelection(navigationInfo);
	}
}
