/*
 * Presents the bundle tree from the wizard data as a checkbox tree table, keeps a selected-size
 * summary under it, and enables Next only while at least one file is ticked. setResources and
 * setDataModel must run before updateDisplay, which lazily runs onInit and rebuilds the whole
 * panel while refreshing is on. Checkbox changes reach itemStateChanged through the cell editor
 * created in _initTableControl, which recounts all file rows. updateDataModel(true) turns each
 * selected file into a downloadable under the download repository, stores the list in the wizard
 * data and stops further rebuilds.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.FxTableSelectionPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.DataSizeConverter;
import com.emc.navisphere.gui.plugins.siw.common.TwoTuple;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus.CulhamDownloadable;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileObject;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.CellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * This is a JNfxWizardStep instance.
 * Major usage is:
 *  1. present compatible bundles for selection
 *  2. and save the result selection to model data
 */
public class BundleSelectionStep extends JNfxWizardStep implements ItemListener {
    /**
     * Assigned by setResources; every label and header string is read through it, so it must be
     * set before updateDisplay.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Assigned by setDataModel; it supplies the row tree, the repository path, the navigator and
     * the state machine.
     */
    private CulhamDownloadWizardData _data = null;
    private IFxCoreLogger _logger = null ;

    private FxTableControl _tableControl;
    private BundleSelectionTableModel _tableModel;

    private JLabel _infoForTablePanel;
    private JLabel _noteLabel;
    private FxPanel _mainPanel;
    private JLabel _nextPrompt;
    private JPanel _introPanel;
    private JLabel _bundleRealseUnavailableLabel;

    /**
     * True makes each updateDisplay rebuild the panel; updateDataModel sets it to the negation of
     * its finish flag.
     */
    private Boolean _shouldRefreshDisplay = true;
    /**
     * Number of selected file rows from the last recount; zero disables Next.
     */
    private int _fileSelected = 0;
    /**
     * Guards onInit so it runs once, on the first updateDisplay.
     */
    private boolean _bInit = false ;

    private static final String HELP_TOPIC_ID = "USM_UNIFIED_UPGRADE_DOWNLOAD_BUNDLE_SELECT_HELP";

    protected void jbInit() {
    }

    /**
     * Creates the logger, so updateDataModel relies on updateDisplay having run at least once
     * before it logs a failure.
     */
    public void onInit() {
        _logger = FxCoreLogManager.getCoreLogger(this) ;
        this.setLayout( new BorderLayout() );

    }

    private void _initTableControl() {
        // we get the rows via _data, which is ready to use
        List<ContainerTableRow> rows = _data.getBranches();
        _tableModel = new BundleSelectionTableModel(rows) ;
        _tableModel.setHeaders(new String[]{
                _rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_TABLE_HEADER_FILENAME"),
                _rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_TABLE_HEADER_DESCRIPTION"),
                _rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_TABLE_HEADER_SIZE")}) ;
        // Identifiers are the raw resource keys, while the headers set above are the localized
        // texts.
        _tableModel.setColumnIdentifiers( new String[] {
                "WIZARD_BUNDLE_SELECTION_STEP_TABLE_HEADER_FILENAME",
                "WIZARD_BUNDLE_SELECTION_STEP_TABLE_HEADER_DESCRIPTION",
                "WIZARD_BUNDLE_SELECTION_STEP_TABLE_HEADER_SIZE" } ) ;
        _tableControl = new FxTableControl(_tableModel);
        _tableControl.getTable().setSortable(false);

        // The managers are class-level registries, so this registration applies to any JIDE table
        // showing SelectableText, and it is repeated on every rebuild.
        CellRendererManager.initDefaultRenderer();
        CellRendererManager.registerRenderer(SelectableText.class, new SelectableTextCellRenderer());
        CellEditorManager.initDefaultEditor();
        CellEditorManager.registerEditor(SelectableText.class, new CellEditorFactory() {
            public CellEditor create() {
                // Each editor gets this step as an extra checkbox listener, which is how a click
                // reaches itemStateChanged and the summary.
                return new SelectableTextCellEditor(BundleSelectionStep.this);
            }
        });

        _tableControl.initialize();

        FxTableSelectionPanel selectionPanel = _tableControl.getSelectionPanel();
        selectionPanel.setSelectedCountVisible(false);
        selectionPanel.setFilterCountVisible(false);

        _tableControl.getButtonPanel().setVisible(false);
        _tableControl.getFilterPanel().setVisible(false);
    }

    @Override
    public void setResources(JNfxResourceManager resource_manager) {
        _rscMgr = resource_manager;
    }

    /**
     * Needs _rscMgr and _data already set; the first call also runs onInit.
     */
    public void updateDisplay() {

        if( !_bInit ){
            _bInit = true ;
            onInit() ;
        }

        // While refreshing is on, the intro, table, summary and prompt are all rebuilt from
        // scratch on every call.
        if (_shouldRefreshDisplay) {
            _mainPanel = new FxPanel(new BorderLayout());
            _nextPrompt = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));

            if( true ) {
                // Creating introduction Text
                String _description =  _rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_INTRODUCTION");
                // The download repository path fills the first placeholder of the introduction
                // text.
                _description = MessageFormat.format(_description,
                        CulhamDownloadWizardData.getDownloadRepository());

                _introPanel = LearnMoreLabel.createLearnMoreWithDesc(_description, HELP_TOPIC_ID);

                /*
                 * Initializing user information for selection summary
                 * Present selected count and Size of compatible Bundles
                 */
                String _selectionInfo = _rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_SELECTION_INFO");
                // Starting text only; itemStateChanged(null) below replaces it with the real
                // summary before the step is shown.
                _selectionInfo = MessageFormat.format(_selectionInfo, "0", "0 MB");

                _infoForTablePanel = new JLabel(_selectionInfo);
                _infoForTablePanel.setHorizontalAlignment(SwingConstants.RIGHT);

                // initializing _tableControl,which is used to present bundle tree
                _initTableControl();

                FxPanel _tablePanel = new FxPanel(new BorderLayout());
                _tablePanel.setBorder(new EmptyBorder(10, 5, 0, 0));
                _tablePanel.add(_tableControl, BorderLayout.CENTER);
                _tablePanel.add(_infoForTablePanel, BorderLayout.SOUTH);

                _noteLabel = new JLabel(_rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_NOTE"));

                FxPanel _centerPanel = new FxPanel(new BorderLayout());
                _centerPanel.add(_tablePanel, BorderLayout.CENTER);
                // The note label is not shown in tool view
                if (!_data.isToolView()) {
                    _centerPanel.add(_noteLabel, BorderLayout.SOUTH);
                }

                _mainPanel.add(_introPanel, BorderLayout.NORTH);
                _mainPanel.add(_centerPanel, BorderLayout.CENTER);

                // Counts rows already ticked when the table was built, so Next starts in the right
                // state.
                _fileSelected = _tableModel.getSelectedFiles().size();
                // The event argument is unused, so null just forces a recount and a summary
                // refresh.
                itemStateChanged(null);

            } else {

                _bundleRealseUnavailableLabel = new JLabel(_rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_BUNDLE_RELEASE_UNAVAILABLE_TIP"));
                _mainPanel.add(_bundleRealseUnavailableLabel, BorderLayout.NORTH);
                _fileSelected = 0;
            }

            //Adding User Instructions
            _mainPanel.add(_nextPrompt, BorderLayout.SOUTH);

            // Clearing first makes repeated calls swap the panel instead of stacking a second one
            // below it.
            removeAll();
            add(_mainPanel, BorderLayout.CENTER);

        }

        // Runs even when the panel is not rebuilt, so Next always reflects the last count.
        _setNextButtonStates();

    }

    /**
     * With finish false it only re-enables rebuilding; with finish true it stops rebuilds and
     * publishes the selected downloads.
     */
    public void updateDataModel(boolean finish) {
        _shouldRefreshDisplay = !finish;
        if (finish)
        {
            List<FileObject> selectedFiles = _tableModel.getSelectedFiles();
            List selectedDownloadables = new ArrayList();
            HashMap<String, JNfxFileContainer> urlMap = new HashMap<String, JNfxFileContainer>();
            HashMap<String, List<String>> additionalFileMap = new HashMap<String, List<String>>();

            // Each file is handled in its own try, so a failing file is logged and left out while
            // the others still go through.
            for(FileObject file : selectedFiles){
                JNfxFileContainer fileContainer = null;
                try{
                    // The map key is the file name, so two selected files with the same name share
                    // one download.
                    String url = file.getName();
                    String repository = CulhamDownloadWizardData.getDownloadRepository();
                    String prefix = repository
                            + File.separator
                            + file.getSaveLocationPrefix();

                    // Both the folder and the final file path are checked, so a save prefix or
                    // name that escapes the repository after canonicalization throws and the file
                    // is skipped.
                    if(!_isInsideDirectory(repository, prefix)
                            || !_isInsideDirectory(repository, prefix + File.separator + file.getName())) {
                        throw new IOException("Save location is outside the download repository: "
                                + file.getSaveLocationPrefix() + File.separator + file.getName());
                    }

                    // The target folder is created before the download is registered.
                    File path = new File(prefix);
                    if(!path.exists())
                        path.mkdirs();
                    // From here prefix ends in a separator. Additional paths below store this
                    // folder only, without the file name.
                    prefix += File.separator;

                    // The first file with a given name gets its own container with the full target
                    // path and the source URL, plus a downloadable carrying size, type and
                    // checksum.
                    if(!urlMap.containsKey(url))
                    {
                        fileContainer = new JNfxFileContainer(prefix + file.getName(), file.getUrl());
                        selectedDownloadables.add(new CulhamDownloadable(fileContainer, file.getSizeLong(), file.getFileType(), file.getChecksum()));
                        urlMap.put(url, fileContainer);
                    }
                    else
                    {
                        // A repeated name is not downloaded twice; its folder is added to the
                        // first container's extra paths. Example: a.bin under prefixes x and y
                        // gives one download to repo/x/a.bin, with repo/y/ as an extra path.
                        fileContainer = urlMap.get(url);
                        List<String> additionalFilePaths;
                        if(additionalFileMap.containsKey(url))
                        {
                            additionalFilePaths = additionalFileMap.get(url);
                        }
                        else{
                            additionalFilePaths = new ArrayList<String>();
                            additionalFileMap.put(url, additionalFilePaths);
                        }
                        additionalFilePaths.add(prefix);
                        // The same list object is set each time, so it keeps growing as more
                        // duplicates appear.
                        fileContainer.setAdditionalFilePaths(additionalFilePaths);
                    }
                }
                catch(Exception ex) {
                    _logger.exception(ex);
                }
            }
            // Replaces the previous selection in the wizard data, even with an empty list when
            // nothing was selected or every file failed.
            _data.setSelectedDownloadables(selectedDownloadables);
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved before the check;
     * canonicalization failures throw IOException to the caller.
     */
    private static boolean _isInsideDirectory(String directory, String path) throws IOException {
        String base = new File(directory).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if(target.equals(base)) {
            return true;
        }
        // The separator stops a sibling that only shares a prefix from passing. Example: base
        // /repo, target /repo2/a gives basePrefix /repo/, so the result is false, while /repo/x/a
        // is true.
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(basePrefix);
    }

    /**
     * Logics to determine "Next" Button states
     */
    private void _setNextButtonStates(){

        // The "click Next" prompt is shown and Next enabled exactly when at least one file is
        // selected.
        if (_fileSelected == 0) {
            _nextPrompt.setVisible(false);
            _data.getWizardNavigator().setNextEnabled(false);
        } else {
            _nextPrompt.setVisible(true);
            _data.getWizardNavigator().setNextEnabled(true);
        }

    }

    /**
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
     * @param in_isForward
     * @return The name of the next step
     */
    @Override
    public String getNext(boolean in_isForward) {
        // no conditional branches
        ArrayList _conditionals = new ArrayList();
        // With no conditionals, the state machine picks the next step from the direction alone.
        return _data.getStateMachine().getNext(in_isForward, _conditionals);
    }

    /**
     * The data must be a CulhamDownloadWizardData; any other type fails the cast here.
     */
    public void setDataModel(final JNfxWizardData data) {
        this._data = (CulhamDownloadWizardData)data;
    }

    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Called by the cell editor's checkbox and once with null from updateDisplay; the event is
     * never read. It recounts every file row instead of applying a delta, so cascaded changes made
     * by the editor are included.
     */
    @Override
    public void itemStateChanged(final ItemEvent e) {

        _tableControl.repaint();
        int countSelected = 0;
        long memorySize = 0;

        // Uses the flattened list so files at any depth are counted; container rows are skipped
        // and add neither count nor size.
        List<FxTableRow> allRows = _tableModel.getAllRows();
        for(FxTableRow tableRow : allRows) {
            if(tableRow instanceof FileTableRow) {
                FileTableRow fileTableRow = (FileTableRow)tableRow;
                if(fileTableRow.getIsSelected()) {

                    countSelected++;
                    // Sizes are summed in bytes as longs. Example: files of 1048576 and 2097152
                    // bytes give 3145728 before unit conversion.
                    memorySize += fileTableRow.getFileObject().getSizeLong();
                }
            }
        }

        TwoTuple sizePresentedTwoTuple = DataSizeConverter.convertToAppropriateUnit(memorySize);
        // The converter returns the value text first and the unit enum second; they are joined
        // with no separator.
        String sizePresented = (String) sizePresentedTwoTuple.first + ((DataSizeConverter.UNIT) sizePresentedTwoTuple.second).toString();
        _fileSelected = countSelected;
        String _selectionInfo = _rscMgr.getString("WIZARD_BUNDLE_SELECTION_STEP_SELECTION_INFO");
        // Only the size string is passed to the message pattern here.
        _selectionInfo = MessageFormat.format(_selectionInfo, sizePresented);
        _infoForTablePanel.setText(_selectionInfo);

        _setNextButtonStates();
    }
}
