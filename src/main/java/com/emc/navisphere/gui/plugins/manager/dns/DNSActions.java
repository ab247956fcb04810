/*
 * Decides whether the DNS configuration action is hidden, disabled or enabled, and opens the DNS
 * configuration dialog when the action is performed. getDisplayEffectMask starts from the base
 * class mask and reads the scope states of the root system and its block scope from the root
 * domain. It then applies the loopback gateway, action key and backend revision checks in that
 * order. Both methods branch on the action key, and only CONFIGURE_DNS can be enabled or can open
 * anything.
 */
package com.emc.navisphere.gui.plugins.manager.dns;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * Action that opens the DNS configuration dialog.
 */
public class DNSActions extends JNfxAction
{
   private JNfxResourceManager _rscMgr = new JNfxResourceManager("DNSConfig");

   public DNSActions(Node actionNode) throws Exception
   {
      super(actionNode);
   }

   /**
   * Return the display effect mask for this action.
   * Read-only on a loopback gateway; the DNS configuration is enabled only
   * when both the root system and its block scope allow it.
   * @return <CODE>int</CODE> display effect bit mask
   * @see com.emc.navisphere.gui.common.base.JNfxAction
   */
   public int getDisplayEffectMask(IFxActionSource[] arrSources)
   {
      int enabledEffect = super.getDisplayEffectMask(arrSources);
      // If the base class would not enable the action, the action is hidden outright, before any
      // scope lookup.
      if (!hasDisplayEffect(DISPOP_ENABLE, enabledEffect))
      {
         return DISPOP_HIDE;
      }

      boolean blockScopeState   = false;
      boolean systemScopeState  = false;

      String keyString = getKey();

      IFxDomainScope rootDomain = NaviDomain.getRootDomain();
      if (rootDomain != null)
      {
         IFxScope rootSystem = rootDomain.getRootSystem();
         IFxScope rootSystemBlockScope = ScopeUtility.getRootSystemBlockScope(rootDomain);
         if (rootSystemBlockScope != null)
         {
            // Each scope state is tested for effect 1L; both flags stay false when the root domain
            // or the block scope is null, which leads CONFIGURE_DNS to DISPOP_DISABLE.
            blockScopeState = FxGUIConstants.containsEffect(1L, rootSystemBlockScope.getScopeState());
            systemScopeState = FxGUIConstants.containsEffect(1L, rootSystem.getScopeState());
         }
      }

      // This check runs after the scope lookups but overrides them: on a loopback gateway every
      // key is disabled, CONFIGURE_DNS included.
      if (JNfxRunEnvironment.isLoopBackGateway())
      {
         return DISPOP_DISABLE;
      }
      else if ( 0 == keyString.compareTo("CONFIGURE_DNS") )
      {
         // Not available if the backend does not support it.
         if(!TopLevelObjectManager.isManagingRev("7.32.0"))
         {
            return DISPOP_HIDE;
         }

         // Both scope flags must be set; for example, a system scope with the effect and a block
         // scope without it gives DISPOP_DISABLE.
         if(systemScopeState && blockScopeState)
         {
            return DISPOP_ENABLE;
         }
         else
         {
            return DISPOP_DISABLE;
         }
      }

      // Any key other than CONFIGURE_DNS is disabled rather than hidden.
      return DISPOP_DISABLE;
   }

   /**
   * @see com.emc.navisphere.gui.common.base.JNfxAction
   */
   public void performAction(IFxActionSource[] arrSources)
   {
      String key = getKey();

      if ( 0 == key.compareTo("CONFIGURE_DNS") ) {
         DNSConfigDialog dialog;
         try {
            dialog = new DNSConfigDialog();
            // Any exception while building or showing the dialog is only logged, and the action
            // then does nothing.
            dialog.showModelessWindow(null,null,false);
         } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown.", "DNSActions.actionPerformed()");
         } // catch
      }
   } // performAction
}
