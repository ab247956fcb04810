/*
 * Wizard step that proposes a snapshot mount point name for each source LUN and lets the user edit
 * those names in a two-column table. When the step is entered going forward, updateDisplay refills
 * the table through _populateTable, using the "SourceLUs" list and the existing snap LU names from
 * the "storage system" entry of the wizard data. When the step is left, updateDataModel commits
 * any open cell edit and checks every name. If all names pass, it stores a lowercase-WWN-to-name
 * Hashtable under "replicaLUNNamesHash". If a check fails, it sets _isInvalidInput, which getNext
 * passes to the state machine as "invalid" and which stops the next forward display from
 * rebuilding the table.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxTextFieldCellEditor;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxTextFieldCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class SnapshotMountPointSpecifyNameStep extends JNfxWizardStep implements TableModelListener {
    private JNfxTable _selectReplicaNamesTable = new JNfxTable(false);
    private JNfxTableModel _selectReplicaNamesTableModel = new JNfxTableModel();
    private JNfxResourceManager _rscMgr = null;
    WizardNavigator _nav = null;
    /**
     * Reset at the start of updateDataModel and set there when a name fails a check; read by
     * updateDisplay, getNext and _populateTable.
     */
    boolean _isInvalidInput = false;
    /**
     * Names of snap LUs already on the storage system, appended by _populateTable; proposals and
     * user entries must avoid them.
     */
    ArrayList _snapshotMPNames = new ArrayList();
    /**
     * Names accepted so far in one updateDataModel pass, cleared at its start, so that no two rows
     * can end up with the same name.
     */
    ArrayList _newSnapshotMPNames = new ArrayList();
    /**
     * Emptied by _populateTable; if it holds entries when updateDataModel runs, they are listed in
     * an information message.
     */
    ArrayList _invalidLUNs = new ArrayList();
    private JNfxTextFieldCellEditor _replicaNameEditor = new JNfxTextFieldCellEditor();
    Border _border1;
    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    GridLayout _gridLayout1 = new GridLayout();
    FxTextArea _instructionText = new FxTextArea();
    FxPanel _textPanel = new FxPanel();
    FxPanel _radioBtnPanel = new FxPanel();
    FxPanel _replicaNamesTablePanel = new FxPanel();
    FxPanel _instructionPanel = new FxPanel();
    FxLabel _spaceLabel = new FxLabel();
    FxScrollPane _lunScrollPane = new FxScrollPane();
    /**
     * Name length limit; the checks and truncation below use the same value as the literal 64.
     */
    static final int SNAPSHOT_LUN_NAME_LENGTH = 64;

    public SnapshotMountPointSpecifyNameStep() {
    }

    /**
     * Builds the layout with the table panel in the centre; _textPanel is only attached later, by
     * updateDisplay. _initializeTable runs last because it reads column headers through _rscMgr,
     * which is set on the first line.
     */
    protected void jbInit() throws Exception {
        this._rscMgr = this.getResources();
        this.setLayout(this._borderLayout1);
        this._textPanel.setLayout(this._borderLayout2);
        this._radioBtnPanel.setLayout(this._borderLayout3);
        this._replicaNamesTablePanel.setLayout(this._borderLayout4);

        // A failure while setting up the instruction text is logged, and the rest of the layout is
        // still built.
        try {
            this._border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
            this._instructionText.setBorder(this._border1);
            this._instructionText.setFont(this.getFont());
            this._instructionText.setOpaque(false);
            this._instructionText.setEditable(false);
            this._instructionText.setLineWrap(true);
            this._instructionText.setWrapStyleWord(true);
            this._instructionText.setText(this.getDescription());
            this._instructionPanel.setLayout(this._borderLayout5);
            this._instructionPanel.add(this._instructionText, "Center");
            this._spaceLabel.setText("  ");
            this._instructionPanel.add(this._spaceLabel, "South");
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }

        // A Swing component has a single parent, so adding _spaceLabel to _textPanel below moves
        // it out of _radioBtnPanel.
        this._spaceLabel.setText(" ");
        this._textPanel.add(this._radioBtnPanel, "South");
        this._radioBtnPanel.add(this._spaceLabel);
        this._textPanel.add(this._spaceLabel, "Center");
        this._radioBtnPanel.setLayout(this._gridLayout1);
        this._gridLayout1.setColumns(1);
        this._gridLayout1.setRows(2);
        this._gridLayout1.setVgap(2);
        this._textPanel.add(this._instructionPanel, "North");
        this._replicaNamesTablePanel.add(this._lunScrollPane, "Center");
        this._lunScrollPane.getViewport().setBackground(this._selectReplicaNamesTable.getBackground());
        this._lunScrollPane.getViewport().add(this._selectReplicaNamesTable);
        this.add(this._replicaNamesTablePanel, "Center");
        this._initializeTable();
    }

    /**
     * Called on every change to the table model, including each committed edit; it does nothing
     * until updateDisplay has set _nav.
     */
    public void tableChanged(TableModelEvent event) {
        try {
            if (this._nav != null) {
                this._nav.setNextEnabled(this.shouldNextBeEnabled());
            }
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }

    }

    /**
     * Checks the rows in order and stops at the first failure: it shows an error box, leaves
     * _isInvalidInput true and returns without storing the name map.
     */
    public void updateDataModel(boolean isdisplayinglayer) {
        this._isInvalidInput = false;
        if (isdisplayinglayer) {
            // Move the editor away and back so that a pending cell edit is committed
            int row = this._selectReplicaNamesTable.getEditingRow();
            int col = this._selectReplicaNamesTable.getEditingColumn();
            // The modulo keeps the detour cell inside the table; for example, while editing row 2,
            // column 1 of a 3-row, 2-column table, the editor moves to (0,0) and then back to
            // (2,1).
            int nextr = (row + 1) % this._selectReplicaNamesTable.getRowCount();
            int nextc = (col + 1) % this._selectReplicaNamesTable.getColumnCount();
            this._selectReplicaNamesTable.editCellAt(nextr, nextc);
            this._selectReplicaNamesTable.editCellAt(row, col);
            WizardData wd = this.getDataModel();
            int nRows = this._selectReplicaNamesTableModel.getRowCount();
            // Keyed by the source LUN's WWN in lower case, with the chosen name as the value.
            Hashtable staleReplicaLunNames = new Hashtable(nRows);
            // Set before validation, so the flag stays set even when a row is then rejected.
            wd.putWizardData("createReplicas", new Boolean(true));
            this._newSnapshotMPNames.clear();

            String oName;
            int i;
            for (i = 0; i < nRows; ++i) {
                JEV_LU jev_lu = (JEV_LU) this._selectReplicaNamesTableModel.getItemData(i);

                try {
                    // If the WWN cannot be read, the row is still checked, but it is left out of
                    // the map.
                    oName = jev_lu.WWN().toLowerCase();
                } catch (Exception e) {
                    oName = "";
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }

                String newSnapshotMPValue;
                try {
                    // Column 1 is the editable name column; a value that cannot be read as a
                    // String is treated as empty.
                    newSnapshotMPValue = (String) this._selectReplicaNamesTableModel.getValueAt(i, 1);
                } catch (Exception e) {
                    newSnapshotMPValue = "";
                }

                newSnapshotMPValue = newSnapshotMPValue.toString().trim();
                if (newSnapshotMPValue.length() == 0) {
                    String errorMsg = this._rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
                    JNfxMessageBox.showErrorMessage(this._rscMgr.getString("SELECT_REPLICA_NAMES_EMPTY_REPLICA_NAME"), errorMsg);
                    staleReplicaLunNames.clear();
                    this._isInvalidInput = true;
                    return;
                }

                if (this._snapshotMPNames != null) {
                    // A name is rejected if it matches an existing snap LU or an earlier row; rows
                    // named "A" and "A" fail on the second row.
                    if (this._snapshotMPNames.contains(newSnapshotMPValue) || this._newSnapshotMPNames.contains(newSnapshotMPValue)) {
                        String title = this._rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
                        JNfxMessageBox.showErrorMessage(this._rscMgr.getString("SELECT_REPLICA_NAMES_NOT_UNIQUE_REPLICA_NAME"), title);
                        this._isInvalidInput = true;
                        return;
                    }

                    // The name is recorded before the length check, so a later failure still
                    // returns through the check above or the one below.
                    this._newSnapshotMPNames.add(newSnapshotMPValue);
                }

                // The message is filled with "64"; a 65-character name is rejected here.
                if (newSnapshotMPValue.length() > 64) {
                    String title = this._rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
                    JNfxMessageBox.showErrorMessage((new MessageFormat(this._rscMgr.getString("SELECT_REPLICA_NAMES_NAME_TOO_LONG"))).format(new Object[]{Long.toString(64L)}), title);
                    this._isInvalidInput = true;
                    return;
                }

                // A reference comparison that skips rows where the catch above assigned the ""
                // literal.
                if (oName != "") {
                    staleReplicaLunNames.put(oName, newSnapshotMPValue);
                }
            }

            // Runs only after every row has passed; oName is reused as the dialog title, and the
            // LUNs are joined with the localized comma and a space, for example "L1, L2".
            if (this._invalidLUNs != null && this._invalidLUNs.size() > 0) {
                oName = this._rscMgr.getString("WIZARD_TITLE_SNAPSHOT");
                MessageFormat mf = new MessageFormat(this._rscMgr.getString("SELECT_REPLICA_NAMES_MAX_SNAPHSOTS"));
                StringBuffer sb = new StringBuffer();
                int lc = this._invalidLUNs.size();

                for (i = 0; i < lc; ++i) {
                    sb.append(this._invalidLUNs.get(i));
                    if (i < lc - 1) {
                        sb.append(this._rscMgr.getString("SELECT_REPLICA_NAMES_COMMA"));
                        sb.append(" ");
                    }
                }

                JNfxMessageBox.showMessage(mf.format(new Object[]{sb.toString()}), oName);
            }

            // The map is stored only when at least one row has a WWN; otherwise any value already
            // stored under that key is left as it was.
            if (staleReplicaLunNames != null && staleReplicaLunNames.size() > 0) {
                wd.putWizardData("replicaLUNNamesHash", staleReplicaLunNames);
            }
        }

    }

    /**
     * Fetches the navigator lazily on first display. Going forward after a rejected exit, it keeps
     * the table as it is so that the user's entries survive. In every case it refreshes the Next
     * button.
     */
    public void updateDisplay() {
        if (this._nav == null) {
            this._nav = this.getDataModel().getWizardNavigator();
        }

        this.getDataModel();
        if (this.isDirectionForward()) {
            if (this._isInvalidInput) {
                return;
            }

            this.add(this._textPanel, "North");
            this._populateTable();
        }

        this._nav.setNextEnabled(this.shouldNextBeEnabled());
    }

    /**
     * Adds the "invalid" condition to the state machine's transition so that a rejected exit can
     * take a different route. A NullPointerException, such as one from a missing state machine, is
     * logged and gives null.
     */
    public String getNext(boolean b) {
        try {
            ArrayList h = new ArrayList(1);
            if (true == this._isInvalidInput) {
                h.add("invalid");
            }

            return this.getDataModel().getStateMachine().getNext(b, h);
        } catch (NullPointerException e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            return null;
        }
    }

    /**
     * Always true, so tableChanged and updateDisplay keep Next enabled.
     */
    public boolean shouldNextBeEnabled() {
        return true;
    }

    /**
     * Column 0 shows the source LUN name and column 1 holds the editable mount point name;
     * registering this step as a listener connects edits to tableChanged.
     */
    private void _initializeTable() {
        try {
            this.getDataModel();
            String oSourceLunName = this._rscMgr.getString("SELECT_REPLICA_NAMES_SOURCE_LUN_COL_HEADER");
            String oSnapshotMPName = this._rscMgr.getString("SELECT_REPLICA_NAMES_SNAPSHOT_REPLICA_LUN_COL_HEADER");
            String[] _theColumns = new String[]{oSourceLunName, oSnapshotMPName};
            this._selectReplicaNamesTableModel.setHeader(_theColumns);
            this._selectReplicaNamesTable.setRowHeight(25);
            // 3 is JTable.AUTO_RESIZE_LAST_COLUMN.
            this._selectReplicaNamesTable.setAutoResizeMode(3);
            this._selectReplicaNamesTable.setRowMargin(3);
            this._selectReplicaNamesTable.setShowHorizontalLines(true);
            this._selectReplicaNamesTable.setShowVerticalLines(true);
            this._selectReplicaNamesTable.setSurrendersFocusOnKeystroke(true);
            this._selectReplicaNamesTable.setModel(this._selectReplicaNamesTableModel);
            this._selectReplicaNamesTable.setEnabled(true);
            this._selectReplicaNamesTable.setTableSortable();
            this._selectReplicaNamesTableModel.setColumnEditable(1);
            this._selectReplicaNamesTableModel.addTableModelListener(this);
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }

    }

    private void _populateTable() {
        if (!this._isInvalidInput) {
            // Clears the old rows and cancels any open edit, so that a stale editor value is not
            // written into the new rows.
            this._selectReplicaNamesTableModel.removeAllRows();
            this._replicaNameEditor.cancelCellEditing();
            TableColumn tableColumn = this._selectReplicaNamesTable.getColumnModel().getColumn(1);
            tableColumn.setCellRenderer(new JNfxTextFieldCellRenderer());
            tableColumn.setCellEditor(this._replicaNameEditor);
            // 3 is Cursor.WAIT_CURSOR; it is reset to the default cursor at the end.
            this.setCursor(Cursor.getPredefinedCursor(3));
            WizardData wizardData = this.getDataModel();
            ArrayList sourceLunNames = (ArrayList) wizardData.getWizardData("SourceLUs");
            StringBuffer snapshotName = new StringBuffer();
            snapshotName.append(this._rscMgr.getString("SELECT_REPLICA_NAMES_SNAPSHOT_APPEND_STRING"));
            String[] properties = new String[]{"Name"};
            JEV_SPSubsystem subsystem = (JEV_SPSubsystem) wizardData.getWizardData("storage system");
            // Only the "Name" property of each snap LU is requested; names that cannot be read are
            // skipped below.
            JEV_SnapLU[] snapLunArray = subsystem.EV_HasSnapLUList(properties);
            if (snapLunArray != null) {
                for (int i = 0; i < snapLunArray.length; ++i) {
                    try {
                        this._snapshotMPNames.add(snapLunArray[i].Name());
                    } catch (Exception e) {
                    }
                }
            }

            JEV_MLU[] srcLunArray = (JEV_MLU[]) sourceLunNames.toArray(new JEV_MLU[0]);
            this._invalidLUNs.clear();

            for (int ii = 0; ii < srcLunArray.length; ++ii) {
                try {
                    String srcLunName = srcLunArray[ii].Name();
                    srcLunArray[ii].WWN();
                    int sourceLUNameLength = srcLunName.length();
                    if (this._snapshotMPNames != null) {
                        // The numbering starts after the LUN's current snapshot count; with 2
                        // snapshots it tries 3, then 4 if that name is taken, and so on.
                        long snapCount = srcLunArray[ii].SnapLunCount();
                        boolean proposedNameFound = false;

                        // Propose "<source name><suffix><n>" with the first n not already taken
                        for (long count = snapCount + 1L; !proposedNameFound; ++count) {
                            String sCount = Long.toString(count);
                            // The source name is cut so that the whole name fits in 64 characters.
                            // For example, with a 5-character suffix, count 3 and a 60-character
                            // source name, totalLength is 6, 66 > 64, and 58 characters are kept:
                            // 58 + 5 + 1 = 64.
                            int totalLength = snapshotName.length() + sCount.length();
                            StringBuffer sName = new StringBuffer();
                            if (sourceLUNameLength + totalLength > 64) {
                                sName.append(srcLunName.substring(0, 64 - totalLength));
                            } else {
                                sName.append(srcLunName);
                            }

                            sName.append(snapshotName);
                            // sName1 is the probe; sName gets the count appended only on success,
                            // so the row shows exactly the name that was checked.
                            StringBuffer sName1 = (new StringBuffer(sName.toString())).append(sCount);
                            if (!this._snapshotMPNames.contains(sName1.toString())) {
                                sName.append(count);
                                Object[] TableRowVector = new Object[]{srcLunName, sName.toString()};
                                // The source LUN is stored as the row's item data, and
                                // updateDataModel reads it back to get the WWN.
                                this._selectReplicaNamesTableModel.addRow(TableRowVector, srcLunArray[ii]);
                                proposedNameFound = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                }
            }

            this.setCursor(Cursor.getPredefinedCursor(0));
        }
    }
}
