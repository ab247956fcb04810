/*
 * Builds the first wizard step, where the user names the monitoring template and chooses central
 * or distributed monitoring. updateDisplay fills the name field with the stored name, or with a
 * unique default built from a resource name. updateDataModel checks the name and, in central mode,
 * that central hosts exist, then stores the name and a monitoring type of 0 (central) or 1
 * (distributed). getNext turns the choice and _validData into a branch key for the wizard state
 * machine.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class EmTypeStep extends JNfxWizardStep {

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JTextArea jTextArea1 = new JTextArea();
    JPanel jPanel3 = new JPanel();
    JRadioButton jRadioCentra = new JRadioButton();
    JRadioButton jRadioDist = new JRadioButton();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    GridLayout gridLayout2 = new GridLayout();
    JTextField jTextFieldTemplateName = new JTextField();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel5 = new JPanel();
    /**
     * Makes the two radio buttons exclusive; central monitoring starts selected.
     */
    ButtonGroup _monitorTypeGroup = new ButtonGroup();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border1;

  public EmTypeStep() {}
  
  JNfxResourceManager rscMgr = null;

  protected void jbInit() {
    try {
   
        // load the resources
        rscMgr = new JNfxResourceManager("EmPropertyRsc");
        
        Font fn = jLabel1.getFont();
        // The description text area borrows the label's font and gets a 10-pixel empty border on
        // each side.
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        this.setLayout(borderLayout1);
        
        String description = getDescription();
        jTextArea1.setFont(fn);
        jTextArea1.setText(description);
        jTextArea1.setBorder(border1);
        jTextArea1.setOpaque(false);
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jRadioDist.setText(rscMgr.getString("LABEL_DIST_MONITORING_STR"));
        jRadioDist.setMnemonic(rscMgr.getString("MNEMONIC_D").toCharArray()[0]);
        jRadioCentra.setText(rscMgr.getString("LABEL_CENTRA_MONITORING_STR"));
        jRadioCentra.setMnemonic(rscMgr.getString("MNEMONIC_E").toCharArray()[0]);
        gridLayout1.setRows(2);
        gridLayout1.setColumns(1);
        jPanel1.setLayout(gridLayout1);
        jPanel3.setLayout(borderLayout3);
        gridLayout2.setRows(2);
        gridLayout2.setColumns(1);
        jLabel1.setText(rscMgr.getString("LABEL_WIZARD_TEMPLATE_NAME_STR"));
        jPanel5.setLayout(gridLayout2);
        borderLayout3.setVgap(20);
        jPanel2.setLayout(borderLayout2);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextArea1, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jRadioDist, null);
        jPanel1.add(jRadioCentra, null);
        jPanel3.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jLabel1, null);
        jPanel5.add(jTextFieldTemplateName, null);
        _monitorTypeGroup.add(jRadioCentra);
        _monitorTypeGroup.add(jRadioDist);
        // Central is selected on every jbInit, so the distributed choice is made only by the user.
        jRadioDist.setSelected(false);
        jRadioCentra.setSelected(true);
     
    }
    catch(Exception e) {
        System.out.println("EmTypeStep: Error occurred in jbInit()");
    }
  }
    
  public void updateDisplay() {
        
      EmWizardData emWizData = (EmWizardData) getDataModel();
      
    // name the template with a default name
      String strUniqueName=null;
      String strName = emWizData.getTemplateName();
      // A default name is only generated while the data model has no name, so returning to this
      // step keeps the name stored earlier.
      if (strName == null) {
          strName = emWizData.getResources().getString("WIZARD_TEMPLATE_NAME");
          EmUtil util = new EmUtil();
          try {
              // If finding a unique name fails, the stack trace is printed and the field gets the
              // plain resource name.
              strUniqueName = util.FindUniqueNameForProfile(strName);
              strName = strUniqueName;
          } catch (Exception e) {
              e.printStackTrace();
          }
      }
      
      jTextFieldTemplateName.setText(strName);
      
  }

  public void updateDataModel(boolean show_error) {
      EmWizardData emWizData = (EmWizardData) getDataModel();
      String err_str = "";
      
      String strName = jTextFieldTemplateName.getText().trim();
      EmUtil util = new EmUtil();
      // When this check fails, the central-host check and the store are skipped; the
      // duplicate-name text begins err_str.
      if (util.isTemplateNameValid(strName)) {
          // validate the Host selection for centra monitoring mode
          if(jRadioCentra.isSelected()) {
              // validate for subsystem
              EmUtil util2 = new EmUtil();
              String[] aHostNames = null;
              try {
                  // Type 0 matches the monitoring type stored for central mode; a failure is only
                  // logged and leaves aHostNames null.
                  aHostNames = util2.getEMHostsByType(0);
              } catch (Exception e) {
                  JNfxLog.DEBUG(e.getMessage(), "EmTypeStep");
              }

              // The early return happens only when show_error is true; with show_error false, a
              // missing host list still leaves the data valid.
              if (show_error && ((aHostNames == null) || (aHostNames != null && aHostNames.length == 0))) {
                  String title = emWizData.getResources().getString("WIZARD_MSG_NO_CENTRAL_HOSTS_TITLE");
                  JNfxMessageBox.showErrorMessage(emWizData.getResources().getString("WIZARD_MSG_NO_MANAGEABLE_HOST_STR"), title);       
                  _validData = false;
                  return;
              }
          }
          // Set before the format check below, so the name can be stored even when that check
          // later marks the data invalid.
          _validData = true;
          try {
              emWizData.setTemplateName(strName);
              if (jRadioDist.isSelected()) {
                  emWizData.setMonitoringType(1);
              } else {
                  emWizData.setMonitoringType(0);
              }
          } catch (Exception e) {
              System.out.println("EmTypeStep: Error occurred in updateDataModel()");
          }
      }
      else {
          String mtpl =  rscMgr.getString("ERR_DUPLICATE_NAME_STR2");
          MessageFormat mf = new MessageFormat (mtpl);
          err_str = mf.format(new Object[] {strName});
          _validData = false;
      }
      
      // Template name validation
      if (!util.isValidProfileName(strName)) {
          // Appended to any duplicate-name text, so a name that fails both checks shows both
          // messages in one box.
          err_str += emWizData.getResources().getString("ERR_NAME_FORMAT");
          _validData = false;
      }
      
      if (show_error && !_validData) {
          String title = emWizData.getResources().getString("WIZARD_MSG_ERROR_INPUT_TITLE");
          JNfxMessageBox.showErrorMessage(err_str, title);       
      }
      
}
    
  /**
   * Sends "DistMonitoring" or "CentraMonitoring" when the last validation passed, and "invalid"
   * otherwise; the state machine uses this key to pick the next step.
   */
  public String getNext(boolean bEvalBranch) {
      EmWizardData emWizData = (EmWizardData) getDataModel();
      
      ArrayList map = new ArrayList();
      
      try {
          if (_validData) {
              if (jRadioDist.isSelected()) {
                  map.add("DistMonitoring");
              }
              else {
                  map.add("CentraMonitoring");
              }
          }
          else {
              map.add("invalid");
          }
          return emWizData.getStateMachine().getNext(bEvalBranch, map);
      } catch (NullPointerException e) {
          System.out.println("EmTypeStep: Error occurred in getNext()" + e.getMessage());
          return null;
      }
  }
}
