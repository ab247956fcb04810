/*
 * Opens the subsystem faults dialog as a modeless window, but only when the root domain is logged
 * in; otherwise it shows a gateway-down error. getDisplayEffectMask hides the MGR_FAULTS action
 * for security administrators and enables it in every other case.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import org.w3c.dom.Node;

public class FaultsActions extends JNfxAction
{
  private JNfxResourceManager _rscMgr = new JNfxResourceManager("Framework");

  public FaultsActions(Node node) throws Exception 
  {
    super(node);
  }

  public void performAction(IFxActionSource actionSource[]) 
  {
    if (!NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain())) 
    {
      JNfxMessageBox.showErrorMessage(
          _rscMgr.getString("GATEWAY_DOWN"),
          _rscMgr.getString("GATEWAY_DOWN_TITLE"));
      return;
    }    
    // The wait cursor is cleared after the dialog opens or after the internal error message is
    // shown.
    setWaitCursor(true);
    
    try
    {
      JNfxFaultsDialog dialog = new JNfxFaultsDialog(null, 3);
      dialog.showModelessWindow(null, null, false);
    }
    catch(Exception e)
    {
      JNfxMessageBox.showInternalErrorMessage(
          "Subsystem Faults Dialog");
    }
    
    setWaitCursor(false);
  }

  public int getDisplayEffectMask(IFxActionSource actionSource[])
  {
    getNaviObjects(actionSource);

    // Only the MGR_FAULTS key is hidden, and only for a security administrator.
    if(0 == getKey().compareTo("MGR_FAULTS"))
    {
       if( RolesHelperUtil.isSecAdmin())
	  return DISPOP_HIDE;
    }
    return DISPOP_ENABLE;
  }
}
