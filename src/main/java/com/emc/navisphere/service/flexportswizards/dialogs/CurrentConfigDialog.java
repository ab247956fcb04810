/*
 * Shows the array's current I/O module configuration, read-only, inside a wizard dialog. The
 * constructor keeps the helper and wizard data, takes the expandable subsystem from the helper,
 * and builds the layout: instruction text on top and a FlexportsDisplayPanel in the centre.
 * Loading has two steps. onRequestData fetches the IO carrier list and has the helper gather
 * config info, then onReceivedData reads the subsystem type and passes everything to the display
 * panel. onRefreshTask repeats both steps on the Swing event thread through _updateConfig, and
 * onOk lets the display panel tear down before the base dialog closes.
 */
package com.emc.navisphere.service.flexportswizards.dialogs;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsDisplayPanel;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * This dialog is used to display the current Flexports configuration of the
 * array
 */
public class CurrentConfigDialog extends JNfxDialog {
  private JNfxResourceManager _rscMgr = null;

  private IFxCoreLogger _coreLogger = null;

  // UI objects related
  Border _border1;
  BorderLayout _borderLayout1 = new BorderLayout();
  BorderLayout _borderLayout2 = new BorderLayout();
  BorderLayout _borderLayout3 = new BorderLayout();
  BorderLayout _borderLayout4 = new BorderLayout();

  JTextArea _instructionText = new JTextArea();
  JLabel _spaceLabel = new JLabel(" ");

  JPanel _instructionPanel = new JPanel();
  JPanel _linkPanel = new JPanel();
  JPanel _textPanel = new JPanel();

  private FlexportsDisplayPanel _flexportsDisplayPanel = null;

  // array...
  private FlexportsArrayHelper _helper = null;
  private JEV_IOCarrierDevice[] _IOModuleCarriers = null;
  /**
   * Stays -1 until NaviSubsystemType succeeds; when that call throws, the display is still updated
   * with -1 or the last value read.
   */
  private long _subsystemType = -1L;
  private JEV_ExpandableSubsystem _subsystem = null;

  // wizard
  WizardData wizardData = null;
  WizardNavigator _wizardNav = null;

  /**
   * Both arguments are required; if either is null an IllegalArgumentException is thrown before
   * any UI is built.
   */
  public CurrentConfigDialog(FlexportsArrayHelper helper, WizardData wizardData) throws Exception {
    if ((helper == null) || (wizardData == null)) {
      throw new IllegalArgumentException("CurrentConfigDialog contructor: invalid FlexportsArrayHelper");
    }
    _helper = helper;
    this.wizardData = wizardData;
    _subsystem = helper.getExpandableSubsystem();
    jbInit();
  }

  protected void jbInit() {
    // 1. Get the Resource Manager and Log Manager
    _rscMgr = new JNfxResourceManager("FlexportsInstallationWizard");
    // The returned instance is unused; the call only makes sure the manager is obtained before the
    // static getCoreLogger lookup.
    FxCoreLogManager.getInstance();
    _coreLogger = FxCoreLogManager.getCoreLogger(getClass().getName());

    // 2. Build the basic panel
    _border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
    _borderLayout1.setHgap(10);
    _borderLayout1.setVgap(10);
    _borderLayout4.setVgap(10);

    setLayout(_borderLayout1);
    setBorder(_border1);

    // 3. Instruction Panel Component

    _instructionText.setFont(getFont());
    _instructionText.setOpaque(false);
    _instructionText.setEditable(false);
    _instructionText.setLineWrap(true);
    _instructionText.setWrapStyleWord(true);
    _instructionText.setBorder(null);
    _instructionText.setText(_rscMgr.getString("FLEXPORT_WIZARD_CURRENT_CONFIG_DESCRIPTION"));

    // work around to remove the focus from the instruction text.
    _instructionText.setFocusable(false);

    // 4 Panels
    _instructionPanel.setLayout(_borderLayout2);

    _instructionPanel.add(_instructionText, BorderLayout.CENTER);
    _instructionPanel.add(_spaceLabel, BorderLayout.NORTH);

    _linkPanel.setLayout(_borderLayout3);
    _linkPanel.add(_spaceLabel, BorderLayout.SOUTH);

    _textPanel.setLayout(_borderLayout4);
    _textPanel.add(_instructionPanel, BorderLayout.NORTH);
    _textPanel.add(_linkPanel, BorderLayout.CENTER);

    // 5 Display Panel
    _flexportsDisplayPanel = new FlexportsDisplayPanel(_rscMgr, false, _helper, null);
    add(_flexportsDisplayPanel, BorderLayout.CENTER);

    // 6 instruction / link text
    add(_textPanel, BorderLayout.NORTH);

    // 7. Title
    setTitle(_rscMgr.getString("FLEXPORT_WIZARD_CURRENT_CONFIG_DIALOG_TITLE"));
  }

  /**
   * The wait cursor turned on here is only cleared in onReceivedData or _updateConfig, so it stays
   * on until the configuration has been read.
   */
  public void onInit() {
    Dimension dim = new Dimension(630, 600);
    setPreferredSize(dim);

    // Set button placement
    setButtonLocation("South");

    // show the dialog buttons.
    showButtons(137);

    // Set mouse cursor
    setWaitCursor(true);
  }

  /**
   * Called only from onOk, so that onDestroy runs on the display panel before the base class
   * closes the dialog.
   */
  private void _closeWindow() {
    _flexportsDisplayPanel.onDestroy();
  }

  /**
   * Does onRequestData and onReceivedData in one synchronous pass. It updates a Swing panel, which
   * is why onRefreshTask queues it on the event thread. Here the wait cursor is cleared right
   * after the carrier fetch, before the subsystem type and config info are read.
   */
  private void _updateConfig() {
    setWaitCursor(true);
    // Only the first cabinet returned for the three property names is used; an empty result array
    // would throw ArrayIndexOutOfBoundsException here.
    _IOModuleCarriers = _subsystem
        .EV_HasExpandableCabinet(
            new String[] {
                "NumberOfExpandableSPDevices",
                "NumberOfIOModules",
                "NumberOfIOCarriers" })[0]
        .EV_HasIOCarrierList(null);
    setWaitCursor(false);
    try {
      _subsystemType = _subsystem.NaviSubsystemType();
    } catch (Exception e) {
      _coreLogger.exception(e);
      _coreLogger.log(FxCoreLevel.ERROR, "Cannot get the subsystem type.", e);
    }

    // Must run before getSPAHashMap and getSPBHashMap are read below, so the display reflects the
    // current wizardData.
    _helper.getConfigInfo(wizardData);
    _flexportsDisplayPanel.updateFlexportsDisplay(_subsystemType, _IOModuleCarriers, _helper.getSPAHashMap(),
        _helper.getSPBHashMap(), true);
  }

  /**
   * First half of the load: it stores the carriers in a field and leaves the wait cursor on.
   * onReceivedData depends on both the carriers and the helper maps set here.
   */
  public void onRequestData() {
    setWaitCursor(true);
    _IOModuleCarriers = _subsystem
        .EV_HasExpandableCabinet(
            new String[] {
                "NumberOfExpandableSPDevices",
                "NumberOfIOModules",
                "NumberOfIOCarriers" })[0]
        .EV_HasIOCarrierList(null);
    _helper.getConfigInfo(wizardData);
  }

  /**
   * Second half of the load. If it runs before onRequestData, _IOModuleCarriers is still null when
   * passed to the display panel.
   */
  public void onReceivedData() {
    setWaitCursor(false);

    try {
      _subsystemType = _subsystem.NaviSubsystemType();
    } catch (Exception e) {
      _coreLogger.log(FxCoreLevel.ERROR, "Cannot get the subsystem type.", e);
    }
    _flexportsDisplayPanel.updateFlexportsDisplay(_subsystemType, _IOModuleCarriers, _helper.getSPAHashMap(),
        _helper.getSPBHashMap(), true);
  }

  public void onHelp() {
    ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("IOMSFP_INSTALL_CONFIG_HELP");
  }

  @Override
  public boolean onOk() {
    _closeWindow();
    return super.onOk();
  }

  public void onRefreshTask() {
    // Defers the refresh to the event dispatch thread, so the caller never touches the Swing
    // components directly.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        _updateConfig();
      }
    });
  }
}
