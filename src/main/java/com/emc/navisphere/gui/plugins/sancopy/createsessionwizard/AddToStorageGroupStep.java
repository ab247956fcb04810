/*
 * Wizard step that shows instructions naming the data model's SAN Copy system, a help link and a
 * read-only one-column table of target names. jbInit builds the layout and an empty table, and
 * updateDisplay later refreshes the text and fills the table from the data model. On the first
 * show, if the user is verifying connections, updateDataModel runs the verification on a
 * background worker while a progress panel is up. The stored result then decides in getNext
 * whether the wizard state machine gets an "invalid" condition.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.utilities.ProgressMonitorPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class AddToStorageGroupStep extends JNfxWizardStep {

  private JPanel _mainPanel = new JPanel();
  private JPanel _instructionTextPanel = new JPanel();
  private JTextArea _addToStorageGroupText = new JTextArea();
  private JNfxHelpLink _helpLink = new JNfxHelpLink();
  private JScrollPane _scrollPane = new JScrollPane();
  private BorderLayout _borderLayout1 = new BorderLayout();
  private BorderLayout _borderLayout2 = new BorderLayout();
  private BorderLayout _borderLayout3 = new BorderLayout();
  private JNfxTable _targetSystemsTable = new JNfxTable();
  public JNfxResourceManager _rscMgr;
  private JNfxTableModel _targetSystemsTableModel = null;
  protected static final int NAME_COLUMN_WIDTH = 200;
  /**
   * Written by the background worker in updateDataModel and read by getNext; it stays null until a
   * verification has finished, and getNext then only logs an error.
   */
  private DmWizardData.VerifyConnectionsResult _verifyResults = null;
  /**
   * Holds the panel most recently shown by _displayProgressPanel, which is the one
   * _dismissProgressPanel closes.
   */
  private ProgressMonitorPanel _progressPanel = null;

  /**
   * Must run before updateDisplay, because it creates _rscMgr and the table model that
   * updateDisplay uses; the instruction pattern is filled with the system name as its only
   * argument.
   */
  protected  void jbInit() throws Exception {
      _rscMgr = new JNfxResourceManager("DataMover");

      MessageFormat args = new MessageFormat(_rscMgr.getString("DM_ADDTOSTORAGEGROUP_STEP_INSTRUCTION"));

      String sanCopySystemName      = ((DmWizardData)getDataModel()).getSanCopySystemName();
      _addToStorageGroupText.setText((args.format(new Object[]{sanCopySystemName})));

      Font font =  new Font("Dialog",1,11);
      _addToStorageGroupText.setFont(font);
      // In the NORTH slot of a BorderLayout the width is stretched to the panel, so only the
      // 85-pixel height really applies; word wrap then breaks the text inside it.
      _addToStorageGroupText.setPreferredSize(new Dimension(80,85));
      _addToStorageGroupText.setLineWrap(true);
      _addToStorageGroupText.setWrapStyleWord(true);
      _addToStorageGroupText.setEditable(false);
      _addToStorageGroupText.setBackground(Color.lightGray);

      _helpLink.setLinkText(_rscMgr.getString("DM_WIZARD_STORAGE_GROUP_HELP_LINK_TEXT"));
      _helpLink.setHelpTopic(_rscMgr.getString("DM_WIZARD_STORAGE_GROUP_HELP_ID"));

      _instructionTextPanel.setLayout(_borderLayout1);
      this.setLayout(_borderLayout3);
      _mainPanel.setLayout(_borderLayout2);

      _targetSystemsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      add(_mainPanel, BorderLayout.CENTER);
      _mainPanel.add(_instructionTextPanel, BorderLayout.NORTH);
      _instructionTextPanel.add(_addToStorageGroupText, BorderLayout.NORTH);
      _instructionTextPanel.add(_helpLink, BorderLayout.SOUTH);
      _scrollPane.getViewport().add(_targetSystemsTable, null);
      _mainPanel.add(_scrollPane, BorderLayout.CENTER);

      // Runs after _rscMgr is set, since the column header is read from it.
      _initializeTargetSystemsTable();
  }

  /**
   * Rebuilds the instruction text from the current data model, so a system name changed after
   * jbInit is shown, then refills the table.
   */
  public void updateDisplay() {
    MessageFormat args = new MessageFormat(_rscMgr.getString("DM_ADDTOSTORAGEGROUP_STEP_INSTRUCTION"));
    String sanCopySystemName      = ((DmWizardData)getDataModel()).getSanCopySystemName();
    _addToStorageGroupText.setText((args.format(new Object[]{sanCopySystemName})));

    _populateTargetSystemsTable();
  }

  /**
   * Verification only starts on the first show and only when the user chose to verify; otherwise
   * _verifyResults stays as it is.
   */
  public void updateDataModel(boolean firstShow){
    if (firstShow){
      final DmWizardData data = (DmWizardData)getDataModel();
      if (!data.getIsUserVerifyingConnections())
        return;

      // doInBackground calls verifyConnections off the event thread; done then closes the progress
      // panel and shows the verification statement to the user.
      FxCoreSwingWorker setter = new FxCoreSwingWorker() {
        public Object doInBackground() {
          _verifyResults = data.verifyConnections();
          return null;
        }

        public void done() {
          _dismissProgressPanel();
          JNfxMessageBox.showMessage(_verifyResults.getVerifiabilityStatement(), _rscMgr.getString("DM_CREATE_SESSION_DIALOG_TITLE"));
        }
      };
      // The worker is started before the progress panel is shown, so verification runs while the
      // panel is displayed.
      setter.execute();

      _displayProgressPanel(_rscMgr.getString("DM_VERIFY_CONNECTION_PROGRESS_BORDER_TITLE"),
                            _rscMgr.getString("DM_VERIFY_PROGRESS_PANEL_TITLE"));
    }
  }

  /**
   * One sortable column of target names; disabling the table keeps the user from selecting or
   * editing rows.
   */
  private void _initializeTargetSystemsTable() {
    _targetSystemsTableModel = new JNfxTableModel();
    String[] header = new String[] {_rscMgr.getString("DATAMOVER_ADDTOSTORAGEGROUP_COL_STR_NAME")};
    _targetSystemsTableModel.setHeader(header);

    // Move model into the table:
    _targetSystemsTable.setModel(_targetSystemsTableModel);

    // Make the table sortable:
   _targetSystemsTable.setTableSortable();

   // Don't let the user change things:
   _targetSystemsTable.setEnabled(false);

   // Update the table layout
   _targetSystemsTable.setColWidth(0, NAME_COLUMN_WIDTH);

    _scrollPane.getViewport().add(_targetSystemsTable, null);
  }

  private void _populateTargetSystemsTable(){
    DmWizardData model = (DmWizardData)getDataModel();

    // Clearing first keeps repeated updateDisplay calls from adding duplicate rows; if the model
    // has no target names (null), the table stays empty.
    _targetSystemsTableModel.removeAllRows();

    String[] tgts = model.getTargetNames();

    if (tgts == null)
      return;

    // Each name becomes one single-cell row, so names {"A","B"} give two rows.
    for (int i = 0; i < tgts.length; i++){
        _targetSystemsTableModel.addRow(new Object[]{tgts[i]}, null);
    }
  }

  /**
   * Adds "invalid" only when moving forward, verifying connections and the stored result reports
   * it cannot verify; backward moves always pass an empty list. A NullPointerException while
   * asking the state machine is logged and null is returned.
   */
  public String getNext(boolean forward) {
    DmWizardData model = (DmWizardData)getDataModel();
    ArrayList conds = new ArrayList();

    if (forward && model.getIsUserVerifyingConnections()){
        if (_verifyResults != null){
          if (!_verifyResults.getCanVerify()){
            conds.add("invalid");
          }
        }else{
          JNfxLog.ERROR("Results of connection verification are not availble.",
                        "AddToStorageGroupStep.getNext()");
        }
    }

    try {
      return model.getStateMachine().getNext(forward, conds);
    } catch (NullPointerException ex) {
     JNfxLog.ERROR(ex.toString(), "AddToStorageGroupStep:getNext()");
     return null;
    }
  }

  /**
   * Passes destruction on to the help link.
   */
  public void onDestroy(){
    _helpLink.onDestroy();
  }

  /**
   * Builds a new 300x50 progress panel each time and shows it modally; any exception from showing
   * it is logged rather than thrown.
   */
  private void _displayProgressPanel(String borderTitle, String labelText){
    _progressPanel = new ProgressMonitorPanel(borderTitle, labelText, false);
    _progressPanel.setPreferredSize(new Dimension(300, 50));
    try{
      _progressPanel.showModalWindow(null);
    }catch(Exception ex){
      JNfxLog.ERROR(ex.toString(), "selectedSourceLUNStep.getNext()");
    }
  }

  private void _dismissProgressPanel(){
    // With no panel ever shown, dismissing does nothing.
    if (_progressPanel != null)
      _progressPanel.done();

  }
}
