/*
 * Hot spare policy table that attaches renderers and editors to its columns by model index after
 * initialize, and publishes a refresh message after initialize and after every refresh. The
 * editable policy and keep-unused columns get their renderer-editors only when the table is named
 * "HostSparePolicyTable"; the status and unused-disks columns get their renderers whatever the
 * name. Tooltips for the status and unused-disks columns are taken from the renderer first,
 * falling back to the default lookup.
 */
package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.common.table.NaviDefaultTable;
import com.emc.navisphere.logging.LoggerFactory;

import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.w3c.dom.Node;

/**
 * Navi implementation for JTable
 * 
 */
public class HotSparePolicyTable extends NaviDefaultTable
{
    public HotSparePolicyTable(IFxTableModel model)
    {
        super(model);
    }

    public HotSparePolicyTable(Node oTableNode) throws Exception
    {
        super(oTableNode);
    }

    public HotSparePolicyTable(IFxTableModel model, boolean bSortable)
    {
        super(model, false);
    }

    public HotSparePolicyTable(boolean isUseFix)
    {
        super(false);
    }

    /**
     * Refresh the table and publish a refresh message
     */
    public void refresh()
    {
        // The message goes out after the base refresh has run.
        super.refresh();
        publishRefreshMessage();
    }

    @Override
    public void initialize()
    {
        super.initialize();
        // Renderers are attached after the base initialization, and the refresh message is
        // published last.
        setColumnRenderEditor();
        publishRefreshMessage();
    }

    /**
     * Attaches renderers and editors to the hot spare policy columns
     * 
     */
    private void setColumnRenderEditor()
    {
        //init the columns
        TableColumnModel columnModel = getColumnModel();
        // Without a column model nothing is configured and only an error is logged.
        if (null == columnModel)
        {
            LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "HotSparePolicyTable class - setColumnRenderEditor: table column model is null");

            return;
        }

        int columnCount = columnModel.getColumnCount();

        String strName = HotSparePolicyTable.this.getName();
        // Only a table with this exact name gets editors for the policy columns.
        boolean bIsCreateLUN = "HostSparePolicyTable".equals(strName);
        for (int index = 0; index < columnCount; ++index)
        {
            TableColumn column = columnModel.getColumn(index);

            // A null column stops the loop with a return, so the columns after it are left
            // unconfigured.
            if (null == column)
            {
                LoggerFactory.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "HotSparePolicyTable class - setColumnRenderEditor: table column is null");
                return;
            }

            // Switching on the model index keeps each renderer on its data column even if the user
            // reorders the columns.
            switch (column.getModelIndex())
            {
                case HotSparePolicyTableModel.STATUS_COLUMN:
                {
                    // Status is display only: a renderer and no editor.
                    configureKeepUnusedDisksColumn(column, new HotSparePolicyStatusRenderer(),
                            null);
                    break;
                }
                case HotSparePolicyTableModel.HOT_SPARE_POLICY_COLUMN:
                {
                    if(bIsCreateLUN)
                    {
                        // The renderer and the editor are separate instances, so the editor's
                        // panel and kept policy are not the ones painting the other rows.
                        configureKeepUnusedDisksColumn(column, new HotSparePolicyRendererEditor(),
                                new HotSparePolicyRendererEditor());
                    }
                    break;
                }
                case HotSparePolicyTableModel.KEEP_UNUSED_DISKS_COLUMN:
                {
                    if(bIsCreateLUN)
                    {
                        configureKeepUnusedDisksColumn(column, new HotSparePolicyKeepUnusedRendererEditor(),
                                new HotSparePolicyKeepUnusedRendererEditor());
                    }
                    break;
                }
                case HotSparePolicyTableModel.UNUSED_DISKS_COLUMN:
                {
                    // The unused-disks renderer is told whether this table is the one named for
                    // the disk selection dialog.
                    boolean bIsSelectionTable = "DiskSummaryTableOnDiskSelectionDialog".equals(strName);
                    configureKeepUnusedDisksColumn(column, new HotSparePolicyUnusedDisksRenderer(bIsSelectionTable), null);
                    break;
                }
            }
        }
    }

    /**
     * Attaches the cell renderer and editor to the column
     * 
     * @param column - the column to configure
     * @param renderer - the cell renderer, or null
     * @param editor - the cell editor, or null
     */
    private void configureKeepUnusedDisksColumn(TableColumn column,
                                                TableCellRenderer renderer,
                                                TableCellEditor editor)
    {
        // A null argument leaves the column's existing renderer or editor in place.
        if (null != renderer)
        {
            column.setCellRenderer(renderer);
        }

        if (null != editor)
        {
            column.setCellEditor(editor);
        }
    }

    @Override
    protected String getCellToolTip(int row, int column, JComponent component)
    {
        String strToolTip = null;
        // The view column is matched by header name against the model names of the two columns,
        // since column here is a view index.
        if (getModel().getColumnName(HotSparePolicyTableModel.UNUSED_DISKS_COLUMN)
                        .equals(getColumnName(column))
                || getModel().getColumnName(HotSparePolicyTableModel.STATUS_COLUMN)
                        .equals(getColumnName(column)))
        {
            // For the unused disks and status columns, take the tooltip from the renderer
            FxDefaultTable.CELL_TOOLTIP_MODE toolTipMode = getToolTipMode();
            // The tooltip mode is table-wide, so it is switched to RENDERER for this lookup only
            // and then restored.
            setToolTipMode(FxDefaultTable.CELL_TOOLTIP_MODE.RENDERER);
            strToolTip = super.getCellToolTip(row, column, component);
            setToolTipMode(toolTipMode);
        }

        // Runs for every other column, and also when the renderer's tooltip is empty, as the
        // status renderer's is when there is no violation.
        if (null == strToolTip || 0 == strToolTip.length())
        {   
            strToolTip = super.getCellToolTip(row, column, component);
        }
        
        return strToolTip;
    }
    
    private void publishRefreshMessage()
    {
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        // When no message service is registered, nothing is published.
        if(null != messageService)
        {
            messageService.publishMessage(new FxMessage(
                    "HotSparePolicyTableRefresh",
                    1L, null));
        }
    }
}
