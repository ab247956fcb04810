/*
 * Dialog that lists the storage systems a search is not supported on, in a read-only, sortable
 * four-column table below a message label. onInit loads the SearchViews resources and builds the
 * widgets. onRequestData asks a SearchUtility to generate the list, and onReceivedData reads that
 * list back, sets the title and fills the table. onReceivedData and the panel setup both use the
 * resource manager and widgets created in onInit, so onInit must run before either of them.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 *   This dialog shows not supported storage system.
 * 
 */
public class NotSupportedSystemListDialog extends JNfxDialog
{
    // search
    private SearchUtility       _searchUtility    = new SearchUtility();

    /**
     * Holds the message label at the top and the table's scroll pane in the centre; created in
     * onInit.
     */
    private JPanel              _tablePanel       = null;

    /**
     * Supplies the four header names and the rows; attached to _table in _initilizeTable.
     */
    private JNfxTableModel      _tableModel       = null;

    private JNfxTable           _table            = null;

    private JNfxResourceManager _rscMgr           = null;

    /**
     * Each element must be an Object[] row in the same order as the four column headers. It is
     * replaced in onReceivedData, and a null value leaves the table empty.
     */
    private ArrayList           _notSupportedSystems = new ArrayList();

    JScrollPane                 jScrollPane       = null;

    private IFxCoreLogger       _logger           = null;

    /**
     * Default constructor
     */
    public NotSupportedSystemListDialog()
    {
        super();

        try
        {
            FxCoreLogManager fm = FxCoreLogManager.getInstance();
            _logger = fm.getCoreLogger(((Object) this).getClass().getName());
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
    }

    /**
     *  This method triggers the generation of the list of not supported systems.
     */
    public void onRequestData()
    {
        // Search function
        _searchUtility.generateNotSupportedSubsystemList();
    }

    /**
     * This method receives the list of not supported systems and populates
     * the table for display
     */
    public void onReceivedData()
    {
        // Search functions

        try
        {
            // If an element is not an Object[] or a resource lookup fails, the exception is only
            // logged here, and the table may be left partly filled.
            _notSupportedSystems = _searchUtility.getNotSupportedSystems();
            setTitle(_rscMgr.getString("SEARCH_VIEW_LINK_TITLE"));
            _populateTable();
        }

        catch (Exception e)
        {
            _logger.exception(e);
        }
        

        // Placed outside the try so that the wait cursor is cleared even when loading fails.
        setWaitCursor(false);
    }

    public void onInit()
    {
        _rscMgr = new JNfxResourceManager("SearchViews");
        // The wait cursor is shown only while the widgets are built; it is reset to the default at
        // the end of this method.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        _table = new JNfxTable();
        _tablePanel = new JPanel();
        _tableModel = new JNfxTableModel();

        jScrollPane = new JScrollPane();

        setPreferredSize(new Dimension(480, 240));

        setButtonLocation("South");
        showButtons(9);

        // Must come after the table, model and scroll pane above are created, because
        // _initilizePanel and _initilizeTable use all three.
        _initilizePanel();

        addPanel(_tablePanel);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // Help
        JNfxHelp hm = JNfxHelp.getInstance();
        String szHelp = _rscMgr.getString("SEARCH_NOT_SUPPORTED_ON_THESES_STORAGE_SYSTEMS");
        // Help is registered only when the resource string is not empty; an empty string leaves
        // the dialog with no help topic.
        if (hm != null && szHelp.length() > 0)
        {
            hm.registerComponent(this, szHelp);
        }
    }

    public boolean onOk()
    {
        // Closing is handed to onClose, and its result becomes the result of OK.
        super.onOk();
        return onClose(); // closes window.
    }

    public boolean onClose()
    {
        super.onClose();

        return true;
    }

    public void onHelp()
    {
        JNfxHelp hm = JNfxHelp.getInstance();
        // Shows the topic registered in onInit; with no help manager it only logs an error.
        if (null != hm)
            hm.showHelpForComponent(this);
        else
            _logger.error("no Help Manager");
    }

    private void _initilizePanel()
    {
        // Set up for main dialog
        jScrollPane.getViewport().setBackground(Color.white);
        jScrollPane.getViewport().add(_table, null);

        _tablePanel.setLayout(new BorderLayout());
        _tablePanel.setBackground(Color.white);

        // add message label and table
        JLabel lblMsg = new JLabel(_rscMgr.getString("SEARCH_VIEW_NOT_SUPPORTED_MINIMUM_REV"));
        lblMsg.setHorizontalAlignment(SwingConstants.LEFT);
        // The message label gets its own scroll pane so that long text can be scrolled instead of
        // being cut off.
        JScrollPane sPane = new JScrollPane(lblMsg);
        _tablePanel.add(sPane, BorderLayout.NORTH);
        _tablePanel.add(jScrollPane, BorderLayout.CENTER);
        _initilizeTable();
    }

    private void _initilizeTable()
    {
        // Table Build-up
        String[] szHeader = { _rscMgr.getString("SEARCH_VIEW_SYSTME_TABLE_NAME_COLUMN"),
                              _rscMgr.getString("SEARCH_VIEW_DOMAIN_HEADER"),
                              _rscMgr.getString("SEARCH_VIEW_MODEL_HEADER"),
                              _rscMgr.getString("SEARCH_VIEW_SYSTEM_NOT_SUPPORTED_SOFTWARE_VERSION")};
        // Header order sets the column order that each Object[] row must follow.
        _tableModel.setHeader(szHeader);
        _table.setModel(_tableModel);
        _table.setTableSortable();
        _table.setReadOnly();
    }

    /**
     * Add collected data into table
     */
    private void _populateTable()
    {
        // clean first
        _tableModel.setSortEnabled(false);
        _tableModel.setSortableColumn(-1, true);
        _tableModel.removeAllRows();

        // then populate with the latest data
        if (null != _notSupportedSystems)
        {
            for (int iIndex = 0; iIndex < _notSupportedSystems.size(); iIndex++)
            {
                Object[] szRowData = (Object[]) _notSupportedSystems.get(iIndex);
                _tableModel.addRow(szRowData);
            }
        }

        // Sorting is turned back on only after every row has been added, so rows are not re-sorted
        // one insert at a time.
        _tableModel.setSortEnabled(true);
    }
}
