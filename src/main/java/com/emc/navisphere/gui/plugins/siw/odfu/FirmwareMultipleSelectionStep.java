/*
 * Runs a drive-firmware wizard step where the user ticks several firmware files and sees the disks
 * they match. _createTablesPanel builds two table controls from XML resources and puts them in a
 * split pane. Its listeners republish the ticked files as a master-detail message, pick the
 * recommended or all-firmware filter, and enable Next. updateDisplay starts a background worker
 * that reads the maximum concurrent upgrade count and then refills the firmware table and the
 * concurrency combo box. updateDataModel(true) stores the ticked files, urgent ones first, and the
 * chosen concurrent disk number in the shared wizard data.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.siw.common.patterns.IObserver;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.FirmwareMultipleFileTable;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.FirmwareMultipleFileTableModel;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.MatchedDiskMultipleTable;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.MatchedDiskMultipleTableModel;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.MatchedDiskTableModel;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.w3c.dom.Document;

public class FirmwareMultipleSelectionStep extends FirmwareSelectionStep 
{
    /**
     * This method is used to populate the screen.
     */
    @Override
    public void updateDisplay()
    {
        // _forwardToStep is set only by updateDataModel. After leaving forward it is false, so
        // returning with Back skips the refill and keeps the user's ticks. After leaving backward
        // it is true, so the next arrival reloads everything.
        if (!this._forwardToStep)
        {
            return;
        }
        this._logger.entering();
        // Next stays disabled until the matched-disk reload listener in _createTablesPanel reports
        // at least one qualified disk.
        this._navigator.setNextEnabled(false);
        
        _populateData();
    }

    /**
     * This method will get user selected firmware
     */
    @Override
    public void updateDataModel(boolean forward)
    {
        // Records the direction of leaving so that updateDisplay knows whether to repopulate next
        // time.
        this._forwardToStep = !forward;
        try
        {
            if (forward)
            {
                List<FirmwareDryRunResult> dryRunResults = new ArrayList<FirmwareDryRunResult>();
                dryRunResults = this._getSelectedDryRunResults();
                if (dryRunResults != null)
                {
                    // Clearing first stops a second forward pass from adding the same files again.
                    if (this._data instanceof ODFUWizardMultipleData)
                    {
                        ((ODFUWizardMultipleData)this._data).clearSelectedFirmwareFile();
                    }

                    // Non-urgent selections are held back here and appended after the loop, so
                    // urgent files come first in the stored list while keeping their row order.
                    // Example: ticked rows A (normal), B (urgent), C (normal) are stored as B, A,
                    // C.
                    List<FirmwareDryRunResult> nonUrgentFws = new ArrayList<FirmwareDryRunResult>();
                    FirmwareFileInfo fwInfo = null;
                    String tla = null;
                    String revision = null;
                    String priority = null; 
                    for(FirmwareDryRunResult result : dryRunResults)
                    {
                        fwInfo = result.getFirmwareFile();
                        revision = fwInfo.getRevision();
                        tla = fwInfo.getTLA();
                        // Priority comes from the FDF matrix manager, keyed by the file's TLA and
                        // revision. Only a case-insensitive "Urgent" counts as urgent.
                        priority = this._data.getFdfMatrixManager().getPriorityForTLAAndRevision(tla, revision);
                        if ("Urgent".equalsIgnoreCase(priority))
                        {
                            ((ODFUWizardMultipleData)this._data).addSelectedFirmwareFile(result.getFirmwareFile());
                        }
                        else
                        {
                            nonUrgentFws.add(result);
                        }
                    }
                    
                    if (this._data instanceof ODFUWizardMultipleData)
                    {
                        for(FirmwareDryRunResult nonUrgentFiw : nonUrgentFws)
                        {
                            ((ODFUWizardMultipleData)this._data).addSelectedFirmwareFile(nonUrgentFiw.getFirmwareFile());
                        }
                    }
                }
                else
                {
                    this._logger.error("Failed to get the firmware file(s) user selected.");
                }

                //get user selected concurrent disk updating number
                ConcurrentUpgradeOption selectedNum = 
                    new ConcurrentUpgradeOption(this._rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION1"), 1);
                // When the concurrent-disk option is not supported, the default of one disk built
                // just above is what gets stored.
                if (this._data.isCcDiskOptionSupported())
                {
                    selectedNum = (ConcurrentUpgradeOption)this._concurrentUpdateCombox.getSelectedItem();
                }
                // getSelectedItem is null if the combo box has no selection, for example when the
                // worker has not filled it yet.
                if (null != selectedNum)
                {
                    this._data.setNumberConcurrentDisks(selectedNum.getNumber());
                }
                else
                {
                    this._logger.error("Failed to get concurrent upgrade number.");
                }
            }
        }
        catch (Exception e)
        {
            // Any exception here is only logged. The wizard still moves on with whatever was
            // stored before the failure.
            FxCoreLogManager.getCoreLogger(this).error("Failed in updateDataModel because " + e.getMessage());
        }
        
        return;
    }

    /**
     * This method set inner ODFUWizardData object
     * @param data represents ODFUWizardData
     */
    @Override
    public void setDataModel(JNfxWizardData data)
    {
        // The cast makes this step accept only ODFUWizardMultipleData. Any other JNfxWizardData
        // subtype throws ClassCastException.
        this._data = (ODFUWizardMultipleData) data;
    }

    /**
     * This method return inner ODFUWizardData object
     * @return ODFUWizardData inner ODFUWizardData object
     */
    @Override
    public JNfxWizardData getDataModel()
    {
        return this._data;
    }
    
    /**
     * The service query runs in doInBackground. done then applies the results to the tables and
     * the combo box, using the values the background part stored in _maxCurrentNum and fdfManager.
     */
    private void _populateData()
    {
        FxCoreSwingWorker worker = new FxCoreSwingWorker("FirmwareMultipleSelectionStep._populateData")
        {
            // Read once in the background part so that done hands the same manager to both table
            // models.
            FDFMatrixManager fdfManager;

            @Override
            public Object doInBackground()
            {
                this.fdfManager = _data.getFdfMatrixManager();
                
                // do nothing if current disk option is not supported.
                if (!FirmwareMultipleSelectionStep.this._data.isCcDiskOptionSupported())
                {
                    return null;
                }
                
                //get maximum concurrent upgrading number
                try
                {
                    // The service value is cast to int before it is checked. Zero or a negative
                    // value is logged as a warning, not an error.
                    FirmwareMultipleSelectionStep.this._maxCurrentNum = 
                	(int) FirmwareMultipleSelectionStep.this._data.getODFUService().getMaxConcurrentUpgradingNum();
                    if (FirmwareMultipleSelectionStep.this._maxCurrentNum > 0)
                    {
                        FirmwareMultipleSelectionStep.this._logger.info(FirmwareMultipleSelectionStep.this._maxCurrentNum + " is returned for maximum concurrent ODFU number.");
                    }
                    else
                    {
                        FirmwareMultipleSelectionStep.this._logger.warning(FirmwareMultipleSelectionStep.this._maxCurrentNum + " is returned for maximum concurrent ODFU number.");
                    }
                }
                catch (ODFUException odfue)
                {
                    // -1 marks a failed query. done treats it like any non-positive count and
                    // leaves out the high option.
                    FirmwareMultipleSelectionStep.this._maxCurrentNum = -1;
                    FirmwareMultipleSelectionStep.this._logger.error("Failed to get max concurrent number:" + odfue.getMessage());
                }
                return null;
            }

            @Override
            public void done()
            {
                // Both models need the matrix manager before the dry-run results are loaded into
                // the firmware table just below.
                FirmwareMultipleSelectionStep.this._availableFwTableModel.setFDFMatrixManager(this.fdfManager);
                FirmwareMultipleSelectionStep.this._matcheDiskTableModel.setFDFMatrixManager(this.fdfManager);

                // Old matched disks are cleared before new results arrive, so no disk list from an
                // earlier visit is left showing.
                FirmwareMultipleSelectionStep.this._clearMatchedDisks();
                FirmwareMultipleSelectionStep.this._availableFwTable.setDryRunResults(FirmwareMultipleSelectionStep.this._data.getDryRunResults());
                FirmwareMultipleSelectionStep.this._availableFwTableCtrl.repaint();
                FirmwareMultipleSelectionStep.this._availableFwTableCtrl.revalidate();
                
                // The following don't happen if current disk option is not supported.
                if (!FirmwareMultipleSelectionStep.this._data.isCcDiskOptionSupported())
                {
                    return;
                }
                
                // Emptying the model first keeps repeated visits from piling up duplicate options.
                // Example: a maximum of 4 yields two options, OPTION1 with 1 and OPTION3 with 4. A
                // maximum of 0 or -1 yields OPTION1 alone.
                FirmwareMultipleSelectionStep.this._comboBoxModel.removeAllElements();
                //populate concurrent updating combobox 
                FirmwareMultipleSelectionStep.this._comboBoxModel.addElement(new ConcurrentUpgradeOption(_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION1"), 1));
                if (FirmwareMultipleSelectionStep.this._maxCurrentNum > 0)
                {
                    FirmwareMultipleSelectionStep.this._comboBoxModel.addElement(new ConcurrentUpgradeOption(_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION3"), FirmwareMultipleSelectionStep.this._maxCurrentNum));
                }
                else
                {
                    FirmwareMultipleSelectionStep.this._logger.warning("High option is invisible because concurrent disk number is unavailable(" + FirmwareMultipleSelectionStep.this._maxCurrentNum + ")");
                }
                FirmwareMultipleSelectionStep.this._concurrentUpdateCombox.repaint();
                FirmwareMultipleSelectionStep.this._concurrentUpdateCombox.revalidate();
            }
        };
        worker.execute();
    }

    /**
     * Collects the checked rows in row order. Column 0 of each row holds the checkbox Boolean, and
     * only rows whose data object is a FirmwareDryRunResult are kept. It returns an empty list,
     * not null, when nothing is ticked.
     */
    private List<FirmwareDryRunResult> _getSelectedDryRunResults()
    {
        int selectedRow = -1;
        FirmwareDryRunResult fwResults = null;
        List<FirmwareDryRunResult> dryRunResults = new ArrayList<FirmwareDryRunResult>();

        IFxTableModel ctrlDataModel = (IFxTableModel) this._availableFwTable.getModel();

        for (int row = 0; row < this._availableFwTable.getRowCount(); row++)
        {
            // Maps a checked row to its own index and an unchecked row to -1, which the next test
            // skips.
            selectedRow = ((Boolean) ctrlDataModel.getRowAt(row).getValueAt(0)).booleanValue() ? row : -1;
            if (selectedRow >= 0)
            {
                if ((ctrlDataModel.getRowAt(selectedRow).getDataObject() instanceof FirmwareDryRunResult))
                {
                    fwResults = (FirmwareDryRunResult) ctrlDataModel.getRowAt(selectedRow).getDataObject();
                    dryRunResults.add(fwResults);
                }
            }
        }
        return dryRunResults;
    }
    
    /**
     * Wraps the currently ticked dry-run results in a master event with the table as source and
     * publishes it on the "MasterDetail" channel. If the message service cannot be found, nothing
     * is sent.
     */
    private void postSelectionChange()
    {
        FxMasterEvent fme = new FxMasterEvent("DRY-RUN-FIRMWARE-KEY", this._availableFwTable, _getSelectedDryRunResults().toArray());

        IFxMessageService ms = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if (ms != null)
        {
            FxMessage fxMessage = new FxMessage("MasterDetail", 1L, fme);
            ms.publishMessage(fxMessage);
        }
    }

    protected JComponent _createTablesPanel()
    {
        FxPanel panel = new FxPanel();
        
        // If either XML resource fails to load, an empty panel is returned and none of the
        // listeners below are attached.
        this._availableFwTableCtrl = this._createTableCtrlFromXML("config/ODFU/FirmwareMultipleFileTable.xml");
        if (this._availableFwTableCtrl == null)
        {
            _logger.error("Cannot initalize the firmware files table");
            return panel;
        }
        
        // The casts require the XML configs to produce these specific table and model classes.
        this._availableFwTable = (FirmwareMultipleFileTable) this._availableFwTableCtrl.getTable();
        this._availableFwTable.setToolTipText(this._rscMgr.getString("WIZARD_FIRMWARESELECTION_STEP_TITLE"));
        this._availableFwTableModel = (FirmwareMultipleFileTableModel) this._availableFwTable.getBaseModel();
        
        this._matcheDiskTableCtrl = this._createTableCtrlFromXML("config/ODFU/MatchedDiskMultipleTable.xml");
        if (this._matcheDiskTableCtrl == null)
        {
            _logger.error("Cannot initalize the disks table");
            return panel;
        }
        
        this._matcheDiskTable = (MatchedDiskMultipleTable) this._matcheDiskTableCtrl.getTable();
        this._matcheDiskTableModel = (MatchedDiskMultipleTableModel) this._matcheDiskTable.getBaseModel();
        this._matcheDiskTableModel.setWizard(0);

        // Links the matched-disk table to the firmware table as its source.
        this._matcheDiskTable.addSource(this._availableFwTable);
        
        IFxViewHandler[] tables = new IFxViewHandler[2];
        tables[0] = new FxDefaultViewHandler(this._availableFwTableCtrl);
        tables[1] = new FxDefaultViewHandler(this._matcheDiskTableCtrl);
        // The single ratio 0.6 sets the divider between the firmware table and the disk table. The
        // preferred height is fixed at 466 and the width follows the step's current width.
        this._tablesPane = new FxSplitPane(tables, new double[] {0.6});
        this._tablesPane.setOrientation(0);
        this._tablesPane.setHideDivider(false);
        this._tablesPane.initialize();
        this._tablesPane.setPreferredSize(new Dimension(getWidth(), 466));

        // Finishing an edit in the checkbox column republishes the selection, so ticking or
        // unticking a file refreshes the matched disks.
        this._availableFwTable.getColumnModel().getColumn(0).getCellEditor().addCellEditorListener(new CellEditorListener()
        {
            public void editingStopped(ChangeEvent e)
            {
                FirmwareMultipleSelectionStep.this.postSelectionChange();
            }

            public void editingCanceled(ChangeEvent e)
            {
            }
        });

        final FxFilterGroup filterGroup = this._availableFwTableCtrl.getFilterPanel().getFilterGroups().get(0);
        filterGroup.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            }
        });

        // This listens on the table's model, while the one below listens on the base model. It
        // republishes only when the disk table is visible and the firmware model reports newly
        // applied data.
        this._availableFwTable.getModel().addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                //update matched disks when a selection is changed
                if(FirmwareMultipleSelectionStep.this._matcheDiskTable.isVisible() &&
                        FirmwareMultipleSelectionStep.this._availableFwTableModel.hasNewDataApplied()){
                    FirmwareMultipleSelectionStep.this.postSelectionChange();
                }
            }
        });
        
        // Picks the default filter whenever fresh data arrives. Nothing happens until data is
        // applied and at least one row exists.
        this._availableFwTableModel.addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                if (!FirmwareMultipleSelectionStep.this._availableFwTableModel.hasNewDataApplied())
                {
                    // no new data applied yet
                    return;
                }
                int rowCount = FirmwareMultipleSelectionStep.this._availableFwTableModel.getRowCount();

                if (rowCount <= 0)
                {
                    // no value returned yet
                    return;
                }
                
                boolean hasRrecommendValue = false;
                Object value;
                for (int x = 0; x < rowCount; x ++)
                {
                    // Column 7 carries the recommendation flag, and only the exact string "yes"
                    // counts.
                    value = FirmwareMultipleSelectionStep.this._availableFwTableModel.getValueAt(x, 7);
                    if (value instanceof String && "yes".equals(value))
                    {
                        hasRrecommendValue = true;
                        break;
                    }
                }
                
                // filter index 1 shows all firmware, index 0 the recommended ones
                int indexSelected = filterGroup.getSelectedIndex();
                // Example: flags "no" and "no" select filter 1 (all firmware). Flags "no" and
                // "yes" select filter 0. The index is set only when it differs from the current
                // selection.
                if (!hasRrecommendValue)
                {
                    if (1 != indexSelected)
                    {
                        filterGroup.setSelectedIndex(1);
                    }
                    return;
                }
                
                if (0 != indexSelected)
                {
                    filterGroup.setSelectedIndex(0);
                }
                return;
            }
        });
        
        // Each reload of the matched-disk model enables Next only when the qualified count is
        // above zero. It also records whether any disks are non-qualified so the warning label can
        // be updated.
        this._matcheDiskTableModel.addTableReloadListener(new IObserver<MatchedDiskTableModel.DiskSummarayInfo>()
        {
            public void update(MatchedDiskTableModel.DiskSummarayInfo summarayInfo)
            {
                int qualifiedDiskCount = summarayInfo.getQualifiedDiskCount();
                FirmwareMultipleSelectionStep.this._navigator.setNextEnabled(qualifiedDiskCount > 0);
                FirmwareMultipleSelectionStep.this._hasNoneQualifiedDisks = (summarayInfo.getNonQualifiedDiskCount() > 0);
                FirmwareMultipleSelectionStep.this._adjustWarningMessageLabel();
            }
        });
        
        return this._tablesPane;
    }
    
    

    /**
     * Loads the named resource through the class loader, parses it into a DOM document, and builds
     * a table control from the document's first child. Every failure is logged and turns into a
     * null return, which _createTablesPanel checks.
     */
    private FxTableControl _createTableCtrlFromXML(final String xmlFilePath)
    {
        FxTableControl tc;
        InputStream in = FirmwareMultipleSelectionStep.class.getClassLoader().getResourceAsStream(xmlFilePath);
        if (in == null)
        {
            this._logger.error("Could not load xml " + xmlFilePath);
            return null;
        }
        Document d = null;
        try
        {
            // A parser exception is only logged here. The null check below then ends the method.
            d = new JNfxDOMParser(in).getDocument();
        }
        catch (Exception ex)
        {
            this._logger.log(FxCoreLevel.ERROR, "Failed to load XML " + xmlFilePath, ex);
        }
        if (d == null)
        {
            this._logger.error("Failed to read xml content from " + xmlFilePath);
            return null;
        }
        
        tc = null;
        try
        {
            // A construction failure leaves tc null, and that null is returned after the stream is
            // closed.
            tc = FxTableControl.getTableControl(d.getFirstChild());
        }
        catch (Exception ex)
        {
            this._logger.error("Failed to construct tableCtrl from XML");
        }
        
        try
        {
            in.close();
        }
        catch (IOException ex)
        {
            this._logger.warning("Failed to close " + xmlFilePath);
        }
        
        return tc;
    }

    // data members
    private FirmwareMultipleFileTable _availableFwTable;
    /**
     * This is the base model of _availableFwTable, reached through getBaseModel. It receives the
     * matrix manager and drives the filter listener, while getModel on the table returns the model
     * read by _getSelectedDryRunResults.
     */
    private FirmwareMultipleFileTableModel _availableFwTableModel;
}
