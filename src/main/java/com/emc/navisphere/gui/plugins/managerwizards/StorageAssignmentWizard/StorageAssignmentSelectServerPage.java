package com.emc.navisphere.gui.plugins.managerwizards.StorageAssignmentWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.FilterTablePanel;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Wizard step where one or more servers are checked. On a forward move the checked servers are
 * stored under "servers" and checked for a valid storage system. Any failure sets _isInvalidInput,
 * which getNext passes to the state machine.
 */
public class StorageAssignmentSelectServerPage extends JNfxWizardStep {

    private JNfxResourceManager _rscMgr = null;
    // wizard navigator
    WizardNavigator _nav = null;
    /**
     * Set by updateDataModel when the selection fails validation or no valid storage system is
     * found. It is reset at the start of every updateDataModel call. getNext and updateDisplay
     * both read it.
     */
    boolean _isInvalidInput = false;
    /**
     * The same flag goes to the panel, the header, the row data and the OS-name update, so all of
     * them use one selection model; change it in one place only.
     */
    private final static boolean SINGLE_SELECTION_MODEL = false;

    // panel that clients use to select servers
    private FilterTablePanel _filterTablePanel = new FilterTablePanel(
                                                         new SelectServerListener(),
                                                         SINGLE_SELECTION_MODEL);

    private SelectServerPageUtil _selectServerPageUtil
            = new SelectServerPageUtil();


    /*
    **  UI Components
     */
    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout6 = new BorderLayout();
    Border _border1;
    JPanel _textPanel = new JPanel();
    JPanel _troubleShootingPanel = new JPanel();
    JPanel _linkPanel = new JPanel();
    JPanel _instructionPanel = new JPanel();
    JTextArea _instructionText = new JTextArea();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JLabel _spaceLabel = new JLabel();
    final RefreshButtonListener _refreshButtonListener =
                                             new RefreshButtonListener();

    /**
     * Initialize the UI components for the step.
     *
     * @throws Exception
     */
    protected void jbInit() throws Exception {
        _rscMgr = getResources();
        // Only failures in this first block are caught and logged; the layout code after the block
        // still runs.
        try {
            this.setLayout(_borderLayout1);
            _instructionText.setOpaque(false);
            _instructionPanel.setOpaque(false);
            _spaceLabel.setOpaque(false);
            _troubleshootingLink.setOpaque(false);
            _textPanel.setOpaque(false);
            _linkPanel.setOpaque(false);
            _troubleShootingPanel.setOpaque(false);
            _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
            _instructionText.setBorder(_border1);
            _instructionText.setFont(this.getFont());
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            _instructionText.setText(this.getDescription());
            _instructionText.setFocusable(false);
            _instructionPanel.setLayout(_borderLayout6);
            _instructionPanel.add(_instructionText, BorderLayout.CENTER);
            _spaceLabel.setText("  ");
            _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
        } catch (Exception e) {
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().
                                                         getName()).log(
                                                                 FxCoreLevel.
                                                                 ERROR,
                                                                 "error initializing",
                                                                 e);
        }
        // Replaces the two-space text set inside the try block, so the label ends with one space
        // on either path.
        _spaceLabel.setText(" ");
        _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_SERVER_HELP_ID"));
        _linkPanel.setLayout(_borderLayout4);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
        _troubleShootingPanel.setLayout(_borderLayout3);
        _troubleShootingPanel.add(_linkPanel, BorderLayout.CENTER);
        _borderLayout2.setVgap(3);
        _textPanel.setLayout(_borderLayout2);
        _textPanel.add(_instructionPanel, BorderLayout.NORTH);
        _textPanel.add(_troubleShootingPanel, BorderLayout.CENTER);
        // Swing removes a component from its old parent when it is added to a new one, so
        // _spaceLabel ends up only here, not in _instructionPanel.
        _textPanel.add(_spaceLabel, BorderLayout.SOUTH);
        this.add(_textPanel, BorderLayout.NORTH);
        this.add(_filterTablePanel, BorderLayout.CENTER);
        // The border title comes from the "SelectServerPageWizards" bundle, not from this step's
        // own resources.
        String borderTitle = new JNfxResourceManager(
                "SelectServerPageWizards").getString(
                        "SELECT_SERVER_FILTER_TABLE_BORDER");
        _filterTablePanel.setBorderTitle(borderTitle);
        // add refresh button action listener
        _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);
        // initialise table
        _initializeTable();
    }

    /**
     * Initialize the UI components for the table.
     */
    private void _initializeTable() {
        // The header is built for the same selection model as the row data from getRowData.
        String[] header = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);
        _filterTablePanel.setHeader(header);
        _filterTablePanel.initializeTable();
    }

    /**
     * Populate the table with all available servers.
     */
    private void _populateTable() {
        // The server list is fetched in doInBackground; done() then fills and refreshes the
        // table and applies the default selection.
        FxCoreSwingWorker worker =
                new FxCoreSwingWorker() {
            private JEV_Server[] serversArray = null;
            private Vector rows = null;

            @Override
            public Object doInBackground() {
                serversArray = _selectServerPageUtil.getMultiDomainServerList();
                rows = _selectServerPageUtil.getRowData(serversArray,
                                                          SINGLE_SELECTION_MODEL);
                return null;
            }

            @Override
            public void done() {
                _filterTablePanel.populateTable(rows);

                // OS names are looked up only when at least one server came back; a null or empty
                // list skips this step.
                if (serversArray != null && serversArray.length > 0) {
                    _selectServerPageUtil.updateOSNameInBackGround(serversArray,
                                                              _filterTablePanel.getTableModel(),
                                                              SINGLE_SELECTION_MODEL);
                }
                _filterTablePanel.fireTableDataChanged();
                _filterTablePanel.setDefaultSelection();
            }

        };
        worker.execute();
    }

    /**
     * Update the wizard UI components prior to display.
     * Enable/disable buttons based on direction.
     */
    public void updateDisplay() {
        // Column widths are recomputed on every display from the current scroll pane width.
        int[] columnWidths = _selectServerPageUtil.getColumnWidths(
                _filterTablePanel.getScrollPaneWidth());
        _filterTablePanel.sizeColumns(columnWidths);
        // A backward arrival leaves the table as it is. After an invalid forward attempt only the
        // check marks are cleared; otherwise the table is reloaded from the servers.
        if (isDirectionForward()) {
            if (_isInvalidInput) {
                _filterTablePanel.clearSelection();
            } else {
                _populateTable();
            }

        }

        // The navigator is fetched once and cached. SelectServerListener uses the same field.
        if (_nav == null) {
            _nav = getDataModel().getWizardNavigator();
        }

        // Next stays disabled until at least one row is checked.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    /**
     * Store the selected servers in the data model.
     *
     * @param back - true when the selection is to be validated and stored.
     */
    public void updateDataModel(boolean back) {

        // Cleared on every call, so a call with false also drops an earlier invalid flag.
        _isInvalidInput = false;

        // Validation and storage run only when the argument is true. With false the data model is
        // left untouched.
        if (back) {
            // store selected servers in the data model
            WizardData data = getDataModel();
            Integer[] checkedRows = _filterTablePanel.getCheckedRows();

            // validate here

            // no server is selected
            if (! _selectServerPageUtil.validateCheckedRows(checkedRows,
                                                         _rscMgr.getString(
                    "WIZARD_TITLE"))) {
                // set invalid flag and return
                _isInvalidInput = true;
                // Returns before "servers" is written, so any earlier stored selection stays in
                // the data model.
                return;
            }

            // user selects one or more servers
            data.putWizardData("servers",
                               _filterTablePanel.getRowObjects(checkedRows));

            // check whether the selected servers has any VALID storage system
            // associated with it
            if (! WizardUtilities.getStorageSystem(data, false)) {
                // not found any valid storage system for
                // the selected servers.
                // flag is true.

                _isInvalidInput = true;
                // "servers" was stored before this check, because the check reads it from the data
                // model. It stays stored even though the step is now flagged invalid.
                JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                                         "ASSIGNMENT_WIZARD_NO_VALID_SYSTEM_WARNING"),
                                                _rscMgr.getString(
                        "ASSIGNMENT_WIZARD_NO_VALID_SYSTEM_WARNING_TITLE"));

                return;
            } // end system is valid

        }
    }

    /**
     * Helper, checks if next button should be enabled.
     * @return true if the next button should be enabled, false otherwise
     */
    private boolean _shouldNextBeEnabled() {
        if (_filterTablePanel.getNumberOfRowsChecked() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Override default getNext to allow checking for valid input or not
     * @param back the direction the user is moving in
     * @return the next step's name
     */
    public String getNext(boolean back) {
        try {
            // Pass the arrayList to the state machine to tell it's invalid
            ArrayList list = new ArrayList(1);
            if (true == _isInvalidInput) {
                list.add("invalid");
            }
            // The list is empty when the input is valid and holds "invalid" otherwise; the state
            // machine picks the next step from it.
            return getDataModel().getStateMachine().getNext(back, list);
        } catch (Exception e) {
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().
                    getName()).log(FxCoreLevel.ERROR,
                            "error getting the next step",
                            e);
            // Any exception is logged and the next step name is null.
            return null;
        }
    }

    /**
     * Clean up this wizard step page.
     */
    public void onDestroy() {
        _troubleshootingLink.onDestroy();
    }

    /**************************************************/
    /**            Event Handlers                    **/
    /**************************************************/

   /**
    * Listener for the Refresh button
    */
   private class RefreshButtonListener implements ActionListener
   {
       /**
        * This method is called when the 'Refresh' button is clicked. It
        * refreshes the selection panel.
        */
       public void actionPerformed(ActionEvent e)
       {
           // Reloads whatever the direction or invalid flag; each click starts a new worker.
           _populateTable();
       }
   }

    /**
     * Event handler for the server filter table panel.
     */
    private class SelectServerListener implements JNfxSelectionPanelListener {
        public SelectServerListener() {
        }

        public boolean firePreChange(int change) {
            // Always true, so no selection change is ever vetoed.
            return true;
        }

        public void fireChange() {
            // Same lazy lookup as in updateDisplay, so whichever path runs first sets the cached
            // navigator.
            if (_nav == null) {
                _nav = getDataModel().getWizardNavigator();
            }
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
    }
}
