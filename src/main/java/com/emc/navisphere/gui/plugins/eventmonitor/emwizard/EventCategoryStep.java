/*
 * Wizard step that shows eight check boxes for event categories and copies their states into
 * EmWizardData. jbInit builds the panel with the step description at the top and the boxes in a
 * single column below it. updateDataModel writes each box's selected state to its matching setter.
 * updateDisplay is empty, so the boxes are not refilled from the data model.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class EventCategoryStep extends JNfxWizardStep
{
  JLabel jLabel1 = new JLabel();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border1;
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  /**
   * Zero rows and one column: the grid adds a new row for each check box.
   */
  GridLayout gridLayout1 = new GridLayout(0, 1);
  JCheckBox jCheckBasic = new JCheckBox();
  JCheckBox jCheckSnapview = new JCheckBox();
  JCheckBox jCheckMirrorview = new JCheckBox();
  JCheckBox jCheckBoxSanCopy= new JCheckBox();
  JCheckBox jCheckBoxAPM = new JCheckBox();
  JCheckBox jCheckBoxAlerts = new JCheckBox();
  JCheckBox jCheckBoxVirtualProvisioning = new JCheckBox();
  JCheckBox jCheckBoxVNXSnapshot = new JCheckBox();
  
  /**
   * Created in jbInit, so it stays null until that method runs.
   */
  JNfxResourceManager rscMgr = null; 

  public EventCategoryStep()
  {
  }

  /**
   * Inits this dialog.
   */
  protected void jbInit()
  {
      // Labels and mnemonics come from the "EmPropertyRsc" bundle, while EmWizardData uses
      // "EventMonitorRsc".
      rscMgr = new JNfxResourceManager("EmPropertyRsc");
      border1 = BorderFactory.createEmptyBorder(10,0,10,0);
      jLabel1.setBorder(border1);
      jLabel1.setText(getDescription());
      this.setLayout(borderLayout1);
      jPanel1.setLayout(borderLayout2);
      jPanel2.setLayout(gridLayout1);
      jCheckBasic.setText(rscMgr.getString("LABEL_BASIC_ARRAY_FEATURE_STR"));
      // Each mnemonic is the first character of its resource string.
      jCheckBasic.setMnemonic(rscMgr.getString("MNEMONIC_R").toCharArray()[0]);
      jCheckSnapview.setText(rscMgr.getString("LABEL_SNAPVIEW_STR"));
      jCheckSnapview.setMnemonic(rscMgr.getString("MNEMONIC_S").toCharArray()[0]);
      jCheckMirrorview.setText(rscMgr.getString("LABEL_MIRRORVIEW_STR"));
      jCheckMirrorview.setMnemonic(rscMgr.getString("MNEMONIC_M").toCharArray()[0]);
      jCheckBoxSanCopy.setText(rscMgr.getString("LABEL_SANCOPY_STR"));
      jCheckBoxSanCopy.setMnemonic(rscMgr.getString("MNEMONIC_O").toCharArray()[0]);
      jCheckBoxAPM.setText(rscMgr.getString("LABEL_APM_STR"));
      jCheckBoxAPM.setMnemonic(rscMgr.getString("MNEMONIC_Q").toCharArray()[0]);
      jCheckBoxAlerts.setText(rscMgr.getString("LABEL_ALERTS_STR"));
      jCheckBoxAlerts.setMnemonic(rscMgr.getString("MNEMONIC_E").toCharArray()[0]);
      jCheckBoxVirtualProvisioning.setText(rscMgr.getString("LABEL_VIRTUAL_PROVISIONING_STR"));
      jCheckBoxVirtualProvisioning.setMnemonic(rscMgr.getString("MNEMONIC_V").toCharArray()[0]);
      jCheckBoxVNXSnapshot.setText(rscMgr.getString("LABEL_VNX_SNAPSHOT_STR"));
      jCheckBoxVNXSnapshot.setMnemonic(rscMgr.getString("MNEMONIC_X").toCharArray()[0]);
      
      this.add(jLabel1, BorderLayout.NORTH);
      this.add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(jPanel2, BorderLayout.NORTH);
      
      // This add order sets the on-screen order from top to bottom: the mirror box appears above
      // the snap box, unlike the field order.
      jPanel2.add(jCheckBasic, null);
      jPanel2.add(jCheckMirrorview, null);
      jPanel2.add(jCheckSnapview, null);
      jPanel2.add(jCheckBoxSanCopy, null);
      jPanel2.add(jCheckBoxAPM, null);
      jPanel2.add(jCheckBoxAlerts, null);
      jPanel2.add(jCheckBoxVirtualProvisioning, null);
      jPanel2.add(jCheckBoxVNXSnapshot, null);
  }


  public void updateDisplay()
  {
  } // updateDisplay()


  public void updateDataModel(boolean edit)
  {
    // The cast requires the step's data model to be an EmWizardData. The edit flag is not used,
    // and every box's state is written on each call.
    EmWizardData data = (EmWizardData)getDataModel();
    data.setBasicFeature(jCheckBasic.isSelected());
    data.setMirrorView(jCheckMirrorview.isSelected());
    data.setSnapView(jCheckSnapview.isSelected());
    data.setSanCopy(jCheckBoxSanCopy.isSelected());
    data.setAPM(jCheckBoxAPM.isSelected());
    data.setAlerts(jCheckBoxAlerts.isSelected());
    data.setVirtualProvisioning(jCheckBoxVirtualProvisioning.isSelected());
    data.setVNXSnapshotState(jCheckBoxVNXSnapshot.isSelected());
  } // updateDataModel()
}
