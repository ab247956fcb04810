/*
 * Tabbed dialog showing firmware update status for one subsystem. It always has an LCC tab and
 * adds a power supply tab only when the subsystem's CIMOM is at least version 7.31.0. The PSU
 * decision is made once in the constructor and also chooses the title resource used by
 * showContainer, so the title matches the tabs shown.
 */
package com.emc.navisphere.service.svccommon.frumon.client;

import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class FirmwareStatusDialog extends FxTabbedDialogView {

  private static final String PSU_MINIMUM_SUPPORT_VERSION = "7.31.0";
  private static final String HELP_TOPIC_ID = "NST_FRUMON_DIALOG_HELP";

  private static final JNfxResourceManager _rscMgr =
      FrumonUpdateConstant.FRUMON_RSC_MGR;
  /**
   * Set by the constructor and read by showContainer; stays false when the version check fails.
   */
  private boolean _isPsuSupported = false;

  public FirmwareStatusDialog(JEV_Subsystem naviSysObj) {
    super(9);
    // Rejected before any tab is built, since both panels and the version check read this object.
    if (naviSysObj == null) {
      throw new NullPointerException("Subsystem cannot be null.");
    }

    // Create LCC status tab
    FrumonStatusPanel lccPanel = new FrumonStatusPanel(naviSysObj);

    this.addTab(_rscMgr.getString("LCC_FIRMWARE_TAB_TITLE"), lccPanel);
    _isPsuSupported = JNfxVersionManager.getInstance()
        .IsCimomAtLeastVersion(naviSysObj.getNaviObject(),
            PSU_MINIMUM_SUPPORT_VERSION);
    if (_isPsuSupported) {
      PsuStatusPanel _psuPanel = new PsuStatusPanel(naviSysObj);
      // Create PSU status tab
      this.addTab(_rscMgr.getString("POWER_SUUPLY_FIRMWARE_TAB_TITLE"),
          _psuPanel);
    }

  }

  // show the dialog with the array name in its title
  @Override
  public IFxViewContainer showContainer(String machineName) {
    JNfxResourceManager rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
    String title = null;
    if (_isPsuSupported) {
      title = rscMgr.getString(
          "FRUMON_UPDATE_STATUS_DIALOG_TITLE_LCC_AND_PSU");
    }
    else {
      title = rscMgr.getString("FRUMON_UPDATE_STATUS_DIALOG_TITLE_LCC_ONLY");
    }
    // Fills the title pattern's first argument with the machine name passed by the caller.
    title = MessageFormat.format(title, new Object[]{machineName});
    return super.showContainer(title);
  }

  public void onHelpButton() {
    // The wait cursor is shown only while the help launch call runs.
    FxHourGlassService.setWaitCursor(true);
    ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(
        HELP_TOPIC_ID);
    FxHourGlassService.setWaitCursor(false);

  }

  @Override
  public void onOkButton() {
    // Clears any wait cursor left on before the superclass closes the dialog.
    FxHourGlassService.setWaitCursor(false);
    super.onOkButton();
  }

  /**
   * Label showing when data was last refreshed; its pattern is read from resources once, when the
   * class loads.
   */
  static class LastRefreshedLabel extends JLabel {

    private static String _pattern =
        _rscMgr.getString("PSU_LAST_REFRESHED");

    public LastRefreshedLabel() {
      super("", SwingConstants.LEFT);
    }

    public void updateToLatestTime() {
      boolean verbose = false;
      boolean military = false;
      // Formats the current clock time with both formatting flags off and places it in the
      // pattern's first argument.
      String label = JNfxTime.getISODateTimeString(
          System.currentTimeMillis(), verbose, military);
      setText(MessageFormat.format(_pattern, new Object[]{label}));
    }

  }
}
