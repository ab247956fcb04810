/*
 * Builds a single-tab modal dialog for update-check preferences. initialize gets the
 * AppUpdateResources from the update service's event factory, sizes and titles the dialog from
 * them, and puts an NSTConfigUpdatePanel on the only tab. Apply and OK both hand the work to that
 * panel through INfxSVCApply, so the panel checks and stores the settings and the dialog only
 * passes on the result.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.interfaces.INfxSVCApply;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.AppUpdateResources;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;

import java.awt.Dimension;

import javax.swing.JPanel;

public class NSTConfigDialog extends JNfxTabbedDialog
{
  /**
   * Holds the tab index that addTab returns, stored under _CONFIG_TAB.
   */
  protected int[]                 _tabIndexArray            = new int[1];
  protected static final int      _CONFIG_TAB               = 0;
  private JPanel                  _updateTab                = null;
  private AppUpdateResources      _appResources             = null;
  private IFxCoreLogger           _coreLogger               = null;

  public void unInitialize()
  {
    _appResources = null;  
    _coreLogger = null;
  }

  public void initialize()
  {
    // The base dialog is set up before any size, title or tab is set here.
    super.initialize();
    
    _coreLogger = FxCoreLogManager.getCoreLogger(this);
    
    INSTAutoUpdateService svc = (INSTAutoUpdateService)FxServiceFactory.getService("WebservicesCatalogService");
    _appResources = (AppUpdateResources)svc.getEventFactory().getAppResources();
    
    // get the preferred width and height from the resources
    int prefWidth = _appResources.getNstConfigDialogPreferredWidth();
    int prefHeight = _appResources.getNstConfigDialogPreferredHeight();
    
    setPreferredSize(new Dimension(prefWidth, prefHeight));

    // If the panel constructor throws, _updateTab stays null, and _applyChanges then returns
    // false, so OK never reports success.
    try
    {
      _updateTab = new NSTConfigUpdatePanel(this, _appResources);
    }
    catch (Exception e)
    {
      _coreLogger.log(FxCoreLevel.ALWAYS,"error initializing NSTConfigUppdatePanel: invalid height", e);
    }

    setTitle(_appResources.getNstConfigDialogTitle()); 
    
    // update tab
    _tabIndexArray[_CONFIG_TAB] = addTab(_updateTab, _appResources.getNstConfigDialogUpdateTabName());

    showButtons(7);
    
    setButtonLocation("South");
  }
  
  public boolean onApply()
  {
    // apply the selected changes
    _applyChanges();
    // Returns true even when the panel declined or the user cancelled the confirmation.
    return true;
  }
  
  public boolean onOk()
  {
    boolean ok = false;
    // ok becomes true only when the panel accepted and stored the change. A declined confirmation
    // gives false.
    if(_applyChanges())
      ok = true;
    
    // The OK button is enabled again whether or not the apply succeeded.
    getOKButton().setEnabled(true);
    return ok;
  }
  
  private boolean _applyChanges()
  {
    // the ok button will close the dialog only if the changes
    // on the update tab could be applied.
    if(_updateTab != null && _updateTab instanceof INfxSVCApply)
      return ((INfxSVCApply)_updateTab).apply();
    
    // Without a panel that implements INfxSVCApply there is nothing to store, so both Apply and OK
    // see a failure.
    return false;
  }
}
