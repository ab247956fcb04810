package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * THis class represents the hardware error information on a disk. It is part
 * of a set of pages in a tabbed dialog that describes a disk.
 *
 */
public class JNfxDiskPropertiesErrorsPage
        extends JPanel implements INaviObserver {

    // Pointer to the object that we observe for changes of interest
    private INaviObject _diskObject = null;

    private INaviObject _subsystemObject = null;

    private INaviObject _lunObject = null;

    private CIMObserverProperty _diskObserver = null;

    // Logging variable
    private IFxCoreLogger _logger = null;

    // Resource manager
    protected JNfxResourceManager _rscMgr = null;

    // Table of Properties
    protected JNfxTableModel _tableModel = null;

    // Private members
    private JNfxTable _jTable1;
    private BorderLayout _borderLayout1 = new BorderLayout();
    private JScrollPane _jScrollPane1 = new JScrollPane();
    Border border1;
    Border border2;

    // ENGINEERING MODE
    protected boolean _engineeringMode = false;

    /**
     * The table is built at construction with empty values. updateControls fills it, and
     * setObservers must be called afterwards for live updates. Init failures are only logged,
     * which can leave the page partly built.
     */
    public JNfxDiskPropertiesErrorsPage(INaviObject diskObject,
                                        INaviObject subsystemObject,
                                        INaviObject lunObject) {
        // Grab the core logger
        this._getLogger();

        // Store the objects we care about
        this._diskObject = diskObject;
        this._subsystemObject = subsystemObject;
        this._lunObject = lunObject;

        // Initialize the GUI
        try {
            this.jbInit();
        } catch (Exception ex) {
            this._logger.warning("Exception occurred: " + ex.getMessage(),
                    "JNfxDiskPropertiesErrorsPage",
                    "JNfxDiskPropertiesErrorsPage()");
        }
    }

    private IFxCoreLogger _getLogger() {
        if (this._logger == null) {
            this._logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
        }
        return this._logger;
    }

    /**
     * _setTableData must run before the layout code because it creates _jTable1, which is used in
     * the lines that follow.
     */
    private void jbInit() throws Exception {

        // Initialize the resource manager
        this._rscMgr = new JNfxResourceManager("DiskProperties");

        // Set the borders for this panel - use float border
        // so that page inherits its size properly.
        this.border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        this.border2 = BorderFactory.createEmptyBorder();

        // Set table data - must be loaded before setting content pane
        this._setTableData();

        // must load table before setting panels dimensions/borders
        this.setLayout(this._borderLayout1);
        // Disabling the table stops editing and selection, and the panel background makes the
        // cells read as plain text.
        this._jTable1.setEnabled(false);
        this._jTable1.setBackground(this.getBackground());

        this.setBorder(this.border1);
        this._jScrollPane1.setBorder(this.border2);
        this.add(this._jScrollPane1, BorderLayout.CENTER);
        this._jScrollPane1.getViewport().add(this._jTable1, null);

        // Handle Help button
        JNfxHelp help = JNfxHelp.getInstance();
        String helpFile = this._rscMgr.getString("JNFX_STR_HELP_ERRORS_TAB");
        // Help is registered only when the help manager exists and the topic string is non-empty.
        if ((help != null) &&
                (helpFile.length() > 0)) {
            help.registerComponent(this, helpFile);
        } else {
            this._logger.error("Disk Properties Errors Tab: Could not initialize help.");
        }
    }

    /**
     * Builds the table of error counters with empty values.
     *
     */
    private void _setTableData() {
        // Create table
        this._tableModel = new JNfxTableModel();
        this._tableModel.setHeader(2);

        // Four rows in a fixed order: hard read, hard write, soft read, soft write. updateControls
        // writes its values into column 1 in this same order.
        Object[][] data = new Object[4][2];
        String[] header = null;

        // Create table data
        String val = this._rscMgr.getString("JNFX_STR_NUMBER_OF_HARD_READ_ERRORS");
        data[0] = new Object[] {val, ""};

        val = this._rscMgr.getString("JNFX_STR_NUMBER_OF_HARD_WRITE_ERRORS");
        data[1] = new Object[] {val, ""};

        val = this._rscMgr.getString("JNFX_STR_NUMBER_OF_SOFT_READ_ERRORS");
        data[2] = new Object[] {val, ""};

        val = this._rscMgr.getString("JNFX_STR_NUMBER_OF_SOFT_WRITE_ERRORS");
        data[3] = new Object[] {val, ""};

        // Update the table
        this._tableModel.addRows(data);

        // Create a table
        this._jTable1 = new JNfxTable();
        this._jTable1.setModel(this._tableModel);
        this._jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        this._jTable1.setRowHeight(20);
    }

    /**
     * Fills the value column with the disk's current error counters.
     *
     */
    public void updateControls() {
        // Every lookup runs before updateCol, so if any of them throws the table keeps all of its
        // previous values.
        try {
            String[] values = new String[4];

            values[0] = this._diskObject.getPropertyValueByName("HardReadErrors");

            values[1] = this._diskObject.getPropertyValueByName("HardWriteErrors");

            values[2] = this._diskObject.getPropertyValueByName("SoftReadErrors");

            values[3] = this._diskObject.getPropertyValueByName("SoftWriteErrors");

            this._tableModel.updateCol(1, // Column 1 (values)
                    values); // New values
        } catch (Exception ex) {
            this._logger.warning("Invalid _diskObject properties",
                    "JNfxDiskPropertiesErrorsPage",
                    "updateControls()");
            return;
        }
    }

    public void update(INaviObject observed, INaviObject arg,
                       CIMObserverProperty property) {
        this.updateControls();
    }

    /**
     * Observes the same four properties the table shows; a change to any one of them redraws all
     * four.
     */
    public void setObservers() {
        // Set the observer for the properties on this page
        INaviProperty[] props = {this._diskObject.getPropertyByName("HardReadErrors"),
                this._diskObject.getPropertyByName("HardWriteErrors"),
                this._diskObject.getPropertyByName("SoftReadErrors"),
                this._diskObject.getPropertyByName("SoftWriteErrors")
        };

        this._diskObserver = new CIMObserverProperty(1, props, "", this); //$NON-NLS-1$

        this._diskObject.registerNetworkObserver(this._diskObserver);
    }

    /**
     * Removes the observer created by setObservers, so it must follow that call.
     */
    public void deregisterObservers() {
        this._diskObject.deregisterNetworkObserver(this._diskObserver);
    }

    /**
     * The flag is only stored; this page shows the same rows whichever mode is set.
     */
    public void setEngineeringMode(boolean isOn) {
        // Update engineering mode flag
        this._engineeringMode = isOn;
    }

}
