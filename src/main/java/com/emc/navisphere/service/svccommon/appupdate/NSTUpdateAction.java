/*
 * A menu action whose getKey value decides both whether the item is shown and what it does. The
 * constructor registers it with the update service and stores the latest NSTUpdateEvent, which
 * getDisplayEffectMask reads to enable the check, download and install items. performAction opens
 * the matching modal dialog. For every key except the config item, it does so only when the
 * service reports that no dialog is already launched.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.service.svccommon.appupdate.appLaunch.NSTLaunchDialog;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.NSTUpdateDialog;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateCheckEventListener;

import org.w3c.dom.Node;

public class NSTUpdateAction extends JNfxAction  implements INSTUpdateCheckEventListener
{
  /**
   * Set from the service at construction and replaced by each later NSTUpdateEvent. It may be
   * null, in which case check, download and install show as disabled.
   */
  private NSTUpdateEvent _currentEvent = null;
  private INSTAutoUpdateService _autoUpdate = null;
  
  public NSTUpdateAction(Node provisioningXMLNode) throws Exception
  {
    super(provisioningXMLNode);
    _autoUpdate = (INSTAutoUpdateService)FxServiceFactory.getService("WebservicesCatalogService");
    
    // add itself as the listener
    _currentEvent = _autoUpdate.getCurrentEvent();
    _autoUpdate.addEventListener(this);
  }

  public int getDisplayEffectMask(IFxActionSource[] sources)
  {
    // 3 = enabled and visible, 2 = visible only, 0 = none
    String key = getKey();
    // The update menu and config items ignore both dialog state and the stored event.
    if(key.equalsIgnoreCase("MENU_UPDATE"))
      return DISPOP_ENABLE;
    
    // always enabled!
    if(key.equalsIgnoreCase("MENU_ITEM_NST_CONFIG"))
      return DISPOP_ENABLE;
    
    // While an update dialog is open, every other key, including launch, falls through to hidden.
    if(!_autoUpdate.isDialogLaunched())
    {
      if(key.equalsIgnoreCase("MENU_ITEM_NST_CHECK_UPDATE"))
      {
        boolean enabled = false;
        if(_currentEvent != null)
          enabled = _currentEvent.isCheckEnabled();
          
        if(enabled)
          return DISPOP_ENABLE;
          
        return DISPOP_DISABLE;
      }
      
      if(key.equalsIgnoreCase("MENU_ITEM_NST_DOWNLOAD_UPDATE"))
      {
        boolean enabled = false;
        if(_currentEvent != null)
          enabled = _currentEvent.isDownloadEnabled();
          
        if(enabled)
          return DISPOP_ENABLE;
        
        return DISPOP_DISABLE;
      }
      
      if(key.equalsIgnoreCase("MENU_ITEM_NST_INSTALL_UPDATE"))
      {
        boolean enabled = false;
        if(_currentEvent != null)
          enabled = _currentEvent.isInstallEnabled();
          
        if(enabled)
          return DISPOP_ENABLE;
        
        return DISPOP_DISABLE;
      }
      
      // launch is enabled whenever no dialog is open
      if(key.equalsIgnoreCase("MENU_ITEM_NST_LAUNCH"))
        return DISPOP_ENABLE;
    }
    
    // Unknown keys are hidden as well.
    return DISPOP_HIDE;
  }
 
  public void performAction(IFxActionSource[] sources)
  {
    String key = getKey();
    
    // A fresh lookup of the same service as _autoUpdate, used here to start the check and to read
    // the launch parameters.
    INSTAutoUpdateService _auIntf = (INSTAutoUpdateService)FxServiceFactory.getService("WebservicesCatalogService");
    try
    {
      // show the config dialog here
      if(key.equalsIgnoreCase("MENU_ITEM_NST_CONFIG"))
      {
        new NSTConfigDialog().showModalContainer("");
      }
      else if(key.equalsIgnoreCase("MENU_ITEM_NST_CHECK_UPDATE"))
      {      
        // show a check dialog
        if(!_autoUpdate.isDialogLaunched())
        {
          NSTUpdateDialog updateDlg = new NSTUpdateDialog();
          // start the check, then show the update dialog
          _auIntf.performCheckInEDT(false);
          updateDlg.showModalContainer("");
        }
     }   
     else if(key.equalsIgnoreCase("MENU_ITEM_NST_DOWNLOAD_UPDATE") || key.equalsIgnoreCase("MENU_ITEM_NST_INSTALL_UPDATE"))
     {
   	   // if no update dialog is open, launch it
      if(!_autoUpdate.isDialogLaunched())
      {    	
        // download and install both go through the update dialog
        NSTUpdateDialog updateDlg = new NSTUpdateDialog();
        updateDlg.showModalContainer("");
      }      
    }      
    else if(key.equalsIgnoreCase("MENU_ITEM_NST_LAUNCH"))
    {
      // The launch dialog gets its launch parameters from the service's app resources.
      if(!_autoUpdate.isDialogLaunched())
      {    	  
        // show the launch dialog here
        NSTLaunchDialog launchDlg = new NSTLaunchDialog(_auIntf.getEventFactory().getAppResources().getLaunchParams());
        launchDlg.showModalContainer("");
      }
    }        
  }
    catch(Exception e)
    {
      // Any failure creating or showing a dialog is logged with its exception instead of being
      // passed on to the caller.
      FxCoreLogManager.getCoreLogger(this).exception("Problem creating update or config dialog.", e);
    }
  }
  
  /**
   * Nothing is redrawn here; the new event is read only the next time getDisplayEffectMask is
   * called.
   */
  public void eventOccurred(SVCEvent event)
  {
    // our update manager will let us know if the status of the buttons need to be updated.
    if(event instanceof NSTUpdateEvent)
      _currentEvent = (NSTUpdateEvent)event;
  }
  
  
}
