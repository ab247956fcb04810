/*
 * Service that adds the enterprise section to the default layout and wires up the alerts features.
 * startup gets the layout service first, because the section contributor, the alerts widget
 * handler and the domains button code all use it. It then adds the alerts menu factory and, if no
 * scope is selected yet, navigates to the first scope. A login subscriber decides once whether the
 * Domains section button shows. shutDown detaches the widget handler, removes the menu factory and
 * unsubscribes.
 */
package com.emc.services.enterprisesectionservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.FxSectionPanel;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.guitoolkit.statusbar.widgets.FxAlertsWidget;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.enterprisesectionservice.Alerts.FxAlertsShowAllActionHandler;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.menumanager.FxXMLMenuFactory;
import com.emc.services.menumanager.IFxMenuService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.Map;

/**
 * Enterprise section service.
 */
public final class FxEnterpriseSectionService implements IFxEnterpriseSectionService
{
   /**
    * Section definitions that the contributor loads again on each getSections call.
    */
   private static String XML_PATH = "services/enterprisesection/enterprise-section-service.xml";
   private IFxDefaultLayoutService _layoutService = null;
   private FxXMLMenuFactory _factory = null;
   /**
    * Kept so that shutDown can unsubscribe the same instance.
    */
   private LoginSubscriber _loginSubscriber;
   /**
    * Becomes true on the first setDomainsSectionButtonVisible call from any caller. After that,
    * login messages no longer recompute the visibility.
    */
   private boolean _domainsSectionButtonVisibilitySet = false;
   /**
    * Reports visible by default until a visibility is set.
    */
   private boolean _domainsSectionButtonVisible = true;

   @Override
   public void startup(IFxServiceManager manager, Map<String, String> definitions)
   {
      _layoutService = (IFxDefaultLayoutService)FxServiceFactory.getService("DefaultLayoutService");
      _loginSubscriber = new LoginSubscriber();
      ((IFxMessageService)FxServiceFactory.getService("MessageService")).subscribe("LoginServiceMap", _loginSubscriber);
      //Add the contributor scope all
      EnterpriseSectionContributor contributor = new EnterpriseSectionContributor();
      // Registered against the all-scopes scope class, so the layout asks this contributor for
      // sections when that scope applies.
      _layoutService.addSectionManager(contributor, IFxAllScopesScope.class);
      _setAlertsWidgetHandler();
      //Add the alerts menu factory
      IFxMenuService menuService = (IFxMenuService)FxServiceFactory.getService("MenuService");
      // With no menu service, no factory is created and _factory stays null.
      if (menuService != null)
      {
         _factory = new FxXMLMenuFactory("services/enterprisesection/subsection/alerts/menu");
         menuService.addFactory(_factory);
      }

      // navigate to first scope after service is loaded, if curr scope is not set.
      if (null == _layoutService.getSelectedScope())
      {
         // Uses the manager passed to startup. If the scope service is missing or returns no
         // scopes, no navigation happens; otherwise it goes to the first scope in the returned
         // order.
         IFxScopeService sservice = (IFxScopeService)manager.getService("ScopeService");
         if (null != sservice)
         {
            IFxScope[] scopeList = sservice.getScopesWithFeatures(1L, -1L);
            if (null != scopeList && scopeList.length > 0)
            {
                ((IFxNavigationService)FxServiceFactory.getService("NavigationService")).navigateToScope
                        (new FxNavigationInformation(scopeList[0].getScopeUniqueID()));
            }
         }
      }
   }

   @Override
   public void shutDown()
   {
      // Teardown runs in the reverse order of startup's registrations.
      _clearAlertsWidgetHandler();
      IFxMenuService menuService = (IFxMenuService)FxServiceFactory.getService("MenuService");
      if (menuService != null)
      {
         menuService.removeFactory(_factory);
      }
      ((IFxMessageService)FxServiceFactory.getService("MessageService")).unSubscribe(_loginSubscriber);
   }

   @Override
   public String getName()
   {
      return ENTERPRISE_SECTION_SERVICE_NAME;
   }

   private String _getXml(){
    return XML_PATH;
   }

   /**
    * Contributes the scopes all section to the default layout.
    */
   private final class EnterpriseSectionContributor implements IFxDefaultLayoutService.IFxSectionContributor
   {

      /**
       * IFxSectionContributor implementation.
       */
      @Override
      public IFxSection[] getSections(IFxScope scope)
      {
         // Returns null when loading the section XML throws; the exception is logged.
         IFxSection[] ret = null;
         try
         {
             ret = FxSection.loadSections(_getXml());
         }
         catch (Exception e)
         {
            FxCoreLogManager.getCoreLogger(this).exception(e);
         }
         return ret;
      }

   }
   private class LoginSubscriber extends FxMessageSubscriber
   {

      /**
       * Subscribes with 1L, and messages are delivered on the EDT.
       */
      public LoginSubscriber()
      {
         //Notification will be sent on the EDT.
         super(1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
      }

      @Override
      public void onProcessMessage(IFxMessage message)
      {
         /*
            The Domains section is visible only for a user with Global scope, taken from the
            initial user credentials or, if there are none, from the root domain's credentials.
          */
         if (!_domainsSectionButtonVisibilitySet)
         {
            // The button stays hidden unless a GLOBAL user scope is found. For example, initial
            // credentials with a non-global scope hide it without consulting the root domain.
            boolean buttVisible = false;

           IFxLoginService loginService = ((IFxLoginService)FxServiceFactory.getService("LoginService"));
           IFxCredential credential = loginService.getInitialUserCredentials();
           if (credential != null)
           {
              IFxCredential.UserScope userScope = credential.getUserScope();
              if (userScope == IFxCredential.UserScope.GLOBAL)
              {
                 buttVisible = true;
              }
           }
           else
           {
              // The root domain's credentials are used only when there are no initial user
              // credentials.
              IFxDomainService ds = (IFxDomainService) FxServiceFactory.getService("DomainService");
              if (ds != null)
              {
                 IFxDomainScope rootD = ds.getRootDomain();
                 if (rootD != null)
                 {
                    credential = rootD.getUserCredentials();
                    if (credential != null)
                    {
                       IFxCredential.UserScope userScope = credential.getUserScope();
                       if (userScope == IFxCredential.UserScope.GLOBAL)
                       {
                          buttVisible = true;
                       }
                    }
                 }
              }
           }
           // This call sets _domainsSectionButtonVisibilitySet, so later login messages skip the
           // whole check.
           setDomainsSectionButtonVisible(buttVisible);
         }
      }
   }

   /**
    * Sets the action handler associated with the alerts widget.
    */
   private final void _setAlertsWidgetHandler()
   {
      // Runtime failures are caught and logged so startup can go on. A null status bar, or a
      // widget under that key that is not an FxAlertsWidget, would otherwise throw here.
      try
      {
         if (_layoutService != null)
         {
            FxAlertsWidget alertsWidget = (FxAlertsWidget)_layoutService.getStatusBar().getWidget("AlertsWidget");
            if (alertsWidget != null)
            {
               alertsWidget.setHandler(new FxAlertsShowAllActionHandler());
            }
         }
      }
      catch (RuntimeException ex)
      {
         FxCoreLogManager.getCoreLogger(this).exception(ex);
      }
   }

   /**
    * Clears the action handler associated with the alerts widget.
    */
   private final void _clearAlertsWidgetHandler()
   {
      try
      {
         if (_layoutService != null)
         {
            FxAlertsWidget alertsWidget = (FxAlertsWidget)_layoutService.getStatusBar().getWidget("AlertsWidget");
            if (alertsWidget != null)
            {
               // Passing null detaches the handler that startup installed.
               alertsWidget.setHandler(null);
            }
         }
      }
      catch (RuntimeException ex)
      {
         FxCoreLogManager.getCoreLogger(this).exception(ex);
      }
   }

   private IFxSection getDomainsSection()
   {
      // Looks up the section keyed "DOMAINS"; returns null when the layout service, its section
      // panel or the section is missing.
      IFxSection theButt = null;
      FxSectionPanel sectionPanel = null;
      if ( _layoutService!=null)
      {
         sectionPanel = _layoutService.getSectionPanel();
      }
      if (sectionPanel!=null)
      {
         theButt = sectionPanel.findSectionByKey("DOMAINS");
      }
      return theButt;
   }

   /**
    * Sets the visibility of the domains section button.
    * @param theVisibility the visibility of the button
    */
   public void setDomainsSectionButtonVisible(boolean theVisibility)
   {
      // Both flags are recorded before the lookup, so the value sticks even if the button isn't
      // found yet, and the login subscriber won't override it.
      _domainsSectionButtonVisibilitySet = true;
      _domainsSectionButtonVisible = theVisibility;
      IFxSection domainsButton = getDomainsSection();
      if (domainsButton!=null)
      {
         if (_layoutService!=null)
         {
            FxSectionPanel sectionPanel = _layoutService.getSectionPanel();
            if (sectionPanel!=null)
         {
            sectionPanel.setSectionButtonVisible(domainsButton,theVisibility);
            // Hiding the section that is currently shown would leave the user on a hidden section,
            // so navigation moves to the "SCOPES" peer.
            if (!theVisibility && sectionPanel.getCurrentSection() == domainsButton)
            {
               //If we currently are viewing the domains section,
               //move to one of the peer sections.
               FxNavigationInformation.moveToPeer("SCOPES");
            }

         }
      }
      }
   }

   /**
    * Obtains the visibility state of the Domains section button.
    * @return whether the Domains section button is visible
    */
   public boolean getDomainSectionButtonVisibility()
   {
      // Returns the last requested visibility, true by default, not the state read back from the
      // panel.
      return _domainsSectionButtonVisible;
   }

}
