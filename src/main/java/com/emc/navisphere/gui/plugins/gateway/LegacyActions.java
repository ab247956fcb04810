/*
 * Decides when the legacy management action is enabled and opens the legacy management dialog when
 * it runs. getDisplayEffectMask enables only the MGR_LEGACY_MANAGEMENT key, and only once the root
 * domain reports that security is initialized. performAction first requires the root domain to be
 * logged in. It then works out read-only access with _getReadOnly and opens the dialog modelessly
 * if its services are available for that access level.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.domainservice.IFxDomainScope;

import org.w3c.dom.Node;

/**
 * Class used to handle actions for Legacy Management.
 * @see         JNfxAction
 * @see         LegacyManagementDialog
 */

public class LegacyActions extends JNfxAction
{
  /** Default constructor. */
  public LegacyActions()
  {
  }

  /** Constructor; used during xml-config */
  public LegacyActions(Node baseNode) throws Exception
  {
    super(baseNode);
  }

  /** Identify which actions should be available for the current GUI state. */
  public int getDisplayEffectMask(IFxActionSource[] items)
  {
    String key = this.getKey();
    // Stays true when the root domain is not a NaviDomain, so the action is then enabled on its
    // key alone.
    boolean isSecurityLoaded = true;

    IFxDomainScope hostDomainScopeInterface = NaviDomain.getRootDomain();
    if (hostDomainScopeInterface instanceof NaviDomain)
    {
      isSecurityLoaded = ((NaviDomain)hostDomainScopeInterface).isSecurityInitialized();
    }
    /* Enabled and visible only once security is initialized */
    if ( 0 == key.compareTo("MGR_LEGACY_MANAGEMENT")  && isSecurityLoaded )
    {
        return DISPOP_ENABLE;
    }

    return DISPOP_DISABLE;
  }

  public void performAction(IFxActionSource[]  actionSources)
  {
    String key = this.getKey();

    // Without a login the gateway-down error is shown, and no access check or dialog follows.
    if (!NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain())) 
    {
      JNfxMessageBox.showErrorMessage(_rscMgr.getString("GATEWAY_DOWN"),
                                       _rscMgr.getString("GATEWAY_DOWN_TITLE") );
      return;
    }
    
    boolean readOnlyAccess = _getReadOnly();

    if ( 0 == key.compareTo("MGR_LEGACY_MANAGEMENT") )
    {
      JNfxResourceManager gatewayRscMgr = new JNfxResourceManager("GatewayManagement"); 
      if ( LegacyManagementDialog.areServicesAvailable(readOnlyAccess) )
      {
        // The catch below swallows any Exception from building or showing the dialog, so the wait
        // cursor is always reset afterwards.
        setWaitCursor(true);
        try
          {
            LegacyManagementDialog dialog = new LegacyManagementDialog(readOnlyAccess);
            dialog.showModelessWindow(null, null, false);
          }
        catch (Exception ex)
          {
            JNfxMessageBox.showInternalErrorMessage("Gateway Management Dialog");
          }
        setWaitCursor(false);

      } //end if services available
      else //Services not available
        JNfxMessageBox.showErrorMessage(gatewayRscMgr.getString("JNFX_STR_SERVICE_NOT_AVA"),
                                        gatewayRscMgr.getString("JNFX_STR_GATEWAY_MANAGEMENT"));
    }
  }

  /**
   * Gives read-only unless security is initialized and the user holds role 0 or role 4 at scope 0;
   * when security is not initialized it gives full access.
   */
  private boolean _getReadOnly() 
  {
    NaviSecurityInformation navisecurityinformation = null;
    boolean readOnlyAccess = true;
    navisecurityinformation = NaviSecurityInformation.getInstance();
    boolean isAdminScope = false;
    boolean isSecurityLoaded;
    try {
        isSecurityLoaded = navisecurityinformation.isSecurityInitialized();
    } catch (NaviAPIException e) {
        // A failed check counts as initialized, so the role and scope test still decides the
        // access.
        isSecurityLoaded = true;
    }

    if( navisecurityinformation != null )
    {
        if (isSecurityLoaded) {
            /* role 0 or role 4 with scope 0 grants write access */
            if (navisecurityinformation.hasRole(0) ||
                navisecurityinformation.hasRole(4))
            {
                if (0 == navisecurityinformation.getScope())
                    isAdminScope = true;
            }

            // For example, role 4 at scope 2 leaves isAdminScope false and gives read-only, while
            // role 0 at scope 0 gives write access.
            readOnlyAccess = ! isAdminScope;
        } else
            readOnlyAccess = false;
    }
    return readOnlyAccess;
  }

 /*********************** Private Data Members ****************************/
 private JNfxResourceManager _rscMgr = new JNfxResourceManager("Framework"); 
}
