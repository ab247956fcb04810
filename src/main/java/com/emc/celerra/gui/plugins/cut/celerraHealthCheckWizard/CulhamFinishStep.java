/*
 * Builds the last wizard page, which sums up the file software upgrade (from and to versions) and
 * the block packages as an HTML unordered list shown in labels. setDataModel and setResources must
 * both be called before updateDisplay, because it reads the data model and the resource manager.
 * Each updateDisplay call rebuilds the page from scratch and turns off Cancel.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard;

import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.CulhamFileUpgradeWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

/**
 * Final step of the Culham upgrade wizard.
 */
public class CulhamFinishStep extends JNfxWizardStep {

  private CulhamFileUpgradeWizardData _data = null;
  private JNfxResourceManager _rscMgr = null;

  public CulhamFinishStep() {
  }

  /**
   * initialize the GUI components.
   *
   * @exception Exception
   */
  protected void jbInit() throws Exception {
    this.setLayout(new BorderLayout());
  }

  public void updateDataModel(boolean arg0) {
  }

  public void updateDisplay() {
    // Clearing first lets repeated calls replace the labels instead of stacking them.
    this.removeAll();

    //disable the cancel
    _data.getWizardNavigator().setCancelEnabled(false);

    List<String> pkgs = _data.getBlockPkgs();
    String fileUpgInfo = _createFromToVersionEntry(
            _data.getCutHost().getFromVersion(), _data.getCutHost().getToVersion());
    String blockUpgInfo = _createBlockSwInfo(pkgs);
    
    String upgInfo = ResourceUtil.formatAsUnorderedList(new String[] {
         fileUpgInfo,
         blockUpgInfo
    });

    String descriptionPattern = _rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION");
    // The whole list fills argument {0} of the description pattern.
    this.add(new JLabel(MessageFormat.format(descriptionPattern, upgInfo)), BorderLayout.NORTH);
    this.add(new JLabel(_rscMgr.getString("WIZARD_FINISH_STEP_NAVI_INFO")), BorderLayout.SOUTH);

  }

  private String _createFromToVersionEntry(String fromVerison, String toVersion) {
    String messagePattern;

    messagePattern = _rscMgr.getString("WIZARD_FINISH_STEP_FILE_SW_INFO_LABEL");
    // The from version fills {0} and the to version fills {1} of the label pattern.
    return MessageFormat.format(messagePattern, fromVerison, toVersion);
  }

  private String _createBlockSwInfo(List<String> pkgs) {

    StringBuffer messagePattern = new StringBuffer(_rscMgr.getString("WIZARD_FINISH_STEP_BLOCK_SW_INFO_LABEL"));

    //no block packages: nothing to show
    if (pkgs == null || pkgs.size() == 0) return "";
    // Each package is followed by a line break, so packages a and b give the label text followed
    // by a<br>b<br>.
    Iterator it = pkgs.iterator();
    while (it.hasNext()) messagePattern.append((String) it.next()).append("<br>");
    return messagePattern.toString();
  }

  public JNfxWizardData getDataModel() {
    return _data;
  }

  /**
   * setDataModel
   * call the parent and cast
   * @param model JNfxWizardData
   *
   */
  public void setDataModel(JNfxWizardData model) {
    // The cast throws ClassCastException unless the model is a CulhamFileUpgradeWizardData.
    _data = (CulhamFileUpgradeWizardData) model;
    super.setDataModel(model);
  }

  public void setResources(JNfxResourceManager resources) {
    this._rscMgr = resources;
  }

}
