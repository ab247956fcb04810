/*
 * Wizard step where the user picks software package files, each picked file is processed in turn,
 * and the step then decides which later wizard steps follow. Each picked file becomes a row of the
 * selected-files table. A model listener starts the next waiting row whenever no row is running,
 * and it enables Next only when every row has succeeded. The step ID selects the HotFix, disk
 * firmware, disk convert or normal install variant, which changes the layout, the file dialog and
 * the flow helper chosen in updateDataModel. A nested express handler runs the same selection
 * unattended from saved planning info, and it reports progress through shared sub-step index
 * fields and a status array.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxFilterableTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.HotFixWizard.HotFixWizardData;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.DestinationInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ExpressProgressMonitor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessorCallBackAdapter;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ISelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.MultiPartNDUFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.NaviToolCallBackAdapter;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.PSPSelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ProcessedFilesInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker.BgzBundleChecker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker.IFileSelectionChecker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker.NstBundleVersionChecker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionchecker.WrongBaseChecker;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class FileSelectionStep extends JNfxWizardStep {

    /**
     * Key under which express processing errors are recorded with setError.
     */
    private static final String ID_FILE_SELECTION = "FileSelection";

    /**
     * Step IDs are compared case-insensitively with getID() to pick the wizard variant; the two
     * transfer IDs also switch on automatic transfer in onInit.
     */
    private static final String ID_HOT_FIX_SELECTION = "HotFixSelection";
    private static final String ID_HOT_FIX_TRANSFER = "HotFixTransfer";
    private static final String ID_DISKFIRMWARE_SELECTION = "FirmwarePackageSelection";
    private static final String ID_DISKFIRMWARE_TRANSFER = "FirmwarePackageTransfer";
    private static final String ID_DISK_CONVERT_FIRMWARE_SELECTION = "DiskConvertFirmwarePackageSelection";


    /**
     * The countdown timer fires every UPDATE_INTERVAL_IN_SEC * 1000 ms, so the remaining time
     * drops once per second.
     */
    private static final int UPDATE_INTERVAL_IN_SEC = 1;
    /**
     * Set on the first updateDisplay so that onInit builds the layout only once per step instance.
     */
    private boolean _bInit = false;
    private JNfxResourceManager _rscMgr = null;
    private SwInstallWizardHelper _swInstallWizardHelper = new SwInstallWizardHelper();
    private SwInstallWizardData _data = null;
    private String _title = "";
    /**
     * Static, so the last folder used in the file dialog is shared by every instance of this step
     * for the life of the JVM; an empty value makes the next Add look up a default folder.
     */
    private static String _strCurrentDirectory = "";
    /**
     * Cached result of _allowToContinue; it is applied to the Next button only while no express
     * progress is running.
     */
    private boolean _bNextAndClearAllEnabled = false;
    private WizardNavigator _wizardNavigator = null;
    /**
     * When true, the next updateDisplay empties the table and loads files chosen earlier without a
     * dialog; it is cleared after that deferred run and set again by the flow helpers on a
     * backward update.
     */
    private boolean _autoTransfer = false;
    private RuleHelper _ruleHelper = null;

    BorderLayout thisBorderLayout = new BorderLayout();
    BorderLayout InstalledSwPanelBorderLayout = new BorderLayout();
    BorderLayout SummaryFilesPanelBorderLayout = new BorderLayout();
    FlowLayout InstructionPanelBorderLayout = new FlowLayout(FlowLayout.LEFT);
    BorderLayout SwToInstallPanelBorderLayout = new BorderLayout();
    BorderLayout SelectedFilesPanelBorderLayout = new BorderLayout();
    BorderLayout AllButtonsBorderLayout = new BorderLayout();
    GridLayout ButtonPanelGridLayout = new GridLayout(3, 0, 10, 10);

    JPanel InstalledSwPanel = new JPanel();
    JPanel SummaryFilesPanel = new JPanel();
    JPanel SwToInstallPanel = new JPanel();
    JPanel SelectedFilesPanel = new JPanel();
    JPanel AllButtonsPanel = new JPanel();
    JScrollPane jInstalledSwScrollPane = new JScrollPane();
    JNfxTable jInstalledSwTable = new JNfxTable(true);
    JNfxTableModel jInstalledSwTableModel = new JNfxTableModel();

    /* When the next button is enabled, show this label.*/
    private JLabel _navigateInfo = new JLabel();

    /* When we need to wait for query block and package info, several seconds
     *  will pass, so we need to show a progress panel with remaining time. */
    private ProgressPanel _queryPackageInfo = null;
    /**
     * Swing timer behind the countdown; it is replaced on each _timerTask call and set to null
     * when stopped while running.
     */
    private Timer _timer = null;
    /**
     * Seconds shown as remaining on the query panel; _resetQueryPackageInfoPanel sets it to 300
     * and each timer tick lowers it by one.
     */
    private int _remainingSec = 300;
    /**
     * Set once the background query started in updateDataModel has finished; while
     * _needProgressPanel is set and this is false, getNext returns null and the wizard stays on
     * this step.
     */
    private boolean _isProgressFinish = false;
    /**
     * Set when the normal install helper is built, so that its update runs on a background worker
     * behind the progress panel instead of synchronously.
     */
    private boolean _needProgressPanel = false;
    /**
     * True after a processed file contained a bundle; the file callback then refuses a second
     * bundle, and removing a bundle row clears it again.
     */
    private boolean _bundleSelected = false;
    /**
     * Help topic names passed to the learn-more link; the normal, disk firmware and disk convert
     * instructions each use their own topic.
     */
    private String _contextSensitiveHelpFileName = "SOFTWARE_PACKAGE_SELECTION";

    //View Context Sensitive Help for ODFU
    private String _contextSensitiveHelpFileNameForOdfu = "ODFU_DISK_FIRMWARE_SELECTION_HELP";
    private String _contextSensitiveHelpFileNameForDiskConvert = "DISK_CONVERT_FIRMWARE_SELECTION_HELP";


    private FxTableControl _selectedSwTableControl = null;
    private FxDefaultTableModel _selectedSwTableModel = null;
    private FxButton _addButton = null;
    private FxButton _removeButton = null;

    /**
     * Registered with the wizard data under the key "FileSelectionStep" in jbInit.
     */
    private MyExpressInstallHandler _expressInstallHandler = null;

    //whether the previously selected files are still to be offered; not used in HotFix and ODFU package installations
    private boolean _bInitPreviousSelection = true;

    /**
     * Express sub-step layout, filled in by _initSubStepsAndStatus; an index of -1 means that
     * sub-step is not part of the current layout.
     */
    private int SUBSTEPS_SIZE = 0;
    private int SUBSTEP_INDEX_UNPACKING = -1;
    private int SUBSTEP_INDEX_TRANSFERRING = -1;
    private int SUBSTEP_INDEX_VALIDATING = -1;
    private int SUBSTEP_INDEX_PSP = -1;  //index for checking PSP in single NDU

    /**
     * Status per express sub-step: the navi tool callbacks write 1 on start, 2 on completion and 3
     * on error, and the PSP check writes the same values; the array has length 0 until
     * _initSubStepsAndStatus sizes it.
     */
    private int[] _subStepStatus = new int[SUBSTEPS_SIZE];

    /**
     * Unpack folders reported by the processors; onDestroy deletes each tree and then empties the
     * list.
     */
    private List<File> _tmpFolders = new ArrayList<File>();

    private IFxCoreLogger _logger =
            FxCoreLogManager.getCoreLogger(this.getClass().getName());
    /**
     * Chosen on every forward updateDataModel; while it is null, getNext asks the state machine
     * directly and passes no extra step names.
     */
    private IStepFlowHelper _stepFlowHelper = null;

    public FileSelectionStep() {
    }


    /**
     * Must run after setDataModel, because the handler is registered on _data.
     */
    protected void jbInit() {
        _expressInstallHandler = new MyExpressInstallHandler();
        _data.addExpressInstallHandler("FileSelectionStep", _expressInstallHandler);
    }

    /**
     * Builds the layout on the first display. The two transfer IDs get no instruction text and no
     * Add or Remove buttons, and they switch on automatic transfer. The disk firmware and disk
     * convert wizards use the firmware title and hide the installed-software panel. Any exception
     * is only logged, which can leave the layout partly built.
     */
    public void onInit() {
        try {
            String id = this.getID();
            if (id.equalsIgnoreCase(ID_HOT_FIX_TRANSFER) || id.equalsIgnoreCase(ID_DISKFIRMWARE_TRANSFER)) {
                _autoTransfer = true;
            }
            // A missing rule helper is only logged, and initialization carries on without it.
            _ruleHelper = _data.getRuleMgr().getRuleHelper();
            if (_ruleHelper == null) {
                JNfxLog.ERROR("Rule helper is null", "FileSelectionStep.onInit()");
            }
            this.setLayout(thisBorderLayout);
            InstalledSwPanel.setLayout(InstalledSwPanelBorderLayout);
            SummaryFilesPanel.setLayout(SummaryFilesPanelBorderLayout);
            SwToInstallPanel.setLayout(SwToInstallPanelBorderLayout);
            SelectedFilesPanel.setLayout(SelectedFilesPanelBorderLayout);
            AllButtonsPanel.setLayout(AllButtonsBorderLayout);

            SwToInstallPanelBorderLayout.setHgap(5);

            InstalledSwPanel.setBorder(new
                    TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                    _rscMgr.getString("WIZARD_INSTALLED_SOFTWARE_STR")));
            SwToInstallPanel.setBorder(new
                    TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                    _rscMgr.getString("WIZARD_SOFTWARE_TO_INSTALL_STR")));
            //Use the firmware package title for the disk firmware wizards
            if (this._isODFUWizard() || this._isDiskConvertWizard()) {
                SwToInstallPanel.setBorder(new
                        TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                        _rscMgr.getString("WIZARD_FIRMWARE_PACKAGE_TO_INSTALL_STR")));
            }
            jInstalledSwScrollPane.setPreferredSize(new Dimension(375, 150));
            jInstalledSwScrollPane.getViewport().setBackground(Color.white);
            jInstalledSwScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
            jInstalledSwScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jInstalledSwScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            // Three columns (name, revision and status), matching the three strings that
            // _populateInstalledSoftware adds for each row.
            String []installedSofwareTableHeaders = new String[]{_rscMgr.getString("WIZARD_NAME_STR"),
                    _rscMgr.getString("WIZARD_NAME_REVISION"),
                    _rscMgr.getString("WIZARD_NAME_STATUS")};
            jInstalledSwTableModel.setHeader(installedSofwareTableHeaders);
            jInstalledSwTable.setModel(jInstalledSwTableModel);
            jInstalledSwTable.setTableSortable();
            // Cached here; updateDisplay and the table listener use it to enable Back and Next.
            _wizardNavigator = this.getDataModel().getWizardNavigator();
            SummaryFilesPanelBorderLayout.setVgap(5);

            InstalledSwPanel.add(jInstalledSwScrollPane, BorderLayout.CENTER);
            jInstalledSwScrollPane.getViewport().add(jInstalledSwTable, null);

            JPanel fileSelectionPanel = null;
            // The instruction text and the help topic depend on the operation mode; in mode 11 the
            // instruction is also stacked above a note with a warning icon.
            if (_data.checkOperationMode(7)) {
                fileSelectionPanel = LearnMoreLabel.createLearnMoreWithDesc(_rscMgr.getString("WIZARD_FIRMWARE_FILESELECTION_STEP_INSTRUCTION"),
                        _rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileNameForOdfu);
            } else if (_data.checkOperationMode(11)){
                fileSelectionPanel=LearnMoreLabel.createLearnMoreWithDesc(_rscMgr.getString("WIZARD_DISK_CONVERT_FIRMWARE_FILESELECTION_STEP_INSTRUCTION"),
                        _rscMgr.getString("LEARN_MORE_TEXT"),_contextSensitiveHelpFileNameForDiskConvert);

                JLabel tpsInstructionPanel = new JLabel();
                tpsInstructionPanel.setIcon(_rscMgr.getIcon("WIZARD_WARNING_ICON_STR"));
                tpsInstructionPanel.setText(_rscMgr.getString("WIZARD_DISK_CONVERT_FIRMWARE_FILESELECTION_STEP_INSTRUCTION_NOTE"));

                JPanel messagePanel = new JPanel(new BorderLayout());
                messagePanel.add(tpsInstructionPanel, BorderLayout.CENTER);

                JPanel sfu_tpsInstructionPanel = new JPanel(new BorderLayout());
                sfu_tpsInstructionPanel.add(fileSelectionPanel, BorderLayout.NORTH);
                sfu_tpsInstructionPanel.add(messagePanel, BorderLayout.CENTER);
                fileSelectionPanel = sfu_tpsInstructionPanel;
            } else {
                fileSelectionPanel = LearnMoreLabel.createLearnMoreWithDesc(_rscMgr.getString("WIZARD_FILESELECTION_STEP_INSTRUCTION"),
                        _rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName);
            }
            fileSelectionPanel.setBorder(new EmptyBorder(10,0,0,0));

            _addButton = new FxButton(_rscMgr.getString("WIZARD_FILESELECTION_ADD_BUTTON"));
            _removeButton = new FxButton(_rscMgr.getString("WIZARD_FILESELECTION_REMOVE_BUTTON"));

            FxPanel fxAllSelectedPanel;
            // Transfer steps show only the selected-files table, because their rows come from
            // _autoTransfer rather than from the Add button.
            if (id.equalsIgnoreCase(ID_HOT_FIX_TRANSFER) || id.equalsIgnoreCase(ID_DISKFIRMWARE_TRANSFER)) {
                SummaryFilesPanel.add(SwToInstallPanel, BorderLayout.CENTER);
                fxAllSelectedPanel = _createSelectedFilesPanel(false);
                SwToInstallPanel.add(fxAllSelectedPanel);
            } else {

                SummaryFilesPanel.add(fileSelectionPanel, BorderLayout.NORTH);
                SummaryFilesPanel.add(SwToInstallPanel, BorderLayout.CENTER);
                fxAllSelectedPanel = _createSelectedFilesPanel(true);
                SwToInstallPanel.add(fxAllSelectedPanel);
            }
            //Disable installed software panel when operation mode is DISK FIRMWARE UPDATE
            if (!this._isODFUWizard() && !this._isDiskConvertWizard()) {
                this.add(InstalledSwPanel, BorderLayout.NORTH);
            }
            this.add(SummaryFilesPanel, BorderLayout.CENTER);

            // Hint shown under the panels once Next is enabled; updateDataModel swaps it out for
            // the query progress panel while the package query runs.
            _navigateInfo.setText(_rscMgr.getString("CLICK_NEXT_TEXT"));
            _navigateInfo.setVisible(false);
            this.add(_navigateInfo, BorderLayout.SOUTH);

            //init query block panel
            _queryPackageInfo = ProgressPanel.createMiniIndeterminatePanel(
                    _rscMgr.getString("WIZARD_FILESELECTION_QUERY_PACKAGE_INFO_TEXT"),
                    _rscMgr.getString("WIZARD_FILESELECTION_TIME_REMAINING_LABEL") +
                            _convertTime(_remainingSec));

        } catch (Exception exp) {
            JNfxLog.ERROR("Exception occurred: " + exp.toString(), "FileSelectionStep.onInit()");
        }
    }

    /**
     * Creates the selected-files model and its table control. The TableCountListener added here
     * drives the processing of each row and the Next button, so every later change to the model
     * passes through it. Column 0 gets the file name renderer, and column 1 gets the status
     * renderer and the status editor.
     */
    private FxPanel _createSelectedFilesPanel(boolean withButtons) {
        _selectedSwTableModel = new FxDefaultTableModel();
        _selectedSwTableModel.setHeaders(SelectedFileTableRow.TABLE_HEADER);
        _selectedSwTableModel.setColumnIdentifiers(SelectedFileTableRow.TABLE_COLUMN_IDS);
        _selectedSwTableModel.addTableModelListener(new TableCountListener());
        _selectedSwTableControl = new FxTableControl(_selectedSwTableModel);

        final FxDefaultTable table = _selectedSwTableControl.getTable();

        table.setToolTipMode(FxDefaultTable.CELL_TOOLTIP_MODE.RENDERER);
        // Starting an edit as soon as the pointer is over an editable cell lets the status cell
        // editor react under the pointer without a first click to activate it.
        table.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                int col = table.columnAtPoint(e.getPoint());
                if (table.isCellEditable(row, col)) {
                    table.editCellAt(row, col);
                }
            }
        });


        if (withButtons) {
            _initButtons();
        }

        _selectedSwTableControl.initialize();
        TableColumn nameColumn =
                _selectedSwTableControl.getTable().getColumnModel().getColumn(0);
        nameColumn.setCellRenderer(new SelectedFileNameCellRenderer());
        TableColumn statusColumn =
                _selectedSwTableControl.getTable().getColumnModel().getColumn(1);
        statusColumn.setCellRenderer(new SelectedFileStatusRenderer());
        statusColumn.setCellEditor(new SelectedFileStatusCellEditor());
        // Filtering and the selected-count panel are hidden; the button panel is shown only when
        // Add and Remove were added.
        _selectedSwTableControl.getFilterPanel().setVisible(false);
        _selectedSwTableControl.getSelectionPanel().getSelectedPanel().setVisible(false);
        if (withButtons)
            _selectedSwTableControl.getButtonPanel().setVisible(true);

        return _selectedSwTableControl;
    }

    /**
     * Wires the Add and Remove actions. In the disk convert wizard, a second model listener allows
     * only one file by disabling Add whenever the table holds any row. Remove is enabled only
     * while at least one row is selected.
     */
    private void _initButtons() {
        _addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                _onAddButton();
            }
        });
        _removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                _onRemoveButton();
            }
        });
        //Disable Add button while a file is selected in the disk convert wizard
        if (this._isDiskConvertWizard()) {
            TableModelListener rowCountListener = new TableModelListener() {
                @Override
                public void tableChanged(TableModelEvent e) {
                    // Runs in addition to TableCountListener; with one file listed, Add stays
                    // disabled until that row is removed.
                    if (_selectedSwTableModel.getRowCount() > 0) {
                        _addButton.setEnabled(false);
                    } else {
                        _addButton.setEnabled(true);
                    }
                }
            };
            _selectedSwTableModel.addTableModelListener(rowCountListener);
        }
        FxDefaultTableSelectionListener selectionListener = new FxDefaultTableSelectionListener() {
            public int getDisplayEffectMask(IFxActionSource[] source) {
                // disable the button when nothing is selected
                return 2;
            }

            // The super call runs first so that the default selection handling happens before the
            // enable state is set here.
            public void tableSelectionChanged(FxTableRow [] rows, Component component) {
                super.tableSelectionChanged(rows, component);
                if (rows == null || rows.length == 0) {
                    component.setEnabled(false);
                } else {
                    component.setEnabled(true);
                }
            }
        };

        _removeButton.setActionHandler(selectionListener);
        _removeButton.initialize();
        _selectedSwTableControl.getButtonPanel().addButton(_addButton);
        _selectedSwTableControl.getButtonPanel().addButton(_removeButton);

    }

    /**
     * Stops the rows that are still waiting or running, then deletes every recorded unpack folder
     * and skips null entries. The cast assumes that every row is a SelectedFileTableRow.
     */
    public void onDestroy() {
        //stop all threads that wait to complete file selection
        if (_selectedSwTableModel != null) {
            for (int i = 0; i < _selectedSwTableModel.getRowCount(); ++i) {
                SelectedFileTableRow row = (SelectedFileTableRow) _selectedSwTableModel.getRowAt(i);
                if  (row.getStatus() == SelectedFileTableRow.EntryStatus.WAITING ||
                        row.getStatus() == SelectedFileTableRow.EntryStatus.RUNNING) {
                    row.stopProcessingFile();
                }
            }
        }
        for (File tmpFolder : _tmpFolders) {
            if (tmpFolder != null) {
                BundleFileHelper.removeDirectoryTree(tmpFolder);
            }
        }
        _tmpFolders.clear();
    }

    public String getStepTitle() {
        return _title;
    }

    public void setStepTitle(String title) {
        _title = title;
    }

    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * The cast requires the wizard data to be a SwInstallWizardData; any other type throws
     * ClassCastException.
     */
    public void setDataModel(JNfxWizardData data) {
        _data = (SwInstallWizardData) data;
    }

    public void setResources(JNfxResourceManager rm) {
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");
    }

    /**
     * Runs every time the step is shown, and the express handler also calls it when its step
     * starts. It builds the layout once, resets the query panel, reloads the installed software
     * and recomputes Next from the table. While express progress runs, Back and Next are left
     * unchanged. The saved list of earlier files is offered once at most, and never in the HotFix,
     * disk firmware or disk convert wizards.
     */
    public void updateDisplay(){
        _logger.warning("Displaying FileSelectionStep");
        if (!_bInit) {
            _bInit = true;
            this.onInit();
        }
        // This clears the finished flags of an earlier query, so the next forward move queries the
        // packages again.
        _resetQueryPackageInfoPanel();
        jInstalledSwTableModel.removeAllRows();
        _populateInstalledSoftware();

        if (this._allowToContinue()) {
            _bNextAndClearAllEnabled = true;
        } else
            _bNextAndClearAllEnabled = false;

        // Back stays disabled during express install and in operation mode 10.
        if (!_expressInstallHandler.isExpressProgressRunning()) {
            _wizardNavigator.setNextEnabled(_bNextAndClearAllEnabled);
            _wizardNavigator.setBackEnabled(! _data.isInExpressInstall() &&
                    ! _data.checkOperationMode(10));
        }

        // Rows are emptied before the deferred transfer, so files from an earlier visit are not
        // listed twice; the flag is cleared only after the transfer has run on the event thread.
        if (_autoTransfer) {
            _removeAllRows(_selectedSwTableModel);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _autoTransfer();
                    _autoTransfer = false;
                }
            });
        }

        if (this._isInHotFixWizard() || this._isODFUWizard() || this._isDiskConvertWizard()) {
            _bInitPreviousSelection = false;
        }
        // Express mode fills the table itself, so the saved list is not offered while it runs.
        if (_expressInstallHandler.isExpressProgressRunning() || !_bInitPreviousSelection) {
            return;
        }
        // Cleared before the prompt, so a later updateDisplay never asks again, even when the user
        // declines.
        _bInitPreviousSelection = false;
        LocalSavedFileListAccessor savedFileListAccessor = new LocalSavedFileListAccessor(_data);

        final List<File> previouslySelectedFiles = savedFileListAccessor.getPreviouslySelectedFiles();
        if (previouslySelectedFiles == null || previouslySelectedFiles.size() == 0)
            return;

        // The text starts with a newline and ends each name with one; for a.pkg and b.pkg it reads
        // newline, a.pkg, newline, b.pkg, newline.
        String fileNames = "\n";
        for (int i = 0; i < previouslySelectedFiles.size(); ++i) {
            fileNames = fileNames + ((previouslySelectedFiles.get(i))).getName() + "\n";
        }
        final String fileNamesText = fileNames;
        // Deferred so that the confirmation opens after the current display update; a response of
        // 64 drops the files, and any other response queues them as new rows.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                    MessageFormat format = new MessageFormat(_rscMgr.getString("PREVIOUSLY_SELECTED_FILES_MESSAGE_FORMAT"));
                    int response = JNfxMessageBox.showConfirmationMessage(format.format(
                            new Object[]{fileNamesText}), _rscMgr.getString("PREVIOUSLY_SELECTED_FILES_TITLE"));
                    if (response == 64)
                        return;
                    _processSelectedFiles(previouslySelectedFiles);
                }
            }
        );

    }

    /**
     * Loads the files chosen in an earlier HotFix step into the table. In other wizards the list
     * stays null, so nothing is added. Failures are logged and shown in a message box, and the
     * wait cursor is cleared after the catch.
     */
    private void _autoTransfer() {
        setWaitCursor(true);
        try {
            ArrayList<File> sourceFiles = null;
            if (_isInHotFixWizard())
                sourceFiles = ((HotFixWizardData) _data).getSelectedHotFix();
            if (sourceFiles != null && ! sourceFiles.isEmpty())
                _processSelectedFiles(sourceFiles);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "FileSelectionStep._autoTransfer()");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("WIZARD_FILESELECTION_AUTO_TRANSFER_FAILED_MSG"),
                    _rscMgr.getString("WIZARD_FILESELECTION_AUTO_TRANSFER_FAILED"));

        }
        setWaitCursor(false);
    }

    /**
     * Does work only on a forward move. The flow helper is chosen by wizard variant, and then by
     * whether the first selected file is a multi-part NDU bundle. A normal install runs its
     * helper's update on a background worker behind the countdown panel; when that ends, a
     * separate thread waits one second and forces the next step. The other helpers update
     * synchronously. The wizard cursor is shown only while this method runs, not while the
     * background query runs.
     */
    public void updateDataModel(boolean forward) {

        _data.setWizardCursor(true);
        if (forward) {
             // The variant checks come first, so a HotFix step never takes the multi-part path,
             // even when its first file is a multi-part bundle.
             if (_isInHotFixWizard()) {
                _stepFlowHelper = new HotFixInstallStepFlowHelper(_data);
            } else if (_isSelectedFileMultiPartNDU()) {
                _stepFlowHelper = new MultiPartNduInstallStepFlowHelper(_data);
            } else if (_isODFUWizard() || _isDiskConvertWizard()) {
                _stepFlowHelper = new ODFUPackageInstallStepFlowHelper(_data);
            } else if (! _needProgressPanel) {
                _stepFlowHelper = new NormalPkgInstallStepFlowHelper(_data);
                _needProgressPanel = true;
            }

            if (_needProgressPanel) {
                if (! _isProgressFinish) {
                    // The click-Next hint and the progress panel share the SOUTH slot, so the hint
                    // is removed before the panel is added.
                    this.remove(_navigateInfo);
                    this.add(_queryPackageInfo, BorderLayout.SOUTH);
                    this.revalidate();
                    this.repaint();
                    FxCoreSwingWorker bgWorker = new FxCoreSwingWorker() {

                        public Object doInBackground() {
                            _stepFlowHelper.updateDataModel(true);
                            return null;
                        }

                        public void done() {
                            // Marks the query finished before forcing the step, so getNext stops
                            // returning null.
                            _finishQueryBlockPackageProgress();

                            Runnable runnable = new Runnable() {
                                public void run() {
                                    try {
                                        // The pause runs on its own thread, off the event thread;
                                        // an interrupt ends it early, and the step is forced
                                        // anyway.
                                        TimeUnit.SECONDS.sleep(1);
                                    } catch (InterruptedException e) {
                                    }
                                    _wizard.forceNextStep();
                                }
                            };
                            Thread t = new Thread(runnable);
                            t.start();

                        }
                    };
                    bgWorker.execute();

                    // The countdown starts after the worker is queued and is stopped by
                    // _finishQueryBlockPackageProgress.
                    _timerTask();
                }
            } else {
            	_stepFlowHelper.updateDataModel(forward);

            }
        }
        _data.setWizardCursor(false);
    }


    /**
     * True only when the table has at least one row and every row is a SelectedFileTableRow in
     * SUCCESS status. An empty table, an unexpected row type or any row in another status gives
     * false.
     */
    private boolean _allowToContinue() {
        List rows = _selectedSwTableModel.getRows();

        if (rows == null || rows.isEmpty())
            return false;

        for (Object obj : rows) {
            FxTableRow row = (FxTableRow) obj;
            if (! (row instanceof SelectedFileTableRow)) {
                _logger.error("The row object is not expected, expecting a SelectedFileTableRow.");
                return false;
            }
            SelectedFileTableRow fileRow = (SelectedFileTableRow) row;
            if (fileRow.getStatus() != SelectedFileTableRow.EntryStatus.SUCCESS) {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes rows from the end so that the remaining indexes stay valid, then fires one deletion
     * event for the whole range; with three rows it removes 2, 1 and 0 and then reports rows 0 to
     * 2.
     */
    private void _removeAllRows(FxDefaultTableModel model) {
        int count = model.getRowCount();
        if (count == 0)
            return;
        int last = count -1;
        for(int i = last; i >= 0; --i) {
            model.removeRow(i);
        }
        model.fireTableRowsDeleted(0, last);
    }

    /**
     * Decided by the first file alone; an empty table, or rows without ISwInstallFile data, give
     * false.
     */
    private boolean _isSelectedFileMultiPartNDU() {
        List<ISwInstallFile> files = _getSelectedFilesAsSwInstallFile();
        if ( files.isEmpty())
            return false;
        else {
            return files.get(0).isMultiPartNDUBundle();
        }
    }


    /**
     * Returns null to keep the wizard on this step while the package query still runs. Otherwise
     * the helper chosen in updateDataModel decides, or, when none has been chosen, the state
     * machine with no extra step names.
     */
    public String getNext(boolean forward) {
        if (_needProgressPanel && !_isProgressFinish)
            return null;

        if (_stepFlowHelper != null)
            return _stepFlowHelper.getNext(forward);
        else {
            return _data.getStateMachine().getNext(forward,  new ArrayList());
        }
    }



 /**
  * The HotFix wizard uses both its selection ID and its transfer ID.
  */
 private boolean _isInHotFixWizard() {
        return this.getID().equalsIgnoreCase(ID_HOT_FIX_TRANSFER) ||
                this.getID().equalsIgnoreCase(ID_HOT_FIX_SELECTION);
    }

    private boolean _isODFUWizard() {
        return this.getID().equalsIgnoreCase(ID_DISKFIRMWARE_SELECTION) ||
                this.getID().equalsIgnoreCase(ID_DISKFIRMWARE_TRANSFER);
    }

    /**
     * The disk convert wizard has only a selection ID, so none of the transfer handling applies to
     * it.
     */
    private boolean _isDiskConvertWizard() {
        return this.getID().equalsIgnoreCase(ID_DISK_CONVERT_FIRMWARE_SELECTION) ;
    }

    /**
     * Fills the installed-software table from the packages of the NDU feature. Only active
     * packages are listed, and hidden ones only in engineering mode. A package that needs a commit
     * gets both status strings joined. A null feature or any exception is logged and leaves the
     * table empty or partly filled.
     */
    private void _populateInstalledSoftware() {
        JEV_NDUFeature evNDU = null;
        String strPkgName = "";
        String  strPkgRevision = "";
        String strStatus = "";
        JEV_NDUSoftwarePackage[] jevNDUSoftwarePackages = null;

        jInstalledSwTableModel.removeAllRows();

        try {
            evNDU = JEV_NDUFeatureFactory.Create(_data.getNduFeatureObj());

            if (null != evNDU) {
                jevNDUSoftwarePackages = evNDU.EV_HasSoftwarePackage
                        (new String[]{
                                "Name",
                                "Revision",
                                "IsActive",
                                "IsCommitRequired",
                                "IsHidden"
                        });
                if (null != jevNDUSoftwarePackages) {
                    for (int i = 0; i < jevNDUSoftwarePackages.length; i++) {
                        if (null != jevNDUSoftwarePackages[i]) {
                            strPkgName = jevNDUSoftwarePackages[i].Name();
                            strPkgRevision = jevNDUSoftwarePackages[i].Revision();
                            strStatus = "";

                            // only active packages are listed; hidden ones only in engineering mode
                            if (_data.getEngineeringMode() || !jevNDUSoftwarePackages[i].IsHidden()) {
                                if (jevNDUSoftwarePackages[i].IsActive())
                                    strStatus += _rscMgr.getString("WIZARD_ACTIVE_STR");
                                else {
                                    // Inactive packages are skipped before any row is built.
                                    continue;
			                    }
                                if (jevNDUSoftwarePackages[i].IsCommitRequired() )
                                    strStatus += _rscMgr.getString("WIZARD_STR_COMMIT_REQUIRED");

                                String[] Data = {strPkgName, strPkgRevision, strStatus};
                                jInstalledSwTableModel.addRow(Data);
                            }
                        }
                    }
                }
            } else {
                JNfxLog.ERROR("The NDU Object is null", "FileSelectionStep._populateInstalledSoftware()");
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.toString(),
                    "FileSelectionStep._populateInstalledSoftware()");
        }
    }

    /**
     * Collects the processed file objects in row order; rows whose data object is not an
     * ISwInstallFile are left out, so the list can be shorter than the table.
     */
    private List<ISwInstallFile> _getSelectedFilesAsSwInstallFile() {
        int count = _selectedSwTableModel.getRowCount();
        List<ISwInstallFile> list = new ArrayList<ISwInstallFile>();
        for (int i = 0; i < count; ++i) {
            FxTableRow row = _selectedSwTableModel.getRowAt(i);
            Object obj = row.getDataObject();
            if (obj instanceof ISwInstallFile)
                list.add((ISwInstallFile) obj);
        }
        return list;
    }

    /**
     * Paths come from each ISwInstallFile, so only rows that carry one appear in the list.
     */
    private List<File> _getSelectedFilesAsRawFiles() {
        List<ISwInstallFile> files = _getSelectedFilesAsSwInstallFile();
        List<File> list = new ArrayList<File>();
        for (ISwInstallFile file : files) {
            String filePath = file.getFilePath();
            list.add(new File(filePath));
        }
        return list;
    }

    /**
     * One selected file can give several package paths; all of them are flattened in row order.
     */
    private List<String> _getPkgFilePathFromTable() {
        List<ISwInstallFile> files = _getSelectedFilesAsSwInstallFile();
        List<String> pkgFiles = new ArrayList<String>();
        for(ISwInstallFile file:files) {
            pkgFiles.addAll(file.getPkgFilePaths());
        }
        return pkgFiles;
    }

    /**
     * Uses the file each row was built with, not its data object, so every SelectedFileTableRow is
     * covered whatever its status.
     */
    private List<File> _getAllSelectedFile() {
        List<File> list = new ArrayList<File>();
        int count = _selectedSwTableModel.getRowCount();
        for (int i = 0; i < count; ++i) {
            FxTableRow row = _selectedSwTableModel.getRowAt(i);
            if (row instanceof SelectedFileTableRow) {
                list.add(((SelectedFileTableRow) row).getFile());
            }
        }
        return list;
    }



    /**
     * Opens the file dialog and queues the picked files. A multi-part NDU bundle must be the only
     * file, so Add is refused once such a bundle is listed. The start folder is looked up only
     * when none is remembered. Modes 9 and 10 try the download repository and fall back to the
     * repository preference when that folder is missing. Other modes use the preference, and the
     * user's home folder is the last resort.
     */
    private void _onAddButton() {
        this.setWaitCursor(true);

        //check not allow multiple file
        if ( _selectedSwTableModel.getRowCount() >= 1 && _isSelectedFileMultiPartNDU()) {
            JNfxMessageBox.showMessage(_rscMgr.getString("WIZARD_FILESELECTION_MULTIPLE_FILE_DESCRIPTION"),
            _rscMgr.getString("WIZARD_FILESELECTION_MULTIPLE_FILE_TITLE"));
            this.setWaitCursor(false);
            return;
        }


        ArrayList<File> files = new ArrayList<File>();
        if (_strCurrentDirectory == null ||
                _strCurrentDirectory.trim().length() == 0) {
            try {
                if (_data.checkOperationMode(9) || _data.checkOperationMode(10)) {
                    _strCurrentDirectory =
                            CulhamDownloadWizardData.getDownloadRepository();
                    if (_strCurrentDirectory != null) {
                        File dir = new File(_strCurrentDirectory);
                        if (!dir.exists()) {
                            //If Culham SW folder doesn't exist, use default SW repository user preference.
                            _logger.warning("The default Culham software folder doesn't exist, but the wizard could still go ahead.");
                            _strCurrentDirectory = SIWUtility.getRepositoryUserPref();
                        }
                    }
                } else
                    _strCurrentDirectory = SIWUtility.getRepositoryUserPref();
            } catch (Exception ex) {
                _logger.exception(ex);
            }
            if (_strCurrentDirectory == null || _strCurrentDirectory.trim().length() == 0)
                _strCurrentDirectory = System.getProperty("user.home");
        }
        // The parent of the first picked file becomes the start folder for the next Add.
        if (_showFileOpenDialog(files) && files != null && !files.isEmpty()) {
            File file = files.get(0);
            String path = file.getParent();
            if (path != null) {
                _strCurrentDirectory = path;
            }

            _processSelectedFiles(files);
        }


        this.setWaitCursor(false);
    }

    /**
     * The dialog helper is chosen by step ID; the normal one also receives the subsystems and the
     * scope.
     */
    private boolean _showFileOpenDialog(ArrayList<File> files) {
        if (this.getID().equalsIgnoreCase(ID_HOT_FIX_SELECTION)) {
            return _swInstallWizardHelper.showHotFixFileOpenDialog(files, this, _strCurrentDirectory);
        } else if (this.getID().equalsIgnoreCase(ID_DISKFIRMWARE_SELECTION)) {
            return _swInstallWizardHelper.showODFUFirmwareOpenDialog(files, this, _strCurrentDirectory);
        } else if (this.getID().equalsIgnoreCase(ID_DISK_CONVERT_FIRMWARE_SELECTION)) {
            return _swInstallWizardHelper.showDriveConversionFirmwareOpenDialog(files, this, _strCurrentDirectory,false);
        } else {
            return _swInstallWizardHelper.showFileOpenDialog(files, this, _strCurrentDirectory,
                    _data.getSubsystems(), _data.getScope());
        }
    }

    /**
     * Any earlier timer is stopped first, so only one countdown ticks; each tick lowers
     * _remainingSec by one and refreshes the panel.
     */
    private void _timerTask() {
        _stopTimer();

        _timer = new Timer(UPDATE_INTERVAL_IN_SEC * 1000, new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                _remainingSec --;
                _updatedQueryBlockPackageProgress();
            }
        });
        _timer.start();
    }

    /**
     * The refresh is queued on the event thread; once the query has finished, the tick stops the
     * timer instead of updating the text.
     */
    private void _updatedQueryBlockPackageProgress() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (_isProgressFinish) {
                    _stopTimer();
                } else {
                    _queryPackageInfo.setStatus(_rscMgr.getString("WIZARD_FILESELECTION_TIME_REMAINING_LABEL") +
                            _convertTime(_remainingSec));
                    _queryPackageInfo.revalidate();
                    _queryPackageInfo.repaint();
                }
            }
        });
    }

    /**
     * Stops the countdown and shows zero time left; the flag is set before the display update is
     * queued, so getNext sees it at once.
     */
    private void _finishQueryBlockPackageProgress() {
        _stopTimer();
        _isProgressFinish = true;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _queryPackageInfo.setStatus(_rscMgr.getString("WIZARD_FILESELECTION_TIME_REMAINING_LABEL") +
                        _convertTime(0));
                _queryPackageInfo.revalidate();
                _queryPackageInfo.repaint();
            }
        });
    }

    /**
     * Uses the minutes-and-seconds pattern from 60 seconds up and the seconds-only pattern below
     * that. For 125, minutes is 2 and sec is 125 - 120 = 5; for 59, only the seconds form is used,
     * with 59.
     */
    private String _convertTime(int remainingSec) {
        int minutes = 0;
        if (remainingSec >= 60) {
            minutes = remainingSec / 60;
            int sec = remainingSec - minutes * 60;
            return MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_TIME_MIN_AND_SEC"),
                    new Object[]{new Integer(minutes), new Integer(sec)});
        } else
            return MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_TIME_SECONDS"),
                    new Object[]{new Integer(remainingSec)});
    }

    /**
     * The reference is dropped only when the timer is still running; a timer that already stopped
     * stays referenced until _timerTask replaces it.
     */
    private void _stopTimer() {
        if (_timer != null && _timer.isRunning()) {
            _timer.stop();
            _timer = null;
        }
    }

    /**
     * Puts back the 300-second text every time. After a finished query it also clears both flags
     * and removes the panel, so the next forward move starts a new query; a query that is still
     * running keeps its panel and its flags.
     */
    private void _resetQueryPackageInfoPanel() {
        _remainingSec = 300;
        _queryPackageInfo.setStatus(_rscMgr.getString("WIZARD_FILESELECTION_TIME_REMAINING_LABEL") +
                _convertTime(_remainingSec));
        if (_isProgressFinish) {
            _isProgressFinish = false;
            _needProgressPanel = false;
            this.remove(_queryPackageInfo);
            this.revalidate();
            this.repaint();
        }
    }

    /**
     * Refuses the whole batch when any file is already listed, and the error is shown later on the
     * event thread. Otherwise each file becomes a row with its own processing callback, and each
     * addition fires TableCountListener, which starts a row when none is running.
     */
    private void _processSelectedFiles(List<File> files) {
        if (_isAlreadySelected(files)) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JNfxMessageBox.showErrorMessage(
                            _rscMgr.getString("WIZARD_FILESELECTION_SELECT_SAME_FILE"),
                            _rscMgr.getString("WIZARD_FILESELECTION_SELECT_SAME_FILE_TITLE"));
                }
            });
            return;
        }
        for (File file : files) {
            SelectedFileTableRow fileRow = new SelectedFileTableRow(file, _selectedSwTableModel, _data);
            fileRow.setFileProcessCallBack(new CustomFileProcessCallBack());
            _selectedSwTableModel.addRow(fileRow);

        }

    }

    /**
     * Paths are compared in lower case, so C:\Pkg\A.pkg and c:\pkg\a.PKG count as the same file;
     * one match is enough to return true.
     */
    private boolean _isAlreadySelected(List<File> files) {
        List<File> allFiles = this._getAllSelectedFile();

        if (allFiles != null && !allFiles.isEmpty()) {

            List<String> allFileNames = new ArrayList<String>();
            for (File alreadySelected : allFiles) {
                allFileNames.add(alreadySelected.getPath().toLowerCase());
            }
            for (File file : files) {
                if (allFileNames.contains(file.getPath().toLowerCase())) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Stops at the first running row; the cast assumes that every row is a SelectedFileTableRow.
     */
    private boolean _hasRunningEntry() {
        boolean hasRunningEntry = false;
        int count = _selectedSwTableModel.getRowCount();
        for (int i = 0; i < count; ++i) {
            SelectedFileTableRow row =
                    (SelectedFileTableRow) _selectedSwTableModel.getRowAt(i);
            if (row.getStatus() == SelectedFileTableRow.EntryStatus.RUNNING) {
                hasRunningEntry = true;
                break;
            }
        }

        return hasRunningEntry;
    }


    /**
     * Removes the selected rows from the highest index down, so the lower indexes stay valid.
     * Removing a bundle clears the one-bundle flag and the rule template info, and a running row
     * is stopped first. Every removal makes the install rules run again and drops the overridden
     * rules. When the table ends up empty, the multi-part info and the destination info are reset.
     * The selection is cleared in every case.
     */
    private void _onRemoveButton() {
        setWaitCursor(true);
        int indexes[] = _selectedSwTableControl.getTable().getSelectedRows();
        FxFilterableTableModel model = (FxFilterableTableModel) (_selectedSwTableControl.getTable().getModel());
        if (indexes != null && indexes.length > 0 && model != null) {
            for (int i = indexes.length -1; i >= 0; --i) {
                FxTableRow temp = model.getRowAt(indexes[i]);
                if (!(temp instanceof SelectedFileTableRow)) {
                    _logger.error("The row in the table isn't expected.  Expect a SelectedFileTableRow object.");
                    // An unexpected row type ends the loop and leaves the remaining selected rows
                    // in place.
                    break;
                }
                SelectedFileTableRow fileRow = (SelectedFileTableRow) temp;

                ISwInstallFile installFile = (ISwInstallFile) fileRow.getDataObject();
                if (installFile != null  && BundleFileHelper.isBundleFile(installFile.getFilePath())) {
                    _bundleSelected = false;
                    _ruleHelper.getRuleData().resetTemplateInfo();
                }
                if (fileRow.getStatus() == SelectedFileTableRow.EntryStatus.RUNNING) {
                    fileRow.stopProcessingFile();
                }
                _selectedSwTableModel.removeRow(fileRow);
                _data.setRunInstallRules(true);
                _data.clearRulesOverridden();
            }
        }

        if (_selectedSwTableModel.getRowCount() == 0  ) {
            _data.resetMultiPartNDUInfo();
            _data.setDestInfo(null); //no destinfo needed until a file is added
        }
        _selectedSwTableControl.getTable().getSelectionModel().clearSelection();

        setWaitCursor(false);
    }

    /**
     * Reloads the installed software so that hidden packages appear or disappear with the mode.
     */
    public void onEngineeringModeChanged() {

        _populateInstalledSoftware();
    }

    /**
     * Runs on every change to the selected-files model. When no row is running, it starts the
     * first waiting row, so at most one file is processed at a time. While a row runs, Back and
     * Next are disabled. Otherwise Back follows operation mode 10, and Next and the click-Next
     * hint follow _allowToContinue unless express progress is running.
     */
    private class TableCountListener implements TableModelListener {
        public void tableChanged(TableModelEvent e) {
            if (!_hasRunningEntry() ) {
                int count = _selectedSwTableModel.getRowCount();
                for (int i = 0; i < count; ++i) {
                    SelectedFileTableRow row =
                            (SelectedFileTableRow) _selectedSwTableModel.getRowAt(i);
                    if (row.getStatus() == SelectedFileTableRow.EntryStatus.WAITING) {
                        row.startProcessFile();
                        break;
                    }
                }
            }

            // Checked again, because the row started just above may now be running.
            if (_hasRunningEntry()) {
                _wizardNavigator.setBackEnabled(false);
                _wizardNavigator.setNextEnabled(false);
            } else {
                _wizardNavigator.setBackEnabled(false == _data.checkOperationMode(10));
                if (_allowToContinue())
                    _bNextAndClearAllEnabled = true;
                else
                    _bNextAndClearAllEnabled = false;

                if (!_expressInstallHandler.isExpressProgressRunning()) {
                    _wizardNavigator.setNextEnabled(_bNextAndClearAllEnabled);
                    _navigateInfo.setVisible(_bNextAndClearAllEnabled);
                }
            }
        }
    }


    /**
     * Hooks into the processing of each selected row. It allows only one bundle across all rows,
     * refuses extra files alongside a multi-part NDU bundle, records unpack folders for cleanup
     * and runs the checks after unpacking. Refusals are thrown as a FileProcessException with a
     * reason, and a failed check returns false.
     */
    private class CustomFileProcessCallBack extends FileProcessorCallBackAdapter {
        public boolean notifyStart(ProcessedFilesInfo info) throws FileProcessException {
            if (_bundleSelected && info.hasBundle())
                throw new FileProcessException(FileProcessException.FileProcessExceptionReason.MULTIPLE_BUNDLE);
            return true;
        }

        public boolean notifyUnpackComplete(ProcessedFilesInfo info ,File unpackFolder) throws FileProcessException {
            // The folder is recorded before any check, so onDestroy deletes it even when a check
            // fails.
            _tmpFolders.add(unpackFolder);
            //Prevent if selected Multi-part files are single NDU packages
            if ( _data.bIsMultiPartNDU && _selectedSwTableModel.getRowCount() >1) {
                _data.resetMultiPartNDUInfo();
                throw new FileProcessException(FileProcessException.FileProcessExceptionReason.MULTIPLE_FILE_SELECTED);
            }
            return _doPostUnpackCheck(info.getSelectedFiles());
        }


        /**
         * For each file whose package paths yield a base file name, builds a wrong-base checker
         * and a Bgz checker, and in install wizard mode adds one NST version checker; they run in
         * that order. A warning stops the run unless the user answers 16, and a failure shows an
         * error and stops it. The first stop returns false, and later checkers are skipped.
         */
        private boolean _doPostUnpackCheck(List<ISwInstallFile> selectedFiles) throws FileProcessException {

            List<IFileSelectionChecker> checkers = new ArrayList<IFileSelectionChecker>();
            for (ISwInstallFile swInstalledFile : selectedFiles) {
                String baseFileName = BundleFileHelper.findBaseFileName(swInstalledFile.getPkgFilePaths());
                if (baseFileName == null) {
                    continue;
                }
                // Major, minor and platform keys are read from the base file name and passed to
                // WrongBaseChecker together with the hardware model, the file path and the
                // engineering flag.
                String major = BundleFileHelper.getKeyFromName(baseFileName, BundleFileHelper.KeyGroup.MAJOR);
                String minor = BundleFileHelper.getKeyFromName(baseFileName, BundleFileHelper.KeyGroup.MINOR);
                String platform = BundleFileHelper.getKeyFromName(baseFileName, BundleFileHelper.KeyGroup.PLATFORM);
                checkers.add(new WrongBaseChecker(major, minor,
                        platform, _data.getHWModel(), swInstalledFile.getFilePath(),
                        _data.getEngineeringMode()));

                String baseRevision = BundleFileHelper.getBaseRevision(baseFileName);
                String hwModel = _data.getHWModel();
                checkers.add(new BgzBundleChecker(hwModel, baseRevision, swInstalledFile.getFilePath()));
            }

            //only check NST bundle version for Install wizard
            if (_data.isInInstallWizardMode()) {
                checkers.add(new NstBundleVersionChecker(selectedFiles));
            }

            for (IFileSelectionChecker checker : checkers) {
                CheckerResult result = checker.check();
                if (result.getResultType() == CheckerResult.CheckerResultType.WARNING) {
                    // continue only when the user confirms the warning
                    if (16 != JNfxMessageBox.showWarningMessage(result.getFailureMessage(),
                            result.getFailureTitle())) {
                        return false;
                    }
                } else if (result.getResultType() == CheckerResult.CheckerResultType.FAILED) {
                    JNfxMessageBox.showErrorMessage(result.getFailureMessage(), result.getFailureTitle());
                    return false;
                }
            }
         return true;
        }

        /**
         * Setting the flag once a bundle has finished makes notifyStart refuse any later bundle.
         */
        public boolean notifyFinish(ProcessedFilesInfo info) throws FileProcessException {

            if (info.hasBundle())
                _bundleSelected = true;
             return true;
        }

    }

    /**
     * Runs the file selection unattended during express install. The planning info supplies the
     * file paths. startExpressStep processes them on a background worker, either as a multi-part
     * NDU or through the PSP lookup, and then checks that the packages can be installed. Progress
     * is reported as runningStatus, plus a status and a percentage per sub-step, through the
     * getters below.
     */
    class MyExpressInstallHandler extends ExpressInstallHandler {
        private SWInstallPlanningInfo.FileSelectionInfo _fileSelectionInfo = null;

        private ExpressInfoStep.ExpandedSummaryTablePanel _expandedComponent = null;

        private JScrollPane _expandedProgressPanel = null;

        /**
         * These fields read _rscMgr when the handler is constructed, so the handler must be
         * created after setResources.
         */
        private final String _strFilesSelected =
                _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_FILE_SELECTED");
        private final String _strFilesSelectedTitle =
                _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_FILE_SELECTED_TITLE");

        private final String _strToolTip = _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_TOOLTIP");

        private IProgressMonitor _unpackMonitor;
        private IProgressMonitor _transferMonitor;
        private long _startValidatingTimeMillis = 0;
        /**
         * Expected durations for the time-based progress: 30 seconds for validating and 10 seconds
         * for the PSP check.
         */
        private long _expectedValidatingTimeMillis = 30* 1000;
        private long _startPspTimeMillis = 0;
        private long _expctedPspTimeMillis = 10*1000;


        private ISelectedFilesProcessor _processor;

        /**
         * Never cleared in this class; once set, done() reports status 3, and later calls to
         * startExpressStep that find a non-zero status report 3 as well.
         */
        private boolean _errorInExpress = false;

        /**
         * Time-estimated progress is capped at 90 percent, so it never reaches the 100 that a
         * completed status reports.
         */
        private static final int THRESHOLD_PROGRESS = 90;

        /**
         * Filled by the processor callbacks and read by ExpressInstallStepFlowHelper after
         * processing.
         */
        private List<File> _rawFiles = new ArrayList<File>();
        private List<ISwInstallFile> _swInstallFiles = new ArrayList<ISwInstallFile>();

        MyExpressInstallHandler() {
            super(_rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_STEP_NAME"));
        }

        /**
         * Sets the sub-step layout. The first part of a multi-part NDU has unpack, transfer and
         * validate. Later parts skip unpacking and have only transfer and validate. A regular
         * selection has only the PSP check. The status array is then resized to match and filled
         * with zeros.
         */
        private void _initSubStepsAndStatus() {
          if (_data.bIsMultiPartNDU && _data.indexMultiPartInstall == 0) {
                SUBSTEPS_SIZE = 3;
                SUBSTEP_INDEX_UNPACKING = 0;
                SUBSTEP_INDEX_TRANSFERRING = 1;
                SUBSTEP_INDEX_VALIDATING = 2;
                subSteps = new String[]{
                        _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_SUBSTEP1"),
                        _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_SUBSTEP2"),
                        _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_SUBSTEP3")
                };
            } else if (_data.bIsMultiPartNDU && _data.indexMultiPartInstall != 0) { //2nd+ part of multipart, no unpack
                SUBSTEP_INDEX_UNPACKING = -1; // no unpacking needed
                SUBSTEPS_SIZE = 2;
                SUBSTEP_INDEX_TRANSFERRING = 0;
                SUBSTEP_INDEX_VALIDATING = 1;


                subSteps = new String[]{
                        _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_SUBSTEP2"),
                        _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_SUBSTEP3")
                };
            } else {
                SUBSTEPS_SIZE = 1;
                SUBSTEP_INDEX_PSP = 0;

                subSteps = new String[]{
                        _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_SUBSTEP_CHECKPSP")
                };
            }

            _subStepStatus = new int[SUBSTEPS_SIZE];

            for (int i = 0; i < _subStepStatus.length; i++) {
                _subStepStatus[i] = 0;
            }
        }

        public void setPlanningInfo(SWInstallPlanningInfo planningInfo) {
            super.setPlanningInfo(planningInfo);
            _fileSelectionInfo = planningInfo.fileSelectionInfo;
        }

        /**
         * The summary takes the file count as a string, for example "2" when two files are
         * planned.
         */
        public String getInfoSummary() {
            int numOfFiles = _fileSelectionInfo.fileSelections.size();
            String formatString = _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_INFO_SUMMARY");
            MessageFormat mf = new MessageFormat(formatString);
            Object []formatParam = new Object[]{Integer.toString(numOfFiles)};
            return mf.format(formatParam);
        }

        public boolean hasInfoExpandedSummaryComponent() {
            return true;
        }

        /**
         * The table panel is built once, but its rows are rebuilt from the planning info on every
         * call; each row shows a file name and holds its FileInfo for the More button and the
         * tooltip.
         */
        public Component getInfoExpandedSummaryComponent() {
            if (_expandedComponent == null) {
                String []headers = new String[]{
                        _rscMgr.getString("WIZARD_FILESELECTION_EXPRESS_INFO_HEADER1")
                };
                int toolTipIndex = headers.length-1;
                // toolTipIndex points at the last column, which is also the only one, and its
                // tooltip uses the file name.
                _expandedComponent = new ExpressInfoStep.ExpandedSummaryTablePanel(headers, (String[][]) null, toolTipIndex) {
                    public void onMoreButton(JTable table, Object value, int row, int column) {
                        JNfxTableModel model = (JNfxTableModel)table.getModel();
                        SWInstallPlanningInfo.FileInfo fileInfo = (SWInstallPlanningInfo.FileInfo)model.getItemData(row);
                        File file = new File(fileInfo.path);
                        Object []messageParams = new Object[]{file.getName()};
                        String message = MessageFormat.format(_strFilesSelected, messageParams);
                        ExpressInfoStep.showExpandedDetailsDialog(_strFilesSelectedTitle, message);
                    }


                    public String getToolTipString(JTable table, Object value, int row, int column) {
                        JNfxTableModel model = (JNfxTableModel)table.getModel();
                        SWInstallPlanningInfo.FileInfo fileInfo = (SWInstallPlanningInfo.FileInfo)model.getItemData(row);
                        File file = new File(fileInfo.path);
                        Object []messageParams = new Object[]{file.getName()};

                        return MessageFormat.format(_strToolTip, messageParams);
                    }
                };
            }

            JNfxTableModel model = (JNfxTableModel)_expandedComponent.getTable().getModel();
            model.removeAllRows();
            String [][]data = new String[_fileSelectionInfo.fileSelections.size()][];
            for (int i = 0; i < _fileSelectionInfo.fileSelections.size(); ++i) {
                SWInstallPlanningInfo.FileInfo fileInfo =
                        (SWInstallPlanningInfo.FileInfo)_fileSelectionInfo.fileSelections.get(i);
                File file = new File(fileInfo.path);
                data[i] = new String[]{file.getName()};

                model.addRow(data[i], fileInfo);
            }
            return _expandedComponent;
        }

        /**
         * Valid only when the planning info lists at least one file.
         */
        public boolean isInfoValid() {
            return !_fileSelectionInfo.fileSelections.isEmpty();
        }

        public boolean hasExpressStep() {
            return true;
        }

        /**
         * Built once, and only for a selection that is not multi-part; for a multi-part NDU this
         * returns null unless it was built earlier. Each file name follows a newline, and the
         * whole list goes into the format string as one argument.
         */
        public Component getExpressStepExpandedComponent() {
            if (_expandedProgressPanel == null && !_data.bIsMultiPartNDU) {
                JTextArea textArea = BlendedTextArea.create(FileSelectionStep.this);
                textArea.setBorder(new EmptyBorder(0, 5, 0, 0));
                String formatString = _rscMgr.getString("EXPANDED_COMPONENT_FILES_SELECTED_FORMAT");
                MessageFormat mf = new MessageFormat(formatString);

                StringBuilder sb = new StringBuilder(260);


                 for (int i = 0; i < _fileSelectionInfo.fileSelections.size(); ++i) {
                   SWInstallPlanningInfo.FileInfo fileInfo =
                            (SWInstallPlanningInfo.FileInfo)_fileSelectionInfo.fileSelections.get(i);
                    File file = new File(fileInfo.path);

                    sb.append("\n");
                    sb.append(file.getName());
                }

                String formattedString = mf.format(new Object[]{sb.toString()});
                textArea.setText(formattedString);

                _expandedProgressPanel = new JScrollPane(textArea);
            }

            return _expandedProgressPanel;
        }

        /**
         * Only status 0 starts work: it sizes the sub-steps, sets status 1, refreshes the display
         * and processes the files on a background worker, whose done() sets 3 after an error and 2
         * otherwise. A call at any other status reports 3 after an error. Otherwise a multi-part
         * NDU returns to 0, so the next call can start the next part, and a regular selection
         * reports 2.
         */
        public void startExpressStep() {
            if (runningStatus == 0) {
                _initSubStepsAndStatus();

                runningStatus = 1;
                FileSelectionStep.this.updateDisplay();

                final List<File> selectedFiles = new ArrayList<File>();
                for (int i = 0; i < _fileSelectionInfo.fileSelections.size(); ++i) {
                    SWInstallPlanningInfo.FileInfo fileInfo =
                            (SWInstallPlanningInfo.FileInfo)_fileSelectionInfo.fileSelections.get(i);
                    selectedFiles.add(new File(fileInfo.path));
                }

                FxCoreSwingWorker bgWorker = new FxCoreSwingWorker() {
                    public Object doInBackground() {
                        try {
                            //all files are either regular or Multi-part NDU
                            if (_data.bIsMultiPartNDU) {
                                // All files are handled either as a multi-part NDU or as regular
                                // files, based on the wizard data flag.
                                _processMultiPartNDU(selectedFiles);
                            } else {
                                _processSelectedFilesPSP(selectedFiles);
                            }
                            // The install check runs only when processing raised no error, and the
                            // helper stores its result back into _errorInExpress.
                            if (!_errorInExpress) {
                                ExpressInstallStepFlowHelper helper =
                                        new ExpressInstallStepFlowHelper(_data);
                                helper.updateDataModel(true);
                            }
                        }  catch (FileProcessException fpe) {
                            _errorInExpress = true;
                            _data.setError(ID_FILE_SELECTION, fpe.getTitle(),
                                    fpe.getLocalizedMessage(), false);
                        } catch (Exception e) {
                            _errorInExpress = true;
                            JNfxLog.ERROR("Exception processing files: " + e, "FileSelectionStep.MyExpressInstallHandler.startExpressStep()");
                        }
                        return null;
                    }

                    public void done() {
                        if (_errorInExpress) {
                            runningStatus = 3;
                        } else {
                            runningStatus = 2;
                        }

                    }
                };

                bgWorker.execute();
            } else if (_errorInExpress) {
                runningStatus = 3;
            } else {
                if (_data.bIsMultiPartNDU) {
                    runningStatus = 0;
                } else {
                    runningStatus = 2;
                }

            }
        }

        public String getExpressStepName() {
            return stepName;
        }

        /**
         * The percentage is 100 only at status 2; every other status, including 3, reports 0.
         */
        public int getExpressStepProgress() {
            int progress = 0;
            if (runningStatus == 0) {
                progress = 0;
            } else if (runningStatus == 1) {
                progress =0;
            } else if (runningStatus == 2) {
                progress = 100;
            }
            return progress;
        }

        public int getExpressStepStatus() {
            return runningStatus;
        }



        public String[] getExpressSubSteps() {
            return subSteps;
        }

        /**
         * Indexes past the end of the array give -1; the array stays empty until
         * _initSubStepsAndStatus runs.
         */
        public int getExpressSubStepStatus(int index) {
            if (index < _subStepStatus.length) {
                return _subStepStatus[index];
            }

            return -1;
        }

        /**
         * A completed sub-step reports 100. Unpack and transfer use their progress monitors, while
         * validating and the PSP check are estimated from the elapsed time. Any other index gives
         * 0.
         */
        public int getExpressSubStepProgress(int progressIdx) {
            if (getExpressSubStepStatus(progressIdx) == 2)
                return 100;

            if (progressIdx==SUBSTEP_INDEX_UNPACKING) {
                    return _calcSubStepProgressByProgMonitor(_unpackMonitor);
            } else if (progressIdx == SUBSTEP_INDEX_TRANSFERRING) {
                return _calcSubStepProgressByProgMonitor(_transferMonitor);
            } else if (progressIdx == SUBSTEP_INDEX_VALIDATING) {
                return _calcSubStepProgressByTimeEstimating(_startValidatingTimeMillis, _expectedValidatingTimeMillis);
            } else if (progressIdx == SUBSTEP_INDEX_PSP) {
                return _calcSubStepProgressByTimeEstimating(_startPspTimeMillis, _expctedPspTimeMillis);
            } else {
                return 0;
            }
        }

        /**
         * Elapsed time as a percentage of the expected time, capped at THRESHOLD_PROGRESS. After
         * 15 s of an expected 30 s it gives 50; after 40 s it would be 133 and is cut to 90. With
         * a start time of 0, the elapsed time is the whole clock value, which is also capped to
         * 90.
         */
        private int _calcSubStepProgressByTimeEstimating(long startTimeMillis, long expectedTimeMillis) {
            long progress = (System.currentTimeMillis() - startTimeMillis) * 100/expectedTimeMillis;
            if (progress > THRESHOLD_PROGRESS)
                progress = THRESHOLD_PROGRESS;
            return (int)progress;
        }

        /**
         * No monitor yet gives 0, and a zero maximum gives 0 instead of a division; 3 of 4 units
         * gives 75.
         */
        private int _calcSubStepProgressByProgMonitor(IProgressMonitor monitor) {
            if (monitor == null)
               return 0;
            long currProgress = monitor.getProgress();
            long total = monitor.getMaxProgress();
            int percent = 0;
            if (total != 0) {
                percent = (int)(currProgress * 100/total);
            }
            return percent;
        }

        /**
         * The processor is created for the first part and reused for later parts. Each processing
         * task reports its start, completion and error to the matching sub-step index, and the
         * unpack and transfer tasks also feed the monitors behind the percentages. Only the first
         * part records its unpack folder and its list of raw files.
         */
        private void _processMultiPartNDU(List<File> selectedFiles) throws FileProcessException {
            if (_processor == null) {
                _processor = new MultiPartNDUFilesProcessor(selectedFiles, _data);
            }

            ExpressNaviToolCallBack unpackNaviToolCallBack =
                    new ExpressNaviToolCallBack(SUBSTEP_INDEX_UNPACKING);
            ExpressNaviToolCallBack transferNaviToolCallBack =
                    new ExpressNaviToolCallBack(SUBSTEP_INDEX_TRANSFERRING);
            ExpressNaviToolCallBack validatingNaviToolCallBack =
                    new ExpressNaviToolCallBack(SUBSTEP_INDEX_VALIDATING);
            _processor.setNaviToolCallBack(ISelectedFilesProcessor.ProcessTask.TRANSFER_FILES, transferNaviToolCallBack);
            _processor.setNaviToolCallBack(ISelectedFilesProcessor.ProcessTask.UNPACK_BUNDLE,  unpackNaviToolCallBack );
            _processor.setNaviToolCallBack(ISelectedFilesProcessor.ProcessTask.VALIDATE, validatingNaviToolCallBack);

            // New monitors are created on each call and handed to the processor for the transfer
            // and unpack tasks.
            _transferMonitor = new ExpressProgressMonitor();
            _unpackMonitor = new ExpressProgressMonitor();
            _processor.setProgressMonitor(ISelectedFilesProcessor.ProcessTask.TRANSFER_FILES, _transferMonitor);
            _processor.setProgressMonitor(ISelectedFilesProcessor.ProcessTask.UNPACK_BUNDLE, _unpackMonitor);
            _processor.setFileProcessCallBack(new FileProcessorCallBackAdapter() {

                public boolean notifyUnpackComplete(ProcessedFilesInfo info ,File unpackFolder)
                        throws FileProcessException {
                    // Only the first part (index 0) adds its unpack folder for cleanup.
                    if (_data.indexMultiPartInstall == 0) {
                        if (unpackFolder != null) {
                            _tmpFolders.add(unpackFolder);
                        }
                    }
                    return true;
                }

                public boolean notifyFinish(ProcessedFilesInfo info) throws FileProcessException {
                    if (_data.indexMultiPartInstall == 0) {
                       _rawFiles = info.getRawFiles();
                    }
                    return true;
                }
            });
            _processor.processSelectedFiles();

        }





        /**
         * Marks the PSP sub-step as started and times it, then sets 2 when the pre-staged packages
         * are found and 3 when they are not. A missing package records a wizard error that names
         * the files and deletes the saved planning info for the system. A processing exception
         * also sets 3 and is rethrown to startExpressStep.
         */
        private void _processSelectedFilesPSP(List<File> selectedFiles) throws FileProcessException {
                _subStepStatus[SUBSTEP_INDEX_PSP] = 1;
                _startPspTimeMillis = System.currentTimeMillis();

               try {
                    if(! _isPSPAvailable(selectedFiles)) {
                        _errorInExpress = true;
                        // The names are joined with ", ", for example "a.pkg, b.pkg".
                        String fileNames = FileSelectionHelper.concatFilenames(selectedFiles, ", ");
                        String errMessage;

                  MessageFormat mf = new MessageFormat(_rscMgr.getString("WIZARD_PSP_UNAVAILABLE_MESSAGE"));

                        errMessage = mf.format(new Object[] {fileNames});




                        _data.setError(ID_FILE_SELECTION,
                                _rscMgr.getString("WIZARD_PSP_UNAVAILABLE_TITLE"), errMessage, false);
                        SWInstallPlanningFileHandler.deletePlanningInfoFile(_data.getSysId());
                        _subStepStatus[SUBSTEP_INDEX_PSP] = 3;
                     } else {
                        _subStepStatus[SUBSTEP_INDEX_PSP] = 2;
                    }
               } catch (FileProcessException ex) {
                   _subStepStatus[SUBSTEP_INDEX_PSP] = 3;
                   throw ex;
               }
        }


        //Return false if the pre-staged packages can't be found
      private boolean _isPSPAvailable(List<File> selectedFiles) throws FileProcessException {
          PSPSelectedFilesProcessor processor = new PSPSelectedFilesProcessor(selectedFiles, _data);
          processor.setFileProcessCallBack(new FileProcessorCallBackAdapter() {

              public boolean notifyUnpackComplete(ProcessedFilesInfo info ,File unpackFolder)
                      throws FileProcessException {

                  //make sure the NST bundle and software versions are compatible
                  if (! SwInstallUtility.isVersionCompatible(info.getSelectedFiles())) {
                      throw new FileProcessException(FileProcessException.FileProcessExceptionReason.
                              NST_BUNDLE_VERSION_INCOMPATIBLE, RegCustomdata.getInstance().getServiceProviderName());
                  }
                  return true;
              }

              public boolean notifyFinish(ProcessedFilesInfo info) throws FileProcessException {
                   // Stored for ExpressInstallStepFlowHelper, which saves the names and checks the
                   // packages from these lists.
                   _rawFiles = info.getRawFiles();
                   _swInstallFiles = info.getSelectedFiles();
                   return true;
              }
          });

          processor.processSelectedFiles();
          List<String> pspNames = processor.getPkgFileNames();
          if (pspNames == null || pspNames.size() ==0) {
              return false;
          }
          // A null result means the names were found on neither SP, as the log message states.
          StorageFileFinder.StorageFileDestInfo destInfo = StorageFileFinder.findFilesFromStorage(_data.getSubsystems(), pspNames);
          if (destInfo == null) {
              JNfxLog.ERROR("PSP: The pre-staged packages aren't found from both SPs.", "FileSelectionStep._isPSPAvailable");
              return false;
          } else {
              _data.setSPDeviceSuffix(destInfo.getDeviceSuffix());
              _data.setPrimaryCimomURL(destInfo.getCimomURL());

              return true;
          }
      }

       /**
        * Only its updateDataModel is used on the express path; getNext throws
        * UnsupportedOperationException.
        */
       private class ExpressInstallStepFlowHelper extends AbstractFileSelectionStepFlowHelper {

            public ExpressInstallStepFlowHelper(SwInstallWizardData data) {
                super(data);

            }

            public String getNext(boolean forward) {
                throw new java.lang.UnsupportedOperationException();
            }

            /**
             * Saves the selected package names first. A multi-part NDU only sets skip reboot.
             * Otherwise the install check over every package path sets _errorInExpress, which
             * done() turns into status 3 or status 2.
             */
            public void updateDataModel(boolean forward) {
                FileSelectionStepFlowUtility.saveSelectedPkgNames(data, _rawFiles);
                if (data.bIsMultiPartNDU) {
                    data.setSkipReboot(true);
                    return;
                }

                List<String> pkgFilePaths = _getPkgFilePath();

                InstallableChecker installableChecker = new InstallableChecker(data);
                _errorInExpress = installableChecker.checkInstallable(pkgFilePaths);
            }
           private List<String> _getPkgFilePath() {
               List<String> pkgFiles = new ArrayList<String>(); //need all for checking installable
               for (ISwInstallFile swFile: _swInstallFiles) {
                 pkgFiles.addAll(swFile.getPkgFilePaths());
               }
               return pkgFiles;
           }

        }






    } //end of MyExpressInstallHandler

    /**
     * Links one processing task to one sub-step slot: start writes 1, completion writes 2 and
     * error writes 3. The validating task also records its start time for the time estimate. The
     * index is taken at construction, so _initSubStepsAndStatus must already have run.
     */
    private class ExpressNaviToolCallBack extends NaviToolCallBackAdapter {
            private int actIdx;

            public ExpressNaviToolCallBack(int actIdx) {
                this.actIdx = actIdx;
            }
        public void notifyComplete(boolean arg0, Object arg1) {
            _subStepStatus[actIdx] = 2;
        }

        public void notifyError(Object arg0) {
            _subStepStatus[actIdx] = 3;
        }

        public void notifyStart(Object arg0) {
            if (actIdx == SUBSTEP_INDEX_VALIDATING) {
                _expressInstallHandler._startValidatingTimeMillis = System.currentTimeMillis();
            }
            _subStepStatus[actIdx] = 1;
        }
    }

    /**
     * Flow for normal installs. When destination info is stored, it supplies the primary CIMOM URL
     * and the device suffix before the shared update. Next adds the steps that doGetNext reports.
     */
    private class NormalPkgInstallStepFlowHelper extends AbstractFileSelectionStepFlowHelper {

        public NormalPkgInstallStepFlowHelper(SwInstallWizardData data) {
            super(data);
        }

        public void updateDataModel(boolean forward) {
            if (forward) {
                if (data.getDestInfo() != null) {
                    DestinationInfo info = data.getDestInfo();
                    data.setPrimaryCimomURL(info.getCimomURL());
                    data.setSPDeviceSuffix(info.getDeviceSuffix());
                }
                // Called from the background worker started in updateDataModel, and it reads the
                // selected-files table from there.
                doUpdateDataModel(_getSelectedFilesAsRawFiles(), _getPkgFilePathFromTable(),
                        data.isInPlanningWizard());
            }
        }

        public String getNext(boolean forward) {
            ArrayList<String> stepNames = new ArrayList<String>();
            if (forward) {
                stepNames.addAll(doGetNext());
            }
            return data.getStateMachine().getNext(forward, stepNames);
        }
    }

    /**
     * Flow for a multi-part NDU bundle. The update saves the names, sets skip reboot, records
     * warnings and rebootless rules, and takes the total package count from the first file, the
     * only one allowed, before loading the multi-part info. Next adds MultiPartNDU in install
     * wizard mode, otherwise RunRebootlessRules when such rules exist, and then
     * FileSelectionWarning when warnings were found.
     */
    private class MultiPartNduInstallStepFlowHelper extends AbstractFileSelectionStepFlowHelper {
        private boolean _hasWarning = false;
        private boolean _hasRebootlessRules = false;

        public MultiPartNduInstallStepFlowHelper(SwInstallWizardData data) {
            super(data);
        }

        public void updateDataModel(boolean forward) {

            List<File> rawFiles = _getSelectedFilesAsRawFiles();
            FileSelectionStepFlowUtility.saveSelectedPkgNames(data, rawFiles);
            data.setSkipReboot(true);
            _hasWarning =
                    FileSelectionStepFlowUtility.checkFileSelectionWarnings(data, rawFiles);
            _hasRebootlessRules = FileSelectionStepFlowUtility.checkForRebootlessRules(data);
            ISwInstallFile swInstallFile = _getSelectedFilesAsSwInstallFile().get(0);
            data.totalNumOfPkgs = swInstallFile.getPkgFilePaths().size();
            boolean forFutureFlare = data.isInPlanningWizard();

            FileSelectionStepFlowUtility.updateFileSelection(data, rawFiles, _hasRebootlessRules,
                   forFutureFlare);


            data.loadMultiPartNDUInfo();
       }

        public String getNext(boolean forward) {
            ArrayList<String> stepNames = new ArrayList<String>();
            if (forward) {
                if (_data.isInInstallWizardMode()) {
                    stepNames.add("MultiPartNDU");
                } else if (_hasRebootlessRules) {
                    stepNames.add("RunRebootlessRules");
                }
                if (_hasWarning) {
                    stepNames.add("FileSelectionWarning");
                }
            }
            return data.getStateMachine().getNext(forward, stepNames);
        }
    }

    /**
     * Flow for HotFix installs. Going back from the transfer step turns automatic transfer on
     * again. A forward update saves the names and stops with an error when any package cannot be
     * installed or when skip reboot is not set on the data; otherwise it checks for rebootless
     * rules and updates the file selection. Next goes to Error, or adds RunRebootlessRules.
     */
    private class HotFixInstallStepFlowHelper extends AbstractFileSelectionStepFlowHelper {
        private boolean _hasError = false;
        private boolean _hasRebootlessRules = false;

        public HotFixInstallStepFlowHelper(SwInstallWizardData data) {
            super(data);
        }

        public void updateDataModel(boolean forward) {
            // Going back from the HotFix transfer step sets _autoTransfer, so the next display
            // loads the HotFix files again; a forward update clears it.
            if (_isInHotFixWizard() && getID().equalsIgnoreCase("HotFixTransfer"))
                _autoTransfer = (forward) ? false: true;
            if (forward) {
                List<File> rawFiles = _getSelectedFilesAsRawFiles();

                FileSelectionStepFlowUtility.saveSelectedPkgNames(data, rawFiles);

                //used for checkable
                List<String> pkgFilePaths = _getPkgFilePathFromTable();

                // checkInstallable returning true is treated as an error; the skip-reboot check
                // and the selection update are then skipped.
                InstallableChecker installableChecker = new InstallableChecker(data);
                _hasError = installableChecker.checkInstallable(pkgFilePaths);
                if (_hasError) {
                    return;
                }

                boolean rebootRequired = false;
                if ( ! data.getSkipReboot() ) {
                    rebootRequired = true;
                    _hasError = true;
                    data.setError(getID(), "",
                            _rscMgr.getString("WIZARD_FILESELECTION_NOT_HOT_FIX_MSG"), true );
                    return;
                }

               _hasRebootlessRules = FileSelectionStepFlowUtility.checkForRebootlessRules(data);
               FileSelectionStepFlowUtility.updateFileSelection(data, rawFiles, _hasRebootlessRules,
                                rebootRequired);
            }
        }

        public String getNext(boolean forward) {
            ArrayList<String> stepNames = new ArrayList<String>();
            if (forward) {
                if (_hasError) {
                    stepNames.add("Error");
                    return data.getStateMachine().getNext(forward, stepNames);
                } else if (_hasRebootlessRules) {
                    stepNames.add("RunRebootlessRules");
                }
            }
            return data.getStateMachine().getNext(forward, stepNames);
        }
    }

    /**
     * Flow for the disk firmware and disk convert wizards. It also stores the local package paths
     * on the data, and the same install and skip-reboot checks send the wizard to the Error step.
     * Going back empties the selected-files table, so the files must be picked again.
     */
    private class ODFUPackageInstallStepFlowHelper extends AbstractFileSelectionStepFlowHelper {
        private boolean _hasError = false;

        public ODFUPackageInstallStepFlowHelper(SwInstallWizardData data) {
            super(data);
        }

        public void updateDataModel(boolean forward) {
            // Automatic transfer is turned on again only for the disk firmware transfer step, and
            // only on a backward update.
            if (_isODFUWizard() && getID().equalsIgnoreCase("FirmwarePackageTransfer"))
                _autoTransfer = (forward) ? false : true;
            if (forward) {
                List<File> rawFiles = _getSelectedFilesAsRawFiles();

                FileSelectionStepFlowUtility.saveSelectedPkgNames(data, rawFiles);

                //used for checkable
                List<String> pkgFilePaths = _getPkgFilePathFromTable();
                // The package paths are stored before the check, so they are set even when the
                // check finds an error.
                data.setLocalPackagePaths(pkgFilePaths); //needed in ODFU wizard

                InstallableChecker installableChecker = new InstallableChecker(data);
                _hasError = installableChecker.checkInstallable(pkgFilePaths);
                if (_hasError) {
                    return;
                }

                if (!data.getSkipReboot()) {
                    _hasError = true;
                    data.setError(getID(), "",
                            _rscMgr.getString("WIZARD_FILESELECTION_NOT_HOT_FIX_MSG"), true);
                    return;
                }
            }
        }

        public String getNext(boolean forward) {
            ArrayList<String> stepNames = new ArrayList<String>();
            if (forward) {
                if (_hasError) {
                    stepNames.add("Error");
                    return data.getStateMachine().getNext(forward, stepNames);
                }
            } else {
                //clear the selected files when going back
                _selectedSwTableModel.clear();
            }

            return data.getStateMachine().getNext(forward, stepNames);
        }
    }
}
