package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.guitoolkit.view.FxView;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.service.svccommon.appupdate.appLaunch.NSTLaunchDialog;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.NSTUpdateDialog;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTUpdateCheckEventListener;
import com.emc.services.menumanager.FxXMLMenuFactory;
import com.emc.services.menumanager.IFxMenuService;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;

import org.w3c.dom.Node;

/**
 * Status bar widget that shows the update state in a label and listens for update events. A left
 * double-click opens the update or launch dialog, and a single right-click opens a popup menu.
 */
public class NSTAutoUpdateStatusWidget extends FxAbstractStatusBarWidget implements MouseListener, INSTUpdateCheckEventListener
{
  private final String AUTO_UPDATE_MENU = "guitoolkit/autoUpdate";
  private IFxMenuService _menuMgr = null;
  private INSTAutoUpdateService _updateMgr = null;
  private FxLabel _statusLabel = null;
  private NSTUpdateEvent _currentEvent = null;
  private TooltipPopup _toolTipPopup = null;
  private IFxCoreLogger _coreLogger = null;
  private IFxActionSource[] _menuSource = null;
  private String _lastToolTip = "";
  
  /**
   * The popup menu key used when a repository is in use. The other key is used when no repository
   * is in use.
   */
  private static final IFxActionSource[] UPDATE_POPUP_MENU = {
                      new IFxActionSource() {
                          public String getKey() { return "MENU_NSTUPDATE_POP_UP"; }
                      } };

  private static final IFxActionSource[] LAUNCH_POPUP_MENU = {
                      new IFxActionSource() {
                          public String getKey() { return "MENU_NSTLAUNCH_POP_UP"; }
                      } };
  
  public NSTAutoUpdateStatusWidget(Node provisioningXMLNode)
  {
    super(provisioningXMLNode);
  }

  public void initialize() 
  {
    _coreLogger = FxCoreLogManager.getCoreLogger(this);
    if(_coreLogger.isLoggable(FxCoreLevel.DEBUG))
      _coreLogger.log(FxCoreLevel.DEBUG, " - NSTAutoUpdateStatusWidget: reading XML");
    
    _updateMgr = (INSTAutoUpdateService)FxServiceFactory.getService("WebservicesCatalogService");

    // The menu is chosen once, here. A change in repository use afterwards only affects which
    // dialog _handleClick opens, since that is checked on every click.
    _menuSource = NSTUpdateUtil.repositoryInUse() ? UPDATE_POPUP_MENU : LAUNCH_POPUP_MENU;
    
    // Seeded from the service so that a click before the first eventOccurred still has button
    // state to read.
    _currentEvent = _updateMgr.getCurrentEvent();
    _statusLabel = new FxLabel();
    add(_statusLabel);
    
    _toolTipPopup = new TooltipPopup(_statusLabel)
    {
      protected void handleClick()
      {
        super.handleClick();
        // clicking the popup opens the same dialog as the status label
        _handleClick();
      }
    };
      
    //create a menu service for context menu  
    _menuMgr = (IFxMenuService)FxServiceFactory.getService("MenuService");
    // The XML menu factory is only registered when the menu service is available.
    if (_menuMgr != null)
    {  
      FxXMLMenuFactory xmlFactory = new FxXMLMenuFactory(AUTO_UPDATE_MENU);
      _menuMgr.addFactory(xmlFactory);
    }
    
    // add a mouse listener
    _statusLabel.addMouseListener(this);

    // add ourseve as one of the listeners
    _updateMgr.addEventListener(this);
    
    if(_coreLogger.isLoggable(FxCoreLevel.DEBUG))
      _coreLogger.log(FxCoreLevel.DEBUG, " - NSTAutoUpdateStatusWidget: statusbar updated");
  }
  
  public void resume() 
  {  
  }
  
  public void suspend() 
  {
  }

  /**
   * Listeners are removed before the fields are cleared, because the removal needs the label and
   * the service references.
   */
  public void unInitialize() 
  {
    // remove the mouse listener
    _statusLabel.removeMouseListener(this);
    
    // remove ourselve from listeners
    _updateMgr.removeEventListener(this);
    
    _menuMgr = null;
    _updateMgr = null;
    _statusLabel = null;
    _currentEvent = null;
    _toolTipPopup = null;
    _coreLogger = null;
    _menuSource = null;
    removeAll();
  }
  
  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e) 
  {
  }

  public void mouseExited(MouseEvent e) 
  {
  }
  
  /** Opens the Update dialog when you double click the label
  */
  public void mouseClicked(MouseEvent me)
  {
    int button = me.getButton();
    if (button == MouseEvent.BUTTON1)
    {
      // Only a double-click acts. A single left click does nothing.
      if (me.getClickCount() == 2)
        _handleClick();

    } 
    else if (button == MouseEvent.BUTTON3 && me.getClickCount() == 1)
      _handleRightClick(me);
  }

  private void _handleClick()
  {
    try
    {
      JNfxDialog updateDlg = null;
      if(NSTUpdateUtil.repositoryInUse())
        updateDlg = new NSTUpdateDialog();
      else
        updateDlg = new NSTLaunchDialog();
      
      // When Check is the only enabled operation, the check is started before the dialog is shown,
      // and only when a repository is in use.
      if(!_currentEvent.isDownloadEnabled() && !_currentEvent.isInstallEnabled() && _currentEvent.isCheckEnabled())
      {
        // if the only operation is "Check", then we'll perform the check right away - only if repository is used.
        if(NSTUpdateUtil.repositoryInUse())
          _updateMgr.performCheckInEDT(false);
          
        ((FxView)(Object)updateDlg).showModalContainer("");
      }
      else
        ((FxView)(Object)updateDlg).showModalContainer("");
    }
    catch (Exception e)
    {
      // Failures are logged and not rethrown, so a click never passes an exception back to the
      // mouse handler.
      _coreLogger.log(FxCoreLevel.ERROR, "Problem creating updatedialog.", "NSTAutoUpdateStatusWidget::_handleDoubleClick");
    }
  }

  private void _handleRightClick(MouseEvent me)
  {
    // show the popup menu above and to the left of the click point
    if (_menuMgr != null)
      _menuMgr.handlePopUp((me.getX() - 150), me.getY() - 80, _menuSource, this);
  }

  public void eventOccurred(SVCEvent event)
  {
    if(event instanceof NSTUpdateEvent)
    {
      _currentEvent = (NSTUpdateEvent)event;
      // set the border here as soon as this is called
      setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4)); 
      _currentEvent.updateStatusLabel(_statusLabel);
      
      // check if a tooltip needs to be shown (the event needs to be popup-enabled)
      if(_currentEvent.isPopupToolTipEnabled() && !_updateMgr.isDialogLaunched())
        _showTooltip(_currentEvent.getAppUpdatePopUpTitle());
    }
  }

  private void _showTooltip(String title)
  {
    try
    {
      // Reads the text that updateStatusLabel has just set, so this must run after that call.
      String tooltip = _statusLabel.getToolTipText();
  
      // if there's a tooltip to show, just pop up the tooltip if it is a new
      // message.  There's no point in creating a popup and removing it when
      // the mouse pointe moves away only to render the same message the next time
      // it moves again.
      if(tooltip != null && tooltip.length() > 0 && !_lastToolTip.equalsIgnoreCase(tooltip) && _toolTipPopup != null)
      {
        _lastToolTip = tooltip;
        _toolTipPopup.showTooltip(title, _lastToolTip);
      } 
    }
    catch(Exception se)
    {
      _coreLogger.log(FxCoreLevel.ERROR, "Problem _showTooltip", "NSTAutoUpdateStatusWidget::_showTooltip");
    }
  }
}
