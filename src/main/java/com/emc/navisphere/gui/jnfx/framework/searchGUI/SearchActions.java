/*
 * Action that decides whether the domain and subsystem searches are offered, and runs them.
 * getDisplayEffectMask lets the base class decide first. When the base class reports 3,
 * getDisplayEffect narrows the result by checking the targets for CIMOM 6.29.0 or later and for
 * the security-admin role. performAction resolves its targets through getObjects, which
 * substitutes a synthetic root-domain gateway object or the page's subsystem when no object is
 * given, and then opens a modeless SearchDialog.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.plugins.utilities.DomainUtilities;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Node;

public class SearchActions extends JNfxAction
{
	protected JNfxVersionManager _versionManager    = JNfxVersionManager.getInstance();
	/**
	 * Initial view index passed to every SearchDialog this action opens.
	 */
	private static int DEFAULT_SELECTED_INDEX       = 0;

	public SearchActions(Node node) throws Exception
	{
		super(node);
	}

	/**
	 * Returns 0, 2 or 3. A null or empty array, or a failed check, gives 0. A qualifying search
	 * gives 3. Any key other than the two searches gives 2.
	 */
	public int getDisplayEffect(String namespace, String actionString, int actionPrivelege, INfxRole role, boolean fromContextMenu, INaviObject[] objects)
	{
		if (objects == null || objects.length == 0) {
			return 0;
		}
		int result       = 0;
		// The role is read from the first object only and is used only for SUBSYSTEM_SEARCH.
		boolean bSecAdmin  = RolesHelperUtil.isSecAdmin(objects[0]);
		if (0 == actionString.compareToIgnoreCase("DOMAIN_SEARCH"))
		{
			boolean  enable = false;
			// The first object must be a gateway system. Each logged-in object is then mapped to
			// its domain by CIMOM cluster. The action is enabled when any member of that domain is
			// at 6.29.0 or later and isSecAdmin is false for it. Example: a domain with a 6.28
			// member and a 6.30 non-admin member gives 3.
			if (objects[0].classIsA("Navi_GatewaySystem"))
			{
				for (int objCount = 0; objCount < objects.length; objCount++)
				{
					if( DomainUtilities.isLoggedIn(objects[objCount]) )
					{
						INaviObject        naviObject = objects[objCount];
						IFxDomainService iFxDomainService =  (IFxDomainService)FxServiceFactory.getService("DomainService");
						IFxDomainScope     domain = iFxDomainService.getDomainforScope(naviObject.getInstanceName().getCimomCluster());
						if( domain != null)
						{

							IFxClusterScope[]   naviDomainMembers = domain.getDomainMembers();
							ArrayList naviDomainMemberList = new ArrayList();

							for (IFxClusterScope naviDomainMember : naviDomainMembers)
							{
								if (naviDomainMember instanceof NaviDomainMember)
								{
									if(((NaviDomainMember)naviDomainMember).getBaseObject() instanceof INaviObject)
									{
										naviDomainMemberList.add(((NaviDomainMember)naviDomainMember).getBaseObject());
									}
								}
							}

							Iterator it = naviDomainMemberList.iterator();
							while( it.hasNext() )
							{
								INaviObject naviObj = (INaviObject)it.next();
								if( _versionManager.IsCimomAtLeastVersion(naviObj, "6.29.0") && !RolesHelperUtil.isSecAdmin(naviObj) )
								{
									enable = true;
									break;
								}
							}
						}
					}
				}
			}
			result = enable ? 3 : 0;
		}
		else if(0 == actionString.compareToIgnoreCase("SUBSYSTEM_SEARCH"))
		{
			boolean  enable = false;
			// When the first object passes the security-admin check, subsystem search is never
			// offered, whatever the other objects are.
			if (bSecAdmin)
				return 0;
			if (objects[0].classIsA("EV_Subsystem")) {
				for (int i = 0; i < objects.length; i++) {
					// Each object is resolved to its subsystem by instance name, and the first one
					// at 6.29.0 or later enables the action.
					INaviObject naviObject = TopLevelObjectManager.getSubsystem(objects[i].getInstanceName());
					if (_versionManager.IsCimomAtLeastVersion(naviObject, "6.29.0")) {
						enable = true;
						break;
					}
				}
			}
			if(enable == true)
				result = 3;
			else
				result = 0;
		}
		else
		{
			result = 2;
		}
		return result;
	}

	public int getDisplayEffectMask(IFxActionSource[] sources)
	{
		int mask = super.getDisplayEffectMask(sources);
		// Only a base mask of 3 is refined; any other base mask is returned unchanged.
		return mask == 3 ? getDisplayEffect(null, getKey(), 0, null, false, getObjects(sources)) : mask;
	}

	public void performAction(IFxActionSource[] sources)
	{
		// The key comes from getKey() and the targets from getObjects, so a page task with no
		// selection still gets a scope.
		actionPerformed(null, getKey(), 0, null, false, getObjects(sources));
	}

	// a task of a page passes no object: it acts on the page's system, or on the page's domain, whose
	// object is the gateway object the domain node gives (DomainNodeBuilder)
	private INaviObject[] getObjects(IFxActionSource[] sources)
	{
		INaviObject[] objects = getNaviObjects(sources);
		// The fallback applies when the array is null, is empty or starts with null. The root
		// domain's synthetic gateway object is marked local.
		if (objects == null || objects.length == 0 || objects[0] == null)
			return new INaviObject[] { 0 == getKey().compareToIgnoreCase("DOMAIN_SEARCH") ? ScopeSelectionComboBox.createDummyNaviGatewaySystemNaviObj(NaviDomain.getRootDomain(), true) : getSubsystem() };
		return objects;
	}

	public void actionPerformed(String namespace, String actionString, int actionPrivelege, INfxRole role, boolean fromContextMenu, INaviObject[] objects)
	{
		// Both search keys open the same dialog, scoped to the first object and given the whole
		// array; other keys do nothing.
		if (0 == actionString.compareToIgnoreCase("DOMAIN_SEARCH") || 0 == actionString.compareToIgnoreCase("SUBSYSTEM_SEARCH"))
		{
			try
			{
				SearchDialog searchDialog = new SearchDialog(objects[0],null,DEFAULT_SELECTED_INDEX,false);
				searchDialog.showModelessWindow(objects[0], objects, true);
			}
			catch (Exception ex)
			{
				// A failure to build or show the dialog is reported to the user and logged instead
				// of being propagated.
				JNfxMessageBox.showInternalErrorMessage("Search Dialog");
                FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "actionPerformed Error", ex);
			}
		}
		return;
	}
}//end SearchActions
