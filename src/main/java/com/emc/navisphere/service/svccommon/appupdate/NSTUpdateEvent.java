/*
 * Base class for update-status events shown in the status bar. Subclasses supply the icon, tooltip
 * and popup title, and updateStatusLabel copies the icon and tooltip onto a label, logging any
 * failure instead of throwing. The defaults describe a state where checking, downloading and
 * installing are disabled, the popup tooltip is enabled and there is no error. The download
 * percentage stays at zero, and its setter does nothing.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import javax.swing.ImageIcon;

public abstract class NSTUpdateEvent extends SVCEvent {

  protected NSTUpdateEvent() {
    super(new Object());
  }

  public abstract ImageIcon getStatusBarIcon();

  public abstract String getToolTipText();

  public abstract String getAppUpdatePopUpTitle();

  public void updateStatusLabel(FxLabel statusLabel) {
    try {
      statusLabel.setIcon(getStatusBarIcon());
      statusLabel.setToolTipText(getToolTipText());
    } catch (Exception e) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
      logger.exception("Error updating statusbar icon", e);
    }
  }

  public float getPercentageDownloaded() {
    return 0.0f;
  }

  public void setPercentageDownloaded(float downloadPercentage) { }

  public boolean isCheckEnabled() {
    return false;
  }

  public boolean isDownloadEnabled() {
    return false;
  }

  public boolean isPopupToolTipEnabled() {
    return true;
  }

  public boolean isInstallEnabled() {
    return false;
  }

  public boolean isError() {
    return false;
  }

  /**
   * Compares concrete class names only, so two events of the same subclass match whatever their
   * state.
   */
  public boolean isSameEvent(NSTUpdateEvent statusBarEvent) {
    return (this.getClass().getName().equals(statusBarEvent.getClass().getName()));
  }
  
  // Intentionally a no-op.
  protected void _setToolTipText(String toolTip) {}
}
