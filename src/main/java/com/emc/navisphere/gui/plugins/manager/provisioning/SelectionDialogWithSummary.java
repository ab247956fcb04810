/*
 * Extends the disk selection dialog with a summary panel that tracks hot spare policy counts as
 * disks move between the available and selected tables, and checks the final selection on OK.
 * onInit must run after the base dialog builds its tables: it seeds the summary from the disks
 * already selected, then listens to both table models. Each table change is reduced to per
 * type-and-capacity counts and pushed to the summary's hot spare table, with a flag telling
 * whether the disks went into the selected table. onOk joins any policy violations and, for pool
 * type 1, a flash mix warning into one message. onClose detaches the listeners.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModelEvent;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModelListener;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyUtil;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.logging.LoggerFactory;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class SelectionDialogWithSummary extends JNfxSelectionDialog implements JNfxTableModelListener
{
    private SummaryPanel _summaryPanel;
    private String _xmlFilePath;
    private String _parentDialogTitle;
    /**
     * Set only by the (String, int) constructor and 0 otherwise. The value 1 turns on the flash
     * disk check in onOk.
     */
    private int _poolType;

    public SelectionDialogWithSummary(String parentDialogTitle)
    {
        // Delegates with a null XML file path, which is later handed to SummaryPanel.
        this(null, parentDialogTitle);
    }

    public SelectionDialogWithSummary(String parentDialogTitle, int poolType)
    {
        this(parentDialogTitle);
        _poolType = poolType;
    }

    public SelectionDialogWithSummary(String xmlFilePath, String parentDialogTitle)
    {
        _xmlFilePath = xmlFilePath;
        _parentDialogTitle = parentDialogTitle;
    }

    public void onInit()
    {
        super.onInit();
        // super.onInit comes first so getSelectedTableModel has a table to read. The initial map
        // counts the disks already in the selected table.
        _summaryPanel = new SummaryPanel(_xmlFilePath, getNumberOfDisksPerTypeCapMap(getSelectedDisks()));
        add(_summaryPanel, BorderLayout.NORTH);
        // Listeners are added only after _summaryPanel exists, because tableChanged writes to it.
        addTableModelListeners();
    }

    public SummaryPanel getSummaryPanel()
    {
        return _summaryPanel;
    }

    protected JEV_DiskDevice[] getSelectedDisks()
    {
        // Returns null when there is no model. Otherwise it returns one entry per row in table
        // order, cast from each row's item data.
        JNfxTableModel model = (JNfxTableModel) getSelectedTableModel();
        JEV_DiskDevice[] disks = null;
        if (model != null)
        {
            disks = new JEV_DiskDevice[model.getRowCount()];
            for (int i = 0; i < model.getRowCount(); i++)
            {
                disks[i] = (JEV_DiskDevice) model.getItemData(i);
            }
        }
        return disks;
    }

    protected Map<String, Integer> getNumberOfDisksPerTypeCapMap(JEV_DiskDevice[] disks)
    {
        // Counts non-vault disks per key from getDiskTypeCapcity: two disks sharing type and
        // capacity plus one vault disk give a single entry with value 2. Null entries are skipped.
        // An exception stops counting, logs its message and returns the counts gathered so far,
        // and null input gives an empty map.
        Map<String, Integer> unusedDiskChanges = new HashMap<String, Integer>();
        if (disks != null)
        {
            try
            {
                for (JEV_DiskDevice disk : disks) // vault disks are not counted
                {
                    if (disk != null && !disk.IsVaultDrive())
                    {
                        String strTypeCap = HotSparePolicyUtil.getDiskTypeCapcity(disk.DriveType(), disk.Capacity());
                        if (unusedDiskChanges.containsKey(strTypeCap))
                            unusedDiskChanges.put(strTypeCap, unusedDiskChanges.get(strTypeCap) + 1);
                        else
                            unusedDiskChanges.put(strTypeCap, 1);
                    }
                }
            } catch (Exception e)
            {
                LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR, e.getMessage());
            }
        }
        return unusedDiskChanges;
    }

    public boolean onOk()
    {
        // The base result is not used; the value returned below decides the outcome.
        super.onOk();
        StringBuffer warningMessage = new StringBuffer();
        Set<String> violations = getViolatedPolicies();
        if (violations.size() > 0)
        {
            warningMessage.append(showWarningForViolations(violations));
            warningMessage.append(System.getProperty("line.separator"));
        }

        if (_poolType == 1)
        {
            String m = validateSelectedFlashDisks();
            if (m != null )
            {
            	warningMessage.append(m);
            }
        }

        // With no warnings, OK succeeds at once. Otherwise the combined text is shown under the
        // parent title, and OK succeeds only if the message box returns 16.
        if (warningMessage.length() == 0)
            return true;
        else
            return JNfxMessageBox.showWarningMessage(warningMessage.toString(), _parentDialogTitle) == 16;
    }

    public boolean onClose()
    {
        // Listeners are detached before the base close, so the summary stops getting table events
        // once the dialog closes.
        removeTableModelListeners();
        return super.onClose();
    }

    protected TableModel getSelectedTableModel()
    {
        return getPanel().getSelectedTable().getModel();
    }

    protected TableModel getAvailableTableModel()
    {
        return getPanel().getAvailableTable().getModel();
    }

    protected void addTableModelListeners()
    {
        getSelectedTableModel().addTableModelListener(this);
        getAvailableTableModel().addTableModelListener(this);
    }

    protected void removeTableModelListeners()
    {
        getSelectedTableModel().removeTableModelListener(this);
        getAvailableTableModel().removeTableModelListener(this);
    }

    protected Set<String> getViolatedPolicies()
    {
        return getSummaryPanel().getHotSparePolicyTableWidget().getViolatedPolicies();
    }

    protected String showWarningForViolations(Set<String> violations)
    {
        StringBuffer detailMessage = new StringBuffer();

        for (String violation : violations)
        {
            detailMessage.append(violation).append(System.getProperty("line.separator"));
        }
        return HotSparePolicyUtil.BUNDLE.getFormattedString("HOTSPARE_POLICY_VIOLATION_WARNING_DIALOG_MESSAGE", detailMessage
                .toString());
    }

    protected JEV_DiskDevice[] getDisksFromTableRows(TableRow[] rows)
    {
        if (rows == null || rows.length == 0)
            return null;
        // The result matches rows in length and position. A slot stays null for a null row or a
        // row whose item is not a disk, and getNumberOfDisksPerTypeCapMap then skips it. Null or
        // empty input returns null.
        JEV_DiskDevice[] modifiedDisks = new JEV_DiskDevice[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            if (rows[i] != null)
            {
                Object temp_disk = rows[i].getItem();
                if (temp_disk instanceof JEV_DiskDevice)
                {
                    modifiedDisks[i] = (JEV_DiskDevice) temp_disk;
                }
            }
        }
        return modifiedDisks;
    }

    public void tableChanged(JNfxTableModelEvent event)
    {
        JNfxTableModel model = (JNfxTableModel) event.getSource();
        TableRow[] rows = event.getTableRows();
        // Events without a model or rows are ignored. Only the changed rows are counted, not the
        // whole table. The added flag is true when the event came from the selected table model
        // and false when it came from the available one.
        if (model == null || rows == null || rows.length == 0)
            return;
        else
        {
            // get the rows changed, build the unusedDisks
            Map<String, Integer> unusedDisks = getNumberOfDisksPerTypeCapMap(getDisksFromTableRows(rows));
            // fire change event to HotSpareTable
            updateSummaryPanelTable(unusedDisks, model == getSelectedTableModel());
            // update warning label
            updateSummaryPanleWarningLabel();
        }
    }

    /**
     * Plain Swing table events are ignored; all updates come through the JNfxTableModelEvent
     * overload.
     */
    public void tableChanged(TableModelEvent e)
    {}

    protected void updateSummaryPanelTable(Map<String, Integer> changes, boolean added)
    {
        getSummaryPanel().getHotSparePolicyTableWidget().updateUnusedDisks(changes, added);
    }

    protected void updateSummaryPanleWarningLabel()
    {
        getSummaryPanel().updateWarning();
    }
    

    /**
     * Scans the selected table for flash disks, also counting those whose drive type equals 11. A
     * warning listing every flash disk name is returned only when at least one type-11 disk sits
     * among other flash disks. For example, two type-11 disks plus one other flash disk give a
     * list of 3 against a count of 2, so the warning is built. In every other case, including when
     * no type-11 disk is present, the result is null.
     */
    protected String validateSelectedFlashDisks() {
    	StringBuffer message = new StringBuffer();
    	
        Vector flashDisks = new Vector();
        long flashDiskDriveType = 11;
        int flashDiskCount = 0;
        
        JNfxTableModel model = (JNfxTableModel) getSelectedTableModel();
        if (model != null)
        {
            int rowCount = model.getRowCount();
            for (int i = 0; i < rowCount; i++)
            {
            	JEV_DiskDevice disk = (JEV_DiskDevice) model.getItemData(i);
            	if (disk != null)
                {
                	// A disk whose drive type can't be read is logged and left out of both the
                	// list and the count.
                	try {
                		long diskType = disk.DriveType();
                		if (DiskUtils.isFlashDrive(diskType) || flashDiskDriveType == diskType)
                		{
                    	    flashDisks.add(disk);
                    	    if (flashDiskDriveType == diskType) {
                    	    	flashDiskCount++;
                    	    }
                		}
                    } catch (Exception e)
                    {
                        LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR, e.getMessage());
                    }

                }
            }
        }
        
        
        if (flashDiskCount != 0 && flashDisks.size() != flashDiskCount)
        {
        	JNfxResourceManager labels = new JNfxResourceManager("CreateStoragePool");
        	message.append(labels.getString("CREATESTORAGEPOOL_STR_WARNING_MIX_FLASH_DISKS"));
        	message.append(System.getProperty("line.separator"));
        	for (Iterator i = flashDisks.iterator(); i.hasNext();)
            {
        		// If a name can't be read, the failure is logged and that disk is left out, while
        		// the remaining names are still added.
        		try 
        		{
        			JEV_DiskDevice disk = (JEV_DiskDevice) i.next();
        			message.append(disk.Name());
        			message.append(System.getProperty("line.separator"));
        		} catch (Exception ez)
                {
                    LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR, ez.getMessage());
                }
            }
        	return message.toString();
        }
        
        
        return null;
    }

}
