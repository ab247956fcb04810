/*
 * Combobox that lists search scopes: an enterprise-wide entry, each qualifying storage system in
 * logged-in domains, and one entry for each domain that lists at least one such system. The
 * constructor subscribes to domain changes and to EV_Subsystem top-level object events, then
 * builds the list. Each callback rebuilds the whole list, and unInitialize drops both
 * subscriptions. Items are Scope objects made by createScopeObject. Domain entries come from a
 * synthetic gateway object built by createDummyNaviGatewaySystemNaviObj, which SearchActions also
 * uses when it has no target.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.IDomainListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxIconComboBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_BASE;
import com.emc.navisphere.gui.wrappers.JEV_BASEFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_GatewaySystem;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;

import java.net.URL;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ScopeSelectionComboBox extends JNfxIconComboBox implements IDomainListener, INaviTopLevelObjectListener
{
	/**
	 * Scope contains a NaviObject representing the selected search scope.
	 * If object is null, it's the enterprise scope.
	 */
	public class  Scope  extends  JNfxIconComboBox.IconInfo
	{
		protected INaviObject _naviObject = null;
		public Scope(INaviObject nObj,String name, Icon icon)
		{
			super(name, icon);
			_naviObject = nObj;
		}
		public  INaviObject   getNaviObject()  {return _naviObject;}
		/**
		 * Two Scopes match when both getObject() values inherited from IconInfo are null, or when
		 * those values are equal by equals. A null or non-Scope argument gives false. rebuildList
		 * depends on this to reselect the prior item after it has recreated every Scope.
		 */
		@Override
		public boolean equals(Object obj)
		{
			boolean equal = false;
			if( null != obj && obj instanceof Scope)
			{
				Scope scope = ((Scope)obj);
				if( (scope.getObject()==null)  && (getObject()==null)  )
					equal = true;
				else if( (scope.getObject()!=null) && (getObject()!=null) )
				{
					if( scope.getObject().equals(getObject()) )
						equal = true;
				}
				else
					equal = false;
			}
			return  equal;
		}

	}
	/**
	 * Static, so all combo boxes share one enterprise Scope, created by the first
	 * getEnterpriseScope call and reused by every later call from any instance.
	 */
	protected static Scope _enterpriseScope = null;
	protected JNfxVersionManager _versionManager      = JNfxVersionManager.getInstance();
	private NaviDomainChangeListener _dChangeListener  = null;
	public ScopeSelectionComboBox()
	{
		this(null);
	}
	public ScopeSelectionComboBox(INaviObject naviObject)
	{
		// Routes domain add, remove and login-state events to this box's IDomainListener methods;
		// unInitialize must run to end the subscription.
		_dChangeListener = new NaviDomainChangeListener(this);
		_dChangeListener.registerChangeListener();

		// The same key string is used in unInitialize, so removal matches this registration.
		TopLevelObjectManager.getInstance().addTopLevelObjectListener("EV_Subsystem", this);
		rebuildList();
		/**
		 * Initially select the passed scope object.
		 */
		Scope scope = createScopeObject(naviObject);
		// A null or unrecognised object yields no Scope and leaves whatever selection the freshly
		// built list has.
		if( scope != null )
			setSelectedItem(scope);
	}
	public void unInitialize()
	{
		_dChangeListener.deregisterChangeListener();
		TopLevelObjectManager.getInstance().removeTopLevelObjectListener("EV_Subsystem", this);
	}
	protected  Scope    getEnterpriseScope()
	{
		if( _enterpriseScope == null )
		{
			JNfxResourceManager  mgr = new JNfxResourceManager("SearchViews");
			String iconName = mgr.getString("DOMAINS_ICON");
			String name = mgr.getString("ENTERPRISE_SCOPE");
			ImageIcon icon = JNfxResourceManager.getInstance().getIcon(iconName);
			_enterpriseScope= new Scope(null, name,icon);
		}
		return _enterpriseScope;
	}
	protected Scope    createScopeObject(INaviObject naviObject)
	{
		// Gateway systems are labelled with their domain name and subsystems with Name(). Any
		// other wrapper type, a null name, a null input or an exception (which is logged) returns
		// null.
		Scope    scope = null;
		if( naviObject != null )
		{
			JEV_BASE jevBase = JEV_BASEFactory.Create(naviObject);
			if( jevBase != null )
			{
				String      nameStr = null;
				try {
					if (jevBase instanceof JNavi_GatewaySystem) {
						nameStr = ((JNavi_GatewaySystem)jevBase).domainname();
					} else if (jevBase instanceof JEV_Subsystem) {
						nameStr = ((JEV_Subsystem) jevBase).Name();
					}
					if (nameStr != null)
						scope = new Scope(naviObject, nameStr, jevBase.getIcon());
				}
				catch(Exception ex)
				{
					FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "createScopeObject Error", ex);
				}
			}
		}
		return scope;
	}
	/**
	 * Builds an in-memory Navi_GatewaySystem CIMObject from the URL of the root system's active
	 * cluster member, or returns null when there is no root system or no URL. For a URL with host
	 * h and port 443, Address is h and both Port and SecurePort are "443". IsLocalDomain is "1"
	 * only when isLocalDomain is true. URL.getPort gives -1 when the URL names no port.
	 */
	public static INaviObject    createDummyNaviGatewaySystemNaviObj(IFxDomainScope domain, boolean isLocalDomain)
	{
		//
		//    Get Domain name and the address and port.
		//
		INaviObject    naviObj = null;
		URL            url = null;
		if( domain.getRootSystem() != null  )
		{
			url =  domain.getRootSystem().getActiveClusterMember().getURL();
		}
		if( url != null )
		{
			ArrayList<Property>   propList = new ArrayList<Property>();
			Value              value = new Value(domain.getDisplayBuilder().getLocalizedName());
			Property           prop = new Property("DomainName", value);
			propList.add(prop);
			value = new Value(url.getHost());
			prop = new Property("Address", value);
			propList.add(prop);
			String              str = "0";
			if( isLocalDomain )
				str = "1";
			value = new Value(str);
			prop = new Property("IsLocalDomain",value);
			propList.add(prop);
			value = new Value(Integer.toString(url.getPort()));
			prop = new Property("Port", value);
			propList.add(prop);
			value = new Value(Integer.toString(url.getPort()));
			prop = new Property("SecurePort",value);
			propList.add(prop);

			// One property array serves as both the instance-name keys and the object's
			// properties, with the full URL text as the first argument.
			CIMInstanceName cimInstanceName = new CIMInstanceName(url.toString(),"Navi_GatewaySystem", (INaviProperty[])propList.toArray(new Property[propList.size()]));
			naviObj =new CIMObject( cimInstanceName, propList.toArray(new Property[propList.size()]));
		}
		return  naviObj;
	}
	/**
	 * Returns null for the enterprise entry and expects some item to be selected.
	 */
	public INaviObject   getSelectedScope()
	{
		Scope scope = (Scope)getSelectedItem();
		return scope.getNaviObject();
	}
	/**
	 * Synchronized, so rebuilds from the constructor and from listener callbacks run one at a time
	 * on this box. Each rebuild starts from an empty list, so entries do not accumulate across
	 * events.
	 */
	synchronized public void rebuildList()
	{
		// Captured before removeAllItems so that the previous choice can be restored by equality
		// at the end.
		Scope         selScope   = (Scope)getSelectedItem();
		boolean       bModifyEsp = false;
		try
		{
			removeAllItems();
			Scope         espScope   = getEnterpriseScope();
			addItem(espScope);
			//
			//    Domains: Only include those domains with logged-in scopes on component list.
			//

			TopLevelObjectManager.getInstance();
			IFxDomainService iFxDomainService =  (IFxDomainService)FxServiceFactory.getService("DomainService");
			IFxDomainScope[]   domains = iFxDomainService.getAllDomains();
			IFxClusterScope[]  naviDomainMembers = null;
			if( domains != null)
			{
				for (int counter = 0; counter < domains.length; counter++)
				{
					// Domains without a logged-in scope add nothing to the list.
					if( NaviDomain.isScopeLoggedIn(domains[counter])  )
					{
						boolean      addScope = false;
						ArrayList 	  naviDomainMemberList = new ArrayList();
						naviDomainMembers = domains[counter].getDomainMembers();
						if( naviDomainMembers != null && naviDomainMembers.length > 0 )
						{
							// Only NaviDomainMember entries whose base object is an INaviObject
							// are kept; the rest are skipped.
							for (IFxClusterScope naviDomainMember :naviDomainMembers)
							{
								if (naviDomainMember instanceof NaviDomainMember)
								{
									if(((NaviDomainMember)naviDomainMember).getBaseObject() instanceof INaviObject)
									{
										naviDomainMemberList.add(((NaviDomainMember)naviDomainMember).getBaseObject());
									}
								}
							}
						}
						INaviObject[]   naviObjects = null;
						naviObjects = new INaviObject[naviDomainMemberList.size()];
						naviDomainMemberList.toArray(naviObjects);
						//
						//  Add scopes to the component list that have the correct roles and are at the corect cimom level.
						//
						for (int objCounter = 0; objCounter < naviObjects.length; objCounter++)
						{
							INaviObject naviObj  = naviObjects[objCounter];

							// A member is listed only at CIMOM 6.29.0 or later and only when
							// isSecAdmin is false for it. A qualifying member where isSecAdmin is
							// true instead marks the enterprise entry for removal.
							if( _versionManager.IsCimomAtLeastVersion(naviObj, "6.29.0"))
							{
								if (!RolesHelperUtil.isSecAdmin(naviObj))
								{
									addScope = true;
									addItem(createScopeObject(naviObj));
								}
								else
									bModifyEsp = true;
							}
						}
						// The domain entry follows its members and is added only when at least one
						// member was listed. counter==0 flags the first domain returned by the
						// service as local.
						if( addScope )
						{
							domains[counter].getDisplayBuilder().getLocalizedName();
							Scope scope = createScopeObject(createDummyNaviGatewaySystemNaviObj(domains[counter], counter==0));
							addItem(scope);
						}
					}
				}
			}
			// Removal waits until after the loop, so one such security-admin system in any
			// logged-in domain hides the enterprise scope.
			if( bModifyEsp )
				removeItem(espScope);
		}
		catch(Exception e)
		{
			// An exception ends the rebuild and keeps whatever items were added before it.
			FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "firePopupMenuWillBecomeVisible Error", e);
		}
		// Reselection relies on Scope.equals matching one of the newly created items.
		if( selScope != null )
			setSelectedItem(selScope);
	}


	/**
	 * Every domain and top-level object notification, whatever its arguments, triggers a full
	 * rebuild.
	 */
	public void            notifyDomainAdded(IFxDomainScope scope)
	{
		rebuildList();
	}
	public void            notifyDomainRemoved(IFxDomainScope scope)
	{
		rebuildList();
	}
	public void            notifyDomainLoginStateModified(IFxDomainScope scope, boolean isLogin)
	{
		rebuildList();
	}
	public void            notifyObjectAdded(INaviObject naviOject, String naviObject2, IFxDomainScope scope)
	{
		rebuildList();
	}
	public void            notifyObjectRemoved(INaviObject naviOject, String naviObject2, IFxDomainScope scope)
	{
		rebuildList();
	}

}
